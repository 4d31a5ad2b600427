package unnamed

import android.view.View
import app.comic.home.WelfareFragment
import app.ui.picker.DialogWrapper

/** Buttons of the task "double gold" dialog: mode 0 claims the gold, mode 1 claims it doubled after a reward video. */
public class ChapterActionClickListener(
  @JvmField val mode: Int,
  @JvmField val dialog: DialogWrapper,
  @JvmField val fragment: WelfareFragment,
  @JvmField val gold: String?,
  @JvmField val taskId: String
) : View.OnClickListener {
  override public fun onClick(v: View) {
    // The dialog closes first in either mode. Any mode but 0 takes the reward video path, and with
    // no taskPresenter, mode 0 claims nothing.
    dialog.dismiss()
    when (mode) {
      0 -> fragment.taskPresenter?.onLoginSuccess(taskId, "0")
      else -> WelfareFragment.showRewardAd(fragment, taskId, 1)
    }
  }
}
