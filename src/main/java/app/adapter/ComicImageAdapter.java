/*
 * Binds the rows of a chapter reader, where each content item is either a page image or an ad
 * slot. Image rows are sized to the screen width, keeping the page's aspect ratio, and loaded
 * through Glide into a BitmapImageTarget. Ad slots request a native ad when AdStore's config
 * enables both ads and this display flag. Each request uses the next of four ad positions in a
 * rotation kept in SharedPreferences. The ad listener and the badge click handler both receive
 * this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

import com.bumptech.glide.Glide;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.AdDisplay;
import com.dravevel.comic.mvvm.model.bean.AdGroup;
import com.dravevel.comic.mvvm.model.bean.ChapterDetails;

import app.ad.SuyiNativeAdListener;
import app.ad.StatsReporter;
import app.ad.store.AdStore;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.ItemComicImageBinding;

/**
 * 漫画图片内容-适配器
 */
public final class ComicImageAdapter extends BaseListAdapter<ItemComicImageBinding, ChapterDetails.Content> {

    public ADSuyiNativeAdInfo nativeAdInfo;
    public final Activity activity;

    public ComicImageAdapter(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void bindItem(@NonNull ItemComicImageBinding binding, @NonNull ChapterDetails.Content data, int position) {
        // Type 1 marks an ad slot; any other type is drawn as a page image.
        if (data.getType() == 1) {
            if (AdStore.appConfig.getAdStatus() == 1) {
                AdDisplay adDisplay = AdStore.appConfig.getAdDisplay();
                if (adDisplay.getAd945684964() == 1) {
                    // 广告内容
                    binding.iv.setVisibility(View.GONE);
                    binding.llAd.setVisibility(View.VISIBLE);

                    FrameLayout container = binding.lyAd;
                    ChapterEndNativeAdListener callBack = new ChapterEndNativeAdListener(this, binding);
                    StatsReporter.reportAdRequest("readFeedAd");

                    // 轮流使用多个广告位，序号保存在 SharedPreferences 中
                    int adIndex = activity.getSharedPreferences("readChapterEndFull", 0)
                            .getInt("readChapterEndFull", 0);
                    // Stored index 1–3 picks the matching position ID; 0 or any other value uses
                    // the default ID.
                    String adPosId;
                    if (adIndex == 1) {
                        adPosId = "YOUR_AD_POS_ID_1";
                    } else if (adIndex == 2) {
                        adPosId = "YOUR_AD_POS_ID_2";
                    } else if (adIndex == 3) {
                        adPosId = "YOUR_AD_POS_ID_3";
                    } else {
                        adPosId = "YOUR_AD_POS_ID_DEFAULT";
                    }

                    ADSuyiNativeAd ad = new ADSuyiNativeAd(activity);
                    AdGroup group = new AdGroup<>(null, null);
                    // Ad width is the screen width minus 20dp, for example 1080 − 20 × 3.0 = 1020
                    // pixels at density 3; height 0 is passed.
                    ad.setLocalExtraParams(new ADSuyiExtraParams.Builder()
                            .adSize(new ADSuyiAdSize(AdStore.screenWidth
                                    - (int) (20 * activity.getResources().getDisplayMetrics().density), 0))
                            .nativeAdPlayWithMute(false)
                            .build());
                    // The listener gets the row's callback and the container, so the loaded ad
                    // view ends up inside this row.
                    ad.setListener(new SuyiNativeAdListener(callBack, group, true, container));
                    ad.loadAd(adPosId);

                    // Advances the rotation 0→1→2→3→0: a stored 3 becomes 4, which is above 3, so
                    // 0 is saved. apply writes it in the background.
                    activity.getSharedPreferences("readChapterEndFull", 0)
                            .edit()
                            .putInt("readChapterEndFull", ++adIndex > 3 ? 0 : adIndex)
                            .apply();

                    binding.badge.setOnClickListener(new VipClickListener(this));
                    // Returning here keeps the ad container visible; the code below would hide it.
                    return;
                }
            }
            // Ads switched off: the slot shows neither image nor ad, so the row takes no visible
            // content.
            binding.iv.setVisibility(View.GONE);
            binding.llAd.setVisibility(View.GONE);

        } else {
            // 图片内容
            binding.iv.setVisibility(View.VISIBLE);
            binding.llAd.setVisibility(View.GONE);

            int width = AdStore.screenWidth;
            float height = data.getHeight();
            int w2 = data.getWidth();
            // 按屏幕宽度等比计算图片高度
            int h2 = (int) (1.0f * width / w2 * height);
            // The height is set before loading so the row reserves its final size before the
            // bitmap arrives.
            binding.iv.getLayoutParams().height = h2;

            // 根据图片链接地址加载图片
            String url = data.getUrl();
            // With no URL no load is started.
            if (url != null) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(url)
                        .centerCrop()
                        .into(new BitmapImageTarget(binding.iv));
            }
        }

    }

    @NonNull
    @Override
    public ItemComicImageBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_comic_image, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return ItemComicImageBinding.bind(view);
    }

    @NonNull
    @Override
    public ItemComicImageBinding bindViewBinding(@NonNull View view) {
        return ItemComicImageBinding.bind(view);
    }


}
