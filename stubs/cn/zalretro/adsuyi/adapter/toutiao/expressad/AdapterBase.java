// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Pangle adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.toutiao.expressad;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

/** One Pangle load for a network slot; a failure goes to the app's listener until release. */
public class AdapterBase<L extends ADSuyiAdListener> {
    private final String platformPosId;
    private L adListener;

    public AdapterBase(String platformPosId, L adListener) {
        this.platformPosId = platformPosId;
        this.adListener = adListener;
    }

    public String getPlatformPosId() {
        return platformPosId;
    }

    public L getAdListener() {
        return adListener;
    }

    public void onAdFailed(int code, String message) {
        if (adListener != null) {
            adListener.onAdFailed(ADSuyiError.createErrorDesc("toutiao", platformPosId, code, message));
        }
    }

    public void release() {
        adListener = null;
    }
}
