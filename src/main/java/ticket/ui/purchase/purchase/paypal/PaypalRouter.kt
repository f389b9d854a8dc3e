/*
 * Starts the PayPal payment screen from a context, passing no extras.
 */
package ticket.ui.purchase.purchase.paypal

import android.content.Context
import android.content.Intent

object PaypalRouter {

    fun launch(context: Context) {
        val intent = Intent(context, PaypalActivity::class.java)
        context.startActivity(intent)
    }

}
