/*
 * Opens ComicDetailsActivity for a tapped list item and passes the Comic's id under the key id;
 * dataObj must be a Comic and bindingObj a ChapterItemBinding2, or the casts throw.
 */
package com.dravevel.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.ui.binding2.ChapterItemBinding2
import app.ui.base.BaseListAdapter
import app.util.ActivityStack
import com.dravevel.comic.mvvm.model.bean.Comic

/**
 * 漫画项点击监听器
 */
class ComicItemClickListener : BaseListAdapter.OnItemClickListener<Any?, Any?> {
    override fun onItemClick(view: View?, bindingObj: Any?, dataObj: Any?, position: Int) {
        val binder = bindingObj as ChapterItemBinding2
        val comic = dataObj as Comic
        val bundle = Bundle()
        bundle.putString("id", comic.id)
        ActivityStack.startActivity(ComicDetailsActivity::class.java, bundle)
    }
}
