/*
 * Lays out an interstitial with a picture above a title and description, from a landscape or
 * portrait layout, and fixes the picture to 16:9 once it is measured. initViews fills the shared
 * fields that render and the getters use. A one-shot pre-draw listener on the picture does the
 * resize, and layoutMode is not consulted.
 */
package cn.zalretro.adsuyi.adapter.admobile.interstitial.template;

import admsdk.library.ad.model.IAdmNativeAd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TopPicTemplate extends InterstitialTemplate {
    public TopPicTemplate(ViewGroup parent, IAdmNativeAd nativeAd) {
        super(parent, nativeAd);
    }

    @Override
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (ADSuyiDisplayUtil.activityIsLandscape(context)) { //横屏
            rootView = (ViewGroup) inflater.inflate(R.layout.adsuyi_admobile_interstitial_template_style_top_pic_landscape, parent,false);
        } else { //竖屏
            rootView = (ViewGroup) inflater.inflate(R.layout.adsuyi_admobile_interstitial_template_style_top_pic, parent,false);
        }
        // Unlike the picture-only layout, title and description are looked up too, so render sets
        // their text. picImage must exist because the listener is attached to it right after.
        clickView = rootView.findViewById(R.id.adsuyi_admobile_interstitial_fl_click);
        containerLayout = rootView.findViewById(R.id.adsuyi_admobile_interstitial_container);
        picImage = rootView.findViewById(R.id.adsuyi_admobile_interstitial_iv_pic);
        descView = rootView.findViewById(R.id.adsuyi_admobile_interstitial_tv_desc);
        titleView = rootView.findViewById(R.id.adsuyi_admobile_interstitial_tv_title);
        closeIcon = rootView.findViewById(R.id.adsuyi_admobile_interstitial_iv_close);
    }

    @Override
    public View getRootView() {
        return rootView;
    }


    @Override
    public void setupLayoutListener() {
        picImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver observer = picImage.getViewTreeObserver();
                if (!observer.isAlive()) return true;
                // Removed before resizing so the change happens once instead of on every frame.
                observer.removeOnPreDrawListener(this);
                if (ADSuyiDisplayUtil.activityIsLandscape(context)) { //横屏
                    int height = picImage.getHeight(); //获取图片高度
                    ViewGroup.LayoutParams layoutParams = picImage.getLayoutParams();
                    // Landscape derives the width from the height: 360 px tall gives 360*16/9 =
                    // 640 px wide.
                    layoutParams.width = height*16/9; //重新设置图片宽度
                    picImage.setLayoutParams(layoutParams);
                } else {
                    int width = picImage.getWidth(); //获取图片宽度
                    ViewGroup.LayoutParams layoutParams = picImage.getLayoutParams();
                    // Portrait derives the height from the width with integer division: 1080 px
                    // wide gives 9720/16 = 607 px high. This is a wide 16:9 image, unlike the tall
                    // one in the picture-only layout.
                    layoutParams.height = width*9/16; //重新设置图片高度
                    picImage.setLayoutParams(layoutParams);
                }
                return true;
            }
        });
    }

    @Override
    public ImageView getCloseIcon() {
        return closeIcon;
    }

    @Override
    public List<View> getClickableViews() {
        List<View> clickViews = new ArrayList<>();
        // The click frame is both the only clickable view and the one getClickView returns.
        clickViews.add(clickView);
        return clickViews;
    }

    @Override
    public ViewGroup getClickView() {
        return clickView;
    }
}
