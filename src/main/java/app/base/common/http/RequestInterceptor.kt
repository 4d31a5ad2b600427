package app.base.common.http

import app.ui.event.ErrorEvent
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Watches every answer: code 401 (access token expired) posts ErrorEvent(401), on which the main
 * screen refreshes the token; code 402 (signed out elsewhere) posts ErrorEvent(402).
 */
class RequestInterceptor private constructor() : Interceptor {
    companion object {
        private val instance = RequestInterceptor()

        @JvmStatic
        fun getInstance() = instance
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        var code = response.code()
        if (code != 401 && code != 402) {
            // For any other status the code comes from the JSON body. peekBody copies at most 1
            // MiB (1 shl 20 bytes) and leaves the body for the caller; a body that is not JSON
            // gives 0.
            code = try {
                JSONObject(response.peekBody(1L shl 20).string()).optInt("code")
            } catch (e: Exception) {
                0
            }
        }
        // a failed token refresh must not ask for another refresh
        val refresh = chain.request().url().encodedPath().endsWith("refresh_token")
        if (code == 402 || (code == 401 && !refresh)) {
            EventBus.getDefault().post(ErrorEvent<Any>(code))
        }
        return response
    }
}
