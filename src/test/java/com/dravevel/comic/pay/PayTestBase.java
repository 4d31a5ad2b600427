package com.dravevel.comic.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View.MeasureSpec;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.comic.R;
import com.dravevel.comic.ServerTestBase;
import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import java.util.Objects;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ad.SharedState;
import app.ad.store.AdStore;
import app.callback.ProfileCallback;
import app.callback.UserInfoCallback;
import app.ui.base.ViewModelHelper;
import app.ui.binding2.ItemCashierDeskBinding;
import app.viewmodel.ThirdPartyLoginViewModel;
import app.viewmodel.UserViewModel;

/** Each test: a device with WeChat, a new account signed in; the checkout and result dialogs pressed as a user would. */
@Config(application = App.class)
public abstract class PayTestBase extends ServerTestBase {
    /** The screen that signs in and reloads the user. */
    public static class Host extends FragmentActivity implements ProfileCallback, UserInfoCallback {
        /**
         * The callbacks are empty: tests watch AdStore.userInfo instead of the beans.
         */
        @Override
        public void onUserInfo2(Bean<UserInfo> bean) {
        }

        @Override
        public void onUserInfo3(Bean<UserInfo> bean) {
        }

        @Override
        public void onError2(Throwable t) {
        }
    }

    @Before
    public void newUserWithWeChat() {
        // Resets the click throttle, so the first tap in a test is not dropped as a repeat of a
        // tap from the previous test.
        SharedState.lastClickTime = 0L;
        // Registers a package with WeChat's name, so the app treats WeChat as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        AdStore.userInfo = null;
        ThirdPartyLoginViewModel login = ViewModelHelper.getViewModel(host(), ThirdPartyLoginViewModel.class);
        // A nanoTime-based id signs in a new account for every test, so balances, VIP state and
        // orders never carry over between tests.
        login.onSingleResult("pay-" + System.nanoTime());
        await(() -> AdStore.userInfo != null);
    }

    static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    static String userId() {
        return AdStore.userInfo.getId();
    }

    /** Reloads the signed-in user the way the app does after a change. */
    static void reloadUser() {
        // Compared by reference: the wait ends when a new UserInfo object is stored, even if its
        // fields are unchanged.
        UserInfo before = AdStore.userInfo;
        ViewModelHelper.<UserViewModel>getViewModel(host(), UserViewModel.class).onClear();
        await(() -> AdStore.userInfo != before);
    }

    /** Picks the web pay type (the second) in the open checkout dialog and presses pay; returns the order the backend made. */
    static String payInDialog() {
        // The checkout is the latest dialog shown. Its list must hold exactly two pay types, and
        // position 1 is the web one.
        Dialog checkout = ShadowDialog.getLatestDialog();
        ((ItemCashierDeskBinding) row(checkout.findViewById(R.id.recycleview), 2, 1)).container.performClick();
        // The wait below ends only when pressing pay has created a new order on the server.
        String before = server.lastOrderId();
        checkout.findViewById(R.id.tv_commit).performClick();
        await(() -> !Objects.equals(server.lastOrderId(), before));
        return server.lastOrderId();
    }

    /** Back from the pay app to the page: the result dialog is up, and "paid" asks the backend about the order. */
    static void backFromPayApp(ActivityController<?> page) {
        // Pausing and resuming imitates the return from the pay app, which is when the page puts
        // up its result dialog.
        page.pause().resume();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_ok).performClick();
    }

    /** The row at this position (scrolled to), once the list holds that many. */
    static Object row(RecyclerView list, int count, int position) {
        // The count must match exactly; a list that never reaches it, or passes it, makes the wait
        // time out.
        await(() -> list.getAdapter().getItemCount() == count);
        list.scrollToPosition(position);
        // A list with no window is never laid out, so measuring and laying it out at 1000x1000 by
        // hand is what makes the view holder at that position exist.
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return ((app.ui.base.RootViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Lets the app's requests come back when no state change marks the end. */
    static void settle() {
        // A fixed 1500 ms pause, for cases where no field changes to wait on.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }
}
