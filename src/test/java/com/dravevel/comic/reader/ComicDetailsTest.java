package com.dravevel.comic.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.comment.CommentList;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ComicDetailsTest extends ReaderTestBase {
    static ComicDetailsActivity details(String id) {
        ComicDetailsActivity page = open(ComicDetailsActivity.class, "id", id);
        // The catalog view is there only once the detail has loaded, so the name and chapters can
        // be read right away.
        await(() -> page.getCatalogView() != null);
        return page;
    }

    @Test
    public void showsComicFirstChaptersAndComments() {
        ComicDetailsActivity page = details("101");
        assertEquals("星海少年", page.getBinding().tvComicName.getText().toString());
        // Comic 101 has four chapters, and the detail and the catalog both list all of them.
        assertEquals(4, page.getChapterAdapter().items.size());
        await(() -> page.getCommentAdapter().getItemCount() >= 2);
    }

    @Test
    public void catalogInBothOrders() {
        ComicDetailsActivity page = details("101");
        assertEquals(4, page.getCatalogView().adapter.getItemCount());
        // Each tap on the sort bar flips the reverse layout; a second tap restores the first
        // order.
        page.getCatalogView().binding.linearLayout.performClick();
        assertTrue(page.getCatalogView().layoutManager.getReverseLayout());
        page.getCatalogView().binding.linearLayout.performClick();
        assertFalse(page.getCatalogView().layoutManager.getReverseLayout());
    }

    @Test
    public void followAndUnfollow() {
        // Following and commenting need a signed-in user.
        login("13800000002", "abc12345");
        ComicDetailsActivity page = details("102");
        page.getBinding().bShelf.performClick();
        await(() -> page.getComic().isFollow() == 1);
        // A second tap asks for confirmation first; the follow state changes only after confirm.
        page.getBinding().bShelf.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.b_confirm).performClick();
        await(() -> page.getComic().isFollow() == 0);
    }

    @Test
    public void postsCommentFromTheCommentBar() {
        login("13800000002", "abc12345");
        ComicDetailsActivity page = details("101");
        page.getBinding().etComment.setText("封面很好看");
        // The tap on ivBack4 posts the comment text; the new comment must then appear in the
        // adapter.
        page.getBinding().ivBack4.performClick();
        await(() -> page.getCommentAdapter().items.stream()
                .anyMatch(item -> "封面很好看".equals(((CommentList) item).getComment().getContent())));
    }
}
