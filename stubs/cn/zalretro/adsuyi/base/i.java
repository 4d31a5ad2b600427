// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): the base of its ad objects (the app names it by
// its obfuscated name i). It holds the context, the listener and the extra params; loadAd is the ad's own.
package cn.zalretro.adsuyi.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

public abstract class i<L> {
    protected final Context context;
    protected L listener;
    protected ADSuyiExtraParams extraParams;

    protected i(Context context) {
        this.context = context;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setLocalExtraParams(ADSuyiExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public abstract void loadAd(String posId);

    protected static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
