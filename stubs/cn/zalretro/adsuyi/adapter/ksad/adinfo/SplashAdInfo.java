// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Kuaishou adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.ksad.adinfo;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ad.BaseAdapter;

/** A Kuaishou splash ad on screen; the splash view itself stays with the network. */
public class SplashAdInfo extends BaseAdapter<ADSuyiSplashAdListener, Object> {
    public SplashAdInfo(String adapterPlatformId) {
        super(adapterPlatformId);
    }
}
