/*
 * Serves pages from two lists that the setters replace; getItem indexes the fragment list
 * directly, while a title past the end of its list reads as null.
 */
package app.ads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** A ViewPager adapter whose pages and titles are set after they load (IconTabsCallback, the news tabs). */
@Suppress("DEPRECATION")
open class TabFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var fragments: List<Fragment> = emptyList()
    private var titles: List<String> = emptyList()

    fun setFragments(fragments: List<Fragment>) {
        // Copied, so later changes to the caller's list do not move the count under the pager;
        // call notifyDataSetChanged after setting.
        this.fragments = fragments.toList()
    }

    fun setTitles(titles: List<String>) {
        this.titles = titles.toList()
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
