/*
 * Starts the cancellation detail screen from the given activity and applies the enter and exit
 * transition animations.
 */
package ticket.ui.purchase.cancel.detail

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R

object ConfirmCancelationRouter {

    fun launch(context: Activity) {
        context.startActivity(Intent(context, ConfirmCancelationActivity::class.java))
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }
}
