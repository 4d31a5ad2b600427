/*
 * Builds the template whose picture sits on the right of the title and description, mirroring the
 * left-picture renderer. initViews sets the container background and padding, sizes the picture to
 * 35 percent of the inner width at 16:9 aligned to the parent's right, and applies the text sizes.
 * The base bindData fills the texts, loads the picture into picImage and registers the close icon.
 */
package cn.zalretro.adsuyi.adapter.admobile.render;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;
import cn.zalretro.adsuyi.adapter.admobile.config.TemplateConfig;

public class RightPicTemplateRenderer extends BaseTemplateRenderer{

    public RightPicTemplateRenderer(ViewGroup parentGroup, TemplateConfig config, NativeExpressAdapter adData) {
        super(parentGroup, config, adData);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void initViews() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.adsuyi_admobile_native_template_style_right_pic_flow,parentGroup,false);

        adContainer = rootView.findViewById(R.id.adsuyi_admobile_rl_ad_container);
        GradientDrawable gd = createRoundedBackground(config.getDefaultHeight(),config.getBackgroundColor());

        adContainer.setBackground(gd);
        innerContainer = rootView.findViewById(R.id.adsuyi_admobile_rl_inner_ad_container);
        innerContainer.setPadding(config.getContainerPadding().getLeft(),config.getContainerPadding().getTop(),config.getContainerPadding().getRight(),config.getContainerPadding().getBottom());

        int width = config.getWidth();
        width = width - config.getContainerPadding().getLeft() - config.getContainerPadding().getRight();
        width = width - config.getPicMargin().getLeft() - config.getPicMargin().getRight();
        // Worked example: width 800 less padding 16 and 16 gives 768, times 0.35 is 268 after the
        // int cast, and 268 * 9 / 16 gives a height of 150.
        width = (int)(width * 0.35);

        int picHeight = width * 9 / 16;

        picImage = rootView.findViewById(R.id.adsuyi_admobile_iv_image);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,picHeight);
        // The parent-right rule is the only difference from the left-picture layout code; picture
        // margins are subtracted from the width but not applied as margins.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        picImage.setLayoutParams(params);

        // Only the text sizes come from the config; other text styling is left as inflated.
        titleView = rootView.findViewById(R.id.adsuyi_admobile_tv_title);
        titleView.setTextSize(config.getTitleStyle().getTextSize());

        descView = rootView.findViewById(R.id.adsuyi_admobile_tv_desc);
        descView.setTextSize(config.getDescStyle().getTextSize());

        // Kept for the base bindData, which registers it with the adapter; its position comes from
        // the layout file.
        closeView = rootView.findViewById(R.id.adsuyi_admobile_iv_close);



    }
}
