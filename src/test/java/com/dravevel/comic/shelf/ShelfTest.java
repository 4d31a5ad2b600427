package com.dravevel.comic.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ad.store.AdStore;
import app.api.ShelfService;
import app.comic.home.CollectionShelfFragment;
import app.comic.home.ShelfHistoryFragment;
import app.data.db.DaoHolder;

public class ShelfTest extends ShelfTestBase {
    @Test
    public void seesFollowedComicsAndRemovesOne() {
        login("13800000002", "abc12345");
        // Comics 102 and 103 are put on the shelf, so the list below holds at least two.
        new ShelfService().fetchChapterKey("102").blockingFirst();
        new ShelfService().fetchChapterKey("103").blockingFirst();
        CollectionShelfFragment page = show(new CollectionShelfFragment());
        await(() -> page.adapter.getItemCount() >= 2);
        page.setEditMode(true);
        String removed = ((Comic) page.adapter.data.get(0)).getId();
        // The row is checked directly. updateDeleteButton then makes the delete row match the
        // selection.
        page.adapter.checkedList.set(0, true);
        page.updateDeleteButton();
        page.getMBinding().layoutB.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.b_confirm).performClick();
        // The count is read right after confirming. The list shrinks only once the server answers.
        int left = page.adapter.getItemCount();
        await(() -> page.adapter.getItemCount() == left - 1);
        // Reloads from the server. The removed comic must not come back.
        page.loadData();
        settle();
        for (Object comic : page.adapter.data) {
            assertFalse(removed.equals(((Comic) comic).getId()));
        }
    }

    @Test
    public void seesReadingHistoryNewestFirstAndDeletesOne() {
        login("13800000001", "pass1234");
        DtoComicHistoryDao dao = DaoHolder.daoSession.getDtoComicHistoryDao();
        dao.deleteAll();
        // Row uids are: the current token, empty, and another user. The last row is excluded, so
        // two show. Of those, 102 (time 2000) beats 101 (time 1000) for first place.
        dao.insert(new DtoComicHistory("101", AdStore.token, "星海少年", "", "1", "第1话", 1000L));
        dao.insert(new DtoComicHistory("102", "", "夏日便利店", "", "5", "第5话", 2000L));
        dao.insert(new DtoComicHistory("103", "someone-else", "雾城疑案", "", "1", "第1话", 3000L));
        ShelfHistoryFragment page = show(new ShelfHistoryFragment());
        assertEquals(2, page.historyAdapter.getItemCount());
        assertEquals("102", ((DtoComicHistory) page.historyAdapter.data.get(0)).getId());
        page.setEditMode(true);
        page.historyAdapter.getCheckedStates().set(0, true);
        page.updateDeleteState();
        ((app.ui.binding2.FragmentShelfHistoryBinding) page.getMBinding()).rowB.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        assertEquals(1, page.historyAdapter.getItemCount());
        // Three rows minus the deleted 102 leaves two. The other user's row stays in the database.
        assertEquals(2, dao.loadAll().size());
        assertEquals(null, dao.load("102"));
    }
}
