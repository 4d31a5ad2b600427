/*
 * Builds a chapter catalogue panel inside a DialogWrapper. The constructor inflates view_catalog
 * and wires a RecyclerView with ChapterCatalogAdapter2 and a vertical LinearLayoutManager. It also
 * routes clicks on the header views and every list scroll back into this object. setChapters
 * stores the list, writes the count label and feeds the adapter, and reload scrolls to the
 * adapter's selected position before showing the dialog. The sort toggle flips the layout
 * manager's reverse and stack-from-end flags instead of reordering data, so adapter positions and
 * chapter indexes mean the same in both orders. nextChapter and previousChapter read neighbours of
 * the selected position, and updateSkipVisibility shows the skip button only while the list's
 * leading end is scrolled out of view.
 */
package app.ads.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.comic.mvvm.model.bean.ChapterList;
import com.dravevel.comic.mvvm.model.bean.Comic;

import java.util.List;

import app.adapter.ChapterCatalogAdapter2;
import app.track.ClickTracker;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.CommentBinding;
import app.ui.picker.DialogWrapper;
import app.core.util.text.MessageUtils;

import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

/**
 * Acts as its own click listener, so a single onClick serves all three header views registered in
 * the constructor and tells them apart by view ID.
 */
public final class ChapterCatalogView implements View.OnClickListener {
    /**
     * Created in the constructor. Its selectedPosition drives scrollToCurrent, nextChapter and
     * previousChapter. Every read checks it for null and throws
     * UninitializedPropertyAccessException if it is missing.
     */
    public ChapterCatalogAdapter2 adapter;
    public CommentBinding binding;
    /**
     * Null until setChapters runs. Before then, several paths throw a NullPointerException through
     * checkNotNull: the skip branch of onClick, nextChapter and previousChapter once a position is
     * selected, and updateSkipVisibility in reversed layout.
     */
    public List<ChapterList> chapters;
    public DialogWrapper dialogHelper;
    public LinearLayoutManager layoutManager;
    /**
     * 0 means the normal top-down layout and 1 means reversed layout with stack-from-end. It
     * starts at 0 to match the layout manager's defaults, and onClick toggles it.
     */
    public int sortAscending;

