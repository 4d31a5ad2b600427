package com.dravevel.comic.mvvm.model.bean.message

/**
 * A system message; isRead is 1 once read, time is in milliseconds.
 */
class SystemMessage {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var icon: String? = null
    var avatar: String? = null
    var time: Long = 0
    /**
     * Stays null when absent; callers must check before use.
     */
    var highlights: List<String>? = null
    var isRead: Int = 0
}
