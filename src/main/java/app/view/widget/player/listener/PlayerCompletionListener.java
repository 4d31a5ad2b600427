package app.view.widget.player.listener;

import android.media.MediaPlayer;

import com.dravevel.comic.mvvm.view.widget.player.MPVV;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the player's completion event to the registered play listener.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MPVV playerView;

    public PlayerCompletionListener(MPVV MPVV) {
        this.playerView = MPVV;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        MPVV.OnPlayListener playListener = this.playerView.playListener;
        // Nothing is reported if no listener is set.
        if (playListener != null) {
            Intrinsics.checkNotNull(playListener);
            // The end of a video goes to onError, which restarts it for a VIP user (the loop).
            playListener.onError();
        }
    }
}