    public ChapterCatalogView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with a null parent and attachToRoot false, so the root stays unattached and can
        // be handed to DialogWrapper.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_catalog, null, false);
        // i always holds the ID currently being looked up. When a findViewById returns null, the
        // exception at the end names exactly that first missing view.
        int i = R.id.iv_skip;
        ImageView imageView = inflate.findViewById(R.id.iv_skip);
        if (imageView != null) {
            i = R.id.iv_sort;
            ImageView imageView2 = inflate.findViewById(R.id.iv_sort);
            if (imageView2 != null) {
                i = R.id.iv_up;
                ImageView imageView3 = inflate.findViewById(R.id.iv_up);
                if (imageView3 != null) {
                    i = R.id.ll_catalog_head;
                    LinearLayout linearLayout = inflate.findViewById(R.id.ll_catalog_head);
                    if (linearLayout != null) {
                        i = R.id.ll_sort;
                        LinearLayout linearLayout2 = inflate.findViewById(R.id.ll_sort);
                        if (linearLayout2 != null) {
                            i = R.id.rv;
                            RecyclerView recyclerView = inflate.findViewById(R.id.rv);
                            if (recyclerView != null) {
                                i = R.id.tv_count;
                                TextView textView = inflate.findViewById(R.id.tv_count);
                                if (textView != null) {
                                    i = R.id.tv_name;
                                    TextView textView2 = inflate.findViewById(R.id.tv_name);
                                    if (textView2 != null) {
                                        i = R.id.tv_sort;
                                        TextView textView3 = inflate.findViewById(R.id.tv_sort);
                                        if (textView3 != null) {
                                            i = R.id.tv_sort_icon;
                                            ImageView imageView4 = inflate.findViewById(R.id.tv_sort_icon);
                                            if (imageView4 != null) {
                                                // The layout's root must be a FrameLayout; any other
                                                // root type fails here with a ClassCastException.
                                                FrameLayout root = (FrameLayout) inflate;
                                                // The views go into the binding in this fixed
                                                // argument order. The following checks only assert
                                                // that the results are non-null.
                                                CommentBinding binding2 = new CommentBinding(root, imageView, imageView2, imageView3, linearLayout, linearLayout2, recyclerView, textView, textView2, textView3, imageView4);
                                                Intrinsics.checkNotNullExpressionValue(binding2, "ViewCatalogBinding.infla\u2026utInflater.from(context))");
                                                this.binding = binding2;
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                // The wrapper gets the unattached root. setSize and
                                                // apply run before the wrapper is stored, and the
                                                // dialog is shown only later, from reload.
                                                DialogWrapper dialogWrapper = new DialogWrapper(context, root, 80);
                                                dialogWrapper.setSize(true, false);
                                                dialogWrapper.apply();
                                                this.dialogHelper = dialogWrapper;
                                                this.adapter = new ChapterCatalogAdapter2(context);
                                                // Orientation 1 is LinearLayoutManager.VERTICAL.
                                                // reverseLayout false matches sortAscending starting
                                                // at 0.
                                                this.layoutManager = new LinearLayoutManager(context, 1, false);
                                                CommentBinding commentBinding = this.binding;
                                                if (commentBinding != null) {
                                                    RecyclerView recyclerView2 = commentBinding.recyclerView;
                                                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
                                                    recyclerView2.setLayoutManager(this.layoutManager);
                                                    CommentBinding commentBinding2 = this.binding;
                                                    if (commentBinding2 != null) {
                                                        RecyclerView recyclerView3 = commentBinding2.recyclerView;
                                                        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
                                                        ChapterCatalogAdapter2 chapterCatalogAdapter2 = this.adapter;
                                                        if (chapterCatalogAdapter2 != null) {
                                                            recyclerView3.setAdapter(chapterCatalogAdapter2);
                                                            CommentBinding commentBinding3 = this.binding;
                                                            if (commentBinding3 != null) {
                                                                // These views all report to onClick. onClick
                                                                // dispatches on the ll_sort, iv_skip and iv_up IDs,
                                                                // so those IDs have to stay in the layout for the
                                                                // clicks to do anything.
                                                                commentBinding3.linearLayout.setOnClickListener(this);
                                                                CommentBinding commentBinding4 = this.binding;
                                                                if (commentBinding4 != null) {
                                                                    commentBinding4.imageFirst.setOnClickListener(this);
                                                                    CommentBinding commentBinding5 = this.binding;
                                                                    if (commentBinding5 != null) {
                                                                        commentBinding5.imageThird.setOnClickListener(this);
                                                                        CommentBinding commentBinding6 = this.binding;
                                                                        if (commentBinding6 != null) {
                                                                            // Each scroll re-evaluates the skip button, so its
                                                                            // visibility follows the visible range while the
                                                                            // user drags or flings.
                                                                            commentBinding6.recyclerView.addOnScrollListener(new ChapterScrollListener(this));
                                                                            return;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the ID held in i
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * A null comic leaves the header untouched; otherwise the comic's title is written into the
     * name text view.
     */
    public final void bindComic(Comic comic) {
        if (comic != null) {
            CommentBinding commentBinding = this.binding;
            if (commentBinding != null) {
                TextView textView = commentBinding.timeText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
                textView.setText(comic.getTitle());
                CommentBinding commentBinding2 = this.binding;
                if (commentBinding2 != null) {
                    ImageView statusImage = commentBinding2.imageFourth;
                    comic.isEnd();
                    statusImage.setImageResource(R.mipmap.icon_comic_finished);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Linear search comparing each chapter_id with Intrinsics.areEqual, which treats two nulls as
     * equal. Returns the first matching index, so with ids [a, b, b] and id b the result is 1.
     * Returns -1 when chapters is null, empty or has no match.
     */
    public final int indexOfChapter(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        List<ChapterList> list = this.chapters;
        if (list == null || list.size() <= 0) {
            return -1;
        }
        List<ChapterList> list2 = this.chapters;
        Intrinsics.checkNotNull(list2);
        int size = list2.size();
        for (int i = 0; i < size; i++) {
            List<ChapterList> list3 = this.chapters;
            Intrinsics.checkNotNull(list3);
            if (Intrinsics.areEqual(list3.get(i).getChapter_id(), str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the item after the selected position, or null when nothing is selected (negative
     * position) or the selection is the last index of chapters. With 10 chapters, a selection of 3
     * gives item 4 and a selection of 9 gives null. The bound is checked against chapters while
     * the item is read from the adapter's items.
     */
    public final ChapterList nextChapter() {
        ChapterCatalogAdapter2 chapterCatalogAdapter2 = this.adapter;
        if (chapterCatalogAdapter2 != null) {
            int i = chapterCatalogAdapter2.selectedPosition;
            ChapterList chapterList = null;
            if (i >= 0) {
                List<ChapterList> list = this.chapters;
                Intrinsics.checkNotNull(list);
                if (i < list.size() - 1) {
                    BaseListAdapter baseListAdapter = this.adapter;
                    if (baseListAdapter != null) {
                        chapterList = (ChapterList) baseListAdapter.items.get(i + 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            }
            return chapterList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewClick(view);
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();

        if (id == R.id.ll_sort) {
            // Reversed layout with stack-from-end draws position 0 at the bottom and fills from
            // the end. The on-screen order flips while the data and positions stay unchanged.
            if (this.sortAscending == 0) {
                this.sortAscending = 1;
                CommentBinding commentBinding = this.binding;
                if (commentBinding != null) {
                    TextView textView = commentBinding.contentText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSort");
                    textView.setText("升序");
                    CommentBinding commentBinding2 = this.binding;
                    if (commentBinding2 != null) {
                        commentBinding2.imageSecond.setImageResource(R.mipmap.icon_sort_asc);
                        LinearLayoutManager linearLayoutManager = this.layoutManager;
                        Intrinsics.checkNotNull(linearLayoutManager);
                        linearLayoutManager.setReverseLayout(true);
                        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
                        Intrinsics.checkNotNull(linearLayoutManager2);
                        linearLayoutManager2.setStackFromEnd(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // Restores the default top-down layout, with position 0 at the top.
                this.sortAscending = 0;
                CommentBinding commentBinding3 = this.binding;
                if (commentBinding3 != null) {
                    TextView textView2 = commentBinding3.contentText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSort");
                    textView2.setText("降序");
                    CommentBinding commentBinding4 = this.binding;
                    if (commentBinding4 != null) {
                        commentBinding4.imageSecond.setImageResource(R.mipmap.icon_sort_desc);
                        LinearLayoutManager linearLayoutManager3 = this.layoutManager;
                        Intrinsics.checkNotNull(linearLayoutManager3);
                        linearLayoutManager3.setReverseLayout(false);
                        LinearLayoutManager linearLayoutManager4 = this.layoutManager;
                        Intrinsics.checkNotNull(linearLayoutManager4);
                        linearLayoutManager4.setStackFromEnd(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // After a flip, the first and last visible positions swap roles, so the skip button is
            // recomputed against the new layout.
            updateSkipVisibility();
        }
        else if (id == R.id.iv_skip) {

            // Requires setChapters to have run, since checkNotNull throws on a null list. An empty
            // list skips the scroll entirely.
            List<ChapterList> list = this.chapters;
            Intrinsics.checkNotNull(list);
            if (!list.isEmpty()) {
                LinearLayoutManager linearLayoutManager5 = this.layoutManager;
                Intrinsics.checkNotNull(linearLayoutManager5);
                // In reversed layout the last index sits at the top, so scrolling to size - 1
                // reaches the leading end. For example, with 30 chapters the target is 29. In
                // normal layout the target is position 0.
                if (linearLayoutManager5.getReverseLayout()) {
                    CommentBinding commentBinding5 = this.binding;
                    if (commentBinding5 != null) {
                        RecyclerView recyclerView = commentBinding5.recyclerView;
                        List<ChapterList> list2 = this.chapters;
                        Intrinsics.checkNotNull(list2);
                        recyclerView.scrollToPosition(list2.size() - 1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CommentBinding commentBinding6 = this.binding;
                if (commentBinding6 != null) {
                    commentBinding6.recyclerView.scrollToPosition(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else if (id == R.id.iv_up) {
            // Brings the adapter's selected chapter back into view and refreshes the skip button.
            scrollToCurrent();
        }
    }

    /**
     * Returns the item before the selected position, or null when the selection is 0, negative, or
     * not below the size of chapters. With 10 chapters, a selection of 5 gives item 4 and a
     * selection of 0 gives null.
     */
    public final ChapterList previousChapter() {
        ChapterCatalogAdapter2 chapterCatalogAdapter2 = this.adapter;
        if (chapterCatalogAdapter2 != null) {
            int i = chapterCatalogAdapter2.selectedPosition;
            ChapterList chapterList = null;
            if (i > 0) {
                List<ChapterList> list = this.chapters;
                Intrinsics.checkNotNull(list);
                if (i < list.size()) {
                    BaseListAdapter baseListAdapter = this.adapter;
                    if (baseListAdapter != null) {
                        chapterList = (ChapterList) baseListAdapter.items.get(i - 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            }
            return chapterList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Scrolls first so the dialog opens on the selected chapter. dialogHelper is assigned in the
     * constructor, so the null check only guards against a later reassignment.
     */
    public final void reload() {
        scrollToCurrent();
        DialogWrapper dialogWrapper = this.dialogHelper;
        Intrinsics.checkNotNull(dialogWrapper);
        dialogWrapper.show();
    }

    /**
     * Scrolls only when selectedPosition lies between 0 and itemCount - 1. A negative or
     * out-of-range position skips the scroll, but the skip button is recomputed either way.
     */
    public final void scrollToCurrent() {
        ChapterCatalogAdapter2 chapterCatalogAdapter2 = this.adapter;
        if (chapterCatalogAdapter2 != null) {
            int i = chapterCatalogAdapter2.selectedPosition;
            if (i >= 0) {
                if (chapterCatalogAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else if (i < chapterCatalogAdapter2.getItemCount()) {
                    CommentBinding commentBinding = this.binding;
                    if (commentBinding != null) {
                        RecyclerView recyclerView = commentBinding.recyclerView;
                        ChapterCatalogAdapter2 chapterCatalogAdapter22 = this.adapter;
                        if (chapterCatalogAdapter22 != null) {
                            recyclerView.scrollToPosition(chapterCatalogAdapter22.selectedPosition);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            updateSkipVisibility();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void setChapters(List<ChapterList> list) {
        Intrinsics.checkNotNullParameter(list, "chapterLists");
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // affect indexOfChapter, the skip branch and the neighbour bounds.
        this.chapters = list;
        // The count label is 共, then the size, then 话; for example, 12 chapters give 共12话.
        String str = MessageUtils.newBuilder("共").append(list.size()).append("话").toString();
        CommentBinding commentBinding = this.binding;
        if (commentBinding != null) {
            TextView textView = commentBinding.nameText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCount");
            textView.setText(str);
            ChapterCatalogAdapter2 chapterCatalogAdapter2 = this.adapter;
            if (chapterCatalogAdapter2 != null) {
                chapterCatalogAdapter2.setData(list);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when the adapter is
     * missing.
     */
    public final ChapterCatalogAdapter2 getAdapter() {
        ChapterCatalogAdapter2 chapterCatalogAdapter2 = this.adapter;
        if (chapterCatalogAdapter2 != null) {
            return chapterCatalogAdapter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Shows the skip button when the leading end is scrolled away: in normal layout when the first
     * visible position is above 0, and in reversed layout when the last visible position is below
     * size - 1. Otherwise it hides the button. With 50 chapters, a normal layout showing from
     * position 10 shows the button, and a reversed layout whose last visible position is 49 hides
     * it.
     */
    public final void updateSkipVisibility() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        Intrinsics.checkNotNull(linearLayoutManager);
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
        Intrinsics.checkNotNull(linearLayoutManager2);
        int findLastVisibleItemPosition = linearLayoutManager2.findLastVisibleItemPosition();
        LinearLayoutManager linearLayoutManager3 = this.layoutManager;
        Intrinsics.checkNotNull(linearLayoutManager3);
        // Entered unless the layout is normal and scrolled past position 0. A first position of -1
        // (nothing laid out) also lands here and hides the button in normal layout.
        if (linearLayoutManager3.getReverseLayout() || findFirstVisibleItemPosition <= 0) {
            LinearLayoutManager linearLayoutManager4 = this.layoutManager;
            Intrinsics.checkNotNull(linearLayoutManager4);
            if (linearLayoutManager4.getReverseLayout()) {
                List<ChapterList> list = this.chapters;
                Intrinsics.checkNotNull(list);
                if (findLastVisibleItemPosition < list.size() - 1) {
                    CommentBinding commentBinding = this.binding;
                    if (commentBinding != null) {
                        ImageView imageView = commentBinding.imageFirst;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSkip");
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            CommentBinding commentBinding2 = this.binding;
            if (commentBinding2 != null) {
                ImageView imageView2 = commentBinding2.imageFirst;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivSkip");
                // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
                imageView2.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CommentBinding commentBinding3 = this.binding;
        if (commentBinding3 != null) {
            ImageView imageView3 = commentBinding3.imageFirst;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivSkip");
            // Normal layout scrolled past the first item, so jumping back to position 0 is
            // offered.
            imageView3.setVisibility(View.VISIBLE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
