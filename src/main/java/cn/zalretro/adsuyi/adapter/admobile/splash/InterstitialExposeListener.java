/*
 * Connects an ADSuyiExposeChecker to an InterstitialAdView: on expose it marks the owner's ad
 * SDK-loaded and tries to report, doing nothing once the owner is released.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash;

import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;

public class InterstitialExposeListener
    implements ADSuyiExposeListener
{
    
    public InterstitialExposeListener(InterstitialAdView owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onExpose()
    {
        if (owner.adInfo != null)
        {
            owner.adInfo.markSdkLoaded();
            InterstitialAdView.reportExposure(owner);
        }
        
    }
    
    public final InterstitialAdView owner;
}
