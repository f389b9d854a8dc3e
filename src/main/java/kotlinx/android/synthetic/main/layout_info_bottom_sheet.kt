// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/layout_info_bottom_sheet.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.layout_info_bottom_sheet

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R

inline val android.app.Dialog.acceptButton: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.acceptButton)!!

inline val android.app.Dialog.cancelButton: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cancelButton)!!

inline val android.app.Dialog.infoButtonText: TextView
    get() = findViewById<TextView>(R.id.infoButtonText)!!

inline val android.app.Dialog.info_sheet_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.info_sheet_list)!!

inline val android.app.Dialog.sheet_title: TextView
    get() = findViewById<TextView>(R.id.sheet_title)!!
