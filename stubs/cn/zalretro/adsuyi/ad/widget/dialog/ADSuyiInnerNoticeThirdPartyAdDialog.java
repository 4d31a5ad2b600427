// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import cn.zalretro.adsuyi.ADSuyiSdk;

/** The in-app notice for a network that tracks the clicks itself: it adds an action button and the network's logo. */
public class ADSuyiInnerNoticeThirdPartyAdDialog extends ADSuyiInnerNoticeAdDialog {
    private final TextView button;

    public ADSuyiInnerNoticeThirdPartyAdDialog(Activity activity) {
        super(activity);
        button = new TextView(activity);
        container.addView(button, container.getChildCount() - 1);
    }

    public void render(String imageUrl, String title, String desc, int platformIcon, String buttonText) {
        ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), imageUrl, imageView, null);
        markView.setImageResource(platformIcon);
        titleView.setText(title);
        descView.setText(desc);
        button.setText(buttonText);
    }

    /** The views besides the bar that the network should treat as clicks on the ad. */
    public List<View> getClickViewList() {
        return Collections.singletonList(button);
    }
}
