package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

/**
 * Holds the views of activity_comic_details: the root and one field per view the screen reaches.
 */
public final class ActivityComicDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * This holds the view with id ll_catalog, not b_read. Renaming the field or the id must keep
     * the pair in step.
     */
    @NonNull
    public final TextView bRead;

    @NonNull
    public final TextView bRecord;

    /**
     * This holds the view with id ll_shelf.
     */
    @NonNull
    public final TextView bShelf;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout clChapter;

    @NonNull
    public final CardView cv;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final FrameLayout flDetails;

    @NonNull
    public final FrameLayout flTopBlack;

    @NonNull
    public final FrameLayout flTopWhite;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBack2;

    @NonNull
    public final ImageView ivBack3;

    /**
     * This holds the view with id tv_send, and that view must be an ImageView.
     */
    @NonNull
    public final ImageView ivBack4;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivDownload;

    /**
     * This holds the view with id ll_comment_input, and that view must be an ImageView.
     */
    @NonNull
    public final ImageView ivFollow;

    /**
     * This holds the view with id iv_vip.
     */
    @NonNull
    public final ImageView ivHeart;

    /**
     * This holds the view with id iv_share.
     */
    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivShelf;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final LinearLayout llAd;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llCommentMore;

    @NonNull
    public final LinearLayout llCommentNull;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final TextView reminder;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final RecyclerView rvCatalog;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final RecyclerView rvLike;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SpringLayout sl;

    @NonNull
    public final StretchTextView stretchText;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvComicName;

    @NonNull
    public final TextView tvHeat;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTopName;

    @NonNull
    public final TextView tvUpdate;

    /**
     * Declared as a plain View, so any view type under id v matches.
     */
    @NonNull
    public final View v;

    @NonNull
    public final View vTop;

    /**
     * The constructor checks nothing. Only bind guarantees that each argument was found, so
     * building one directly puts that duty on the caller.
     */
    public ActivityComicDetailsBinding(@NonNull FrameLayout root, @NonNull TextView bRead, @NonNull TextView bRecord, @NonNull TextView bShelf, @NonNull LinearLayout bottomBar, @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clChapter, @NonNull CardView cv, @NonNull EditText etComment, @NonNull FrameLayout flDetails, @NonNull FrameLayout flTopBlack, @NonNull FrameLayout flTopWhite, @NonNull LinearLayout footerLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBack2, @NonNull ImageView ivBack3, @NonNull ImageView ivBack4, @NonNull ImageView ivCover, @NonNull ImageView ivDownload, @NonNull ImageView ivFollow, @NonNull ImageView ivHeart, @NonNull ImageView ivMenu, @NonNull ImageView ivMore, @NonNull ImageView ivShelf, @NonNull ImageView ivStatus, @NonNull ImageView ivTop, @NonNull ImageView ivUpdate, @NonNull LinearLayout llAd, @NonNull LinearLayout llBottom, @NonNull LinearLayout llComment, @NonNull LinearLayout llCommentMore, @NonNull LinearLayout llCommentNull, @NonNull LinearLayout llLike, @NonNull TextView reminder, @NonNull RelativeLayout rl, @NonNull RecyclerView rvCatalog, @NonNull RecyclerView rvComment, @NonNull RecyclerView rvLike, @NonNull NestedScrollView scrollView, @NonNull SpringLayout sl, @NonNull StretchTextView stretchText, @NonNull TagView tagView, @NonNull TextView tvAuthor, @NonNull TextView tvComicName, @NonNull TextView tvHeat, @NonNull TextView tvStatus, @NonNull TextView tvTopName, @NonNull TextView tvUpdate, @NonNull View v, @NonNull View vTop) {
        this.root = root;
        this.bRead = bRead;
        this.bRecord = bRecord;
        this.bShelf = bShelf;
        this.bottomBar = bottomBar;
        this.cl = cl;
        this.clChapter = clChapter;
        this.cv = cv;
        this.etComment = etComment;
        this.flDetails = flDetails;
        this.flTopBlack = flTopBlack;
        this.flTopWhite = flTopWhite;
        this.footerLayout = footerLayout;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.ivBack3 = ivBack3;
        this.ivBack4 = ivBack4;
        this.ivCover = ivCover;
        this.ivDownload = ivDownload;
        this.ivFollow = ivFollow;
        this.ivHeart = ivHeart;
        this.ivMenu = ivMenu;
        this.ivMore = ivMore;
        this.ivShelf = ivShelf;
        this.ivStatus = ivStatus;
        this.ivTop = ivTop;
        this.ivUpdate = ivUpdate;
        this.llAd = llAd;
        this.llBottom = llBottom;
        this.llComment = llComment;
        this.llCommentMore = llCommentMore;
        this.llCommentNull = llCommentNull;
        this.llLike = llLike;
        this.reminder = reminder;
        this.rl = rl;
        this.rvCatalog = rvCatalog;
        this.rvComment = rvComment;
        this.rvLike = rvLike;
        this.scrollView = scrollView;
        this.sl = sl;
        this.stretchText = stretchText;
        this.tagView = tagView;
        this.tvAuthor = tvAuthor;
        this.tvComicName = tvComicName;
        this.tvHeat = tvHeat;
        this.tvStatus = tvStatus;
        this.tvTopName = tvTopName;
        this.tvUpdate = tvUpdate;
        this.v = v;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityComicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not applied, and the view is not
        // attached. The caller has to attach getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_comic_details, null, false));
    }

    @NonNull
    public static ActivityComicDetailsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block, skips the return and reaches the throw with
        // id still holding the failed lookup. The checks run in field order, so only the first
        // missing view is named.
        missingId: {
            // This lookup is ll_catalog, stored as bRead.
            id = R.id.ll_catalog;
            // findViewById casts to the declared type. A view of another type under this id throws
            // ClassCastException here instead of reaching the null check.
            TextView bRead = rootView.findViewById(id);
            if (bRead == null) {
                break missingId;
            }
            id = R.id.b_record;
            TextView bRecord = rootView.findViewById(id);
            if (bRecord == null) {
                break missingId;
            }
            id = R.id.ll_shelf;
            TextView bShelf = rootView.findViewById(id);
            if (bShelf == null) {
                break missingId;
            }
            id = R.id.bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            id = R.id.cl_chapter;
            ConstraintLayout clChapter = rootView.findViewById(id);
            if (clChapter == null) {
                break missingId;
            }
            id = R.id.cv;
            CardView cv = rootView.findViewById(id);
            if (cv == null) {
                break missingId;
            }
            id = R.id.et_comment;
            EditText etComment = rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }
            id = R.id.fl_details;
            FrameLayout flDetails = rootView.findViewById(id);
            if (flDetails == null) {
                break missingId;
            }
            id = R.id.fl_top_black;
            FrameLayout flTopBlack = rootView.findViewById(id);
            if (flTopBlack == null) {
                break missingId;
            }
            id = R.id.fl_top_white;
            FrameLayout flTopWhite = rootView.findViewById(id);
            if (flTopWhite == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_back2;
            ImageView ivBack2 = rootView.findViewById(id);
            if (ivBack2 == null) {
                break missingId;
            }
            id = R.id.iv_back3;
            ImageView ivBack3 = rootView.findViewById(id);
            if (ivBack3 == null) {
                break missingId;
            }
            // This is tv_send, stored as ivBack4, and it must be an ImageView.
            id = R.id.tv_send;
            ImageView ivBack4 = rootView.findViewById(id);
            if (ivBack4 == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }
            // This is ll_comment_input, stored as ivFollow, and it must be an ImageView.
            id = R.id.ll_comment_input;
            ImageView ivFollow = rootView.findViewById(id);
            if (ivFollow == null) {
                break missingId;
            }
            // This is iv_vip, stored as ivHeart.
            id = R.id.iv_vip;
            ImageView ivHeart = rootView.findViewById(id);
            if (ivHeart == null) {
                break missingId;
            }
            // This is iv_share, stored as ivMenu.
            id = R.id.iv_share;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.iv_shelf;
            ImageView ivShelf = rootView.findViewById(id);
            if (ivShelf == null) {
                break missingId;
            }
            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }
            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }
            id = R.id.iv_update;
            ImageView ivUpdate = rootView.findViewById(id);
            if (ivUpdate == null) {
                break missingId;
            }
            id = R.id.ll_ad;
            LinearLayout llAd = rootView.findViewById(id);
            if (llAd == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.ll_comment;
            LinearLayout llComment = rootView.findViewById(id);
            if (llComment == null) {
                break missingId;
            }
            id = R.id.ll_comment_more;
            LinearLayout llCommentMore = rootView.findViewById(id);
            if (llCommentMore == null) {
                break missingId;
            }
            id = R.id.ll_comment_null;
            LinearLayout llCommentNull = rootView.findViewById(id);
            if (llCommentNull == null) {
                break missingId;
            }
            id = R.id.ll_like;
            LinearLayout llLike = rootView.findViewById(id);
            if (llLike == null) {
                break missingId;
            }
            id = R.id.reminder;
            TextView reminder = rootView.findViewById(id);
            if (reminder == null) {
                break missingId;
            }
            id = R.id.rl;
            RelativeLayout rl = rootView.findViewById(id);
            if (rl == null) {
                break missingId;
            }
            id = R.id.rv_catalog;
            RecyclerView rvCatalog = rootView.findViewById(id);
            if (rvCatalog == null) {
                break missingId;
            }
            id = R.id.rv_comment;
            RecyclerView rvComment = rootView.findViewById(id);
            if (rvComment == null) {
                break missingId;
            }
            id = R.id.rv_like;
            RecyclerView rvLike = rootView.findViewById(id);
            if (rvLike == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.sl;
            SpringLayout sl = rootView.findViewById(id);
            if (sl == null) {
                break missingId;
            }
            id = R.id.stretch_text;
            StretchTextView stretchText = rootView.findViewById(id);
            if (stretchText == null) {
                break missingId;
            }
            id = R.id.tag_view;
            TagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }
            id = R.id.tv_author;
            TextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor == null) {
                break missingId;
            }
            id = R.id.tv_comic_name;
            TextView tvComicName = rootView.findViewById(id);
            if (tvComicName == null) {
                break missingId;
            }
            id = R.id.tv_heat;
            TextView tvHeat = rootView.findViewById(id);
            if (tvHeat == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_top_name;
            TextView tvTopName = rootView.findViewById(id);
            if (tvTopName == null) {
                break missingId;
            }
            id = R.id.tv_update;
            TextView tvUpdate = rootView.findViewById(id);
            if (tvUpdate == null) {
                break missingId;
            }
            id = R.id.v;
            View v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }
            id = R.id.v_top;
            View vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }
            // The layout's root must be a FrameLayout or this cast throws ClassCastException, even
            // after every lookup has passed.
            return new ActivityComicDetailsBinding((FrameLayout) rootView, bRead, bRecord, bShelf, bottomBar, cl, clChapter, cv, etComment, flDetails, flTopBlack, flTopWhite, footerLayout, ivBack, ivBack2, ivBack3, ivBack4, ivCover, ivDownload, ivFollow, ivHeart, ivMenu, ivMore, ivShelf, ivStatus, ivTop, ivUpdate, llAd, llBottom, llComment, llCommentMore, llCommentNull, llLike, reminder, rl, rvCatalog, rvComment, rvLike, scrollView, sl, stretchText, tagView, tvAuthor, tvComicName, tvHeat, tvStatus, tvTopName, tvUpdate, v, vTop);
        }
        // getResourceName gives "package:id/name". A missing cv, for example, yields a message
        // ending in "id/cv".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
