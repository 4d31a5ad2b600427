package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.greenrobot.eventbus.EventBus;

import com.tencent.tauth.Tencent;
import app.ui.binding2.ButtonDialogBinding;
import app.ui.binding2.SettingItemBinding;
import app.callback.ClearableTextCallback;
import app.callback.CompleteCallback;
import app.callback.ResponseCallback;
import app.callback.ResultCallback;
import app.callback.UserInfoCallback;
import app.callback.ValueCallback2;
import app.ad.LoginAuthHelper;
import app.ad.StringDecoder;
import app.comic.account.AutoBuyCheckListener;
import app.comic.account.ButtonClickListener;
import app.comic.account.ClearSearchHistoryClickListener;
import app.comic.account.PanelClickListener;
import app.comic.account.SetUpClickListener;
import app.viewmodel.AutoBuyViewModel;
import app.viewmodel.LogoutViewModel;
import app.viewmodel.UserViewModel;
import app.ad.store.AdStore;
import app.core.util.text.MessageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.ui.base.BaseActivity;
import app.ui.base.ViewModelHelper;
import app.ui.picker.DialogWrapper;
import app.ui.event.ErrorEvent;
import app.util.ActivityStack;
import com.dravevel.comic.R;

/**
 * Settings screen. It shows the signed-in user's profile, the auto-buy switch and the cache size,
 * and handles logout. It also acts as the result, response and user-info callback for its view
 * models.
 */
