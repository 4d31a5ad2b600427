/*
 * Toggles the like state of one comment when its like control is clicked. For a signed-in user it
 * gives a 20 ms vibration and sends a like or unlike request built from
 * host.textHelper.commentApi. On a 200 response it posts ErrorEvent 126 for a like or 127 for an
 * unlike, carrying the comment id. With no available network it posts ErrorEvent 99 and never
 * subscribes to the request. Without a user it only opens the login dialog. This listener never
 * changes comment.isLike itself.
 */
package app.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.ad.LoginAuthHelper
import app.ui.event.ErrorEvent
import app.track.ClickTracker
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.binding2.ChapterItemBinding
import com.dravevel.comic.mvvm.model.bean.comment.Comment
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CommentLikeClickListener(
    private val comment: Comment,
    private val host: CommentAdapter,
    binding: ChapterItemBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClickTracker.track(view)

        // A non-null userInfo is treated as signed in; otherwise the click only opens the
        // login dialog.
        if (host.userInfo != null) {
            val vibrator = host.activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                // API 26 and later use a one-shot VibrationEffect at default amplitude; older
                // versions use the plain millisecond overload. Devices without a vibrator skip
                // this step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            20,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    vibrator.vibrate(20)
                }
            }

            // isLike == 1 means the comment is already liked, so the click sends an unlike; any
            // other value sends a like. The direction is captured now, so onNext reports the
            // action that was actually sent.
            val shouldLike = comment.isLike != 1
            val context = host.context
            val presenter = host.textHelper.commentApi.likeComment(comment.id, shouldLike)
            val subscriber = object : ResultObserver<Bean<Any>>() {
                override fun onNext(t: Bean<Any>) {
                    // Responses with any other code are dropped without any event.
                    if (t.code == 200) {
                        if (shouldLike) {
                            EventBus.getDefault()
                                .post(ErrorEvent(126, comment.id))
                        } else {
                            EventBus.getDefault()
                                .post(ErrorEvent(127, comment.id))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }
            }
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable) {
                // Work runs on the io scheduler and onNext is delivered on the main thread, so the
                // events are posted from the UI thread.
                presenter.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ObserverAdapter(subscriber))
            } else {
                // Offline path: the observer receives a bare Throwable in place of the request,
                // then the no-network event is posted.
                subscriber.onError(Throwable())
                EventBus.getDefault().post(ErrorEvent(99, null))
            }
        } else {
            // Reached when userInfo is null; no request is made and there is no vibration.
            LoginAuthHelper.INSTANCE.showLoginDialog(host.activity)
        }
    }
}
