package com.dravevel.comic.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.view.activity.RecommendListActivity;

import org.junit.Test;

import app.comic.home.BookStoreFragment;
import app.comic.home.HomeFragment;
import app.comic.home.HomeHotFragment;
import app.comic.home.HomeRecommendFragment;
import app.comic.home.HomeVipFragment;
import app.home.recommend.RecommendGridHolder;
import app.home.recommend.RecommendListHolder;
import app.ui.binding2.WebPageBinding2;

public class HomeTabsTest extends HomeTestBase {
    @Test
    public void recommendTabShowsBannersAndSections() {
        HomeRecommendFragment tab = show(new HomeRecommendFragment());
        // Banners and sections arrive separately, so both are awaited. The null check keeps size()
        // from being called on banners that have not loaded.
        await(() -> tab.getBanners() != null && tab.getItems().size() == 3);
        assertEquals(2, tab.getBanners().size());
        // The holder types follow the server's section order: first a list section, then a grid
        // one.
        assertTrue(tab.getItems().get(0) instanceof RecommendListHolder);
        assertTrue(tab.getItems().get(1) instanceof RecommendGridHolder);
        assertEquals(3, tab.getAdapter().getItemCount());
    }

    @Test
    public void hotAndVipTabsShowTheirSections() {
        HomeHotFragment hot = show(new HomeHotFragment());
        await(() -> hot.getBannerList() != null && hot.getItems().size() == 2);
        assertEquals("104", hot.getBannerList().get(0).getBookId());
        HomeVipFragment vip = show(new HomeVipFragment());
        // The adapter is set only once data arrives, so it is checked for null before its count is
        // read.
        await(() -> vip.getMBinding().rv.getAdapter() != null && vip.getMBinding().rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void homeSwitchesBetweenItsFourTabs() {
        HomeFragment home = show(new HomeFragment());
        assertEquals(4, home.getMBinding().tabLayout.getTabCount());
        // Index 2 is the third tab. Selecting it must move both the fragment's current tab and the
        // pager.
        home.getMBinding().tabLayout.getTabAt(2).select();
        assertEquals(2, home.getCurrentTab());
        assertEquals(2, home.getMBinding().vp.getCurrentItem());
    }

    @Test
    public void bookStoreTabOpensTheStorePage() {
        BookStoreFragment tab = show(new BookStoreFragment());
        // The store tab is a web page, and its web view must have swiper touch turned off.
        assertTrue(((WebPageBinding2) tab.getBinding()).webView.swiperTouchDisabled);
    }

    @Test
    public void sectionOpensItsFullList() {
        Bundle extras = new Bundle();
        extras.putString("title", "热门推荐");
        // Section id "11" is the one whose full list holds four books, starting with book 101.
        extras.putString("id", "11");
        RecommendListActivity list = start(RecommendListActivity.class, extras);
        await(() -> list.adapter.getItemCount() == 4);
        assertEquals("101", ((BannerInfo) list.adapter.items.get(0)).getBookId());
    }
}
