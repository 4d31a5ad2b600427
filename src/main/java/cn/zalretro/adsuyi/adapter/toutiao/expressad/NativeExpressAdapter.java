/*
 * Turns a batch of SDK template ads into native ad infos for an ADSuyiNativeAdListener. Each
 * non-null ad is wrapped in an ExpressNativeAd whose render callbacks call onSubAdFinished. That
 * method counts results and moves rendered wrappers from pendingAds to loadedAds. Once count
 * reaches total, it posts a single onAdReceive with the rendered list on the main thread and
 * releases the wrappers that did not render. count, total and both lists are shared between the
 * load callback and these render callbacks; release frees both lists and drops pending posts.
 */
package cn.zalretro.adsuyi.adapter.toutiao.expressad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.adapter.ExpressNativeAd;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板渲染广告
 * 广告适配器
 */

public class NativeExpressAdapter extends AdapterBase<ADSuyiNativeAdListener> implements TTAdNative.NativeExpressAdListener {

    /**
     * Host native ad whose activity is used to build each wrapper.
     */
    public ADSuyiNativeAd ad;
    public String posId;

    /**
     * Wrappers not yet rendered successfully. Failed ones stay here and are released when the
     * batch completes.
     */
    public List<ADSuyiNativeAdInfo> pendingAds;
    /**
     * Wrappers that rendered; only these are reported through onAdReceive.
     */
    public List<ADSuyiNativeAdInfo> loadedAds;
    public int expressWidth;
    public int expressHeight;

    /**
     * Render results received so far, successes and failures alike, compared against total.
     */
    public int count;
    public int total;

    public Handler handler;
    public NativeExpressAdapter(String posId, int width, int height, ADSuyiNativeAd ad, String platformPosId, ADSuyiNativeAdListener adListener) {
        super(platformPosId, adListener);
        this.ad = ad;
        this.posId = posId;
        this.expressWidth = width;
        this.expressHeight = height;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onError(final int i, final String s) {
        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(i, s);
                }
            });
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list != null && !list.isEmpty()){
            // A non-empty list is dropped without any report when there is no listener or the host
            // ad counts as released.
            if (getAdListener() == null || ADSuyiAdUtil.isReleased(ad)){
                return;
            }

            pendingAds = new ArrayList<>();
            loadedAds = new ArrayList<>();
            // total starts at the list size; null entries are skipped and taken off total so the
            // batch can still be reported.
            total = list.size();

            for (int i = 0; i < list.size(); i++){
                final TTNativeExpressAd ttNativeExpressAd = list.get(i);
                if (ttNativeExpressAd == null){
                    total--;
                    continue;
                }

                // Anonymous subclass that routes both render outcomes to onSubAdFinished, passing
                // this adapter and the wrapper itself.
                ExpressNativeAd expressAd = new ExpressNativeAd(posId, expressWidth, expressHeight, ad.getActivity(), getPlatformPosId()){
                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        //渲染成功
                        onSubAdFinished(NativeExpressAdapter.this, true, this);
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        //渲染失败
                        onSubAdFinished(NativeExpressAdapter.this, false, this);
                    }
                };
                // The wrapper is listed in pendingAds before bindAd, so any render result it
                // triggers can move it to loadedAds.
                pendingAds.add(expressAd);

                expressAd.setAdListener(getAdListener());
                expressAd.bindAd(ttNativeExpressAd);
            }
            return;
        }

        // Reached for a null or empty list.
        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                }
            });
        }
    }


    /**
     * Example: a list of three with one null entry gives total 2. After one success and one
     * failure, count is 2, so one onAdReceive is posted with a single ad and the failed wrapper is
     * released. A success is counted but not moved if the wrapper reports itself released or
     * release has nulled the lists.
     */
    public static void onSubAdFinished(final NativeExpressAdapter adapter, boolean isSuc, ExpressNativeAd expressNativeAd) {
        adapter.count++;
        if (isSuc && !expressNativeAd.isReleased() && adapter.loadedAds != null && adapter.pendingAds != null){
            adapter.pendingAds.remove(expressNativeAd);
            adapter.loadedAds.add(expressNativeAd);
        }
        if (adapter.count >= adapter.total){
            if (adapter.handler != null){
                adapter.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter.getAdListener() != null){
                            //渲染成功才添加广告数据
                            if (adapter.loadedAds != null && adapter.loadedAds.size() > 0){
                                adapter.getAdListener().onAdReceive(adapter.loadedAds);
                            }
                        }

                        //释放未渲染成功的广告
                        ADSuyiAdUtil.releaseList(adapter.pendingAds);
                        // Nulled so that a later release does not process the already released
                        // wrappers again.
                        adapter.pendingAds = null;
                    }
                });
            }
        }
    }

    @Override
    public void release() {
        super.release();
        ad = null;
        ADSuyiAdUtil.releaseList(loadedAds);
        loadedAds = null;
        ADSuyiAdUtil.releaseList(pendingAds);
        pendingAds = null;
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
