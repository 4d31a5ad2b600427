/*
 * Footer row of the recommend list that shows one line of text. The constructor hands the String
 * to RecommendItemBase as its data, createBinding wraps the inflated view, and bindData writes the
 * data into that view.
 */
package app.home.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding2.TextOnlyBinding;
import app.ui.base.RecommendItemBase;

import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class RecommendBottomHolder extends RecommendItemBase {
    public RecommendBottomHolder(String text) {
        super(text);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_home_recommend_bottom;
    }
    
    @Override
    public final ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The layout root must itself be a TextView, or this cast throws ClassCastException; the
        // same view serves as both the binding's root and its text field.
        TextView textView = (TextView) view;
        TextOnlyBinding bind = new TextOnlyBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendBottomBinding.bind(view)");
        return bind;
    }
    
    @Override
    public final void bindData() {
        // Expects createBinding to have run already, so that getBinding returns a TextOnlyBinding.
        TextView textView = ((TextOnlyBinding) getBinding()).text;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
        // data is cast to CharSequence, which holds for the String passed to the constructor.
        textView.setText((CharSequence) data);
    }
}
