/*
 * Click handler for the chapter purchase dialog's controls. The action code given at construction
 * picks the behavior, and each branch casts the owner to BuyChapterDialog. Every branch records
 * the click through ClickTracker before acting. The branches open the unlock dialog, open the VIP
 * screen, start a recharge for the selected pay item, or flip the auto-buy toggle.
 */
package app.ads.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.view.activity.VipActivity;

import app.track.ClickTracker;
import app.util.ActivityStack;

public final class ButtonClick implements View.OnClickListener {
    /**
     * Branch selector set by BuyChapterDialog.update: 0 unlock, 1 VIP page, 2 recharge, 3 auto-buy
     * toggle.
     */
    public final int action;
    public final Object owner;
    public ButtonClick(int action, Object obj) {
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                ClickTracker.trackClick(view);
                Context context = ((BuyChapterDialog) owner).activity;

                SharedPreferences sharedPreferences = context.getSharedPreferences("unLockTimes", 0);

                // The remaining unlock count comes from the unLockTimes preferences file and falls
                // back to 50 when the key has never been written.
                int unLockTimes = sharedPreferences.getInt("unLockTimes", 50);
                ((BuyChapterDialog) owner).activity.showUnlockChapterDialog(unLockTimes);
                ((BuyChapterDialog) owner).dialog.dismiss();

                break;
            }
            case 1: {
                ClickTracker.trackClick(view);
                Bundle bundle = new Bundle();
                bundle.putString("comicId", ((BuyChapterDialog) owner).activity.comicId);
                bundle.putString("form", "readPage");
                ActivityStack.startActivity(VipActivity.class, bundle);
                break;
            }
            case 2: {
                ClickTracker.trackClick(view);
                UserInfo userInfo = ((BuyChapterDialog) owner).userInfo;
                // Missing user info yields a null flag, so those users take the regular pay dialog
                // path below.
                Integer touriFlag = userInfo == null ? null : userInfo.isTourist();
                if (touriFlag != null && touriFlag.intValue() == 1) {
                    // Tourist accounts (flag 1) get a ToursRechargeDialog built from the
                    // activity's pay dialog and the PayItem at the adapter's selected index.
                    new ToursRechargeDialog(((BuyChapterDialog) owner).activity, ((BuyChapterDialog) owner).activity.getPayDialog(), (PayItem) ((BuyChapterDialog) owner).adapter.items.get(((BuyChapterDialog) owner).adapter.selectedIndex));
                } else {
                    ((BuyChapterDialog) owner).activity.getPayDialog().setItem((PayItem) ((BuyChapterDialog) owner).adapter.items.get(((BuyChapterDialog) owner).adapter.selectedIndex));
                    ((BuyChapterDialog) owner).activity.getPayDialog().dialog.show();
                }
                break;
            }
            case 3: {
                ClickTracker.trackClick(view);
                BuyChapterDialog buyChaperDialog = (BuyChapterDialog) owner;
                // The toggle is stored on the activity, so it outlives this dialog; the icon is
                // then set to match the new value.
                buyChaperDialog.activity.autoBuy = !buyChaperDialog.activity.autoBuy;
                buyChaperDialog.activity.isAdShown = true;
                buyChaperDialog.binding.imageSecond.setImageResource(buyChaperDialog.activity.autoBuy ? com.fenneLin.R.drawable.tt_select : com.fenneLin.R.drawable.tt_not_select);
                break;
            }
            default:
                // Any other action code throws a NullPointerException.
                throw null;
        }
    }
}
