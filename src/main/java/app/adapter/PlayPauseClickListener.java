/*
 * Toggles playback of the player view in a PlayerBinding on each click, after recording the click.
 * The ppv view is shown while paused and hidden while playing. A null MediaPlayer counts as not
 * playing, so such a click hides ppv and calls start().
 */
package app.adapter;

import android.media.MediaPlayer;
import android.view.View;

import app.track.ClickTracker;
import app.ui.binding2.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final PlayerBinding binding;

    public PlayPauseClickListener(PlayerBinding playerBinding) {
        this.binding = playerBinding;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        MediaPlayer mediaPlayer = this.binding.playerView.mediaPlayer;
        boolean isPlaying = mediaPlayer == null ? false : mediaPlayer.isPlaying();
        // Branches switch the ppv view: VISIBLE and pause() when playing, GONE and start()
        // otherwise.
        if (isPlaying) {
            View view2 = this.binding.ppv;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.ppv");
            view2.setVisibility(View.VISIBLE);
            this.binding.playerView.pause();
            // Without this return, the start path below would run right after pause() and undo it.
            return;
        }
        View view3 = this.binding.ppv;
        Intrinsics.checkNotNullExpressionValue(view3, "binding.ppv");
        view3.setVisibility(View.GONE);
        this.binding.playerView.start();
    }
}
