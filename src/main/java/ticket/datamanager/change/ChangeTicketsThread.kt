/*
 * Runs the ticket-change flow off the main thread and sends its result back to the screen that
 * started it. change launches a coroutine on the main dispatcher under a shared job, shows a
 * loading indicator, runs changeTicketsTask on the IO dispatcher, then calls postChange. The task
 * either loads the user's trips or confirms a change, and it stores any service failure in the
 * shared exception field instead of throwing it. postChange reads that field and
 * ChangeTicketsManager's response to choose what happens next: open the change screen, fetch the
 * ticket detail, show a snackbar, or run the SMS confirmation, whose dialog sends the typed code
 * back through ChangeTicketsManager.changeAction.
 */
package ticket.datamanager.change

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.garsanor.wsm.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.TravelInfo
import ticket.datamanager.ViajeConstructor
import ticket.datamanager.change.models.TicketChangeInBean
import ticket.datamanager.mytickets.MyTicketsServices
import ticket.datamanager.mytickets.model.TravelInformationInBean
import ticket.datamanager.ticket.TicketDetailManager
import ticket.ui.purchase.change.ChangeRouter
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.summary.SummaryActivity
import ticket.utilidades.AlertManager
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

/**
 * As a singleton, one set of fields serves every call to change, so each run overwrites the state
 * that the previous run left behind.
 */
object ChangeTicketsThread: CoroutineScope {
    /**
     * Parent of every coroutine that change launches; cancel replaces it.
     */
    private var job: Job = Job()
    /**
     * Written by changeTicketsTask and read by postChange and handleSmsConfirmation; change resets
     * it to null before each run.
     */
    var exception: Exception? = null
    /**
     * Holds the SMS dialog shown most recently, so a later failed confirmation can show it again
     * or dismiss it.
     */
    var smsDialog: Dialog?= null
    /**
     * Request built while confirming a change; postChange reads its idJourney after success.
     */
    private var changeInfo: TicketChangeInBean? = null

    /**
     * Main plus job, so launched work starts on the UI thread and stops when job is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Only failures from the service calls are caught and stored in exception; the returned string
     * is not used by change.
     */
    private suspend fun changeTicketsTask(activity: Activity,changeTicket: Boolean): String = withContext(Dispatchers.IO) {

        val buscarViajeBean: TravelInformationInBean = ViajeConstructor.construirViajeInBean(null)!!
        buscarViajeBean.flow = "CMB"// flujo de cambio
        if (!changeTicket) {
            ChangeTicketsManager.cleanChange()
            try {
                // If this call fails, allTickets is not assigned here and exception is set
                // instead.
                ChangeTicketsManager.allTickets = MyTicketsServices.getViajeFromWs(buscarViajeBean)
            } catch (exception: WSMException) {
                this@ChangeTicketsThread.exception = exception
            } catch (exception: Exception) {
                this@ChangeTicketsThread.exception = exception
            }
        } else {
            val travelToChange = ChangeTicketsManager.travelToChange
            // Kept in the field rather than a local because postChange needs idJourney from it.
            changeInfo = ViajeConstructor.buildTicketToChangeIn(travelToChange!!, activity)
            try {
                ChangeTicketsManager.changeResponse =
                    ChangeServices.confirmChange(changeInfo!!)
            } catch (exception: WSMException) {
                this@ChangeTicketsThread.exception = exception
            } catch (exception: Exception) {
                this@ChangeTicketsThread.exception = exception
            }
        }
        "finished"
    }

    fun postChange(changeTicket: Boolean, activity: Activity) {
        // Closes the indicator that change opened, before any branch shows its result.
        LoadingManager.dismiss()

        if (!changeTicket) {
            if (exception == null) {
                ChangeRouter.openChangeActivity(activity)
            } else {
                // Both branches show the WSMException description when there is one, and otherwise
                // the generic tryLater text.
                if ((exception as? WSMException)?.description != null && exception?.message != null) {
                    SnackbarNotification.info(
                        activity,
                        (exception as WSMException).description
                            ?: activity.getString(R.string.tryLater)
                    )
                } else {
                    SnackbarNotification.info(
                        activity,
                        (exception as? WSMException)?.description
                            ?: activity.getString(R.string.tryLater)
                    )
                }
            }
        } else {
            // Success needs all three: no exception, a cdgoLocaliza value and no errorCode. For
            // example, a response with cdgoLocaliza set but errorCode filled in falls through to
            // the errorDescription snackbar.
            if (exception == null && ChangeTicketsManager.changeResponse != null && ChangeTicketsManager.changeResponse?.cdgoLocaliza != null
                && ChangeTicketsManager.changeResponse?.errorCode == null
            ) {
                val travelInfo = TravelInfo()
                travelInfo.purchaseTicketCode =
                    ChangeTicketsManager.changeResponse?.cdgoLocaliza ?: ""
                travelInfo.idJourney = changeInfo?.idJourney ?: ""
                TicketDetailManager.retrieveTicketDetail(
                    activity,
                    travelInfo,
                    Listed.TypeTicket.ToProcessChange.value
                )
            } else {
                if (exception != null) {
                    // The SMS path applies only to a WSMException when the chosen payment method
                    // is METODO_PAGO_TARJETA_TEMPO; the cast requires that the caller is a
                    // SummaryActivity.
                    if (exception is WSMException && PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO) {
                        handleSmsConfirmation(activity as SummaryActivity)
                    } else {
                        SnackbarNotification.info(
                            activity,
                            (exception as? WSMException)?.description
                                ?: activity.getString(R.string.tryLater)
                        )
                    }
                } else {
                    // No exception was thrown, but the response was missing, had no cdgoLocaliza,
                    // or carried an errorCode.
                    SnackbarNotification.info(
                        activity,
                        ChangeTicketsManager.changeResponse?.errorDescription
                            ?: activity.getString(R.string.tryLater)
                    )
                }

            }
        }
    }

