package com.dravevel.comic.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.widget.VerifyCodeView
import common.app.main.databinding.ActivityTeenagerCloseBinding
import common.app.main.tools.helper.ui.ToastUtils
import app.ui.base.BaseActivity
import common.framework.base.event.ErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  关闭青少年模式
 */
class TeenagerCloseActivity : BaseActivity() {

    /**
     * Stays an empty string rather than null when no password was ever stored.
     */
    var savedPassword: String? = null
    /**
     * Set on every text change, and true only at exactly four characters.
     */
    var passwordComplete = false

    override fun createBinding(): ViewBinding {
        val binding = ActivityTeenagerCloseBinding.inflate(layoutInflater)
        return binding;
    }

    override fun initView2() {
        (binding as ActivityTeenagerCloseBinding).fl.apply {//状态栏高度适配
            val resId = (activity.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            ))
            // With no status_bar_height resource, the top padding becomes MATCH_PARENT (-1).
            val height = if (resId > 0) {
                activity.resources.getDimensionPixelSize(resId)
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            setPadding(
                0, height, 0, 0
            )
        }
        setLightStatusBar(true)
        val verifyCodeView = (binding as ActivityTeenagerCloseBinding).et
        verifyCodeView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // Focus is requested before showSoftInput because the keyboard is only shown for the
            // focused view.
            val inputManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            inputManager.showSoftInput(this, 0)
        }
        savedPassword = activity.getSharedPreferences("teenagerPassword",0).getString("teenagerPassword","")
    }

    override fun initData() {
        (binding as ActivityTeenagerCloseBinding).image.setOnClickListener(this)
        (binding as ActivityTeenagerCloseBinding).et.setOnTextChangeListener(object :VerifyCodeView.OnTextChangeListener{
            override fun onTextChange(text: String) {//TextWatch function
                // Four digits enable the confirm button and anything else disables it again, so
                // deleting a digit turns it back off.
                passwordComplete = text.length==4
                if(passwordComplete) {
                    (binding as ActivityTeenagerCloseBinding).tv.setBackgroundResource(2131165324)
                    (binding as ActivityTeenagerCloseBinding).tv.isEnabled = true
                }
                else {
                    (binding as ActivityTeenagerCloseBinding).tv.setBackgroundResource(2131165340)
                    (binding as ActivityTeenagerCloseBinding).tv.isEnabled = false
                }
            }
        })
        (binding as ActivityTeenagerCloseBinding).tv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            2131231144 -> {
                finish()
            }
            2131232095 -> {
                //校验密码
                if(savedPassword != null && savedPassword== (binding as ActivityTeenagerCloseBinding).et.text.toString()){
                    // The password is cleared before the status is reset, and both writes use
                    // apply(), which persists asynchronously.
                    var editor = activity.getSharedPreferences("teenagerPassword",0).edit()
                    editor.clear()
                    editor.apply()
                    editor = activity.getSharedPreferences("teenagerStatus",0).edit()
                    editor.putBoolean("teenagerStatus",false)
                    editor.apply()
                    // Posting 124 with false updates TeenagerActivity's text and makes this screen
                    // finish itself through onEvent.
                    EventBus.getDefault().post(ErrorEvent(124,false))
                    return
                }
                // Reached only on a mismatch, because the success branch returns.
                ToastUtils.showToast("密码错误")
            }
        }
    }

    /**
     * Every 124 event closes this screen, including the one it posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        if (event.code == 124) {//青少年模式状态变化
            finish()
        }
    }
}
