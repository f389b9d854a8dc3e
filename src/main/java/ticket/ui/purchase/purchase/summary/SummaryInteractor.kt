/*
 * Sends a QR purchase paid by credit card. buyQR shows a loading dialog and builds a string map
 * from the stored user's credentials, the device location, app constants, the code typed on the
 * MovilPay screen, and the card pin, alias and expiry. It posts this map through
 * qrApi.purchaseCerc asynchronously. On a failure or an error reply it dismisses the loading
 * dialog and shows a snackbar. On success it passes resD to SummaryRouter.goMain, which dismisses
 * the dialog and leaves the purchase flow.
 */
package ticket.ui.purchase.purchase.summary

import com.google.android.material.textfield.TextInputEditText
import com.garsanor.wsm.R

import java.util.Locale

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ticket.app.api.QRApi
import ticket.app.api.LorlavanApi
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.app.info.AppInfo
import ticket.components.edittext.EditText
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.user.UserRealmManager
import ticket.ui.movilpay.MovilPayManager
import ticket.utilidades.SnackbarNotification

class SummaryInteractor @Inject constructor() {

    @Inject
    lateinit var lorlavanApi: LorlavanApi
    @Inject
    lateinit var qrApi: QRApi
    /**
     * Not injected, so it must be assigned before buyQR runs, because presenter.activity is read
     * at its first line.
     */
    lateinit var presenter: SummaryPresenter

    fun buyQR(pin: String, alias: String, expDate: String) {
        // The loading dialog stays up until the failure or error branches below dismiss it or
        // SummaryRouter.goMain does.
        LoadingManager.defaultLoading(presenter.activity, true, presenter.activity.getString(R.string.cargando))
        val parameters = HashMap<String?, String?>()
        val user = UserRealmManager.getUser()
        val credentialData = CredentialData()
        credentialData.userId = user.email
        credentialData.userPassword = user.password
        credentialData.pin = user.paymentCode
        credentialData.deviceId = AppInfo.deviceId()
        val locationBean = BaseConstuctor.buildLocation()
        // The location's country and language are asserted non-null, so a missing value throws
        // before any request is sent.
        parameters["appP"] = locationBean.country!!
        parameters["appI"] = locationBean.language!!
        parameters["appS"] = Constants.CDGO_SO
        parameters["appV"] = AppInfo.versionApp()
        parameters["appC"] = Constants.CDGO_APPL
        // The user's email and password are asserted non-null here, so a stored user without them
        // throws before the request.
        parameters["uId"] = credentialData.userId!!
        parameters["uPas"] = credentialData.userPassword!!
        // Reads the text of the composite edit text on the MovilPay screen and uppercases it with
        // the default locale, so "ab12" is sent as "AB12". This needs
        // MovilPayManager.movilpayActivity to be set.
        parameters["purC"] = MovilPayManager.movilpayActivity!!.findViewById<EditText>(com.garsanor.ticket.R.id.edt_movil_pay).findViewById<TextInputEditText>(com.garsanor.ticket.R.id.editTextCompuest).text.toString().run {
            if (MovilPayManager.movilpayActivity!!.findViewById<EditText>(com.garsanor.ticket.R.id.edt_movil_pay).findViewById<TextInputEditText>(com.garsanor.ticket.R.id.editTextCompuest).text != null) {
                uppercase(Locale.getDefault())
            } else this
        }
        parameters["payMetC"] = Constants.METODO_PAGO_TARJETA_CREDITO
        parameters["docC"] = null
        parameters["pin"] = pin
        parameters["expDate"] = expDate
        parameters["alias"] = alias
        // enqueue returns at once, so buyQR ends while the loading dialog is still showing; one of
        // the callbacks below ends that state.
        qrApi.purchaseCerc(parameters as HashMap<String, String>).enqueue(object : Callback<HashMap<String, String>> {
            override fun onFailure(call: Call<HashMap<String, String>>, t: Throwable) {
                LoadingManager.dismiss()
                SnackbarNotification.info(MovilPayManager.movilpayActivity!!, t.message ?: "Error")
            }

            override fun onResponse(call: Call<HashMap<String, String>>, response: Response<HashMap<String, String>>) {
                // A reply counts as success only when it has no error body and its body holds a
                // "resC" entry.
                if (response.errorBody() != null || response.body()!!["resC"] == null) {
                    LoadingManager.dismiss()
                    // The message shown is the body's "ErrD" if present, otherwise the raw error
                    // body text, otherwise the generic tryLater string.
                    SnackbarNotification.info(MovilPayManager.movilpayActivity!!, response.body()?.get("ErrD") ?: response.errorBody()?.string() ?: presenter.activity.getString(R.string.tryLater))
                } else {
                    // The "resD" entry must be present on success; goMain dismisses the loading
                    // dialog opened at the start of buyQR.
                    SummaryRouter.goMain(response.body()!!["resD"]!!, MovilPayManager.movilpayActivity!!)
                }
            }
        })
    }
}
