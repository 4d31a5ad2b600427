/*
 * Holds an ad object with an optional close callback; getAd casts it, returning null on type
 * mismatch.
 */
package com.dravevel.comic.mvvm.model.bean

data class AdGroup<T>(
        var adObject: T?,
        var listener: Callback?) {

    interface Callback {
        fun onClose() {}
    }

    inline fun <reified T> getAd():T? {
        return adObject as? T
    }
}
