package app.ad.store.net

import android.content.Context
import app.ad.store.AdStore
import com.dravevel.comic.app.App
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the device and session on every request: each field of App.header under its own name, the
 * user id as "token", and the current access token as "casualToken".
 */
class HeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val header = (context.applicationContext as App).header
        // linkedMapOf keeps this order, so headers are set in the order listed.
        val values = linkedMapOf(
            "applicationId" to header.applicationId,
            "versionName" to header.versionName,
            "versionCode" to header.versionCode.toString(),
            "deviceId" to header.deviceId,
            "brand" to header.brand,
            "model" to header.model,
            "release" to header.release,
            "channel" to header.channel,
            "os" to header.os,
            "mac" to header.mac,
            "imei" to header.imei,
            "age" to AdStore.age.toString(),
            "casualToken" to AdStore.accessToken,
            "token" to AdStore.token,
            "md5" to header.md5,
            "appName" to header.appName
        )
        val builder = chain.request().newBuilder()
        // A null or empty value sends no header. builder.header replaces any header of the same
        // name already on the request. A value made only of characters outside space to tilde is
        // sent as an empty header.
        for ((name, value) in values) {
            // header values must be plain ASCII
            if (!value.isNullOrEmpty()) builder.header(name, value.filter { it in ' '..'~' })
        }
        return chain.proceed(builder.build())
    }
}
