/*
 * Handles a tap on a wallet pay item. The tapped item becomes the activity's selectedItem. Users
 * without info get the login dialog, and users with isTourist() == 1 get a tourist recharge
 * dialog. Everyone else gets the activity's checkout dialog filled in with a title, price and item
 * id, then shown. The title joins the item title and a decoded unit string; for items with
 * is_first() == 1 it also adds "+" and the item's center info.
 */
package app.comic.account;

import android.view.View;

import app.ui.binding2.CountItemBinding;
import app.ad.LoginAuthHelper;
import app.ad.StringDecoder;
import app.ads.dialog.ToursRechargeDialog;
import app.pay.PayDialog;
import app.ui.base.BaseListAdapter;
import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.view.activity.WalletActivity;

import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class WalletPayItemClickListener implements BaseListAdapter.OnItemClickListener {
    public final WalletActivity activity;

    public WalletPayItemClickListener(WalletActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // app.ui.base.BaseListAdapter$OnItemClickListener
    public void onItemClick(View view, Object binding, Object data, int position) {
        String id;
        String price;
        String centerInfo;
        String unit;
        String title;
        // The casts fail if the adapter passes other types, and the checks then reject a null
        // binding or null data.
        Intrinsics.checkNotNullParameter(((CountItemBinding)binding), "binding");
        Intrinsics.checkNotNullParameter(((PayItem)data), "data");
        // The selection is stored before the login check, so it stays set even when the login
        // dialog is shown instead.
        this.activity.selectedItem = (PayItem)data;
        if(this.activity.userInfo == null) {
            LoginAuthHelper.INSTANCE.showLoginDialog(this.activity.getActivity());
            return;
        }
        UserInfo userInfo = this.activity.userInfo;
        if(userInfo != null && userInfo.isTourist() == 1) {
            // Only the constructor is called here, with the checkout dialog and the selection;
            // tourists skip the checkout set-up below.
            new ToursRechargeDialog(this.activity.getActivity(), this.activity.checkoutCounterDialog, this.activity.selectedItem);
            return;
        }
        StringBuilder titleBuilder = new StringBuilder();
        PayItem titleItem = this.activity.selectedItem;
        if(titleItem == null) {
            title = null;
        }
        else {
            title = titleItem.getTitle();
        }
        titleBuilder.append(title);
        String unitText = this.activity.getString(R.string.wallet_pay_item_unit_text);
        // A missing resource string adds nothing to the title instead of being decoded.
        if(unitText == null) {
            unit = "";
        }
        else {
            unit = StringDecoder.decodeWithSalt(unitText, "");
        }
        // Example: title "100" with decoded unit "U" gives "100U"; if is_first is 1 and the center
        // info is "20", the final title is "100U+20".
        StringBuilder dialogTitle = new StringBuilder(titleBuilder.append(unit).toString());
        PayItem firstItem = this.activity.selectedItem;
        if(firstItem != null && firstItem.is_first() == 1) {
            dialogTitle.append("+");
            PayItem centerItem = this.activity.selectedItem;
            if(centerItem == null) {
                centerInfo = null;
            }
            else {
                centerInfo = centerItem.getCenter_info();
            }
            dialogTitle.append(centerInfo);
        }
        // Each step re-reads checkoutCounterDialog and skips itself when it is null, so without a
        // dialog nothing is set or shown.
        PayDialog titleDialog = this.activity.checkoutCounterDialog;
        if(titleDialog != null) {
            titleDialog.setTitle(dialogTitle.toString());
        }
        PayDialog priceDialog = this.activity.checkoutCounterDialog;
        if(priceDialog != null) {
            PayItem priceItem = this.activity.selectedItem;
            if(priceItem == null) {
                price = null;
            }
            else {
                price = priceItem.getPrice();
            }
            priceDialog.setPrice(price);
        }
        PayDialog idDialog = this.activity.checkoutCounterDialog;
        if(idDialog != null) {
            PayItem idItem = this.activity.selectedItem;
            if(idItem == null) {
                id = null;
            }
            else {
                id = idItem.getId();
            }
            // The id is written straight to the dialog's selectedId field rather than through a
            // setter.
            idDialog.selectedId = id;
        }
        PayDialog showDialog = this.activity.checkoutCounterDialog;
        if(showDialog != null) {
            // Showing comes last, so the dialog opens with the title, price and id already set.
            showDialog.dialog.show();
        }
    }
}
