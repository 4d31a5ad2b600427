package com.melvitix.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melvitix.tools.R;

/**
 * ImageView whose height follows its width by the ratio attribute (height / width); 0 keeps the
 * normal measuring.
 */
public class RatioImageView extends AppCompatImageView {
    public float ratio;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Without the attribute the ratio is 0, and the view measures normally.
        ratio = array.getFloat(R.styleable.RatioImageView_riv_ratio, 0f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            // The height spec is overridden. For example, width 300 with ratio 1.5 gives height
            // 450; fractions are cut off by the int cast.
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * ratio));
        }
    }
}
