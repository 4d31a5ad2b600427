package com.dravevel.comic.app

/** What the app tells the server about itself and the device (filled in RetrofitHolder.onCreate). */
class AppHeader {
    /**
     * Holds empty strings, 0 or null until RetrofitHolder.onCreate fills it in.
     */
    var applicationId = ""
    var versionName = ""
    var versionCode = 0
    var deviceId: String? = null
    var brand: String? = null
    var model: String? = null
    var release: String? = null
    var channel = ""
    var os = ""
    var mac: String? = null
    var imei = ""
    var age = 0
    var casualToken: String? = null
    var md5: String? = null
    var appName = ""
}
