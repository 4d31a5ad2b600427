// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of a network's loaded ad: the network's own ad object (E), the app's listener (L), and the click wiring
 * that routes the views' clicks to the hooks a network adapter overrides.
 */
public class ADSuyiBaseAdInfo<L, E> implements ADSuyiAdInfo {
    // the network, its slot and its logo, as the aggregator's reports name them
    private final String platform;
    private final String posId;
    private final int platformIcon;
    private final Map<String, Object> extInfo = new HashMap<>();
    private final ActionClickListener actionClickListener = new ActionClickListener();
    private E adapterAdInfo;
    private L adListener;
    private boolean released;

    public ADSuyiBaseAdInfo(String platform, String posId, int platformIcon) {
        this.platform = platform;
        this.posId = posId;
        this.platformIcon = platformIcon;
    }

    public E getAdapterAdInfo() {
        return adapterAdInfo;
    }

    public void setAdapterAdInfo(E adapterAdInfo) {
        this.adapterAdInfo = adapterAdInfo;
    }

    public L getAdListener() {
        return adListener;
    }

    public void setAdListener(L adListener) {
        this.adListener = adListener;
    }

    public Map<String, Object> getExtInfo() {
        return extInfo;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        releaseAdapter();
        adListener = null;
    }

    /** Frees the network's ad; called once, on release. */
    public void releaseAdapter() {
    }

    public ActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    /** A click on the container reaches onAdContainerClick. */
    public void setAdContainerClickListener(final View container) {
        if (container != null) {
            container.setOnClickListener(v -> onAdContainerClick(v));
        }
    }

    /** A click on one of the action views reaches onActionClick with the container. */
    public void setActionClickListener(ViewGroup container, View... actionViews) {
        actionClickListener.container = container;
        if (actionViews != null) {
            for (View view : actionViews) {
                if (view != null) view.setOnClickListener(actionClickListener);
            }
        }
    }

    public void registerCloseView(View closeView) {
        if (closeView != null) {
            closeView.setOnClickListener(v -> onCloseClick(v));
        }
    }

    public void onActionClick(ViewGroup container, View actionView) {
    }

    public void onAdContainerClick(View view) {
    }

    public void onCloseClick(View view) {
    }

    /** Routes an action view's click, or a click made on the app's behalf, to onActionClick. */
    public final class ActionClickListener implements View.OnClickListener {
        ViewGroup container;

        @Override
        public void onClick(View v) {
            onActionClick(container, v);
        }

        public void performClick(ViewGroup container) {
            onActionClick(container, null);
        }
    }
}
