/*
 * Shows a submission-success screen. It pads its content frame down by the system status-bar
 * height, switches to a light status bar, and closes when the binding's imageView is clicked.
 * createBinding inflates the layout and checks each required view, naming the first missing one in
 * an exception.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.GuidelineBinding;
import app.core.util.text.MessageUtils;
import app.track.ClickTracker;
import app.ui.base.BaseActivity;

public final class SubmitSuccessActivity extends BaseActivity {
    @Override
    public void initView2() {

        Activity context = this.getActivity();
        FrameLayout view = ((GuidelineBinding) this.getBinding()).contentFrame;
        // MessageUtils.getIdentifierId looks up the Android "status_bar_height" dimen resource for
        // the frame and context; a result above 0 means the resource exists.
        int resourceName = MessageUtils.getIdentifierId(view, "binding.fl", context, "context", view, "view", context, "context", "status_bar_height", "dimen", "android");
        boolean found = resourceName > 0;
        // A found id is turned into its pixel size for the top padding, while 0 gives a top
        // padding of -1; left, right and bottom padding are set to 0.
        view.setPadding(0, found ? context.getResources().getDimensionPixelSize(resourceName) : -1, 0, 0);
        // Applied after the padding; setLightStatusBar comes from BaseActivity.
        this.setLightStatusBar(true);
    }

    @Override
    public void initData() {
        ((GuidelineBinding) getBinding()).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ClickTracker.track(it);
                SubmitSuccessActivity.this.finish();
            }
        });
    }

    @Override
    public ViewBinding createBinding() {
        // Required views are checked in this order: fl, guideline, image_success, iv_back,
        // submit_tips, title, v_bottom. id is updated before each lookup, so it holds the view
        // that failed.
        View view = this.getLayoutInflater().inflate(com.dravevel.comic.R.layout.activity_submit_success, null, false);
        int id = com.dravevel.comic.R.id.fl;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(com.dravevel.comic.R.id.fl);
        if (frameLayout != null) {
            id = com.dravevel.comic.R.id.guideline;
            Guideline guideline = (Guideline) view.findViewById(com.dravevel.comic.R.id.guideline);
            if (guideline != null) {
                id = com.dravevel.comic.R.id.image_success;
                ImageView imageView = (ImageView) view.findViewById(com.dravevel.comic.R.id.image_success);
                if (imageView != null) {
                    id = com.dravevel.comic.R.id.iv_back;
                    ImageView imageView1 = (ImageView) view.findViewById(com.dravevel.comic.R.id.iv_back);
                    if (imageView1 != null) {
                        id = com.dravevel.comic.R.id.submit_tips;
                        TextView textView1 = (TextView) view.findViewById(com.dravevel.comic.R.id.submit_tips);
                        if (textView1 != null) {
                            // title is taken from the imported com.kwad.sdk R class, unlike the
                            // other ids here.
                            id = R.id.title;
                            TextView textView = (TextView) view.findViewById(R.id.title);
                            if (textView != null) {
                                id = com.dravevel.comic.R.id.v_bottom;
                                View plainView = view.findViewById(com.dravevel.comic.R.id.v_bottom);
                                if (plainView != null) {
                                    // Succeeds only when all seven views were found; the inflated
                                    // root is cast to ConstraintLayout.
                                    GuidelineBinding guidelineBinding1 = new GuidelineBinding((ConstraintLayout) view, frameLayout, guideline, imageView, imageView1, textView1, textView, plainView);
                                    Intrinsics.checkNotNullExpressionValue(guidelineBinding1, "ActivitySubmitSuccessBin\u2026g.inflate(layoutInflater)");
                                    return guidelineBinding1;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the full resource name
        // of that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onClick(View view) {

    }
}
