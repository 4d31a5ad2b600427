/*
 * Prepares the application process at startup. It gives each secondary process its own WebView
 * data directory, then fills the shared header object on App with build, device and channel
 * details and two derived strings. After that it builds one OkHttp client with two interceptors
 * and a Retrofit instance on top of it. Both companion fields are lateinit and are set only in
 * onCreate, so reading them earlier throws UninitializedPropertyAccessException.
 */
package app.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView

import androidx.multidex.MultiDex

import com.kwad.sdk.R
import com.dravevel.comic.app.App
import com.melvitix.tools.R.string
import com.ut.device.UTDevice

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import app.ad.store.AdStore
import app.ad.store.net.HeaderInterceptor
import app.base.common.http.RequestInterceptor
import app.base.common.util.DeviceUtils

abstract class RetrofitHolder: Application() {

    /**
     * These fields are static and shared by the whole process; onCreate assigns both of them
     * exactly once.
     */
    companion object {
        lateinit var retrofit: Retrofit
        lateinit var clientBuilder: OkHttpClient.Builder

        /** The server address: system property comic.api.base, else the given URL. */
        @JvmField
        val baseUrl: String = System.getProperty("comic.api.base", "https://api.service.example/")
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate runs, so classes in secondary dex files can
        // be loaded during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // WebView.setDataDirectorySuffix exists only from API 28, and from that version each
        // process that uses WebView needs its own data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processName: String? = null
            try {
                val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processList = am.runningAppProcesses
                val packageName = packageName
                for (info in processList) {
                    // The loop matches this process's pid only when its name differs from the
                    // package name. In the main process processName stays null and no suffix is
                    // set.
                    if (info.pid == Process.myPid() && packageName != info.processName) {
                        processName = info.processName
                        break
                    }
                }
            } catch (e: Exception) {
                // A null process list fails with an exception and lands here, which leaves
                // processName null.
                e.printStackTrace()
            }
            if (processName != null) WebView.setDataDirectorySuffix(processName)
        }
        clientBuilder = OkHttpClient.Builder()
        (this as App).header.apply {
            applicationId = "com.example.reader"
            versionName = "7.1.3"
            versionCode = 73
            deviceId = UTDevice.getUtdid(applicationContext)
            brand = Build.BRAND
            model = Build.MODEL
            release = Build.VERSION.RELEASE
            channel = DeviceUtils.getChannel(applicationContext)
            os = "Android"
            var ma: String? = null
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ma = DeviceUtils.getMacAddress()
                }
                // WifiManager is the fallback when the API level is below M or DeviceUtils
                // returned null or an empty string.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || TextUtils.isEmpty(ma)) {
                    val wifiManager = applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    ma = wifiInfo.macAddress
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure while reading the address leaves mac null rather than a partial
                // value.
                ma = null
            }
            mac = ma
            imei = ""
            age = AdStore.age
            casualToken = AdStore.accessToken
            val channel = applicationContext.getString(string.channel)
            val appName = resources.getString(R.string.app_name)
            // The MD5 digest is taken over the channel string followed by the app name, using the
            // platform default charset.
            val str = channel + appName
            var md5str: String? = null
            try {
                val md5 = MessageDigest.getInstance("MD5")
                val contentBytes = str.toByteArray()
                md5.update(contentBytes)
                val bytes = md5.digest()
                val builder = StringBuilder()
                // Each byte becomes two lowercase hex digits, so the result is 32 characters long.
                // For example, byte -1 gives 255 and "ff", and byte 5 gives "05".
                for (byte in bytes) {
                    // convert byte to unsigned integer
                    var unsignedInt = byte.toInt()
                    if (unsignedInt < 0) {
                        unsignedInt += 256
                    }
                    if (unsignedInt < 16) {
                        builder.append("0")
                    }
                    builder.append(Integer.toHexString(unsignedInt))
                }
                md5str = builder.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            md5 = md5str
            val name = resources.getString(R.string.app_name)
            val buffer = StringBuffer()
            // This writes the decimal char codes of the app name joined by commas, with no
            // trailing comma. For example, "Ab" becomes "65,98".
            for ((i, c) in name.toCharArray().withIndex()) {
                if (i != name.length - 1) {
                    buffer.append(c.toInt()).append(",")
                } else {
                    buffer.append(c.toInt())
                }
            }
            this.appName = buffer.toString()
        }
        // OkHttp runs application interceptors in the order they were added, so HeaderInterceptor
        // runs before RequestInterceptor.
        clientBuilder.addInterceptor(HeaderInterceptor(this)).addInterceptor(RequestInterceptor.getInstance())
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS)

        retrofit = Retrofit.Builder()
            .client(clientBuilder.build())
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

}
