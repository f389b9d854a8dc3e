/*
 * Checks whether a booked journey can be changed and prepares the change. validateChange shows a
 * loading dialog and, on the IO dispatcher, checks for a stored user and a connection before
 * calling the change service. Back on Main, postValidateChangeTask reads the result from the
 * shared ticketInfoOut and exception fields. On an error it shows a message and hides the loading
 * dialog. On success it trims TicketInfoManager.travelBean to the selected tickets, copies the
 * counts into PurchaseManager and ChangeTicketsManager, and calls retrieveTrains.
 */
package ticket.datamanager.change

import android.app.Activity
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.FareConstants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.TravelInfo
import ticket.datamanager.change.models.TravelValidateOutBean
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.mytickets.TicketsRealmManager
import ticket.datamanager.ticket.TicketInfoManager
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

/**
 * A single Main-dispatcher scope shared by every call. cancel() cancels the running work and
 * replaces the job, so later launches in this scope run normally.
 */
object ChangeValidate : CoroutineScope {

    private var job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Written by validateChangeTask on IO and read by postValidateChangeTask on Main; null means
     * no response was received.
     */
    var ticketInfoOut: TravelValidateOutBean? = null
    var exception: WSMException? = null

    fun cancel() {
        job.cancel()
        job = Job()
    }

    /**
     * Returns the launched job so the caller can wait for it or cancel it; the steps inside run in
     * order because validateChangeTask suspends until the IO work ends.
     */
    fun validateChange(
        activity: Activity,
        travelInfo: TravelInfo
    ): Job {
        return launch {
            LoadingManager.defaultLoading(
                activity,
                true,
                activity.getString(R.string.cargando)
            )
            // Clears any earlier response so a failed or skipped call is not mistaken for a
            // success; exception is instead cleared by each handled path of
            // postValidateChangeTask.
            ticketInfoOut = null
            validateChangeTask(activity, travelInfo)
            postValidateChangeTask(activity)
        }
    }

    private suspend fun validateChangeTask(activity: Activity, ticketDetail: TravelInfo): WSMException? {
        return withContext(Dispatchers.IO) {
            if (UserRealmManager.existsUser(activity, true)) {
                if (UtilWebService.checkInternetConnection(activity)) {
                    try {
                        // The stored ticket is removed only after the service call returns, so it
                        // is kept if checkChange throws.
                        ticketInfoOut = ChangeServices.checkChange(ChangeServices.buildTicketInformation(ticketDetail))
                        TicketsRealmManager.removeTicket(ticketDetail.idJourney)

                    } catch (wsmException: WSMException) {
                        // ticketInfoOut stays null here because the assignment never completed.
                        exception = wsmException
                    }
                } else {
                    // The no-connection and no-user branches dismiss the loading dialog and notify
                    // the user themselves, leaving both fields null so the post step returns at
                    // once.
                    LoadingManager.dismiss()
                    SnackbarNotification.info(
                        activity,
                        activity.getString(R.string.noInternet)
                    )
                }
            } else {
                LoadingManager.dismiss()
                SnackbarNotification.info(
                    activity,
                    activity.getString(R.string.stError09)
                )
            }
            return@withContext exception
        }
    }

    private fun postValidateChangeTask(activity: Activity) {
        // Neither field is set only on the no-user or no-connection paths, which were already
        // handled.
        if (ticketInfoOut == null && exception == null) return
        // A null response also passes this test, so a thrown exception with no response is handled
        // by the inner else branch.
        if (ticketInfoOut?.errorCode.isNullOrEmpty() && ticketInfoOut?.errorDescription.isNullOrEmpty()) {
            if (exception == null) {
                if (ticketInfoOut?.errorCode.isNullOrEmpty() && ticketInfoOut?.errorDescription.isNullOrEmpty()) {
                    var cont = 0
                    // An empty idJourney is filled with a fixed value before the bean is handed on
                    // as travelToChange.
                    if (TicketInfoManager.travelBean!!.idJourney.isNullOrEmpty()) {
                        TicketInfoManager.travelBean!!.idJourney = "00001"
                    }
                    val ticketDelete: MutableList<TicketInfo> =
                        mutableListOf()
                    // Drop the tickets not selected for the change and count the selected kids tickets
                    ChangeTicketsManager.ticketsSelected?.let { selected ->
                        if (selected.isNotEmpty()) {
                            TicketInfoManager.travelBean?.tickets?.forEach {
                                // A ticket is kept when any selected ticket has the same
                                // ticketCode; only kept tickets with the kids fare are counted.
                                if (selected.firstOrNull { ticket -> ticket?.ticketCode == it?.ticketCode } == null)
                                    ticketDelete.add(it)
                                else {
                                    if (it?.fareCode == FareConstants.KIDS_FARE) cont++
                                }
                            }
                            // Removal happens after the loop so the list is not changed while it
                            // is being iterated.
                            TicketInfoManager.travelBean?.tickets?.removeAll(ticketDelete)
                        }
                    }
                    // If ticketsSelected is null, size is null and these fields receive the text
                    // "null".
                    TicketInfoManager.travelBean!!.numberOfTickets =
                        ChangeTicketsManager.ticketsSelected?.size.toString()
                    TicketInfoManager.travelBean!!.numTicketsValid =
                        ChangeTicketsManager.ticketsSelected?.size.toString()
                    TicketInfoManager.travelBean!!.numberOfChildren = cont.toString()
                    ChangeTicketsManager.travelToChange = TicketInfoManager.travelBean
                    ChangeTicketsManager.typeCardSelected = ticketInfoOut!!.purchasingDataValidation!!.paymentMethodCode
                    // Adult places are the selected tickets minus the kids: 3 selected with 1 kids
                    // fare gives placesNumber "2" and numberChildsUnderFour "1".
                    PurchaseManager.placesNumber =
                        (ChangeTicketsManager.ticketsSelected!!.size - cont).toString()
                    PurchaseManager.numberChildsUnderFour = cont.toString()
                    ChangeTicketsManager.placesNumber =
                        (ChangeTicketsManager.ticketsSelected!!.size - cont).toString()
                    ChangeTicketsManager.numberChildsUnderFour = cont.toString()
                    // Joins travelDate and departureTime with a space and turns every "/" into
                    // "-".
                    PurchaseManager.originDateGo =
                        (TicketInfoManager.travelBean!!.travelDate + " " + TicketInfoManager.travelBean!!.departureTime).replace(
                            "/",
                            "-"
                        )
                    // Continues the change flow with the validated response; the loading dialog is
                    // not dismissed on this path.
                    ChangeTicketsManager.retrieveTrains(activity, ticketInfoOut!!)
                }
                exception = null
            } else {
                // Shows the exception's description, or a generic retry message when it has none.
                SnackbarNotification.info(
                    activity,
                    exception!!.description ?: activity.getString(R.string.tryLater)
                )
                LoadingManager.dismiss()
                exception = null
            }
        } else {
            // Shows the service's error description, or a generic retry message when it is null.
            SnackbarNotification.info(
                activity,
                ticketInfoOut?.errorDescription ?: activity.getString(R.string.tryLater)
            )
            LoadingManager.dismiss()
            exception = null
        }
    }
}
