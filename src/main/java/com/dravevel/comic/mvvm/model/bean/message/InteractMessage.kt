package com.dravevel.comic.mvvm.model.bean.message

/**
 * A reply or like on the user's comment; type 2..5 picks the layout, isRead is 1 once read.
 */
class InteractMessage {
    var id: String? = null
    var commentId: String? = null
    var replyId: String? = null
    /**
     * Stays 0 when the reply omits it, which is outside the 2..5 layouts.
     */
    var type: Int = 0
    var content: String? = null
    var fromName: String? = null
    var fromAvatar: String? = null
    var fromContent: String? = null
    var toName: String? = null
    var level: Int = 0
    var time: Long = 0
    var isRead: Int = 0
}
