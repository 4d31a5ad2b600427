package com.dravevel.comic.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.dravevel.comic.mvvm.model.bean.AdGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ad.RewardVodAdLoader;
import app.util.PrefsUtil;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

/** An unlock reward video: the caller gets the ad, shows it, and hears it play through and close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoTest {
    @Test
    public void rewardVideoHandsRewardToCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // The group's own callback, set on receipt and before showing, so it hears the close too.
        AdGroup.Callback closed = new AdGroup.Callback() {
            @Override
            public void onClose() {
                events.add("group closed");
            }
        };
        // A plain Application and no ServerTestBase, so the ad flow runs without the app's own
        // setup.
        RewardVodAdLoader.instance.loadRewardAd(activity, 1, new RewardVodAdLoader.RewardVodAdCallback<ADSuyiRewardVodAdInfo>() {
            public void onAdReceive(AdGroup<ADSuyiRewardVodAdInfo> group) {
                events.add("receive");
                group.setListener(closed);
                ADSuyiAdUtil.showRewardVodAdConvenient(activity, group.getAdObject());
            }
            public void onAdExpose() { events.add("expose"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onAdClose() { events.add("close"); }
            // Clicks and render failures are not recorded, so they stay out of the expected order.
            public void onAdClick() { }
            public void onAdFailed(String reason) { events.add("failed"); }
            public void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error) { }
        });
        // A single idle carries the whole sequence of load, show, play and close.
        shadowOf(Looper.getMainLooper()).idle();

        // Order matters: the caller hears the close before the group's callback does.
        assertEquals(Arrays.asList("receive", "expose", "complete", "close", "group closed"), events);
        // One played-through reward leaves the unlock count in preferences at 1.
        assertEquals(1, PrefsUtil.getInt3(activity, "adReadUnlock"));
    }
}
