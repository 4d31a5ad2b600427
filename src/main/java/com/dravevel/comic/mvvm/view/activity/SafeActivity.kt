/*
 * Shows an account security screen whose rows report whether a mobile number, WeChat, QQ and a
 * password are linked, and routes taps to the screens or confirmation dialogs that change them.
 * initView2 hides the content block and calls onActionDone on a view model built from
 * AccountViewModel; the activity is passed to that helper and receives answers through the
 * SafeInfoCallback overrides. onSafeInfo stores the returned SafeInfo, fills the rows and reveals
 * the block, and onClick branches on that stored state. EventBus events and the onSuccess/onSaved
 * callbacks lead to further view-model calls, and each success repeats the same onActionDone call
 * made at start-up.
 */
package com.dravevel.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.dravevel.comic.R
import com.dravevel.comic.app.App
import com.dravevel.comic.mvvm.model.bean.SafeInfo
import com.melvitix.tools.bean.Bean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.tencent.tauth.Tencent
import app.ui.binding2.ActivitySafeBinding
import app.ui.binding2.ButtonDialogBinding
import app.callback.ActionCallback
import app.callback.SafeInfoCallback
import app.comic.account.DismissClickListener
import app.comic.account.ShareClickListener
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.viewmodel.AccountViewModel
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.ui.picker.DialogWrapper
import app.ui.event.ErrorEvent
import app.util.ActivityStack

