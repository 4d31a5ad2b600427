/*
 * Serves a follow list through a ShelfService model. createModel creates the getFollows and
 * unfollowList holders and relays their values to the PageCallback2 view. onRange fills getFollows
 * with a page for a start/end pair, and onString fills unfollowList with a string result for the
 * given ids. Errors from either request reach the view through onError2, and both requests need
 * createModel to have run first.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import app.api.ShelfService
import app.callback.IntRangeCallback
import app.callback.PageCallback2
import app.callback.ReaderApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ResultObserver
import com.dravevel.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean

class FollowViewModel : BaseViewModel<PageCallback2, ReaderApi>(), IntRangeCallback {
    public override fun createModel(): BaseModel {
        getFollows = EmptyLiveData()
        // The owner is required here: if it is null, the !! throws and neither holder gets an
        // observer.
        getFollows.observe(owner!!, Observer {
            run {
                val callback = view
                if (callback != null) {
                    callback.onPage(it)
                }
            }
        })
        unfollowList = EmptyLiveData()
        unfollowList.observe(owner!!, Observer {
            run {
                val callback = view
                if (callback != null) {
                    callback.onStringLoaded(it)
                }
            }
        })
        return ShelfService()
    }

    override fun onString(word_ids: String) {
        addDisposable(

            getContext()!!, model!!.fetchChapterUrl(word_ids),
                object : ResultObserver<Bean<String>>() {
                    override fun onNext(bean: Bean<String>) {
                        run {
                            val data = unfollowList
                            data.value = bean
                        }
                    }

                    override fun onError(e: Throwable) {
                        val callback = view
                        callback?.onError2(e)
                    }
                })
    }

    override fun onRange(start: Int, end: Int) {
        // The start and end values go to the model unchanged, and no range check is made here.
        addDisposable(getContext()!!, model!!.fetchPageImage(start, end), object : ResultObserver<Bean<Page>>() {
            override fun onNext(t: Bean<Page>) {
                val data = getFollows
                data.value = t
            }

            override fun onError(e: Throwable) {
                val callback = view
                callback?.onError2(e)
            }
        })
    }

    lateinit var unfollowList: EmptyLiveData<Bean<String>>
    lateinit var getFollows: EmptyLiveData<Bean<Page>>

}
