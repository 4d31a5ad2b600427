/*
 * Base for the native ad template renderers, with a factory that picks a subclass by template
 * number. A subclass's initViews inflates its layout and fills the shared view fields; the
 * constructor calls it before anything else can run. create then sets the image-loader callback
 * and calls bindData, which writes the ad's title and description, starts the picture load,
 * registers the close icon and attaches the click handler. The order matters because bindData
 * reads the callback, and every view it touches must already be set by initViews.
 */
package cn.zalretro.adsuyi.adapter.admobile.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;
import cn.zalretro.adsuyi.adapter.admobile.config.TemplateConfig;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

import app.track.ClickTracker;

public abstract class BaseTemplateRenderer {

    public Context context;
    public View rootView;

    public ViewGroup parentGroup;
    public TemplateConfig config;

    public NativeExpressAdapter adData;

    /**
     * Must be assigned by initViews: bindData sets a click listener on it without a null check.
     */
    public RelativeLayout adContainer;

    public RelativeLayout innerContainer;
    public TextView titleView;

    public TextView descView;
    /**
     * Only the left-picture and right-picture renderers assign this; the others leave it null and
     * load their picture into picContainer in their own bindData.
     */
    public ImageView picImage;
    public FrameLayout picContainer;

    public ImageView closeView;

    public ADSuyiImageLoaderCallback imageLoaderCallback;


    /**
     * Template 0 is full picture, 1 top picture, 2 left picture, 3 right picture and 4 bottom
     * picture; any other number builds nothing and returns null, so callers must check the result.
     */
    public static BaseTemplateRenderer create(ViewGroup parentGroup, int template, TemplateConfig config, NativeExpressAdapter adData, ADSuyiImageLoaderCallback callback) {

        BaseTemplateRenderer renderer = null;
        switch (template) {

            case 0: {
                renderer = new PicTemplateRenderer(parentGroup, config, adData);
                break;

            }
            case 1: {
                renderer = new TopPicFlowTemplate(parentGroup, config, adData);
                break;
            }
            case 2: {
                renderer = new LeftPicTemplateRenderer(parentGroup, config, adData);
                break;

            }
            case 3: {
                renderer = new RightPicTemplateRenderer(parentGroup, config, adData);
                break;

            }
            case 4: {

                renderer = new BottomPicTemplateRenderer(parentGroup, config, adData);
                break;
            }
        }

        // The callback is set before bindData so that the image loads started there report to it;
        // renderers built without create get no callback until setImageLoaderCallback is called.
        if(renderer != null){
            ADSuyiLogUtil.d("setADSuyiImageLoaderCallback base " + callback);
            renderer.setImageLoaderCallback(callback);
            renderer.bindData();
        }

        return renderer;
    }

    /**
     * initViews runs inside this superclass constructor, so a subclass's own field initialisers
     * have not run yet when it does; the subclasses shown here keep all their state in the
     * inherited fields.
     */
    public BaseTemplateRenderer(ViewGroup parentGroup, TemplateConfig config, NativeExpressAdapter adData) {

        this.parentGroup = parentGroup;
        this.config = config;
        this.adData = adData;

        context = parentGroup.getContext();
        initViews();
        getRootView();

    }


    public abstract void initViews();


    public abstract View getRootView();

    /**
     * Null checks let each renderer leave out views its layout lacks; subclasses that override
     * this call super first, then add their picture or video.
     */
    public void bindData() {

        if (titleView != null) {
            titleView.setText(adData.getAdTitle());
        }

        if (descView != null) {
            descView.setText(adData.getAdDesc());
        }

        if (picImage != null) {

            ADSuyiSdk.getInstance().getImageLoader().loadImage(context, adData.getAdImageUrl(), picImage,imageLoaderCallback);

        }

        if (closeView != null) {
            adData.registerCloseView(closeView);
        }
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is passed to the tracker first, then the ad adapter is told the
                // container was clicked.
                ClickTracker.trackClick(v);
                adData.onAdContainerClick(adContainer);
            }
        });


    }

    public void setImageLoaderCallback(ADSuyiImageLoaderCallback callback) {

        imageLoaderCallback = callback;

    }

    public ADSuyiImageLoaderCallback getImageLoaderCallback() {

        return imageLoaderCallback;
    }


    /**
     * The radius is given to GradientDrawable in pixels, and Color.parseColor throws
     * IllegalArgumentException for a colour string it cannot parse, so every style colour in the
     * config must be a valid colour string.
     */
    @SuppressLint("WrongConstant")
    public GradientDrawable createRoundedBackground(int cornerRadius, String color) {

        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mGradientDrawable.setCornerRadius(cornerRadius);
        mGradientDrawable.setColor(Color.parseColor(color));
        return mGradientDrawable;


    }

}
