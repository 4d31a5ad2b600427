/*
 * Hosts the free-comics home fragment in immersive mode below the status bar, with a back image
 * that records the click and closes the screen. Users get ad work when their info is null, their
 * isvip is at most 1, or their isvip equals 9. For them it loads a tab native ad once during setup
 * and sends an "AdAtion" broadcast with type 1 on every resume.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.UserInfo;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseActivity;
import app.ad.store.AdStore;
import app.ui.binding2.ItemHeaderBinding2;
import app.comic.account.FreeAdListener;
import app.comic.home.HomeFreeFragment;
import app.ad.AdLoader;
import app.track.ClickTracker;

public final class FreeActivity extends BaseActivity {

    /**
     * Clicks are handled by the listener set in initData, so this override does nothing beyond the
     * null check.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public void initView2() {
        Activity activity = getActivity();
        FrameLayout frameLayout = ((ItemHeaderBinding2) getBinding()).fl;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.fl");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(frameLayout, "view");
        Intrinsics.checkNotNullParameter(activity, "context");
        // A zero identifier means the dimension was not found and selects the fallback padding
        // below.
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // push the content below the status bar; -1 when its height cannot be resolved
        frameLayout.setPadding(0, identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        HomeFreeFragment homeFreeFragment = new HomeFreeFragment();
        homeFreeFragment.immersive = true;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, homeFreeFragment);
        // commit schedules the fragment add on the main thread; it does not run it immediately.
        fragmentTransaction.commit();
        AdStore adStore = AdStore.instance;
        UserInfo userInfo = AdStore.userInfo;
        // Same condition as in onResume: isvip 0, 1 or 9 gets the ad, while isvip 2 does not. The
        // 3 is passed to AdLoader as given.
        if (userInfo == null || userInfo.getIsvip() <= 1 || userInfo.getIsvip() == 9) {
            AdLoader.loadTabNativeAd(getActivity(), 3, new FreeAdListener(this));
        }
    }

    @Override
    public ViewBinding createBinding() {
        ItemHeaderBinding2 binding = ItemHeaderBinding2.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "ActivityFreeBinding.inflate(layoutInflater)");
        return binding;
    }

    @Override
    public void initData() {
        ((ItemHeaderBinding2) getBinding()).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click is recorded before the activity finishes.
                ClickTracker.track(view);
                FreeActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AdStore adStore = AdStore.instance;
        UserInfo userInfo = AdStore.userInfo;
        if (userInfo == null || userInfo.getIsvip() <= 1 || userInfo.getIsvip() == 9) {
            // This is sent on every resume, not only the first, for the same users that get the ad
            // in initView2.
            sendBroadcast(new Intent("AdAtion").putExtra("type", 1));
        }
    }
}