public final class SetUpActivity extends BaseActivity implements ResultCallback, ResponseCallback, UserInfoCallback {
    public static final int DEFAULT_INT;
    public UserInfo userInfo;
    public CompleteCallback userViewModel;
    public ValueCallback2 cacheViewModel;
    public ClearableTextCallback userRefreshViewModel;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public void initView2() {
        SetUpActivity activity2 = this;
        Activity activity = this.getActivity();
        FrameLayout flToolbar = ((SettingItemBinding)this.getBinding()).frameContainer;
        // Looks up the platform "status_bar_height" dimension. The toolbar is then padded by that
        // height, so its content sits below a status bar that the content draws behind.
        int statusBarId = MessageUtils.getIdentifierId(flToolbar, "binding.fl", activity, "context", flToolbar, "view", activity,
                "context", "status_bar_height", "dimen", "android");
        // If the platform has no such resource (id 0), the top padding becomes -1 rather than 0.
        int paddingTop = statusBarId > 0 ? activity.getResources().getDimensionPixelSize(statusBarId) : -1;
        flToolbar.setPadding(0, paddingTop, 0, 0);
        this.setLightStatusBar(true);
        // All three view models must be fetched here, before anything reads them. onSuccess throws
        // if userRefreshViewModel is still unset.
        this.userViewModel = ViewModelHelper.getViewModel(activity2, LogoutViewModel.class);
        this.cacheViewModel = ViewModelHelper.getViewModel(activity2, AutoBuyViewModel.class);
        this.userRefreshViewModel = ViewModelHelper.getViewModel(activity2, UserViewModel.class);
        // Re-renders the profile block every time the shared user-info live data changes,
        // including when logout pushes an empty Bean.
        AdStore.userInfoLive.observe(activity2, new Observer() {
            @Override
            public void onChanged(Object t) {
                Bean bean = (Bean)t;
                // A Bean with no data means signed out. The onClick branches read this same field
                // to choose between opening a page and starting login.
                SetUpActivity.this.userInfo = (UserInfo)bean.getData();
                if (SetUpActivity.this.userInfo != null) {
                    RequestBuilder<Drawable> request = Glide.with(SetUpActivity.this.getActivity())
                            .load(SetUpActivity.this.userInfo.getThumb());
                    // The placeholder shows while the avatar loads, and is the same image the
                    // signed-out branch sets directly.
                    request.placeholder(R.mipmap.icon_placeholder_head);
                    request.into(((SettingItemBinding) SetUpActivity.this.getBinding()).imageAvatar);
                    TextView textView = ((SettingItemBinding) SetUpActivity.this.getBinding()).textC;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNickName");
                    textView.setText(SetUpActivity.this.userInfo.getUsername());
                    textView = ((SettingItemBinding) SetUpActivity.this.getBinding()).textD;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvUid");
                    StringBuilder append = new StringBuilder().append("UID:").append(SetUpActivity.this.userInfo.getIdnumber());
                    ((TextView)textView).setText(append.toString());
                    textView = ((SettingItemBinding) SetUpActivity.this.getBinding()).textD;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvUid");
                    textView.setVisibility(View.VISIBLE);
                    Switch switchA = ((SettingItemBinding) SetUpActivity.this.getBinding()).switchToggle;
                    Intrinsics.checkNotNullExpressionValue(switchA, "binding.sAutoBuy");
                    // Auto-buy is on only when the server value is exactly 1. Any other value
                    // leaves the switch off.
                    boolean isChecked = SetUpActivity.this.userInfo.getAuto_buy() == 1;
                    switchA.setChecked(isChecked);
                    View divider = ((SettingItemBinding) SetUpActivity.this.getBinding()).divider;
                    Intrinsics.checkNotNullExpressionValue(divider, "binding.vAutoBuy");
                    // The view behind the switch is hidden when signed in. When signed out it
                    // stays visible and clickable, and its click starts login, so it covers the
                    // switch.
                    divider.setVisibility(View.GONE);
                    TextView view = ((SettingItemBinding) SetUpActivity.this.getBinding()).textB;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.tvLogout");
                    view.setVisibility(View.VISIBLE);
                    view = ((SettingItemBinding) SetUpActivity.this.getBinding()).textB;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.tvLogout");
                    boolean visible = true;
                    // Tourist accounts (isTourist == 1) never see the logout entry, even though
                    // the line above made it visible. This second setVisibility decides the final
                    // state.
                    if (SetUpActivity.this.userInfo != null && SetUpActivity.this.userInfo.isTourist() == 1) {
                        visible = false;
                    }

                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else if (SetUpActivity.this.userInfo == null) {
                    ((SettingItemBinding) SetUpActivity.this.getBinding()).imageAvatar.setImageResource(R.mipmap.icon_placeholder_head);
                    TextView textViewC = ((SettingItemBinding) SetUpActivity.this.getBinding()).textC;
                    Intrinsics.checkNotNullExpressionValue(textViewC, "binding.tvNickName");
                    String nickName = SetUpActivity.this.getString(R.string.vip_tv_uid);
                    // Resource strings pass through StringDecoder before display. A null string
                    // shows as empty text.
                    textViewC.setText(nickName != null ? StringDecoder.decodeWithSalt(nickName, "") : "");
                    TextView textViewD = ((SettingItemBinding) SetUpActivity.this.getBinding()).textD;
                    Intrinsics.checkNotNullExpressionValue(textViewD, "binding.tvUid");
                    textViewD.setText("");
                    TextView textViewD2 = ((SettingItemBinding) SetUpActivity.this.getBinding()).textD;
                    Intrinsics.checkNotNullExpressionValue(textViewD2, "binding.tvUid");
                    textViewD2.setVisibility(View.GONE);
                    Switch sAutoBuy = ((SettingItemBinding) SetUpActivity.this.getBinding()).switchToggle;
                    Intrinsics.checkNotNullExpressionValue(sAutoBuy, "binding.sAutoBuy");
                    sAutoBuy.setChecked(false);
                    View vAutoBuy = ((SettingItemBinding) SetUpActivity.this.getBinding()).divider;
                    Intrinsics.checkNotNullExpressionValue(vAutoBuy, "binding.vAutoBuy");
                    vAutoBuy.setVisibility(View.VISIBLE);
                    TextView tvLogout = ((SettingItemBinding) SetUpActivity.this.getBinding()).textB;
                    Intrinsics.checkNotNullExpressionValue(tvLogout, "binding.tvLogout");
                    tvLogout.setVisibility(View.GONE);
                }

                ((SettingItemBinding) SetUpActivity.this.getBinding()).switchToggle.setOnCheckedChangeListener(new AutoBuyCheckListener(SetUpActivity.this));
            }
        });
        // The cache label is filled once at setup. The clear-cache dialog text later reads back
        // whatever this wrote.
        this.updateCacheSize();
    }

    @Override
    public void initData() {
        ((SettingItemBinding)this.getBinding()).imageIcon.setOnClickListener((View.OnClickListener)this);
        ((SettingItemBinding)this.getBinding()).layoutE.setOnClickListener((View.OnClickListener)this);
        ((SettingItemBinding)this.getBinding()).divider.setOnClickListener((View.OnClickListener)this);
        ((SettingItemBinding)this.getBinding()).layoutB.setOnClickListener((View.OnClickListener)this);
        ((SettingItemBinding)this.getBinding()).layoutC.setOnClickListener((View.OnClickListener)this);
        ((SettingItemBinding)this.getBinding()).layoutD.setOnClickListener((View.OnClickListener)this);
        ((SettingItemBinding)this.getBinding()).layoutA.setOnClickListener((View.OnClickListener)this);
        ((SettingItemBinding)this.getBinding()).textB.setOnClickListener((View.OnClickListener)this);
    }

    /**
     * Inflates the layout and binds it by hand. Each required view is checked in a fixed order,
     * and missingId always holds the id being checked.
     */
    @Override
    public ViewBinding createBinding() {
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_set_up, null, false);
        int missingId = R.id.cl_about;
        ConstraintLayout clAbout = (ConstraintLayout)rootView.findViewById(missingId);
        if (clAbout != null) {
            missingId = R.id.cl_safe;
            ConstraintLayout clSafe = (ConstraintLayout)rootView.findViewById(missingId);
            if (clSafe != null) {
                missingId = R.id.cl_clear_cache;
                ConstraintLayout clClearCache = (ConstraintLayout)rootView.findViewById(missingId);
                if (clClearCache != null) {
                    missingId = R.id.cl_feedback;
                    ConstraintLayout clFeedback = (ConstraintLayout)rootView.findViewById(missingId);
                    if (clFeedback != null) {
                        missingId = R.id.cl_edit;
                        ConstraintLayout clEdit = (ConstraintLayout)rootView.findViewById(missingId);
                        if (clEdit != null) {
                            missingId = R.id.fl;
                            FrameLayout fl = (FrameLayout)rootView.findViewById(missingId);
                            if (fl != null) {
                                missingId = R.id.iv_back;
                                ImageView ivBack = (ImageView)rootView.findViewById(missingId);
                                if (ivBack != null) {
                                    missingId = R.id.iv_more_arrow;
                                    ImageView ivArrow = (ImageView)rootView.findViewById(missingId);
                                    if (ivArrow != null) {
                                        // The same id is looked up a second time, so ivArrow and
                                        // ivArrowCopy are always the same view.
                                        missingId = R.id.iv_more_arrow;
                                        ImageView ivArrowCopy = (ImageView)rootView.findViewById(missingId);
                                        if (ivArrowCopy != null) {
                                            missingId = R.id.riv_avatar;
                                            RoundImageView ivAvatar = (RoundImageView)rootView.findViewById(missingId);
                                            if (ivAvatar != null) {
                                                missingId = R.id.s_auto_buy;
                                                Switch sAutoBuy = (Switch)rootView.findViewById(missingId);
                                                if (sAutoBuy != null) {
                                                    missingId = R.id.tv_cache;
                                                    TextView tvCache = (TextView)rootView.findViewById(missingId);
                                                    if (tvCache != null) {
                                                        missingId = R.id.tv_logout;
                                                        TextView tvLogout = (TextView)rootView.findViewById(missingId);
                                                        if (tvLogout != null) {
                                                            missingId = R.id.tv_nick_name;
                                                            TextView tvNickName = (TextView)rootView.findViewById(missingId);
                                                            if (tvNickName != null) {
                                                                missingId = R.id.tv_uid;
                                                                TextView tvUid = (TextView)rootView.findViewById(missingId);
                                                                if (tvUid != null) {
                                                                    missingId = R.id.v_auto_buy;
                                                                    View vAutoBuy = rootView.findViewById(missingId);
                                                                    if (vAutoBuy != null) {
                                                                        SettingItemBinding binding = new SettingItemBinding((LinearLayout)rootView, clAbout, clSafe, clClearCache, clFeedback, clEdit, fl, ivBack, ivArrow, ivArrowCopy, ivAvatar, sAutoBuy, tvCache, tvLogout, tvNickName, tvUid, vAutoBuy);
                                                                        Intrinsics.checkNotNullExpressionValue(binding, "ActivitySetUpBinding.inflate(layoutInflater)");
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The exception names the first missing view's
        // resource so a broken layout fails loudly.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Routes clicks by view id. Pages that need an account open only when userInfo is set;
     * otherwise the login flow starts instead.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        String emptyText = "";
        switch (v.getId()) {
            case R.id.cl_about:
                (ActivityStack.instance).startActivity(AboutActivity.class);
                break;
            case R.id.cl_safe:
                if (userInfo != null) {
                    (ActivityStack.instance).startActivity(SafeActivity.class);
                } else {
                    (LoginAuthHelper.INSTANCE).showLoginDialog(this.getActivity());
                }
                break;
            case R.id.cl_clear_cache: {
                ButtonDialogBinding clearBinding = ButtonDialogBinding.inflate(this.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(clearBinding, "DialogTipsNewEditionBind\u2026g.inflate(layoutInflater)");
                // The dialog message is a decoded prefix, then the current cache label text, then
                // a decoded suffix. It quotes whatever updateCacheSize last showed.
                StringBuilder builder = new StringBuilder();
                String prefix = this.getString(R.string.set_up_prefix);
                builder.append(prefix != null ? StringDecoder.decodeWithSalt(prefix, "") : "");
                TextView cacheText = ((SettingItemBinding)this.getBinding()).textA;
                Intrinsics.checkNotNullExpressionValue(cacheText, "this.binding.tvCache");
                builder.append(cacheText.getText().toString());
                String suffix = this.getString(R.string.set_up_suffix);
                String content = builder.append(suffix != null ? StringDecoder.decodeWithSalt(suffix, "") : "").toString();
                TextView contentView = clearBinding.tvContent;
                Intrinsics.checkNotNullExpressionValue(contentView, "binding.tvContent");
                contentView.setText(content);
                // Gravity 16 centres the text vertically. The dialogs below use 17, which centres
                // them on both axes.
                contentView.setGravity(16);
                Button confirmButton = clearBinding.secondButton;
                Intrinsics.checkNotNullExpressionValue(confirmButton, "binding.bConfirm");
                String confirmText = this.getString(R.string.shelf_history_tv_content);
                confirmButton.setText(confirmText != null ? StringDecoder.decodeWithSalt(confirmText, "") : emptyText);
                Activity activity = this.getActivity();
                FrameLayout dialogRoot = clearBinding.root;
                Intrinsics.checkNotNullExpressionValue(dialogRoot, "binding.root");
                DialogWrapper clearDialog = new DialogWrapper(activity, dialogRoot, 17);
                clearDialog.create();
                // Confirm and cancel are wired after create() and before show(), so both buttons
                // work from the moment the dialog appears.
                clearBinding.secondButton.setOnClickListener(new ClearSearchHistoryClickListener(this, clearDialog));
                clearBinding.firstButton.setOnClickListener(new ButtonClickListener(clearDialog));
                clearDialog.show();
                break;
            }
            case R.id.cl_feedback:
                if (userInfo != null) {
                    (ActivityStack.instance).startActivity(FeedbackActivity.class);
                } else {
                    (LoginAuthHelper.INSTANCE).showLoginDialog(this.getActivity());
                }
                break;
            case R.id.cl_edit:
                if (userInfo != null) {
                    (ActivityStack.instance).startActivity(SetUpEditActivity.class);
                } else {
                    (LoginAuthHelper.INSTANCE).showLoginDialog(this.getActivity());
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;
            // The logout row asks for confirmation first. SetUpClickListener carries the actual
            // logout, and the server's answer comes back through onResult.
            case R.id.tv_logout: {
                ButtonDialogBinding logoutBinding = ButtonDialogBinding.inflate(this.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(logoutBinding, "DialogTipsNewEditionBind\u2026g.inflate(layoutInflater)");
                TextView logoutContent = logoutBinding.tvContent;
                Intrinsics.checkNotNullExpressionValue(logoutContent, "binding.tvContent");
                String logoutText = this.getString(R.string.set_up_logout_text);
                logoutContent.setText(logoutText != null ? StringDecoder.decodeWithSalt(logoutText, "") : emptyText);
                Activity activity = this.getActivity();
                FrameLayout dialogRoot = logoutBinding.root;
                Intrinsics.checkNotNullExpressionValue(dialogRoot, "binding.root");
                DialogWrapper logoutDialog = new DialogWrapper(activity, dialogRoot, 17);
                logoutDialog.create();
                logoutBinding.secondButton.setOnClickListener(new SetUpClickListener(this, logoutDialog));
                logoutBinding.firstButton.setOnClickListener(new PanelClickListener(logoutDialog));
                logoutDialog.show();
                break;
            }
            // Clicking the view behind the switch starts login. That view is visible only while
            // signed out.
            case R.id.v_auto_buy:
                (LoginAuthHelper.INSTANCE).showLoginDialog(this.getActivity());
                break;
            default:
                break;
        }

    }

    /**
     * Shows the cache size as the database file size beyond a fixed 28 KB, plus the UTF-8 byte
     * length of the stored search history.
     */
    public final void updateCacheSize() {
        File dbFile = this.getDatabasePath("qhmh.db");
        Intrinsics.checkNotNullExpressionValue(dbFile, "getDatabasePath(Constant.DBName)");
        long fileSize = 0L;
        // 28672 bytes is 28 KB. A file that size or smaller counts as 0, so the result never goes
        // negative. For example, a 131072-byte database counts as 102400 bytes, which is 100 KB.
        if (dbFile.length() >= 28672L) {
            long dbSize = dbFile.length();
            fileSize = dbSize - 28672L;
        }

        Context context = this.getActivity();
        String file = "search_history";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "title");
        SharedPreferences preferences = context.getSharedPreferences(file, 0);
        // A missing key yields "", so historySize is 0 rather than null in that case.
        String history = preferences.getString("search_history", "");
        Integer historySize;
        if (history != null) {
            byte[] historyBytes = history.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(historyBytes, "(this as java.lang.String).getBytes(charset)");
            historySize = historyBytes.length;
        } else {
            historySize = null;
        }

        // This throws only if getString returned null for a stored null value. The "" default
        // prevents that for a missing key.
        Intrinsics.checkNotNull(historySize);
        double sizeBytes = (fileSize + historySize.intValue()) * 1.0;
        double kb = sizeBytes / (double)1024;
        TextView cacheView = ((SettingItemBinding)this.getBinding()).textA;
        Intrinsics.checkNotNullExpressionValue(cacheView, "binding.tvCache");
        double tempValue;
        String cacheSize;
        // Values under 1024 KB are shown in KB; anything larger is shown in MB.
        if (kb < (double)1024) {
            // Rounding mode 4 is HALF_UP, to 2 decimals. For example, 1536 bytes gives 1.5KB, and
            // 2621440 bytes gives 2.5MB. Trailing zeros are dropped because the value goes back
            // through a double.
            tempValue = (double)(new BigDecimal(kb)).setScale(2, 4).doubleValue();
            cacheSize = String.valueOf(tempValue) + "KB";
        } else {
            double mb = kb / (double)1024;
            tempValue = (double)(new BigDecimal(mb)).setScale(2, 4).doubleValue();
            cacheSize = String.valueOf(tempValue) + "MB";
        }

        cacheView.setText((CharSequence)cacheSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes go to the login result helper. Everything else reaches
        // the superclass untouched, and the superclass always runs.
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.uiListener);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200) {
            Context context = this.getActivity();
            String file = "userInfo";
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(file, "title");
            SharedPreferences preferences = context.getSharedPreferences(file, 0);
            SharedPreferences.Editor editor = preferences.edit();
            // Clears the whole userInfo preferences file, not just selected keys. apply() writes
            // it asynchronously.
            editor.clear();
            editor.apply();
            (AdStore.instance).setToken("");
            AdStore.deviceId = "";
            AdStore.userInfo = null;
            AdStore.accessToken = null;
            // Posting an empty Bean makes observers, including the one in initView2, switch to the
            // signed-out view.
            AdStore.userInfoLive.setValue(new Bean<>());
            // Broadcasts event 107 on the default EventBus. Subscribers that track the signed-in
            // state rely on this event.
            ErrorEvent event = new ErrorEvent(107, null);
            (EventBus.getDefault()).post(event);
            MobclickAgent.onProfileSignOff();
            // The screen closes only after all local sign-out state has been reset.
            this.finish();
        }

    }

    @Override
    public void onSuccess(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // This uses the Kotlin lateinit-style check. If initView2 has not run yet, the call throws
        // instead of reaching onClear.
        ClearableTextCallback viewModel = this.userRefreshViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            viewModel = null;
        }

        viewModel.onClear();
    }

    @Override
    public void onError2(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onStringResult(Bean<String> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onUserInfo3(Bean<UserInfo> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

}
