package com.dravevel.comic.mvvm.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ad.StringDecoder
import app.ad.WeChatLoginListener
import app.comic.account.AgreementClickSpan
import app.comic.account.AgreementClickSpan2
import app.ui.base.BaseActivity
import app.ui.binding2.ActivityLoginSmsBinding
import app.ui.event.ErrorEvent
import app.util.ActivityStack
import com.dravevel.comic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoginEntryClickListener

/**
 * SMS login entry: takes the mobile number and hands it to LoginSmsVerifyActivity, which sends the
 * code (type 4) and logs in; also links the agreements and the password, QQ and WeChat logins.
 */
class LoginSmsActivity : BaseActivity<ActivityLoginSmsBinding>() {
    /**
     * 1 followed by ten digits, e.g. "12345678901" matches; twelve digits or a leading 2 do not.
     */
    private val mobilePattern = "^1[0-9]{10}$"

    override fun createBinding(): ActivityLoginSmsBinding = ActivityLoginSmsBinding.inflate(layoutInflater)

    override fun initView2() {
        setLightStatusBar(true)
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen is absent, and then no top padding is added.
        binding.fl.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0, 0, 0)
        binding.tvAgreement.text = StringDecoder.decodeWithSalt(getString(R.string.content_user_agreement), "")
        binding.tvPrivacy.text = StringDecoder.decodeWithSalt(getString(R.string.privacy_agreement), "")
    }

    override fun initData() {
        binding.ivBack.setOnClickListener(this)
        binding.ivMobileClear.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.tvAgreement.setOnClickListener { AgreementClickSpan(this).onClick(it) }
        binding.tvPrivacy.setOnClickListener { AgreementClickSpan2(this).onClick(it) }
        binding.otherLogin.tvPwd.setOnClickListener(LoginEntryClickListener.passwordLogin)
        binding.otherLogin.tvQq.setOnClickListener(LoginEntryClickListener.qqLogin)
        binding.otherLogin.tvWx.setOnClickListener(WeChatLoginListener(this))
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.ivMobileClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                // Enabled only for a full matching number; an empty or partial field keeps it
                // disabled.
                binding.tvGetCode.isEnabled = mobilePattern.toRegex().matches(s.toString())
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // Clearing fires the watcher, which hides this icon and disables the code button.
            R.id.iv_mobile_clear -> binding.etMobile.setText("")
            R.id.tv_get_code -> {
                val bundle = Bundle()
                // Sent as typed; the button can only be pressed once the text matched the pattern.
                bundle.putString("mobile", binding.etMobile.text.toString())
                ActivityStack.startActivity(LoginSmsVerifyActivity::class.java, bundle)
            }
        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        // 103: logged in, the login pages close.
        if (event.code == 103) {
            finish()
        }
    }
}
