/*
 * Shows a dialog with two choices as soon as it is built: recharge or log in. Recharge hands the
 * given PayItem to the supplied PayDialog, shows that payment dialog and closes this one. Login
 * opens the login dialog through LoginAuthHelper and closes this one.
 */
package app.ads.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dravevel.comic.mvvm.model.bean.PayItem;

import app.pay.PayDialog;
import app.track.ClickTracker;
import app.ui.binding2.StatsBinding;
import app.ui.picker.DialogWrapper;
import app.ad.LoginAuthHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ToursRechargeDialog {
    public final StatsBinding binding;
    public DialogWrapper dialog;

    public ToursRechargeDialog(final Activity activity, final PayDialog paydialog, final PayItem payItem) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        StatsBinding binding = StatsBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "DialogToursRechargeBindi…(activity.layoutInflater)");
        this.binding = binding;
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        DialogWrapper instance = new DialogWrapper(activity, binding.getRoot(), 17);
        instance.setSize(true, false);
        instance.apply();
        this.dialog = instance;
        TextView textView = binding.tvRecharge;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.track(view);
                // paydialog may be null. In that case the recharge button only closes this dialog.
                if (paydialog != null) {
                    paydialog.setItem(payItem);
                }
                if (paydialog != null) {
                    // The item is set before showing, so the payment dialog opens already holding
                    // payItem.
                    paydialog.dialog.show();
                }
                // Dismissed after the payment dialog is shown, so one of the two dialogs stays on
                // screen throughout.
                ToursRechargeDialog.this.dialog.dismiss();
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.track(view);
                LoginAuthHelper.INSTANCE.showLoginDialog(activity);
                ToursRechargeDialog.this.dialog.dismiss();
            }
        });
        // Shown right away, so creating the instance is enough to display it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
