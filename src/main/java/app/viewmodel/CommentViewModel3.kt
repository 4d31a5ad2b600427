/*
 * Sends comment requests and passes their results to a view. Each request method hands a call from
 * the model built by createModel to mutate. On success, the response is stored in one of the
 * EmptyLiveData fields, and that field's observer forwards it to a view callback. Errors bypass
 * the LiveData and go straight to view?.onError. The fields are lateinit, so createModel must run
 * before any request completes, or setValue throws UninitializedPropertyAccessException.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import com.dravevel.comic.mvvm.model.bean.comment.CommentDetails
import com.dravevel.comic.mvvm.model.bean.comment.ReplyList
import com.melvitix.tools.bean.Bean
import app.api.CommentService
import app.callback.CommentApi
import app.callback.CommentCallback
import app.callback.CommentCallback2
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ResultObserver

class CommentViewModel3 : BaseViewModel<CommentCallback, CommentApi>(), CommentCallback2 {

    /**
     * onReport fills this field, and its observer delivers the value to view?.onCommentDeleted.
     */
    lateinit var sendReplyResult: EmptyLiveData<Bean<Any>>
    lateinit var commentDetailsResult: EmptyLiveData<Bean<CommentDetails>>
    lateinit var likeCommentResult: EmptyLiveData<Bean<Any>>

    lateinit var deleteReplyResult: EmptyLiveData<Bean<Any>>
    lateinit var replyListResult: EmptyLiveData<Bean<ReplyList>>

    /**
     * Every result field is created before the model is returned. Observers are attached only when
     * owner is non-null, so with no owner, results are stored but reach no view.
     */
    override fun createModel(): BaseModel {
        likeCommentResult = EmptyLiveData()
        owner?.let {
            // Binding to the owner's lifecycle means updates reach the view only while that owner
            // is active, and the observer is removed once it is destroyed.
            likeCommentResult.observe(it, object : Observer<Bean<Any>> {
                override fun onChanged(data: Bean<Any>) {
                    view?.onLiked(data)
                }
            })
        }

        commentDetailsResult = EmptyLiveData()
        owner?.let {
            commentDetailsResult.observe(it, object : Observer<Bean<CommentDetails>> {
                override fun onChanged(data: Bean<CommentDetails>) {
                    view?.onCommentDetails(data)
                }
            })
        }

        replyListResult = EmptyLiveData()
        owner?.let {
            replyListResult.observe(it, object : Observer<Bean<ReplyList>> {
                override fun onChanged(data: Bean<ReplyList>) {
                    view?.onReplies(data)
                }
            })
        }

        // Report responses from onReport land here and go to onCommentDeleted, not to a
        // report-specific callback.
        sendReplyResult = EmptyLiveData()
        owner?.let {
            sendReplyResult.observe(it, object : Observer<Bean<Any>> {
                override fun onChanged(data: Bean<Any>) {
                    view?.onCommentDeleted(data)
                }
            })
        }

        deleteReplyResult = EmptyLiveData()
        owner?.let {
            deleteReplyResult.observe(it, object : Observer<Bean<Any>> {
                override fun onChanged(data: Bean<Any>) {
                    view?.onDeleted(data)
                }
            })
        }

        return CommentService()
    }

    override fun onReport(commentId: String, nickName: String?, userId: String?, content: String) {
        // context and model are forced with !!, so calling this before both are set throws
        // NullPointerException before any request starts.
        mutate(context!!, model!!.reportComment(commentId, nickName, userId, content), object : ResultObserver<Bean<Any>>() {
            override fun onSuccess(result: Bean<Any>) {
                sendReplyResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }

    override fun onDetails(commentId: String) {
        mutate(context!!, model!!.fetchCommentDetails(commentId), object : ResultObserver<Bean<CommentDetails>>() {
            override fun onSuccess(result: Bean<CommentDetails>) {
                commentDetailsResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }

    override fun onReplies(commentId: String?, userId: String?, page: Int, pageSize: Int) {
        // page and pageSize pass to the model unchanged, with no range checking here.
        mutate(context!!, model!!.fetchReplies(commentId, userId, page, pageSize), object : ResultObserver<Bean<ReplyList>>() {
            override fun onSuccess(result: Bean<ReplyList>) {
                replyListResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }

    override fun onLike(commentId: String, type: Boolean) {
        mutate(context!!, model!!.likeComment(commentId, type), object : ResultObserver<Bean<Any>>() {
            override fun onSuccess(result: Bean<Any>) {
                // hand the requested like state on with the response
                result.data = type
                // For example, likeComment(id, true) delivers data == true to onLiked, whatever
                // the server put in data.
                likeCommentResult.setValue(result)
            }

            // On failure, likeCommentResult keeps its previous value and only the view's onError
            // runs.
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }
}
