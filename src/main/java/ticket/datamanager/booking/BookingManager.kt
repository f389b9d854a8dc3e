package ticket.datamanager.booking

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.lorlavan.tpvvinapplibrary.ResultResponse
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.datamanager.TravelInfo
import ticket.datamanager.lorlavan.DatosLorlavanOut
import ticket.datamanager.ticket.TicketDetailManager
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.paypal.PaypalActivity
import ticket.ui.purchase.purchase.summary.SummaryActivity
import ticket.utilidades.AlertManager
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

/**
 * Booking management
 *
 * This class performs all necessary accions depending on the type of purchase.
 */

object BookingManager : CoroutineScope {

    // Exception
    var exception: WSMException? = null

    // SMS alert popup
    var smsDialog: Dialog? = null

    // Job
    private var job: Job = Job()
    /**
     * Launches run on the main thread and are children of job. cancel() replaces job, so
     * later launches in this scope run normally.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    // Main function that performs booking operation
    private suspend fun bookingTask(activity: Activity) = withContext(Dispatchers.IO) {

        // if the user exists in Realm
        if (UserRealmManager.existsUser(activity, false)) {
            // if there is internet connection
            if (UtilWebService.checkInternetConnection(activity)) {
                // build the booking web service bean
                val bean = BookingServices.buildBooking(UserRealmManager.getUser())
                // Only WSMException is caught here. Any other exception escapes the launch that
                // called this task.
                try {
                    // perform booking
                    PurchaseManager.bookingResponse = BookingServices.bookingService(bean)
                } catch (e: WSMException) {
                    // Kept in the shared field rather than rethrown, so postBookingTask can read
                    // it after this returns.
                    exception = e
                }
            } else {
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
            }
        } else {
            SnackbarNotification.info(activity, activity.getString(R.string.stError09))
        }
        // This returns the object-wide field. It can still hold a value from an earlier call if
        // that call did not reach a line that resets it.
        exception
    }

    // Main function that performs booking for paypal operation
    private suspend fun bookingWithPaypalTask(activity: Activity) = withContext(Dispatchers.IO) {
        // if the user exists in Realm
        if (UserRealmManager.existsUser(activity, false)) {
            // if there is internet connection
            if (UtilWebService.checkInternetConnection(activity)) {
                // build the booking web service bean
                val bean = BookingServices.buildBooking(UserRealmManager.getUser())
                try {
                    // perform booking
                    PurchaseManager.bookingResponse = BookingServices.bookingService(bean)
                } catch (e: WSMException) {
                    // Same handling as bookingTask: postBookingTask reads the stored error.
                    exception = e
                }
            } else {
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
            }
        } else {
            SnackbarNotification.info(activity, activity.getString(R.string.stError09))
        }
        exception
    }

    // Main function that performs booking for pay with cards
    private suspend fun creditCardBookingTask(
        activity: Activity,
        lorlavanResponse: ResultResponse,
        dataSentToLorlavan: DatosLorlavanOut
    ) = withContext(Dispatchers.IO) {
        // if the user exists in Realm
        if (UserRealmManager.existsUser(activity, false)) {
            // if there is internet connection
            if (UtilWebService.checkInternetConnection(activity)) {
                // build the booking web service bean
                val bean = BookingServices.buildCreditCardBooking(
                    UserRealmManager.getUser(),
                    lorlavanResponse,
                    dataSentToLorlavan
                )
                try {
                    // perform booking
                    PurchaseManager.bookingResponse = BookingServices.bookingService(bean)
                } catch (e: WSMException) {
                    // Same handling as bookingTask: postBookingTask reads the stored error.
                    exception = e
                }
            } else {
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, activity.getString(R.string.noInternet))
            }
        } else {
            SnackbarNotification.info(activity, activity.getString(R.string.stError09))
        }
        exception
    }

    // This function performs checks to get if SMS has been sent.
    private fun handleSmsConfirmation(activity: SummaryActivity) {
        // Both SMS_SENT codes lead to the SMS key path. Every other code is handled as an outcome
        // to report.
        if (PurchaseManager.bookingResponse?.errorCode != WSMException.SMS_SENT &&
            PurchaseManager.bookingResponse?.errorCode != WSMException.SMS_SENT_MSG_TRANSLATED
        ) {
            if (WSMException.smsErrorCodes.contains(PurchaseManager.bookingResponse?.errorCode)) {
                // when an error has occurred
                val description = PurchaseManager.bookingResponse?.errorDescription
                    ?: activity.getString(R.string.stErrorTitulo)
                SnackbarNotification.info(activity, description)
                // The SMS prompt is closed so the user goes back to choosing a payment method.
                smsDialog?.dismiss()
                activity.presenter.resetPaymentMethod()
            } else if (PurchaseManager.bookingResponse?.errorCode == WSMException.ERROR_SHOW_BUY_CONDITIONS) {
                // when buy condition has occurred
                AlertManager.termsDialog(
                    activity,
                    DialogInterface.OnClickListener { _, _ -> buyWithoutSmsKey(activity) }
                )
            } else if (PurchaseManager.bookingResponse?.errorCode == WSMException.ERROR_SMS_INCORRECT) {
                // when incorrect sms code has occurred
                val description = PurchaseManager.bookingResponse?.errorDescription
                    ?: activity.getString(R.string.stErrorTitulo)
                // The existing dialog is shown again so the user can retry the code.
                smsDialog?.show()
                SnackbarNotification.info(activity, description)
            } else {
                val description = PurchaseManager.bookingResponse?.errorDescription
                    ?: activity.getString(R.string.stErrorTitulo)
                SnackbarNotification.info(activity, description)
            }
        } else {
            // otherwise
            if (!PurchaseManager.bookingResponse?.smsKey.isNullOrEmpty()) {
                // The key is stored before the dialog opens, so the purchase can use it once the
                // code is confirmed.
                PurchaseManager.smsKeyArrived = PurchaseManager.bookingResponse?.smsKey
                smsDialog(
                    activity,
                    PurchaseManager.bookingResponse?.errorDescription!!
                )
            } else {
                // An empty string is stored when no key arrives, so a key from an earlier booking
                // is not reused.
                PurchaseManager.smsKeyArrived = ""
            }
        }
    }

    // Here we buy the ticket without waiting for the SMS code
    fun buyWithoutSmsKey(activity: SummaryActivity) {
        // The key is set before buy runs, so buy sees this value.
        PurchaseManager.smsKeyArrived = "-1"
        PurchaseManager.buy(activity)
    }

    // Main activity for booking operation
    fun booking(activity: SummaryActivity) = launch {
        bookingTask(activity)
        // Loading is dismissed on the main thread after the IO work, before the results are
        // handled.
        LoadingManager.dismiss()
        postBookingTask(activity)
    }

    fun bookingWithPaypal(activity: Activity) = launch {
        bookingWithPaypalTask(activity)
        LoadingManager.dismiss()
        postBookingTask(activity)
    }

    // Task performed after booking
    private fun postBookingTask(activity: Activity) {
        // purchase has been made correctly
        if (PurchaseManager.bookingResponse != null
            && PurchaseManager.bookingResponse?.errorCode.isNullOrEmpty() ?: false) {

            // Obtain and show tickets
            val travelInfo = TravelInfo()
            // The booking's cdgoLocaliza becomes the ticket code to look up. It falls back to an
            // empty string when absent.
            travelInfo.purchaseTicketCode = PurchaseManager.bookingResponse?.cdgoLocaliza ?: ""
            travelInfo.idJourney = ""
            TicketDetailManager.retrieveTicketDetail(
                activity,
                travelInfo,
                Listed.TypeTicket.Booking.value
            )
        }

        // if booking has worked correctly
        if (PurchaseManager.bookingResponse?.errorCode.isNullOrEmpty()
            && PurchaseManager.bookingResponse?.errorDescription.isNullOrEmpty()
        ) {
            // if no error has occurred
            if (exception != null) {
                val description = exception?.description
                    ?: activity.getString(R.string.stErrorTitulo)
                SnackbarNotification.info(activity, description)
                LoadingManager.dismiss()
                // The singleton keeps exception across calls, so every exit clears it and the next
                // booking starts clean.
                exception = null
                return
            } else if (PurchaseManager.bookingResponse?.errorCode.isNullOrEmpty().not()
                && PurchaseManager.bookingResponse?.errorDescription.isNullOrEmpty().not()
            ) {
                // an error has occurred
                SnackbarNotification.info(activity, activity.getString(R.string.lorlavanError))
                // Cleared before returning early, as in the other branches.
                exception = null
                return
            } else if (PurchaseManager.bookingResponse?.idReservaPlaza.isNullOrEmpty().not()) {
                // Make operation complete
                smsDialog?.dismiss()
                // Remove data
                PurchaseManager.selectedGoSeats = null
                // Both seat selections are cleared once a reservation id confirms the booking.
                PurchaseManager.selectedReturnSeats = null
                exception = null
                return
            }
            // otherwise
            SnackbarNotification.info(activity, activity.getString(R.string.lorlavanError))
            exception = null
            return
        } else {
            // when the booking returned an error code or description
            when (activity) {
                is SummaryActivity -> {
                    // when user does not have payment code
                    if (PurchaseManager.bookingResponse?.errorCode == WSMException.ERROR_USUARIO_SIN_CODIGO_PAGO) {
                        // The payment error flag is set before the payment code sheet opens.
                        PurchaseManager.paymentError = true
                        BottomSheetMenu.paymentCode(activity, activity.userApi).show()
                    } else {
                        // All other error codes, including the SMS ones, go through
                        // handleSmsConfirmation.
                        handleSmsConfirmation(activity)
                    }
                    LoadingManager.dismiss()
                }
                is PaypalActivity -> {
                    // The activity is finished before the error is reported.
                    activity.finish()
                    val description = exception?.description
                        ?: activity.getString(R.string.stErrorTitulo)
                    SnackbarNotification.info(activity, description)
                }
            }
        }
        // Reached only from the error-code branch. Clearing here matches the early returns above.
        exception = null
    }

    // Opens a dialog to ask the SMS code
    private fun smsDialog(activity: SummaryActivity, message: String) {
        val title = activity.resources.getString(R.string.smsCode)
        val alertMessage = activity.resources.getString(R.string.allowedOnlyNumbers)
        // define the dialog
        val builder = AlertManager.inputDialogDefault(
            title,
            message,
            alertMessage,
            128,
            6,
            activity,
            ""
        )
        var dialog: Dialog = builder.create()

        dialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)

        // the listener reads the dialog that is finally shown
        builder.setPositiveButton(R.string.alertAccept) { _, _ -> smsDialogConfirm(dialog, activity) }

        // The dialog is built a second time so it includes the positive button added after the
        // first create(). The listener captures the variable, so it receives this instance.
        dialog = builder.create()
        dialog.show()
        // Kept so handleSmsConfirmation and postBookingTask can show or dismiss it later.
        smsDialog = dialog
    }

    // Click listener over smsDialog
    fun smsDialogConfirm(
        dialog: Dialog,
        activity: SummaryActivity
    ) {
        // get the edittext
        val etCode: EditText =
            (dialog as AlertDialog).findViewById<EditText>(com.garsanor.ticket.R.id.first_edittext)!!
        // getting text
        val userInput = etCode.text.toString()

        // With empty input the booking's errorDescription is shown if there is one, otherwise
        // smsEmpty. Nothing is saved in that case.
        if (userInput.isNotEmpty()) {
            // we save the sms code
            PurchaseManager.smsCode =
                dialog.findViewById<EditText>(com.garsanor.ticket.R.id.first_edittext)!!.text.toString()
            // show the terms dialog, which continues the purchase
            AlertManager.termsDialog(activity, PurchaseManager.buyAction(activity))
        } else {
            // alert message = smsEmpty
            val toastMessage = PurchaseManager.bookingResponse?.errorDescription
                ?: activity.getString(R.string.smsEmpty)
            SnackbarNotification.info(activity, toastMessage)
        }
    }

    // Stop the job
    fun cancel() {
        // This cancels every coroutine started by booking, bookingWithPaypal and
        // creditCardBooking.
        job.cancel()
        job = Job()
    }

    // Main activity for credit card booking
    fun creditCardBooking(
        activity: Activity,
        lorlavanResponse: ResultResponse,
        dataSentToLorlavan: DatosLorlavanOut
    ) = launch {
        creditCardBookingTask(activity, lorlavanResponse, dataSentToLorlavan)
        LoadingManager.dismiss()
        // The activity must be a SummaryActivity. Any other Activity makes this cast throw.
        postBookingTask(activity as SummaryActivity)
    }
}