    private fun handleSmsConfirmation(activity: SummaryActivity) {
        // Branches on the WSMException code. Every branch casts exception, so it must be a
        // WSMException here, which postChange guarantees.
        if ((exception as WSMException).code == WSMException.SMS_SENT || (exception as WSMException).code == WSMException.SMS_SENT_MSG_TRANSLATED) {
            // A non-empty smsKey is kept for the next confirmation and the code dialog opens;
            // otherwise smsKeyArrived is cleared to "".
            if (!ChangeTicketsManager.changeResponse?.smsKey.isNullOrEmpty()) {
                ChangeTicketsManager.smsKeyArrived = ChangeTicketsManager.changeResponse?.smsKey
                smsDialog(
                    activity,
                    ChangeTicketsManager.changeResponse?.errorDescription ?: ""
                )

            } else {
                ChangeTicketsManager.smsKeyArrived = ""
            }
        } else if (WSMException.smsErrorCodes.contains((exception as WSMException).code)) {
            SnackbarNotification.info(
                activity,
                ChangeTicketsManager.changeResponse?.errorDescription
                    ?: activity.getString(R.string.stErrorTitulo)
            )
            // On SMS error codes the pending dialog is closed and the payment method is reset, so
            // the user must choose again.
            smsDialog?.dismiss()
            activity.presenter.resetPaymentMethod()
        } else if ((exception as WSMException).code == WSMException.ERROR_SHOW_BUY_CONDITIONS) {
            ChangeTicketsManager.smsKeyArrived = "-1"
            // Records "-1" as smsKeyArrived and then hands the change to PurchaseManager.
            PurchaseManager.change(activity)
        }
         else if ((exception as WSMException).code == WSMException.ERROR_SMS_INCORRECT) {
            // Shows the stored dialog again so the user can retype the code.
            smsDialog?.show()
            SnackbarNotification.info(
                activity,
                ChangeTicketsManager.changeResponse?.errorDescription
                    ?: activity.getString(R.string.stErrorTitulo)
            )
        } else {
            SnackbarNotification.info(
                activity,
                ChangeTicketsManager.changeResponse?.errorDescription
                    ?: activity.getString(R.string.stErrorTitulo)
            )
        }
    }

    /**
     * Builds the code-entry dialog from AlertManager.inputDialogDefault with the hint
     * allowedOnlyNumbers.
     */
    private fun smsDialog(activity: SummaryActivity, errorDescription: String) {

        val title = activity.resources.getString(R.string.smsCode)
        var alertDialog: Dialog?
        val dialogBuilder = AlertManager.inputDialogDefault(
            title,
            errorDescription,
            activity.resources.getString(R.string.allowedOnlyNumbers),
            128,
            6,
            activity,
            ""
        )
        alertDialog = dialogBuilder.create()
        alertDialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)
        // The lambda captures the variable alertDialog, not its current value. After the
        // reassignment below, a click therefore reaches the dialog that is actually shown.
        dialogBuilder.setPositiveButton(R.string.alertAccept) { dialog, which ->
            onSmsDialogClick(alertDialog, activity, dialog, which)
        }
        // Created again so the dialog that is shown includes the positive button set above.
        alertDialog = dialogBuilder.create()
        alertDialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)
        alertDialog.show()
        smsDialog = alertDialog
    }

    // Reads the SMS code typed in the dialog and confirms the change with it
    fun onSmsDialogClick(
        alertDialog: Dialog?,
        activity: SummaryActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Searches the shown dialog for the input field; the cast needs the androidx AlertDialog
        // that the builder produces.
        val editText = (alertDialog as AlertDialog).findViewById<EditText>(com.garsanor.ticket.R.id.first_edittext)
        if (editText!!.getText().toString().isNotEmpty()) {
            ChangeTicketsManager.smsCode = editText.getText().toString()
            // The typed code is stored first, so the listener that termsDialog runs after the
            // terms are accepted can send it with the change.
            val changeListener = ChangeTicketsManager.changeAction(activity)
            AlertManager.termsDialog(activity, changeListener)
        } else {
            SnackbarNotification.info(
                activity,
                ChangeTicketsManager.changeResponse?.errorDescription
                    ?: activity.getString(R.string.smsEmpty)
            )
        }
    }

    fun cancel() {
        // Cancels the shared job. A fresh job replaces it so later change() calls still run.
        job.cancel()
        job = Job()
    }

    fun change(activity: Activity,changeTicket: Boolean): Job {
        return launch {
            // Cleared at the start of each run so a failure from an earlier run does not affect
            // this result.
            exception = null
            LoadingManager.defaultLoading(
                activity,
                true,
                activity.applicationContext.getString(R.string.cargando)
            )
            // Suspends until the IO work finishes; postChange then runs back on the main thread.
            changeTicketsTask(activity,changeTicket)
            postChange(changeTicket,activity)
        }
    }
}
