/*
 * Runs the refund request screen. If there is no user info or the user's isvip is 1, initView2
 * shows only a blocking dialog. Otherwise it requests VIP usage through VipUseViewModel and builds
 * a reading-history line from the local database. The two text watchers keep reasonInvalid and
 * phoneInvalid current, and updateSubmitButton reads both to enable or grey out submit. Focus and
 * keyboard callbacks share keyboardHeight to slide the scroll container above the keyboard, and
 * the ViewModel reports back through the VipUseCallback methods.
 */
package com.dravevel.comic.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.VipUseBean
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistoryDao
import com.melvitix.tools.bean.Bean
import app.ui.picker.DialogWrapper
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper.getViewModel
import app.util.ActivityStack
import app.util.TimeUtil
import app.data.db.DaoHolder as DbManager
import app.ui.binding2.ActivityReimburseBinding
import app.ui.binding2.DialogDisconnectHeadBinding
import app.ui.binding2.DialogReadProtocolBinding
import app.callback.VipUseCallback
import app.comic.account.CloseClickListener
import app.comic.account.ReimburseClickListener
import app.comic.account.ReimburseTextPreDrawListener
import ui.keyboard.KeyboardVisibilityDetector
import app.viewmodel.VipUseViewModel
import app.ad.store.AdStore
import app.track.ClickTracker
import kotlin.jvm.internal.Ref

//报销
@SuppressLint("SetTextI18n")
class ReimburseActivity : BaseActivity<ActivityReimburseBinding>(), VipUseCallback {

    /**
     * Built on the first showReadHistoryDialog call and reused after that.
     */
    var historyDialog: DialogWrapper? = null
    /**
     * Assigned only in the else branch of initView2; onClick's submit path reads it.
     */
    lateinit var  vipUseModel: VipUseViewModel
    var vipDialog: DialogWrapper? = null
    /**
     * Keyboard height in pixels as reported by KeyboardVisibilityDetector, reset to 0 on close;
     * scrollViewAboveKeyboard does nothing while it is 0 or less.
     */
    var keyboardHeight = 0
    /**
     * Both flags start true, so submit is only enabled after both watchers have seen valid text.
     */
    var reasonInvalid = true
    var phoneInvalid = true

    override fun createBinding(): ActivityReimburseBinding = ActivityReimburseBinding.inflate(layoutInflater)

