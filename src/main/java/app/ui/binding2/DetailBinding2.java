/*
 * Binds the dialog_buy_chapter layout: inflate builds the view tree with no parent and passes it
 * to bind. bind looks up nineteen child views by id in a fixed order and hands them, with the root
 * cast to FrameLayout, to the constructor, which keeps a subset as public final fields. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource, so no half-filled binding is returned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class DetailBinding2 implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final RecyclerView rv;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView descText;
    public final TextView timeText;
    public final TextView countText;
    /**
     * buyView holds the first plain TextView argument, which bind fills from R.id.tv1.
     */
    public final TextView buyView;

    // Only some of the passed views are kept as fields
    public DetailBinding2(FrameLayout rootView, ImageView imageView, ImageView imageFirst, ImageView imageSecond, RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, ImageView imageThird, ImageView imageFourth, ImageView imageFifth, ImageView imageSixth, TextView titleText, TextView extraText, TextView subtitleText, TextView priceText, TextView descText, TextView timeText, TextView countText) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.rv = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descText = descText;
        this.timeText = timeText;
        this.countText = countText;
        this.buyView = textView1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the root gets no layout params from a
        // parent and is not attached anywhere; the caller must attach it.
        return bind(inflater.inflate(R.layout.dialog_buy_chapter, null, false));
    }

    @NonNull
    public static DetailBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Each failed check breaks out of this labeled block to the throw below; reaching the
        // return inside the block means every view was found.
        missingId: {
            id = R.id.iv_close;
            // findViewById searches the root and its descendants, and lookups stop at the first
            // miss, so if both iv_close and tv_title are absent the message names iv_close.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_first;
            ImageView ivFirst = rootView.findViewById(id);
            if (ivFirst == null) {
                break missingId;
            }
            id = R.id.iv_second;
            ImageView ivSecond = rootView.findViewById(id);
            if (ivSecond == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }
            id = R.id.tv3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }
            id = R.id.tv4;
            TextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }
            id = R.id.iv_third;
            ImageView ivThird = rootView.findViewById(id);
            if (ivThird == null) {
                break missingId;
            }
            id = R.id.iv_fourth;
            ImageView ivFourth = rootView.findViewById(id);
            if (ivFourth == null) {
                break missingId;
            }
            id = R.id.iv_fifth;
            ImageView ivFifth = rootView.findViewById(id);
            if (ivFifth == null) {
                break missingId;
            }
            id = R.id.iv_sixth;
            ImageView ivSixth = rootView.findViewById(id);
            if (ivSixth == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_extra;
            TextView tvExtra = rootView.findViewById(id);
            if (tvExtra == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }
            // Arguments line up with the constructor's parameters by position, and many share the
            // TextView or ImageView type, so a swapped pair compiles but binds the wrong view. The
            // root is cast to FrameLayout, so a layout with another root type fails here with a
            // ClassCastException rather than the NullPointerException below.
            return new DetailBinding2((FrameLayout) rootView, ivClose, ivFirst, ivSecond, rv, tv1, tv2, tv3, tv4, ivThird, ivFourth, ivFifth, ivSixth, tvTitle, tvExtra, tvSubtitle, tvPrice, tvDesc, tvTime, tvCount);
        }
        // Reached only through a break, so id holds the view that was missing; getResourceName
        // turns it into a readable package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
