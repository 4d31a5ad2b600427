package app.view.widget.player.listener;

import android.media.MediaPlayer;

import com.dravevel.comic.mvvm.view.widget.player.MPVV;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the player's prepared event to the registered play listener.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MPVV playerView;

    public PlayerPreparedListener(MPVV MPVV) {
        this.playerView = MPVV;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        MPVV.OnPlayListener playListener = this.playerView.playListener;
        // Nothing is reported if no listener is set.
        if (playListener != null) {
            Intrinsics.checkNotNull(playListener);
            // A ready video is handed to onCompletion, the handler that starts the player (onPrepared
            // already ran when preparing began).
            playListener.onCompletion();
        }
    }
}
