/*
 * Connects a MPVV's TextureView to its playback surface. The first texture offered is kept in the
 * MPVV and, if a url is already set, prepare() starts; later availability events reattach that
 * saved texture instead of using the new one, so the player keeps a single surface.
 */
package app.view.widget.player.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.dravevel.comic.mvvm.view.widget.player.MPVV;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    public final MPVV playerView;

    public PlayerSurfaceTextureListener(MPVV MPVV) {
        this.playerView = MPVV;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        // Keep the first texture and reattach it when the view becomes available again
        if (this.playerView.surfaceTexture == null) {
            this.playerView.surfaceTexture = surfaceTexture;
            if (this.playerView.url != null) {
                this.playerView.prepare();
            }
        } else {
            TextureView textureView = this.playerView.textureView;
            if (textureView != null) {
                textureView.setSurfaceTexture(this.playerView.surfaceTexture);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        // Returning false tells the TextureView not to release the SurfaceTexture on destroy,
        // which keeps the saved texture usable for the reattach above; releasing it is left to
        // other code.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
    }
}
