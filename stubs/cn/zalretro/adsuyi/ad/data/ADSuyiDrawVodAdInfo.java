// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodVideoListener;

public interface ADSuyiDrawVodAdInfo extends ADSuyiAdInfo {
    View getMediaView(ViewGroup container);

    void render(ViewGroup container);

    void setVideoListener(ADSuyiDrawVodVideoListener listener);
}
