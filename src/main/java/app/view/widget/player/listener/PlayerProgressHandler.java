/*
 * Polls a MPVV's media player and reports the playback position, in milliseconds, to its progress
 * listener, queuing the next poll every 200 ms. Polling ends only when mediaPlayer becomes null,
 * and a first message has to be sent for it to begin.
 */
package app.view.widget.player.listener;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.dravevel.comic.mvvm.view.widget.player.MPVV;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerProgressHandler extends Handler {
    public final MPVV playerView;

    public PlayerProgressHandler(MPVV MPVV) {
        this.playerView = MPVV;
    }

    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        // Report the playback position and poll again every 200 ms while a player exists
        if (this.playerView.mediaPlayer != null) {
            MediaPlayer player = this.playerView.mediaPlayer;
            Intrinsics.checkNotNull(player);
            // While paused, no position is reported but the loop keeps running, so reports resume
            // as soon as playback does.
            if (player.isPlaying()) {
                MediaPlayer activePlayer = this.playerView.mediaPlayer;
                Intrinsics.checkNotNull(activePlayer);
                int currentTime = activePlayer.getCurrentPosition();
                MPVV.OnProgressListener progressListener = this.playerView.progressListener;
                if (progressListener != null) {
                    Intrinsics.checkNotNull(progressListener);
                    progressListener.onProgressChanged(currentTime);
                }
            }
            Handler handler = this.playerView.handler;
            Intrinsics.checkNotNull(handler);
            // The next poll is queued on playerView.handler rather than on this instance, and the
            // message code is never checked, so any message arriving here triggers a poll.
            handler.sendEmptyMessageDelayed(0, 200);
        }
    }
}
