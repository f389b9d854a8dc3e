/*
 * Runs the PayPal checkout inside a WebView and watches every page that starts loading to decide
 * when to leave it. onCreate loads the URL held in PurchaseManager.paypalInfo with JavaScript and
 * third-party cookies enabled. Each started URL goes through compararUrl: the error page or a
 * certificate error closes the screen with a generic message. A payment response URL either closes
 * the screen on cancel or completes the operation according to PurchaseManager.type, as a ticket
 * change, an after-sale purchase or a plain booking.
 */
package ticket.ui.purchase.purchase.paypal

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garsanor.wsm.R

import kotlinx.android.synthetic.main.activity_paypal.*

import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.ancillaries.AncillaryServices
import ticket.datamanager.booking.BookingManager
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.change.ChangeTicketsThread
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.AppCompat
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification

class PaypalActivity : AppCompat() {

    /**
     * Compara la URL para definir la acción a utilizar
     *
     * @param url
     */
    private fun compararUrl(url: String){
        when{
            (url == "http://int.rail.example/vol/error.jsp") -> {
                paypal_browser.stopLoading()
                errorPaypal(this)
            }
            else -> {
                // Only the part before the query string is compared against the three response
                // addresses, so any parameters still match.
                val res = url.split("?")
                if(res[0] == "http://int.rail.example/vol/respuestaPayPal.do" || res[0] == "http://dev.rail.example/vol/respuestaPayPal.do" || res[0] == "https://sales.rail.example/vol/respuestaPayPal.do") {
                    // Only the first query parameter is checked for the cancel flag, e.g.
                    // "?cancel=true&x=1" closes the screen while "?x=1&cancel=true" goes on to the
                    // success path.
                    val res1 = res[1].split("&")
                    when {
                        (res1[0] == "cancel=true") -> {
                            // Loading is stopped so the WebView does not go on to show the
                            // response page.
                            paypal_browser.stopLoading()
                            finish()
                        }
                        else -> {
                            paypal_browser.stopLoading()
                            when {
                                // A change first turns the pending purchase into a change, then
                                // starts the change thread from this activity.
                                PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.Change.value -> {
                                    ChangeTicketsManager.convertPurchaseToChange()
                                    ChangeTicketsThread.change(this, true)
                                }
                                PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.aftersale.value -> {
                                    AncillaryServices.afterSalePurchase(AncillaryManager.purchaseApi, null, this, null, null)
                                }
                                else -> {
                                    // A null or any other type is handled as a normal booking paid
                                    // with PayPal.
                                    BookingManager.bookingWithPaypal(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cierra la pantalla y muestra un error genérico
     *
     * @param activity
     */
    private fun errorPaypal(activity: PaypalActivity) {
        finish()
        SnackbarNotification.info(activity, resources.getString(R.string.error_generico))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paypal)
        paypal_browser.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false lets the WebView load each URL itself, so redirects still pass
                // through onPageStarted.
                return false;
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // A missing or empty URL is treated as a failed payment.
                if (url == null || url.isEmpty()) errorPaypal(this@PaypalActivity)
                else compararUrl(url)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // The page with the certificate error is refused, not loaded.
                handler.cancel()
                errorPaypal(this@PaypalActivity)
            }
        }
        paypal_browser.settings.javaScriptEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(paypal_browser, true)
        // With no PayPal info stored, an empty URL is loaded.
        paypal_browser.loadUrl(PurchaseManager.paypalInfo?.url ?: "")
        default_toolbar_paypal.getToolBarButton().setOnClickListener { onBackPressed() }
    }

}
