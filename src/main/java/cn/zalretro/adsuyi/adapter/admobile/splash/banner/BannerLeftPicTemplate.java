/*
 * Left-picture banner template: inflates the left-picture layout, hands out its root as both the
 * display view and the clickable view, and sizes the picture, ad-mark image and text from the
 * parent's size. The parent has no size until it is laid out, so the sizing runs in a pre-draw
 * listener. That listener stays registered until it sees a positive picture width, then removes
 * itself.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

/**
 * 左图
 */
public class BannerLeftPicTemplate extends BannerTemplate {

    /**
     * The base constructor runs findViews, afterInit and layoutViews in that order, so the views
     * are found before layoutViews uses them.
     */
    public BannerLeftPicTemplate(ViewGroup parentGroup) {
        super(parentGroup);
    }

    @Override
    public void findViews() {
        // Inflated with the parent only for layout params and not attached; getRootView hands the
        // root out.
        rootView = (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adsuyi_admobile_banner_template_style_left_pic, parentGroup, false);

        picImage = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_pic);

        contentContainer = rootView.findViewById(R.id.adsuyi_admobile_banner_content_container);
        titleView = rootView.findViewById(R.id.adsuyi_admobile_banner_tv_title);
        descView = rootView.findViewById(R.id.adsuyi_admobile_banner_tv_desc);
        actionButton = rootView.findViewById(R.id.adsuyi_admobile_banner_tv_action_button);
        targetImage = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_ad_target);
        closeImage = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_close);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getClickableView() {
        return rootView;
    }

    @Override
    public void layoutViews() {
        parentGroup.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver viewTreeObserver = parentGroup.getViewTreeObserver();
                // If the observer is dead, returning true lets drawing go on without any sizing.
                if (!viewTreeObserver.isAlive()) {
                    return true;
                }

                int parentGroupHeight = parentGroup.getHeight();
                int parentGroupWidth = parentGroup.getWidth();

                // Picture width is the smaller of the 16:9 width for the full height and half the
                // parent width; a 1080x200 parent gives min(355, 540) = 355.
                int sizeW = Math.min(parentGroupHeight * 16 / 9, parentGroupWidth / 2);
                // The ad mark is at most 18dp high; at density 3 with height 200 that is min(40,
                // 54) = 40, so its width is 40 * 23 / 9 = 102.
                int sizeH = Math.min(parentGroupHeight / 5, ADSuyiDisplayUtil.dp2px(18));
                int sizeFlagW = sizeH * 23 / 9;

                // Text sizes scale from an eighth of the height; 200 / 8 = 25px. If px2dp gives 8,
                // the title is min(16, 14) = 14 and the description is min(14, 13) = 13.
                int refer = parentGroupHeight / 8;

                int titleSize = ADSuyiDisplayUtil.px2dp(refer);
                titleSize = Math.min(16, titleSize+6);

                int descSize = ADSuyiDisplayUtil.px2dp(refer);
                descSize = Math.min(14, descSize+5);

                // A width of zero means the parent is not laid out yet, so the listener stays for
                // the next frame; otherwise it is removed so sizing runs only once.
                if (sizeW <= 0) {
                    return true;
                } else {
                    viewTreeObserver.removeOnPreDrawListener(this);
                }

                if (targetImage != null) {
                    ViewGroup.LayoutParams targetImageLayoutParams = targetImage.getLayoutParams();
                    targetImageLayoutParams.width = sizeFlagW;
                    targetImageLayoutParams.height = sizeH;
                    targetImage.setLayoutParams(targetImageLayoutParams);
                }

                if (picImage != null) {
                    ViewGroup.LayoutParams picImageLayoutParams = picImage.getLayoutParams();
                    picImageLayoutParams.width = sizeW;
                    picImageLayoutParams.height = parentGroupHeight;
                    picImage.setLayoutParams(picImageLayoutParams);
                }

                if (titleView != null) {
                    // The cast needs the title's parent to be a LinearLayout.
                    LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    titleParams.setMargins(0, 0, 0, 0);
                    titleView.setLayoutParams(titleParams);
                    titleView.setTextSize(titleSize);
                }

                if (descView != null) {
                    LinearLayout.LayoutParams descParams = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    // The description's top gap is the smaller of 8dp and the reference height.
                    descParams.setMargins(0, Math.min(ADSuyiDisplayUtil.dp2px(8), refer), 0, 0);
                    descView.setLayoutParams(descParams);
                    descView.setTextSize(descSize);
                }

                return true;
            }
        });
        // Runs at once, outside the listener; it needs findViews to have found the content
        // container.
        contentContainer.setGravity(Gravity.CENTER_VERTICAL);
    }
}
