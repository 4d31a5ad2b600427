/*
 * Builds a full-screen splash ad from one native ad record, places it in a splash container, and
 * reports exposure and clicks both to the native ad and to the listener. renderSplash builds one
 * of two layouts based on the ad's material type. It then adds an action button that handles
 * clicks, installs the listener, expose checker and skip listener on the container, attaches
 * itself and starts the expose check. Exposure goes through exposeAd, which is reached from
 * onExpose, from a successful image load and from a skip, and it only reports while adInfo says
 * isReadyToShow. After release the listener, container and ad are null, and every callback here
 * then does nothing because of its null checks.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash;

import admsdk.library.ad.model.IAdmNativeAd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.ad.widget.ADSuyiWebClickView;
import cn.zalretro.adsuyi.ad.widget.roundimage.RoundedImageView;
import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.adapter.admobile.ads.BaseAdmobileAd;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.listener.ADSuyiSplashSkipListener;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

/**
 * 开屏广告
 */
public class SplashAdView extends ADSuyiWebClickView implements ADSuyiExposeListener {

    //标题颜色
    public int[] titleColors = {R.color.adsuyi_admobile_splash_title_color1, R.color.adsuyi_admobile_splash_title_color2, R.color.adsuyi_admobile_splash_title_color3};
    //背景资源
    public int[] backgroundResources = {R.drawable.adsuyi_admobile_splash_bg1, R.drawable.adsuyi_admobile_splash_bg2, R.drawable.adsuyi_admobile_splash_bg3};
    //广告父容器
    public ADSuyiSplashAdContainer container;
    //广告数据
    public BaseAdmobileAd<ADSuyiSplashAdListener, IAdmNativeAd> adInfo;
    //主回调
    public ADSuyiSplashAdListener listener;
    // 曝光校验
    public ADSuyiExposeChecker exposeChecker;

