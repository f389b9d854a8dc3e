// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/component_numberpicker.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.component_numberpicker.view

import android.widget.ImageView
import android.widget.TextView
import com.garsanor.ticket.R

inline val android.view.View.number: TextView
    get() = findViewById<TextView>(R.id.number)!!

inline val android.view.View.plus: ImageView
    get() = findViewById<ImageView>(R.id.plus)!!

inline val android.view.View.subtract: ImageView
    get() = findViewById<ImageView>(R.id.subtract)!!
