// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/activity_main.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_main

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R

inline val android.app.Activity.buttonList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.buttonList)!!

inline val android.app.Activity.main_layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.main_layout)!!
