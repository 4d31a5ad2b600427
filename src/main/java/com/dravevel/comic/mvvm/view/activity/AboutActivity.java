/*
 * Runs the about screen. createBinding inflates activity_about and checks each required child.
 * initView2 pads the top container by the status bar height and writes a fixed version label.
 * initData makes this activity the click listener of four binding views. onClick then either
 * finishes the screen or opens WebViewActivity with a decoded title and an agreement URL read from
 * AdStore.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;

import app.ui.binding2.ItemListBinding;
import app.ad.StringDecoder;
import app.ad.store.AdStore;
import app.core.util.text.MessageUtils;
import app.ui.base.BaseActivity;
import app.util.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

/**
 * 关于
 */
public final class AboutActivity extends BaseActivity {

    @Override
    public void onClick(View v) {
        // Throws when v is null, before any id is read.
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        String decodeWithSalt;
        if (id == R.id.imageView) {
            finish();
        } else if (id == com.dravevel.comic.R.id.tv_copyright) {
            Bundle bundle = new Bundle();
            String string = getString(R.string.privacy_agreement);
            // The title is privacy_agreement run through StringDecoder with an empty salt; a null
            // string gives an empty title instead of a failure.
            decodeWithSalt = string != null ? StringDecoder.decodeWithSalt(string, "") : "";
            bundle.putString("title", decodeWithSalt);
            bundle.putString("url", AdStore.privacyAgreementUrl);
            ActivityStack.startActivity(WebViewActivity.class, bundle);
        } else if (id == com.dravevel.comic.R.id.tv_user_privacy) {
            Bundle bundle = new Bundle();
            String string = getString(R.string.userAgreement);
            bundle.putString("title", string != null ? StringDecoder.decodeWithSalt(string, "") : "");
            bundle.putString("url", AdStore.userAgreementUrl);
            ActivityStack.startActivity(WebViewActivity.class, bundle);
        } else if (id == com.dravevel.comic.R.id.tv_version) {
            // The version label opens the recharge agreement, with its URL from
            // AdStore.rechargeAgreementUrl.
            Bundle bundle = new Bundle();
            String string = getString(R.string.recharge_agreement);
            bundle.putString("title", string != null ? StringDecoder.decodeWithSalt(string, "") : "");
            bundle.putString("url", AdStore.rechargeAgreementUrl);
            ActivityStack.startActivity(WebViewActivity.class, bundle);
        }
    }

    @Override
    public void initView2() {
        Activity context = getActivity();
        FrameLayout frameLayout = ((ItemListBinding) getBinding()).frameContainer;
        int resourceId = MessageUtils.getIdentifierId(frameLayout, "binding.fl", context, "context", frameLayout, "view", context, "context", "status_bar_height", "dimen", "android");
        // A positive id is resolved to pixels. For example, 72 gives a top padding of 72 and zero
        // on the other sides. An id of 0 or less passes -1 as the top padding.
        int statusBarHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : -1;
        frameLayout.setPadding(0, statusBarHeight, 0, 0);


        setLightStatusBar(true);
        TextView textB = ((ItemListBinding) getBinding()).textB;
        Intrinsics.checkNotNullExpressionValue(textB, "binding.tvVersion");
        // The version shown is this fixed literal, so changing it means editing this line.
        textB.setText("V7.1.3");
    }

    /**
     * Builds the binding by hand. It inflates activity_about without a parent and finds each
     * required child in a fixed order. Only when all are present does it wrap them in an
     * ItemListBinding, passing the root twice: once as root and once as the ConstraintLayout
     * field.
     */
    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(/*@ActivityAboutBinding*/R.layout.activity_about, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        // id always holds the id being looked up, so a failed lookup can be named below. For
        // example, if iv_logo is absent, id is R.id.iv_logo when the nesting falls through.
        int id = R.id.fl;
        FrameLayout flFrameLayout = (FrameLayout) root.findViewById(id);
        if (flFrameLayout != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) root.findViewById(id);
            if (imageView != null) {
                id = R.id.iv_logo;
                ImageView iv_logo = (ImageView) root.findViewById(id);
                if (iv_logo != null) {
                    id = com.dravevel.comic.R.id.tv_check_update;
                    TextView textView = (TextView) root.findViewById(id);
                    if (textView != null) {
                        id = com.dravevel.comic.R.id.tv_copyright;
                        TextView textView2 = (TextView) root.findViewById(id);
                        if (textView2 != null) {
                            id = com.dravevel.comic.R.id.tv_name;
                            TextView textView3 = (TextView) root.findViewById(id);
                            if (textView3 != null) {
                                id = com.dravevel.comic.R.id.tv_user_agreement;
                                TextView textView4 = (TextView) root.findViewById(id);
                                if (textView4 != null) {
                                    id = com.dravevel.comic.R.id.tv_user_privacy;
                                    TextView textView5 = (TextView) root.findViewById(id);
                                    if (textView5 != null) {
                                        id = com.dravevel.comic.R.id.tv_version;
                                        TextView textView6 = (TextView) root.findViewById(id);
                                        if (textView6 != null) {
                                            ItemListBinding binding = new ItemListBinding((ConstraintLayout) root, constraintLayout, flFrameLayout, imageView, iv_logo, textView, textView2, textView3, textView4, textView5, textView6);
                                            Intrinsics.checkNotNullExpressionValue(binding, "ActivityAboutBinding.inflate(layoutInflater)");
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of that first
        // missing view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Each registered view sends its click to onClick, which chooses the action by view id.
     */
    @Override
    public void initData() {
        ((ItemListBinding) getBinding()).imageA.setOnClickListener(this);
        ((ItemListBinding) getBinding()).textC.setOnClickListener(this);
        ((ItemListBinding) getBinding()).textD.setOnClickListener(this);
        ((ItemListBinding) getBinding()).textA.setOnClickListener(this);
    }
}
