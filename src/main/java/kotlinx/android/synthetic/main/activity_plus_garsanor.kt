// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/activity_plus_garsanor.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_plus_garsanor

import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.components.toolbar.ToolBarCustom

inline val android.app.Activity.buttonListPlusGarsanor: RecyclerView
    get() = findViewById<RecyclerView>(R.id.buttonListPlusGarsanor)!!

inline val android.app.Activity.toolbarPlusGarsanor: ToolBarCustom
    get() = findViewById<ToolBarCustom>(R.id.toolbarPlusGarsanor)!!
