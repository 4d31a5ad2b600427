package com.dravevel.comic.adsuyi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.adapter.ksad.loader.RewardVodAdLoader;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

/**
 * The README's example: the host's part of the aggregator, done by hand. One adapter loader (ksad's reward video)
 * is driven through the network stand-in, and the adapter hands the network's callbacks on to the aggregator's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExampleTest {
    @Test
    public void ksadRewardVideoAdapterHandsTheNetworkCallbacksOn() {
        List<String> events = new ArrayList<>();
        // A one-slot array, because the anonymous listener can only capture effectively final
        // locals but must hand the received ad back out.
        ADSuyiAdInfo[] received = new ADSuyiAdInfo[1];
        ADSuyiRewardVodAdListener listener = new ADSuyiRewardVodAdListener() {
            @Override public void onAdReceive(ADSuyiAdInfo info) { events.add("receive"); received[0] = info; }
            @Override public void onAdExpose(ADSuyiAdInfo info) { events.add("expose"); }
            @Override public void onAdClick(ADSuyiAdInfo info) { events.add("click"); }
            @Override public void onAdClose(ADSuyiAdInfo info) { events.add("close"); }
            @Override public void onAdFailed(ADSuyiError error) { events.add("failed"); }
            @Override public void onReward(ADSuyiRewardVodAdInfo info) { events.add("reward"); }
            @Override public void onVideoCache(ADSuyiRewardVodAdInfo info) { events.add("cache"); }
            @Override public void onVideoComplete(ADSuyiRewardVodAdInfo info) { events.add("complete"); }
            @Override public void onVideoError(ADSuyiRewardVodAdInfo info, ADSuyiError error) { events.add("error"); }
        };
        // The show call needs a live activity to present the video in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The loader acts as the network's load listener. Passing it to loadRewardVideoAd below is
        // what routes the network callbacks into the aggregator listener.
        RewardVodAdLoader loader = new RewardVodAdLoader("7001", listener, false, true);
        KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(7001L).build(), loader);
        // Load callbacks arrive on the main looper. Without idling, received[0] is still null when
        // it is cast and shown.
        shadowOf(Looper.getMainLooper()).idle();
        ADSuyiAdUtil.showRewardVodAdConvenient(activity, (ADSuyiRewardVodAdInfo) received[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Released only after the whole show has run, so no callback is cut off.
        loader.release();

        // Order matters: receive and cache come from the load, and the other four from the show. A
        // click, failure or video error would break the match.
        assertEquals(Arrays.asList("receive", "cache", "expose", "reward", "complete", "close"), events);
    }
}
