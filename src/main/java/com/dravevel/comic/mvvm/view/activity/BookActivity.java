/*
 * Hosts the book store full screen. initView2 pads the top for the status bar and places a
 * BookStoreFragment with its top bar hidden into R.id.frameLayout. Unless the user's VIP level
 * suppresses ads, it then reports an ad request and asks the shared KsLoadManager kept in AdLoader
 * for a native ad. That ad's callbacks go to BookNativeAdListener. An adBook counter in
 * SharedPreferences is read before the load and written back after it. initData makes the
 * binding's image close the screen.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import app.ui.binding2.FrameImageBinding;
import app.comic.account.BookNativeAdListener;
import app.comic.home.BookStoreFragment;
import app.ad.AdLoader;
import app.ad.StatsReporter;
import app.ad.store.AdStore;
import app.core.util.text.MessageUtils;
import app.track.ClickTracker;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 书城
 */
public final class BookActivity extends BaseActivity {

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView2() {
        Activity context = getActivity();
        FrameLayout frameLayout = ((FrameImageBinding) getBinding()).frame;
        int resourceId = MessageUtils.getIdentifierId(frameLayout, "binding.fl", context, "context", frameLayout, "view", context, "context", "status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : -1;
        frameLayout.setPadding(0, statusBarHeight, 0, 0);


        BookStoreFragment bookStoreFragment = new BookStoreFragment();
        bookStoreFragment.hideTopBar = true;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.replace(R.id.frameLayout, bookStoreFragment);
        // commit schedules the transaction, so the fragment is attached after initView2 returns,
        // not on this line.
        beginTransaction.commit();

        {
            // 会员等级大于1且不为9时不展示广告
            if (AdStore.userInfo != null && (AdStore.userInfo.getIsvip() > 1 && AdStore.userInfo.getIsvip() != 9)) {
                // Example: isvip 3 returns here with no ad. isvip 0, 1 or 9, or no userInfo at
                // all, goes on to request one.
                return;
            }
            Activity activity = getActivity();
            BookNativeAdListener bookNativeAdListener = new BookNativeAdListener(this);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bookNativeAdListener, "adListener");


            {

                String userEvent = "bookStoreInstertitialAd";
                StatsReporter.reportAdRequest(userEvent);
            }

            // 读取广告计数，大于1时归零后写回
            String title = "adBook";
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            // Mode 0 is Context.MODE_PRIVATE. adBook names both the file and the key, and a
            // missing key reads as 0.
            SharedPreferences sharedPreference = activity.getSharedPreferences(title, 0);

            int currentValue = sharedPreference.getInt(title, 0);


            KsScene KSScene = MessageUtils.createScene(7411000633L);
            {
                // 创建加载管理实例
                if (AdLoader.loadManager == null) {
                    // The manager is created once and shared through the static
                    // AdLoader.loadManager; if the SDK gives back null, no ad is requested.
                    AdLoader.loadManager = KsAdSDK.getLoadManager();
                }

                KsLoadManager ksLoadManager = AdLoader.loadManager;
                if (ksLoadManager != null) {
                    ksLoadManager.loadNativeAd(KSScene, bookNativeAdListener);
                }
            }


            // A stored value above 1 is reset to 0, and any other value is written back as read: 2
            // becomes 0, 1 stays 1.
            int currentTimes = currentValue;
            if (currentTimes > 1) {
                currentTimes = 0;
            }

            MessageUtils.savePreferenceInt(activity, "context", "adBook", "title", title, 0, title, currentTimes);
        }


    }

    /**
     * Requires fl, frameLayout and imageView under a LinearLayout root. The first missing one is
     * named in the exception, since id tracks the current lookup.
     */
    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(/*@ActivityBookBinding*/R.layout.activity_book, null, false);
        int id = R.id.fl;
        FrameLayout fl = root.findViewById(id);
        if (fl != null) {
            id = R.id.frameLayout;
            FrameLayout frameLayout = root.findViewById(id);
            if (frameLayout != null) {
                id = R.id.imageView;
                ImageView imageView = root.findViewById(id);
                if (imageView != null) {
                    FrameImageBinding binding = new FrameImageBinding((LinearLayout) root, fl, frameLayout, imageView);
                    Intrinsics.checkNotNullExpressionValue(binding, "ActivityBookBinding.inflate(layoutInflater)");
                    return binding;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void initData() {
        ((FrameImageBinding) getBinding()).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.trackClick(view);
                BookActivity.this.finish();
            }
        });
    }
}
