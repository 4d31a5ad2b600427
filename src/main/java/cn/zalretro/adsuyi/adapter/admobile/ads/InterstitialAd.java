/*
 * Wraps a native ad as an interstitial that is shown once inside a dialog. showInterstitial builds
 * an InterstitialAdView from the stored style and listener, wires its close button to dismiss the
 * dialog, renders the view into the dialog and shows it. releaseAdapter runs the base release,
 * then tears down the dialog and the view. The shown flag makes any later show call do nothing.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import admsdk.library.ad.model.IAdmNativeAd;

import android.app.Activity;
import android.view.View;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.ad.widget.dialog.ADSuyiInterstitalAdDialog;
import cn.zalretro.adsuyi.adapter.admobile.splash.InterstitialAdView;

/**
 * 插屏广告
 */
public class InterstitialAd extends BaseAdmobileAd<ADSuyiInterstitialAdListener, IAdmNativeAd> implements ADSuyiInterstitialAdInfo {

    public boolean shown;
    public int style;
    public ADSuyiInterstitalAdDialog interstitialDialog;
    public InterstitialAdView interstitialView;

    public InterstitialAd(String adSourceId) {
        super(adSourceId);
    }

    /**
     * Style is read only when showInterstitial builds the view, so it has to be set before
     * showing.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public boolean isReady() {
        // Since this ad never expires and is always ready, the show guard comes down to the
        // activity, the release state, the shown flag and the presence of the native ad.
        return true;
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // The dialog and the view exist only after a show, so these checks cover releasing an ad
        // that was never shown. Nulling the fields makes a second release skip them.
        if(interstitialDialog!=null) {
            interstitialDialog.release();
            interstitialDialog = null;
        }
        if(interstitialView !=null) {
            interstitialView.release();
            interstitialView = null;
        }
    }

    @Override
    public void showInterstitial(Activity activity) {
        if(activity!=null && !isReleased() && isReady() &&
                !hasShown() && !hasExpired() && getAdapterAdInfo() != null) {
            // This is set before the view is built, so a repeated call is rejected even if
            // building fails partway.
            shown = true;
            interstitialView = new InterstitialAdView(activity,this,getAdListener(),style);
            interstitialView.setCloseClickListener(new ADSuyiSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The listener is created before the dialog field is assigned, so it reads the
                    // field at click time and checks it for null.
                    if(interstitialDialog!=null) {
                        interstitialDialog.dismiss();
                    }
                }
            });
            interstitialDialog = new ADSuyiInterstitalAdDialog(activity);
            interstitialDialog.renderInterstitalAd(interstitialView,this,getAdListener());
            interstitialDialog.show();
        }
    }

}
