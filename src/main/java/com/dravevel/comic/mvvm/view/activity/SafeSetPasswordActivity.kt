/*
 * Runs the screen for setting a new password. A watcher on the single input field marks the
 * password valid at six or more characters, shows or hides searchIcon, and enables or greys out
 * title_text to match. Tapping title_text sends the typed text to the view model that initView2
 * fetches. onResult closes the screen and posts an ErrorEvent with code 116 on a 200 reply, and
 * shows the server message otherwise. Errors change nothing on screen.
 */
package com.dravevel.comic.mvvm.view.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.binding2.SearchPanelBinding
import app.callback.ResultOnlyCallback
import app.callback.StringCallback
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.viewmodel.PasswordChanger
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.ui.event.ErrorEvent
import com.dravevel.comic.R
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

class SafeSetPasswordActivity : BaseActivity<SearchPanelBinding>(), ResultOnlyCallback {

    private var passwordValid = false // 密码是否有效
    /**
     * Assigned in initView2, so the title_text click needs that method to have run before it.
     */
    lateinit var safeSetPasswordViewModel: StringCallback
    override fun initData() {
        (binding as SearchPanelBinding).clearIcon.setOnClickListener(this)
        (binding as SearchPanelBinding).input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // For example, "abc12" has five characters and leaves the button disabled, while
                // "abc123" has six and enables it. Only the length counts.
                val password = s.toString()
                // 判断密码是否有效，长度至少为6
                passwordValid = password.length >= 6
                // 根据输入内容显示或隐藏清除图标
                if (password.isNotEmpty()) {
                    (binding as SearchPanelBinding).searchIcon.visibility = View.VISIBLE
                } else {
                    (binding as SearchPanelBinding).searchIcon.visibility = View.GONE
                }
                // 启用或禁用完成按钮
                if (passwordValid) {
                    (binding as SearchPanelBinding).titleText.setBackgroundResource(R.drawable.input_regsuccess_up_radius_bg)
                    (binding as SearchPanelBinding).titleText.setTextColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.white
                        )
                    )

                    (binding as SearchPanelBinding).titleText.isEnabled = true
                } else {
                    (binding as SearchPanelBinding).titleText.setBackgroundResource(R.drawable.dialog_vip_down_sel_f7f7f7_bg)
                    (binding as SearchPanelBinding).titleText.setTextColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.color_BBBBBB
                        )
                    )
                    (binding as SearchPanelBinding).titleText.isEnabled = false
                }
            }
        })
        (binding as SearchPanelBinding).searchIcon.setOnClickListener(this)
        (binding as SearchPanelBinding).titleText.setOnClickListener(this)
    }

    /**
     * Dispatches on the clicked view's id. The title_text branch is the only one that contacts the
     * view model.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.icon_left -> {
                finish()
            }
            R.id.icon_top -> {
                (binding as SearchPanelBinding).input.setText("")
            }
            R.id.title_text -> {
                // No length check is made here. The six-character rule depends on the watcher
                // having disabled title_text, since a disabled view does not deliver clicks.
                val password = (binding as SearchPanelBinding).input.text.toString()
                // 处理设置密码逻辑
                safeSetPasswordViewModel.onString(password)
            }

        }
    }

    override fun initView2() {
        // 顶部留出状态栏高度
        val container = (binding as SearchPanelBinding).container
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The top padding equals the platform status bar height, or -1 if that dimension resource
        // is not found.
        container.setPadding(0, if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else -1, 0, 0)
        setLightStatusBar(true)
        safeSetPasswordViewModel = ViewModelHelper.getViewModel(this, PasswordChanger::class.java)
        // 获取编辑框和上下文
        (binding as SearchPanelBinding).input.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // The field gets focus and the keyboard is shown, so typing can start at once.
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus() // 请求焦点
            inputMethodManager.showSoftInput(this, 0) // 显式显示键盘
        }
    }

    override fun onResult(bean: Bean<Any>) {
        // Only code 200 counts as success, and only then does the screen close. Any other code
        // leaves the user on the screen with the server message.
        if (bean.code==200){
            ToastUtils.showMessage(getActivity(), StringDecoder.decodeWithSalt(getString(R.string.modifySuccess), ""))
            // 发送事件
            EventBus.getDefault().post(ErrorEvent<Any?>(116, null))
            finish()
        }else{
            ToastUtils.showError(bean.msg)
        }
    }

    /**
     * Nothing is reset here, because this screen keeps no in-flight flag and the button state
     * depends only on the input text.
     */
    override fun onError(e: Throwable) {

    }

    override fun createBinding(): SearchPanelBinding {
        // The layout is inflated without a parent and bound as SearchPanelBinding, the type every
        // binding cast in this class expects.
        val inflate = layoutInflater.inflate(R.layout.activity_repetition_password_item, null, false)
        val binding = SearchPanelBinding.bind(inflate)
        return binding
    }
}
