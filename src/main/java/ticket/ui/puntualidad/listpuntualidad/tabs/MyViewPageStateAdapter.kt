/*
 * ViewPager2 adapter whose page count and page contents come from two separate lists. The
 * fragments list passed in supplies what createFragment returns. fragmentList, filled through
 * addFragment, only sets getItemCount, and fragmentTitleList holds the titles. Callers must add
 * one entry through addFragment per page they expect to be shown.
 */
package ticket.ui.puntualidad.listpuntualidad.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyViewPageStateAdapter(var activity: FragmentActivity,var fragments:ArrayList<Fragment>) : FragmentStateAdapter(activity) {


    private val fragmentList: MutableList<Fragment> = java.util.ArrayList()
    private val fragmentTitleList: MutableList<String> = java.util.ArrayList()


    private fun makeFragmentName(viewId: Int, index: Int): String {
        return "android:switcher:" + viewId + ":" + index
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }

    /**
     * Adds a title but empties fragmentList, so getItemCount returns zero until addFragment is
     * called again.
     */
    fun addOnlyTitle(title: String) {
        fragmentTitleList.add(title)
        fragmentList.clear()
    }


    /**
     * Positions 0 to 2 return the matching entry of fragments, and any other position returns the
     * first. The same stored instance is handed out, not a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position){
            0->{fragments.get(0)}
            1->{fragments.get(1)}
            2->{fragments.get(2)}
            else-> {fragments.get(0)}
        }

    }

    /**
     * The page the fragment manager shows at position (after a recreation, the one it rebuilt), else
     * fragments' entry. Throws for a position outside fragments rather than returning null.
     */
    fun getActiveFragment(position: Int): Fragment? {
        // FragmentStateAdapter tags each fragment it adds as "f" plus its item id, and the default
        // item id is the position, so position 1 looks up "f1".
        return activity.supportFragmentManager.findFragmentByTag("f" + getItemId(position)) ?: fragments.get(position)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
