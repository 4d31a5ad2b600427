/*
 * Shows the read history stored in the greenDAO database, newest first, and falls back to a
 * three-column recommended grid when that history is empty. initView builds both adapters and
 * calls loadHistory, which queries the DAO, fills the history adapter and calls updateEmptyView;
 * an empty list makes that method ask likeViewModel to refresh, and onComics puts the returned
 * comics into the grid. In edit mode the adapter's per-row checked states are the shared selection
 * state: updateCheckAllState and updateDeleteState derive allChecked and hasSelection from them,
 * and onClick reads those flags to toggle every row or to open the delete confirmation. Error
 * events with certain codes and pull-to-refresh both call loadHistory again, and the adapters
 * created in initView are used by every other method, so initView has to run first.
 */
package app.comic.home;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ad.store.AdStore;
import app.adapter.ComicGridAdapter;
import app.adapter.ShelfHistoryAdapter;
import app.callback.ComicListCallback;
import app.callback.RefreshCallback;
import app.data.db.DaoHolder;
import app.ui.event.ErrorEvent;
import app.ad.StringDecoder;
import app.ui.base.BaseFragment;
import app.ui.base.BaseListAdapter;
import app.ui.base.ViewModelHelper;
import app.ui.binding2.ChapterItemBinding2;
import app.ui.binding2.ButtonDialogBinding;
import app.ui.binding2.FragmentShelfHistoryBinding;
import app.ui.binding2.ItemHistoryBinding;
import ui.keyboard.RefreshListener;
import app.ui.picker.DialogWrapper;
import app.util.ActivityStack;
import app.viewmodel.LikeViewModel;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Fragment displaying the user's read history, with an edit mode for selecting and
 * deleting entries, and a "like" grid that is requested when the history is empty.
 */
public final class ShelfHistoryFragment extends BaseFragment implements ComicListCallback {

    /**
     * Holds the history rows and the checked-state list, with one Boolean per row, that edit mode
     * reads and writes.
     */
    public ShelfHistoryAdapter historyAdapter;
    public ComicGridAdapter likeAdapter;
    /**
     * Created in initView; updateEmptyView calls onRefresh on it each time the history turns out
     * empty.
     */
    public RefreshCallback likeViewModel;
    /**
     * Optional hook, notified at the end of every loadHistory call when it is not null.
     */
    public RefreshListener refreshListener;

    /**
     * Mirrors the last result of updateCheckAllState; onClick inverts it to decide whether
     * select-all checks or unchecks every row.
     */
    public boolean allChecked;
    /**
     * Mirrors the last result of updateDeleteState and gates the delete dialog, so delete does
     * nothing while no row is checked.
     */
    public boolean hasSelection;

    // ---------------------------------------------------------------------------
    // BaseFragment overrides
    // ---------------------------------------------------------------------------

