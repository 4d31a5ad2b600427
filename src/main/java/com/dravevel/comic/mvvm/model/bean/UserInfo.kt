/*
 * Holds the account state the server returns at login, filled by Gson through the @SerializedName
 * keys on the private backing fields. Each string backing field is exposed through a public
 * non-null property that reads null as an empty string and writes straight through. The plain Int
 * fields such as status, isvip and score are mapped by their own names and keep 0 when a key is
 * absent. equals compares the public properties one by one.
 */
package com.dravevel.comic.mvvm.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 服务器返回的登陆的时候用到一个对象
 */
class UserInfo {

    /**
     *
     * 1: 普通实名用户，可以看漫画和提现。
     *
     *
     *
     * 2: 非实名用户，只可以看，不能提现。
     *
     *
     *
     * 3: 实名用户，试玩用户，可以看，可以提现。
     *
     */
    var status: Int = 0

    /**
     * isvip表示是否是会员 0 免费  1 月度会员 2 季度会员 3 年度会员
     */
    var isvip: Int = 0
    /**
     * Nullable backing fields let a parser store null, while the public getters below never return
     * null. @SerializedName maps each to the server's JSON key.
     */
    @SerializedName("sex") private var _sex: Int = 0
    @SerializedName("vipstime") private var _vipstime: String? = null
    @SerializedName("vipetime") private var _vipetime: String? = null
    @SerializedName("id") private var _id: String? = null
    @SerializedName("username") private var _username: String? = null
    @SerializedName("mobile") private var _mobile: String? = null
    /**
     * A key missing from the JSON leaves its field at the null default, so a response with no
     * "token" still gives token == "" through the getter below.
     */
    @SerializedName("token") private var _token: String? = null
    @SerializedName("thumb") private var _thumb: String? = null
    @SerializedName("cover_img") private var _cover_img: String? = null
    @SerializedName("refresh_token") private var _refresh_token: String? = null
    @SerializedName("access_token") private var _access_token: String? = null
    @SerializedName("idnumber") private var _idnumber: String? = null
    @SerializedName("sign") private var _sign: String? = null
    var score: Int = 0
    var isTourist: Int = 0 //是否是游客
    var auto_buy: Int = 0   // 是否自动购买

    /**
     * 是否签到 0未签到 1已签到
     */
    var todaySign: Int = 0

    /**
     * 未领取的任务奖励数量
     */
    var taskRewardNotReceived: Int = 0

    /**
     * 通过激励视频解锁的章节数量
     */
    var watchAdUnlockChapterCount: Int = 0

    var ispassword: Int = 0
    /**
     * 1 优惠券用户 2 新用户 3老用户
     */
    var type: Int = 0

    var isNewUser: Int = 0


    /**
     * Reading turns a null _id into "", so callers never null-check. Any assignment stores a
     * non-null value, so after one _id is never null again.
     */
    var id: String
        get() = _id?:""
        set(id) {
            this._id = id
        }

    var username: String
        get() = _username?:""
        set(username) {
            this._username = username
        }

    var mobile: String
        get() = _mobile?:""
        set(mobile) {
            this._mobile = mobile
        }

    /**
     * Unlike the string properties, _sex is a non-null Int defaulting to 0, so its getter needs no
     * fallback.
     */
    var sex: Int
        get() = _sex
        set(sex) {
            this._sex = sex
        }

    var vipstime: String
        get() = _vipstime?:""
        set(vipstime) {
            this._vipstime = vipstime
        }

    var vipetime: String
        get() = _vipetime?:""
        set(vipetime) {
            this._vipetime = vipetime
        }

    var token: String
        get() = _token?:""
        set(token) {
            this._token = token
        }

    var thumb: String
        get() = _thumb?:""
        set(thumb) {
            this._thumb = thumb
        }

    var cover_img: String
        get() = _cover_img?:""
        set(cover_img) {
            this._cover_img = cover_img
        }

    var refresh_token: String
        get() = _refresh_token?:""
        set(refresh_token) {
            this._refresh_token = refresh_token
        }

    var access_token: String
        get() = _access_token?:""
        set(access_token) {
            this._access_token = access_token
        }

    var idnumber: String
        get() = _idnumber?:""
        set(idnumber) {
            this._idnumber = idnumber
        }

    var sign: String
        get() = _sign?:""
        set(sign) {
            this._sign = sign
        }

    /**
     * Compares through the public getters rather than the backing fields, so a field holding null
     * and one holding "" count as equal: _token null vs "" passes that check.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact same runtime class, so an instance of any subclass is never equal to
        // a plain UserInfo.
        if (o == null || javaClass != o.javaClass) return false
        val userInfo = o as UserInfo
        // Each property must match; the first mismatch returns false at once, so the order of
        // checks affects only speed, not the result.
        if (id != userInfo.id) return false
        if (username != userInfo.username) return false
        if (mobile != userInfo.mobile) return false
        if (status != userInfo.status) return false
        if (isvip != userInfo.isvip) return false
        if (vipstime != userInfo.vipstime) return false
        if (vipetime != userInfo.vipetime) return false
        if (sex != userInfo.sex) return false
        if (cover_img != userInfo.cover_img) return false
        if (refresh_token != userInfo.refresh_token) return false
        if (access_token != userInfo.access_token) return false
        if (idnumber != userInfo.idnumber) return false
        if (token != userInfo.token) return false
        if (thumb != userInfo.thumb) return false
        if (ispassword != userInfo.ispassword) return false
        if (type != userInfo.type) return false
        if (isNewUser != userInfo.isNewUser) return false
        if (sign != userInfo.sign) return false
        if (score != userInfo.score) return false
        if (auto_buy != userInfo.auto_buy) return false
        if (todaySign != userInfo.todaySign) return false
        if (watchAdUnlockChapterCount != userInfo.watchAdUnlockChapterCount) return false
        if (taskRewardNotReceived != userInfo.taskRewardNotReceived) return false
        // Reaching this line means every earlier property matched, so isTourist alone decides the
        // result.
        return if (isTourist != userInfo.isTourist) false else true
    }
}
