/*
 * Picture-only banner template: it finds only the picture, content container, ad-mark and close
 * images and leaves the title, description and button null, which bindData skips. The whole root
 * is clickable.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.adapter.admobile.R;

/**
 * 图片
 */
public class BannerPicTemplate extends BannerTemplate {

    public BannerPicTemplate(ViewGroup parentGroup) {
        super(parentGroup);
    }

    @Override
    public void findViews() {
        rootView = (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adsuyi_admobile_banner_template_style_pic, parentGroup, false);
        picImage = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_pic);
        contentContainer = rootView.findViewById(R.id.adsuyi_admobile_banner_content_container);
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

    }
}
