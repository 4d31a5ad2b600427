/*
 * Drives a wallet and recharge screen and runs its payment flow through callbacks. The screen
 * shows the user's score, a three-column grid of pay items, an ad banner, a contact popup and a
 * draggable float button. initView2 creates the view models, adapter and dialogs and sends the
 * first requests, and initData builds the popup and attaches its handlers to those objects.
 * Picking a method in PayDialog runs PayActionHandler, which stores payType and isPaying, checks
 * for the needed app, then requests an order or opens a mini program directly. Responses come back
 * through onPayOrder, onPayUrl and onPayResult: pay data goes to WeChatPayHandler by payType, and
 * an order with status 1 refreshes the user, sends a report and shows a success dialog.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.report.ReportClient;
import app.ui.binding2.HomeBinding2;
import app.ui.binding2.ImageTwoTextBinding;
import app.callback.AdCallback;
import app.callback.ClearableTextCallback;
import app.callback.PayCallback;
import app.callback.ReaderActions;
import app.callback.UserInfoCallback;
import app.adapter.WalletAdapter;
import app.comic.account.AgreementSpan;
import app.comic.account.WalletClickListener;
import app.comic.account.WalletPayItemClickListener;
import app.comic.account.WalletRefreshListener;
import app.ad.AdRouter;
import app.ad.StringDecoder;
import app.ad.ToastUtils;
import app.ad.WeChatPayHandler;
import app.ads.dialog.VersionPayDialog;
import app.ads.dialog.VipSuccessDialog;
import app.pay.PayDialog;
import app.pay.PayResultDialog;
import app.viewmodel.AdViewModel;
import app.viewmodel.CheckoutViewModel;
import app.viewmodel.UserViewModel;
import app.ad.store.AdStore;
import com.bumptech.glide.Glide;
import app.ui.base.BaseActivity;
import app.ui.base.BaseListAdapter;
import app.ui.base.ViewModelHelper;
import app.ui.event.ErrorEvent;
import app.util.ActivityStack;
import app.util.JsonUtil;
import app.util.ToastHolder;
import app.ui.picker.DialogWrapper;
import app.base.ui.widget.banner.ImageViewLoader;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dravevel.comic.R;
import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.model.bean.AD;
import com.dravevel.comic.mvvm.model.bean.CheckoutCounter;
import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.PayResult;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.view.widget.DragFloatActionView;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Each on* callback checks the Bean code, and 200 is treated as success throughout this class.
 */
public final class WalletActivity extends BaseActivity implements PayCallback, AdCallback, UserInfoCallback {
    /**
     * Created in initView2. onPayUrl routes pay data through it by payType, and type-11 picks open
     * their mini program through it.
     */
    public WeChatPayHandler paymentPresenter;
    /**
     * Checkout view model, assigned in initView2. It is read through getViewModel, which throws if
     * it is still unassigned.
     */
    public ReaderActions viewModel;
    /**
     * Last user info seen by the userInfoLive observer. A change triggers onSelectUrl, and
     * onPayOrder shows its toasts only while this is non-null.
     */
    public UserInfo userInfo;
    /**
     * Set true when a pay method is picked and cleared only by a 200 onPayResult. While it is
     * true, each onResume re-shows payHelper.
     */
    public boolean isPaying;
    public ImageTwoTextBinding dialogBinding;
    public VipSuccessDialog confirmDialog;
    /**
     * Pay item reported in onPayResult. When it is null, the report carries no item title or
     * price.
     */
    public PayItem selectedItem;
    /**
     * Shown again by onResume during a payment. Its callback, set in initData, resets the checkout
     * view model.
     */
    public PayResultDialog payHelper;
    /**
     * Rebuilt by each successful onPayOrder. The picker's dismiss listener re-requests when this
     * is null or empty, and type-11 payments read mini program settings from it.
     */
    public ArrayList<CheckoutCounter> checkoutCounters;
    /**
     * User view model. onPayResult calls its onClear once an order reports status 1.
     */
    public ClearableTextCallback userRefreshViewModel;
    /**
     * Contact popup, built once in initData and shown from onClick.
     */
    public DialogWrapper popupDialog;
    /**
     * Pay method code stored by PayActionHandler. onPayUrl branches on it, and onPayResult reports
     * it as pay_platform.
     */
    public int payType;
    /**
     * Pay method picker. onPayOrder fills it with counters, and initData sets its callback and
     * dismiss listener.
     */
    public PayDialog checkoutCounterDialog;
    public WalletAdapter rechargeAdapter;
    /**
     * Read from the launch extras, sent with order requests and included in the pay report; both
     * stay empty when the intent has no extras.
     */
    public String comicId = "";
    public String form = "";

