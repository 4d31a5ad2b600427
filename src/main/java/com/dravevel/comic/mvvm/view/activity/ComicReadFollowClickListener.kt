/*
 * Handles the two buttons of the reading page's exit dialog. Kind 0 first passes the current
 * comicId to the activity adapter's onSelect, and both kinds then dismiss the DialogWrapper and
 * finish ComicReadActivityV2. Any other kind throws NullPointerException.
 */
package com.dravevel.comic.mvvm.view.activity

import android.view.View
import app.track.ClickTracker
import app.ui.picker.DialogWrapper

/**
 * 阅读页退出弹窗按钮点击监听器
 */
class ComicReadFollowClickListener(kind: Int, activity: Any, dialog: Any) :
    View.OnClickListener {
    private val kind: Int

    private val activity: Any
    private val dialog: Any

    init {
        this.kind = kind
        this.activity = activity
        this.dialog = dialog
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                ClickTracker.trackView(v)
                val activity = activity as ComicReadActivityV2
                // Skipped when comicId is null; the dialog is still dismissed and the activity
                // finished.
                activity.comicId?.let { activity.adapter.onSelect(it) }
                (dialog as DialogWrapper).dismiss()
                (this.activity as ComicReadActivityV2).finish()
            }
            1 -> {
                ClickTracker.trackView(v)
                (dialog as DialogWrapper).dismiss()
                (activity as ComicReadActivityV2).finish()
            }

            else -> throw NullPointerException()
        }
    }
}
