package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.widget.ShakeView;

/**
 * Holds the views of dialog_gold_coin_doubled: the root and one field per view the screen reaches.
 */
public final class DialogGoldCoinDoubledBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView laySignTips;

    @NonNull
    public final TextView numberOfGoldCoins;

    @NonNull
    public final ShakeView shakeView;

    /**
     * container and root are both FrameLayouts, so swapping them compiles but binds the wrong
     * view.
     */
    public DialogGoldCoinDoubledBinding(@NonNull FrameLayout root, @NonNull ImageView close, @NonNull FrameLayout container, @NonNull TextView laySignTips, @NonNull TextView numberOfGoldCoins, @NonNull ShakeView shakeView) {
        this.root = root;
        this.close = close;
        this.container = container;
        this.laySignTips = laySignTips;
        this.numberOfGoldCoins = numberOfGoldCoins;
        this.shakeView = shakeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogGoldCoinDoubledBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent. The root's layout params are not applied until a container adds
        // it.
        return bind(inflater.inflate(R.layout.dialog_gold_coin_doubled, null, false));
    }

    /**
     * All five ids must exist under rootView. The search stops at the first missing one, in the
     * order below.
     */
    @NonNull
    public static DialogGoldCoinDoubledBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.lay_sign_tips;
            TextView laySignTips = rootView.findViewById(id);
            if (laySignTips == null) {
                break missingId;
            }
            id = R.id.number_of_gold_coins;
            TextView numberOfGoldCoins = rootView.findViewById(id);
            if (numberOfGoldCoins == null) {
                break missingId;
            }
            // shake_view must be a ShakeView in the XML. A plain View there would make the
            // assignment fail with ClassCastException.
            id = R.id.shake_view;
            ShakeView shakeView = rootView.findViewById(id);
            if (shakeView == null) {
                break missingId;
            }
            // The root is cast to FrameLayout only after every lookup has succeeded.
            return new DialogGoldCoinDoubledBinding((FrameLayout) rootView, close, container, laySignTips, numberOfGoldCoins, shakeView);
        }
        // id holds the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