    /**
     * Lateinit-style accessor used by the nested classes and by WalletActionLambda. Instead of
     * returning null, it throws UninitializedPropertyAccessException until initView2 assigns
     * viewModel.
     */
    public static final ReaderActions getViewModel(WalletActivity activity) {
        ReaderActions viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    /**
     * Casts the base class binding to HomeBinding2, the type createBinding returns.
     */
    public static final HomeBinding2 bindingOf(WalletActivity activity) {
        return (HomeBinding2) activity.getBinding();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes go to the Tencent SDK handler with App.uiListener. Every
        // result, forwarded or not, still reaches super afterwards.
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.uiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids other than these three do nothing. The tv_service branch
        // needs initData to have run first, since popupDialog is built there.
        int id = v.getId();
        if (id == R.id.iconImage) {
            finish();
        } else if (id == R.id.moreText) {
            ActivityStack.startActivity(ServiceChatActivity.class);
        } else if (id == R.id.tv_service) {
            // The customer-service text (binding.moreText) opens the contact popup built in initData.
            popupDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPaying stays true from the moment a method is picked until onPayResult gets a 200. So
        // each return to this screen during a payment brings the result dialog back.
        if (isPaying) {
            if (payHelper != null) payHelper.showIfHidden();
        }
        // An ErrorEvent with code 111 and no payload is posted on the default EventBus on every
        // resume, including the first.
        ErrorEvent event = new ErrorEvent<>(111, null);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initView2() {
        Activity context = getActivity();
        FrameLayout view = ((HomeBinding2) getBinding()).containerLayout;
        // The platform status_bar_height dimension becomes the container's top padding. If the
        // identifier is not found (0), the top padding is set to -1.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        // Both view models must exist before the observer and the initial requests below use them.
        userRefreshViewModel = ViewModelHelper.getViewModel(this, UserViewModel.class);
        viewModel = ViewModelHelper.getViewModel(this, CheckoutViewModel.class);
        setLightStatusBar(true);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // When extras exist, both comicId and form must be present, because calling toString on a
        // missing value throws a NullPointerException.
        if (extras != null) {
            comicId = extras.getString("comicId").toString();
            form = extras.getString("form").toString();
        }
        // The first non-null user info always differs from the initial null, so it also calls
        // onSelectUrl. Later emissions call it only when the info changes by equals. The balance
        // text shows the score either way, and a null data value is ignored.
        AdStore.userInfoLive.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                UserInfo info = (UserInfo) ((Bean) o).getData();
                if (info != null) {
                    if (!Intrinsics.areEqual(info, WalletActivity.this.userInfo)) {
                        WalletActivity.getViewModel(WalletActivity.this).onSelectUrl(String.valueOf(System.currentTimeMillis()));
                    }
                    WalletActivity.this.userInfo = info;
                    TextView balanceText = WalletActivity.bindingOf(WalletActivity.this).titleText;
                    balanceText.setText(String.valueOf(info.getScore()));
                }
            }
        });
        rechargeAdapter = new WalletAdapter(getActivity());
        RecyclerView recyclerView = ((HomeBinding2) getBinding()).recyclerView;
        // Three columns of recharge items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView = ((HomeBinding2) getBinding()).recyclerView;
        WalletAdapter rechargeAdapter = this.rechargeAdapter;
        if (rechargeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView.setAdapter(rechargeAdapter);
        recyclerView = ((HomeBinding2) getBinding()).recyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView = ((HomeBinding2) getBinding()).recyclerView;
        // A null item animator makes adapter updates appear without change animations.
        recyclerView.setItemAnimator(null);
        ViewModelHelper.getViewModel(this, AdViewModel.class).onTitle("16");
        ReaderActions viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Initial load: onSelectIndex(1), then onSelectUrl with the current time in milliseconds
        // as a string. Pull-to-refresh in initData sends the same pair.
        viewModel.onSelectIndex(1);
        viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.onSelectUrl(String.valueOf(System.currentTimeMillis()));
        // initData attaches callbacks to these three objects only when they are non-null, which is
        // why they are created here.
        checkoutCounterDialog = new PayDialog(getActivity());
        paymentPresenter = new WeChatPayHandler(getActivity());
        payHelper = new PayResultDialog(getActivity());
    }

    @Override
    public void onPayResult(Bean<PayResult> bean) {
        // Any non-200 result leaves isPaying true, so the result dialog keeps coming back on
        // resume.
        if (bean.getCode() == 200) {
            isPaying = false;
            PayResult data = bean.getData();
            // Only an order status of 1 refreshes the user, sends the report and shows the success
            // dialog; a null payload or any other status does nothing.
            if (data != null && data.getOrderStatus() == 1) {
                ClearableTextCallback refreshViewModel = userRefreshViewModel;
                if (refreshViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
                }
                refreshViewModel.onClear();
                PayItem item = selectedItem;
                String vipFrom = form;
                String bookId = comicId;
                String payW = String.valueOf(payType);
                // LinkedHashMap keeps insertion order in the JSON. Example: a type 1 item with
                // title T and price P, form F, comicId C and payType 2 gives {pay_gold:T,
                // pack_price:P, pay_positon:F, book_id:C, pay_platform:"2"}. A null selectedItem
                // leaves only the last three keys.
                Map params = new LinkedHashMap();
                if (item != null) {
                    if (item.getType() == 1) {
                        params.put("pay_gold", item.getTitle());
                    } else {
                        params.put("pay_vip", item.getTitle());
                    }
                    params.put("pack_price", item.getPrice());
                }
                params.put("pay_positon", vipFrom);
                params.put("book_id", bookId);
                params.put("pay_platform", payW);
                ReportClient.report("pay", new JSONObject(params), 0);
                // The success dialog is created once and then reused, and its listener is replaced
                // with a new WalletRefreshListener before each show.
                if (confirmDialog == null) {
                    confirmDialog = new VipSuccessDialog(getActivity(), 1);
                }
                VipSuccessDialog dialog = confirmDialog;
                if (dialog != null) {
                    dialog.listener = new WalletRefreshListener(this);
                    dialog.show();
                }
            }
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Hand-written view binding. Each lookup first stores its ID in viewLocationId, so when a
        // view is missing the exception names exactly that ID. For example, a missing card_ad
        // gives a message ending in :id/card_ad. The root view is cast to ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_wallet_v2, null, false);
        int viewLocationId = R.id.banner;
        Banner banner = (Banner) view.findViewById(R.id.banner);
        if (banner != null) {
            viewLocationId = R.id.balance_text;
            TextView balanceText = (TextView) view.findViewById(R.id.balance_text);
            if (balanceText != null) {
                viewLocationId = R.id.cl_wallet;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_wallet);
                if (constraintLayout != null) {
                    viewLocationId = R.id.card_ad;
                    CardView cardView = (CardView) view.findViewById(R.id.card_ad);
                    if (cardView != null) {
                        viewLocationId = R.id.drag_view;
                        DragFloatActionView floatButton = (DragFloatActionView) view.findViewById(R.id.drag_view);
                        if (floatButton != null) {
                            viewLocationId = R.id.fl;
                            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl);
                            if (frameLayout != null) {
                                viewLocationId = R.id.iconImage;
                                ImageView iconImage = (ImageView) view.findViewById(R.id.iconImage);
                                if (iconImage != null) {
                                    viewLocationId = R.id.moreText;
                                    ImageView moreImage = (ImageView) view.findViewById(R.id.moreText);
                                    if (moreImage != null) {
                                        viewLocationId = R.id.layout_wallet;
                                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_wallet);
                                        if (linearLayout != null) {
                                            viewLocationId = R.id.rv;
                                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
                                            if (recyclerView != null) {
                                                viewLocationId = R.id.spring_layout;
                                                SpringLayout springLayout = (SpringLayout) view.findViewById(R.id.spring_layout);
                                                if (springLayout != null) {
                                                    viewLocationId = R.id.tv_service;
                                                    TextView textView = (TextView) view.findViewById(R.id.tv_service);
                                                    if (textView != null) {
                                                        return new HomeBinding2((ConstraintLayout) view, banner,
                                                                balanceText, constraintLayout, cardView, floatButton,
                                                                frameLayout, iconImage, moreImage, linearLayout,
                                                                recyclerView, springLayout, textView);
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
        // Reached only when one of the lookups returned null. getResourceName gives the
        // package:type/entry form.
        String resourceName = view.getResources().getResourceName(viewLocationId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
        // Code 200 with a non-empty list replaces the adapter data; a null or empty list keeps the
        // current items. Code 11842 opens VersionPayDialog with the server message, and any other
        // code is ignored.
        int code = bean.getCode();
        if (code == 200) {
            List data = bean.getData();
            if (data != null && !data.isEmpty()) {
                BaseListAdapter adapter = rechargeAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                adapter.setData(bean.getData());
            }
        } else if (code == 11842) {
            new VersionPayDialog(getActivity(), bean.getMsg()).dialogHelper.show();
        }
    }

    @Override
    public void onPayUrl(Bean<String> bean) {
        if (bean.getCode() == 200) {
            String data = bean.getData();
            // A 200 with null data does nothing.
            if (data != null) {
                // Routes by the payType that PayActionHandler stored: 2 uses payWithWeChat, 5 or 7
                // use launchMiniProgramPay, and anything else uses openWebPay. Example: a type 5
                // pick passes the alipays check in PayActionHandler, then lands in
                // launchMiniProgramPay here.
                int type = payType;
                if (type == 2) {
                    WeChatPayHandler handler = this.paymentPresenter;
                    if (handler != null) {
                        handler.payWithWeChat(data);
                    }
                } else if (type == 5 || type == 7) {
                    WeChatPayHandler handler = this.paymentPresenter;
                    if (handler != null) {
                        handler.launchMiniProgramPay(data);
                    }
                } else {
                    WeChatPayHandler handler = this.paymentPresenter;
                    if (handler != null) {
                        handler.openWebPay(data);
                    }
                }
            }
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onPayOrder(Bean<String> checkoutCounter) {
        if (checkoutCounter.getCode() == 200) {
            if (checkoutCounter.getData() != null) {
                // The payload goes through StringDecoder.decodeShuffled before it is parsed as a
                // JSON array. Each element is mapped to CheckoutCounter on its own, and elements
                // that parse to null are skipped.
                String json = StringDecoder.decodeShuffled(checkoutCounter.getData());
                JsonArray jsonArray = JsonUtil.fromJson(json, JsonArray.class);
                // A new list replaces the old one on every success, so counters never build up
                // across calls; a null array leaves it empty.
                checkoutCounters = new ArrayList<CheckoutCounter>();
                if (jsonArray != null) {
                    for (JsonElement element : jsonArray) {
                        CheckoutCounter counter = JsonUtil.fromJson(element.toString(), CheckoutCounter.class);
                        if (counter != null) {
                            ArrayList<CheckoutCounter> list = checkoutCounters;
                            list.add(counter);
                        }
                    }
                }
                PayDialog dialog = checkoutCounterDialog;
                if (dialog != null) {
                    dialog.setCounters(checkoutCounters);
                }
            } else if (userInfo != null) {
                // Null data on a 200 shows the wallet_text toast, but only for a known user; with
                // userInfo null nothing is shown.
                Activity activity = getActivity();
                String string = getString(R.string.wallet_text);
                String message;
                if (string != null) {
                    message = StringDecoder.decodeWithSalt(string, "");
                } else {
                    message = "";
                }
                // The toast is skipped when there is no activity or the decoded message is empty.
                if (activity != null && !Intrinsics.areEqual(message, "")) {
                    // One shared ToastHolder.toast is created with the first activity and then
                    // reused. Each message sets the duration and text on it and shows it again, so
                    // no new Toast is made per message.
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                    }
                    Toast toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.setDuration(Toast.LENGTH_SHORT);
                    }
                    toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.setText(message);
                    }
                    toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
            }
        } else if (userInfo != null) {
            // A non-200 shows the server message when it is non-empty, and the wallet_text toast
            // otherwise. Both need a known user.
            if (checkoutCounter.getMsg() != null && !StringsKt.equals(checkoutCounter.getMsg(), "", false)) {
                Activity activity = getActivity();
                String msg = checkoutCounter.getMsg();
                if (activity != null && msg != null && !Intrinsics.areEqual(msg, "")) {
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                    }
                    Toast toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.setDuration(Toast.LENGTH_SHORT);
                    }
                    toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.setText(msg);
                    }
                    toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
            } else {
                Activity activity = getActivity();
                String string = getString(R.string.wallet_text);
                String message;
                if (string != null) {
                    message = StringDecoder.decodeWithSalt(string, "");
                } else {
                    message = "";
                }
                if (activity != null && !Intrinsics.areEqual(message, "")) {
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                    }
                    Toast toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.setDuration(Toast.LENGTH_SHORT);
                    }
                    toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.setText(message);
                    }
                    toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
            }
        }
        // Attached on every call whatever the response code, replacing any earlier listener on the
        // adapter.
        BaseListAdapter adapter = rechargeAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        adapter.onItemClickListener = new WalletPayItemClickListener(this);
    }

    @Override
    public void onError2(Throwable error) {
        // Every error shows the wallet_text toast through the shared toast, whether or not a user
        // is known.
        Activity activity = getActivity();
        String string = getString(R.string.wallet_text);
        String keyMsgStr;
        if (string != null) {
            keyMsgStr = StringDecoder.decodeWithSalt(string, "");
        } else {
            keyMsgStr = "";
        }
        if (activity != null && !Intrinsics.areEqual(keyMsgStr, "")) {
            if (ToastHolder.toast == null) {
                ToastHolder.toast = Toast.makeText(activity, keyMsgStr, Toast.LENGTH_SHORT);
            }
            Toast toast = ToastHolder.toast;
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast = ToastHolder.toast;
            if (toast != null) {
                toast.setText(keyMsgStr);
            }
            toast = ToastHolder.toast;
            if (toast != null) {
                toast.show();
            }
        }
    }

    @Override
    public void onAds(Bean<List<AD>> bean) {
        // A non-200 code or null data leaves the ad card as it was. A 200 with an empty list still
        // makes the card visible, with no images.
        if (bean.getCode() == 200 && bean.getData() != null) {
            final List<AD> data = bean.getData();
            ArrayList images = new ArrayList();
            // Ads with a null icon add no banner image.
            for (AD item : data) {
                String icon = item.getIcon();
                if (icon != null) {
                    images.add(icon);
                }
            }
            ((HomeBinding2) getBinding()).banner.setImageLoader(new ImageViewLoader() {
                @Override
                public void load(Context context, Object path, ImageView imageView) {
                    // Glide loads each icon path into its banner page.
                    Glide.with(context).load(path).into(imageView);
                }
            });
            ((HomeBinding2) getBinding()).banner.setOnItemClickListener(new Banner.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A click routes the AD at the clicked position through AdRouter.
                    AdRouter.routeAdSimple((AD) data.get(position));
                }
            });
            ((HomeBinding2) getBinding()).banner.setDuration(3500L);
            ((HomeBinding2) getBinding()).banner.setSpeed(800);
            ((HomeBinding2) getBinding()).banner.setImages(images);
            ((HomeBinding2) getBinding()).banner.start();
            FrameLayout adLayout = ((HomeBinding2) getBinding()).cardView;
            adLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // The labeled block builds the contact popup only on the first call. break createDialog
        // skips the throw once all three views are found; a missing view throws with its ID, the
        // same way createBinding does.
        createDialog:
        {
            if (popupDialog == null) {
                View inflate = getLayoutInflater().inflate(R.layout.popup_make_event, null, false);
                int viewLocationId = R.id.iv_close;
                ImageView closeImage = (ImageView) inflate.findViewById(R.id.iv_close);
                if (closeImage != null) {
                    viewLocationId = R.id.title;
                    TextView title = (TextView) inflate.findViewById(R.id.title);
                    if (title != null) {
                        viewLocationId = R.id.text;
                        TextView text = (TextView) inflate.findViewById(R.id.text);
                        if (text != null) {
                            FrameLayout root = (FrameLayout) inflate;
                            dialogBinding = new ImageTwoTextBinding(root, closeImage, title, text);
                            DialogWrapper wrapper = new DialogWrapper(getActivity(), root, 17);
                            wrapper.setSize(true, false);
                            wrapper.apply();
                            popupDialog = wrapper;
                            break createDialog;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewLocationId)));
            }
        }
        // Runs on every initData call, even when the popup already existed, and rebuilds the span
        // text from the current appConfig.
        ImageTwoTextBinding binding = dialogBinding;
        if (binding != null) {
            TextView contactTextView = binding.text;
            if (contactTextView != null) {
                StringBuilder builder = new StringBuilder();
                String clickBaseMsgStr = getString(R.string.contacting_customer_service_wechat_public_account);
                // The contact text is the decoded base message, then the service QQ from
                // AdStore.appConfig, then the ideographic full stop U+3002.
                String clickMsgStr = builder.append(clickBaseMsgStr != null ? StringDecoder.decodeWithSalt(clickBaseMsgStr, "") : "")
                        .append(AdStore.appConfig.getServiceQQ()).append("\u3002").toString();
                String keyToastStr = "QQ:" + AdStore.appConfig.getServiceQQ();
                String keyMsgStr = getString(R.string.service_qq);
                // Both searches are case-sensitive and return -1 when the key is absent.
                int clickBaseMsgStrIndex = StringsKt.indexOf(clickMsgStr,
                        keyMsgStr != null ? StringDecoder.decodeWithSalt(keyMsgStr, "") : "", 0, false);
                int keyToastStrIndex = StringsKt.indexOf(clickMsgStr, keyToastStr, 0, false);
                //设置高亮背景颜色色值
                contactTextView.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
                SpannableString spannable = new SpannableString(clickMsgStr);
                AgreementSpan agreementSpan = new AgreementSpan(this);
                // The AgreementSpan and the first blue color cover six characters, starting where
                // the decoded service_qq label begins.
                int spanEnd = clickBaseMsgStrIndex + 6;
                // Hidden strings read back empty, leaving "QQ:" out of the text: the spans are set only where they fit.
                if (keyToastStrIndex >= 0 && spanEnd <= clickMsgStr.length()) {
                spannable.setSpan(agreementSpan, clickBaseMsgStrIndex, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体颜色
                int color = ContextCompat.getColor(getActivity(), R.color.color_1C7CEF);
                spannable.setSpan(new ForegroundColorSpan(color), clickBaseMsgStrIndex, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体颜色
                int keyColor = ContextCompat.getColor(getActivity(), R.color.color_1C7CEF);
                // The second blue span runs from "QQ:" up to, but not including, the final full
                // stop. Example: with service QQ 12345 and a base message ending in "QQ:",
                // keyToastStr is "QQ:12345" and the span covers exactly those eight characters.
                spannable.setSpan(new ForegroundColorSpan(keyColor), keyToastStrIndex, clickMsgStr.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // LinkMovementMethod is what delivers taps to clickable spans inside a TextView.
                contactTextView.setMovementMethod(LinkMovementMethod.getInstance());
                contactTextView.setText(spannable);
            }
        }
        ImageTwoTextBinding closeBinding = dialogBinding;
        if (closeBinding != null) {
            ImageView closeImage = closeBinding.image;
            if (closeImage != null) {
                closeImage.setOnClickListener(new WalletClickListener(this));
            }
        }
        ((HomeBinding2) getBinding()).iconImage.setOnClickListener(this);
        ((HomeBinding2) getBinding()).closeImage.setOnClickListener(this);
        ((HomeBinding2) getBinding()).moreText.setOnClickListener(this);
        ((HomeBinding2) getBinding()).floatButton.post(new Runnable() {
            @Override
            public final void run() {
                // post queues this on the UI thread, so the hand icon and expand run after
                // initData returns. Tapping the float button's icon then runs WalletActionLambda
                // mode 0, which opens the feedback web page.
                WalletActivity.bindingOf(WalletActivity.this).floatButton.setImageResource(R.mipmap.ic_hand_1);
                WalletActivity.bindingOf(WalletActivity.this).floatButton.expand();
            }
        });
        ((HomeBinding2) getBinding()).floatButton.setClickIcon(new WalletActionLambda(0, this));
        PayDialog checkoutCounterDialog = this.checkoutCounterDialog;
        if (checkoutCounterDialog != null) {
            // Invoked by PayDialog with the picked pay type and an id. isPaying and payType are
            // stored before any check, so onPayUrl, onPayResult and onResume read this pick.
            final class PayActionHandler extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    int type = ((Number) o).intValue();
                    String id = (String) o1;
                    WalletActivity activity = WalletActivity.this;
                    activity.isPaying = true;
                    activity.payType = type;
                    handlePay:
                    {
                        if (type != 2 && type != 7 && type != 9) {
                            if (type == 11) {
                                Context context = activity.getActivity();
                                // Scans the installed packages for com.tencent.mm; only whether it
                                // is present matters.
                                List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
                                boolean installed = false;
                                for (int index = 0; index < installedPackages.size(); index++) {
                                    if (Intrinsics.areEqual(installedPackages.get(index).packageName, "com.tencent.mm")) {
                                        installed = true;
                                        break;
                                    }
                                }
                                if (installed) {
                                    String miniAppId = "";
                                    String path = "";
                                    ArrayList<CheckoutCounter> list = WalletActivity.this.checkoutCounters;
                                    if (list != null) {
                                        // The loop does not stop at a match, so the last counter
                                        // of type "11" wins. A match whose conf is null sets both
                                        // values to null, and no match leaves them as empty
                                        // strings.
                                        for (CheckoutCounter element : list) {
                                            if (StringsKt.equals(element.getType(), "11", false)) {
                                                CheckoutCounter.Conf conf = element.getConf();
                                                miniAppId = conf != null ? conf.getMiniAppId() : null;
                                                CheckoutCounter.Conf pathConf = element.getConf();
                                                path = pathConf != null ? pathConf.getPath() : null;
                                            }
                                        }
                                    }
                                    WalletActivity payActivity = WalletActivity.this;
                                    WeChatPayHandler handler = payActivity.paymentPresenter;
                                    if (handler != null) {
                                        // Type 11 goes straight to openMiniProgram, without an
                                        // order request through the view model.
                                        handler.openMiniProgram(id, String.valueOf(payActivity.payType), miniAppId, path);
                                    }
                                    break handlePay;
                                }
                                // Without com.tencent.mm, type 11 shows the
                                // wechat_api_not_installed toast instead.
                                Activity toastActivity = WalletActivity.this.getActivity();
                                String string = WalletActivity.this.getString(R.string.wechat_api_not_installed);
                                String message;
                                if (string != null) {
                                    message = StringDecoder.decodeWithSalt(string, "");
                                } else {
                                    message = "";
                                }
                                if (toastActivity != null && !Intrinsics.areEqual(message, "")) {
                                    if (ToastHolder.toast == null) {
                                        ToastHolder.toast = Toast.makeText(toastActivity, message, Toast.LENGTH_SHORT);
                                    }
                                    Toast toast = ToastHolder.toast;
                                    if (toast != null) {
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                    }
                                    toast = ToastHolder.toast;
                                    if (toast != null) {
                                        toast.setText(message);
                                    }
                                    toast = ToastHolder.toast;
                                    if (toast != null) {
                                        toast.show();
                                    }
                                }
                                break handlePay;
                            }
                            if (type != 12) {
                                Context context = activity.getActivity();
                                Uri uri = Uri.parse("alipays://platformapi/startApp");
                                Intent alipay = new Intent("android.intent.action.VIEW", uri);
                                // resolveActivity returns null when no installed app can handle
                                // the alipays URI, which leads to the alipay_api_not_installed
                                // toast.
                                if (alipay.resolveActivity(context.getPackageManager()) != null) {
                                    WalletActivity payActivity = WalletActivity.this;
                                    // Requests the order through the view model with comicId,
                                    // payType and the picked id.
                                    WalletActivity.getViewModel(payActivity).onSelectWithMeta(payActivity.comicId, payActivity.payType, id);
                                    break handlePay;
                                }
                                Activity toastActivity = WalletActivity.this.getActivity();
                                String string = WalletActivity.this.getString(R.string.alipay_api_not_installed);
                                String message;
                                if (string != null) {
                                    message = StringDecoder.decodeWithSalt(string, "");
                                } else {
                                    message = "";
                                }
                                if (toastActivity != null && !Intrinsics.areEqual(message, "")) {
                                    if (ToastHolder.toast == null) {
                                        ToastHolder.toast = Toast.makeText(toastActivity, message, Toast.LENGTH_SHORT);
                                    }
                                    Toast toast = ToastHolder.toast;
                                    if (toast != null) {
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                    }
                                    toast = ToastHolder.toast;
                                    if (toast != null) {
                                        toast.setText(message);
                                    }
                                    toast = ToastHolder.toast;
                                    if (toast != null) {
                                        toast.show();
                                    }
                                }
                                break handlePay;
                            }
                        }
                        // types 2, 7, 9 and 12 need WeChat installed
                        Context context = activity.getActivity();
                        // Same installed-package scan as in the type 11 branch.
                        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
                        boolean installed = false;
                        for (int index = 0; index < installedPackages.size(); index++) {
                            if (Intrinsics.areEqual(installedPackages.get(index).packageName, "com.tencent.mm")) {
                                installed = true;
                                break;
                            }
                        }
                        if (installed) {
                            WalletActivity payActivity = WalletActivity.this;
                            // With the package present, the order is requested the same way as on
                            // the alipays path.
                            WalletActivity.getViewModel(payActivity).onSelectWithMeta(payActivity.comicId, payActivity.payType, id);
                        } else {
                            Activity toastActivity = WalletActivity.this.getActivity();
                            String string = WalletActivity.this.getString(R.string.wechat_api_not_installed);
                            String message;
                            if (string != null) {
                                message = StringDecoder.decodeWithSalt(string, "");
                            } else {
                                message = "";
                            }
                            if (toastActivity != null && !Intrinsics.areEqual(message, "")) {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(toastActivity, message, Toast.LENGTH_SHORT);
                                }
                                Toast toast = ToastHolder.toast;
                                if (toast != null) {
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                }
                                toast = ToastHolder.toast;
                                if (toast != null) {
                                    toast.setText(message);
                                }
                                toast = ToastHolder.toast;
                                if (toast != null) {
                                    toast.show();
                                }
                            }
                        }
                    }
                    // Every path, successful or not, ends by dismissing the picker.
                    PayDialog dialog = WalletActivity.this.checkoutCounterDialog;
                    if (dialog != null) {
                        dialog.dismissIfShowing();
                    }
                    return Unit.INSTANCE;
                }

                /**
                 * Arity 2 for the Kotlin Lambda base, matching Function2.
                 */
                PayActionHandler() {
                    super(2);
                }
            }
            checkoutCounterDialog.callback = new PayActionHandler();
        }
        if (checkoutCounterDialog != null) {
            DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface it) {
                    // Dismissing the picker re-requests through onSelectUrl only when no counters
                    // were loaded (null or empty). With counters present it does nothing.
                    ArrayList<CheckoutCounter> list = WalletActivity.this.checkoutCounters;
                    if (list != null) {
                        if (list.size() != 0) {
                            return;
                        }
                    }
                    WalletActivity.getViewModel(WalletActivity.this).onSelectUrl(String.valueOf(System.currentTimeMillis()));
                }
            };
            checkoutCounterDialog.dialog.setOnDismissListener(dismissListener);
        }
        ((HomeBinding2) getBinding()).scrollLayout.setRefreshEnabled(true);
        ((HomeBinding2) getBinding()).scrollLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the initial load pair from initView2; onLoadMore does
                // nothing.
                WalletActivity.getViewModel(WalletActivity.this).onSelectIndex(1);
                WalletActivity.getViewModel(WalletActivity.this).onSelectUrl(String.valueOf(System.currentTimeMillis()));
            }

            @Override
            public void onLoadMore() {
            }
        });
        PayResultDialog resultDialog = payHelper;
        if (resultDialog != null) {
            // When the result dialog fires its callback, WalletActionLambda mode 1 calls onReset
            // on the checkout view model.
            resultDialog.callback = new WalletActionLambda(1, this);
        }
    }

    /**
     * String results are ignored by this screen.
     */
    @Override
    public void onStringResult(Bean<String> bean) {
    }

    /**
     * User info from this callback is ignored; the balance comes from AdStore.userInfoLive
     * instead.
     */
    @Override
    public void onUserInfo3(Bean<UserInfo> bean) {
    }
}
