/*
 * Builds the chapter purchase dialog shown over the comic reader, with the chapter price, the
 * user's balance and a list of pay items. The constructor inflates the layout, wraps it in a
 * DialogWrapper, fills the list from AdStore and subscribes to user info changes. showDialog runs
 * update to refresh the texts and rebind every button to ButtonClick or ExchangeClick, then shows
 * the dialog. Showing turns off the reader's refresh and load more, and the dismiss listener turns
 * them back on, so the two steps must stay paired.
 */
package app.ads.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneLin.R;
import com.dravevel.comic.mvvm.model.bean.ChapterList;
import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import app.ad.StringDecoder;
import app.ad.store.AdStore;
import app.adapter.VipPayAdapter;
import androidx.lifecycle.Observer;
import app.ui.binding2.DetailBinding2;
import app.ui.picker.DialogWrapper;

public final class BuyChapterDialog {
    public final ComicReadActivityV2 activity;
    /**
     * update reads this chapter's price; when it is null, the buy view gets no ExchangeClick.
     */
    public ChapterList chapter;
    public final DetailBinding2 binding;
    /**
     * Passed on to activity.buyChapter when a purchase goes ahead.
     */
    public final int position;
    public final DialogWrapper dialog;
    public VipPayAdapter adapter;

    /**
     * Starts as AdStore.userInfo and is replaced on each userInfoLive change; ButtonClick reads
     * its tourist flag.
     */
    public UserInfo userInfo;

    public BuyChapterDialog(ComicReadActivityV2 activity, int pos) {
        DetailBinding2 bind1 = DetailBinding2.inflate(activity.getLayoutInflater());
        this.activity = activity;
        this.position = pos;
        this.binding = bind1;
        DialogWrapper dialogWrapper = new DialogWrapper(activity, bind1.getRoot(), 80);
        dialogWrapper.setSize(true, false);
        dialogWrapper.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                SpringLayout springLayout = ComicReadActivityV2.getBinding(activity).springLayout;
                activity.hideReadControls();
                springLayout.setRefreshEnabled(true);
                springLayout.setLoadMoreEnabled(true);
            }
        });
        // Cancelation is switched off on the wrapper, and a cancel that still happens runs the
        // same unlock-dialog path as ButtonClick action 0.
        dialogWrapper.cancelable = false;
        dialogWrapper.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                Context context = activity;
                SharedPreferences sharedPreferences = context.getSharedPreferences("unLockTimes", 0);

                int unLockTimes = sharedPreferences.getInt("unLockTimes", 50);
                activity.showUnlockChapterDialog(unLockTimes);
                BuyChapterDialog.this.dialog.dismiss();
            }
        });
        dialogWrapper.apply();
        this.dialog = dialogWrapper;
        this.adapter = new VipPayAdapter(activity);
        this.userInfo = AdStore.userInfo;
        // Bound to the activity's lifecycle; each emission is unwrapped from a Bean, stored, and
        // rerun through update so the balance text and buy listener follow the new score.
        AdStore.userInfoLive.observe(activity, new Observer<Object>() {
            @Override
            public final void onChanged(Object obj) {
                Bean bean = (Bean) obj;
                userInfo = (UserInfo) bean.getData();
                refreshAll(BuyChapterDialog.this);
            }
        });
        RecyclerView recyclerView = bind1.rv;
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pay items are used only if AdStore has already loaded them; otherwise the adapter gets
        // no data here.
        List<PayItem> list = AdStore.payItems;
        if (list != null) {
            adapter.setData(list);
        }
        // Taps in the pay list go to BuyChapterBinder with this dialog.
        adapter.onItemClickListener = new BuyChapterBinder(this);

    }

    /**
     * Rebuilds the price and balance texts and reattaches every click listener; it runs before
     * each showing and on each user info change.
     */
    private void update() {
        TextView textView = binding.timeText;
        StringBuilder sb = new StringBuilder();
        String string1 = activity.getString(com.fenneLin.R.string.expend);
        // Each resource string passes through StringDecoder with an empty salt before it is
        // appended, and a null resource appends nothing.
        sb.append(string1 != null ? StringDecoder.decodeWithSalt(string1, "") : "");
        ChapterList chapterList = chapter;
        sb.append(chapterList == null ? null : Integer.valueOf(chapterList.getPrice()));
        String string2 = activity.getString(com.fenneLin.R.string.chapter_credit);
        sb.append(string2 != null ? StringDecoder.decodeWithSalt(string2, "") : "");
        textView.setText(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        String string3 = activity.getString(com.fenneLin.R.string.my_balance);
        sb2.append(string3 != null ? StringDecoder.decodeWithSalt(string3, "") : "");
        UserInfo userInfo = this.userInfo;
        sb2.append(userInfo == null ? null : Integer.valueOf(userInfo.getScore()));
        String sb3 = sb2.toString();
        TextView textView2 = binding.subtitleText;
        textView2.setText(sb3);
        ChapterList chapterList2 = chapter;
        if (chapterList2 != null) {
            UserInfo userInfo2 = this.userInfo;
            if (userInfo2 != null) {
                // Captures score minus price at this moment. For example, score 30 and price 50
                // give -20, which sends the user to the wallet instead of buying.
                ExchangeClick exchangeClick = new ExchangeClick(userInfo2.getScore() - chapterList2.getPrice(), chapterList2, this);
                binding.buyView.setOnClickListener(exchangeClick);
            }
        }
        binding.imageFirst.setOnClickListener(new ButtonClick(0, this));
        binding.descText.setOnClickListener(new ButtonClick(1, this));
        // One ButtonClick(3) serves both the checkbox icon and the title text, so tapping either
        // one flips auto-buy.
        ButtonClick buttonClick = new ButtonClick(3, this);
        binding.imageSecond.setImageResource(activity.autoBuy ? com.fenneLin.R.drawable.tt_select : com.fenneLin.R.drawable.tt_not_select);
        binding.imageSecond.setOnClickListener(buttonClick);
        binding.titleText.setOnClickListener(buttonClick);
        binding.countText.setOnClickListener(new ButtonClick(2, this));
    }

    /**
     * Static entry used by the user info observer; it only runs update.
     */
    public static void refreshAll(BuyChapterDialog buyChapterDialog) {
        buyChapterDialog.update();
    }

    public final void showDialog() {
        DialogWrapper alertDialog = dialog;
        // The early return while showing keeps discountLevel from rising more than once per
        // showing.
        if (alertDialog.isShowing()) {
            return;
        }
        SpringLayout springLayout = ComicReadActivityV2.getBinding(activity).springLayout;
        activity.showBars();
        springLayout.setRefreshEnabled(false);
        springLayout.setLoadMoreEnabled(false);
        update();
        activity.discountLevel++;
        // selectItem(0) is skipped when AdStore has no pay items loaded.
        if (AdStore.payItems != null) {
            adapter.selectItem(0);
        }
        alertDialog.show();
    }
}
