/*
 * Adds nothing to BaseFilterAdapter beyond passing the context to its constructor.
 */
package app.adapter;

import android.content.Context;

import app.ui.base.BaseFilterAdapter;

public final class PlaceholderAdapter extends BaseFilterAdapter {

    public PlaceholderAdapter(Context context) {
        super(context);
    }

}
