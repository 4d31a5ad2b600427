// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A native ad that the app lays out itself from its parts. */
public interface ADSuyiNativeFeedAdInfo extends ADSuyiNativeAdInfo {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getImageUrlList();

    /** 2 = download ad, -1 = other. */
    int getActionType();

    String getCtaText();

    boolean hasMediaView();

    View getMediaView(ViewGroup container);

    void registerViewForInteraction(ViewGroup container, View... clickViews);
}