    @Override
    public ViewBinding createBinding() {
        return FragmentShelfHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Without a context the method returns before creating any adapter, so the fields stay
        // null.
        Context context = getContext();
        if (context == null) return;

        likeViewModel = ViewModelHelper.getViewModel(this, LikeViewModel.class);

        // History list
        historyAdapter = new ShelfHistoryAdapter(context);
        ((FragmentShelfHistoryBinding) getMBinding()).rv.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FragmentShelfHistoryBinding) getMBinding()).rv.setAdapter(historyAdapter);
        ((FragmentShelfHistoryBinding) getMBinding()).rv.setItemAnimator(null);

        // Recommended grid (3 columns)
        likeAdapter = new ComicGridAdapter(context);
        // The grid has a fixed span count of 3, so six recommended comics fill two rows.
        RecyclerView recyclerView = ((FragmentShelfHistoryBinding) getMBinding()).rvLike;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        ((FragmentShelfHistoryBinding) getMBinding()).rvLike.setAdapter(likeAdapter);
        ((FragmentShelfHistoryBinding) getMBinding()).rvLike.setNestedScrollingEnabled(false);

        // Load history; the like list is requested when it is empty
        loadHistory();
    }

    /**
     * Refresh reloads the history from the database; load-more is left empty because the whole
     * history is read in one query.
     */
    @Override
    public void initListeners() {
        ((FragmentShelfHistoryBinding) getMBinding()).spring.setRefreshEnabled(true);
        ((FragmentShelfHistoryBinding) getMBinding()).spring.setOnRefreshLoadMoreListener(
                new SpringLayout.OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        loadHistory();
                    }

                    @Override
                    public void onLoadMore() {}
                });

        // Refresh the check-all and delete states when a history item is clicked
        historyAdapter
                .setOnItemClickListener(
                        new BaseListAdapter.OnItemClickListener<
                                ItemHistoryBinding, DtoComicHistory>() {
                            // Recomputes both edit-mode controls from the adapter's checked states
                            // each time a history row is clicked, so the check-all label and
                            // delete button follow the selection.
                            @Override
                            public void onItemClick(
                                    View view, ItemHistoryBinding bind, DtoComicHistory data, int position) {
                                Intrinsics.checkNotNullParameter(bind, "binding");
                                Intrinsics.checkNotNullParameter(data, "data");
                                updateCheckAllState();
                                updateDeleteState();
                            }
                        });

        // Open comic detail when clicking recommended card
        likeAdapter
                .setOnItemClickListener(
                        new BaseListAdapter.OnItemClickListener<ChapterItemBinding2, Comic>() {
                            // Opens the detail screen, passing the comic's id under the "id" key
                            // of the bundle.
                            @Override
                            public void onItemClick(
                                    View view,
                                    ChapterItemBinding2 bind,
                                    Comic data,
                                    int position) {
                                Intrinsics.checkNotNullParameter(bind, "binding");
                                Intrinsics.checkNotNullParameter(data, "data");
                                Bundle bundle = new Bundle();
                                bundle.putString("id", data.getId());
                                ActivityStack.startActivity(ComicDetailsActivity.class, bundle);
                            }
                        });

        // Edit mode click handlers
        ((FragmentShelfHistoryBinding) getMBinding()).rowA.setOnClickListener(this);
        ((FragmentShelfHistoryBinding) getMBinding()).rowB.setOnClickListener(this);
    }

    /**
     * Handles the select-all row and the delete row of the bottom bar shown in edit mode.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            // Select-all flips the current state: with 3 rows of which 2 are checked, allChecked
            // is false, so all 3 become true and updateCheckAllState then sets allChecked to true;
            // a second click unchecks all 3.
            case R.id.llA: {
                // Select/deselect all
                boolean checked = !allChecked;
                List<Boolean> checkedStates = historyAdapter.getCheckedStates();
                int size = checkedStates.size();
                for (int i = 0; i < size; i++) {
                    checkedStates.set(i, checked);
                }
                // The checked states are changed in place, so the full redraw is what makes the
                // checkboxes show the new values.
                historyAdapter.notifyDataSetChanged();
                updateCheckAllState();
                updateDeleteState();
                break;
            }

            // Delete needs at least one checked row and an attached context before it builds the
            // confirmation dialog.
            case R.id.llB:
                // Delete selected history items
                if (!hasSelection) break;
                Context context = getContext();
                if (context == null) break;
                ButtonDialogBinding mBinding2 = ButtonDialogBinding.inflate(getLayoutInflater());
                mBinding2.tvContent.setText(StringDecoder.decodeWithSalt(getString(R.string.shelf_history_b_confirm), ""));
                mBinding2.secondButton.setText(StringDecoder.decodeWithSalt(getString(R.string.shelf_history_tv_content), ""));

                DialogWrapper dialog = new DialogWrapper(context, mBinding2.getRoot(), Gravity.CENTER);
                // apply is called on the wrapper before the buttons are wired and before show.
                dialog.apply();

                // Confirming removes the selected rows through the adapter, closes the dialog,
                // leaves edit mode and reloads, so the list and empty view reflect what the
                // database now holds.
                mBinding2.secondButton.setOnClickListener(
                        button -> {
                            historyAdapter.removeItemsByUid(context);
                            dialog.dismiss();
                            setEditMode(false);
                            loadHistory();
                        });
                // Cancelling only closes the dialog; selections and edit mode stay as they were.
                mBinding2.firstButton.setOnClickListener(
                        button -> {
                            dialog.dismiss();
                        });
                dialog.show();
                break;
        }
    }

    // ---------------------------------------------------------------------------
    // Public API for refresh events
    // ---------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ErrorEvent<Object> event) {
        // Only these four event codes reload the history; any other code is ignored.
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.code) {
            case 102:
            case 103:
            case 107:
            case 113:
                loadHistory();
                break;
        }
    }

    // ---------------------------------------------------------------------------
    // Edit mode management
    // ---------------------------------------------------------------------------

    public final void setEditMode(boolean showCheckbox) {
        // Both controls are recomputed from the checked states as they stand before any clearing
        // below.
        updateCheckAllState();
        updateDeleteState();

        ((FragmentShelfHistoryBinding) getMBinding()).llBottom.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        ((FragmentShelfHistoryBinding) getMBinding()).spring.setRefreshEnabled(!showCheckbox);

        ShelfHistoryAdapter adapter = historyAdapter;
        adapter.setEditMode(showCheckbox);

        // Only rows that are currently true are reset, and the list keeps its size.
        if (!showCheckbox) {
            // Leaving edit mode clears every selection
            List<Boolean> checkedStates = adapter.getCheckedStates();
            int size = checkedStates.size();
            for (int i = 0; i < size; i++) {
                if (checkedStates.get(i)) {
                    checkedStates.set(i, Boolean.FALSE);
                }
            }
        }
        // Redraws every row so the checkboxes appear or disappear together with the selection
        // change.
        historyAdapter.notifyDataSetChanged();
    }

    // ---------------------------------------------------------------------------
    // Data loading
    // ---------------------------------------------------------------------------

    public final void loadHistory() {
        List<DtoComicHistory> data = null;
        try {
            DtoComicHistoryDao dao = DaoHolder.daoSession.getDtoComicHistoryDao();
            QueryBuilder<DtoComicHistory> query =
                    dao.queryBuilder();
            // Entries of the current user or without a user
            query.where(
                    query.or(
                            DtoComicHistoryDao.Properties.Uid.eq(AdStore.token),
                            DtoComicHistoryDao.Properties.Uid.eq(""),
                            new WhereCondition[0]));
            // Descending order puts the most recently updated entry at the top of the list.
            query.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
            data = query.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null result (after an exception) and an empty list both clear the adapter, which leads
        // updateEmptyView to show the empty state and request recommendations.
        if (data == null || data.isEmpty()) {
            historyAdapter.clear();
        } else {
            historyAdapter.setData(data);
        }
        updateEmptyView();

        // Runs after the adapter and empty view are updated, so the listener sees the reloaded
        // list.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Fills the recommended grid and reveals its container only when the code is 200 and data is
     * present; any other result leaves the grid and its visibility unchanged.
     */
    @Override
    public void onComics(Bean<List<Comic>> result) {
        Intrinsics.checkNotNullParameter(result, "bean");
        if (result.getCode() == 200 && result.getData() != null) {
            likeAdapter.setData(result.getData());
            ((FragmentShelfHistoryBinding) getMBinding()).llLike.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------------------
    // Edit mode / check-all UI updates
    // ---------------------------------------------------------------------------

    public final void updateCheckAllState() {
        // With no rows there is nothing to select, so the control resets to check-all and the loop
        // below is skipped.
        if (historyAdapter.getItemCount() == 0) {
            ((FragmentShelfHistoryBinding) getMBinding()).tvCheckAll.setText(StringDecoder.decodeWithSalt(getString(R.string.shelf_history_tv_check_all), ""));
            ((FragmentShelfHistoryBinding) getMBinding()).icon.setImageResource(R.mipmap.icon_shelf_check_all);
            allChecked = false;
            return;
        }

        // Stops at the first unchecked row; with states [true, false, true] the loop breaks at
        // index 1 and result is false.
        boolean result = true;
        for (boolean checked : historyAdapter.getCheckedStates()) {
            if (!checked) {
                result = false;
                break;
            }
        }

        if (result) {
            ((FragmentShelfHistoryBinding) getMBinding()).tvCheckAll.setText(StringDecoder.decodeWithSalt(getString(R.string.shelf_history_tv_check_all_2), ""));
            ((FragmentShelfHistoryBinding) getMBinding()).icon.setImageResource(R.mipmap.icon_shelf_unselect_all);
            allChecked = true;
        } else {
            ((FragmentShelfHistoryBinding) getMBinding()).tvCheckAll.setText(StringDecoder.decodeWithSalt(getString(R.string.shelf_history_tv_check_all), ""));
            ((FragmentShelfHistoryBinding) getMBinding()).icon.setImageResource(R.mipmap.icon_shelf_check_all);
            allChecked = false;
        }
    }

    /**
     * Sets hasSelection and styles the delete control: the accent colour and delete icon when any
     * row is checked, the disabled colour and normal icon otherwise.
     */
    public final void updateDeleteState() {
        Context context = getContext();
        // Without a context the colours cannot be resolved, so the method returns and hasSelection
        // keeps its previous value.
        if (context == null) return;

        // Stops at the first checked row; [false, true] gives true at index 1, while an empty list
        // gives false.
        boolean result = false;
        for (boolean checked : historyAdapter.getCheckedStates()) {
            if (checked) {
                result = true;
                break;
            }
        }

        if (result) {
            ((FragmentShelfHistoryBinding) getMBinding()).hint.setTextColor(ContextCompat.getColor(context, R.color.accent));
            ((FragmentShelfHistoryBinding) getMBinding()).banner.setImageResource(R.mipmap.icon_shelf_delete);
            hasSelection = true;
        } else {
            ((FragmentShelfHistoryBinding) getMBinding()).hint.setTextColor(ContextCompat.getColor(context, R.color.shelf_delete_disabled));
            ((FragmentShelfHistoryBinding) getMBinding()).banner.setImageResource(R.mipmap.icon_shelf_delete_normal);
            hasSelection = false;
        }
    }

    /**
     * Show or hide the empty state and trigger like view model refresh if history is empty.
     */
    public final void updateEmptyView() {
        // Each call with an empty history triggers a new recommendation request, so repeated
        // reloads of an empty list request again each time.
        if (historyAdapter.getItemCount() == 0) {
            likeViewModel.onRefresh();
            ((FragmentShelfHistoryBinding) getMBinding()).nsvNull.setVisibility(View.VISIBLE);
        } else {
            ((FragmentShelfHistoryBinding) getMBinding()).nsvNull.setVisibility(View.GONE);
        }
    }

    /**
     * Only checks the parameter for null; a failed recommendation request changes nothing on
     * screen.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
