/*
 * Shows the teenager mode screen. It pads the top container by the system status bar height and
 * builds the content text from three string resources, two of them passed through
 * StringDecoder.decodeWithSalt. It then sets the title and button texts from the teenagerMode
 * flag. The flag is first read from the "teenagerStatus" shared preferences and later replaced by
 * any ErrorEvent with code 124 delivered on the main thread. Tapping tv_open goes to
 * TeenagerCloseActivity while the flag is true and to TeenagerPasswordActivity otherwise.
 */
package com.dravevel.comic.mvvm.view.activity

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.kwad.sdk.R
import app.ui.binding2.ChapterItemBinding2
import app.ad.StringDecoder
import app.ui.base.BaseActivity
import app.ui.event.ErrorEvent
import app.util.ActivityStack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  青少年模式
 */
class TeenagerActivity : BaseActivity<ChapterItemBinding2>() {
    //是否开启青少年模式
    var teenagerMode: Boolean = false

    /**
     * The inflated binding is cast back to ChapterItemBinding2 at every use, so this must stay
     * that type.
     */
    override fun createBinding(): ChapterItemBinding2 {
        val binding = ChapterItemBinding2.inflate(layoutInflater)
        return binding
    }

    override fun initView2() {
        (binding as ChapterItemBinding2).fl.apply {//状态栏高度适配
            // getIdentifier returns 0 when the system dimen does not exist, so the resId > 0 check
            // chooses between the real pixel size and the fallback constant.
            val resId = (activity.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            ))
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
        val contentText = (binding as ChapterItemBinding2).tvContent
        // The text is joined in a fixed order: the decoded teenager_title, then app_name from
        // com.kwad.sdk.R, then the decoded teenager_text_5. Reordering these lines changes the
        // sentence that is shown.
        var title = StringDecoder.decodeWithSalt(getString(com.dravevel.comic.R.string.teenager_title), "")
        title += activity.resources.getString(R.string.app_name)
        title += StringDecoder.decodeWithSalt(getString(com.dravevel.comic.R.string.teenager_text_5), "")
        contentText.text = title
        // If the key is missing, the default false applies, so a first run shows the "off" texts
        // and tv_open leads to password setup.
        updateStatusText(activity.getSharedPreferences("teenagerStatus",0).getBoolean("teenagerStatus",false))
    }

    override fun initData() {
        (binding as ChapterItemBinding2).iconImage.setOnClickListener(this)
        (binding as ChapterItemBinding2).tvOpen.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.dravevel.comic.R.id.iv_back -> {
                finish()
            }
            R.id.tv_open -> {
                // teenagerMode is only written by updateStatusText, so this branch reflects
                // whichever came last: the stored status read in initView2 or the latest code-124
                // event.
                if (teenagerMode) {
                    ActivityStack.startActivity(TeenagerCloseActivity::class.java)
                } else {
                    ActivityStack.startActivity(TeenagerPasswordActivity::class.java)
                }
            }
        }
    }

    /**
     * Keeps the flag and both texts in step: true selects teenager_text_4 and teenager_text_2,
     * false selects teenager_text and teenager_text_3.
     */
    fun updateStatusText(status: Boolean) {
        teenagerMode = status
        (binding as ChapterItemBinding2).tvTitle.text = if (teenagerMode) StringDecoder.decodeWithSalt(getString(com.dravevel.comic.R.string.teenager_text_4), "") else StringDecoder.decodeWithSalt(getString(com.dravevel.comic.R.string.teenager_text), "")
        (binding as ChapterItemBinding2).tvOpen.text = if (teenagerMode) StringDecoder.decodeWithSalt(getString(com.dravevel.comic.R.string.teenager_text_2), "") else StringDecoder.decodeWithSalt(getString(com.dravevel.comic.R.string.teenager_text_3), "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        // The data is cast to Boolean, so a code-124 event carrying anything else throws here.
        // TeenagerCloseActivity posts ErrorEvent(124, false).
        if (event.code == 124) {//青少年模式状态变化
            updateStatusText(event.data as Boolean)
        }
    }
}
