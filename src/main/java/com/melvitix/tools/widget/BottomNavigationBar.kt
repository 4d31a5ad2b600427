/*
 * Holds the tab item views of a bottom navigation bar and restyles them when one is selected.
 * Callers set tabs, normalIcons, optional selectedIcons, titles and text colors, then call
 * selectTab. For every tab, selectTab sets the icon, the title text and its color, and hides the
 * title when titles has no entry at that index. It then notifies the listener for the chosen tab.
 */
package com.melvitix.tools.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melvitix.tools.R

class BottomNavigationBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    @JvmField
    var titles: Array<String>? = null
    @JvmField
    var normalIcons: IntArray? = null
    @JvmField
    var selectedIcons: IntArray? = null
    @JvmField
    var onSelectListener: OnSelectListener? = null
    @JvmField
    var itemLayoutParams: LayoutParams? = null
    @JvmField
    var activity: Activity = getContext() as Activity
    /**
     * Zero means unset, and unselected titles then keep their current color.
     */
    var textColor: Int = 0
    var selectedTextColor: Int = 0
    @JvmField
    var tabs: MutableList<TabItem>? = null

    fun setOnSelectListener(onSelectListener: OnSelectListener?) {
        this.onSelectListener = onSelectListener
    }

    /**
     * 根据索引设置相应的选项卡为焦点
     */
    fun selectTab(position: Int) {
        // Requires tabs and normalIcons to be set first, with a normalIcons entry for every tab
        // index; each tab's view must contain R.id.iv and R.id.tv.
        for (i in tabs!!.indices) {
            val item = tabs!![i]
            val iv = item.view.findViewById<ImageView>(R.id.iv)
            val tv = item.view.findViewById<TextView>(R.id.tv)
            if (i == position) {
                // A null or empty selectedIcons makes the selected tab reuse its normal icon.
                if (selectedIcons == null || selectedIcons!!.isEmpty()) {
                    iv.setImageResource(normalIcons!![i])
                } else {
                    iv.setImageResource(selectedIcons!![i])
                }
                if (titles != null && titles!!.size > i) {
                    // If only textColor is set, the selected title uses it too; if both are 0, the
                    // color is left unchanged.
                    val selectedTextColor = if (selectedTextColor != 0) selectedTextColor else textColor
                    if (selectedTextColor != 0) tv.setTextColor(selectedTextColor)
                    tv.text = titles!![i]
                } else {
                    // Nothing in this class makes the title visible again later.
                    tv.visibility = GONE
                }
                // Runs inside the loop, so tabs after the selected one are not yet restyled when
                // the listener is called.
                if (onSelectListener != null) {
                    onSelectListener!!.onSelect(tabs!![i].view, i)
                }
            } else {
                iv.setImageResource(normalIcons!![i])
                if (titles != null && titles!!.size > i) {
                    if (textColor != 0) tv.setTextColor(textColor)
                    tv.text = titles!![i]
                } else {
                    tv.visibility = GONE
                }
            }
        }
    }

    inner class TabItem(@JvmField var view: View, @JvmField var index: Int)

    /**
     * Gets the selected tab's view and its position in tabs.
     */
    interface OnSelectListener {
        fun onSelect(view: View, position: Int)
    }
}
