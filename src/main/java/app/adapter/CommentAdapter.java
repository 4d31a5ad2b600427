/*
 * Binds comment threads. Each CommentList row shows its head comment: avatar, name, VIP nameplate,
 * relative time, an optional source chapter with the title tinted, like state and capped count,
 * and collapsible content. When replies exist, the row also shows a nested ReplyAdapter list and,
 * for counts above one, a link to view more replies. Taps on the like area go to
 * CommentLikeClickListener. The content, layoutA and the reply-more link each get a
 * CommentDetailsClickListener with its own mode number. indexOfComment finds a row's position from
 * a comment id.
 */
package app.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.model.bean.comment.Comment;
import com.dravevel.comic.mvvm.model.bean.comment.CommentList;
import com.dravevel.comic.mvvm.model.bean.comment.Reply;
import com.dravevel.comic.mvvm.view.widget.StretchTextView;

import java.util.Collection;
import java.util.List;

import app.api.CommentService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.ChapterItemBinding;
import androidx.core.content.ContextCompat;
import app.core.util.text.MessageUtils;
import kotlin.text.StringsKt;
import app.util.TimeUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CommentDetailsClickListener;
import com.dravevel.comic.R;
import android.text.Spanned;

public final class CommentAdapter extends BaseListAdapter {
    public final Activity activity;
    public final CommentService textHelper;
    public UserInfo userInfo;

    public CommentAdapter(Activity activity) {
        super(activity, null, 2);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // One CommentService is created per adapter and held for its lifetime.
        this.textHelper = new CommentService();
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        CommentList commentList;
        ChapterItemBinding b = (ChapterItemBinding) binding;
        commentList = (CommentList) data;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(commentList, "data");
        Comment comment = commentList.getComment();
        // A null head comment skips every head-row update, so those views keep what they were last
        // bound with. Only the reply area below is still set.
        if (comment != null) {
            RequestBuilder<Drawable> imageLoader = Glide.with(this.getContext()).load(comment.getUserAvatar());
            imageLoader.placeholder(R.mipmap.icon_placeholder_head);
            imageLoader.into(b.avatar);
            TextView textView = b.textTime;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNickName");
            textView.setText(comment.getUserName());
            int value;
            ImageView vipIcon;
            // Levels above 1 show a nameplate: level 5 gets the SVIP image and levels 2 to 4 get
            // the VIP one. Level 1 or lower hides it with GONE.
            if (comment.getLevel() > 1) {
                if (comment.getLevel() == 5) {
                    b.imageB.setImageResource(R.mipmap.icon_nameplate_svip);
                } else {
                    b.imageB.setImageResource(R.mipmap.icon_nameplate_vip);
                }

                vipIcon = b.imageB;
                Intrinsics.checkNotNullExpressionValue(vipIcon, "binding.ivVip");
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                vipIcon = b.imageB;
                Intrinsics.checkNotNullExpressionValue(vipIcon, "binding.ivVip");
                vipIcon.setVisibility(View.GONE);
            }

            textView = b.textD;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTime");
            // The comment time is turned into relative text by TimeUtil rather than shown raw.
            textView.setText(TimeUtil.instance.formatRelativeTime(comment.getCommentTime()));
            TextView label;
            String chapterTitle;
            String content;
            // An empty or null chapter id means the comment is not tied to a chapter, so the
            // source line is hidden.
            if (comment.getChapterId() != null && !Intrinsics.areEqual(comment.getChapterId(), "")) {
                CharSequence fromText = MessageUtils.newBuilder("来自：").append(comment.getChapterTitle()).toString();
                SpannableString fromSpan = new SpannableString(fromText);
                String title = comment.getChapterTitle();
                Intrinsics.checkNotNull(title);
                // Finds where the chapter title sits inside the built text. If the text is the
                // three-character prefix 来自： followed by the title, the match is at index 3. For a
                // title of four characters, the span below then covers 3 to 7.
                value = StringsKt.indexOf(fromText, title, 0, false);
                if (value >= 0) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.comment_highlight));
                    chapterTitle = comment.getChapterTitle();
                    Intrinsics.checkNotNull(chapterTitle);
                    // The end is start plus title length and the span is exclusive at both ends,
                    // so only the title is tinted and the 来自： prefix keeps its normal color.
                    fromSpan.setSpan(span, value, chapterTitle.length() + value, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                label = b.textA;
                Intrinsics.checkNotNullExpressionValue(label, "binding.tvFrom");
                label.setText((CharSequence) fromSpan);
                label = b.textA;
                Intrinsics.checkNotNullExpressionValue(label, "binding.tvFrom");
                label.setVisibility(View.VISIBLE);
            } else {
                label = b.textA;
                Intrinsics.checkNotNullExpressionValue(label, "binding.tvFrom");
                label.setVisibility(View.GONE);
            }

            // Only exactly 1 counts as liked. Every other value shows the unliked icon.
            if (comment.isLike() == 1) {
                b.imageA.setImageResource(R.mipmap.icon_comic_comment_liked);
            } else {
                b.imageA.setImageResource(R.mipmap.icon_comic_comment_unliked);
            }

            textView = b.textB;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLikeCount");
            // The count is capped for display, so 12000 likes shows as 9999.
            value = Math.min(comment.getLikeCount(), 9999);
            textView.setText(String.valueOf(value));
            b.layoutB.setOnClickListener(new CommentLikeClickListener(comment, this, b));
            // Configures the collapsed display with a limit of 3 and a 全文 suffix. setSuffixColor
            // receives the color resource id itself, not a resolved color value.
            b.stretchText.setMax(3);
            b.stretchText.setSuffix("全文");
            b.stretchText.setSuffixColor(R.color.comment_mention);
            StretchTextView stretchText = b.stretchText;
            content = comment.getContent();
            // Content must be non-null. checkNotNull throws here otherwise, before anything is
            // set.
            Intrinsics.checkNotNull(content);
            stretchText.setContent(content);
            // Three targets share one listener type and are told apart only by the first argument:
            // 0, 1 or 2.
            b.stretchText.setOnClickListener(new CommentDetailsClickListener(0, comment));
            b.layoutA.setOnClickListener(new CommentDetailsClickListener(1, comment));
            b.textC.setOnClickListener(new CommentDetailsClickListener(2, comment));
        }

