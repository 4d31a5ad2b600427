package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import u1653.u1729.u1f24;

/**
 * Holds ten of the views of one layout under a FrameLayout root.
 */
public final class DetailBinding2 implements u1f24 {
    public final FrameLayout rootView;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView descText;
    public final TextView timeText;
    public final TextView countText;

    // Only some of the passed views are kept as fields
    public DetailBinding2(FrameLayout rootView, ImageView imageView, ImageView imageFirst, ImageView imageSecond, RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, ImageView imageThird, ImageView imageFourth, ImageView imageFifth, ImageView imageSixth, TextView titleText, TextView extraText, TextView subtitleText, TextView priceText, TextView descText, TextView timeText, TextView countText) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descText = descText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    public View ἤ() {
        return rootView;
    }


}
