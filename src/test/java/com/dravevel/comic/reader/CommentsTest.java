package com.dravevel.comic.reader;

import static org.junit.Assert.assertEquals;

import com.dravevel.comic.mvvm.model.bean.comment.CommentList;
import com.dravevel.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import com.dravevel.comic.mvvm.view.activity.ComicCommentListActivity;

import org.junit.Test;

import app.adapter.CommentAdapter;

public class CommentsTest extends ReaderTestBase {
    static final String COMIC = "{\"id\":\"101\",\"title\":\"星海少年\"}";

    static CommentAdapter comments(ComicCommentListActivity page) {
        return (CommentAdapter) page.getBinding().rv.getAdapter();
    }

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
        await(() -> adapter.getItemCount() >= 2 && !ids(adapter).equals(hot));
    }

    @Test
    public void postsCommentButNotEmpty() {
        login("13800000001", "pass1234");
        ComicCommentListActivity page = open(ComicCommentListActivity.class, "comic", COMIC);
        CommentAdapter adapter = comments(page);
        await(() -> adapter.getItemCount() >= 2);
        int before = adapter.getItemCount();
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
        int rows = page.getCommentAdapter().getItemCount();
        page.getBinding().etComment.setText("说得对");
        page.getBinding().tvPost.performClick();
        await(() -> page.getCommentAdapter().getItemCount() == rows + 1);
    }

    @Test
    public void likesComment() {
        login("13800000001", "pass1234");
        ComicCommentDetailsActivity page = open(ComicCommentDetailsActivity.class, "commentId", "2");
        await(() -> page.getCommentDetails() != null);
        page.getBinding().linearFooter.performClick();
        await(() -> page.getBinding().tvLikeCount.getText().toString().equals("1"));
    }
}
