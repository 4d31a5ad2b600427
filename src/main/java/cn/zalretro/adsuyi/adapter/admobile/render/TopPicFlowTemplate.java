/*
 * Builds a native ad template view with a media area on top and the description and title stacked
 * below it, all sized and styled from a TemplateConfig. initViews inflates the layout and applies
 * padding, backgrounds, margins and RelativeLayout rules to the container, media frame, ad mark
 * icon, description, title and close button. bindData then fills the media frame with either the
 * adapter's video view or an ImageView loaded through the SDK image loader. bindData relies on
 * initViews having run first, since it uses picContainer, which initViews looks up in the inflated
 * rootView.
 */
package cn.zalretro.adsuyi.adapter.admobile.render;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;
import cn.zalretro.adsuyi.adapter.admobile.config.TemplateConfig;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

/*
 * FileName：TopPicFlowTemplate
 * Description：顶部图片、底部文字的模版
 */
public class TopPicFlowTemplate extends BaseTemplateRenderer {

    /**
     * Only forwards to the base class; no views exist until initViews inflates them.
     */
    public TopPicFlowTemplate(ViewGroup parentGroup, TemplateConfig config, NativeExpressAdapter adData) {
        super(parentGroup, config, adData);
    }

    /**
     * 返回真实模板的View
     *
     * @return View
     */
    @Override
    public View getRootView() {
        // Stays null until initViews has inflated the layout.
        return rootView;
    }

