/*
 * Both overloads keep the caller's lists without copying them, so sizes are read on each call and
 * a changed list needs a notify on the adapter; createFragment hands back the very instance stored
 * in the list.
 */
package app.ads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pager adapters over a tab page's fragments: a ViewPager2 one, or a ViewPager one with page titles. */
object TabPagerAdapterFactory {
    @JvmStatic
    fun create(host: Fragment, fragments: List<Fragment>): FragmentStateAdapter =
        object : FragmentStateAdapter(host) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun create(host: Fragment, fragments: List<Fragment>, titles: List<String>): FragmentStatePagerAdapter =
        object : FragmentStatePagerAdapter(host.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
        }
}
