/*
 * Handles a click in one of two ways, chosen by mode: mode 0 copies a fixed link to the clipboard,
 * shows a toast, then opens that link from MainActivity; mode 1 dismisses a DialogWrapper. Target
 * is cast to the type each mode expects, so mode and target must be paired.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.track.ClickTracker
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.ui.picker.DialogWrapper
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.view.activity.MainActivity

public class CopyLinkClickListener(
  @JvmField val mode: Int,
  @JvmField val `target`: Any
) : View.OnClickListener {
  // mode selects the handler: 0 copies and opens the link, 1 acts on the dialog.
  override public fun onClick(view: View?): Unit {
    when(mode) {
      0 -> {
        ClickTracker.trackClick(view)
        // The cast fails unless target is a MainActivity; its activity supplies the clipboard
        // service and resources.
        val context = (`target` as MainActivity).getActivity()
        val clipData = ClipData.newPlainText("Label",
            "https://share.example/app")
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)
        val keyID = context.getResources().getString(R.string.copy_from_app)
        // The resource text goes through StringDecoder before it is shown.
        ToastUtils.showToast(context, keyID?.let { StringDecoder.decodeWithSalt(it,
            "") } ?: "")
        // The link is opened only after it has been copied.
        val uri = Uri.parse("https://share.example/app")
        val intent2 = Intent(Intent.ACTION_VIEW, uri)
        (`target` as MainActivity).startActivity(intent2)
      }
      1 -> {
        ClickTracker.trackClick(view)
        (`target` as DialogWrapper).dismiss()
      }
      else -> throw NullPointerException()
    }
  }
}
