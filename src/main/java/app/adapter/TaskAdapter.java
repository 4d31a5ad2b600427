/*
 * Binds task rows: an icon, a title with its progress count, a description whose first match of
 * the highlight string is coloured, and an action button whose look depends on the completion
 * status. The button's click listener receives the adapter, binding, task and position.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.core.util.text.MessageUtils;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.TitleItemBinding;

import com.dravevel.comic.mvvm.model.bean.Task;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.dravevel.comic.R;
import android.text.Spanned;

public final class TaskAdapter extends BaseListAdapter {
    public TaskAdapter(Context ctx) {
        super(ctx, null, 2);
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, Object obj, int i) {
        TitleItemBinding binding = (TitleItemBinding) viewBinding;
        Task.Item task = (Task.Item) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(task, "item");
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(task.getIcon());
        request.placeholder(R.mipmap.icon_launcher);
        request.into(binding.icon);
        // There is no separator between the title and the count: title "Read", complete 2 and max
        // 5 give "Read2/5".
        String result = task.getTitle() + task.getComplete_num() + "/" + task.getMax_num();
        TextView tvTitle = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(result);
        String desc = task.getDesc();
        // If desc is null, tvDesc is left unchanged and keeps whatever text the recycled view
        // already showed.
        if (desc != null) {
            String highlight = task.getHighlight();
            if (highlight != null) {
                // Finds the first case-sensitive match from index 0; a negative result means no
                // match, so the plain description is shown instead.
                int index = StringsKt.indexOf(desc, highlight, 0, false);
                if (index >= 0) {
                    TextView tvDesc = binding.tvDesc;
                    Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
                    // This sets the colour of the text-selection highlight, not of the matched
                    // words; the matched words get their colour from the span below.
                    tvDesc.setHighlightColor(ContextCompat.getColor(getContext(), R.color.task_desc_highlight_bg));
                    SpannableString spannable = new SpannableString(task.getDesc());
                    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.task_highlight));
                    String currentHighlight = task.getHighlight();
                    // highlight was already checked non-null above, so this re-read is expected to
                    // pass checkNotNull.
                    Integer highlightLength = currentHighlight != null ? Integer.valueOf(currentHighlight.length()) : null;
                    Intrinsics.checkNotNull(highlightLength);
                    // Span covers [index, index + length), e.g. index 4 and length 3 colours
                    // characters 4 to 6.
                    spannable.setSpan(highlightSpan, index, index + highlightLength.intValue(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView tvDesc2 = binding.tvDesc;
                    Intrinsics.checkNotNullExpressionValue(tvDesc2, "binding.tvDesc");
                    tvDesc2.setText(spannable);
                } else {
                    TextView tvDesc3 = binding.tvDesc;
                    Intrinsics.checkNotNullExpressionValue(tvDesc3, "binding.tvDesc");
                    tvDesc3.setText(task.getDesc());
                }
            } else {
                binding.tvDesc.setText(desc);
            }
        }
        // Status 0 gives the theme button, 1 the claim button and 2 the done button; any other
        // value leaves the background and text colour from the view's last binding.
        int complete_status = task.getComplete_status();
        if (complete_status != 0) {
            if (complete_status != 1) {
                if (complete_status == 2) {
                    binding.tvGo.setBackgroundResource(R.drawable.btn_done);
                    binding.tvGo.setTextColor(ContextCompat.getColor(getContext(), R.color.task_done_text));
                }
            } else {
                binding.tvGo.setBackgroundResource(R.drawable.btn_task_claim);
                binding.tvGo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_on_accent));
            }
        } else {
            binding.tvGo.setBackgroundResource(R.drawable.btn_theme);
            binding.tvGo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_on_accent));
        }
        TextView tvGo = binding.tvGo;
        Intrinsics.checkNotNullExpressionValue(tvGo, "binding.tvGo");
        // The button text always comes from the task's msg, whatever the status.
        tvGo.setText(task.getMsg());
        binding.tvGo.setOnClickListener(new ItemClickListener(this, binding, task, i));
    }

    @Override
    public ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Same inflate-then-optionally-attach pattern as the other list adapters, using the
        // item_task layout.
        View inflate = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_task, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        TitleItemBinding bind = TitleItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemTaskBinding.inflate(…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding createHolderFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TitleItemBinding bind = TitleItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemTaskBinding.bind(view)");
        return bind;
    }
}
