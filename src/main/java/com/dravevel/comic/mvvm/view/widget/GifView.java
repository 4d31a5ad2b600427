/*
 * Plays an animation decoded with android.graphics.Movie from a raw resource, which is loaded once
 * in the constructor. Each draw call picks a frame from the uptime elapsed since construction.
 * drawFrame renders that frame into an offscreen bitmap, scales it to the measured view size, and
 * paints it onto the canvas that draw received. Redraws continue through invalidate until the
 * wall-clock time since construction reaches the movie duration. The view then either stays on one
 * frame or, when cycling, posts a GifFrameRunnable after interval milliseconds.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import app.view.widget.listener.GifFrameRunnable;
import com.dravevel.comic.R;

public final class GifView extends View {

    /**
     * When false, the end of the first pass sets finished instead of posting another run.
     */
    public boolean cycle = true;
    // raw resource id of the default animation
    public int gifImage = R.mipmap.icon_vip;
    public Canvas canvas;
    public Movie movie;
    public long startTime;
    public long wallStartTime;


    /**
     * Once true, every draw shows only the frame at time 1.
     */
    public boolean finished;
    /**
     * Delay in milliseconds passed to postDelayed when a cycling pass ends.
     */
    public long interval;
    /**
     * Set by onMeasure and zero until then; while either size is zero, drawFrame paints the frame
     * unscaled.
     */
    public int viewWidth;
    public int viewHeight;


    public GifView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Resources resources;
        Context context2 = getContext();
        // Uses the value of gifImage at construction time, so setGifImage afterwards does not
        // change the decoded movie.
        InputStream openRawResource = (context2 == null || (resources = context2.getResources()) == null) ? null : resources.openRawResource(gifImage);
        Movie decodeStream = Movie.decodeStream(openRawResource);
        Intrinsics.checkNotNullExpressionValue(decodeStream, "Movie.decodeStream(conte…penRawResource(gifImage))");
        movie = decodeStream;
        // Two clocks are kept: uptime selects the frame, and wall time decides when a pass is
        // over.
        startTime = SystemClock.uptimeMillis();
        wallStartTime = System.currentTimeMillis();
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Stored because drawFrame takes no canvas parameter and paints onto this field instead.
        this.canvas = canvas;
        if (finished) {
            drawFrame(1);
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        long j = uptimeMillis - this.startTime;
        Movie movie = this.movie;
        if (movie == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movie");
            throw null;
        }
        // Frame time wraps modulo the duration; for example, 2500 ms elapsed on a 1000 ms movie
        // shows time 500.
        drawFrame((int) (j % ((long) movie.duration())));
        long currentTimeMillis = System.currentTimeMillis() - this.wallStartTime;
        Movie movie2 = this.movie;
        if (movie2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movie");
            throw null;
        } else if (currentTimeMillis < ((long) movie2.duration())) {
            invalidate();
        } else {
            drawFrame(1);
            long j2 = this.interval;
            if (!this.cycle) {
                finished = true;
            } else {
                getHandler().postDelayed(new GifFrameRunnable(this), j2);
            }
        }

    }

    public final int getGifImage() {
        return this.gifImage;
    }

    public final long getInterval() {
        return this.interval;
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The sizes come straight from the specs and are recorded before the superclass measures.
        viewWidth = View.MeasureSpec.getSize(i);
        viewHeight = View.MeasureSpec.getSize(i2);
        super.onMeasure(i, i2);
    }

    public final void setCycle(boolean z) {
        this.cycle = z;
    }

    public final void setGifImage(int i) {
        this.gifImage = i;
    }

    public final void setInterval(long j) {
        this.interval = j;
    }

    public final void drawFrame(int i) {
        Movie movie = this.movie;
        if (movie != null) {
            movie.setTime(i);
            Movie movie2 = this.movie;
            if (movie2 != null) {
                Movie movie3 = this.movie;
                if (movie3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("movie");
                    throw null;
                }
                // Movie draws at its native size, so the frame is first rendered into a bitmap of
                // exactly that size.
                Bitmap createBitmap = Bitmap.createBitmap(movie2.width(), movie3.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                Movie movie4 = this.movie;
                if (movie4 != null) {
                    movie4.draw(canvas, 0.0f, 0.0f);
                    // scale the frame to fit the view, keeping its aspect ratio
                    if (viewWidth > 0 && viewHeight > 0) {
                        Intrinsics.checkNotNullExpressionValue(createBitmap, "bitmap");
                        int width = createBitmap.getWidth();
                        int height = createBitmap.getHeight();
                        int i3 = viewWidth;
                        int i4 = viewHeight;
                        float f = (((float) i3) * 1.0f) / ((float) i4);
                        float f2 = (((float) width) * 1.0f) / ((float) height);
                        // The side that fits more tightly is kept and the other side follows the
                        // frame's ratio. For example, a 400x300 view (ratio 1.33) and a 200x100
                        // frame (ratio 2.0) fail this test, so the height becomes 400/200*100 =
                        // 200, giving 400x200.
                        if (f > f2) {
                            i3 = (int) (((((float) i4) * 1.0f) / ((float) height)) * ((float) width));
                        } else {
                            i4 = (int) (((((float) i3) * 1.0f) / ((float) width)) * ((float) height));
                        }
                        createBitmap = Bitmap.createScaledBitmap(createBitmap, i3, i4, true);
                    }
                    // If no canvas has been stored yet, the frame is rendered but nothing is
                    // painted.
                    Canvas canvas2 = this.canvas;
                    if (canvas2 != null) {
                        canvas2.drawBitmap(createBitmap, 0.0f, 0.0f, (Paint) null);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("movie");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("movie");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("movie");
        throw null;
    }


}
