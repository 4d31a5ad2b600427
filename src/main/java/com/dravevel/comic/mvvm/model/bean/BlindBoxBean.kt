package com.dravevel.comic.mvvm.model.bean

/**
 * 盲盒
 */
data class BlindBoxBean(
    //盲盒 id
    var id:Int?=null,
    //年龄
    var age:Int?=null,
    //微信号
    var wx_id: String? = null,
    //城市
    var city: String? = null,
    //盲盒内容
    var content: String? = null,
    //性别
    var sex:Int?=null,
    //发布时间
    var created_at:String?=null
)
