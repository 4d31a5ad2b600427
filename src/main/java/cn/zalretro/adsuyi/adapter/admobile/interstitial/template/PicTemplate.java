/*
 * Lays out a picture-only interstitial from a landscape or portrait layout, then resizes it
 * according to layoutMode once it is measured. initViews fills the image, container, badge, close
 * and click fields that the getters return. A one-shot pre-draw listener on the image applies the
 * final size, so setLayoutMode must be called before the first draw to take effect.
 */
package cn.zalretro.adsuyi.adapter.admobile.interstitial.template;

import admsdk.library.ad.model.IAdmNativeAd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PicTemplate extends InterstitialTemplate {
    public PicTemplate(ViewGroup parent, IAdmNativeAd nativeAd) {
        super(parent, nativeAd);
    }

    @Override
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (ADSuyiDisplayUtil.activityIsLandscape(context)) { //横屏
            rootView = (ViewGroup) inflater.inflate(R.layout.adsuyi_admobile_interstitial_template_style_pic_landscape, parent,false);
        } else { //竖屏
             rootView = (ViewGroup) inflater.inflate(R.layout.adsuyi_admobile_interstitial_template_style_pic, parent,false);
        }
        // Views are looked up by id with no null check, and setupLayoutListener runs next and
        // dereferences picImage, so both layouts must contain that id.
        clickView = rootView.findViewById(R.id.adsuyi_admobile_interstitial_fl_click);
        containerLayout = rootView.findViewById(R.id.adsuyi_admobile_interstitial_container);
        picImage = rootView.findViewById(R.id.adsuyi_admobile_interstitial_iv_pic);
        adTargetIcon = rootView.findViewById(R.id.adsuyi_admobile_iv_ad_target);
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
                // A dead observer cannot have listeners removed, so this pass returns early and
                // lets the draw go ahead without resizing.
                if (!observer.isAlive()) return true;
                // Removing itself first makes the resize run once; otherwise it would run on every
                // frame and request a new layout each time.
                observer.removeOnPreDrawListener(this);
                if (layoutMode == 1) {
                    ViewGroup.LayoutParams layoutParams = picImage.getLayoutParams();
                    if (ADSuyiDisplayUtil.activityIsLandscape(context)) { //横屏
                        // Landscape keeps the measured height and derives the width: a 540 px tall
                        // image becomes 540*16/9 = 960 px wide.
                        layoutParams.width = picImage.getHeight() * 16 / 9;
                        picImage.setLayoutParams(layoutParams);
                    } else { //竖屏
                        // Portrait keeps the width and makes the image taller than wide: 540 px
                        // wide gives 540*16/9 = 960 px high.
                        layoutParams.height = picImage.getWidth() * 16 / 9;
                        picImage.setLayoutParams(layoutParams);
                    }
                } else {
                    // Other modes drop the container's margins so it matches its parent, and move
                    // the badge 10 dp in from the left and bottom. Both casts assume these views
                    // sit in a RelativeLayout.
                    RelativeLayout.LayoutParams containerLayoutLayoutParams = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
                    containerLayoutLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    containerLayoutLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    containerLayoutLayoutParams.topMargin = 0;
                    containerLayoutLayoutParams.bottomMargin = 0;
                    containerLayoutLayoutParams.leftMargin = 0;
                    containerLayoutLayoutParams.rightMargin = 0;
                    containerLayout.setLayoutParams(containerLayoutLayoutParams);


                    RelativeLayout.LayoutParams adTargetLayoutParams = (RelativeLayout.LayoutParams) adTargetIcon.getLayoutParams();
                    adTargetLayoutParams.leftMargin = ADSuyiDisplayUtil.dp2px(10);
                    adTargetLayoutParams.bottomMargin = ADSuyiDisplayUtil.dp2px(10);
                    adTargetIcon.setLayoutParams(adTargetLayoutParams);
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
        // Only the container is listed as clickable here, while getClickView returns the separate
        // click frame.
        clickViews.add(containerLayout);
        return clickViews;
    }

    @Override
    public ViewGroup getClickView() {
       return clickView;
    }
}
