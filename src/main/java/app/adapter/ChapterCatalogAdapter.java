/*
 * Lists a comic's chapters and adds one extra footer row after them. getItemCount adds one to the
 * chapter count and getItemViewType gives the last position type 1. onCreateViewHolder builds a
 * CardBinding for that type and sends its clicks to chapterClickListener. onBindViewHolder hands
 * only real chapter positions to the base class. bindItem chooses the lock icon and the title
 * color from the chapter's status, purchase and read flags, the row's selection flag and
 * AdStore.userInfo.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.ChapterList;
import com.dravevel.comic.mvvm.model.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.ad.store.AdStore;
import app.track.ClickTracker;
import com.bumptech.glide.Glide;
import app.ui.base.BaseListAdapter;
import app.ui.base.RootViewHolder;
import app.ui.binding2.CardBinding;
import app.ui.binding2.CardItemBinding2;

/**
 * 漫画详情目录
 */
public final class ChapterCatalogAdapter extends BaseListAdapter<CardItemBinding2, ChapterList> {

    /**
     * setData fills this with one false per chapter; bindItem gives a row the selected title color
     * whenever its flag is true.
     */
    public final List<Boolean> checkedStates = new ArrayList<>();
    /**
     * -1 means no chapter is selected; setData resets it.
     */
    public int selectedPosition = -1;

    public ChapterCatalogAdapter(Context context) {
        super(context);
    }

    public OnChapterClickListener chapterClickListener;

    public interface OnChapterClickListener {
        void onDetailClick(View v, CardBinding binding);
    }

    @Override
    public int getItemCount() {
        // The added one is the footer row, so even an empty chapter list shows one row.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Chapters are type 0 and the footer is type 1. With 3 chapters, positions 0 to 2 are type
        // 0 and position 3 is type 1.
        if (position < data.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RootViewHolder holder, int position) {
        // The footer position has no data item, so it is skipped; its click handler is set once
        // when the holder is created.
        if (position < data.size()) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void bindItem(CardItemBinding2 binding, ChapterList data, int position) {
        Glide.with(getContext()).load(data.getThumb()).into(binding.leftImage);

        //需要付费
        if (data.getStatus() == 1) {
            //已登录
            if (AdStore.userInfo != null) {
                // For a paid chapter (status 1) the icon is shown only when user info is present.
                binding.rightImage.setVisibility(View.VISIBLE);
            } else {
                binding.rightImage.setVisibility(View.GONE);
            }
        } else {
            binding.rightImage.setVisibility(View.GONE);
        }
        //没有购买
        if (data.is_buy() != 1) {
            // This second check can hide the icon or change its image but never makes it visible.
            // So a free chapter (status 0) that is not bought keeps the icon hidden even though
            // the not-read image is set.
            UserInfo userInfo = AdStore.userInfo;
            if (userInfo != null) {
                // An isvip above 1 counts as VIP and hides the icon. Example: a paid, unbought
                // chapter shows the not-read icon at isvip 1 and no icon at isvip 2.
                if (userInfo.getIsvip() > 1) {
                    binding.rightImage.setVisibility(View.GONE);
                } else {
                    binding.rightImage.setImageResource(R.mipmap.ic_cartoon_read_no);
                }
            } else {
                binding.rightImage.setImageResource(R.mipmap.ic_cartoon_read_no);
            }
        } else {
            binding.rightImage.setVisibility(View.GONE);
        }

        binding.titleText.setText(data.getTitle());
        //是否有选择 标题变色
        if (checkedStates.get(position)) {
            // The selection color wins over every read or purchase rule below.
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.green_color));
        } else {
            //是否阅读
            if (data.is_read() == 1) {
                //已登录可以读vip
                UserInfo userInfo = AdStore.userInfo;
                // A read chapter is white for VIP users and for bought or free chapters. Example:
                // a read chapter with status 1, not bought, seen by a non-VIP user gets white_20,
                // the same as an unread chapter.
                if (userInfo != null && userInfo.getIsvip() > 1) {
                    binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    //已购买或免费章节
                    if (data.is_buy() == 1 || data.getStatus() == 0) {
                        binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    } else {
                        binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_20));
                    }
                }
            } else {
                binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_20));
            }
        }

        binding.infoLayout.setOnClickListener(new ChapterClickListener2(this, binding, data, position));
    }

    @Override
    public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            CardBinding moreBinding = CardBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            // The click is logged through ClickTracker first and forwarded only if
            // chapterClickListener is set at click time.
            moreBinding.getRoot().setOnClickListener(v -> {
                ClickTracker.track(v);
                if (chapterClickListener != null) {
                    chapterClickListener.onDetailClick(v, moreBinding);
                }
            });
            return new RootViewHolder(moreBinding.getRoot());
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public CardItemBinding2 inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return CardItemBinding2.inflate(inflater, parent, attachToRoot);
    }

    @Override
    public CardItemBinding2 bindViewBinding(View view) {
        return CardItemBinding2.bind(view);
    }

    @Override
    public void setData(List<ChapterList> data) {
        super.setData(data);
        checkedStates.clear();
        // Every row starts unchecked after new data, and no row is selected.
        selectedPosition = -1;
        for (ChapterList item : data) {
            checkedStates.add(false);
        }
    }
}
