// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/component_toolbar.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.component_toolbar.view

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import com.garsanor.ticket.R

inline val android.view.View.btnReturnToolBar: AppCompatImageButton
    get() = findViewById<AppCompatImageButton>(R.id.btnReturnToolBar)!!

inline val android.view.View.iconorenfe: ImageView
    get() = findViewById<ImageView>(R.id.iconorenfe)!!

inline val android.view.View.imgAncillaries: ImageView
    get() = findViewById<ImageView>(R.id.imgAncillaries)!!

inline val android.view.View.imgHelpToolBar: ImageView
    get() = findViewById<ImageView>(R.id.imgHelpToolBar)!!

inline val android.view.View.imgInfoToolBar: ImageView
    get() = findViewById<ImageView>(R.id.imgInfoToolBar)!!

inline val android.view.View.imgLinkTicket: ImageView
    get() = findViewById<ImageView>(R.id.imgLinkTicket)!!

inline val android.view.View.titleToolBar: TextView
    get() = findViewById<TextView>(R.id.titleToolBar)!!

inline val android.view.View.toolbarcomp: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbarcomp)!!
