package unnamed

import android.view.View
import app.comic.home.WelfareFragment
import app.ui.picker.DialogWrapper
import com.dravevel.comic.mvvm.model.bean.SignIn

/** Buttons of the sign-in dialog: mode 0 signs in, mode 1 signs in doubled after a reward video. */
public class SignInDialogClickListener(
  @JvmField val mode: Int,
  @JvmField val dialog: DialogWrapper,
  @JvmField val fragment: WelfareFragment,
  @JvmField val signIn: SignIn
) : View.OnClickListener {
  override public fun onClick(v: View) {
    // The dialog closes before either path. With no signInPresenter, mode 0 does nothing, and the
    // reward video gets an empty task id.
    dialog.dismiss()
    when (mode) {
      0 -> fragment.signInPresenter?.onText("0")
      else -> WelfareFragment.showRewardAd(fragment, "", 2)
    }
  }
}
