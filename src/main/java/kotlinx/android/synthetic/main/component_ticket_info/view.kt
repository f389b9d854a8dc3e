// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/component_ticket_info.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.component_ticket_info.view

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.components.textView.TextView

inline val android.view.View.ancillariesValue: TextView
    get() = findViewById<TextView>(R.id.ancillariesValue)!!

inline val android.view.View.btnShowMore: AppCompatImageButton
    get() = findViewById<AppCompatImageButton>(R.id.btnShowMore)!!

inline val android.view.View.componentTicketInfo: LinearLayout
    get() = findViewById<LinearLayout>(R.id.componentTicketInfo)!!

inline val android.view.View.dropdownList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.dropdownList)!!

inline val android.view.View.infoTitle: TextView
    get() = findViewById<TextView>(R.id.infoTitle)!!

inline val android.view.View.infoValue: TextView
    get() = findViewById<TextView>(R.id.infoValue)!!

inline val android.view.View.informationDesc: TextView
    get() = findViewById<TextView>(R.id.informationDesc)!!

inline val android.view.View.travelConditions: TextView
    get() = findViewById<TextView>(R.id.travelConditions)!!
