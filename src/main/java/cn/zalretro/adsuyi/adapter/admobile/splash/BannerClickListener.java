/*
 * Handles taps on the banner's clickable view by reporting an exposure and then a click, first to
 * the SDK ad on the tapped view and then to the owner's listener.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash;

import android.view.View;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;

public class BannerClickListener extends ADSuyiSingleClickListener
{
    
    public BannerClickListener(BannerAdView owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onSingleClick(View view)
    {
        // Fields are read from the owner when tapped, so each tap reports the ad loaded most
        // recently.
        if (view != null && owner.adHolder != null && owner.adHolder.getAdapterAdInfo() != null)
        {
            owner.adHolder.getAdapterAdInfo().adExposure(view);
            owner.adHolder.getAdapterAdInfo().adClick(view);
        }
        if (owner.adListener != null && owner.adHolder != null)
        {
            owner.adListener.onAdExpose(owner.adHolder);
            owner.adListener.onAdClick(owner.adHolder);
        }
    }
    
    public final BannerAdView owner;
}
