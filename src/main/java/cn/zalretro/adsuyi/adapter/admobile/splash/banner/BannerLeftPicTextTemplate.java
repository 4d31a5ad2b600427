/*
 * Left-picture banner template with an optional action button. It uses the same layout and
 * pre-draw sizing as the plain left-picture template, but scales text from a tenth of the parent
 * height and limits the description to two lines. It also sizes the button and adds a title
 * margin. Whether the button shows is decided at construction from actionText, while the sizing
 * waits until the parent has a positive size.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

/**
 * 左图文
 */
public class BannerLeftPicTextTemplate extends BannerTemplate {

    /**
     * The base constructor stores actionText before findViews and layoutViews run, so layoutViews
     * can read it.
     */
    public BannerLeftPicTextTemplate(ViewGroup parentGroup, String actionText) {
        super(parentGroup, actionText);
    }

    @Override
    public void findViews() {
        // This is the same layout as the plain left-picture template; only layoutViews differs.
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

                // For a 1080x200 parent this gives width min(355, 540) = 355 and, at density 3,
                // mark height min(40, 54) = 40.
                int sizeW = Math.min(parentGroupHeight * 16 / 9, parentGroupWidth / 2);
                int sizeH = Math.min(parentGroupHeight / 5, ADSuyiDisplayUtil.dp2px(18));
                int sizeFlagW = sizeH * 23 / 9;

                // The reference is a tenth of the height here, so a 200px parent gives 20px; this
                // is smaller than in the plain left-picture template, which leaves room for the
                // button.
                int refer = parentGroupHeight / 10;

                int titleSize = ADSuyiDisplayUtil.px2dp(refer);
                titleSize = Math.min(16, titleSize+6);

                int descSize = ADSuyiDisplayUtil.px2dp(refer);
                descSize = Math.min(14, descSize+5);

                // A width of zero means the parent is not laid out yet, so the listener stays;
                // otherwise it is removed so sizing runs only once.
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
                    // The title gets a top gap only when the button will show, capped at the
                    // smaller of 10dp and the reference.
                    int topMargin = 0;
                    if (!TextUtils.isEmpty(actionText)) {
                        topMargin = Math.min(ADSuyiDisplayUtil.dp2px(10), refer);
                    }
                    LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    titleParams.setMargins(0, topMargin, 0, 0);
                    titleView.setLayoutParams(titleParams);
                    titleView.setTextSize(titleSize);
                }

                if (descView != null) {
                    LinearLayout.LayoutParams descParams = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    descParams.setMargins(0, Math.min(ADSuyiDisplayUtil.dp2px(10), refer), 0, 0);
                    descView.setLayoutParams(descParams);
                    descView.setTextSize(descSize);
                    // Two lines at most, so the description cannot push the button out of the
                    // banner.
                    descView.setMaxLines(2);
                }

                if (actionButton != null) {

                    // The cast needs the button's parent to be a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) actionButton.getLayoutParams();
                    // Height is the smaller of 25dp and twice the description size in dp, and the
                    // width is 16:5 of that height. With descSize 13 this is min(25dp, 26dp) =
                    // 25dp, which is 75px at density 3, giving a width of 240px.
                    int minHeight = Math.min(ADSuyiDisplayUtil.dp2px(25), ADSuyiDisplayUtil.dp2px(descSize*2));
                    layoutParams.height = minHeight;
                    layoutParams.width = minHeight * 16 / 5;
                    actionButton.setLayoutParams(layoutParams);
                    actionButton.setTextSize(descSize);

                }

                return true;
            }
        });

        // Runs at once. With text, the button shows it; without text, the button is hidden and the
        // content is centred vertically, though the listener still sizes the hidden button.
        if (!TextUtils.isEmpty(actionText)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actionText);
        } else {
            contentContainer.setGravity(Gravity.CENTER_VERTICAL);
            actionButton.setVisibility(View.GONE);
        }
    }
}
