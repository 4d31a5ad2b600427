package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.melvitix.tools.widget.tag.TagView;

/**
 * Binding for a scrolling form with several sections, lists, a tag view and a title. It has no
 * lookup method, so the caller must supply all nineteen views.
 */
public final class ScrollFormBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final EditText input;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ImageView image1;

	@NonNull
	public final ImageView image2;

	@NonNull
	public final LinearLayout panel;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final LinearLayout section1;

	@NonNull
	public final LinearLayout section2;

	@NonNull
	public final LinearLayout section3;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final SpaceRecyclerView spaceRecycler;

	@NonNull
	public final RecyclerView recyclerView1;

	@NonNull
	public final RecyclerView recyclerView2;

	@NonNull
	public final SpringLayout springLayout;

	@NonNull
	public final TagView tagView;

	@NonNull
	public final TextView titleText;

	/**
	 * Both nestedScrollView (a SpringScrollView) and imageViewStart are dropped. Only
	 * nestedScrollView2 is stored, as scrollView.
	 */
	public ScrollFormBinding(@NonNull LinearLayout rootView, @NonNull SpringScrollView nestedScrollView, @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull ImageView imageViewStart, @NonNull ImageView imageViewIcon1, @NonNull ImageView imageViewIcon2, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull NestedScrollView nestedScrollView2, @NonNull SpaceRecyclerView spaceRecyclerView, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull SpringLayout springLayout, @NonNull TagView tagView, @NonNull TextView textViewTitle) {
		this.root = rootView;
		this.input = editText;
		this.frame = frameLayout;
		// image1 receives imageViewIcon1, not imageViewStart, even though imageViewStart comes
		// first in the parameter list.
		this.image1 = imageViewIcon1;
		this.image2 = imageViewIcon2;
		this.panel = linearLayout;
		this.container = frameLayout2;
		// The three section fields take linearLayout2, 3 and 4 in order, while the first
		// linearLayout becomes panel.
		this.section1 = linearLayout2;
		this.section2 = linearLayout3;
		this.section3 = linearLayout4;
		this.scrollView = nestedScrollView2;
		this.spaceRecycler = spaceRecyclerView;
		this.recyclerView1 = recyclerView1;
		this.recyclerView2 = recyclerView2;
		this.springLayout = springLayout;
		this.tagView = tagView;
		this.titleText = textViewTitle;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
