/*
 * Single-method callback interface receiving an Android Context together with a View.
 */
package app.callback2;

import android.content.Context;
import android.view.View;

public interface ItemClickListener {
    void onViewAction(Context context, View view);
}
