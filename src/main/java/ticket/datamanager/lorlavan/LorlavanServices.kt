/*
 * Runs a new-card payment through the gateway. requestLorlavanData asks the backend for the
 * payment data. openPayment loads that data into the gateway's class-level configuration,
 * registers the result callback and starts the payment screen. On success the callback completes
 * the purchase or the after-sale purchase, or for a card-only save hands the result to linkCard.
 * Network replies and gateway results are all handled through runOnUiThread. The loading dialog is
 * opened before each request and closed in both callbacks of each call made here.
 */
package ticket.datamanager.lorlavan

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garsanor.wsm.R
import com.lorlavan.tpvvinapplibrary.ErrorResponse
import com.lorlavan.tpvvinapplibrary.IPaymentResult
import com.lorlavan.tpvvinapplibrary.ResultResponse
import com.lorlavan.tpvvinapplibrary.TPVV
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ticket.app.api.LorlavanApi
import ticket.app.api.RESTManager
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.app.info.AppInfo
import ticket.datamanager.ancillaries.AncillaryServices
import ticket.datamanager.booking.BookingManager
import ticket.datamanager.linkcard.LinkCreditCard
import ticket.datamanager.linkcard.PeticionLorlavanBean
import ticket.datamanager.user.UserRealmManager
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.SnackbarNotification

/**
 * Pago con tarjeta nueva en la pasarela Lorlavan: pide los datos del pago, abre la página de pago
 * ([LorlavanWebView]) y, con el pago autorizado, termina la compra o guarda la tarjeta.
 */
class LorlavanServices {

