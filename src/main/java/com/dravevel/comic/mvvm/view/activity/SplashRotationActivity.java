/*
 * Shows a splash screen that, when AdStore holds a native ad of material type 2, loads the ad's
 * first image, registers the ad container for interaction and starts a six-second countdown; with
 * no cached ad it moves on at once. Leaving goes through goNext. If the age-version flag is on and
 * no age check is stored, goNext opens AgeActivity; otherwise navigateAfterSplash picks
 * MainActivity or SpecialEventActivity from AdStore.ua. The skip click cancels the countdown
 * before calling goNext, and onResume calls goNext when hasAd is set. The back key is swallowed,
 * and onDestroy clears the container and the cached ad.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.ItemHeaderBinding;
import app.comic.account.AppDownloadListener;
import app.comic.account.SplashAdInteractionListener;
import app.comic.account.SplashCountDownTimer;
import app.ad.ScaledBitmapTarget;
import app.ad.store.AdStore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.Bitmap;
import app.track.ClickTracker;
import app.ui.base.BaseActivity;
import app.util.ActivityStack;

/**
 * 启动页
 */
public final class SplashRotationActivity extends BaseActivity {

    public Handler handler = new Handler();
    /**
     * Copied from AdStore.appConfig.getAgeVersion() in initView2; when true, goNext needs
     * ageChecked before it will navigate.
     */
    public boolean ageVersionEnabled;
    /**
     * Read only in onResume; when true, returning to this activity drops the ad and moves on
     * through goNext.
     */
    public boolean hasAd;
    /**
     * Loaded from the "ageCheck" preference, defaulting to false, so a fresh install counts as not
     * yet checked.
     */
    public boolean ageChecked;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // 倒计时定时器
    public CountDownTimer countDownTimer;

    /**
     * Clearing AdStore.nativeAd means a later initView2 finds no ad and goes straight to goNext
     * instead of showing this ad again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ItemHeaderBinding) getBinding()).frameLayout.removeAllViews();
        AdStore.nativeAd = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // 拦截返回键
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            // Only the first press (repeat count 0) is consumed; held-key repeats fall through to
            // the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPage();
        // When hasAd is true, the ad container is emptied and the group hidden before
        // moving on.
        if (hasAd) {
            ((ItemHeaderBinding) getBinding()).frameLayout.removeAllViews();
            Group group = ((ItemHeaderBinding) getBinding()).group;
            Intrinsics.checkNotNullExpressionValue(group, "binding.group");
            group.setVisibility(View.GONE);
            // Navigation runs only after the container is emptied and the ad group is hidden, so
            // the ad is not left on screen during the transition.
            goNext();
        }
    }

    /**
     * Runs before initData. It reads the stored age flags, stores the saved age in AdStore.age
     * (default 0), goes fullscreen, and then either leaves immediately or sets up the ad and its
     * timer.
     */
    @Override
    public void initView2() {
        Context context = getActivity();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("ageCheck", "title");
        ageChecked = context.getSharedPreferences("ageCheck", 0).getBoolean("ageCheck", false);
        AdStore adStore = AdStore.INSTANCE;
        Context context2 = getActivity();
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter("age", "title");
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter("age", "title");
        AdStore.age = context2.getSharedPreferences("age", 0).getInt("age", 0);
        ageVersionEnabled = AdStore.appConfig.getAgeVersion();
        Window window = getWindow();
        // 1024 is the window's fullscreen flag, which hides the status bar behind the splash.
        window.addFlags(1024);
        // goNext finishes the activity but does not return from this method; execution continues,
        // and the next check fails on the same null ad, so no ad setup runs.
        if (AdStore.nativeAd == null) {
            goNext();
            refreshPage();
        }
        KsNativeAd ads = AdStore.nativeAd;
        // Only material type 2 gets image, interaction and timer setup; any other type leaves the
        // ad view empty and starts no countdown.
        if (ads != null && ads.getMaterialType() == 2) {
            List<KsImage> list = ads.getImageList();
            KsImage image;
            // Only the first image is used; a null image list gives a null image and therefore a
            // null URL to load.
            if (list != null) {
                image = list.get(0);
            } else {
                image = null;
            }
            Activity activity = getActivity();
            String imageUrl = image != null ? image.getImageUrl() : null;
            ImageView view = ((ItemHeaderBinding) getBinding()).imageView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.ivAd");
            RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap();
            builder.load(imageUrl);
            // Glide decodes to a Bitmap, center-crops it and hands it to ScaledBitmapTarget, which
            // receives both the target view and the activity.
            builder.centerCrop().into(new ScaledBitmapTarget(view, activity));
            List<View> list2 = new ArrayList<>();
            ImageView it = ((ItemHeaderBinding) getBinding()).imageView;
            Intrinsics.checkNotNullExpressionValue(it, "binding.ivAd");
            list2.add(it);
            // The frame layout is registered as the ad container, and only the ad image is in the
            // clickable list; SplashAdInteractionListener gets this activity for its callbacks.
            ads.registerViewForInteraction(getActivity(), ((ItemHeaderBinding) getBinding()).frameLayout, list2, new SplashAdInteractionListener(this));
            // A download listener is attached only when the interaction type is 1.
            if (ads.getInteractionType() == 1) {
                ads.setDownloadListener(new AppDownloadListener(this));
            }
            // Runs for 6000 ms with a 1000 ms tick interval, so about six ticks. It is stored in
            // the field so the skip handler can cancel it.
            CountDownTimer countDownTimer3 = new SplashCountDownTimer(this, 6000L, 1000L).start();
            this.countDownTimer = countDownTimer3;
        }
    }

