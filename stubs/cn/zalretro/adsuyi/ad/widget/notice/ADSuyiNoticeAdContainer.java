// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.widget.notice;

import android.content.Context;
import android.widget.LinearLayout;

/** The body of an in-app notice: image, texts and button in a row. */
public class ADSuyiNoticeAdContainer extends LinearLayout {
    public ADSuyiNoticeAdContainer(Context context) {
        super(context);
    }
}
