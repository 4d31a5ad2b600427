package com.dravevel.comic.reader;

import static org.junit.Assert.assertEquals;

import com.dravevel.comic.mvvm.model.bean.ChapterList;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ad.store.AdStore;
import app.comic.home.ShelfHistoryFragment;
import app.data.db.DaoHolder;

public class ReaderTest extends ReaderTestBase {
    static ComicReadActivityV2 read(String comicId, String chapterId) {
        return open(ComicReadActivityV2.class, "comicId", comicId, "chapterId", chapterId);
    }

    static void shows(ComicReadActivityV2 page, String chapterId, int pages) {
        // Both the chapter id and the page count must match; the id alone does not show that its
        // pages have loaded.
        await(() -> page.currentChapter != null && chapterId.equals(page.currentChapter.getChapter_id())
                && page.imageAdapter.getItemCount() == pages);
    }

    @Test
    public void readsFreeChapterThenNext() {
        ComicReadActivityV2 page = read("101", "1011");
        shows(page, "1011", 3);
        // textD moves on to the next chapter.
        page.getBinding().textD.performClick();
        shows(page, "1012", 3);
    }

    @Test
    public void writesHistoryRowThatTheShelfShows() {
        login("13800000001", "pass1234");
        // Clears the history, so the stored row and the shelf's first entry can come only from
        // this read.
        DaoHolder.daoSession.getDtoComicHistoryDao().deleteAll();
        // The shelf is attached before reading, so it must pick up the row when it is written.
        ShelfHistoryFragment shelf = new ShelfHistoryFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        ComicReadActivityV2 page = read("104", "1041");
        shows(page, "1041", 2);
        DtoComicHistory row = DaoHolder.daoSession.getDtoComicHistoryDao().load("104");
        assertEquals("1041", row.getChapterId());
        // The history row's uid holds the token, not the user id.
        assertEquals(AdStore.token, row.getUid());
        assertEquals("104", ((DtoComicHistory) shelf.historyAdapter.data.get(0)).getId());
    }

    @Test
    public void paidChapterNeedsTheBalance() {
        login("13800000002", "abc12345");
        // A balance of 5 is too little. With 100, 70 is left afterward, so the chapter costs 30.
        server.setBalance("2", 5);
        ComicReadActivityV2 page = read("101", "1013");
        await(() -> page.currentChapter != null);
        ChapterList locked = page.currentChapter;
        page.buyChapter(locked, 0, false);
        settle();
        // A failed purchase loads no pages.
        assertEquals(0, page.imageAdapter.getItemCount());
        server.setBalance("2", 100);
        page.buyChapter(locked, 0, false);
        shows(page, "1013", 3);
        assertEquals(70, server.user("2").get("score").getAsInt());
    }

    @Test
    public void unlocksByRewardVideo() {
        login("13800000002", "abc12345");
        ComicReadActivityV2 page = read("101", "1014");
        await(() -> page.currentChapter != null);
        // The reward-video unlock needs no balance; chapter 1014 has four pages.
        page.unlockByAd(1);
        shows(page, "1014", 4);
    }
}