    /**
     * If MainActivity is not in the stack, it is started. Otherwise AdStore.ua decides: "1" starts
     * MainActivity again, "2" opens SpecialEventActivity, and any other value opens nothing. The
     * splash finishes in every case.
     */
    public final void navigateAfterSplash() {
        if (!ActivityStack.hasActivity(MainActivity.class)) {
            ActivityStack.startActivity(MainActivity.class);
        } else {
            AdStore adStore = AdStore.INSTANCE;
            String ua = AdStore.ua;
            // 49 and 50 are the hash codes of "1" and "2" (their character codes); each equals
            // check then rules out another string sharing the hash.
            switch (ua.hashCode()) {
                case 49:
                    if (ua.equals("1")) {
                        ActivityStack.startActivity(MainActivity.class);
                        break;
                    }
                    break;
                case 50:
                    if (ua.equals("2")) {
                        // ua is cleared before launching, so a later pass through this method does
                        // not reopen the special event screen.
                        adStore.setUa("");
                        Bundle bundle = new Bundle();
                        bundle.putString("shortcut", "2");
                        ActivityStack.startActivityWithExtras(SpecialEventActivity.class, bundle);
                        break;
                    }
                    break;
            }
        }
        finish();
    }

    /**
     * Inflates activity_splash and looks up each required view in turn, setting id just before
     * each lookup. If iv_skip is missing, for example, id already holds iv_skip, and the exception
     * names that view.
     */
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(com.dravevel.comic.R.layout.activity_splash, null, false);
        int id = com.dravevel.comic.R.id.fl;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(com.dravevel.comic.R.id.fl);
        if (frameLayout != null) {
            id = com.dravevel.comic.R.id.group;
            Group group = (Group) view.findViewById(com.dravevel.comic.R.id.group);
            if (group != null) {
                // This id comes from the imported com.kwad.sdk R class, and tv_time below comes
                // from com.fenneLin.R; the other ids come from the app's own R.
                id = R.id.icon;
                ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                if (imageView != null) {
                    id = com.dravevel.comic.R.id.iv_ad;
                    ImageView imageView2 = (ImageView) view.findViewById(com.dravevel.comic.R.id.iv_ad);
                    if (imageView2 != null) {
                        id = com.dravevel.comic.R.id.iv_skip;
                        ImageView imageView3 = (ImageView) view.findViewById(com.dravevel.comic.R.id.iv_skip);
                        if (imageView3 != null) {
                            id = com.dravevel.comic.R.id.ll_skip;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(com.dravevel.comic.R.id.ll_skip);
                            if (linearLayout != null) {
                                id = com.dravevel.comic.R.id.tv_skip;
                                TextView textView = (TextView) view.findViewById(com.dravevel.comic.R.id.tv_skip);
                                if (textView != null) {
                                    id = com.fenneLin.R.id.tv_time;
                                    TextView textView2 = (TextView) view.findViewById(com.fenneLin.R.id.tv_time);
                                    if (textView2 != null) {
                                        ItemHeaderBinding itemHeaderBinding = new ItemHeaderBinding((ConstraintLayout) view, frameLayout, group, imageView, imageView2, imageView3, linearLayout, textView, textView2);
                                        Intrinsics.checkNotNullExpressionValue(itemHeaderBinding, "ActivitySplashBinding.inflate(layoutInflater)");
                                        return itemHeaderBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form, which is appended to the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View it) {
    }

    /**
     * Decision table: age-version off goes straight to navigateAfterSplash; age-version on with
     * ageChecked true does the same; age-version on with ageChecked false opens AgeActivity and
     * finishes.
     */
    public final void goNext() {
        if (ageVersionEnabled) {
            if (ageChecked) {
                navigateAfterSplash();
            } else {
                ActivityStack.startActivity(AgeActivity.class);
                finish();
            }
        } else {
            navigateAfterSplash();
        }
    }

    @Override
    public void initData() {
        ((ItemHeaderBinding) getBinding()).titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The countdown field is null when no type-2 ad was set up, hence the check before
                // cancel; cancelling happens before goNext so the timer does not keep running once
                // the user has moved on.
                ClickTracker.track(it);
                CountDownTimer countDownTimer = SplashRotationActivity.this.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                SplashRotationActivity.this.goNext();
            }
        });
    }
}
