/*
 * Inflates or binds a recharge-dialog layout with a FrameLayout root. bind requires nine views,
 * from tv_stat_name1 to v_divider, found one after another in a labeled block, and the first
 * missing id ends in a NullPointerException that names it. Besides the root, the finished binding
 * exposes only the login and recharge text views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class StatsBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final TextView tvLogin;

	@NonNull
	public final TextView tvRecharge;

	/**
	 * bind passes the tv_login and tv_recharge views as the seventh and eighth view arguments,
	 * which the parameter names call tvValues1 and tvValues2. They become tvLogin and tvRecharge.
	 */
	public StatsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvStatName1, @NonNull ImageView ivIcon, @NonNull TextView tvPercentage, @NonNull TextView tvTotal, @NonNull TextView tvTimeAgo, @NonNull TextView tvStatName2, @NonNull TextView tvValues1, @NonNull TextView tvValues2, @NonNull View viewDivider) {
		this.root = rootView;
		this.tvLogin = tvValues1;
		this.tvRecharge = tvValues2;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
        // The dialog tree is inflated without a parent and not attached, then validated by bind,
        // so a missing id throws from here too.
        return bind(inflater.inflate(R.layout.dialog_tours_recharge, null, false));
    }

    @NonNull
    public static StatsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tv_stat_name1;
            TextView tvStatName1 = rootView.findViewById(id);
            if (tvStatName1 == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_percentage;
            TextView tvPercentage = rootView.findViewById(id);
            if (tvPercentage == null) {
                break missingId;
            }
            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }
            id = R.id.tv_time_ago;
            TextView tvTimeAgo = rootView.findViewById(id);
            if (tvTimeAgo == null) {
                break missingId;
            }
            id = R.id.tv_stat_name2;
            TextView tvStatName2 = rootView.findViewById(id);
            if (tvStatName2 == null) {
                break missingId;
            }
            // Example: if only tv_login is absent, the six views above are found, id becomes
            // R.id.tv_login, and the break reports that name.
            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }
            id = R.id.tv_recharge;
            TextView tvRecharge = rootView.findViewById(id);
            if (tvRecharge == null) {
                break missingId;
            }
            id = R.id.v_divider;
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }
            // The cast requires a FrameLayout root, and all nine ids must be present before it is
            // reached.
            return new StatsBinding((FrameLayout) rootView, tvStatName1, ivIcon, tvPercentage, tvTotal, tvTimeAgo, tvStatName2, tvLogin, tvRecharge, vDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