    /**
     * 初始化模版的View
     */
    @Override
    public void initViews() {
        // Passing parentGroup with attachToRoot false lets the inflater build layout params for
        // the root without adding it to the parent.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.adsuyi_admobile_native_template_style_top_pic_flow, parentGroup, false);

        // The media width is the template width minus the container's left and right padding and
        // the picture's left and right margins, e.g. 720 - 20 - 20 - 10 - 10 = 660 px.
        int templWidth = config.getWidth();
        // 媒体数据的实际宽度和高度
        int mediaViewLayoutWidth = templWidth - config.getContainerPadding().getLeft() - config.getContainerPadding().getRight()
                - config.getPicMargin().getLeft() - config.getPicMargin().getRight();
        // Keeps a 16:9 frame with truncating integer division, so a width of 660 gives 5940 / 16 =
        // 371 px.
        int mediaViewLayoutHeigt = mediaViewLayoutWidth * 9 / 16;

        adContainer = rootView.findViewById(R.id.adsuyi_admobile_rl_ad_container);
        // 设置容器的内边距
        adContainer.setPadding(config.getContainerPadding().getLeft(),
                config.getContainerPadding().getTop(),
                config.getContainerPadding().getRight(),
                config.getContainerPadding().getBottom());

        GradientDrawable containerBg = createRoundedBackground(config.getDefaultHeight(), config.getBackgroundColor());
        adContainer.setBackground(containerBg);

        // 媒体数据布局的背景
        picContainer = rootView.findViewById(R.id.adsuyi_admobile_fl_container);
        // The container and the media frame each get their own drawable built from the same
        // values, so they never share one GradientDrawable instance.
        GradientDrawable mediaBg = createRoundedBackground(config.getDefaultHeight(), config.getBackgroundColor());
        picContainer.setBackground(mediaBg);
        picContainer = rootView.findViewById(R.id.adsuyi_admobile_fl_container);
        // These params replace the size declared in the XML with the computed 16:9 pixel size, and
        // the picture margins are applied on top of it.
        RelativeLayout.LayoutParams mediaParams = new RelativeLayout.LayoutParams(mediaViewLayoutWidth,
                mediaViewLayoutHeigt);
        mediaParams.setMargins(config.getPicMargin().getLeft(),
                config.getPicMargin().getTop(),
                config.getPicMargin().getRight(),
                config.getPicMargin().getBottom());
        picContainer.setLayoutParams(mediaParams);

        // 处理广告小图标的位置
        ImageView adTargetIcon = rootView.findViewById(R.id.adsuyi_admobile_iv_adTarget);
        // A size value of -2 equals WRAP_CONTENT for layout params, so the icon then wraps its
        // drawable.
        RelativeLayout.LayoutParams adTargetParams = new RelativeLayout.LayoutParams(config.getAdTargetSize().getWidth(),
                config.getAdTargetSize().getHeight());
        adTargetParams.setMargins(config.getAdTargetMargin().getLeft(),
                config.getAdTargetMargin().getTop(),
                config.getAdTargetMargin().getRight(),
                config.getAdTargetMargin().getBottom());
        // Positions 0 to 3 align the icon to a corner of the media frame. Any other value adds no
        // alignment rule, so the icon sits at the RelativeLayout's top-left, offset only by its
        // margins.
        switch (config.getAdTargetPosition()) {
            case 0: // 左上
                // Aligning by picContainer.getId() works because the frame has an id; it was found
                // by that id.
                adTargetParams.addRule(RelativeLayout.ALIGN_TOP, picContainer.getId());
                adTargetParams.addRule(RelativeLayout.ALIGN_LEFT, picContainer.getId());
                break;
            case 1: // 右上
                adTargetParams.addRule(RelativeLayout.ALIGN_TOP, picContainer.getId());
                adTargetParams.addRule(RelativeLayout.ALIGN_RIGHT, picContainer.getId());
                break;
            case 2: // 左下
                adTargetParams.addRule(RelativeLayout.ALIGN_BOTTOM, picContainer.getId());
                adTargetParams.addRule(RelativeLayout.ALIGN_LEFT, picContainer.getId());
                break;
            case 3: // 右下
                adTargetParams.addRule(RelativeLayout.ALIGN_BOTTOM, picContainer.getId());
                adTargetParams.addRule(RelativeLayout.ALIGN_RIGHT, picContainer.getId());
                break;
        }
        adTargetIcon.setLayoutParams(adTargetParams);

        // 处理描述
        descView = rootView.findViewById(R.id.adsuyi_admobile_tv_desc);
        // Copying the inflated params keeps the width and height from the XML while the margins
        // and rules below are replaced.
        RelativeLayout.LayoutParams descViewParams = new RelativeLayout.LayoutParams(descView.getLayoutParams());
        descViewParams.setMargins(config.getDescMargin().getLeft(),
                config.getDescMargin().getTop(),
                config.getDescMargin().getRight(),
                config.getDescMargin().getBottom());
        // The description goes directly under the media frame. The title is placed after it, so
        // the visual order is media, description, title.
        descViewParams.addRule(RelativeLayout.BELOW, picContainer.getId());
        descView.setLayoutParams(descViewParams);
        descView.setTextSize(config.getDescStyle().getTextSize());
        // Color.parseColor throws IllegalArgumentException on a malformed color string, so a bad
        // config value makes initViews fail here.
        descView.setTextColor(Color.parseColor(config.getDescStyle().getTextColor()));
        descView.setBackground(createRoundedBackground(config.getDescStyle().getCornerRadius(),
                config.getDescStyle().getBackgroundColor()));
        descView.setMaxLines(config.getDescStyle().getMaxLines());
        descView.setPadding(config.getDescPadding().getLeft(),
                config.getDescPadding().getTop(),
                config.getDescPadding().getRight(),
                config.getDescPadding().getBottom());

        // 处理标题
        titleView = rootView.findViewById(R.id.adsuyi_admobile_tv_title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(titleView.getLayoutParams());
        titleParams.setMargins(config.getTitleMargin().getLeft(),
                config.getTitleMargin().getTop(),
                config.getTitleMargin().getRight(),
                config.getTitleMargin().getBottom());
        // The title is anchored to the description rather than the media, so a taller description
        // pushes the title down.
        titleParams.addRule(RelativeLayout.BELOW, descView.getId());
        titleView.setLayoutParams(titleParams);
        titleView.setTextSize(config.getTitleStyle().getTextSize());
        titleView.setTextColor(Color.parseColor(config.getTitleStyle().getTextColor()));
        titleView.setBackground(createRoundedBackground(config.getTitleStyle().getCornerRadius(),
                config.getTitleStyle().getBackgroundColor()));
        titleView.setMaxLines(config.getTitleStyle().getMaxLines());
        titleView.setPadding(config.getTitlePadding().getLeft(),
                config.getTitlePadding().getTop(),
                config.getTitlePadding().getRight(),
                config.getTitlePadding().getBottom());

        // 处理关闭按钮的位置
        closeView = rootView.findViewById(R.id.adsuyi_admobile_iv_close);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeView.getLayoutParams());
        closeParams.setMargins(config.getCloseMargin().getLeft(),
                config.getCloseMargin().getTop(),
                config.getCloseMargin().getRight(),
                config.getCloseMargin().getBottom());
        // Unlike the ad icon, the close button aligns horizontally to the parent's edge. Positions
        // 0 and 1 take the media frame's top, 2 and 3 take the title's bottom, and any other value
        // adds no rule.
        switch (config.getClosePosition()) {
            case 0: // 左上
                closeParams.addRule(RelativeLayout.ALIGN_TOP, picContainer.getId());
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 1: // 右上
                closeParams.addRule(RelativeLayout.ALIGN_TOP, picContainer.getId());
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case 2: // 左下
                closeParams.addRule(RelativeLayout.ALIGN_BOTTOM, titleView.getId());
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 3: // 右下
                closeParams.addRule(RelativeLayout.ALIGN_BOTTOM, titleView.getId());
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
        closeView.setLayoutParams(closeParams);
    }

    @Override
    public void bindData() {
        super.bindData();

        // A video ad gets the adapter's media view, which ADSuyiViewUtil places in the frame.
        // Otherwise an ImageView receives the image URL through the SDK's image loader, using the
        // base class's callback.
        if (adData.isVideo()) {
            View view = adData.createMediaView(picContainer);
            ADSuyiViewUtil.addAdViewToAdContainer(picContainer, view);
        } else {
            ImageView imageView = new ImageView(picContainer.getContext());
            // MATCH_PARENT in both directions makes the image fill the 16:9 frame.
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            ADSuyiSdk.getInstance().getImageLoader().loadImage(context,
                    adData.getAdImageUrl(),
                    imageView, getImageLoaderCallback());

            picContainer.addView(imageView);
        }
    }

}
