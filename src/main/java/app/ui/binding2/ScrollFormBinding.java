/*
 * Inflates or binds a search screen whose root is a LinearLayout, resolving eighteen views by id,
 * from nsv to titleText, inside a labeled block. Every lookup must succeed: the first null breaks
 * out of the block, and the method throws a NullPointerException naming that id, so any layout
 * bound here must define all eighteen ids. When all are found, the root is cast and the views go
 * to the constructor by position, which is why several fields hold views whose ids differ from the
 * field names.
 */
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
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class ScrollFormBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final EditText etSearch;

	@NonNull
	public final FrameLayout frame;

	/**
	 * Holds the view found under ivSearchClear, because bind passes it in the constructor slot
	 * assigned here. The view found under image1 is passed one slot earlier.
	 */
	@NonNull
	public final ImageView image1;

	/**
	 * Holds the view found under the image2 id.
	 */
	@NonNull
	public final ImageView image2;

	@NonNull
	public final LinearLayout ll;

	@NonNull
	public final FrameLayout llAd;

	/**
	 * section1, section2 and section3 hold ll_history, ll_hot and ll_like, in that order.
	 */
	@NonNull
	public final LinearLayout section1;

	@NonNull
	public final LinearLayout section2;

	@NonNull
	public final LinearLayout section3;

	/**
	 * Holds the plain NestedScrollView found under nsv_null, not the SpringScrollView found under
	 * nsv.
	 */
	@NonNull
	public final NestedScrollView scrollView;

	/**
	 * Holds the SpaceRecyclerView found under rv.
	 */
	@NonNull
	public final SpaceRecyclerView spaceRecycler;

	/**
	 * recyclerView1 and recyclerView2 hold rv_hot and rv_like.
	 */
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
	 * Arguments must arrive in bind's lookup order. Swapping two views of the same type, such as
	 * the three LinearLayout sections, still compiles and quietly moves them to other fields.
	 */
	public ScrollFormBinding(@NonNull LinearLayout rootView, @NonNull SpringScrollView nestedScrollView, @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull ImageView imageViewStart, @NonNull ImageView imageViewIcon1, @NonNull ImageView imageViewIcon2, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull NestedScrollView nestedScrollView2, @NonNull SpaceRecyclerView spaceRecyclerView, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull SpringLayout springLayout, @NonNull TagView tagView, @NonNull TextView textViewTitle) {
		this.root = rootView;
		this.etSearch = editText;
		this.frame = frameLayout;
		this.image1 = imageViewIcon1;
		this.image2 = imageViewIcon2;
		this.ll = linearLayout;
		this.llAd = frameLayout2;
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

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root whose layout attributes
        // are not applied against any parent, so the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_search, null, false));
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // nsv is looked up first and as a SpringScrollView. A layout where it is another type
            // fails with ClassCastException on assignment, not with the missing-view message.
            id = R.id.nsv;
            SpringScrollView nsv = rootView.findViewById(id);
            if (nsv == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }
            id = R.id.ivSearchClear;
            ImageView ivSearchClear = rootView.findViewById(id);
            if (ivSearchClear == null) {
                break missingId;
            }
            id = R.id.image2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }
            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }
            id = R.id.ll_ad;
            FrameLayout llAd = rootView.findViewById(id);
            if (llAd == null) {
                break missingId;
            }
            id = R.id.ll_history;
            LinearLayout llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }
            id = R.id.ll_hot;
            LinearLayout llHot = rootView.findViewById(id);
            if (llHot == null) {
                break missingId;
            }
            id = R.id.ll_like;
            LinearLayout llLike = rootView.findViewById(id);
            if (llLike == null) {
                break missingId;
            }
            id = R.id.nsv_null;
            NestedScrollView nsvNull = rootView.findViewById(id);
            if (nsvNull == null) {
                break missingId;
            }
            id = R.id.rv;
            // rv must be a SpaceRecyclerView, while rv_hot and rv_like below only need to be
            // RecyclerViews.
            SpaceRecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.rv_hot;
            RecyclerView rvHot = rootView.findViewById(id);
            if (rvHot == null) {
                break missingId;
            }
            id = R.id.rv_like;
            RecyclerView rvLike = rootView.findViewById(id);
            if (rvLike == null) {
                break missingId;
            }
            id = R.id.sl;
            SpringLayout sl = rootView.findViewById(id);
            if (sl == null) {
                break missingId;
            }
            id = R.id.tag_view;
            TagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // Example: a layout missing only rv_hot passes thirteen lookups, then breaks out with
            // id equal to R.id.rv_hot, and the message names that resource.
            return new ScrollFormBinding((LinearLayout) rootView, nsv, etSearch, fl, image1, ivSearchClear, image2, ll, llAd, llHistory, llHot, llLike, nsvNull, rv, rvHot, rvLike, sl, tagView, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
