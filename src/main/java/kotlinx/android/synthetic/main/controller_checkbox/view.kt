// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/controller_checkbox.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.controller_checkbox.view

import com.garsanor.ticket.R
import ticket.components.textView.TextView

inline val android.view.View.textCheckBox: TextView
    get() = findViewById<TextView>(R.id.textCheckBox)!!
