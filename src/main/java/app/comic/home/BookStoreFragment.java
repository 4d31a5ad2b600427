/*
 * Hosts the book store web page in a fragment. createBinding inflates the layout and wraps its
 * frame, spring layout and web view in WebPageBinding2, failing fast if one of them is absent.
 * initData then either shows the top frame padded below the status bar or hides it, according to
 * hideTopBar. It finally disables swipe touch on the web view and opens the book store page.
 */
package app.comic.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fenneLin.views.YmWebView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import app.ui.base.BaseFragment;
import app.ui.binding2.WebPageBinding2;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class BookStoreFragment extends BaseFragment {
    /**
     * Read only inside initData, so it must be set before that runs to take effect.
     */
    public boolean hideTopBar;

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        Context context = getContext();
        // Without a context nothing is set up, including the web page.
        if (context != null) {
            if (!this.hideTopBar) {
                FrameLayout fl = ((WebPageBinding2) getBinding()).contentFrame;
                Intrinsics.checkNotNullExpressionValue(fl, "mBinding.fl");
                fl.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullExpressionValue(context, "context");
                View paddedView = ((WebPageBinding2) getBinding()).contentFrame;
                Intrinsics.checkNotNullExpressionValue(paddedView, "mBinding.fl");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(paddedView, "view");
                Intrinsics.checkNotNullParameter(context, "context");
                // Push the top bar below the system status bar; -1 when the height is not defined
                int statusBarHeightResId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = statusBarHeightResId > 0 ? context.getResources().getDimensionPixelSize(statusBarHeightResId) : -1;
                // With a 72-pixel status bar, the frame's content starts 72 pixels down, leaving
                // room for the system bar.
                paddedView.setPadding(0, statusBarHeight, 0, 0);
            } else {
                FrameLayout fl = ((WebPageBinding2) getBinding()).contentFrame;
                Intrinsics.checkNotNullExpressionValue(fl, "mBinding.fl");
                fl.setVisibility(View.GONE);
            }

            ((WebPageBinding2) getBinding()).webView.disableSwiperTouch();
            ((WebPageBinding2) getBinding()).webView.openBookStore();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent, so the root is not attached to any container here.
        View root = this.getLayoutInflater().inflate(R.layout.fragment_book_store, null, false);
        // Holds the ID of the first required view found missing, checked in the order fl,
        // spring_layout, ym_web_view; the exception names only that one.
        int missingId;
        FrameLayout contentFrame = (FrameLayout) root.findViewById(R.id.fl);
        if (contentFrame != null) {
            SpringLayout springLayout = (SpringLayout) root.findViewById(R.id.spring_layout);
            if (springLayout != null) {
                YmWebView webView = (YmWebView) root.findViewById(R.id.ym_web_view);
                if (webView != null) {
                    // The layout's root must be a LinearLayout, or this cast throws.
                    WebPageBinding2 binding = new WebPageBinding2((LinearLayout) root, contentFrame, springLayout, webView);
                    Intrinsics.checkNotNullExpressionValue(binding, "FragmentBookStoreBinding.inflate(layoutInflater)");
                    return binding;
                }

                missingId = R.id.ym_web_view;
            } else {
                missingId = R.id.spring_layout;
            }
        } else {
            missingId = R.id.fl;
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
