package com.melvitix.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.ui.picker.VerifyCodeKeyListener;

/**
 * Input of a four-digit code drawn as four boxes. Digits come from the soft keyboard or keys; the
 * delete key is handled by VerifyCodeKeyListener. Every change goes to the text change listener.
 */
public class VerifyCodeView extends View {
    /**
     * Bounds both the number of digits accepted and the number of boxes drawn.
     */
    public static final int LENGTH = 4;
    public final StringBuilder inputBuffer = new StringBuilder();
    /**
     * Time in ms of the last digit accepted.
     */
    public long lastInputTime;
    public OnTextChangeListener onTextChangeListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(new VerifyCodeKeyListener(this));
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public String getText() {
        return inputBuffer.toString();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // With fullEditor false, text committed by the keyboard is sent as key events, so digits
        // reach onKeyDown.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A fifth digit and any non-digit key fall through to super; delete is handled by
        // VerifyCodeKeyListener.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && inputBuffer.length() < LENGTH) {
            lastInputTime = System.currentTimeMillis();
            // KEYCODE_0 to KEYCODE_9 are consecutive, so KEYCODE_7 gives '7'.
            inputBuffer.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            if (onTextChangeListener != null) {
                onTextChangeListener.onTextChanged(inputBuffer.toString());
            }
            invalidate();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes are square and spaced evenly. For example, width 600 and height 200 give box 100
        // and step 150, leaving 25 on each side of a box.
        float box = Math.min(getHeight(), getWidth() / (LENGTH * 1.5f));
        float step = getWidth() / (float) LENGTH;
        paint.setTextSize(box * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            float left = i * step + (step - box) / 2;
            paint.setStyle(Paint.Style.STROKE);
            // The next box to fill is highlighted; with all four filled, none is.
            paint.setColor(i == inputBuffer.length() ? 0xFFFF7A1D : Color.GRAY);
            canvas.drawRect(left, 0, left + box, box, paint);
            if (i < inputBuffer.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                // Text size 0.6 of the box with a baseline at 0.7 of it places the digit near the
                // box centre.
                canvas.drawText(inputBuffer.substring(i, i + 1), left + box / 2, box * 0.7f, paint);
            }
        }
    }
}
