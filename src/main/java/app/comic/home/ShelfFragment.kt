/*
 * Shows the shelf screen, a ViewPager with two child fragments: tab 0 is the collection and tab 1
 * is the history. One edit-mode flag covers both tabs. The Edit button, page changes and EventBus
 * events flip it through toggleEditMode, which forwards the new state to the child of the given
 * tab. updateEditButton sets the button label from that flag and hides the button when the child's
 * adapter is empty. The children's refresh and retry callbacks call it too. Teenager mode, read
 * from SharedPreferences at start or received as an event, swaps the content area for the teenager
 * panel.
 */
package app.comic.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.ad.StringDecoder
import app.ad.store.AdStore
import app.ui.base.BaseFragment
import app.ui.event.ErrorEvent
import app.ui.base.ShelfPagerAdapter
import app.ui.binding2.FragmentShelfBinding
import com.google.android.material.tabs.TabLayout
import com.fenneLin.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.keyboard.RefreshListener
import java.text.SimpleDateFormat
import java.util.Date

class ShelfFragment : BaseFragment<FragmentShelfBinding>(), View.OnClickListener {
    private lateinit var pagerAdapter: ShelfPagerAdapter
    private lateinit var collectionFragment : CollectionShelfFragment
    private lateinit var historyFragment : ShelfHistoryFragment
    /**
     * A single flag shared by both tabs; it is only meaningful for the tab in currentTab.
     */
    private var editMode = false
    /**
     * Index of the selected page: 0 is the collection and 1 is the history.
     */
    private var currentTab = 0
    private val tabTitles = arrayOf("收藏", "历史")
    private var isTeenagerMode = false
    private lateinit var fragments: MutableList<Fragment>

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_edit -> {
                toggleEditMode(currentTab)
            }
        }
    }

    /**
     * Runs on the main thread because both branches touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        when (event.code) {
            100 -> {
                // Code 100 only leaves edit mode and never enters it.
                if (editMode) {
                    toggleEditMode(currentTab)
                }
            }
            124 -> {
                // The cast throws if a code-124 event does not carry a Boolean.
                val mode = event.data as Boolean
                setTeenagerMode(mode)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 记录当前时间（未使用）
            activity
            val map = HashMap<String, Any>()
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val curDate = Date(System.currentTimeMillis())
            map["time"] = formatter.format(curDate)
        }
    }

    override fun createBinding(): FragmentShelfBinding = FragmentShelfBinding.inflate(layoutInflater)

    override fun initView() {
        val context = context ?: return
        
        // 顶部留出状态栏高度
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (identifier > 0) {
            context.resources.getDimensionPixelSize(identifier)
        } else -1
        mBinding.flTop.setPadding(0, statusBarHeight, 0, 0)

        // Insertion order sets the page indices (collection 0, history 1), matching tabTitles and
        // the 0/1 branches below.
        fragments = mutableListOf<Fragment>()

        collectionFragment = CollectionShelfFragment()
        // After a child refreshes or retries, the button is re-evaluated, because its visibility
        // depends on that child's item count.
        collectionFragment.refreshListener = object : RefreshListener {
            override fun onRefresh() {
                updateEditButton(currentTab)
            }

            override fun onRetry() {
                updateEditButton(currentTab)
            }
        }
        fragments.add(collectionFragment)

        historyFragment = ShelfHistoryFragment()
        historyFragment.refreshListener = object : RefreshListener {
            override fun onRefresh() {
                updateEditButton(currentTab)
            }

            override fun onRetry() {
                updateEditButton(currentTab)
            }
        }
        fragments.add(historyFragment)

        
        val mTabLayout = mBinding.tabs
        // 设置选中标签的放大效果
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.view.animate()
                    .scaleX(1.4f)
                    .scaleY(1.4f)
                    .translationY(-6f)
                    .start()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .translationY(0f)
                    .start()
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
                // 点击当前选中的标签时的操作
            }
        })
        pagerAdapter = ShelfPagerAdapter(
            this@ShelfFragment.childFragmentManager,
            tabTitles,
            fragments
        )

        val mViewPager = mBinding.vp
        mViewPager.adapter = pagerAdapter
        // The tabs take their titles from the adapter, so the tab count follows the fragments
        // list.
        mTabLayout.setupWithViewPager(mViewPager)

        // When AdStore.token is empty, the screen opens on the history tab instead of the
        // collection.
        if (AdStore.token == "") {
            currentTab = 1
        }
        mViewPager.currentItem = currentTab
        val teenagerPreference =
            context.getSharedPreferences("teenagerStatus", 0)
        val teenagerStatus =
            teenagerPreference.getBoolean("teenagerStatus", false)
        setTeenagerMode(teenagerStatus)
    }

    override fun initListeners() {
        mBinding.tvEdit.setOnClickListener(this)
        mBinding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Edit mode is left on the previous page first, because currentTab still holds the old
            // index here. It is updated only after the button is refreshed for the new position.
            override fun onPageSelected(position: Int) {
                if (editMode) {
                    toggleEditMode(currentTab)
                }
                updateEditButton(position)
                currentTab = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * The child is given the negated flag before the flag itself flips, so child and fragment stay
     * in step. A position other than 0 or 1 flips the flag without telling any child.
     */
    fun toggleEditMode(position: Int) {
        when (position) {
            0 -> {
                collectionFragment.setEditMode(!editMode)
            }
            1 -> {
                historyFragment.setEditMode(!editMode)
            }
        }
        editMode = !editMode
        updateEditButton(position)
    }

    /**
     * Reads the lateinit child fragments and their adapters, so it must not run before initView
     * has created them.
     */
    fun updateEditButton(pos: Int) {
        if (editMode) {
            mBinding.tvEdit.text = StringDecoder.decodeWithSalt(getString(R.string.cancel), "")
        } else {
            mBinding.tvEdit.text = StringDecoder.decodeWithSalt(getString(R.string.edit), "")
        }
        // 记录当前时间（未使用）
        activity
        val map = HashMap<String, Any>()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val curDate = Date(System.currentTimeMillis())
        map["time"] = formatter.format(curDate)
        // Example: a history tab with 0 entries hides the button, and 3 entries show it. A
        // position other than 0 or 1 leaves the visibility unchanged.
        when (pos) {
            0 -> {
                val count = collectionFragment.adapter.itemCount
                if (count == 0) {
                    mBinding.tvEdit.visibility = View.GONE
                } else {
                    mBinding.tvEdit.visibility = View.VISIBLE
                }
            }
            1 -> {
                val count = historyFragment.historyAdapter.itemCount
                if (count == 0) {
                    mBinding.tvEdit.visibility = View.GONE
                } else {
                    mBinding.tvEdit.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The teenager panel and the normal content are mutually exclusive, so exactly one of them is
     * visible.
     */
    fun setTeenagerMode(mode: Boolean) {
        isTeenagerMode = mode
        mBinding.llTeenager.visibility = if (isTeenagerMode) View.VISIBLE else View.GONE
        mBinding.llContent.visibility = if (isTeenagerMode) View.GONE else View.VISIBLE
    }
}
