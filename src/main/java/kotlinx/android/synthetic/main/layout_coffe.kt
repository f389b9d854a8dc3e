// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// res/layout/layout_coffe.xml (the plugin cannot run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.layout_coffe

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R

inline val android.app.Dialog.coffe_icon: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.coffe_icon)!!

inline val android.app.Dialog.coffe_turns_recyclerview: RecyclerView
    get() = findViewById<RecyclerView>(R.id.coffe_turns_recyclerview)!!

inline val android.app.Dialog.tv_coffe_turn_reserved: AppCompatTextView
    get() = findViewById<AppCompatTextView>(R.id.tv_coffe_turn_reserved)!!
