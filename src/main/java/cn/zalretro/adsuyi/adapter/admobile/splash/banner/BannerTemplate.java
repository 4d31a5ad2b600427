/*
 * Base for banner templates. The constructor always calls findViews, afterInit and layoutViews in
 * that order. create picks the subclass from the layout type and attaches the image callback, and
 * bindData loads the picture and sets the text. Because the abstract methods run inside this
 * constructor, any field initialiser in a subclass runs only after them.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

/**
 * banner模板
 */
public abstract class BannerTemplate {

    /**
     * parentGroup supplies the Context and the size that layoutViews measures; rootView and the
     * view fields are set by a subclass's findViews.
     */
    public ViewGroup parentGroup;
    public Context context;
    public ViewGroup rootView;

    public LinearLayout contentContainer;
    public ImageView picImage;
    public TextView titleView;
    public TextView descView;
    public TextView actionButton;
    public String actionText;
    public ImageView targetImage;
    public ImageView closeImage;

    public ADSuyiImageLoaderCallback imageLoaderCallback;

    public abstract void findViews();

    public abstract View getRootView();

    public abstract View getClickableView();

    public abstract void layoutViews();

    public BannerTemplate(ViewGroup parentGroup) {
        this.parentGroup = parentGroup;
        context = parentGroup.getContext();
        findViews();
        afterInit();
        layoutViews();
    }

    public BannerTemplate(ViewGroup parentGroup, String actionText) {
        this.parentGroup = parentGroup;
        this.actionText = actionText;
        context = parentGroup.getContext();
        findViews();
        afterInit();
        layoutViews();
    }

    /**
     * Hook that runs between finding views and laying them out; it does nothing here.
     */
    public void afterInit(){
    }

    public void onRelease(){
    }

    /**
     * Type 1 is the left picture, 2 is the left picture with text and button (the only one that
     * uses actionText), and 4 is the picture only. Any other type returns null with no callback
     * set.
     */
    public static BannerTemplate create(ViewGroup parentGroup, int layoutType, String actionText, ADSuyiImageLoaderCallback callback) {
        BannerTemplate bannerTemplate = null;
        switch (layoutType) {
            case 1:

                bannerTemplate = new BannerLeftPicTemplate(parentGroup);
                break;
            case 2:
                bannerTemplate = new BannerLeftPicTextTemplate(parentGroup, actionText);
                break;
            case 4:
                bannerTemplate = new BannerPicTemplate(parentGroup);
                break;

            default:
                break;
        }

        if (bannerTemplate != null) {
            bannerTemplate.setImageLoaderCallback(callback);
        }
        return bannerTemplate;
    }

    public ImageView getCloseImage() {
        return closeImage;
    }

    public void setImageLoaderCallback(ADSuyiImageLoaderCallback imageLoaderCallback) {
        this.imageLoaderCallback = imageLoaderCallback;
    }

    /**
     * picImage is used without a null check, unlike the text views; the load uses whatever
     * callback was set, and create sets it before returning.
     */
    public void bindData(String picUrl, String titleText, String descText) {
        ADSuyiSdk.getInstance().getImageLoader().loadImage(picImage.getContext(), picUrl, picImage, imageLoaderCallback);

        if (titleView != null) {
            titleView.setText(titleText);
        }

        if (descView != null) {
            descView.setText(descText);
        }
    }

}
