package com.dravevel.comic.home;

import static org.junit.Assert.assertEquals;

import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.view.activity.CategoryActivity;
import com.dravevel.comic.mvvm.view.activity.FreeActivity;

import org.junit.Test;

import app.comic.home.CategoryFragment;
import app.comic.home.HomeFreeFragment;

public class CategoryFreeTest extends HomeTestBase {
    @Test
    public void browsesACategory() {
        CategoryActivity screen = start(CategoryActivity.class, null);
        CategoryFragment page = (CategoryFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The server's data holds five category tags and four comics under the default filter.
        await(() -> page.categoryTagAdapter.getItemCount() == 5 && page.comicListAdapter.getItemCount() == 4);
        assertEquals("悬疑", page.categoryTagAdapter.data.get(3));
        // The listener is called with null views, so it has to work from the tag and position
        // alone.
        page.categoryTagAdapter.onItemClickListener.onItemClick(null, null, "悬疑", 3);
        await(() -> page.comicListAdapter.getItemCount() == 1);
        assertEquals("103", ((Comic) page.comicListAdapter.data.get(0)).getId());
        // A filter that matches nothing empties the grid.
        page.statusTagAdapter.onItemClickListener.onItemClick(null, null, null, 1);
        await(() -> page.comicListAdapter.getItemCount() == 0);
    }

    @Test
    public void showsTheFreeList() {
        FreeActivity screen = start(FreeActivity.class, null);
        HomeFreeFragment page = (HomeFreeFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Only one comic is free in the server's data.
        await(() -> page.adapter.getItemCount() == 1);
        assertEquals("雾城疑案", ((Comic) page.adapter.data.get(0)).getTitle());
    }
}
