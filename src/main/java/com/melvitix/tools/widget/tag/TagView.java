package com.melvitix.tools.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.tag.TagItem;

/**
 * Tags laid out left to right, wrapping to a new row when a row is full; a click on a tag goes to
 * the item click listener.
 */
public class TagView extends ViewGroup {
    public final List<TagItem> tags = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public final int gap;

    public interface OnItemClickListener {
        void onItemClick(View view, TagItem tag);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp, e.g. 18 px at density 3. It is the space between tags and rows, and it also sets
        // each tag's padding: gap across, gap / 3 up and down.
        gap = (int) (6 * getResources().getDisplayMetrics().density);
    }

    /**
     * This is the live list. Changing it does not touch the views; only setTags and addTag keep
     * the two in step.
     */
    public List<TagItem> getTags() {
        return tags;
    }

    public void setTags(List<? extends TagItem> tags) {
        // The copy comes first, so passing getTags() itself survives the clear.
        List<TagItem> copy = new ArrayList<TagItem>(tags);
        this.tags.clear();
        this.tags.addAll(copy);
        removeAllViews();
        for (TagItem tag : this.tags) {
            addView(createTagView(tag));
        }
    }

    public void addTag(int index, TagItem tag) {
        // index must lie in 0..size. List and views insert at the same index, so their order stays
        // the same.
        tags.add(index, tag);
        addView(createTagView(tag), index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TextView createTagView(final TagItem tag) {
        TextView view = new TextView(getContext());
        view.setText(tag.text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        view.setPadding(gap, gap / 3, gap, gap / 3);
        // 0 keeps the TextView's default text colour or background.
        if (tag.textColor != 0) {
            view.setTextColor(tag.textColor);
        }
        if (tag.backgroundRes != 0) {
            view.setBackgroundResource(tag.backgroundRes);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, tag);
                }
            }
        });
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag is measured at its natural size and never squeezed, so a tag wider than the
            // row still overflows it.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // x > 0 puts at least one tag on every row. With an UNSPECIFIED width, everything
            // stays on one row.
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // x carries a trailing gap that the width leaves out. With tags 50 and 30 wide and gap
            // 18, x ends at 116 and the width is 98.
            width = Math.max(width, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break by the width actually given. The breaks match those in onMeasure as long as
        // that width equals the measured one.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
