/*
 * Binds the activity_comic_comment_details layout: a RelativeLayout root with an input field,
 * frames, icons, several linear layouts, a RecyclerView, a SpringLayout and texts. inflate builds
 * the tree without a parent and passes it to bind. bind checks each required id in order and
 * throws naming the first missing one. Otherwise it passes the views to the constructor, which
 * assigns them to fields by position. Several fields hold views whose ids differ from the field
 * names, as noted at those fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class SearchResultBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * EditText under R.id.et_comment.
     */
    @NonNull
    public final EditText etComment;

    @NonNull
    public final FrameLayout fl;

    /**
     * Filled from the FrameLayout under R.id.fl_input.
     */
    @NonNull
    public final FrameLayout frameEmpty;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final LinearLayout ll;

    /**
     * Filled from the LinearLayout under R.id.ll_bottom.
     */
    @NonNull
    public final LinearLayout linearMiddle;

    /**
     * LinearLayout under R.id.ll_comment_null.
     */
    @NonNull
    public final LinearLayout llCommentNull;

    /**
     * Filled from the LinearLayout under R.id.ll_love.
     */
    @NonNull
    public final LinearLayout linearFooter;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final RecyclerView rv;

    /**
     * SpringLayout under R.id.srl.
     */
    @NonNull
    public final SpringLayout srl;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvPost;

    @NonNull
    public final TextView tvReplyCount;

    @NonNull
    public final TextView tvSend;

    /**
     * Arguments are stored by slot, not by name. The frameEmpty slot receives fl_input,
     * linearMiddle receives ll_bottom, and linearFooter receives ll_love. Reordering the call in
     * bind would move views between fields without any error.
     */
    public SearchResultBinding2(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
            @NonNull FrameLayout frameContent, @NonNull FrameLayout frameEmpty,
            @NonNull ImageView imageCover, @NonNull ImageView imageBack,
            @NonNull LinearLayout linearTop, @NonNull LinearLayout linearMiddle,
            @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearFooter,
            @NonNull RelativeLayout relativeHeader, @NonNull RecyclerView recyclerList,
            @NonNull SpringLayout springLayout, @NonNull TextView textTitle,
            @NonNull TextView textSubtitle, @NonNull TextView textCount, @NonNull View viewB,
            @NonNull TextView textReply, @NonNull TextView textSend) {
        this.root = rootView;
        this.etComment = searchInput;
        this.fl = frameContent;
        this.frameEmpty = frameEmpty;
        this.ivBack = imageCover;
        this.ivLike = imageBack;
        this.ll = linearTop;
        this.linearMiddle = linearMiddle;
        this.llCommentNull = linearBottom;
        this.linearFooter = linearFooter;
        this.rl = relativeHeader;
        this.rv = recyclerList;
        this.srl = springLayout;
        this.tvComment = textTitle;
        this.tvLikeCount = textSubtitle;
        this.tvPost = textCount;
        this.tvReplyCount = textReply;
        this.tvSend = textSend;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, with a null parent and attachToRoot false, so the caller
        // must attach it.
        return bind(inflater.inflate(R.layout.activity_comic_comment_details, null, false));
    }

    @NonNull
    public static SearchResultBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Any lookup that returns null breaks out here. The throw then reports the id set just
        // before it.
        missingId: {
            id = R.id.et_comment;
            EditText etComment = rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.fl_input;
            FrameLayout flInput = rootView.findViewById(id);
            if (flInput == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_like;
            ImageView ivLike = rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }
            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.ll_comment_null;
            LinearLayout llCommentNull = rootView.findViewById(id);
            if (llCommentNull == null) {
                break missingId;
            }
            id = R.id.ll_love;
            LinearLayout llLove = rootView.findViewById(id);
            if (llLove == null) {
                break missingId;
            }
            id = R.id.rl;
            RelativeLayout rl = rootView.findViewById(id);
            if (rl == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.srl;
            SpringLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }
            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }
            id = R.id.tv_like_count;
            TextView tvLikeCount = rootView.findViewById(id);
            if (tvLikeCount == null) {
                break missingId;
            }
            id = R.id.tv_post;
            TextView tvPost = rootView.findViewById(id);
            if (tvPost == null) {
                break missingId;
            }
            // The view under R.id.v must exist for bind to succeed, though no field keeps it.
            id = R.id.v;
            View v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }
            id = R.id.tv_reply_count;
            TextView tvReplyCount = rootView.findViewById(id);
            if (tvReplyCount == null) {
                break missingId;
            }
            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }
            // The RelativeLayout cast of the root runs only once all eighteen children are found.
            // A wrong root type therefore surfaces only after the child checks pass.
            return new SearchResultBinding2((RelativeLayout) rootView, etComment, fl, flInput, ivBack, ivLike, ll, llBottom, llCommentNull, llLove, rl, rv, srl, tvComment, tvLikeCount, tvPost, v, tvReplyCount, tvSend);
        }
        // The message ends with the resource name, for example package:id/tv_send when that
        // TextView is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
