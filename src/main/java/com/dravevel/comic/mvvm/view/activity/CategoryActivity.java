/*
 * Shows the category list full screen. initView2 pads the top container by the status bar height
 * and places a CategoryFragment with its status bar hidden into R.id.frameLayout. For users whose
 * VIP level allows ads, it also asks AdLoader.loadTabNativeAd for a native ad reported to a
 * CategoryNativeAdListener. Both initView2 and initData cast getBinding() to the ListItemBinding
 * that createBinding builds, and initData makes the back image finish the activity.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;

import app.ui.binding2.ListItemBinding;
import app.comic.account.CategoryNativeAdListener;
import app.comic.home.CategoryFragment;
import app.ad.AdLoader;
import app.ad.store.AdStore;
import app.core.util.text.MessageUtils;
import app.track.ClickTracker;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 分类
 */
public final class CategoryActivity extends BaseActivity {

    /**
     * Left empty because the only click, on the back image, has its own listener set in initData.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView2() {
        Activity context = getActivity();
        FrameLayout frameLayout = ((ListItemBinding) getBinding()).frameLayout;
        int resourceId = MessageUtils.getIdentifierId(frameLayout, "binding.fl", context, "context", frameLayout, "view", context, "context", "status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : -1;
        frameLayout.setPadding(0, statusBarHeight, 0, 0);


        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.hideStatusBar = true;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, categoryFragment);
        transaction.commit();

        {
            // 会员等级大于1且不为9时不展示广告
            if (AdStore.userInfo != null && (AdStore.userInfo.getIsvip() > 1 && AdStore.userInfo.getIsvip() != 9)) {
                // Example: isvip 2 stops here with no ad, while isvip 1 or 9, or a missing
                // userInfo, loads one.
                return;
            }
            AdLoader.loadTabNativeAd(this.getActivity(), 2, new CategoryNativeAdListener(this));
        }


    }

    /**
     * Checks fl, frameLayout and imageView in that order under a LinearLayout root. When one is
     * missing, id still holds its id, so the exception names it.
     */
    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(/*@ActivityCategoryBinding*/R.layout.activity_category, null, false);
        int id = R.id.fl;
        FrameLayout fl = root.findViewById(id);
        if (fl != null) {
            id = R.id.frameLayout;
            FrameLayout frameLayout = root.findViewById(id);
            if (frameLayout != null) {
                id = R.id.imageView;
                ImageView imageView = root.findViewById(id);
                if (imageView != null) {
                    ListItemBinding binding = new ListItemBinding((LinearLayout) root, fl, frameLayout, imageView);
                    Intrinsics.checkNotNullExpressionValue(binding, "ActivityCategoryBinding.inflate(layoutInflater)");
                    return binding;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void initData() {
        ((ListItemBinding) getBinding()).imageView.setOnClickListener(new View.OnClickListener() {
            // Records the click with ClickTracker, then closes the screen.
            @Override
            public final void onClick(View view) {
                ClickTracker.trackClick(view);
                CategoryActivity.this.finish();
            }
        });

    }
}