class SafeActivity : BaseActivity<ActivitySafeBinding>(),SafeInfoCallback {
   /**
    * Null until initView2 assigns it; every later use goes through ?. so a call made before then,
    * such as an early event, does nothing.
    */
   @JvmField var safeViewModel: ActionCallback?=null
    /**
     * Last accepted SafeInfo. It stays null until onSafeInfo gets a code-200 response with data,
     * and while it is null onClick ignores the mobile, password and QQ rows because their when
     * blocks fall to else.
     */
    private var safeInfo : SafeInfo?=null
    override fun initView2() {
        //沉浸式状态栏
        val current = activity
        val statusLayout = (binding as ActivitySafeBinding).fl
        // getIdentifier returns 0 when the platform dimen is not found, and the top padding is
        // then -1; with id > 0 the padding is the status bar's height in pixels.
        val statusBarId = current.resources.getIdentifier("status_bar_height", "dimen", "android")
        statusLayout.setPadding(0, if (statusBarId > 0) current.resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        setLightStatusBar(true)
        (binding as ActivitySafeBinding).ll.visibility=View.GONE
        // ll stays hidden until a valid SafeInfo arrives. onActionDone runs here once, right after
        // creation; onSuccess, onSaved and event 116 call it again.
        safeViewModel = ViewModelHelper.create(this, AccountViewModel::class.java).apply { onActionDone() }
    }
    override fun initData() {
        (binding as ActivitySafeBinding).clCancel.setOnClickListener(this)
        (binding as ActivitySafeBinding).clBindMobile.setOnClickListener(this)
        (binding as ActivitySafeBinding).clChangePassword.setOnClickListener(this)
        (binding as ActivitySafeBinding).clBindQq.setOnClickListener(this)
        (binding as ActivitySafeBinding).clPassword.setOnClickListener(this)
        (binding as ActivitySafeBinding).ivBack.setOnClickListener(this)
    }
    override fun createBinding(): ActivitySafeBinding {
        return ActivitySafeBinding.inflate(layoutInflater)
    }
    /**
     * Codes 106 and 131 need data to be a non-null String, or the cast throws; 106 sends it as the
     * first argument of onActionWithPair and 131 as the second, with null in the other slot. Any
     * other code, including the 111 this class posts itself, passes through the when untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        when(event.code){
            106->{
                val code = event.data as String
                safeViewModel?.onActionWithPair(code, null)
            }
            116->{
                safeViewModel?.onActionDone()
            }
            131->{
                val code = event.data as String
                safeViewModel?.onActionWithPair(null, code)
            }
        }

    }
    override fun onSafeInfo(bean: Bean<SafeInfo>) {
        // A non-200 code or null data leaves safeInfo and every row as they were, so before any
        // valid response the block stays hidden.
        if (bean.code == 200&&bean.data!=null) {
            val data = bean.data
            // The WeChat, QQ and password rows each pick one of two string resources from a flag
            // equal to 1, any other value counting as unbound; the mobile row shows the number
            // itself when bindMobile is 1, and the password row is visible only when a mobile is
            // bound.
            safeInfo=data
            (binding as ActivitySafeBinding).tvStatusWx.text=if (data!=null&&data.bindWechat==1)getString(R.string.safe_text_3)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "" else getString(R.string.safe_text_8)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            (binding as ActivitySafeBinding).tvStatusQq.text=if (safeInfo!=null&&safeInfo!!.bindQQ==1)getString(R.string.safe_text_3)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "" else getString(R.string.safe_text_8)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            (binding as ActivitySafeBinding).tvStatusMobile.text=if (safeInfo!=null&&safeInfo!!.bindMobile==1)safeInfo?.mobile else getString(R.string.safe_text_8)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            (binding as ActivitySafeBinding).tvPassword.text=if (safeInfo!=null&& safeInfo!!.isPwd==1)getString(R.string.safe_text)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""  else getString(R.string.safe_text_5)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            (binding as ActivitySafeBinding).clPassword.visibility =if (safeInfo!=null&& safeInfo!!.bindMobile==1)View.VISIBLE else View.GONE
            (binding as ActivitySafeBinding).ll.visibility=View.VISIBLE
        }
    }
    /**
     * Errors reported here change nothing on screen.
     */
    override fun onError(e: Throwable) {
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.cl_cancel->{
                ActivityStack.startActivity(SafeCancelActivity::class.java)
            }
            R.id.cl_bind_mobile->{
                // bindMobile 0 opens the binding screen directly. 1 first shows a dialog naming
                // the current number, where only the second button goes on to the same screen and
                // the first just closes it.
                when(safeInfo?.bindMobile){
                    0->{ActivityStack.startActivity(SafeBindMobileActivity::class.java)}
                    1->{
                        val buttonBinding = ButtonDialogBinding.inflate(layoutInflater)
                        val dialog = DialogWrapper(activity, buttonBinding.root, 17)
                        dialog.create()
                        buttonBinding.tvContent.text =
                            "${getString(R.string.safe_text_4)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""}${safeInfo?.mobile}\u54a9\uff1f "
                        buttonBinding.secondButton.text = getString(R.string.safe_text_9)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
                        buttonBinding.secondButton.setOnClickListener {
                            dialog.dismiss()
                            ActivityStack.startActivity(SafeBindMobileActivity::class.java)
                        }
                        buttonBinding.firstButton.text = getString(R.string.safe_text_7)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
                        buttonBinding.firstButton.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                    else->{}
                }

            }
            R.id.cl_change_password->{
                // isPwd 0 leads to setting a new password; 1 opens the change screen with the
                // stored mobile under the key "mobile", which may be null.
                when(safeInfo?.isPwd){
                    0->{
                        ActivityStack.startActivity(SafeSetPasswordActivity::class.java)
                    }
                    1->{
                        val bundle = Bundle()
                        bundle.putString("mobile", safeInfo?.mobile)
                        ActivityStack.startActivityWithExtras(SafeChangePasswordActivity::class.java, bundle)
                    }
                    else->{}
                }

            }
            R.id.cl_bind_qq->{
                when(safeInfo?.bindQQ){
                    0->{
                        val bundle = Bundle()
                        // The "bindQQ" extra is sent to QQEntryActivity only in the unbound case.
                        bundle.putString("bindQQ", "bindQQ")
                        ActivityStack.startActivityWithExtras(QQEntryActivity::class.java, bundle)
                    }
                    1->{
                        val buttonBinding = ButtonDialogBinding.inflate(layoutInflater)
                        val dialog = DialogWrapper(activity, buttonBinding.root, 17)
                        dialog.create()
                        buttonBinding.tvContent.text =
                            "${getString(R.string.safe_text_2)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""}QQ\u5417\uff1f\uff08>\ufe4f<\u3002\uff09~"
                        buttonBinding.secondButton.text = getString(R.string.safe_text_6)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
                        // For an already bound QQ the second button hands the activity, the label
                        // "QQ" and the dialog to ShareClickListener, while the first button only
                        // dismisses through DismissClickListener.
                        buttonBinding.secondButton.setOnClickListener(
                            ShareClickListener(
                                this,
                                "QQ",
                                dialog
                            )
                        )
                        buttonBinding.firstButton.text = getString(R.string.safe_text_7)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
                        buttonBinding.firstButton.setOnClickListener(DismissClickListener(dialog))
                        dialog.show()
                    }
                    else->{

                    }
                }

            }
            R.id.iv_back->{
                finish()
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 11101 is forwarded to the Tencent SDK together with
            // App.uiListener; super still runs afterwards for every code.
            11101 -> {
                Tencent.onActivityResultData(requestCode, resultCode, data, App.uiListener)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onSuccess(bean: Bean<Any>) {
        // A 200 code posts event 111 for other subscribers and repeats onActionDone; any other
        // code shows the server message in a toast.
        if (bean.code == 200) {
            EventBus.getDefault().post(ErrorEvent<Any>(111, null))
            safeViewModel?.onActionDone()
        } else {
            ToastUtils.show(bean.msg)
        }
    }
    override fun onSaved(bean: Bean<Any>) {
        // Same handling as onSuccess, so both result callbacks behave identically.
        if (bean.code == 200) {
            EventBus.getDefault().post(ErrorEvent<Any>(111, null))
            safeViewModel?.onActionDone()
        } else {
            ToastUtils.show(bean.msg)
        }
    }

}
