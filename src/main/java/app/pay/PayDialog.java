/*
 * Shows a centered payment dialog that lists checkout counters and sends the chosen counter type
 * and item id to a caller-supplied callback. The constructor inflates the layout, checks that each
 * required view exists, and wires the list adapter, the row-click listener and the close and
 * commit buttons to this object. setItem fills the title and price and records selectedId, and
 * setCounters fills the list and preselects its first row. The commit click is rate-limited
 * through the static SharedState.lastClickTime and then invokes callback with selectedType and
 * selectedId, so setItem must have given a non-null id before a commit with a callback set.
 */
package app.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneLin.R;
import com.dravevel.comic.mvvm.model.bean.CheckoutCounter;
import com.dravevel.comic.mvvm.model.bean.PayItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.track.ClickTracker;

import app.ui.picker.DialogWrapper;
import app.ui.binding2.RecommendListBinding;
import app.adapter.CashierDeskAdapter;
import app.ad.StringDecoder;
import app.ad.SharedState;
import app.ad.ToastUtils;

public final class PayDialog implements View.OnClickListener {
    /**
     * -1 means no counter is chosen; it changes only when setCounters gets a non-empty list or a
     * row is tapped, and a commit passes -1 through unchanged.
     */
    public int selectedType = -1;
    public String selectedId;
    public final Activity activity;
    public final DialogWrapper dialog;
    public final RecommendListBinding binding;
    public final CashierDeskAdapter adapter;
    /**
     * Called with (selectedType, selectedId) on an allowed commit click; while it is null, an
     * allowed click still advances the shared click timestamp but does nothing else.
     */
    public Function2<? super Integer, ? super String, Unit> callback;
    public List<CheckoutCounter> counters;

    public PayDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;

        View rootView = LayoutInflater.from(activity).inflate(com.dravevel.comic.R.layout.dialog_pay, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception at
        // the end names that missing view.
        int id = com.dravevel.comic.R.id.iv_close_pay;
        ImageView imageView = rootView.findViewById(com.dravevel.comic.R.id.iv_close_pay);
        if (imageView != null) {
            id = com.dravevel.comic.R.id.recycleview;
            RecyclerView recyclerView = rootView.findViewById(com.dravevel.comic.R.id.recycleview);
            if (recyclerView != null) {
                id = com.dravevel.comic.R.id.tv_commit;
                TextView textView = rootView.findViewById(com.dravevel.comic.R.id.tv_commit);
                if (textView != null) {
                    id = com.dravevel.comic.R.id.tv_price;
                    TextView textView2 = rootView.findViewById(com.dravevel.comic.R.id.tv_price);
                    if (textView2 != null) {
                        id = R.id.tv_title;
                        TextView textView3 = rootView.findViewById(R.id.tv_title);
                        if (textView3 != null) {
                            LinearLayout root = (LinearLayout) rootView;
                            RecommendListBinding binding = new RecommendListBinding(root, imageView, recyclerView, textView, textView2, textView3);
                            Intrinsics.checkNotNullExpressionValue(binding, "DialogPayBinding.inflate\u2026ater.from(activity)\n    )");
                            this.binding = binding;
                            this.adapter = new CashierDeskAdapter(activity);
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycleview");
                            recyclerView.setAdapter(adapter);
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycleview");
                            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not
                            // reversed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycleview");
                            // With no item animator, selection changes redraw rows at once instead
                            // of animating them.
                            recyclerView.setItemAnimator(null);

                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            DialogWrapper dialogWrapper = new DialogWrapper(activity, root, 17);
                            dialogWrapper.setSize(true, false);
                            dialogWrapper.cancelable = false;
                            dialogWrapper.apply();
                            this.dialog = dialogWrapper;

                            // Wired last, after adapter, binding and dialog are all assigned,
                            // because CounterClickListener reaches back into this dialog's
                            // adapter.
                            adapter.onItemClickListener = new CounterClickListener(this);
                            imageView.setOnClickListener(this);
                            textView.setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the findViewById calls returned null, in which case the fields
        // above stay unassigned.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null item clears both texts and sets selectedId to null, so a later commit with a callback
     * set fails the null check on selectedId.
     */
    public final void setItem(PayItem item) {
        setTitle(item == null ? null : item.getTitle());
        setPrice(item == null ? null : item.getPrice());
        selectedId = item == null ? null : item.getId();
    }

    public final void setTitle(String s) {
        TextView textView = binding.moreText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(s);
    }

    public final void setPrice(String s) {
        TextView textView = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPrice");
        textView.setText(s);
    }

    /**
     * A null list leaves the adapter's rows untouched, while an empty list clears them; in both
     * cases the previous selection and selectedType are kept.
     */
    public final void setCounters(List<CheckoutCounter> list) {
        if (list != null) {
            adapter.replaceAll(list);
        }

        if (list != null && !list.isEmpty()) {
            this.adapter.setSelectedPosition(0);
            // Mirrors CounterClickListener: a null or non-numeric type throws here after the first
            // row is already highlighted.
            String type = list.get(0).getType();
            Intrinsics.checkNotNull(type);
            selectedType = Integer.parseInt(type);
        }
    }

    public final void dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Tracked before the null check, so tracking also runs for a null view.
        ClickTracker.track(v);
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case com.dravevel.comic.R.id.iv_close_pay:
                dialog.dismiss();
                break;

            case com.dravevel.comic.R.id.tv_commit:
                // Let the pay action through at most once every 5 seconds
                long now = System.currentTimeMillis();
                long lastClickTime = SharedState.lastClickTime;
                boolean allowed = true;
                // The timestamp is static, so the 5 s window is shared with every other user of
                // SharedState. Example: last allowed click at 10000 ms; a click at 15000 ms gives
                // 5000, not greater than 5000, so it is blocked; one at 15001 ms passes and
                // becomes the new timestamp.
                if (0L == lastClickTime) {
                    SharedState.lastClickTime = now;
                } else if (5000L < now - lastClickTime) {
                    SharedState.lastClickTime = now;
                } else {
                    // A blocked click leaves the timestamp as it was, so repeated blocked taps do
                    // not extend the wait.
                    allowed = false;
                }

                if (allowed) {
                    if (callback != null) {
                        Function2<? super Integer, ? super String, Unit> cb = callback;
                        Integer t = selectedType;
                        String s = selectedId;
                        // Throws when setItem was never called or was given an item without an id.
                        Intrinsics.checkNotNull(s);
                        cb.invoke(t, s);
                    }
                } else {
                    String string = activity.getResources().getString(com.dravevel.comic.R.string.pay_toast);
                    // A missing string resource shows an empty toast instead of passing null to
                    // the decoder.
                    ToastUtils.show(activity, string != null ? StringDecoder.decodeWithSalt(string, "") : "");
                }
                break;
        }
    }
}
