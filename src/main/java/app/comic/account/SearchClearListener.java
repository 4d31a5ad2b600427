/*
 * Clears the search history on the search screen. It records the click, empties the tag view,
 * hides the history section and dismisses the dialog it was built with.
 */
package app.comic.account;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.ui.widget.tag.TagItem;

import com.dravevel.comic.mvvm.view.activity.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.picker.DialogWrapper;
import app.track.ClickTracker;

public final class SearchClearListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final DialogWrapper dialog;

    public SearchClearListener(SearchActivity searchActivity, DialogWrapper dialogWrapper) {
        this.activity = searchActivity;
        this.dialog = dialogWrapper;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        // A new empty list replaces all history tags at once.
        this.activity.getBinding().tagView.setTags(new ArrayList<TagItem>());
        LinearLayout linearLayout = this.activity.getBinding().section1;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "this.binding.llHistory");
        // Gone, so the empty history section takes no space.
        linearLayout.setVisibility(View.GONE);
        this.dialog.dismiss();
    }
}
