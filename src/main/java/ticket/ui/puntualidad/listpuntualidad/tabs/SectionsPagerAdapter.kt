/*
 * ViewPager adapter that keeps pages and their titles in two parallel lists filled through
 * addFragment. getCount, getItem and getPageTitle read these lists by position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package ticket.ui.puntualidad.listpuntualidad.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(var fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragmentList: MutableList<Fragment> = java.util.ArrayList()
    val fragmentTitleList: MutableList<String> = java.util.ArrayList()

    private fun makeFragmentName(viewId: Int, index: Int): String {
        return "android:switcher:" + viewId + ":" + index
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }

    /**
     * Keeps the title but clears the pages, so getCount returns zero until fragments are added
     * again.
     */
    fun addOnlyTitle(title: String) {
        fragmentTitleList.add(title)
        fragmentList.clear()
    }


    /**
     * FragmentPagerAdapter tags each page "android:switcher:" plus the container id, ":" and the
     * item id, which defaults to the position. A container id 42 and position 1 therefore look up
     * "android:switcher:42:1". The result is null if that page has not been added yet.
     */
    fun getActiveFragment(container: ViewPager, position: Int): Fragment? {
        val name = makeFragmentName(container.id, position)
        return fm.findFragmentByTag(name)
    }


    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitleList[position]
    }
}
