/*
 * Runs an account cancellation screen. initView2 pads for the status bar, shows the username from
 * AdStore.userInfoLive, and creates cancelViewModel; initData wires the back and confirm clicks.
 * Confirm trims the input and requires at least eight characters. If it is shorter, a warning is
 * shown. Otherwise a two-button dialog appears whose second button hands the activity, the trimmed
 * text and the dialog to CancelConfirmListener. onSuccess reports the result: 200 shows a hint and
 * closes the screen, and anything else shows the server message.
 */
package com.dravevel.comic.mvvm.view.activity

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.ui.binding2.ActivitySafeCancelBinding
import app.ui.binding2.ButtonDialogBinding
import app.callback.MessageCallback
import app.callback.ObjectCallback2
import app.comic.account.SafeCancelClickListener as CancelConfirmListener
import app.comic.account.DismissClickListener
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.viewmodel.CancelViewModel
import app.ad.store.AdStore
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.ui.picker.DialogWrapper
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean

class SafeCancelActivity : BaseActivity<ActivitySafeCancelBinding>(), ObjectCallback2 {
    /**
     * Public lateinit, assigned in initView2.
     */
    lateinit var cancelViewModel: MessageCallback

    /**
     * Empty, so a failed request gives no feedback and the screen stays open.
     */
    override fun onError(e: Throwable) {
    }

    /**
     * Only code 200 closes the screen; any other code leaves the input in place for another try.
     */
    override fun onSuccess(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.showToast(getString(R.string.destroy_account_hint1)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
            finish()
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_img -> finish()
            R.id.tv_confirm -> {
                var edUsername = (this.getBinding() as ActivitySafeCancelBinding).etContent.text.toString()

                // Length is checked after trimming: "  abcdefg " trims to 7 characters and warns,
                // while 8 characters opens the dialog.
                edUsername.trim().let {
                    if (it.length < 8) {
                        ToastUtils.showWarning(
                            activity,
                            getString(R.string.safe_cancel_hint)?.let { hint -> StringDecoder.decodeWithSalt(hint, "") } ?: ""
                        )
                    } else {
                        val binding = ButtonDialogBinding.inflate(getLayoutInflater())
                        val dialog = DialogWrapper(
                            this@SafeCancelActivity.activity,
                            binding.root,
                            Gravity.CENTER
                        )
                        dialog.apply()
                        binding.tvContent.text = getString(R.string.account_cancel_hint)?.let { hint -> StringDecoder.decodeWithSalt(hint, "") } ?: ""
                        // The trimmed text, not the raw input, is passed on with the dialog; the
                        // first button only dismisses.
                        binding.secondButton.setOnClickListener(CancelConfirmListener(this, it, dialog))
                        binding.firstButton.setOnClickListener(DismissClickListener(dialog))
                        dialog.show()
                    }
                }
            }
        }
    }

    override fun initView2() {
        val sbb = this.getBinding() as ActivitySafeCancelBinding
        val identifier = activity.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )

        sbb.fl.setPadding(
            0,
            if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else -1, 0, 0
        )
        setLightStatusBar(true)

        // 数据更新时的观察者
        AdStore.userInfoLive.observe(this,
            Observer { o: Any? ->
                val bean = o as Bean<*>
                // Updates with null data are skipped, so the label keeps its previous text.
                if (bean.data != null) {
                    val userInfo = bean.data as UserInfo?
                    (this.getBinding() as ActivitySafeCancelBinding).label.text = userInfo?.username
                }
            })
        // Created after the observer is registered; the confirm path shown here does not read it
        // directly.
        cancelViewModel = ViewModelHelper.getViewModel(
            this@SafeCancelActivity,
            CancelViewModel::class.java
        )
    }

    override fun createBinding(): ActivitySafeCancelBinding {
        return ActivitySafeCancelBinding.inflate(getLayoutInflater())
    }

    override fun initData() {
        (this.getBinding() as ActivitySafeCancelBinding).backImg.setOnClickListener(this)
        (this.getBinding() as ActivitySafeCancelBinding).tvConfirm.setOnClickListener(this)
    }


    companion object {
        const val DEFAULT_INT = 0
    }
}
