/*
 * Sends the entered purchase code to the QR API and routes the outcome. callMovilPay runs only
 * when a stored user exists. It builds request headers from the device location, app constants,
 * the user's credentials and the uppercased code, then enqueues the call asynchronously. A
 * successful body without an error code is kept in MovilPayManager and the summary screen is
 * opened; every other outcome is shown as a snackbar on the activity.
 */
package ticket.ui.movilpay

import com.google.android.material.textfield.TextInputEditText
import com.garsanor.wsm.R
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ticket.app.api.QRApi
import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.components.edittext.EditText
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.user.UserRealmManager
import ticket.ui.movilpay.model.PaymentOut
import ticket.ui.purchase.purchase.summary.SummaryRouter
import ticket.utilidades.SnackbarNotification
import java.util.Locale
import com.garsanor.ticket.R as TicketR

class MovilPayInteractor @Inject constructor() {
    @Inject
    lateinit var qrapi: QRApi

    /**
     * Assigned by MovilPayPresenter.bindView.
     */
    lateinit var presenter: MovilPayPresenter

    fun callMovilPay(activity: MovilPayActivity) {

        // When this check returns false, this method sends nothing and shows no message.
        if (UserRealmManager.existsUser(activity, true)) {
            val headers = HashMap<String, String>()
            val user = UserRealmManager.getUser()
            val data = CredentialData()
            data.userId = user.email
            data.userPassword = user.password
            data.pin = user.paymentCode
            data.deviceId = AppInfo.deviceId()

            /**
             * Carga de headers
             **/
            val mLocation = BaseConstuctor.buildLocation()
            // Each !! throws NullPointerException if the location or user lacks that value, which
            // stops the method before any request is made.
            headers["appP"] = mLocation.country!!
            headers["appI"] = mLocation.language!!
            headers["appS"] = Constants.CDGO_SO
            headers["appV"] = AppInfo.versionApp()
            headers["appC"] = Constants.CDGO_APPL
            headers["uId"] = data.userId!!
            headers["uPas"] = data.userPassword!!

            // The code is uppercased with the device's default locale, so "ab12" is sent as
            // "AB12"; the locale matters for letters such as i, which becomes a dotted capital
            // under a Turkish locale.
            val purC = activity.findViewById<EditText>(TicketR.id.edt_movil_pay).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text
            val purCValue=   if (purC!=null) activity.findViewById<EditText>(TicketR.id.edt_movil_pay).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text.toString().uppercase(Locale.getDefault()) else activity.findViewById<EditText>(TicketR.id.edt_movil_pay).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text.toString()

            headers["purC"] = purCValue

            // enqueue returns at once, and Retrofit delivers onResponse or onFailure later on the
            // Android main thread, by which time the activity may already be finishing.
            qrapi.detailTicketCer(headers).enqueue(object : Callback<PaymentOut> {
                override fun onResponse(call: Call<PaymentOut>, response: Response<PaymentOut>) {
                    // A parsed body with null errC is a success. A body carrying errC shows its
                    // errD text, and a missing body, as with an HTTP error status, shows the raw
                    // error body.
                    if (response.body() != null) {
                        if (response.body()!!.errC == null) {
                            MovilPayManager.paymentOut = response.body()!!
                            SummaryRouter.launch(activity, true, false)
                        } else {
                            SnackbarNotification.info(activity, message = response.body()!!.errD!!)
                        }
                    } else {
                        SnackbarNotification.info(activity, message = response.errorBody()!!.string())
                    }
                }

                // Network or conversion failures show only the generic error string; the Throwable
                // itself is not reported.
                override fun onFailure(call: Call<PaymentOut>, t: Throwable) {
                    SnackbarNotification.info(
                        activity,
                        message = activity.getString(R.string.error_generico)
                    )
                }
            })
        }
    }
}
