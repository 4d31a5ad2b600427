package com.dravevel.comic.mvvm.view.widget.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Player button: draws two pause bars while playing and a play triangle otherwise.
 */
public class PlayPauseView extends View {
    public boolean playing;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White at alpha 0xCC, about 80% opaque.
        paint.setColor(0xCCFFFFFF);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (playing) {
            // Two bars each 17% of the width with a 16% gap, spanning the middle 60% of the
            // height.
            canvas.drawRect(w * 0.25f, h * 0.2f, w * 0.42f, h * 0.8f, paint);
            canvas.drawRect(w * 0.58f, h * 0.2f, w * 0.75f, h * 0.8f, paint);
        } else {
            // A right-pointing triangle from 30% to 80% of the width, with its tip at mid-height.
            Path path = new Path();
            path.moveTo(w * 0.3f, h * 0.2f);
            path.lineTo(w * 0.8f, h * 0.5f);
            path.lineTo(w * 0.3f, h * 0.8f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
