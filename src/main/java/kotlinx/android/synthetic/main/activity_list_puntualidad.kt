// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/activity_list_puntualidad.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_list_puntualidad

import androidx.viewpager2.widget.ViewPager2
import com.garsanor.ticket.R
import com.google.android.material.tabs.TabLayout
import ticket.components.button.Button
import ticket.components.toolbar.ToolBarCustom

inline val android.app.Activity.btn_puntualidad: Button
    get() = findViewById<Button>(R.id.btn_puntualidad)!!

inline val android.app.Activity.tabs: TabLayout
    get() = findViewById<TabLayout>(R.id.tabs)!!

inline val android.app.Activity.toolbar_puntualidad: ToolBarCustom
    get() = findViewById<ToolBarCustom>(R.id.toolbar_puntualidad)!!

inline val android.app.Activity.view_pager: ViewPager2
    get() = findViewById<ViewPager2>(R.id.view_pager)!!