    /**
     * @param isPurchase true para pagar la compra en curso (o la de postventa); false para solo
     * guardar una tarjeta nueva, con importe 0
     */
    fun requestLorlavanData(activity: Activity, lorlavanApi: LorlavanApi, isPurchase: Boolean) {
        // The user is read once, and a null terminal code, email or password is sent as an empty
        // string rather than left out.
        val user = UserRealmManager.getUser()
        // The flow code depends on AncillaryManager.isAfterSale as it stands when the request is
        // built.
        val request = hashMapOf(
                "appPais" to Constants.CDGO_PAIS_ES, "appIdioma" to Constants.CDGO_IDIOMA_ES,
                "appVersion" to AppInfo.versionApp(), "appSO" to Constants.CDGO_SO, "codApp" to Constants.CDGO_APPL,
                "codTerminal" to (user.terminalCode ?: ""), "usuarioId" to (user.email ?: ""), "usuarioPas" to (user.password ?: ""),
                "flujo" to if (AncillaryManager.isAfterSale) Constants.AFTERSALE_FLOW else Constants.FLUJO_VENTA)
        // A purchase sends the payment code and no amount. A card-only save sends importe "0" and
        // no codPin.
        if (isPurchase) {
            // Clave de compra escrita al elegir la tarjeta nueva
            request["codPin"] = PurchaseManager.paymentCodeWrote ?: ""
        } else {
            request["importe"] = "0"
        }

        LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
        lorlavanApi.solicitarDatosLorlavan(request).enqueue(object : Callback<JsonObject> {
            // Each reply is posted with runOnUiThread, so the dialog and notifications are changed
            // on the UI thread.
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) = activity.runOnUiThread {
                LoadingManager.dismiss()
                // When the body is null, data is null and the error body is handed to RESTManager,
                // with an empty string if there is none.
                val data = response.body()?.let { Gson().fromJson(it, DatosLorlavanOut::class.java) }
                if (data == null) {
                    RESTManager.errorResponse(response.errorBody()?.string() ?: "", activity)
                } else if (data.errC != null) {
                    SnackbarNotification.info(activity, data.errD ?: activity.getString(R.string.lorlavanError))
                } else {
                    openPayment(activity, lorlavanApi, isPurchase, data)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) = activity.runOnUiThread {
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, activity.getString(R.string.tryLater))
            }
        })
    }

    /**
     * Configura la pasarela con los datos recibidos y abre la página de pago
     */
    private fun openPayment(activity: Activity, lorlavanApi: LorlavanApi, isPurchase: Boolean, data: DatosLorlavanOut) {
        // Entorno de producción, como el resto de servicios de la app
        TPVVConfiguration.setEnvironment("2")
        // Every setting except environment and package name comes from the response. They are set
        // on the class, not on an instance, so a later payment overwrites them.
        TPVVConfiguration.setFuc(data.codigoComercio)
        TPVVConfiguration.setTerminal(data.terminalComercio)
        TPVVConfiguration.setGroup(data.codigoGrupoComercio)
        TPVVConfiguration.setCurrency(data.codigoTipoMoneda)
        TPVVConfiguration.setOperationType(data.tipoOperacion)
        TPVVConfiguration.setAmount(data.importe)
        TPVVConfiguration.setOrder(data.idLorlavan)
        TPVVConfiguration.setIdentifier(data.referenciaTarjeta)
        TPVVConfiguration.setUrlOK(data.urlRespuestaOk)
        TPVVConfiguration.setUrlKO(data.urlRespuestaKO)
        TPVVConfiguration.setPackageName(activity.packageName)

        // The result callback is one slot on TPVV, so only the payment opened last gets results.
        // It is assigned before startActivity.
        TPVV.mCallback = object : IPaymentResult {
            // isAfterSale is read again when the result arrives. So the branch taken depends on
            // its value then, not on the value sent as flujo.
            override fun paymentResultOK(result: ResultResponse) = activity.runOnUiThread {
                LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
                if (!isPurchase) {
                    linkCard(activity, lorlavanApi, result)
                } else if (AncillaryManager.isAfterSale) {
                    AncillaryServices.afterSalePurchase(AncillaryManager.purchaseApi, AncillaryManager.ticketInfo, activity, result, data)
                } else {
                    BookingManager.creditCardBooking(activity, result, data)
                }
            }

            // No loading dialog from this class is open here, so the KO path only shows the
            // generic gateway message.
            override fun paymentResultKO(error: ErrorResponse) = activity.runOnUiThread {
                SnackbarNotification.info(activity, activity.getString(R.string.lorlavanError))
            }
        }
        // No extras are passed. The payment data reaches the screen only through the configuration
        // and callback set above.
        activity.startActivity(Intent(activity, LorlavanWebView::class.java))
    }

    /**
     * Guarda en la cuenta del Usuario la tarjeta que la pasarela acaba de autorizar
     */
    private fun linkCard(activity: Activity, lorlavanApi: LorlavanApi, result: ResultResponse) {
        // Unlike the request above, null user fields are passed through as null.
        val user = UserRealmManager.getUser()
        val linkCreditCard = LinkCreditCard().apply {
            appPais = Constants.CDGO_PAIS_ES
            appIdioma = Constants.CDGO_IDIOMA_ES
            appVersion = AppInfo.versionApp()
            appSO = Constants.CDGO_SO
            codApp = Constants.CDGO_APPL
            codTerminal = user.terminalCode
            usuarioId = user.email
            usuarioPas = user.password
            // The gateway result is copied field by field into the request bean, and its
            // identifier becomes referenciaTarjeta.
            petLorlavan = PeticionLorlavanBean().apply {
                order = result.order
                autorizationNumber = result.authorisationCode
                responseCode = result.responseCode
                card = result.cardNumber
                cardCountry = result.cardCountry
                expiration = result.expiryDate
                referenciaTarjeta = result.identifier
                amount = result.amount
                currency = result.currency
                terminal = result.terminal
                comercio = result.merchantCode
            }
        }
        // Both callbacks close the loading dialog that paymentResultOK opened before calling this.
        lorlavanApi.asociarTarjetaWallet(linkCreditCard).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) = activity.runOnUiThread {
                LoadingManager.dismiss()
                if (response.isSuccessful) {
                    // A successful reply shows resD only when present, so a body without it ends
                    // with no message.
                    response.body()?.get("resD")?.asString?.let { SnackbarNotification.info(activity, it) }
                } else {
                    RESTManager.errorResponse(response.errorBody()?.string() ?: "", activity)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) = activity.runOnUiThread {
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, activity.getString(R.string.tryLater))
            }
        })
    }
}
