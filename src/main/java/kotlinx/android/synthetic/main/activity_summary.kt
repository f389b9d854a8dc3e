// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/activity_summary.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_summary

import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.components.toolbar.ToolBarCustom

inline val android.app.Activity.passenger_summary_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.passenger_summary_list)!!

inline val android.app.Activity.summary_toolbar: ToolBarCustom
    get() = findViewById<ToolBarCustom>(R.id.summary_toolbar)!!
