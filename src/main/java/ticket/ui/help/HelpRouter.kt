package ticket.ui.help

import android.content.Context
import android.content.Intent

object HelpRouter {

    /**
     * The help screen picks its page and title from the calling screen's class name.
     */
    fun launch(context: Context, className: String) {
        val intent = Intent(context, HelpActivity::class.java)
        intent.putExtra("className", className)
        context.startActivity(intent)
    }
}
