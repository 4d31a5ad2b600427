/*
 * Bridges a banner-and-page screen to a comic service. createModel builds two live-data holders,
 * stores them in the hot and search fields and returns a ComicChapterService as the model.
 * onReadingStart asks the model for banners, and onReadingProgress asks it for a page. Each result
 * is written into its holder, whose observer passes it on to the view callback, while any error
 * goes straight to the view's onError2. createModel must run before either fetch, since both
 * fetches write into lateinit fields.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import app.api.ComicChapterService
import app.callback.BannerPageCallback
import app.callback.ComicApi
import app.callback.ReadingListener
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ResultObserver
import com.dravevel.comic.mvvm.model.bean.BannerInfo
import com.dravevel.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean

class BannerSearchViewModel :
        BaseViewModel<BannerPageCallback, ComicApi>(), ReadingListener {
    public override fun createModel(): BaseModel {
        val searchData = EmptyLiveData<Bean<Page>>()
        search = searchData
        // Observers are only attached while a lifecycle owner is present
        val searchOwner = owner
        if (searchOwner != null) {
            searchData.observe(searchOwner, Observer {
                run {
                    // The view is read when a value is delivered, so a value that arrives while
                    // the view is null is dropped instead of failing.
                    val callback = view
                    if (callback != null) {
                        callback.onPage(it)
                    }
                }
            })
        }

        val hotData = EmptyLiveData<Bean<List<BannerInfo>>>()
        hot = hotData
        val hotOwner = owner
        if (hotOwner != null) {
            hotData.observe(hotOwner, Observer {
                run {
                    val callback = view
                    if (callback != null) {
                        callback.onBanners(it)
                    }
                }
            })
        }
        return ComicChapterService()
    }

    override fun onReadingStart() {
        // Requires both a context and a model, because a null in either makes the !! throw before
        // any request starts.
        addDisposable(
                getContext()!!,
                model!!.fetchBanners(),
                object : ResultObserver<Bean<List<BannerInfo>>>() {
                    override fun onNext(bean: Bean<List<BannerInfo>>) {
                        run {
                            val data = hot
                            data.value = bean
                        }
                    }

                    override fun onError(e: Throwable) {
                        val callback = view
                        callback?.onError2(e)
                    }

                })
    }

    override fun onReadingProgress(value: String, page: Int, direction: Int) {
        addDisposable(
                getContext()!!,
                model!!.fetchPage(value, page, direction),
                object : ResultObserver<Bean<Page>>() {
                    override fun onNext(t: Bean<Page>) {
                        run {
                            val data = search
                            data.value = t
                        }
                    }

                    override fun onError(e: Throwable) {
                        val callback = view
                        callback?.onError2(e)
                    }

                })
    }

    lateinit var search: EmptyLiveData<Bean<Page>>

    lateinit var hot: EmptyLiveData<Bean<List<BannerInfo>>>

}
