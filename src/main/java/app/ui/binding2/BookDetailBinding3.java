/*
 * Binds the views of the activity_comic_comment_list layout to final fields for the screen that
 * uses it. inflate builds the tree without a parent and hands it to bind. bind looks up every
 * required child id in a fixed order. The first missing one ends the search and triggers a
 * NullPointerException naming that id; otherwise the binding is built in one constructor call. The
 * root must be a FrameLayout, and each child must be an instance of the type declared at its
 * lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class BookDetailBinding3 implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot and used to attach the screen's content.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppBarLayout abl;

    @NonNull
    public final ConstraintLayout cl;

    /**
     * EditText found under R.id.et_comment.
     */
    @NonNull
    public final EditText etComment;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final FrameLayout frameB;

    @NonNull
    public final FrameLayout frameC;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final ImageView ivNew;

    /**
     * LinearLayout found under R.id.ll_comment_null; bind passes it through the constructor's
     * layoutTags slot.
     */
    @NonNull
    public final LinearLayout llCommentNull;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHeat;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvNew;

    /**
     * TextView under R.id.text_e, the only text field whose name matches its id prefix rather than
     * a tv_ name.
     */
    @NonNull
    public final TextView textE;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopName;

    @NonNull
    public final View viewA;

    @NonNull
    public final View vTop;

    /**
     * Views are matched to fields by argument position, not by parameter name. The argument in the
     * inputSearch slot becomes etComment, textA becomes tvDesc, textF becomes tvTitle and viewB
     * becomes vTop. Reordering the arguments in bind therefore silently changes which view each
     * field holds.
     */
    public BookDetailBinding3(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutHeader,
            @NonNull EditText inputSearch, @NonNull FrameLayout frameA,
            @NonNull FrameLayout tvIntroduceMore, @NonNull FrameLayout frameB,
            @NonNull FrameLayout frameC, @NonNull ImageView imageA, @NonNull ImageView imageB,
            @NonNull ImageView imageC, @NonNull ImageView imageD, @NonNull LinearLayout layoutTags,
            @NonNull LinearLayout tvLastUpdateChapter, @NonNull RelativeLayout relativeBody,
            @NonNull RecyclerView recyclerList, @NonNull SpringLayout springLayout,
            @NonNull TagView tagView, @NonNull TextView textA, @NonNull TextView textB,
            @NonNull TextView textC, @NonNull TextView textD, @NonNull TextView textE,
            @NonNull TextView textF, @NonNull TextView textG, @NonNull View viewA,
            @NonNull View viewB) {
        this.root = rootView;
        this.abl = appBar;
        this.cl = layoutContent;
        this.etComment = inputSearch;
        this.fl = frameA;
        this.frameB = frameB;
        this.frameC = frameC;
        this.imageA = imageA;
        this.ivCover = imageB;
        this.ivHot = imageC;
        this.ivNew = imageD;
        this.llCommentNull = layoutTags;
        this.rl = relativeBody;
        this.rv = recyclerList;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.tvDesc = textA;
        this.tvHeat = textB;
        this.tvHot = textC;
        this.tvNew = textD;
        this.textE = textE;
        this.tvTitle = textF;
        this.tvTopName = textG;
        this.viewA = viewA;
        this.vTop = viewB;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BookDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached because the parent is null and attachToRoot is false; the
        // caller must attach getRoot() itself, for example as the activity content.
        return bind(inflater.inflate(R.layout.activity_comic_comment_list, null, false));
    }

    /**
     * Besides the views kept in fields, bind requires cl_top, frame_a and ll_tags to be present;
     * if any of them is absent it throws in the same way.
     */
    @NonNull
    public static BookDetailBinding3 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Any null lookup breaks out of this block. Control then falls through to the throw while
        // id still holds the missing view's id.
        missingId: {
            id = R.id.abl;
            AppBarLayout abl = rootView.findViewById(id);
            if (abl == null) {
                break missingId;
            }
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            id = R.id.cl_top;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }
            id = R.id.et_comment;
            // The EditText type is inferred from the assignment, so a view of another class under
            // et_comment fails with ClassCastException here instead of yielding null.
            EditText etComment = rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.frame_a;
            FrameLayout frameA = rootView.findViewById(id);
            if (frameA == null) {
                break missingId;
            }
            id = R.id.frame_b;
            FrameLayout frameB = rootView.findViewById(id);
            if (frameB == null) {
                break missingId;
            }
            id = R.id.frame_c;
            FrameLayout frameC = rootView.findViewById(id);
            if (frameC == null) {
                break missingId;
            }
            id = R.id.image_a;
            ImageView imageA = rootView.findViewById(id);
            if (imageA == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.iv_hot;
            ImageView ivHot = rootView.findViewById(id);
            if (ivHot == null) {
                break missingId;
            }
            id = R.id.iv_new;
            ImageView ivNew = rootView.findViewById(id);
            if (ivNew == null) {
                break missingId;
            }
            id = R.id.ll_comment_null;
            LinearLayout llCommentNull = rootView.findViewById(id);
            if (llCommentNull == null) {
                break missingId;
            }
            id = R.id.ll_tags;
            LinearLayout llTags = rootView.findViewById(id);
            if (llTags == null) {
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
            id = R.id.spring_layout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }
            id = R.id.tag_view;
            TagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_heat;
            TextView tvHeat = rootView.findViewById(id);
            if (tvHeat == null) {
                break missingId;
            }
            id = R.id.tv_hot;
            TextView tvHot = rootView.findViewById(id);
            if (tvHot == null) {
                break missingId;
            }
            id = R.id.tv_new;
            TextView tvNew = rootView.findViewById(id);
            if (tvNew == null) {
                break missingId;
            }
            id = R.id.text_e;
            TextView textE = rootView.findViewById(id);
            if (textE == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_top_name;
            TextView tvTopName = rootView.findViewById(id);
            if (tvTopName == null) {
                break missingId;
            }
            // v_top is looked up before view_a but passed after it. The lookup order only decides
            // which missing id is reported first; the constructor argument order decides the
            // field.
            id = R.id.v_top;
            View vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }
            id = R.id.view_a;
            View viewA = rootView.findViewById(id);
            if (viewA == null) {
                break missingId;
            }
            // The FrameLayout cast of the root happens only after all child lookups succeed, so a
            // missing child is always reported ahead of a wrong root type.
            return new BookDetailBinding3((FrameLayout) rootView, abl, cl, clTop, etComment, fl, frameA, frameB, frameC, imageA, ivCover, ivHot, ivNew, llCommentNull, llTags, rl, rv, springLayout, tagView, tvDesc, tvHeat, tvHot, tvNew, textE, tvTitle, tvTopName, viewA, vTop);
        }
        // The message ends with the resource name from getResourceName, such as
        // package:id/tv_title when that TextView is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
