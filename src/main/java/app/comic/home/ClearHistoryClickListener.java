/*
 * Handles the confirm click of a clear-history dialog. It keeps the unchecked items of the
 * fragment's history adapter on screen and deletes the checked ones from the comic history table
 * in one transaction. It then refreshes the fragment's empty view, check-all and delete controls
 * and shows a toast. Edit mode ends if no items remain, the refresh listener is asked to retry,
 * and the dialog is dismissed.
 */
package app.comic.home;

import android.content.Context;
import android.view.View;

import com.dravevel.comic.mvvm.model.bean.dto.DaoSession;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import java.util.ArrayList;
import java.util.List;

import app.ad.StringDecoder;
import app.ad.ToastUtils;
import app.adapter.ShelfHistoryAdapter;
import app.data.db.DaoHolder;
import app.track.ClickTracker;
import app.ui.base.BaseListAdapter;
import app.ui.picker.DialogWrapper;
import ui.keyboard.RefreshListener;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final Context context;
    public final DialogWrapper callback;
    public final ShelfHistoryFragment fragment;


    @Override
    public final void onClick(View v) {
        ClickTracker.trackClick(v);
        ShelfHistoryAdapter adapter = this.fragment.historyAdapter;
        // A null adapter makes the click throw before anything is split or deleted.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        List newData = (List) (new ArrayList());
        List responseData = (List) (new ArrayList());
        int index = 0;

        // checkedStates and data are read by the same index, so states [false, true, false] keep
        // items 0 and 2 and delete item 1; the loop bound comes from checkedStates alone.
        for (int size = adapter.checkedStates.size(); index < size; ++index) {
            if (!(Boolean) adapter.checkedStates.get(index)) {
                newData.add(adapter.data.get(index));
            } else {
                responseData.add(adapter.data.get(index));
            }
        }

        // The list is replaced before the database call, so the items leave the screen even when
        // the delete fails.
        adapter.setData(newData);
        DaoSession daoSession = DaoHolder.daoSession;
        DtoComicHistoryDao d = daoSession != null ? daoSession.getDtoComicHistoryDao() : null;
        Intrinsics.checkNotNullParameter(responseData, "d");

        // A missing DAO makes checkNotNull throw inside the try, so it is caught and printed like
        // any delete error.
        try {
            Intrinsics.checkNotNull(d);
            d.deleteInTx(responseData);
        } catch (Exception error) {
            error.printStackTrace();
        }

        fragment.updateEmptyView();
        fragment.updateCheckAllState();
        fragment.updateDeleteState();
        Context toastContext = context;
        Intrinsics.checkNotNullExpressionValue(toastContext, "context");
        String message = fragment.getString(R.string.clear_history_toast);
        ToastUtils.show(toastContext, message != null ? StringDecoder.decodeWithSalt(message, "") : "");
        BaseListAdapter currentAdapter = fragment.historyAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // The adapter is read again after setData, and an empty list takes the fragment out of
        // edit mode.
        if (currentAdapter.getItemCount() == 0) {
            fragment.setEditMode(false);
        }

        RefreshListener listener = fragment.refreshListener;
        if (listener != null) {
            listener.onRetry();
        }

        this.callback.dismiss();
    }

    public ClearHistoryClickListener(Context context, DialogWrapper callback, ShelfHistoryFragment fragment) {
        this.context = context;
        this.callback = callback;
        this.fragment = fragment;
    }
}
