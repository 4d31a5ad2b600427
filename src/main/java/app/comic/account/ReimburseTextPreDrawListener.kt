/*
 * Limits ReimburseActivity's tvStretch text to two lines once its layout is known. Before a draw,
 * it acts only if the shared counter is still 0 and the text is longer than four characters. Text
 * that spills past two lines is cut at the third line's start and ends with an ellipsis and a
 * two-character link that opens the read-history dialog. Text that fits is shown whole. In both
 * cases the first four characters stay plain and the rest is bold, and the counter is bumped so
 * that later passes do nothing.
 */
package app.comic.account

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import app.track.ClickTracker
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.view.activity.ReimburseActivity
import kotlin.jvm.internal.Ref

class ReimburseTextPreDrawListener(private val activity: ReimburseActivity,private val counter:Ref.IntRef,private val string: String) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (counter.element == 0&&string.length>4){
            val layout = activity.binding.tvStretch.layout
            // This is the offset where the third line starts; a value below the text length means
            // the text needs more than two lines.
            val index = layout.getLineStart(2)
            if (index<string.length){
                // For example, index 40 keeps 35 characters and adds the 5-character ellipsis and
                // the 2-character label, giving 42 characters in all.
                var text = string.substring(0, (index-5).coerceAtLeast(0))+" ...”"+"更多"
                val spannableString = SpannableString(text)
                // Bold runs from 4 up to the label; the label, which is the last two characters,
                // gets the colour and click spans below.
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 4, text.length-2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity.getActivity(),R.color.blue_merge)), text.length-2, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(object : ClickableSpan(){
                    override fun onClick(widget: View) {
                        ReimburseActivity.showReadHistoryDialog(activity, string)
                    }
                    // Left empty so the span adds no link colour or underline, and the blue
                    // ForegroundColorSpan shows as set.
                    override fun updateDrawState(ds: TextPaint) {
                    }
                }, text.length-2, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                activity.binding.tvStretch.text=spannableString
                // Tapping anywhere on the view also opens the dialog, after the click is tracked.
                activity.binding.tvStretch.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        ClickTracker.trackClick(v)
                        ReimburseActivity.showReadHistoryDialog(activity, string)
                    }
                })

                counter.element++
            }else{
                counter.element++
                val spannableString = SpannableString(string)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 4, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                activity.binding.tvStretch.text=spannableString

            }

        }
        // Returning true lets every draw go ahead.
        return true
    }
}
