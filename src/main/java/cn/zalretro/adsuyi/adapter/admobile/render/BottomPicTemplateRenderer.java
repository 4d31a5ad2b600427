/*
 * Builds the template with the description on top, a 16:9 picture or video below it, and the title
 * under the picture. initViews inflates the layout and applies every configured margin, padding,
 * text style and icon position, chaining the views with RelativeLayout rules. bindData then puts
 * either the adapter's media view or a freshly loaded image into the picture container.
 */
package cn.zalretro.adsuyi.adapter.admobile.render;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.adapter.admobile.config.TemplateConfig;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class BottomPicTemplateRenderer extends BaseTemplateRenderer{

    public BottomPicTemplateRenderer(ViewGroup parentGroup, TemplateConfig config, NativeExpressAdapter adData) {
        super(parentGroup, config, adData);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void initViews() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the inflated view is not yet in parentGroup; the caller adds
        // it after taking it from getRootView.
        rootView = inflater.inflate(R.layout.adsuyi_admobile_native_template_style_bottom_pic_flow,parentGroup,false);
        // Picture width is the config width less the left and right container padding and picture
        // margins; for example 1080 − 30 − 30 − 0 − 0 = 1020.
        int width = config.getWidth();
        width = width - config.getContainerPadding().getLeft() - config.getContainerPadding().getRight();
        width = width - config.getPicMargin().getLeft() - config.getPicMargin().getRight();

        // Integer maths truncates: for a width of 1020, 1020 * 9 = 9180 and 9180 / 16 = 573, so
        // the picture is 1020 by 573.
        int picHeight = width * 9 / 16;

        adContainer = rootView.findViewById(R.id.adsuyi_admobile_rl_ad_container);
        adContainer.setPadding(config.getContainerPadding().getLeft(),config.getContainerPadding().getTop(),config.getContainerPadding().getRight(),config.getContainerPadding().getBottom());

        // getDefaultHeight is always 0, so the container background gets square corners in the
        // configured colour.
        GradientDrawable gd = createRoundedBackground(config.getDefaultHeight(),config.getBackgroundColor());

        adContainer.setBackground(gd);

        descView = rootView.findViewById(R.id.adsuyi_admobile_tv_desc);
        // Built from the inflated params through the plain ViewGroup.LayoutParams constructor, so
        // only width and height carry over; the layout's own rules and margins are replaced, which
        // is why the needed rules are added again here and for the title and close icon.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(descView.getLayoutParams());
        params.setMargins(config.getDescMargin().getLeft(),config.getDescMargin().getTop(),config.getDescMargin().getRight(),config.getDescMargin().getBottom());
        descView.setLayoutParams(params);
        descView.setTextSize(config.getDescStyle().getTextSize());
        descView.setTextColor(Color.parseColor(config.getDescStyle().getTextColor()));
        descView.setBackground(createRoundedBackground(config.getDescStyle().getCornerRadius(),config.getDescStyle().getBackgroundColor()));
        descView.setMaxLines(config.getDescStyle().getMaxLines());
        descView.setPadding(config.getDescPadding().getLeft(),config.getDescPadding().getTop(),config.getDescPadding().getRight(),config.getDescPadding().getBottom());

        picContainer = rootView.findViewById(R.id.adsuyi_admobile_fl_container);
        RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(width,picHeight);
        picParams.setMargins(config.getPicMargin().getLeft(),config.getPicMargin().getTop(),config.getPicMargin().getRight(),config.getPicMargin().getBottom());

        // Places the picture under the description; this and the title's BELOW rule fix the
        // top-to-bottom order.
        picParams.addRule(RelativeLayout.BELOW,descView.getId());

        picContainer.setLayoutParams(picParams);

        ImageView adTargetView = rootView.findViewById(R.id.adsuyi_admobile_iv_adTarget);
        // Size comes straight from the config, whose default Size is whatever that class starts
        // with; no rule below changes it.
        RelativeLayout.LayoutParams adTargetParams = new RelativeLayout.LayoutParams(config.getAdTargetSize().getWidth(), config.getAdTargetSize().getHeight());
        adTargetParams.setMargins(config.getAdTargetMargin().getLeft(), config.getAdTargetMargin().getTop(), config.getAdTargetMargin().getRight(), config.getAdTargetMargin().getBottom());
        // Aligns the ad-mark to a corner of the picture container: 0 top-left, 1 top-right, 2
        // bottom-left, 3 bottom-right; other values leave it at RelativeLayout's default top-left
        // of the parent.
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


        titleView = rootView.findViewById(R.id.adsuyi_admobile_tv_title);
        params =  new RelativeLayout.LayoutParams(titleView.getLayoutParams());
        params.setMargins(config.getTitleMargin().getLeft(),config.getTitleMargin().getTop(),config.getTitleMargin().getRight(),config.getTitleMargin().getBottom());
        // Puts the title under the picture container, so it follows whatever height the picture
        // gets.
        params.addRule(RelativeLayout.BELOW,picContainer.getId());
        titleView.setLayoutParams(params);
        titleView.setTextSize(config.getTitleStyle().getTextSize());
        titleView.setTextColor(Color.parseColor(config.getTitleStyle().getTextColor()));
        titleView.setBackground(createRoundedBackground(config.getTitleStyle().getCornerRadius(),config.getTitleStyle().getBackgroundColor()));
        titleView.setMaxLines(config.getTitleStyle().getMaxLines());
        titleView.setPadding(config.getTitlePadding().getLeft(),config.getTitlePadding().getTop(),config.getTitlePadding().getRight(),config.getTitlePadding().getBottom());



        closeView = rootView.findViewById(R.id.adsuyi_admobile_iv_close);
        params = new RelativeLayout.LayoutParams(closeView.getLayoutParams());
        params.setMargins(config.getCloseMargin().getLeft(),config.getCloseMargin().getTop(),config.getCloseMargin().getRight(),config.getCloseMargin().getBottom());

        // 0 and 1 align the close icon with the top of the description at the parent's left or
        // right; 2 and 3 align it with the bottom of the title at the left or right; other values
        // add no rule.
        switch (config.getClosePosition()){

            case 0:{

                params.addRule(RelativeLayout.ALIGN_TOP,descView.getId());
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            }
            case 1:{

                params.addRule(RelativeLayout.ALIGN_TOP,descView.getId());
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            }

            case 2:{
                params.addRule(RelativeLayout.ALIGN_BOTTOM,titleView.getId());
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;

            }

            case 3:{

                params.addRule(RelativeLayout.ALIGN_BOTTOM,titleView.getId());
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            }



        }

        closeView.setLayoutParams(params);


    }


    @Override
    public void bindData() {

        super.bindData();

        // For video the adapter builds its own media view for the container; otherwise a full-size
        // ImageView is created and loaded from the ad's image URL.
        if(adData.isVideo()){

            View mediaView = adData.createMediaView(picContainer);

            ADSuyiViewUtil.addAdViewToAdContainer(picContainer,mediaView);
        }else{

            // A new ImageView is made on each call, so calling bindData again adds another image
            // to the same container.
            ImageView adImage = new ImageView(picContainer.getContext());
            adImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            ADSuyiSdk.getInstance().getImageLoader().loadImage(context, adData.getAdImageUrl(), adImage,getImageLoaderCallback());
            picContainer.addView(adImage);
        }


    }
}