    @SuppressLint("CheckResult")
    override fun initView2() {
        binding.fl.apply {
            // 顶部留出状态栏高度，取不到时为 -1
            val statusBarId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            setPadding(0, if (statusBarId > 0) activity.resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        }
        setLightStatusBar(true)
        // Users with no user info or isvip == 1 get the blocking dialog instead of the form, and
        // no ViewModel is created.
        if (AdStore.userInfo == null || AdStore.userInfo!!.isvip == 1) {
            if (vipDialog == null) {
                val contentView = DialogDisconnectHeadBinding.inflate(
                    layoutInflater, null, false
                )
                vipDialog = DialogWrapper(activity, contentView.root, Gravity.CENTER).apply {
                    setSize(true, false)
                    // The dialog cannot be dismissed by back or by an outside touch, so
                    // buttonRight's CloseClickListener is the only way out.
                    setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    apply()
                }
                contentView.buttonRight.setOnClickListener(CloseClickListener(this))
            }
            // The check keeps a repeated initView2 call from showing the same dialog twice.
            if (!vipDialog!!.isShowing()) {
                vipDialog?.show()
            }
        }else{
            vipUseModel = getViewModel(this, VipUseViewModel::class.java)
            vipUseModel.fetchVipUse()
            binding.tvNickName.text = AdStore.userInfo?.username
            var prolongCardList: MutableList<DtoComicHistory>? = null
            try {
                // Matches rows whose Uid is the current token or an empty string, newest
                // UpdateTime first. Any exception, including a null daoSession hitting !!, is only
                // printed and leaves the list null.
                prolongCardList = DbManager.daoSession!!.dtoComicHistoryDao.queryBuilder()
                    .whereOr(
                        DtoComicHistoryDao.Properties.Uid.eq(AdStore.token),
                        DtoComicHistoryDao.Properties.Uid.eq("")
                    )
                    .orderDesc(DtoComicHistoryDao.Properties.UpdateTime)
                    .build().list()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val protocolName = arrayListOf<String>()
            if(prolongCardList != null && prolongCardList.isNotEmpty()){
                prolongCardList.forEach {
                    protocolName.add(it.name)
                }
            }
            // limit -1 means no truncation. For example, names ["A", "B"] give "A, B", and an
            // empty list gives "", leaving only the surrounding quotes in smallText.
            val s = protocolName.joinToString(
                separator = ", ",
                prefix = "",
                postfix = "",
                limit = -1,
                truncated = "...",
                transform = null
            )
            var smallText = "您已阅读“"+s+"”"
            // A mutable int holder starting at 0, handed to the pre-draw listener so the listener
            // can keep a count across repeated pre-draw passes.
            val onScrollChangedCounter = Ref.IntRef()
            onScrollChangedCounter.element = 0
            // Only the displayed text is trimmed; the listener gets the untrimmed smallText.
            binding.tvStretch.text = smallText.trim()
            val vto = binding.tvStretch.viewTreeObserver
            vto.addOnPreDrawListener(ReimburseTextPreDrawListener(this, onScrollChangedCounter, smallText))
        }
    }

    override fun initData() {
        binding.btSubmit.setOnClickListener(this)
        binding.edReason.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length before the limit; for example, 12 characters display as
                // "12-30字".
                binding.tvNum.text = s.toString().length.toString()+"-30字"
                // Resets to invalid on every edit; only 8 or more characters make it valid, so 7
                // keeps submit disabled and 8 can enable it.
                reasonInvalid = true
                if(s != null && s.isNotEmpty()){
                    if(s.toString().length >= 8){
                        reasonInvalid = false
                    }
                }
                updateSubmitButton(this@ReimburseActivity)
            }

        })
        binding.edPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any text of 5 or more characters counts as valid here; the content itself is not
                // checked.
                phoneInvalid = true
                if(s != null && s.isNotEmpty()){
                    if(s.toString().length >= 5){
                        phoneInvalid = false
                    }
                }
                updateSubmitButton(this@ReimburseActivity)
            }

        })
        // A touch outside the scroll container drops focus from whichever field holds it, phone
        // checked first, and hides the keyboard for that field's window.
        binding.sl.setOnOutOfBoundsListener {
            if(binding.edPhone.isFocused){
                binding.edPhone.clearFocus()
                val imm = binding.edPhone.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(binding.edPhone.windowToken, 0)
                }
            }else if(binding.edReason.isFocused){
                binding.edReason.clearFocus()
                val imm = binding.edReason.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(binding.edReason.windowToken, 0)
                }
            }
        }
        // On focus gain the keyboard may not be open yet, so keyboardHeight can still be 0 and the
        // scroll is a no-op; onKeyboardOpened repeats the scroll once the height is known.
        binding.edPhone.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                ClickTracker.track(v)
                if (hasFocus) {
                    scrollViewAboveKeyboard(this@ReimburseActivity, v)
                }
            }
        binding.edReason.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                ClickTracker.track(v)
                if (hasFocus) {
                    scrollViewAboveKeyboard(this@ReimburseActivity, v)
                }
            }
        KeyboardVisibilityDetector(activity, binding.root).addListener(
            object : KeyboardVisibilityDetector.KeyboardListener {
                override fun onKeyboardOpened(keyboardHeight: Int) {
                    // The height is stored before scrolling because scrollViewAboveKeyboard reads
                    // it from the field, not from this parameter.
                    this@ReimburseActivity.keyboardHeight = keyboardHeight
                    val focusedEditText: android.widget.EditText? = when {
                        binding.edPhone.isFocused -> binding.edPhone
                        binding.edReason.isFocused -> binding.edReason
                        else -> null
                    }
                    scrollViewAboveKeyboard(this@ReimburseActivity, focusedEditText)
                }

                override fun onKeyboardClosed() {
                    keyboardHeight = 0
                    // Slides the container back to its unshifted position when the keyboard hides.
                    binding.sl.animate().translationY(0f).start()
                }
            }
        )

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_submit -> {
                // Debounced by TimeUtil. Both fields are cleared right after refund is called,
                // without waiting for its result; the watchers then mark both invalid and disable
                // submit.
                if(TimeUtil.isNotRapidClick()){
                    vipUseModel.refund(binding.edPhone.text.toString().trim(),binding.edReason.text.toString().trim())
                    binding.edPhone.setText("")
                    binding.edReason.setText("")
                }
            }
            R.id.back -> {
                finish()
            }
        }
    }


    override fun onVipUse(bean: Bean<VipUseBean>) {
        // Only code 200 updates the used-time text; other codes are ignored.
        if(bean.code == 200){
            binding.tvUseTime.text = bean.data?.vipUsedTime
        }
    }

    override fun onRefund(bean: Bean<Any>) {
        // On code 200 the success screen opens and this one finishes. Otherwise the screen stays
        // with the fields already cleared.
        if(bean.code == 200){
            ActivityStack.startActivity(SubmitSuccessActivity::class.java)
            finish()
        }
    }


    override fun onError(e: Throwable) {
    }

    companion object {

        fun updateSubmitButton(activity: ReimburseActivity) {
            // If either flag is invalid, the button is greyed and made unclickable; both must be
            // valid to restore the active background and colour.
            if (activity.reasonInvalid || activity.phoneInvalid) {
                activity.binding.btSubmit.setBackgroundResource(R.drawable.shape_button_invalid)
                activity.binding.btSubmit.setTextColor(ContextCompat.getColor(activity.activity, R.color.gray_400))
                activity.binding.btSubmit.isClickable = false
            } else {
                activity.binding.btSubmit.setBackgroundResource(R.drawable.shape_subscribe_bg)
                activity.binding.btSubmit.setTextColor(ContextCompat.getColor(activity.activity, R.color.black_100))
                activity.binding.btSubmit.isClickable = true
            }
        }
        private fun scrollViewAboveKeyboard(activity: ReimburseActivity, focusedEditText: View?) {
            // Does nothing until a keyboard height is known and a field is focused.
            if (activity.keyboardHeight <= 0 || focusedEditText == null) return
            val editTextLocation = IntArray(2)
            focusedEditText.getLocationOnScreen(editTextLocation)
            // Adds back the container's current translation, so the bottom is measured as if
            // unshifted. For example, y = 1350, translationY = -100 and height = 50 give 1500.
            val editTextBottomY = editTextLocation[1] - activity.binding.sl.translationY + focusedEditText.height
            val availableScreenSpace = activity.binding.root.height - editTextBottomY
            // Continuing the example with root height 2000 and keyboard 800: space = 500 and
            // scroll = 300, so translationY becomes -300. If space is at least the keyboard
            // height, translationY returns to 0.
            val scrollAmount = activity.keyboardHeight - availableScreenSpace
            activity.binding.sl.animate().translationY(if (scrollAmount > 0) -scrollAmount else 0f)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
        /** 展示阅读记录弹窗 */
        @SuppressLint("CheckResult")
        fun showReadHistoryDialog(activity: ReimburseActivity, content: String) {
            // Characters from index 4 to the end are bold and the first four keep normal weight,
            // so content must be at least 4 characters long or setSpan throws.
            val spannable = SpannableString(content)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                4,
                content.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val contentView = DialogReadProtocolBinding.inflate(
                activity.layoutInflater, null, false
            )
            // The dialog wrapper is created only on the first call.
            if (activity.historyDialog == null) {
                activity.historyDialog = DialogWrapper(activity.activity, contentView.root, Gravity.CENTER).apply {
                    setSize(true, false)
                    apply()
                }
            }
            contentView.tvHistory.text = spannable
            contentView.ivClose.setOnClickListener(ReimburseClickListener(activity))
            // Avoids calling show on a dialog that is already visible.
            if (!activity.historyDialog!!.isShowing()) {
                activity.historyDialog?.show()
            }
        }

    }
}
