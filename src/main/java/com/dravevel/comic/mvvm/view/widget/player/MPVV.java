/*
 * Plays a video from a url onto a TextureView that fills this FrameLayout, using one MediaPlayer
 * built in the constructor. The constructor hands this view to helper objects for the texture
 * view's surface callbacks, the player's video-size, prepared and completion callbacks, and a
 * progress Handler. setUrl stores the url and calls prepare, which loads it only once
 * surfaceTexture is set. start and pause then drive the player, tell the OnPlayListener first, and
 * toggle the activity window's keep-screen-on flag.
 */
package com.dravevel.comic.mvvm.view.widget.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Objects;

import app.ad.ToastUtils;
import app.view.widget.player.listener.PlayerCompletionListener;
import app.view.widget.player.listener.PlayerPreparedListener;
import app.view.widget.player.listener.PlayerProgressHandler;
import app.view.widget.player.listener.PlayerSurfaceTextureListener;
import app.view.widget.player.listener.PlayerVideoSizeListener;
import android.view.WindowManager;
import android.media.AudioManager;

public final class MPVV extends FrameLayout {
    public TextureView textureView;
    public MediaPlayer mediaPlayer;
    public SurfaceTexture surfaceTexture;
    public String url;
    public OnPlayListener playListener;
    /**
     * Stored as given by setScaleType with no range check; 101 is the starting value.
     */
    public int scaleType = 101;
    public Activity activity;
    public Handler handler;
    public OnProgressListener progressListener;
    public int unusedIndex;
    public float unusedRatio;
    public int unusedCounter;
    public Context context;

    public final void setOnPlayListener(OnPlayListener listener) {
        this.playListener = listener;
    }

    public final void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public final void setScaleType(int type) {
        this.scaleType = type;
    }

    /**
     * Every new url goes straight to prepare, which resets the player; while surfaceTexture is
     * still null only the url is kept.
     */
    public final void setUrl(String url) {
        this.url = url;
        this.prepare();
    }

    /**
     * Returns 0 when there is no player, otherwise the player's duration in milliseconds.
     */
    public final int getDuration() {
        int duration = 0;
        if (this.mediaPlayer != null) {
            MediaPlayer player = this.mediaPlayer;
            Objects.requireNonNull(player);

            duration = player.getDuration();
        }

        return duration;
    }

    public final int getCurrentPosition() {
        int position = 0;
        if (this.mediaPlayer != null) {
            MediaPlayer player = this.mediaPlayer;
            Objects.requireNonNull(player);

            position = player.getCurrentPosition();
        }

        return position;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Does nothing without a player. The listener hears onPause before the player pauses, then the
     * keep-screen-on flag is cleared so the screen may sleep; a null activity makes requireNonNull
     * throw here.
     */
    public final void pause() {
        if (this.mediaPlayer != null) {
            if (this.playListener != null) {
                OnPlayListener listener = this.playListener;
                Objects.requireNonNull(listener);
                listener.onPause();
            }

            MediaPlayer player = this.mediaPlayer;
            Objects.requireNonNull(player);
            player.pause();
            Activity activity = this.activity;
            Objects.requireNonNull(activity);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    /**
     * Mirror of pause: onStart is sent before playback begins, and the window is kept awake while
     * playing.
     */
    public final void start() {
        if (this.mediaPlayer != null) {
            if (this.playListener != null) {
                OnPlayListener listener = this.playListener;
                Objects.requireNonNull(listener);
                listener.onStart();
            }

            MediaPlayer player = this.mediaPlayer;
            Objects.requireNonNull(player);
            player.start();
            Activity activity = this.activity;
            Objects.requireNonNull(activity);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    /**
     * Reset comes first so a player that already holds a source can take a new one; a fresh
     * Surface is wrapped around surfaceTexture on each call, and STREAM_MUSIC routes the sound as
     * media playback.
     */
    public final void prepare() {
        if (this.surfaceTexture != null) {
            try {
                MediaPlayer player = this.mediaPlayer;
                Objects.requireNonNull(player);
                player.reset();
                player = this.mediaPlayer;
                Objects.requireNonNull(player);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player = this.mediaPlayer;
                Objects.requireNonNull(player);
                player.setSurface(new Surface(this.surfaceTexture));
                player = this.mediaPlayer;
                Objects.requireNonNull(player);
                player.setDataSource(url);
                player = this.mediaPlayer;
                Objects.requireNonNull(player);
                // Loading continues in the background, so onPrepared below fires as soon as the
                // request is issued, while actual readiness reaches the PlayerPreparedListener.
                player.prepareAsync();
                Log.d("mpvv", "prepareAsync");
                if (this.playListener != null) {
                    OnPlayListener listener = this.playListener;
                    Objects.requireNonNull(listener);
                    listener.onPrepared();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The texture view and player are built eagerly, so setUrl may be called right after
     * inflation; the activity is looked up once for the screen flag used by start and pause.
     */
    public MPVV(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.activity = ToastUtils.findActivity(context);
        context = this.context;
        Objects.requireNonNull(context);
        this.textureView = new TextureView(context);
        TextureView view = this.textureView;
        Objects.requireNonNull(view);
        view.setSurfaceTextureListener(new PlayerSurfaceTextureListener(this));
        view = this.textureView;
        Objects.requireNonNull(view);
        // -1 by -1 is MATCH_PARENT in both directions, so the video area fills this frame.
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.addView(this.textureView);
        this.mediaPlayer = new MediaPlayer();
        MediaPlayer player = this.mediaPlayer;
        Objects.requireNonNull(player);
        player.setOnVideoSizeChangedListener(new PlayerVideoSizeListener(this));
        player = this.mediaPlayer;
        Objects.requireNonNull(player);
        player.setOnPreparedListener(new PlayerPreparedListener(this));
        player = this.mediaPlayer;
        Objects.requireNonNull(player);
        player.setOnCompletionListener(new PlayerCompletionListener(this));
        // The progress handler gets its first message here, before any url has been set.
        this.handler = new PlayerProgressHandler(this);
        this.handler.sendEmptyMessage(0);
    }

    public interface OnProgressListener {
        void onProgressChanged(int progress);
    }

    /**
     * onPause, onStart and onPrepared are invoked from this view's pause, start and prepare.
     */
    public interface OnPlayListener {
        void onPause();

        void onStart();

        void onPrepared();

        void onCompletion();

        void onError();
    }
}
