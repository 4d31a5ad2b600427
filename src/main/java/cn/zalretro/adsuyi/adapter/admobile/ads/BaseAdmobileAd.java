/*
 * Shared base for the admobile ad wrappers. It passes the platform key "admobile" and its icon to
 * the parent ad info, and it tracks three flags that subclasses set through the mark methods.
 * isReadyToShow combines these flags so that an exposure is reported only after content has loaded
 * and the view has been rendered. releaseAdapter destroys the wrapped native ad.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import admsdk.library.ad.model.IAdmNativeAd;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.adapter.admobile.R;

/**
 * 基类广告
 */
public class BaseAdmobileAd<T extends ADSuyiAdListener, E extends IAdmNativeAd> extends ADSuyiBaseAdInfo<T, E> {

    /**
     * 是否已渲染
     */
    public boolean rendered;

    /**
     * SDK数据是否已准备好
     */
    public boolean sdkLoaded;

    /**
     * 数据是否已准备好
     */
    public boolean dataLoaded;

    public BaseAdmobileAd(String adSourceId) {
        super("admobile", adSourceId, R.drawable.adsuyi_admobile_platform_icon);
    }

    /**
     * 标记数据已经准备好
     */
    public void markDataLoaded() {
        dataLoaded = true;
    }

    /**
     * 标记SDK数据已经准备好
     */
    public void markSdkLoaded() {
        sdkLoaded = true;
    }

    /**
     * 标记已渲染
     */
    public void markRendered() {
        rendered = true;
    }

    /**
     * 数据已准备好且已渲染时才可上报展示
     */
    public boolean isReadyToShow() {
        // Either loaded flag is enough, but rendered is required. For example, sdkLoaded=true with
        // rendered=false gives false, and the same with rendered=true gives true.
        return (sdkLoaded || dataLoaded) && rendered;
    }

    @Override
    public void releaseAdapter() {
        // After the first release the native ad is null, so a second call does nothing. Later
        // getAdapterAdInfo() null checks in subclasses then skip the destroyed ad.
        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().destroy();
            setAdapterAdInfo(null);
        }
    }

    @Override
    public void onActionClick(ViewGroup container, View actionView) {

    }

    @Override
    public void onAdContainerClick(View v) {

    }

    @Override
    public void onCloseClick(View v) {

    }
}
