// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/activity_link_plus_garsanor.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_link_plus_garsanor

import com.garsanor.ticket.R
import ticket.components.button.Button
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom

inline val android.app.Activity.btn_check_points: Button
    get() = findViewById<Button>(R.id.btn_check_points)!!

inline val android.app.Activity.linkPlusGarsanorCardNumber: TicketTextField
    get() = findViewById<TicketTextField>(R.id.linkPlusGarsanorCardNumber)!!

inline val android.app.Activity.linkPlusGarsanorTicketNumber: TicketTextField
    get() = findViewById<TicketTextField>(R.id.linkPlusGarsanorTicketNumber)!!

inline val android.app.Activity.toolbarLinkPlusGarsanor: ToolBarCustom
    get() = findViewById<ToolBarCustom>(R.id.toolbarLinkPlusGarsanor)!!
