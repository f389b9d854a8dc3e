// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/activity_ticket_details.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_ticket_details

import com.garsanor.ticket.R
import ticket.components.bottomnavigation.BottomBar
import ticket.components.button.Button
import ticket.components.toolbar.ToolBarCustom

inline val android.app.Activity.btnlocal: Button
    get() = findViewById<Button>(R.id.btnlocal)!!

inline val android.app.Activity.button_princ_cancel: Button
    get() = findViewById<Button>(R.id.button_princ_cancel)!!

inline val android.app.Activity.navigation_ticket_detail: BottomBar
    get() = findViewById<BottomBar>(R.id.navigation_ticket_detail)!!

inline val android.app.Activity.ticketDetailsToolbar: ToolBarCustom
    get() = findViewById<ToolBarCustom>(R.id.ticketDetailsToolbar)!!
