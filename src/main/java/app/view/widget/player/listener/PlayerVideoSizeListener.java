/*
 * Sizes and centres a MPVV's TextureView whenever the media player reports new video dimensions,
 * keeping the video's aspect ratio. It stores the video width and height in the view's unusedIndex
 * and unusedCounter fields and the view's own ratio in unusedRatio, then picks the texture size
 * from scaleType and from which of the two shapes is wider.
 */
package app.view.widget.player.listener;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dravevel.comic.mvvm.view.widget.player.MPVV;

public final class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MPVV playerView;

    public PlayerVideoSizeListener(MPVV MPVV) {
        this.playerView = MPVV;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        this.playerView.unusedIndex = width;
        this.playerView.unusedCounter = height;
        int parentW = this.playerView.getWidth();
        int parentH = this.playerView.getHeight();
        int videoW;
        int videoH;
        // Scale type 102 fills the whole view and crops the video; any other type keeps the whole video visible
        if (((float) this.playerView.unusedIndex) / ((float) this.playerView.unusedCounter) > (this.playerView.unusedRatio = ((float) parentW) / ((float) parentH))) {
            if (this.playerView.scaleType == 102) {
                // Full view height with the width scaled up, 3413 x 1920 in the example above, so
                // both sides overflow the view.
                videoW = (int) (((float) parentH) / ((float) this.playerView.unusedCounter) * ((float) this.playerView.unusedIndex));
                videoH = (int) (((float) parentH) / ((float) this.playerView.unusedCounter) * ((float) this.playerView.unusedCounter));
            } else {
                // Fit case for a wider video: full view width with height scaled to match, 1080 x
                // 607 in the example, leaving bands above and below.
                videoW = parentW;
                videoH = (int) (((float) parentW) / ((float) this.playerView.unusedIndex) * ((float) this.playerView.unusedCounter));
            }
        } else if (this.playerView.scaleType == 101) {
            // Taller or equally shaped video with scaleType 101: full view height and width scaled
            // to match; the final else computes the same size for every type other than 101 and
            // 102.
            videoW = (int) (((float) parentH) / ((float) this.playerView.unusedCounter) * ((float) this.playerView.unusedIndex));
            videoH = parentH;
        } else if (this.playerView.scaleType == 102) {
            // Crop case for a taller video: full view width (parentW / w * w) and a scaled height
            // that overflows the view vertically.
            videoW = (int) (((float) parentW) / ((float) this.playerView.unusedIndex) * ((float) this.playerView.unusedIndex));
            videoH = (int) (((float) parentW) / ((float) this.playerView.unusedIndex) * ((float) this.playerView.unusedCounter));
        } else {
            videoW = (int) (((float) parentH) / ((float) this.playerView.unusedCounter) * ((float) this.playerView.unusedIndex));
            videoH = parentH;
        }
        TextureView textureView = this.playerView.textureView;
        if (textureView != null) {
            // Centred, so any overflow or letterboxing is split equally on both sides.
            textureView.setLayoutParams(new FrameLayout.LayoutParams(videoW, videoH, Gravity.CENTER));
        }
    }
}
