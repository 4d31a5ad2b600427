// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner container that knows the app slot it shows. */
public class ADSuyiInterceptContainer extends RelativeLayout {
    private String posId;

    public ADSuyiInterceptContainer(Context context) {
        super(context);
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }
}
