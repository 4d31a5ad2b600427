/*
 * Clears search history from two stores when the button is clicked: the greenDAO comic-history
 * table and the "search_history" SharedPreferences file. It then posts event 113 on the default
 * EventBus, refreshes the settings activity's cache size and closes the dialog.
 */
package app.comic.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.data.db.DaoHolder;
import app.ui.event.ErrorEvent;
import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;
import com.dravevel.comic.mvvm.model.bean.dto.DaoSession;
import com.dravevel.comic.mvvm.view.activity.SetUpActivity;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

public final class ClearSearchHistoryClickListener implements View.OnClickListener {
    public final SetUpActivity activity;
    /**
     * Dialog containing this button; it is dismissed as the final step.
     */
    public final DialogWrapper adListener;

    public ClearSearchHistoryClickListener(SetUpActivity setUpActivity, DialogWrapper dialogWrapper) {
        this.activity = setUpActivity;
        this.adListener = dialogWrapper;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.trackClick(it);
        DaoSession daoSession = DaoHolder.daoSession;
        // If the DAO session has not been set up, the database step is skipped and only the
        // preferences are cleared.
        if (daoSession != null) {
            AbstractDao dtoComicHistoryDao = daoSession.getDtoComicHistoryDao();
            if (dtoComicHistoryDao != null) {
                dtoComicHistoryDao.deleteAll();
            }
        }
        Context activity = this.activity.getActivity();
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter("search_history", "title");
        // Mode 0 is Context.MODE_PRIVATE. clear() followed by apply() empties the file in memory
        // at once and writes it to disk asynchronously.
        SharedPreferences.Editor edit = activity.getSharedPreferences("search_history", 0).edit();
        edit.clear();
        edit.apply();
        // Code 113 with a null payload is posted only after both stores are emptied, so a
        // subscriber that reloads will find empty history.
        EventBus.getDefault().post(new ErrorEvent<>(113, null));
        this.activity.updateCacheSize();
        this.adListener.dismiss();
    }
}
