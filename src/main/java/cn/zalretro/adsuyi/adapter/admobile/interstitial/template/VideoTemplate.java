/*
 * Builds a video interstitial in code rather than from a layout: a RelativeLayout root holding the
 * ad's own video view, a platform badge and a default close icon. It does no pre-draw resizing and
 * no text or image rendering. Instead, adjustSize sets the root to a 16:9 box inset from the
 * screen, and the whole root is the click target.
 */
package cn.zalretro.adsuyi.adapter.admobile.interstitial.template;

import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.ad.model.IAdmNativeVideoAd;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoTemplate extends InterstitialTemplate {
    public VideoTemplate(ViewGroup parent, IAdmNativeAd nativeAd) {
        super(parent, nativeAd);
    }

    @Override
    public void initViews() {
        RelativeLayout.LayoutParams mLayoutParams;
        // 创建顶层视图
        rootView = new RelativeLayout(context);


        // 创建广告视图相关配置
        View adView = ((IAdmNativeVideoAd) nativeAd).getAdView(this.context);
        // The ad must implement the video interface or the cast above throws. A null view is
        // skipped, leaving only the badge and close icon. An existing parent is detached first,
        // since a view can have only one parent.
        if (adView != null){
            ADSuyiViewUtil.removeSelfFromParent(adView);
            mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rootView.addView(adView);
        }
        // 设置广告事件触摸接管
        nativeAd.readyTouch(rootView);

        // 创建广告平台标识
        ADSuyiViewUtil.addDefaultAdTargetView(R.drawable.adsuyi_admobile_platform_icon,(RelativeLayout) rootView);

        // 创建关闭按钮
        closeIcon = ADSuyiViewUtil.getDefaultCloseView(context);
        ADSuyiViewUtil.addDefaultCloseIcon(closeIcon, (RelativeLayout) rootView);
    }


    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setupLayoutListener() {
        //视频模板不监听布局
    }

    @Override
    public ImageView getCloseIcon() {
        return closeIcon;
    }

    @Override
    public List<View> getClickableViews() {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        return clickViews;
    }

    @Override
    public ViewGroup getClickView() {
        return rootView;
    }

    @Override
    public void render() {
        //视频模板不加载图片和文本
    }


    @Override
    public void adjustSize(int screenWidth, int screenHeight) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (ADSuyiDisplayUtil.activityIsLandscape(context)) { //横屏
            // Subtracts 32 dp on each side: with density 2 and a 1080 px screen height, the height
            // is 1080 - 128 = 952 and the width 952*16/9 = 1692 px.
            int height = (int) (screenHeight - 32 * displayMetrics.density * 2f);
            int width = height* 16 / 9;
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(width, height);
            rootView.setLayoutParams(mLayoutParams);
        }else {
            int width = (int) (screenWidth - 32 * displayMetrics.density * 2f);
            // Same 32 dp inset on the width; 952 px wide gives 8568/16 = 535 px high after integer
            // truncation.
            int height = width* 9 / 16;
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(width, height);
            rootView.setLayoutParams(mLayoutParams);
        }
    }
}
