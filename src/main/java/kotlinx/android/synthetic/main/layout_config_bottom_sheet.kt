// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/layout_config_bottom_sheet.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.layout_config_bottom_sheet

import android.widget.TextView
import com.garsanor.ticket.R

inline val android.app.Dialog.config_cancelButton: TextView
    get() = findViewById<TextView>(R.id.config_cancelButton)!!

inline val android.app.Dialog.info_app: TextView
    get() = findViewById<TextView>(R.id.info_app)!!
