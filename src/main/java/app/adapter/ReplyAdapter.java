/*
 * Renders each Reply as one tinted line in a nested reply list. bindItem builds sender回复 @target
 * ：content when the reply has a target id, and sender：content when it does not. It then tints the
 * first occurrence of the sender name and of the space-@-target-space segment with the mention
 * color. Tapping the line opens the comment details through ReplyClickListener. Each row is a
 * single TextView, which the binding wraps as both its root and its text view.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.model.bean.comment.Reply;

import java.util.Objects;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.TextOnlyBinding;
import androidx.core.content.ContextCompat;
import app.core.util.text.MessageUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;
import android.text.Spanned;

public final class ReplyAdapter extends BaseListAdapter {
    public ReplyAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        Reply reply;
        CharSequence target;
        TextOnlyBinding b = (TextOnlyBinding) binding;
        reply = (Reply) data;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(reply, "data");

        String fromName = reply.getFromName();
        // Built even when there is no target id, and still searched for below. In the
        // sender：content form it matches only if the content itself contains that segment.
        String target2 = MessageUtils.newBuilder(" @").append(reply.getToName()).append(" ").toString();
        String toId = reply.getToId();
        boolean noTargetId = toId == null || toId.length() == 0;
        if (!noTargetId) {
            // With a target id the line reads "sender回复 @target ：content"; otherwise it is just
            // "sender：content".
            target = fromName + "回复" + target2 + "：" + reply.getContent();
        } else {
            target = MessageUtils.newBuilderWith(fromName, "：").append(reply.getContent()).toString();
        }

        SpannableString span = new SpannableString(target);
        String senderName = reply.getFromName();
        // Stays null when the sender name is null, which skips the sender span. indexOf returns
        // the first occurrence, which is normally index 0 in both forms.
        Integer indexOfUserName = senderName != null ? StringsKt.indexOf(target, senderName, 0, false) : null;
        int indexOfUserToName = StringsKt.indexOf(target, target2, 0, false);
        if (indexOfUserName != null && indexOfUserName.intValue() >= 0) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.comment_mention));
            int start = indexOfUserName;
            String checkedFromName = reply.getFromName();
            Intrinsics.checkNotNull(checkedFromName);
            // Example: Ann回复 @Bob ：hi tints the sender over 0 to 3.
            span.setSpan(span1, indexOfUserName, start + checkedFromName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (indexOfUserToName >= 0) {
            ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.comment_mention));
            int toStart = indexOfUserToName;
            // The span includes the segment's surrounding spaces. In the example above, " @Bob "
            // starts at 5 and is six characters, so the span covers 5 to 11.
            span.setSpan(span2, indexOfUserToName, target2.length() + toStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        TextView tvReply = b.text;
        Intrinsics.checkNotNullExpressionValue(tvReply, "binding.tvReply");
        tvReply.setText((CharSequence) span);
        b.text.setOnClickListener(new ReplyClickListener(reply));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = MessageUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_comic_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // The layout's root must itself be a TextView, or the cast below throws
        // ClassCastException.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        TextOnlyBinding bind = new TextOnlyBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicCommentReplyBin\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Same assumption as in inflateBinding: the recycled view must be the TextView root.
        TextView textView = (TextView) view;
        TextOnlyBinding bind = new TextOnlyBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicCommentReplyBinding.bind(view)");
        return bind;
    }
}
