/*
 * Renders the user's profile screen and sends taps on its rows to other screens or to a login
 * dialog. initData obtains two view models and observes AdStore.userInfoLive. Each changed
 * UserInfo is stored in userInfo and passed through updateUserInfo, which fills the bound views
 * from that user or resets them to guest placeholders when it is null. onResume starts a looping
 * scale pulse on countText and, when a user is known, calls homeViewModel.onDone();
 * onHiddenChanged repeats that call when the fragment is shown again, and onPause and onDestroy
 * pause and cancel the pulse. onMyInfo toggles dividerView as an unread marker from the message
 * count, and pull-to-refresh calls viewModel.onClear().
 */
package app.comic.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.model.bean.message.MyInfo;
import com.dravevel.comic.mvvm.view.activity.FeedbackActivity;
import com.dravevel.comic.mvvm.view.activity.MessageActivity;
import com.dravevel.comic.mvvm.view.activity.ServiceActivity;
import com.dravevel.comic.mvvm.view.activity.SetUpActivity;
import com.dravevel.comic.mvvm.view.activity.SetUpEditActivity;
import com.dravevel.comic.mvvm.view.activity.TeamworkActivity;
import com.dravevel.comic.mvvm.view.activity.TeenagerActivity;
import com.dravevel.comic.mvvm.view.activity.VipActivity;
import com.dravevel.comic.mvvm.view.activity.WalletActivity;
import com.dravevel.comic.mvvm.view.activity.WelfareActivity;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import app.ad.LoginAuthHelper;
import app.ad.StringDecoder;
import app.ad.store.AdStore;
import app.callback.ClearableTextCallback;
import app.callback.DoneCallback;
import app.callback.MyInfoCallback;
import app.callback.UserInfoCallback;
import com.bumptech.glide.Glide; import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.ui.base.BaseFragment;
import app.ui.base.ViewModelHelper;
import app.ui.binding2.ProfileBinding;
import app.util.ActivityStack;
import app.viewmodel.HomeViewModel2;
import app.viewmodel.UserViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives UserInfoCallback and MyInfoCallback results, but only onMyInfo changes the screen; the
 * other three handlers just reject a null argument.
 */
public final class MineFragment extends BaseFragment implements UserInfoCallback, MyInfoCallback {

    /**
     * Holds the HomeViewModel2 from initData, typed only as a DoneCallback; onResume and
     * onHiddenChanged throw UninitializedPropertyAccessException if they reach it while it is
     * still null.
     */
    public DoneCallback homeViewModel;
    /**
     * Last user delivered by AdStore.userInfoLive; null means nobody is signed in, and onClick,
     * onResume and onHiddenChanged use that to choose between a login prompt and normal behaviour.
     * The observer assigns it only when the new value differs, so an equal re-emission skips
     * updateUserInfo.
     */
    public UserInfo userInfo;
    /**
     * Pulse animation on countText, rebuilt on each onResume; it stays null until the first
     * resume, hence the null checks in onPause and onDestroy.
     */
    public AnimatorSet animatorSet;

    /**
     * UserViewModel from initData, typed as ClearableTextCallback; the refresh handler calls its
     * onClear and throws UninitializedPropertyAccessException if it is still null.
     */
    public ClearableTextCallback viewModel;

