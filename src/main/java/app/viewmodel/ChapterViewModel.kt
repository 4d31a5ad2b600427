/*
 * Loads chapter details and a count for the reader view and delivers them through LiveData
 * observers. onNameChanged, onTagChanged and onTextChanged share one path: look up
 * AdStore.chapterCache by work and chapter id, and on a hit convert and post the cached bean; on a
 * miss fetch through the model, decode the data string, parse it as ChapterDetails, cache code-200
 * results and post. They differ only in the target: getNext, getPrev or details. onIndexChanged
 * fetches a count without caching. createModel creates and wires every LiveData, so it must run
 * before the other methods.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ResultObserver
import app.ui.base.ObserverUtils
import app.util.JsonUtil
import app.callback.ChapterCallback
import app.callback.ComicApi
import app.callback.EventCallback
import app.api.ComicChapterService
import app.ad.StringDecoder
import app.ad.store.AdStore
import com.google.gson.reflect.TypeToken
import com.dravevel.comic.mvvm.model.bean.ChapterDetails
import com.melvitix.tools.bean.Bean

/**
 * Every fetch error goes to view?.onError2, so with a null view both results and errors are
 * dropped.
 */
class ChapterViewModel: BaseViewModel<ChapterCallback, ComicApi>(), EventCallback {

    /**
     * Assigned only in createModel; reading this or any other lateinit LiveData field before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var details: EmptyLiveData<Bean<ChapterDetails>>

    lateinit var getPrev: EmptyLiveData<Bean<ChapterDetails>>

    lateinit var getNext: EmptyLiveData<Bean<ChapterDetails>>

    lateinit var chapterLiveData: EmptyLiveData<Bean<Any?>>

    lateinit var watchAdUnlockChapter: EmptyLiveData<Bean<Int?>>

    override fun onNameChanged(work_id:String, chapter_id: String){
        // chapters are cached under "work_id|chapter_id"
        val detailsKey = "${work_id}|$chapter_id"
        // A hit skips the network entirely, so this method never refreshes a chapter once it is
        // cached.
        val cached = AdStore.chapterCache[detailsKey]
        if (cached != null) {
            // An anonymous TypeToken keeps the ChapterDetails type argument at runtime, which a
            // plain class reference would lose to erasure. If conversion returns null, nothing is
            // posted and the view gets no callback.
            val bean = JsonUtil.convertTo(cached,
                object: TypeToken<Bean<ChapterDetails>>(){})
            if (bean != null) {
                getNext.postValue(bean)
            }
        } else {
            // Both non-null assertions throw NullPointerException before any request starts if the
            // context or model is not set.
            val context = context!!
            val observable = model!!.fetchValue(work_id, chapter_id)
            val receiver = object: ResultObserver<Any?>() {
                override fun then(obj: Any?) {
                    // Throws ClassCastException if the observable delivers anything but a Bean;
                    // the `it as String` below likewise requires data to be a string.
                    obj as Bean<*>
                    // The payload arrives encoded. It is decoded first and only then parsed as
                    // ChapterDetails JSON.
                    val decoded = obj.data?.let { StringDecoder.decodeShuffled(it as String) }
                    val data = JsonUtil.fromJson(decoded, ChapterDetails::class.java)
                    val result = Bean<ChapterDetails>()
                    result.data = data
                    result.code = obj.code
                    result.msg = obj.msg
                    // Only code 200 responses are cached. A failed response is still posted to the
                    // view, and the next call with the same ids fetches again.
                    if (obj.code == 200) {
                        // Built the same way as detailsKey: work_id "12" and chapter_id "7" give
                        // "12|7", so a later call with those ids takes the cached branch.
                        val key = "${work_id}|$chapter_id"
                        AdStore.chapterCache[key] = result
                    }
                    // Both the cached and the fetched bean pass through convertTo before posting,
                    // so the view receives them in the same form.
                    val bean = JsonUtil.convertTo(result, ChapterDetailsTypeTokenA())
                    if (bean != null) {
                        getNext.postValue(bean)
                    }
                }

                override fun error(e: Throwable) {
                    view?.onError2(e)
                }
            }
            ObserverUtils.createObserver(context, observable, receiver)
        }
    }

    /**
     * Uses the same cache-then-fetch path as onNameChanged, but results go to getPrev and so to
     * view.onChapterPrev.
     */
    override fun onTagChanged(work_id:String, chapter_id: String){
        val detailsKey = "${work_id}|$chapter_id"
        val cached = AdStore.chapterCache[detailsKey]
        if (cached != null) {
            val bean = JsonUtil.convertTo(cached,
                object: TypeToken<Bean<ChapterDetails>>(){})
            if (bean != null) {
                getPrev.postValue(bean)
            }
        } else {
            val context = context!!
            val observable = model!!.fetchValue(work_id, chapter_id)
            val receiver = object: ResultObserver<Any?>() {
                override fun then(obj: Any?) {
                    obj as Bean<*>
                    val decoded = obj.data?.let { StringDecoder.decodeShuffled(it as String) }
                    val data = JsonUtil.fromJson(decoded, ChapterDetails::class.java)
                    val result = Bean<ChapterDetails>()
                    result.data = data
                    result.code = obj.code
                    result.msg = obj.msg
                    if (obj.code == 200) {
                        val key = "${work_id}|$chapter_id"
                        AdStore.chapterCache[key] = result
                    }
                    val bean = JsonUtil.convertTo(result, ChapterDetailsTypeTokenB())
                    if (bean != null) {
                        getPrev.postValue(bean)
                    }
                }

                override fun error(e: Throwable) {
                    view?.onError2(e)
                }
            }
            ObserverUtils.createObserver(context, observable, receiver)
        }
    }

