/*
 * Turns an ad or banner record into navigation through ActivityStack. A numeric dump type picks
 * the screen to open, and the record's book, chapter, name and H5 fields fill that screen's
 * Bundle. Ads must pass a login-type check against AdStore.userInfo first, while banners skip the
 * check. Wallet and VIP pages opened from an ad also carry the source location and comic id.
 */
package app.ad;

import android.os.Bundle;

import com.dravevel.comic.mvvm.model.bean.AD;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.dravevel.comic.mvvm.view.activity.VipActivity;
import com.dravevel.comic.mvvm.view.activity.WalletActivity;
import com.dravevel.comic.mvvm.view.activity.WebViewActivity;

import app.util.ActivityStack;
import app.ad.store.AdStore;

public final class AdRouter {

    /**
     * Routes with no source location or comic id, so a wallet or VIP page opened this way gets
     * empty strings for form and comicId.
     */
    public static final void routeAdSimple(AD ad) {
        routeAd(ad, "", "");
    }


    public static final void routeAd(AD ad, String location, String comicId) {
        // Login type 1 needs a signed-in user, type 2 needs no user, and type 3 always passes.
        // Because && binds tighter than ||, each type test stays paired with its user check. Any
        // other type, such as 0, fails and shows the login dialog.
        boolean isLoginSuccess= ad.getLoginType() == 1 && AdStore.userInfo != null
                || ad.getLoginType() == 2 && AdStore.userInfo == null
                || ad.getLoginType() == 3;

        if(!isLoginSuccess){
            // The dialog opens on the top activity, and nothing keeps the ad, so it is not routed
            // after sign-in unless it is routed again.
            LoginAuthHelper.INSTANCE.showLoginDialog(ActivityStack.instance.getTopActivity());
        }else {
            // Types 1 to 5 open the detail, reader, web view, wallet and VIP screens. Any other
            // value matches no case and opens nothing.
            switch (ad.getDumpType()) {
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ad.getBookId()); //跳转漫画详情页
                    ActivityStack.instance.startActivity(ComicDetailsActivity.class,bundle);
                    break;

                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("comicId", ad.getBookId());
                    bundle2.putString("chapterId", ad.getChapterId());
                    ActivityStack.instance.startActivity(ComicReadActivityV2.class,bundle2);
                    break;

                case 3:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("title", ad.getName());
                    bundle3.putString("url", ad.getH5());
                    ActivityStack.instance.startActivity(WebViewActivity.class,bundle3);
                    break;

                case 4:
                    // location is passed on as the form extra.
                    openWalletPage(location, comicId);
                    break;

                case 5:
                    openVipPage(location, comicId);
                    break;

            }
        }

    }

    public static final void routeBanner(BannerInfo bannerInfo) {
        // Uses the same type table as routeAd, but with no login check. Title and URL come from
        // the banner getters, and wallet and VIP open with no extras.
        switch (bannerInfo.getDumpType()) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("id", bannerInfo.getBookId()); //跳转漫画详情页
                ActivityStack.instance.startActivity(ComicDetailsActivity.class, bundle);
                break;

            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("comicId", bannerInfo.getBookId());
                bundle2.putString("chapterId", bannerInfo.getChapterId());
                ActivityStack.instance.startActivity(ComicReadActivityV2.class, bundle2);
                break;

            case 3:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", bannerInfo.getTitle());
                bundle3.putString("url", bannerInfo.getH5Url());
                ActivityStack.instance.startActivity(WebViewActivity.class, bundle3);
                break;

            case 4:
                ActivityStack.instance.startActivity(WalletActivity.class);
                break;

            case 5:
                ActivityStack.instance.startActivity(VipActivity.class);
                break;

        }
    }

    /**
     * Both extras may be empty strings when reached through routeAdSimple. The Bundle keys match
     * openWalletPage.
     */
    public static final void openVipPage(String form, String comicId) {
        Bundle bundle = new Bundle();
        bundle.putString("form", form);  //源自哪个界面
        bundle.putString("comicId", comicId);
        ActivityStack instance = ActivityStack.instance;
        instance.startActivity(VipActivity.class, bundle);
    }

    public static final void openWalletPage(String form, String comicId) {
        Bundle bundle = new Bundle();
        bundle.putString("form", form);
        bundle.putString("comicId", comicId);
        ActivityStack instance = ActivityStack.instance;
        instance.startActivity(WalletActivity.class, bundle);

    }

}
