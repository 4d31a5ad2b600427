// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.core.presenter;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiFullScreenVodAd;
import cn.zalretro.adsuyi.base.AdPresenter;

public class FullScreenVodPresenter extends AdPresenter {
    public FullScreenVodPresenter(ADSuyiFullScreenVodAd ad, Handler handler) {
        super(ad, handler);
    }
}