    /**
     * Uses the same path again, posting to details, which reaches view.onChapterLoaded.
     */
    override fun onTextChanged(work_id: String,chapter_id: String){
        val key = "${work_id}|$chapter_id"
        val cached = AdStore.chapterCache[key]
        if (cached != null) {
            val bean = JsonUtil.convertTo(cached,
                object : TypeToken<Bean<ChapterDetails>>() {})
            if (bean != null) {
                details.postValue(bean)
            }
        } else {
            val context = context!!
            val observable = model!!.fetchValue(work_id, chapter_id)
            val receiver = object: ResultObserver<Any?>() {
                override fun then(obj: Any?) {
                    obj as Bean<*>
                    val decoded = obj.data?.let { StringDecoder.decodeShuffled(it as String) }
                    val data = JsonUtil.fromJson(decoded, ChapterDetails::class.java)
                    val result = Bean<ChapterDetails>()
                    result.data = data
                    result.code = obj.code
                    result.msg = obj.msg
                    if (obj.code == 200) {
                        val key = "${work_id}|$chapter_id"
                        AdStore.chapterCache[key] = result
                    }
                    val bean = JsonUtil.convertTo(result, ChapterDetailsTypeTokenC())
                    if (bean != null) {
                       details.postValue(bean)
                    }
                }

                override fun error(e: Throwable) {
                    view?.onError2(e)
                }
            }
            ObserverUtils.createObserver(context, observable, receiver)
        }
    }

    /**
     * There is no cache lookup or decoding here. The fetched bean is posted exactly as received.
     */
    override fun onIndexChanged(chapter_id: String, index: Int){
        val context = context!!
        val observable = model!!.fetchCount(chapter_id, index)
        val receiver = object: ResultObserver<Any?>() {
            override fun then(obj: Any?) {
                // The cast is unchecked because generic arguments are erased, so the Int type of
                // data is checked only when a consumer reads it.
                val bean = obj as Bean<Int?>
                watchAdUnlockChapter.postValue(bean)
            }

            override fun error(e: Throwable) {
                view?.onError2(e)
            }

        }
        ObserverUtils.createObserver(context, observable, receiver)
    }

    /**
     * Observers are attached only if owner is non-null at this moment. With a null owner the
     * fields still exist and accept posts, but no view callback fires.
     */
    override fun createModel(): BaseModel {
        //内容
        details  = EmptyLiveData()
        owner?.let {
            details.observe(it, object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    // Each observer forwards to one view callback and does nothing while view is
                    // null.
                    data as Bean<ChapterDetails>
                    view?.onChapterLoaded(data)
                }
            })
        }

        //上一集
        getPrev  = EmptyLiveData()
        owner?.let {
            getPrev.observe(it, object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    data as Bean<ChapterDetails>
                    view?.onChapterPrev(data)
                }
            })
        }

        //下一集
        getNext  = EmptyLiveData()
        owner?.let {
            getNext.observe(it, object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    data as Bean<ChapterDetails>
                    view?.onChapterNext(data)
                }
            })
        }

        chapterLiveData  = EmptyLiveData()
        owner?.let {
            chapterLiveData.observe(it, object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    data as Bean<Any?>
                    view?.onChapterResult(data)
                }
            })
        }

        //需要看广告的集数
        watchAdUnlockChapter  = EmptyLiveData()
        owner?.let {
            watchAdUnlockChapter.observe(it, object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    data as Bean<Int?>
                    // Hands the bean posted by onIndexChanged to view.onCountLoaded.
                    view?.onCountLoaded(data)
                }
            })
        }

        return ComicChapterService()
    }

}
