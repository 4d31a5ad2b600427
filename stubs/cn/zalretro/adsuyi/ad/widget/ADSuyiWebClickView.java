// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/** The full-area view of a network's splash ad; the view itself takes the clicks. */
public class ADSuyiWebClickView extends RelativeLayout {
    public ADSuyiWebClickView(Context context, int platformIcon, boolean showPlatformIcon) {
        super(context);
    }

    public View getClickView() {
        return this;
    }

    public void release() {
        removeAllViews();
    }
}
