// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.listener.ADSuyiSplashSkipListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

/** The app's splash area: it holds the network's splash view and, when asked, a skip button. */
public class ADSuyiSplashAdContainer extends RelativeLayout {
    private String posId;
    private ADSuyiAdInfo adInfo;
    private ADSuyiSplashAdListener splashAdListener;
    private ADSuyiSplashSkipListener skipListener;
    private ADSuyiExposeChecker exposeChecker;

    public ADSuyiSplashAdContainer(Context context) {
        super(context);
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setSplashAdListener(ADSuyiSplashAdListener listener) {
        splashAdListener = listener;
    }

    public void setSplashSkipListener(ADSuyiSplashSkipListener listener) {
        skipListener = listener;
    }

    public void setExposeChecker(ADSuyiExposeChecker checker) {
        exposeChecker = checker;
    }

    /** Shows the ad's view (when given) and a skip button (when asked); autoRender is the real SDK's setting. */
    public void render(ADSuyiAdInfo adInfo, View adView, View skipView, boolean autoRender, boolean showSkip) {
        this.adInfo = adInfo;
        ADSuyiViewUtil.addAdViewToAdContainer(this, adView);
        if (showSkip) {
            View skip = skipView != null ? skipView : newSkipButton();
            skip.setOnClickListener(v -> skip());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_TOP);
            params.addRule(ALIGN_PARENT_RIGHT);
            ADSuyiViewUtil.removeSelfFromParent(skip);
            addView(skip, params);
        }
    }

    private TextView newSkipButton() {
        TextView skip = new TextView(getContext());
        skip.setText("跳过");
        return skip;
    }

    /** The user skipped: the network's skip hook, then the app's listener hear it. */
    public void skip() {
        if (skipListener != null) skipListener.onAdSkip();
        if (splashAdListener != null && adInfo != null) {
            splashAdListener.onAdSkip(adInfo);
            splashAdListener.onAdClose(adInfo);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (exposeChecker != null) exposeChecker.releaseExposeCheck();
    }
}
