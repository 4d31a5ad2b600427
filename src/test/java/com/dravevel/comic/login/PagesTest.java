package com.dravevel.comic.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.activity.AboutActivity;
import com.dravevel.comic.mvvm.view.activity.ServiceActivity;
import com.dravevel.comic.mvvm.view.activity.ServiceChatActivity;
import com.dravevel.comic.mvvm.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ad.store.AdStore;
import app.ui.binding2.ListFooterBinding;
import app.ui.binding2.WebPageBinding;
import app.ui.binding2.WebPageBinding3;

/** About opens the agreements in the web page screen; the web page and the service chat (from the service hub) load their pages. */
public class PagesTest extends LoginTestBase {
    @Test
    public void aboutOpensPrivacyPage() {
        AboutActivity about = open(AboutActivity.class, null);
        // tv_copyright opens the privacy agreement in the web page screen.
        about.findViewById(R.id.tv_copyright).performClick();
        Intent next = started();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // The web view's shadow records the URL it was last asked to load.
        assertEquals(AdStore.privacyAgreementUrl, shadowOf(((WebPageBinding) page.getBinding()).wv).getLastLoadedUrl());
    }

    @Test
    public void webPageShowsTitleAndUrl() {
        Bundle extras = new Bundle();
        extras.putString("title", "Help");
        // The page must load the URL from the extras exactly as given.
        extras.putString("url", AdStore.feedbackUrl);
        WebPageBinding binding = (WebPageBinding) open(WebViewActivity.class, extras).getBinding();
        assertEquals("Help", binding.tvTitle.getText().toString());
        assertEquals(AdStore.feedbackUrl, shadowOf(binding.wv).getLastLoadedUrl());
    }

    @Test
    public void serviceOpensChatWithServicePage() {
        ListFooterBinding service = (ListFooterBinding) open(ServiceActivity.class, null).getBinding();
        // The footer is the service hub's way into the chat.
        service.footer.performClick();
        Intent next = started();
        assertEquals(ServiceChatActivity.class.getName(), next.getComponent().getClassName());
        WebPageBinding3 binding = (WebPageBinding3) Robolectric.buildActivity(ServiceChatActivity.class, next).setup().get().getBinding();
        assertEquals(AdStore.serviceChatUrl, shadowOf(binding.webView).getLastLoadedUrl());
    }
}