    /**
     * The container must be non-null, because its Context is read before any check. Only the
     * arguments are stored here; no view is built until renderSplash runs.
     */
    public SplashAdView(ADSuyiSplashAdContainer container, BaseAdmobileAd<ADSuyiSplashAdListener, IAdmNativeAd> adInfo, ADSuyiSplashAdListener listener){
        super(container.getContext(), R.drawable.adsuyi_admobile_platform_icon, false);
        this.container = container;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    /**
     * 获取点击按钮上的文案
     * @return 返回的文案
     */
    private String getActionButtonContent() {
        // Assumes adInfo and its native ad are non-null, which renderSplash checks before it calls
        // this.
        return adInfo.getAdapterAdInfo().getButtonText();
    }

    /**
     * 设置点击区域
     * @param clickView 点击的view
     */
    private void setClickView(View clickView) {
        // Each single click reports exposure and then the click, first to the native ad and then
        // to the listener, so every click from this view comes after an exposure report even if
        // none was sent earlier.
        clickView.setOnClickListener(new ADSuyiSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (adInfo != null) {
                    if (adInfo.getAdapterAdInfo() != null) {
                        adInfo.getAdapterAdInfo().adExposure(v);
                        adInfo.getAdapterAdInfo().adClick(v);
                    }

                    if(listener != null) {
                        listener.onAdExpose(adInfo);
                        listener.onAdClick(adInfo);
                    }
                }
            }
        });
        // Runs right away during setup, while the listener above only acts on a click; adInfo must
        // be non-null at this point.
        adInfo.getAdapterAdInfo().readyTouch(clickView);
    }

    /**
     * Needs container, adInfo and its native ad to be set; if any is null, nothing is built,
     * attached or wired to the container.
     */
    public void renderSplash() {
        if (container == null || adInfo == null || adInfo.getAdapterAdInfo() == null){
            return;
        }
        // Material type 2 gets the card layout with a sized image, title, description and random
        // colour theme; every other type gets the plain full-image layout.
        if (adInfo.getAdapterAdInfo().getMaterialType() == 2){
            IAdmNativeAd nativeAdInfo = adInfo.getAdapterAdInfo();
            if (nativeAdInfo != null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rootView = inflater.inflate(R.layout.adsuyi_admobile_view_native_adapter_splash, this, false);
                int width = getContext().getResources().getDisplayMetrics().widthPixels;
                // The card image is the screen width minus 66dp, 33dp on each side; for example, a
                // 1080px screen at density 3 gives 1080 - 198 = 882px.
                width = width - ADSuyiDisplayUtil.dp2px(33+33);
                RoundedImageView imageView = rootView.findViewById(R.id.adsuyi_admobile_iv_splash_image);
                TextView titleView = rootView.findViewById(R.id.adsuyi_admobile_tv_splash_title);
                TextView descView = rootView.findViewById(R.id.adsuyi_admobile_tv_splash_desc);
                // The image load starts before the size is adjusted; its callback may report
                // exposure later through exposeAd.
                ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), nativeAdInfo.getImageUrl(), imageView, imageLoaderCallback);
                // This cast needs the image's parent in the card layout to be a LinearLayout, or
                // it throws ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.width = width;
                // Height is 16:9 of the width with integer division, so 882 * 9 / 16 = 496px.
                params.height = params.width*9/16;
                imageView.setLayoutParams(params);
                imageView.setCornerRadius(ADSuyiDisplayUtil.dp2px(8));
                titleView.setText(nativeAdInfo.getTitle());
                descView.setText(nativeAdInfo.getContent());
                // Math.random() is in [0,1), so multiplying by 3 and truncating gives 0, 1 or 2.
                // The same index picks both the title colour and the background, so
                // backgroundResources must be at least as long as titleColors.
                int index = (int) (0 + Math.random() * (titleColors.length - 0));
                TextView bigTitle = rootView.findViewById(R.id.adsuyi_admobile_tv_splash_big_title);
                bigTitle.setTextColor(getResources().getColor(titleColors[index]));
                // The background is set on this whole splash view, not on the inflated card.
                setBackgroundResource(backgroundResources[index]);
                addView(rootView);
            }
        } else {
            // Plain layout: only the image is bound, with the same callback as the card branch.
            IAdmNativeAd nativeAdInfo = adInfo.getAdapterAdInfo();
            if (nativeAdInfo != null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rootView = inflater.inflate(R.layout.adsuyi_admobile_view_splash, this, false);
                ImageView imageView = rootView.findViewById(R.id.adsuyi_admobile_iv_splash_image);
                ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), nativeAdInfo.getImageUrl(), imageView, imageLoaderCallback);
                addView(rootView);
            }
        }

        // Both branches share this action button, placed bottom-centre 32dp above the bottom edge
        // and at least 187dp wide.
        View rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adsuyi_admobile_view_splash_action_button, this, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ADSuyiDisplayUtil.dp2px(32);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootView.setLayoutParams(layoutParams);
        rootView.setMinimumWidth(ADSuyiDisplayUtil.dp2px(187));

        TextView button = rootView.findViewById(R.id.adsuyi_admobile_tv_splash_action_button);
        // TextUtils.isEmpty treats null as empty, so a missing button text falls back to "立即查看".
        button.setText(TextUtils.isEmpty(getActionButtonContent()) ? "立即查看" : getActionButtonContent());
        // Only the action button gets the click handler and readyTouch, not the rest of the
        // splash.
        setClickView(rootView);
        addView(rootView);

        //配置容器上的上报监听
        container.setSplashAdListener(listener);
        // A new checker is made on every render and given to the container; this view, which
        // implements ADSuyiExposeListener, is passed in and receives onExpose.
        exposeChecker = new ADSuyiExposeChecker(this);
        container.setExposeChecker(exposeChecker);

        // The icon is added after the button, so it draws above the earlier children, bottom-left
        // with 10dp margins.
        addPlatformIcon(R.drawable.adsuyi_admobile_platform_icon, this, 10);

        // On skip, the ad gets both marks before exposeAd: rendered, which onExpose sets, and
        // SDK-loaded, which a successful image load sets.
        container.setSplashSkipListener(new ADSuyiSplashSkipListener() {
            @Override
            public void onAdSkip() {
                if (adInfo != null) {
                    adInfo.markRendered();
                    adInfo.markSdkLoaded();
                    exposeAd();
                }
            }
        });

        // A view that already has a parent cannot be added to another, so any earlier parent is
        // removed first.
        ADSuyiViewUtil.removeSelfFromParent(this);
        container.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Expose checking starts only after this view is inside the container.
        exposeChecker.startExposeCheck(container);
    }

    /**
     * Marks the ad rendered and tries exposure; whether it is reported depends on isReadyToShow at
     * that moment.
     */
    @Override
    public void onExpose() {
        if(adInfo != null){
            adInfo.markRendered();
            exposeAd();
        }
    }

    @Override
    public void release(){
        super.release();
        listener = null;
        container = null;
        if (adInfo != null) {
            adInfo.release();
            adInfo = null;
        }
    }

    /**
     * 曝光上报
     */
    public final void exposeAd(){
        // The listener is notified even when the native-ad call is skipped for lack of a click
        // view.
        if (adInfo != null && adInfo.isReadyToShow()) {
            if (null != adInfo && null != adInfo.getAdapterAdInfo() && getClickView() != null) {
                adInfo.getAdapterAdInfo().adExposure(getClickView());
            }

            if (listener != null && adInfo != null) {
                listener.onAdExpose(adInfo);
            }
        }
    }

    /**
     * Shared by both layouts. Success marks the ad SDK-loaded and tries exposure; an error only
     * calls the superclass.
     */
    public ADSuyiImageLoaderCallback imageLoaderCallback = new ADSuyiImageLoaderCallback(){
        @Override
        public void onSuccess() {
            super.onSuccess();
            if (adInfo != null) {
                adInfo.markSdkLoaded();
                exposeAd();
            }
        }

        @Override
        public void onError() {
            super.onError();
        }
    };

    /**
     * Static, and does nothing if rootView is null. Height is 12dp in pixels and width keeps a
     * 46:18 ratio; at density 3 that is 36px by 36 * 46 / 18 = 92px. Any exception is printed and
     * swallowed, so a failed icon does not stop the caller.
     */
    public static void addPlatformIcon(int platformIcon, RelativeLayout rootView, int margin) {
        if(rootView != null){
            try {
                ImageView iconView = new ImageView(rootView.getContext());
                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                iconView.setScaleType(scaleType);
                iconView.setImageResource(platformIcon);

                int iconHeight = (int)(rootView.getResources().getDisplayMetrics().density * 12);
                int iconWidth = iconHeight * 46 / 18;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.setMargins(ADSuyiDisplayUtil.dp2px(margin), ADSuyiDisplayUtil.dp2px(margin), ADSuyiDisplayUtil.dp2px(margin), ADSuyiDisplayUtil.dp2px(margin));
                iconView.setLayoutParams(params);
                rootView.addView(iconView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
