/*
 * Compound view that inflates the view_vip_icon layout into itself and fills its image, title and
 * tip text from the VipIconView attributes given in XML.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.R;

import java.util.Objects;

import app.ui.binding2.TextItemBinding;

public final class VipIconView extends LinearLayout {
    public TextItemBinding binding;

    public VipIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity or this cast throws; the root is inflated with no
        // parent, bound, then added to this LinearLayout.
        View rootView = ((Activity) context).getLayoutInflater().inflate(com.dravevel.comic.R.layout.view_vip_icon, null, false);
        this.binding = TextItemBinding.bind(rootView);
        this.addView(rootView);
        TypedArray array = context.obtainStyledAttributes(attrs, com.dravevel.comic.R.styleable.VipIconView);
        TextItemBinding binding = this.binding;
        Objects.requireNonNull(binding);
        // Styleable index 0 supplies the icon resource (0 when unset), index 2 the title and index
        // 1 the tip.
        binding.image.setImageResource(array.getResourceId(0, 0));
        binding = this.binding;
        Objects.requireNonNull(binding);
        TextView textView = binding.tvTitle;
        textView.setText(array.getString(2));
        binding = this.binding;
        Objects.requireNonNull(binding);
        textView = binding.tvTip;
        textView.setText(array.getString(1));
    }
}