    /**
     * Dispatches on the tapped view's id. The profile identity views and three section rows need a
     * known user and otherwise open the login dialog, while the remaining cases open their screen
     * without a check. Every case returns at once, so one tap yields at most one screen or dialog.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        switch (v.getId()) {
            case R.id.avatarImage:
            case R.id.nameText:
            case R.id.dateText:
                // A tourist account (isTourist() == 1) is treated like a missing user for profile
                // editing. Example: a user with isTourist 0 reaches SetUpEditActivity, while
                // isTourist 1 or a null userInfo gets the login dialog.
                if (userInfo != null) {
                    UserInfo info = userInfo;
                    Intrinsics.checkNotNull(info);
                    if (info.isTourist() == 1) {
                        LoginAuthHelper.INSTANCE.showLoginDialog(getActivity());
                        return;
                    }
                    ActivityStack.instance.startActivity(SetUpEditActivity.class);
                } else {
                    LoginAuthHelper.INSTANCE.showLoginDialog(getActivity());
                }
                return;
            case R.id.countText:
                Bundle bundle = new Bundle();
                bundle.putString("form", "minePage");
                bundle.putString("comicId", "");
                ActivityStack.instance.startActivity(VipActivity.class, bundle);
                return;
            // Only null is checked here, so a tourist user still reaches FeedbackActivity; the
            // same holds for the service and message rows below.
            case R.id.sectionFourLayout:
                if (userInfo != null) {
                    ActivityStack.instance.startActivity(FeedbackActivity.class);
                } else {
                    LoginAuthHelper.INSTANCE.showLoginDialog(getActivity());
                }
                return;
            case R.id.sectionFiveLayout:
                if (userInfo != null) {
                    ActivityStack.instance.startActivity(ServiceActivity.class);
                } else {
                    LoginAuthHelper.INSTANCE.showLoginDialog(getActivity());
                }
                return;
            case R.id.sectionOneLayout:
                if (userInfo != null) {
                    ActivityStack.instance.startActivity(MessageActivity.class);
                } else {
                    LoginAuthHelper.INSTANCE.showLoginDialog(getActivity());
                }
                return;
            // The settings, welfare, teamwork and teen-mode screens open without any user check.
            case R.id.sectionSixLayout:
                ActivityStack.instance.startActivity(SetUpActivity.class);
                return;
            case R.id.sectionSevenLayout:
                ActivityStack.instance.startActivity(WelfareActivity.class);
                return;
            case R.id.tagText:
                ActivityStack.instance.startActivity(WelfareActivity.class);
                return;
            case R.id.sectionEightLayout:
                // The wallet row passes the same two extras as the VIP button: form set to
                // minePage and an empty comicId.
                Bundle bundFuLi = new Bundle();
                bundFuLi.putString("form", "minePage");
                bundFuLi.putString("comicId", "");
                ActivityStack.instance.startActivity(WalletActivity.class, bundFuLi);
                return;
            case R.id.sectionNineLayout:
                ActivityStack.instance.startActivity(TeamworkActivity.class);
                return;
            // updateUserInfo shows titleText for tourists and sets it INVISIBLE for other users,
            // which stops it taking taps; a tap here always opens the login dialog.
            case R.id.titleText:
                LoginAuthHelper.INSTANCE.showLoginDialog(getActivity());
                return;
            case R.id.vTeenager:
                ActivityStack.instance.startActivity(TeenagerActivity.class);
                return;
            default:
                return;
        }
    }

    /**
     * Cancels the pulse so the infinitely repeating animators stop together with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Show and hide transactions toggle this callback without calling onResume, so a fragment
     * becoming visible with a known user issues the same onDone call here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden && userInfo != null) {
            DoneCallback doneCallback = this.homeViewModel;
            if (doneCallback != null) {
                doneCallback.onDone();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                throw null;
            }
        }
    }

    /**
     * Pauses rather than cancels, so the set keeps its position; the next onResume still builds a
     * fresh set and stores it in animatorSet.
     */
    @Override
    public void onPause() {
        super.onPause();

        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.pause();
        }
    }

    /**
     * Builds the countText pulse: scaleX and scaleY each run 1.0 → 0.8 → 1.0 over 3000 ms, so the
     * button is smallest at 1500 ms and back to full size at 3000 ms. Both animators run together
     * in one AnimatorSet.
     */
    @Override
    public void onResume() {
        super.onResume();

        TextView tvMyVip3 = ((ProfileBinding) getBinding()).countText;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvMyVip3, "scaleX", 1.0f, 0.8f, 1.0f).setDuration(3000);
        Intrinsics.checkNotNullExpressionValue(scaleX, "scaleX");
        // -1 is ValueAnimator.INFINITE, so each animator loops until the set is paused or
        // cancelled.
        scaleX.setRepeatCount(-1);
        scaleX.setRepeatMode(-1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvMyVip3, "scaleY", 1.0f, 0.8f, 1.0f).setDuration(3000);
        Intrinsics.checkNotNullExpressionValue(scaleY, "scaleY");
        scaleY.setRepeatCount(-1);
        scaleY.setRepeatMode(-1);
        animatorSet.playTogether(scaleX, scaleY);
        this.animatorSet = animatorSet;
        Intrinsics.checkNotNull(animatorSet);
        animatorSet.start();

        // Asks homeViewModel for fresh data on every resume, but only once a user is known.
        if (userInfo != null) {
            DoneCallback doneCallback = this.homeViewModel;
            if (doneCallback != null) {
                doneCallback.onDone();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                throw null;
            }
        }
    }

    /**
     * Must run before onResume, onHiddenChanged or a refresh need homeViewModel or viewModel,
     * because those paths throw while the fields are null. The final updateUserInfo call paints
     * the current state (the guest placeholders when userInfo is null) without waiting for the
     * observer.
     */
    @Override
    public void initData() {
        this.viewModel = ViewModelHelper.getViewModel(this, UserViewModel.class);
        this.homeViewModel = ViewModelHelper.getViewModel(this, HomeViewModel2.class);

        // The observer is bound to this fragment's lifecycle; each emission is a Bean whose data
        // is the current UserInfo or null.
        AdStore.userInfoLive.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Bean bean = (Bean) value;
                // Intrinsics.areEqual compares null-safely. Null followed by null, or equal users,
                // skips the redraw; a switch between users, or to or from null, repaints.
                if (!Intrinsics.areEqual(userInfo, (UserInfo) bean.getData())) {
                    userInfo = (UserInfo) bean.getData();
                    updateUserInfo();
                }
                // With no user, the unread marker dividerView is hidden on every emission, even
                // when userInfo was already null and no redraw happened.
                if (userInfo == null) {
                    View vUnread = ((ProfileBinding) getBinding()).dividerView;
                    Intrinsics.checkNotNullExpressionValue(vUnread, "mBinding.vUnread");
                    vUnread.setVisibility(View.GONE);
                }
            }
        });

        updateUserInfo();
    }

    /**
     * Paints the profile from userInfo. The non-null branch fills avatar, name, ID, membership
     * text, signature, score and sign-in state; the null branch resets the same views to guest
     * values. Resource text goes through StringDecoder.decodeWithSalt before display, and a null
     * resource string falls back to empty text.
     */
    public final void updateUserInfo() {
        UserInfo info = this.userInfo;
        String str = "";
        if (info != null) {
            // Glide loads the thumb into avatarImage and shows ic_user_header while the image
            // loads.
            RequestManager with = Glide.with(getActivity());
            RequestBuilder<Drawable> load = with.load(info.getThumb());
            load.placeholder(R.mipmap.ic_user_header);
            load.into(((ProfileBinding) getBinding()).avatarImage);
            TextView tvNackName = ((ProfileBinding) getBinding()).dateText;
            Intrinsics.checkNotNullExpressionValue(tvNackName, "mBinding.tvNackName");
            tvNackName.setText(info.getUsername());
            StringBuilder sb = new StringBuilder();
            // Example: idnumber 1024 gives the text ID:1024, shown in nameText.
            sb.append("ID:");
            sb.append(info.getIdnumber());
            String idText = sb.toString();
            TextView tvIdNumber = ((ProfileBinding) getBinding()).nameText;
            Intrinsics.checkNotNullExpressionValue(tvIdNumber, "mBinding.tvIdNumber");
            tvIdNumber.setText(idText);
            TextView tvIdNumber2 = ((ProfileBinding) getBinding()).nameText;
            Intrinsics.checkNotNullExpressionValue(tvIdNumber2, "mBinding.tvIdNumber");
            tvIdNumber2.setVisibility(View.VISIBLE);
            // In the VIP branch, a null or empty vipetime leaves descriptionText and countText as
            // they were.
            String vipetime = info.getVipetime();
            // levels above 1 count as VIP, except level 9
            if (info.getIsvip() > 1 && info.getIsvip() != 9) {
                if (vipetime != null && !Intrinsics.areEqual(vipetime, "")) {
                    TextView tvTips = ((ProfileBinding) getBinding()).descriptionText;
                    Intrinsics.checkNotNullExpressionValue(tvTips, "mBinding.tvTips");
                    tvTips.setText("会员至：" + vipetime);
                    TextView tvMyVip3 = ((ProfileBinding) getBinding()).countText;
                    Intrinsics.checkNotNullExpressionValue(tvMyVip3, "mBinding.tvMyVip3");
                    String renewalText = getString(R.string.Renewal);
                    tvMyVip3.setText(renewalText != null ? StringDecoder.decodeWithSalt(renewalText, "") : "");
                }
                // Example: isvip 5 or 7 picks ic_vip_top and isvip 3 picks ic_vip_node, while
                // isvip 1 or 9 goes to the else branch below, which hides arrowImage.
                if (info.getIsvip() == 5 || info.getIsvip() == 7) {
                    ((ProfileBinding) getBinding()).arrowImage.setImageResource(R.mipmap.ic_vip_top);
                } else {
                    ((ProfileBinding) getBinding()).arrowImage.setImageResource(R.mipmap.ic_vip_node);
                }
                ImageView ivVipSymbol = ((ProfileBinding) getBinding()).arrowImage;
                Intrinsics.checkNotNullExpressionValue(ivVipSymbol, "mBinding.ivVipSymbol");
                ivVipSymbol.setVisibility(View.VISIBLE);
            } else {
                ImageView ivVipSymbol2 = ((ProfileBinding) getBinding()).arrowImage;
                Intrinsics.checkNotNullExpressionValue(ivVipSymbol2, "mBinding.ivVipSymbol");
                ivVipSymbol2.setVisibility(View.GONE);
                if (vipetime != null && !Intrinsics.areEqual(vipetime, "")) {
                    TextView tvTips2 = ((ProfileBinding) getBinding()).descriptionText;
                    Intrinsics.checkNotNullExpressionValue(tvTips2, "mBinding.tvTips");
                    String nonVipText = getString(R.string.nonVIP);
                    tvTips2.setText(nonVipText != null ? StringDecoder.decodeWithSalt(nonVipText, "") : "");
                    TextView tvMyVip32 = ((ProfileBinding) getBinding()).countText;
                    Intrinsics.checkNotNullExpressionValue(tvMyVip32, "mBinding.tvMyVip3");
                    String renewalText = getString(R.string.Renewal);
                    tvMyVip32.setText(renewalText != null ? StringDecoder.decodeWithSalt(renewalText, "") : "");
                } else {
                    TextView tvTips3 = ((ProfileBinding) getBinding()).descriptionText;
                    Intrinsics.checkNotNullExpressionValue(tvTips3, "mBinding.tvTips");
                    String memberText = getString(R.string.NONmember4);
                    tvTips3.setText(memberText != null ? StringDecoder.decodeWithSalt(memberText, "") : "");
                }
            }
            // Only an exact empty string is replaced by the nullData2 text; a null sign is passed
            // to setText unchanged.
            String sign = info.getSign();
            if (Intrinsics.areEqual(sign, "")) {
                String emptySignText = getString(R.string.nullData2);
                sign = emptySignText != null ? StringDecoder.decodeWithSalt(emptySignText, "") : "";
            }
            TextView tvIntroduction = ((ProfileBinding) getBinding()).levelText;
            Intrinsics.checkNotNullExpressionValue(tvIntroduction, "mBinding.tvIntroduction");
            tvIntroduction.setText(sign);
            TextView tvMyWalletCount = ((ProfileBinding) getBinding()).priceText;
            Intrinsics.checkNotNullExpressionValue(tvMyWalletCount, "mBinding.tvMyWalletCount");
            tvMyWalletCount.setText(String.valueOf(info.getScore()));
            // Tourists end with tagText GONE and titleText VISIBLE. Other users get tagText
            // VISIBLE and titleText INVISIBLE, which keeps its layout space but hides it.
            if (info.isTourist() == 1) {
                TextView tvSign = ((ProfileBinding) getBinding()).tagText;
                Intrinsics.checkNotNullExpressionValue(tvSign, "mBinding.tvSign");
                tvSign.setVisibility(View.GONE);
            }
            if (info.isTourist() != 1) {
                TextView tvSign2 = ((ProfileBinding) getBinding()).tagText;
                Intrinsics.checkNotNullExpressionValue(tvSign2, "mBinding.tvSign");
                tvSign2.setVisibility(View.VISIBLE);
                TextView tvBind = ((ProfileBinding) getBinding()).titleText;
                Intrinsics.checkNotNullExpressionValue(tvBind, "mBinding.tvBind");
                tvBind.setVisibility(View.INVISIBLE);
            } else {
                TextView tvSign3 = ((ProfileBinding) getBinding()).tagText;
                Intrinsics.checkNotNullExpressionValue(tvSign3, "mBinding.tvSign");
                tvSign3.setVisibility(View.GONE);
                TextView tvBind2 = ((ProfileBinding) getBinding()).titleText;
                Intrinsics.checkNotNullExpressionValue(tvBind2, "mBinding.tvBind");
                tvBind2.setVisibility(View.VISIBLE);
            }
            TextView tvSign4 = ((ProfileBinding) getBinding()).tagText;
            Intrinsics.checkNotNullExpressionValue(tvSign4, "mBinding.tvSign");
            String signText;
            // todaySign 1 shows the signed-today text; any other value shows the sign-in prompt.
            if (info.getTodaySign() == 1) {
                String signedText = getString(R.string.signedToday);
                if (signedText != null) {
                    signText = StringDecoder.decodeWithSalt(signedText, "");
                } else {
                    signText = "";
                }
            } else {
                String signInText = getString(R.string.sign_in_today);
                if (signInText != null) {
                    signText = StringDecoder.decodeWithSalt(signInText, "");
                } else {
                    signText = "";
                }
            }
            tvSign4.setText(signText);
        }
        // This check is separate from the one above rather than an else, and it re-reads the
        // field. It resets the views the non-null branch sets, except that tagText and titleText
        // keep their current visibility.
        if (this.userInfo == null) {
            ((ProfileBinding) getBinding()).avatarImage.setImageResource(R.mipmap.ic_user_header);
            TextView tvNackName2 = ((ProfileBinding) getBinding()).dateText;
            Intrinsics.checkNotNullExpressionValue(tvNackName2, "mBinding.tvNackName");
            String nameHint = getString(R.string.clickTips);
            tvNackName2.setText(nameHint != null ? StringDecoder.decodeWithSalt(nameHint, "") : "");
            TextView tvIdNumber3 = ((ProfileBinding) getBinding()).nameText;
            Intrinsics.checkNotNullExpressionValue(tvIdNumber3, "mBinding.tvIdNumber");
            tvIdNumber3.setText("");
            TextView tvMyVip4 = ((ProfileBinding) getBinding()).countText;
            Intrinsics.checkNotNullExpressionValue(tvMyVip4, "mBinding.tvMyVip3");
            String openText = getString(R.string.Open);
            tvMyVip4.setText(openText != null ? StringDecoder.decodeWithSalt(openText, "") : "");
            TextView tvIdNumber4 = ((ProfileBinding) getBinding()).nameText;
            Intrinsics.checkNotNullExpressionValue(tvIdNumber4, "mBinding.tvIdNumber");
            tvIdNumber4.setVisibility(View.GONE);
            ImageView ivVipSymbol4 = ((ProfileBinding) getBinding()).arrowImage;
            Intrinsics.checkNotNullExpressionValue(ivVipSymbol4, "mBinding.ivVipSymbol");
            ivVipSymbol4.setVisibility(View.GONE);
            TextView tvIntroduction2 = ((ProfileBinding) getBinding()).levelText;
            Intrinsics.checkNotNullExpressionValue(tvIntroduction2, "mBinding.tvIntroduction");
            String introText = getString(R.string.userIntroduce2);
            tvIntroduction2.setText(introText != null ? StringDecoder.decodeWithSalt(introText, "") : "");
            TextView tvMyWalletCount2 = ((ProfileBinding) getBinding()).priceText;
            Intrinsics.checkNotNullExpressionValue(tvMyWalletCount2, "mBinding.tvMyWalletCount");
            // Guests see a score of 0.
            tvMyWalletCount2.setText("0");
            TextView tvSign5 = ((ProfileBinding) getBinding()).tagText;
            Intrinsics.checkNotNullExpressionValue(tvSign5, "mBinding.tvSign");
            String signInText = getString(R.string.sign_in_today);
            tvSign5.setText(signInText != null ? StringDecoder.decodeWithSalt(signInText, "") : "");
            TextView tvTips6 = ((ProfileBinding) getBinding()).descriptionText;
            Intrinsics.checkNotNullExpressionValue(tvTips6, "mBinding.tvTips");
            String tipsText = getString(R.string.NONmember4);
            tvTips6.setText(tipsText != null ? StringDecoder.decodeWithSalt(tipsText, "") : str);
        }
    }

    /**
     * Inflates ProfileBinding; every getBinding() cast in this class relies on this method
     * returning that type.
     */
    @Override
    public ViewBinding createBinding() {
        ProfileBinding inflate = ProfileBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentMyselfBinding.inflate(layoutInflater)");
        return inflate;
    }

    /**
     * Enables pull-to-refresh on scrollLayout and sends taps from the listed views to this
     * fragment's onClick.
     */
    @Override
    public void initListeners() {
        ((ProfileBinding) getBinding()).scrollLayout.setRefreshEnabled(true);
        ((ProfileBinding) getBinding()).scrollLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            // A pull-down refresh only calls onClear on the UserViewModel.
            @Override
            public void onRefresh() {
                ClearableTextCallback viewModel = MineFragment.this.viewModel;
                if (viewModel != null) {
                    viewModel.onClear();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            // Load-more is empty, so pulling up triggers nothing.
            @Override
            public void onLoadMore() {
            }
        });

        ((ProfileBinding) getBinding()).avatarImage.setOnClickListener(this);
        ((ProfileBinding) getBinding()).tagText.setOnClickListener(this);
        ((ProfileBinding) getBinding()).countText.setOnClickListener(this);
        ((ProfileBinding) getBinding()).sectionTwoLayout.setOnClickListener(this);
        ((ProfileBinding) getBinding()).sectionEightLayout.setOnClickListener(this);
        ((ProfileBinding) getBinding()).sectionNineLayout.setOnClickListener(this);
        ((ProfileBinding) getBinding()).sectionFourLayout.setOnClickListener(this);
        ((ProfileBinding) getBinding()).sectionOneLayout.setOnClickListener(this);
        ((ProfileBinding) getBinding()).sectionSevenLayout.setOnClickListener(this);
        ((ProfileBinding) getBinding()).sectionFiveLayout.setOnClickListener(this);
        ((ProfileBinding) getBinding()).sectionThreeLayout.setOnClickListener(this);
        ((ProfileBinding) getBinding()).sectionSixLayout.setOnClickListener(this);
        ((ProfileBinding) getBinding()).titleText.setOnClickListener(this);
        ((ProfileBinding) getBinding()).dateText.setOnClickListener(this);
        ((ProfileBinding) getBinding()).nameText.setOnClickListener(this);
    }

    /**
     * Errors reported through this callback are only null-checked; nothing is shown.
     */
    @Override
    public void onError2(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    /**
     * Acts only when the code is 200 and the data is non-null; other responses leave dividerView
     * as it was. Example: a messageCount of 3 shows the marker, and 0 hides it.
     */
    @Override
    public void onMyInfo(Bean<MyInfo> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() != 200 || bean.getData() == null) {
            return;
        }

        MyInfo myInfo = bean.getData();
        Intrinsics.checkNotNull(myInfo);
        if (myInfo.getMessageCount() > 0) {
            View vUnread2 = ((ProfileBinding) getBinding()).dividerView;
            Intrinsics.checkNotNullExpressionValue(vUnread2, "mBinding.vUnread");
            vUnread2.setVisibility(View.VISIBLE);
        } else {
            View vUnread3 = ((ProfileBinding) getBinding()).dividerView;
            Intrinsics.checkNotNullExpressionValue(vUnread3, "mBinding.vUnread");
            vUnread3.setVisibility(View.GONE);
        }
    }

    /**
     * Null-check only; the result is ignored.
     */
    @Override
    public void onStringResult(Bean<String> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    /**
     * Null-check only; user data arriving here does not touch userInfo, which is fed solely by the
     * live-data observer.
     */
    @Override
    public void onUserInfo3(Bean<UserInfo> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }
}