        // The reply area is filled only for a non-null, non-empty reply list. Otherwise control
        // falls through to hiding the frame at the end.
        if (commentList.getReplies() != null) {
            Collection<Reply> args = commentList.getReplies();
            Intrinsics.checkNotNull(args);
            if (!args.isEmpty()) {
                // A fresh adapter and layout manager are built on every bind, so recycled rows
                // never keep the previous thread's replies.
                ReplyAdapter replyAdapter = new ReplyAdapter(this.getContext());
                RecyclerView recyclerView = b.list;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvReply");
                recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                recyclerView = b.list;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvReply");
                recyclerView.setAdapter(replyAdapter);
                recyclerView = b.list;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvReply");
                // Turned off so the inner list does not take scroll gestures from the outer list.
                recyclerView.setNestedScrollingEnabled(false);
                List<Reply> replies = commentList.getReplies();
                if (replies != null) {
                    replyAdapter.submitItems(replies);
                }

                TextView moreLabel;
                if (commentList.getComment() != null) {
                    Comment headComment = commentList.getComment();
                    Intrinsics.checkNotNull(headComment);
                    // A count of 5 shows 查看5条回复 >. A count of 1 or less hides the link.
                    if (headComment.getCount() > 1) {
                        String moreText = MessageUtils.newBuilder("查看").append(commentList.getComment().getCount()).append("条回复 > ").toString();
                        moreLabel = b.textC;
                        Intrinsics.checkNotNullExpressionValue(moreLabel, "binding.tvReplyMore");
                        moreLabel.setText(moreText);
                        moreLabel = b.textC;
                        Intrinsics.checkNotNullExpressionValue(moreLabel, "binding.tvReplyMore");
                        moreLabel.setVisibility(View.VISIBLE);
                    } else {
                        moreLabel = b.textC;
                        Intrinsics.checkNotNullExpressionValue(moreLabel, "binding.tvReplyMore");
                        moreLabel.setVisibility(View.GONE);
                    }
                } else {
                    moreLabel = b.textC;
                    Intrinsics.checkNotNullExpressionValue(moreLabel, "binding.tvReplyMore");
                    moreLabel.setVisibility(View.GONE);
                }

                FrameLayout replyFrame = b.frame;
                Intrinsics.checkNotNullExpressionValue(replyFrame, "binding.flReply");
                replyFrame.setVisibility(View.VISIBLE);
                // Returns early so the hide at the end of the method does not undo the VISIBLE
                // just set.
                return;
            }
        }

        // Reached when the reply list is null or empty.
        FrameLayout replyFrame = b.frame;
        Intrinsics.checkNotNullExpressionValue(replyFrame, "binding.flReply");
        replyFrame.setVisibility(View.GONE);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = MessageUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_comic_details_comment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ChapterItemBinding bind = ChapterItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicDetailsCommentB\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ChapterItemBinding bind = ChapterItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicDetailsCommentBinding.bind(view)");
        return bind;
    }

    /**
     * Linear scan that returns the first matching position, or -1. A null commentId matches the
     * first row whose head comment, or that comment's id, is null.
     */
    public final int indexOfComment(String commentId) {
        int i = 0;
        for (int size = items.size(); i < size; i++) {
            Comment comment = ((CommentList) items.get(i)).getComment();
            if (Intrinsics.areEqual(comment != null ? comment.getId() : null, commentId)) {
                return i;
            }
        }

        return -1;
    }
}
