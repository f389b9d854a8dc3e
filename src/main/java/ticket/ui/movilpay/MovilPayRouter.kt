/*
 * Opens MovilPayActivity, optionally passing a scanned code under the "codeQr" extra, which the
 * activity uses to prefill its field.
 */
package ticket.ui.movilpay

import android.content.Context
import android.content.Intent

object MovilPayRouter {


    fun launch(context: Context) {
        val intent = Intent(context, MovilPayActivity::class.java)
        context.startActivity(intent)
    }

    fun launchWithText(context: Context, qr: String) {
        val intent = Intent(context, MovilPayActivity::class.java)
        intent.putExtra("codeQr", qr)
        context.startActivity(intent)
    }
}
