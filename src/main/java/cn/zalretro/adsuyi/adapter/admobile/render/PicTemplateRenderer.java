/*
 * Builds the template that is one 16:9 picture or video filling the container, with the ad-mark
 * and close icon pinned to its corners. initViews sizes the picture container from the config
 * width, sets the background and padding, and places both icons with RelativeLayout alignment
 * rules. bindData adds the adapter's media view for video ads or a loaded ImageView otherwise;
 * picImage stays null here, so the base class loads nothing itself.
 */
package cn.zalretro.adsuyi.adapter.admobile.render;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;
import cn.zalretro.adsuyi.adapter.admobile.config.TemplateConfig;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class PicTemplateRenderer extends BaseTemplateRenderer {

    public PicTemplateRenderer(ViewGroup parentGroup, TemplateConfig config, NativeExpressAdapter adData) {
        super(parentGroup, config, adData);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void initViews() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.adsuyi_admobile_native_template_style_pic_flow,parentGroup,false);
        // The picture fills the width left after container padding and picture margins; for
        // example 720 − 24 − 24 = 672, and 672 * 9 / 16 = 378.
        int width = config.getWidth();
        width = width - config.getContainerPadding().getLeft() - config.getContainerPadding().getRight();
        width = width - config.getPicMargin().getLeft() - config.getPicMargin().getRight();

        int picHeight = width * 9 / 16;

        adContainer = rootView.findViewById(R.id.adsuyi_admobile_rl_ad_container);
        // Padding goes on the container itself, which is why it was subtracted from the picture
        // width above.
        adContainer.setPadding(config.getContainerPadding().getLeft(),config.getContainerPadding().getTop(),config.getContainerPadding().getRight(),config.getContainerPadding().getBottom());

        GradientDrawable gd = createRoundedBackground(config.getDefaultHeight(),config.getBackgroundColor());

        adContainer.setBackground(gd);

        picContainer = rootView.findViewById(R.id.adsuyi_admobile_fl_container);
        RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(width,picHeight);
        // A new LayoutParams is built, so any rules the layout file gave the picture container are
        // not kept.
        picParams.setMargins(config.getPicMargin().getLeft(),config.getPicMargin().getTop(),config.getPicMargin().getRight(),config.getPicMargin().getBottom());

        picContainer.setLayoutParams(picParams);

        ImageView adTargetView = rootView.findViewById(R.id.adsuyi_admobile_iv_adTarget);
        RelativeLayout.LayoutParams adTargetParams = new RelativeLayout.LayoutParams(config.getAdTargetSize().getWidth(), config.getAdTargetSize().getHeight());
        adTargetParams.setMargins(config.getAdTargetMargin().getLeft(), config.getAdTargetMargin().getTop(), config.getAdTargetMargin().getRight(), config.getAdTargetMargin().getBottom());
        // 0 to 3 pin the ad-mark to the picture's top-left, top-right, bottom-left or
        // bottom-right; any other value adds no rule.
        switch (config.getAdTargetPosition()){

            case 0:{

                adTargetParams.addRule(RelativeLayout.ALIGN_TOP, picContainer.getId());
                adTargetParams.addRule(RelativeLayout.ALIGN_LEFT,picContainer.getId());
                break;
            }
            case 1:{

                adTargetParams.addRule(RelativeLayout.ALIGN_TOP, picContainer.getId());
                adTargetParams.addRule(RelativeLayout.ALIGN_RIGHT,picContainer.getId());
                break;
            }

            case 2:{

                adTargetParams.addRule(RelativeLayout.ALIGN_BOTTOM, picContainer.getId());
                adTargetParams.addRule(RelativeLayout.ALIGN_LEFT,picContainer.getId());
                break;

            }

            case 3:{

                adTargetParams.addRule(RelativeLayout.ALIGN_BOTTOM, picContainer.getId());
                adTargetParams.addRule(RelativeLayout.ALIGN_RIGHT,picContainer.getId());
                break;

            }
        }
        adTargetView.setLayoutParams(adTargetParams);

        closeView = rootView.findViewById(R.id.adsuyi_admobile_iv_close);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(closeView.getLayoutParams());
        // Only the left and top margins come from the config; right and bottom are fixed at 7dp
        // converted to pixels, so the configured right and bottom close margins have no effect
        // here.
        params.setMargins(config.getCloseMargin().getLeft(),config.getCloseMargin().getTop(),ADSuyiDisplayUtil.dp2px(7),ADSuyiDisplayUtil.dp2px(7));
        // Unlike the bottom-picture template, every case aligns to the picture container, so the
        // close icon always sits on a picture corner: 0 top-left, 1 top-right, 2 bottom-left, 3
        // bottom-right.
        switch (config.getClosePosition()){
            case 0:{

                params.addRule(RelativeLayout.ALIGN_TOP,picContainer.getId());
                params.addRule(RelativeLayout.ALIGN_LEFT,picContainer.getId());
                break;
            }
            case 1:{

                params.addRule(RelativeLayout.ALIGN_TOP,picContainer.getId());
                params.addRule(RelativeLayout.ALIGN_RIGHT,picContainer.getId());
                break;
            }

            case 2:{
                params.addRule(RelativeLayout.ALIGN_BOTTOM,picContainer.getId());
                params.addRule(RelativeLayout.ALIGN_LEFT,picContainer.getId());
                break;

            }

            case 3:{

                params.addRule(RelativeLayout.ALIGN_BOTTOM,picContainer.getId());
                params.addRule(RelativeLayout.ALIGN_RIGHT,picContainer.getId());
                break;
            }


        }

        closeView.setLayoutParams(params);


    }


    @Override
    public void bindData() {

        super.bindData();

        // Video ads get a media view built by the adapter for the container; other ads get an
        // ImageView that fills it.
        if(adData.isVideo()){

            View mediaView = adData.createMediaView(picContainer);

            ADSuyiViewUtil.addAdViewToAdContainer(picContainer,mediaView);
        }else{

            // A new ImageView is added on each call, so binding twice leaves two images in the
            // container.
            ImageView adImage = new ImageView(picContainer.getContext());
            adImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ADSuyiLogUtil.d("getADSuyiImageLoaderCallback " + getImageLoaderCallback());

            ADSuyiSdk.getInstance().getImageLoader().loadImage(context, adData.getAdImageUrl(), adImage,getImageLoaderCallback());
            picContainer.addView(adImage);
        }


    }
}
