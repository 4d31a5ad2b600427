/*
 * Process-wide singleton that paints the current frame of a Movie into a Canvas and sets the
 * shared bitmap, wrapped in a drawable, as a View's background. frameTicker draws one frame and
 * reposts itself every 16 ms while view is non-null, so clearing view stops the loop after the
 * next tick. movie, canvas and bitmap get no setup here; they must be assigned, with canvas
 * drawing into bitmap for the frame to appear, before the ticker is first posted.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

public class GifBackground {

    public static final int BACKGROUND_COLOR = Color.parseColor("#FFFFFF");

    public static volatile GifBackground instance = null;

    public View view;
    /**
     * Handler() binds to the Looper of the thread that first calls getInstance, since the field is
     * set during construction there, so the ticker runs on that thread.
     */
    public Handler handler = new Handler();

    public Movie movie = null;
    public Canvas canvas;
    public Paint paint;
    public Bitmap bitmap;

    public Runnable frameTicker = new Runnable() {

        @Override
        public void run() {
            try {
                drawFrame(GifBackground.this);

                // Keep redrawing roughly every frame while a view is attached
                if (view != null) {
                    handler.postDelayed(frameTicker, 16L);
                }

            } catch (Exception e) {
                e.printStackTrace();
                e.toString();
                int qq = ErrorCodes.code;
            }
        }
    };

    public static void drawFrame(GifBackground gifView) {
        // Fills the whole canvas with BACKGROUND_COLOR first, so transparent GIF pixels show white
        // instead of the previous frame.
        gifView.canvas.save();
        gifView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gifView.paint.setColor(BACKGROUND_COLOR);
        gifView.paint.setStyle(Paint.Style.FILL);
        gifView.paint.setAntiAlias(true);
        gifView.paint.setDither(true);
        gifView.canvas.drawPaint(gifView.paint);
        // Wall-clock time modulo the duration picks the frame, e.g. a clock ending in 12,345 ms
        // with a 1,000 ms movie shows the frame at 345 ms; a duration of 0 makes the modulo throw
        // ArithmeticException, which frameTicker catches before rescheduling, so the loop then
        // stops.
        gifView.movie.setTime((int) (System.currentTimeMillis() % gifView.movie.duration()));
        gifView.movie.draw(gifView.canvas, 0, 0);
        // A new drawable wraps the same shared bitmap on every frame.
        BitmapDrawable drawable = new BitmapDrawable(gifView.bitmap);
        if (gifView.view != null) {
            gifView.view.setBackground(drawable);
        }
        gifView.canvas.restore();
    }

    public static GifBackground getInstance() {
        // Double-checked locking; the volatile field lets the second check see a fully constructed
        // instance.
        if (instance == null) {
            synchronized (GifBackground.class) {
                if (instance == null) {
                    instance = new GifBackground();
                }
            }
        }
        return instance;
    }
}
