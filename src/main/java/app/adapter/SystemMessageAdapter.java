package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.api.MessageService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.core.util.text.MessageUtils;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.RoundCoverItemBinding;
import app.util.TimeUtil;

import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.dravevel.comic.R;
import android.text.Spanned;

public final class SystemMessageAdapter extends BaseListAdapter {
    /**
     * Callback receiving an int index; assigned by the owner and may be null.
     */
    public OnItemClickListener listener;
    public final MessageService measurer = new MessageService();

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public SystemMessageAdapter(Context ctx) {
        super(ctx, null, 2);
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, Object obj, int i) {
        RoundCoverItemBinding binding = (RoundCoverItemBinding) viewBinding;
        SystemMessage data = (SystemMessage) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(data.getAvatar());
        request.placeholder(R.mipmap.icon_placeholder_head);
        request.into(binding.roundCover);
        // Title goes into timeText and the relative time into contentText; the view names do not
        // match what they show.
        binding.timeText.setText(data.getTitle());
        Glide.with(getContext()).load(data.getIcon()).into(binding.coverImage);
        binding.categoryText.setText(TimeUtil.formatRelativeTime(data.getTime()));
        // Only a read flag of exactly 1 hides the unread dot; any other value shows it.
        if (data.isRead() == 1) {
            View vUnread = binding.vUnread;
            Intrinsics.checkNotNullExpressionValue(vUnread, "binding.vUnread");
            vUnread.setVisibility(View.GONE);
        } else {
            View vUnread2 = binding.vUnread;
            Intrinsics.checkNotNullExpressionValue(vUnread2, "binding.vUnread");
            vUnread2.setVisibility(View.VISIBLE);
        }
        // Highlights are applied to a copy of the content; a null content skips every highlight.
        SpannableString spannableString = new SpannableString(data.getContent());
        boolean z = true;
        // True only for a non-null, non-empty highlight list.
        if (data.getHighlights() == null || !(!data.getHighlights().isEmpty())) {
            z = false;
        }
        if (z) {
            // Each highlight colours just its first case-sensitive match; overlaps stack spans.
            for (String str : data.getHighlights()) {
                String content = data.getContent();
                if (content != null) {
                    int indexOf = StringsKt.indexOf(content, str, 0, false);
                    // Highlights that do not occur in the content are skipped
                    if (indexOf >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.system_message_highlight)), indexOf, str.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        TextView tvContent = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvContent, "binding.titleText");
        tvContent.setText(spannableString);
        // Whole row is clickable and carries the data and binding, not the position.
        binding.root.setOnClickListener(new SystemMessageClickListener(this, data, binding));
    }

    @Override
    public ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_message_system, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        RoundCoverItemBinding bind = RoundCoverItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding createHolderFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RoundCoverItemBinding bind = RoundCoverItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding.bind(view)");
        return bind;
    }
}
