package app.tools.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows one of the given pages in the container, adding each on first show and hiding the rest. */
class FragmentUtil(private val fm: FragmentManager, private val fragments: List<Fragment>, private val containerId: Int) {
    /**
     * An index outside the list hides every added page and shows none.
     */
    fun showFragment(index: Int) {
        val transaction = fm.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i == index) {
                if (!fragment.isAdded) transaction.add(containerId, fragment) else transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        // This commit still runs after state is saved, but the change can be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
