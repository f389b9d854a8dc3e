/*
 * Payment web view activity whose Back press just closes it with finish().
 */
package ticket.datamanager.lorlavan

import com.lorlavan.tpvvinapplibrary.webviewPayment.WebViewPaymentActivity

class LorlavanWebView :WebViewPaymentActivity(){

	override fun onBackPressed() {
		finish()
	}

}
