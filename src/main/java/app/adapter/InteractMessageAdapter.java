/*
 * Fills each interaction-message row with the sender's avatar, name, level badge, relative time
 * and unread dot. The row's texts and cover image then depend on the message type. Type 5 builds a
 * reply line with the target name highlighted in red. Types 2 and 3 show the cover, type 4 hides
 * it, and other types leave those three views unchanged. Each row gets an
 * InteractMessageClickListener.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;

import app.api.MessageService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.RoundCoverItemBinding;
import app.util.TimeUtil;

/**
 * 消息适配器-互动
 */
public final class InteractMessageAdapter extends BaseListAdapter<RoundCoverItemBinding, InteractMessage> {

    public final MessageService contentHelper = new MessageService();

    public InteractMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RoundCoverItemBinding binding, InteractMessage data, int position) {
        // The placeholder is set on the request before into(), which starts the load.
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(data.getFromAvatar());
        request.placeholder(R.mipmap.ic_user_default);
        request.into(binding.roundCover);
        binding.categoryText.setText(data.getFromName());
        // Levels 2 to 4 show the regular VIP badge, level 5 shows vip5, and levels of 1 or less
        // hide the badge.
        if (data.getLevel() > 1) {
            if (data.getLevel() == 5) {
                binding.badgeImage.setImageResource(R.mipmap.ic_cartoon_vip5);
            } else {
                binding.badgeImage.setImageResource(R.mipmap.ic_cartoon_vip);
            }
            binding.badgeImage.setVisibility(View.VISIBLE);
        } else {
            binding.badgeImage.setVisibility(View.GONE);
        }
        binding.timeText.setText(TimeUtil.instance.formatRelativeTime(data.getTime()));
        // Only an isRead of 1 hides the unread dot; any other value shows it.
        if (data.isRead() == 1) {
            binding.vUnread.setVisibility(View.GONE);
        } else {
            binding.vUnread.setVisibility(View.VISIBLE);
        }
        switch (data.getType()) {
            case 5:
                binding.coverImage.setVisibility(View.GONE);
                //格式化文本
                String atName = " @" + data.getToName() + " ";
                StringBuilder ssb = new StringBuilder();
                ssb.append("回复").append(atName).append("：").append(data.getFromContent());
                String text = ssb.toString();
                // The text starts with the two-character prefix and then atName, so start is 2.
                // Example: toName "Amy" gives atName " @Amy " of length 6, so the span covers 2 to
                // 8.
                int start = text.indexOf(atName);
                SpannableString s = new SpannableString(text);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name
                // uncolored.
                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorRed)),
                        start, start + atName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //高亮处理
                binding.authorText.setText(s);
                binding.titleText.setText(data.getContent());
                break;
            case 2:
            case 3:
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.authorText.setText(data.getFromContent());
                binding.titleText.setText(data.getContent());
                break;
            case 4:
                binding.coverImage.setVisibility(View.GONE);
                binding.authorText.setText(data.getFromContent());
                binding.titleText.setText(data.getContent());
                break;
            // Unlisted types change none of the cover, author or title views.
            default:
                break;
        }

        binding.getRoot().setOnClickListener(new InteractMessageClickListener(this, data, binding));
    }


    /**
     * Callback that takes a position; clickListener is null until it is assigned.
     */
    public interface OnMessageClickListener {
        void onMessageClick(int positions);
    }

    public OnMessageClickListener clickListener;


    @Override
    public RoundCoverItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return RoundCoverItemBinding.inflate(inflater, parent, attachToRoot);
    }

    @Override
    public RoundCoverItemBinding bindViewBinding(View view) {
        return RoundCoverItemBinding.bind(view);
    }
}
