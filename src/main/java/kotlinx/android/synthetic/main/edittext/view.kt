// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/edittext.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.edittext.view

import com.garsanor.ticket.R
import com.google.android.material.textfield.TextInputEditText

inline val android.view.View.editTextCompuest: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.editTextCompuest)!!
