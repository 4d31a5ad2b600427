/*
 * Handles taps on rows of the buy-chapter dialog's list by switching off change animations on the
 * dialog's RecyclerView and then marking the tapped position as selected through the dialog's
 * adapter.
 */
package app.ads.dialog

import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.base.BaseListAdapter
import app.ui.binding2.BookDetailBinding2
import com.dravevel.comic.mvvm.model.bean.PayItem

class BuyChapterBinder(val dialog: BuyChapterDialog) : BaseListAdapter.OnItemClickListener<Any?, Any?> {
    override fun onItemClick(
        view: View?,
        itemBinding: Any?,
        itemData: Any?,
        position: Int
    ) {

        val binding = itemBinding as BookDetailBinding2
        val item = itemData as PayItem
        val adapter = ((dialog.binding.rv.getItemAnimator()) as SimpleItemAnimator)
        // Change animations are disabled before the selection changes, so a row that is redrawn as
        // selected is not cross-faded.
        adapter.setSupportsChangeAnimations(false)
        dialog.adapter.selectItem(position)
    }
}
