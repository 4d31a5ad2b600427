/*
 * Handles the server reply to a chapter unlock in the comic reader. Every reply stores the
 * remaining unlock count. A reply with code 200 then reloads the current chapter, marks it bought,
 * refreshes its navigator entry, posts an ErrorEvent naming the work and chapter, and shows a long
 * toast. Any other code shows the reply's message instead.
 */
package app.comic.account

import android.content.Context
import android.widget.Toast
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import com.dravevel.comic.R

class UnlockResultCallback(private val activity: ComicReadActivityV2) : ResultObserver<Any>() {



    /**
     * bean.data is the count left; a reply without a whole number counts as 0. The decremented
     * count is stored before code is checked, so it is saved even when the unlock fails.
     */
    override fun onSuccess(o: Any) {
        val bean = o as Bean<*>
        var number = bean.data as? Int ?: 0
        --number
        val activity1 = activity.getActivity()
        activity1.getSharedPreferences("unLockTimes", Context.MODE_PRIVATE)
            .edit().apply {
                putInt("unLockTimes", number)
                apply()
            }
        if (bean.code == 200) {
            val readViewModel = activity.readViewModel
            // A successful unlock needs both ids to be present; a null chapter or id throws here.
            val workId = activity.currentChapter?.work_id!!
            val chapterId = activity.currentChapter?.chapter_id!!
            readViewModel.onTextChanged(workId, chapterId)

            // Marks the chapter as bought, then redraws its navigator item so the list shows the
            // change.
            activity.currentChapter?.set_buy(1)
            activity.currentChapter?.let { chapter ->
                chapter.chapter_id?.let {
                    activity.navigator?.let { nav ->
                        nav.getAdapter().notifyItemChanged(nav.indexOfChapter(it))
                    }
                }
            }

            // The payload joins the work id and the chapter id with a slash, for example "12/345".
            val errorEvent = ErrorEvent(
                114,
                activity.currentChapter?.work_id + "/" + activity.currentChapter?.chapter_id
            )
            EventBus.getDefault().post(errorEvent)


            val activity2 = activity.getActivity()
            val string: String? = activity.getString(R.string.unlock_result_text)
            // The resource text is decoded before use, and no toast is shown when the decoded
            // result is empty.
            val last = if (string != null) StringDecoder.decodeWithSalt(string, "") else ""
            if (last != "") {
                val toast = Toast.makeText(activity2, last, Toast.LENGTH_LONG)
                toast.duration = Toast.LENGTH_LONG
                toast.setText(last)
                toast.show()
            }
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    override fun onError(e: Throwable) {
    }

}
