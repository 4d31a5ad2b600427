/*
 * Holds one comment row's views as public final fields: a root FrameLayout, four images, a
 * LinearLayout, a RecyclerView and three texts for name, time and content. The constructor only
 * stores the references it is given, with no lookups or null checks, so the caller must find every
 * view first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CommentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView contentText;
    public final ImageView imageFourth;

    /**
     * Fields are filled by argument position, and linearLayout takes the sixth argument, not the
     * fifth; several arguments share a type, so swapping two of them still compiles but binds the
     * wrong view.
     */
    public CommentBinding(FrameLayout rootView, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, LinearLayout container, LinearLayout linearLayout, RecyclerView recyclerView, TextView nameText, TextView timeText, TextView contentText, ImageView imageFourth) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.imageFourth = imageFourth;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout from the first argument, the top of the bound view tree.
        return rootView;
    }


}
