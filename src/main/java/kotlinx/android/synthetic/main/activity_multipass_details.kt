// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/activity_multipass_details.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_multipass_details

import com.garsanor.ticket.R
import ticket.components.button.Button

inline val android.app.Activity.btnlocal: Button
    get() = findViewById<Button>(R.id.btnlocal)!!
