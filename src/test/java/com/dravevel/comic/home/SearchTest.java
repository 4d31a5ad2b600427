package com.dravevel.comic.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.view.activity.SearchActivity;

import org.junit.Test;

public class SearchTest extends HomeTestBase {
    /**
     * Waits for the four hot entries, so the first load is done before the query is typed. The
     * search is fired through the IME search action, as the keyboard would fire it.
     */
    static SearchActivity search(String query) {
        SearchActivity screen = start(SearchActivity.class, null);
        await(() -> screen.getHotAdapter().getItemCount() == 4);
        screen.getBinding().etSearch.setText(query);
        screen.getBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void findsAComic() {
        SearchActivity screen = search("星海");
        await(() -> screen.getSearchAdapter().getItemCount() == 1);
        assertEquals("101", ((Comic) screen.getSearchAdapter().data.get(0)).getId());
        // A hit shows the results in springLayout and saves the query as the first history tag.
        assertEquals(View.VISIBLE, screen.getBinding().springLayout.getVisibility());
        assertEquals("星海", screen.getBinding().tagView.getTags().get(0).text);
    }

    @Test
    public void offersLikesWhenNothingIsFound() {
        SearchActivity screen = search("不存在的书");
        // A miss shows the liked-comics list in the scroll view instead.
        await(() -> screen.getLikeAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, screen.getBinding().scrollView.getVisibility());
        assertEquals(0, screen.getSearchAdapter().getItemCount());
    }

    @Test
    public void ignoresAnEmptyQuery() {
        SearchActivity screen = search("");
        // An empty query sends no search, so the page stays 0, ll stays shown and no history tag
        // is saved.
        assertEquals(0, screen.getPage());
        assertEquals(View.VISIBLE, screen.getBinding().ll.getVisibility());
        assertEquals(0, screen.getBinding().tagView.getTags().size());
    }
}
