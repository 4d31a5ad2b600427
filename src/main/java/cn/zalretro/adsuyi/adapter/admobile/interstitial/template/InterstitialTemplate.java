/*
 * Builds the view tree for an interstitial ad from a native ad, choosing one of three layouts by
 * style code. The factory constructs a subclass. That constructor runs initViews to fill the
 * shared view fields, then setupLayoutListener to size them after layout. Only after that does the
 * factory store the image callback, which render later uses when it fills the image and text.
 */
package cn.zalretro.adsuyi.adapter.admobile.interstitial.template;

import admsdk.library.ad.model.IAdmNativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

import java.util.List;

public abstract class InterstitialTemplate {

    public Context context;
    public ViewGroup parent;
    /**
     * PicTemplate reads this at its first draw: 1 keeps a 16:9 image, while anything else,
     * including the default 0, makes the container fill its parent.
     */
    public int layoutMode;

    public ImageView picImage;
    public TextView descView;
    public TextView titleView;
    public ViewGroup clickView;
    public ViewGroup rootView;
    public ImageView closeIcon;
    public IAdmNativeAd nativeAd;
    public ImageView adTargetIcon;
    public RelativeLayout containerLayout;
    public ADSuyiImageLoaderCallback imageCallback;

    /**
     * Both hooks run before any subclass constructor body or field initializer, so they can rely
     * only on parent, nativeAd and context.
     */
    public InterstitialTemplate(ViewGroup parent,IAdmNativeAd nativeAd) {
        this.parent = parent;
        this.nativeAd = nativeAd;
        this.context = parent.getContext();
        initViews();
        setupLayoutListener();
    }


    public abstract void initViews();

    public abstract View getRootView();

    public abstract void setupLayoutListener();

    public abstract ImageView getCloseIcon();

    public abstract List<View> getClickableViews();

    public abstract ViewGroup getClickView();

    /**
     * Each view is checked on its own, so a template that leaves the text views null still loads
     * its image.
     */
    public void render() {
        if(nativeAd != null && picImage != null){
            ADSuyiSdk.getInstance().getImageLoader().loadImage(picImage.getContext(), nativeAd.getImageUrl(), picImage,imageCallback);
        }
        if(nativeAd != null && titleView != null){
            titleView.setText(nativeAd.getTitle());
        }
        if(nativeAd != null && descView != null){
            descView.setText(nativeAd.getContent());
        }
    }

    public void onAdShown() {
    }


    public void setImageCallback(ADSuyiImageLoaderCallback imageCallback){
        this.imageCallback = imageCallback;
    }

    /**
     * Style 2 gives the top-picture layout, 4 the video one, and any other value, such as 0 or 3,
     * the picture-only one.
     */
    public static InterstitialTemplate create(ViewGroup parent,int style,IAdmNativeAd nativeAd,ADSuyiImageLoaderCallback imageCallback) {
        InterstitialTemplate templateView;
        // 2: 上图下文样式, 4: 视频样式, 其他: 纯图样式
        switch (style) {
            case 2:
                templateView = new TopPicTemplate(parent,nativeAd);
                break;
            case 4:
                templateView = new VideoTemplate(parent,nativeAd);
                break;
            default:
                templateView = new PicTemplate(parent,nativeAd);
                break;
        }
        templateView.setImageCallback(imageCallback);
        return templateView;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }


    public void adjustSize(int screenWidth, int screenHeight) {
    }

}
