// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.content.Context;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.base.i;

/** An ad request of the app: its activity, listener and release state. No network fills it here. */
public abstract class ADSuyiAd<L> extends i<L> {
    private boolean released;

    protected ADSuyiAd(Context context) {
        super(context);
    }

    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public L getListener() {
        return listener;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
        listener = null;
    }

    /** Reports no fill, so the app's own fallback runs. */
    @Override
    public void loadAd(String posId) {
        post(() -> {
            if (!released && listener instanceof ADSuyiAdListener) {
                ((ADSuyiAdListener) listener).onAdFailed(new ADSuyiError(ADSuyiError.NO_FILL, "no ad for " + posId));
            }
        });
    }
}
