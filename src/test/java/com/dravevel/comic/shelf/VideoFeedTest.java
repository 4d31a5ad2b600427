package com.dravevel.comic.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ad.store.AdStore;
import app.comic.home.YouLiaoFragment;
import app.ui.binding2.SpringRecyclerBinding;

public class VideoFeedTest extends ShelfTestBase {
    static YouLiaoFragment open() {
        return show(new YouLiaoFragment());
    }

    @Test
    public void playsForAVipUser() {
        String device = "shelf-vip-" + System.nanoTime();
        tourist(device);
        // VIP is granted on the server after the first login. The second login with the same
        // device loads user info that carries it.
        server.setVip(AdStore.token, 30);
        tourist(device);
        YouLiaoFragment page = open();
        await(() -> page.adapter.getItemCount() > 0);
        SpringRecyclerBinding feed = (SpringRecyclerBinding) page.getBinding();
        // An exact 1080 x 1920 layout so the feed binds its rows.
        feed.recyclerView.measure(1080 | 0x40000000, 1920 | 0x40000000);
        feed.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, feed.imageView.getVisibility());
        String url = page.adapter.data.get(0);
        // Registers a 5000 ms clip with no preparation delay, so Robolectric's media player can
        // prepare this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // No real surface exists under Robolectric, so the listener is called by hand to start
        // playback.
        page.player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        await(() -> page.player.mediaPlayer.isPlaying());
    }

    @Test
    public void isRefusedToOthers() {
        tourist();
        YouLiaoFragment page = open();
        // The refused request changes no state that could be awaited.
        settle();
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, ((SpringRecyclerBinding) page.getBinding()).imageView.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
