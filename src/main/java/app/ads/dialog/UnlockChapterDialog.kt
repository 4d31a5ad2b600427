/*
 * Builds the bottom dialog that offers to unlock a chapter by watching an ad. Its texts come from
 * decoded string resources and depend on the remaining unlock count stored in the "unLockTimes"
 * preferences. With uses left, the count is shown with its digits styled, and the watch button
 * asks the reading activity to unlock one chapter. With none left, other texts appear and the
 * counter is hidden. The watch button and the cover image both close the dialog.
 */
package app.ads.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import app.ad.StringDecoder
import app.track.ClickTracker
import app.ui.binding2.ChapterHeaderBinding2
import app.ui.picker.DialogWrapper
import app.ui.picker.TextCenterSpan
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2
import com.dravevel.comic.R

class UnlockChapterDialog(activity: Activity) {
    lateinit var binding:ChapterHeaderBinding2
    lateinit var controller:DialogWrapper
    init {
        binding=ChapterHeaderBinding2.inflate(activity.layoutInflater)
        var wrapper= DialogWrapper(activity,binding.root, Gravity.BOTTOM)
        wrapper.setCancelable(false)
        wrapper.cancelable = false
        wrapper.setSize(true, false)
        wrapper.apply()
        controller=wrapper
        val preferences = activity.getSharedPreferences("unLockTimes", Context.MODE_PRIVATE)
        // Defaults to 50 when nothing is stored; this class only reads the value and never writes
        // it.
        val unLockTimes=preferences.getInt("unLockTimes", 50)
        // Zero or a negative count takes the else branch, which shows the other texts and hides
        // the counter.
        if (unLockTimes > 0){
            binding.tvContent.text= activity.getString(R.string.unlock_chapter_tv_content)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            binding.tvTitleTip.text= activity.getString(R.string.unlock_chapter_tv_title_tip)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            binding.numberOfTimes.visibility =View.VISIBLE
            val txt = (activity.getString(R.string.unlock_chapter_txt)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "") +" "+unLockTimes+ " 次"
            val stringBuilder: SpannableString = SpannableString(txt)
            // With 50 the text is the decoded prefix, a space, then "50 次", so the span starts one
            // character after the prefix and covers two characters; indexOf finds the first match,
            // so digits inside the prefix would move the span there.
            val index = txt.indexOf(unLockTimes.toString())
            // Both spans cover the same range, so the count digits get the TextCenterSpan and bold
            // style together.
            stringBuilder.setSpan(
                TextCenterSpan(activity, 16),
                index,
                index + unLockTimes.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                index,
                index + unLockTimes.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.numberOfTimes.setText(stringBuilder)
            binding.watchAd.text=activity.getString(R.string.unlock_chapter_watch_ad_2)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            controller.dismiss()
        }else{
            binding.tvContent.text = activity.getString(R.string.unlock_chapter_tv_content_2)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            binding.tvTitleTip.text=activity.getString(R.string.unlock_chapter_tv_title_tip_2)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            binding.watchAd.text=activity.getString(R.string.unlock_chapter_watch_ad)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            binding.numberOfTimes.visibility= View.GONE
        }
        binding.watchAd.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            // unLockTimes is captured when the dialog is built, so a click uses that value rather
            // than re-reading the preferences; the cast fails for any activity that is not a
            // ComicReadActivityV2.
            if (unLockTimes > 0) {
                (activity as ComicReadActivityV2).unlockByAd(1)
            }
            controller.dismiss()
        }
        // Tapping the cover image only closes the dialog and does not unlock anything.
        binding.coverImage.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            controller.dismiss()
        }

    }
}
