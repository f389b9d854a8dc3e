// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/layout_payment_code.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.layout_payment_code

import com.garsanor.ticket.R
import ticket.components.button.Button

inline val android.app.Dialog.confirm_payment_code: Button
    get() = findViewById<Button>(R.id.confirm_payment_code)!!
