package unnamed

import android.os.Bundle
import android.view.View
import app.track.ClickTracker
import app.util.ActivityStack
import com.dravevel.comic.mvvm.model.bean.comment.Comment
import com.dravevel.comic.mvvm.view.activity.ComicCommentDetailsActivity

/** A comment card's text (mode 0), header (1) or "more replies" (2): opens the comment with its replies. */
class CommentDetailsClickListener(
  @JvmField val mode: Int,
  @JvmField val `target`: Comment
) : View.OnClickListener {
  /**
   * Every mode opens the same screen and passes only the comment's id, under "commentId".
   */
  override fun onClick(view: View?) {
    ClickTracker.trackClick(view)
    val args = Bundle()
    args.putString("commentId", `target`.id)
    ActivityStack.startActivity(ComicCommentDetailsActivity::class.java, args)
  }
}
