package com.dravevel.comic.reader;

import static org.junit.Assert.assertEquals;

import com.dravevel.comic.mvvm.model.bean.comment.Comment;
import com.dravevel.comic.mvvm.model.bean.comment.CommentList;
import com.dravevel.comic.mvvm.model.bean.comment.Reply;
import com.dravevel.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import com.dravevel.comic.mvvm.view.activity.ComicCommentListActivity;

import android.widget.TextView;

import org.junit.Test;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter;
import app.api.CommentService;
import app.ui.base.RootViewHolder;
import app.ui.binding2.ChapterItemBinding;

public class CommentsTest extends ReaderTestBase {
    /**
     * The page takes the comic as a JSON string extra, with its id and title.
     */
    static final String COMIC = "{\"id\":\"101\",\"title\":\"星海少年\"}";

    static CommentAdapter comments(ComicCommentListActivity page) {
        return (CommentAdapter) page.getBinding().rv.getAdapter();
    }

    /**
     * Ids are joined in list order, so a reordered list gives a different string.
     */
    static String ids(CommentAdapter adapter) {
        StringBuilder ids = new StringBuilder();
        for (Object row : adapter.items) {
            ids.append(((CommentList) row).getComment().getId()).append(',');
        }
        return ids.toString();
    }

    @Test
    public void listsHotThenNew() {
        ComicCommentListActivity page = open(ComicCommentListActivity.class, "comic", COMIC);
        CommentAdapter adapter = comments(page);
        await(() -> adapter.getItemCount() >= 2);
        String hot = ids(adapter);
        page.getBinding().frameB.performClick();
        // The new-order tab must show a different order or different content; both tabs need at
        // least two rows to compare.
        await(() -> adapter.getItemCount() >= 2 && !ids(adapter).equals(hot));
    }

    static int position(CommentAdapter adapter, String id) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((CommentList) adapter.items.get(i)).getComment().getId().equals(id)) {
                return i;
            }
        }
        // Returns -1 when the id is absent; comment() and row() then fail on that position.
        return -1;
    }

    static Comment comment(CommentAdapter adapter, String id) {
        return ((CommentList) adapter.items.get(position(adapter, id))).getComment();
    }

    /** Lays the list out and gives the row that shows comment id. */
    static ChapterItemBinding row(ComicCommentListActivity page, CommentAdapter adapter, String id) {
        RecyclerView list = page.getBinding().rv;
        list.scrollToPosition(position(adapter, id));
        // 0x40000000 is MeasureSpec.EXACTLY. The 8000 height lets many rows bind at once, so the
        // wanted row has a view holder.
        list.measure(1080 | 0x40000000, 8000 | 0x40000000);
        list.layout(0, 0, 1080, 8000);
        return (ChapterItemBinding) ((RootViewHolder) list.findViewHolderForAdapterPosition(position(adapter, id))).binding;
    }

    @Test
    public void aLikeOnTheListMarksTheLikedRow() {
        login("13800000002", "abc12345");
        String newer;
        // Posts until a new comment's id contains the digit 2. The last assert then proves the
        // like marks only the row whose id equals "2", not one whose id just contains it.
        do {
            newer = new CommentService().postReply("101", "", "也来一条").blockingFirst().getData().toString();
        } while (!newer.contains("2"));
        ComicCommentListActivity page = open(ComicCommentListActivity.class, "comic", COMIC);
        CommentAdapter adapter = comments(page);
        await(() -> position(adapter, "2") >= 0);
        row(page, adapter, "2").layoutB.performClick();
        await(() -> comment(adapter, "2").isLike() == 1);
        assertEquals(0, comment(adapter, newer).isLike());
    }

    @Test
    public void postsCommentButNotEmpty() {
        login("13800000001", "pass1234");
        ComicCommentListActivity page = open(ComicCommentListActivity.class, "comic", COMIC);
        CommentAdapter adapter = comments(page);
        await(() -> adapter.getItemCount() >= 2);
        int before = adapter.getItemCount();
        // Blank text must post nothing. The pause gives any request time to return before the
        // count is compared.
        page.getBinding().etComment.setText("   ");
        page.getBinding().textE.performClick();
        settle();
        assertEquals(before, adapter.getItemCount());
        page.getBinding().etComment.setText("第二话也好看");
        page.getBinding().textE.performClick();
        await(() -> adapter.getItemCount() == before + 1);
    }

    @Test
    public void opensRepliesAndReplies() {
        login("13800000002", "abc12345");
        ComicCommentDetailsActivity page = open(ComicCommentDetailsActivity.class, "commentId", "1");
        await(() -> page.getCommentAdapter().getItemCount() >= 2);
        // The reply time comes through as this exact long value.
        assertEquals(1764003600000L, ((Reply) page.getCommentAdapter().list.get(1).data).getReplyTime());
        int rows = page.getCommentAdapter().getItemCount();
        page.getBinding().etComment.setText("说得对");
        page.getBinding().tvPost.performClick();
        await(() -> page.getCommentAdapter().getItemCount() == rows + 1);
        // On the list, only a reply with a target names it.
        ComicCommentListActivity list = open(ComicCommentListActivity.class, "comic", COMIC);
        CommentAdapter adapter = comments(list);
        await(() -> position(adapter, "1") >= 0);
        // The reply texts are read from the row's nested list, after the row has been laid out.
        RecyclerView replies = row(list, adapter, "1").list;
        // A reply with a target shows the author, then the target after @, then the text. The
        // reply just posted has no target and shows only the author and the text.
        assertEquals("读者二号回复 @读者一号 ：同感", ((TextView) replies.getChildAt(0)).getText().toString());
        assertEquals("读者二号：说得对", ((TextView) replies.getChildAt(1)).getText().toString());
    }

    @Test
    public void likesComment() {
        login("13800000001", "pass1234");
        ComicCommentDetailsActivity page = open(ComicCommentDetailsActivity.class, "commentId", "2");
        await(() -> page.getCommentDetails() != null);
        page.getBinding().linearFooter.performClick();
        // After one like by this user, comment 2's count reads 1.
        await(() -> page.getBinding().tvLikeCount.getText().toString().equals("1"));
    }
}
