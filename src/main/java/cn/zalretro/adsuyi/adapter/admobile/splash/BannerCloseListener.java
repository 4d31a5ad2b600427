/*
 * Handles taps on the banner's close image by calling onAdClose with the owner's current holder;
 * it neither hides nor releases the banner itself.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash;

import android.view.View;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;

public class BannerCloseListener extends ADSuyiSingleClickListener
{
    
    public BannerCloseListener(BannerAdView owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onSingleClick(View view)
    {
        if (owner.adListener != null && owner.adHolder != null)
        {
            owner.adListener.onAdClose(owner.adHolder);
        }
    }
    
    public final BannerAdView owner;
}
