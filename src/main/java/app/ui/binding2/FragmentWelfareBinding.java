package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Holds the views of fragment_welfare: the root and one field per view the screen reaches.
 */
public final class FragmentWelfareBinding implements ViewBinding {
    /**
     * The same view that bind() received, cast to FrameLayout. getRoot() returns it.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout blackTitle;

    @NonNull
    public final CardView cvNormal;

    @NonNull
    public final CardView cvNovice;

    @NonNull
    public final FrameLayout fl;

    /**
     * Bound from R.id.iv_back, not from an id spelled like this field. Keep that in mind when
     * renaming either side.
     */
    @NonNull
    public final ImageView ivBackOff;

    /**
     * Bound from R.id.iv_back_white.
     */
    @NonNull
    public final ImageView ivBackOffWhite;

    @NonNull
    public final LinearLayout layLogin;

    @NonNull
    public final LinearLayout layNotLogin;

    @NonNull
    public final RecyclerView rvNormal;

    @NonNull
    public final RecyclerView rvNovice;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SpringLayout sl;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvSignIn;

    @NonNull
    public final TextView tvSignInSuccessive;

    @NonNull
    public final TextView tvSignInTips;

    @NonNull
    public final ImageView ivTop;

    /**
     * Arguments are positional and several share a type. Swapping two of the same type still
     * compiles but binds the wrong views, for example the two RecyclerViews or the five TextViews.
     */
    public FragmentWelfareBinding(@NonNull FrameLayout root, @NonNull FrameLayout blackTitle, @NonNull CardView cvNormal, @NonNull CardView cvNovice, @NonNull FrameLayout fl, @NonNull ImageView ivBackOff, @NonNull ImageView ivBackOffWhite, @NonNull LinearLayout layLogin, @NonNull LinearLayout layNotLogin, @NonNull RecyclerView rvNormal, @NonNull RecyclerView rvNovice, @NonNull NestedScrollView scrollView, @NonNull SpringLayout sl, @NonNull TextView tvCoin, @NonNull TextView tvLogin, @NonNull TextView tvSignIn, @NonNull TextView tvSignInSuccessive, @NonNull TextView tvSignInTips, @NonNull ImageView ivTop) {
        this.root = root;
        this.blackTitle = blackTitle;
        this.cvNormal = cvNormal;
        this.cvNovice = cvNovice;
        this.fl = fl;
        this.ivBackOff = ivBackOff;
        this.ivBackOffWhite = ivBackOffWhite;
        this.layLogin = layLogin;
        this.layNotLogin = layNotLogin;
        this.rvNormal = rvNormal;
        this.rvNovice = rvNovice;
        this.scrollView = scrollView;
        this.sl = sl;
        this.tvCoin = tvCoin;
        this.tvLogin = tvLogin;
        this.tvSignIn = tvSignIn;
        this.tvSignInSuccessive = tvSignInSuccessive;
        this.tvSignInTips = tvSignInTips;
        this.ivTop = ivTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout root's layout_* attributes have nothing to resolve against
        // and are dropped. Its size then depends on the container it is later added to.
        return bind(inflater.inflate(R.layout.fragment_welfare, null, false));
    }

    /**
     * Looks up every required view under rootView in a fixed order and stops at the first one
     * absent. Either all views are bound or an exception is thrown.
     */
    @NonNull
    public static FragmentWelfareBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Any break leaves this block and falls through to the throw below. Only a complete set of
        // views reaches the return.
        missingId: {
            id = R.id.black_title;
            FrameLayout blackTitle = rootView.findViewById(id);
            if (blackTitle == null) {
                break missingId;
            }
            id = R.id.cv_normal;
            CardView cvNormal = rootView.findViewById(id);
            if (cvNormal == null) {
                break missingId;
            }
            id = R.id.cv_novice;
            CardView cvNovice = rootView.findViewById(id);
            if (cvNovice == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_back_white;
            ImageView ivBackWhite = rootView.findViewById(id);
            if (ivBackWhite == null) {
                break missingId;
            }
            id = R.id.lay_login;
            LinearLayout layLogin = rootView.findViewById(id);
            if (layLogin == null) {
                break missingId;
            }
            id = R.id.lay_not_login;
            LinearLayout layNotLogin = rootView.findViewById(id);
            if (layNotLogin == null) {
                break missingId;
            }
            id = R.id.rv_normal;
            RecyclerView rvNormal = rootView.findViewById(id);
            if (rvNormal == null) {
                break missingId;
            }
            id = R.id.rv_novice;
            RecyclerView rvNovice = rootView.findViewById(id);
            if (rvNovice == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.sl;
            SpringLayout sl = rootView.findViewById(id);
            if (sl == null) {
                break missingId;
            }
            id = R.id.tv_coin;
            TextView tvCoin = rootView.findViewById(id);
            if (tvCoin == null) {
                break missingId;
            }
            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }
            id = R.id.tv_sign_in;
            TextView tvSignIn = rootView.findViewById(id);
            if (tvSignIn == null) {
                break missingId;
            }
            id = R.id.tv_sign_in_successive;
            TextView tvSignInSuccessive = rootView.findViewById(id);
            if (tvSignInSuccessive == null) {
                break missingId;
            }
            id = R.id.tv_sign_in_tips;
            TextView tvSignInTips = rootView.findViewById(id);
            if (tvSignInTips == null) {
                break missingId;
            }
            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }
            // rootView is cast only here, after every lookup has passed. So a root that is not a
            // FrameLayout surfaces as a ClassCastException, not as a missing view.
            return new FragmentWelfareBinding((FrameLayout) rootView, blackTitle, cvNormal, cvNovice, fl, ivBack, ivBackWhite, layLogin, layNotLogin, rvNormal, rvNovice, scrollView, sl, tvCoin, tvLogin, tvSignIn, tvSignInSuccessive, tvSignInTips, ivTop);
        }
        // Names only the first missing id in lookup order. getResourceName turns the int id into a
        // name of the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
