/*
 * Loads a travel's ticket detail off the main thread and then sends the user either to the ticket
 * detail screen or into a ticket-change flow. getTicketDetail launches on the main dispatcher
 * under a replaceable Job. It runs getTicketDetailTask on IO, which makes the travel the current
 * TicketInfoManager.travelBean and fills its tickets from the web service when online. The result
 * string and ticket type then pick normalOrBookingFlow or changeFlow. changeFlow asks the server
 * which tickets can be changed and opens a bottom sheet, whose accept button goes on to
 * validation. State is shared through this singleton, TicketInfoManager.travelBean and
 * ChangeTicketsManager, so every caller sees the same values.
 */
package ticket.datamanager.ticket

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.wsm.R

import helpers.SnackbarHelper

import io.realm.RealmList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.datamanager.TravelInfo
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.change.ChangeValidate
import ticket.datamanager.change.models.CheckChangeTicket
import ticket.datamanager.change.models.ModelCheckChangeTicket
import ticket.datamanager.infoticket.TicketInfoDetailService
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.mytickets.TicketsRealmManager
import ticket.ui.purchase.change.ChangeActivity
import ticket.ui.purchase.change.adapter.AdapterChangePassengers
import ticket.ui.ticketdetail.TicketDetailActivity
import ticket.ui.ticketdetail.TicketDetailRouter
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

/**
 * Singleton scope: coroutines launched here run on the main thread and are cancelled together
 * through the current job.
 */
object TicketDetailThread : CoroutineScope {

    private var exception: WSMException? = null
    /**
     * A var so cancel can swap in a fresh Job.
     */
    private var job = Job()
    /**
     * Cleared each time a change sheet opens; the list object itself can be replaced through the
     * setter.
     */
    private var ticketsToChangeViews: MutableList<View> = ArrayList()

    /**
     * With no cached change response, it asks the server about the travel's tickets. Otherwise it
     * moves the current tickets onto the passed travel, makes that travel current and routes
     * straight away.
     */
    private fun changeFlow(activity: Activity, ticketDetail: TravelInfo, type: Int) {
        if (ChangeTicketsManager.changeResponse == null) {
            // Needs travelBean and its purchaseTicketCode to be non-null; either null throws
            // before the request is sent.
            ChangeTicketsManager.checkChangeTicket(TicketInfoManager.travelBean!!.purchaseTicketCode!!, object : Callback<CheckChangeTicket> {

                override fun onFailure(call: Call<CheckChangeTicket>, t: Throwable) {
                    SnackbarHelper.show(activity, R.string.error_generico, "activity.getString(R.string.error_generico)", SnackbarNotification, activity)
                }

                override fun onResponse(call: Call<CheckChangeTicket>, response: Response<CheckChangeTicket>) {
                    // An unsuccessful response, a null body or a null or empty ticket list all end
                    // in the generic error.
                    if (response.isSuccessful && response.body() != null && !response.body()!!.listTickets.isNullOrEmpty()) {
                        val listTicketsBean = response.body()!!.listTickets
                        val listTicketsDetail = TicketInfoManager.travelBean!!.tickets!!
                        // Example: if the server marks A available and B unavailable, and the
                        // travel holds A, B and C, only A is kept.
                        val listTicketChange = getPassengers(listTicketsBean, listTicketsDetail)

                        // The sheet opens only from these two screens; any other activity, or no
                        // matching ticket, gets the "no ticket to change" message.
                        if (listTicketChange!= null && !listTicketChange.isEmpty() && (activity is TicketDetailActivity || activity is ChangeActivity)) {
                            activity.runOnUiThread { openChangeSheet(listTicketChange, activity) }
                        } else {
                            SnackbarHelper.show(activity, R.string.error_ningun_ticket_cambio, "activity.getString(R.str\u2026ror_ningun_ticket_cambio)", SnackbarNotification, activity)
                        }
                    } else {
                        SnackbarHelper.show(activity, R.string.error_generico, "activity.getString(R.string.error_generico)", SnackbarNotification, activity)
                    }
                }
            })
        } else {
            // The tickets are read from the current travelBean before it is replaced, so the
            // passed travel carries the loaded tickets.
            val ticketsDetail = TicketInfoManager.travelBean!!.tickets
            ticketDetail.tickets = ticketsDetail
            TicketInfoManager.travelBean = ticketDetail
            TicketDetailRouter.launch(activity, type)
        }
    }

    /**
     * Returns Constants.OK on success and a message text otherwise. Exceptions are turned into
     * text, so the caller only compares strings.
     */
    private suspend fun getTicketDetailTask(activity: Activity, ticketDetail: TravelInfo, type: Int): String {
        return withContext(Dispatchers.IO) {
            try {
                // After this assignment travelBean and ticketDetail are the same object, so
                // tickets written below land on the passed travel.
                TicketInfoManager.travelBean = ticketDetail
                if (UtilWebService.checkInternetConnection(activity)) {
                    val travelBean = TicketInfoManager.travelBean!!
                    // This is a blocking call on the IO dispatcher. A null response throws
                    // NullPointerException, which the generic catch turns into its message or
                    // tryLater.
                    val detailResponse = TicketInfoDetailService.getDetailFromWs(TicketInfoDetailService.buildTravelDetailIn(activity, ticketDetail, type))
                    travelBean.tickets = detailResponse!!.tickets
                } else {
                    TicketInfoManager.travelBean!!.tickets = ticketDetail.tickets
                }
                Constants.OK
            } catch (e: WSMException) {
                e.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception) {
                e.localizedMessage ?: activity.getString(R.string.tryLater)
            }
        }
    }

    /**
     * The loaded tickets are copied onto the passed travel, which becomes current. It is saved and
     * tracked, then the detail screen opens.
     */
    private fun normalOrBookingFlow(ticketDetail: TravelInfo, activity: Activity, type: Int) {
        LoadingManager.dismiss()
        val tickets = TicketInfoManager.travelBean!!.tickets
        ticketDetail.tickets = tickets
        TicketInfoManager.travelBean = ticketDetail
        // The travel is saved to Realm only when numberOfTickets is set and the device is online.
        if (TicketInfoManager.travelBean != null && TicketInfoManager.travelBean!!.numberOfTickets != null
            && UtilWebService.checkInternetConnection(activity)
        ) {
            TicketsRealmManager.saveTicket(TicketInfoManager.travelBean!!)
        }

        if (type == Listed.TypeTicket.Booking.value) {
            val realmList = RealmList<Any>()
            // Non-null here because getTicketDetail calls this only after checking that the
            // tickets are non-empty.
            for (ticket in ticketDetail.tickets!!) {
                realmList.add(ticket)
            }
            UtilWebService.sendTracking(realmList, "ConfirmacionCompra")
        }

        TicketDetailRouter.launch(activity, type)
    }

    /**
     * If cancelled after loading, the result handling and navigation of a running getTicketDetail
     * are skipped.
     */
    fun cancel() {
        // A cancelled Job cannot be restarted, so it is replaced for coroutines launched later.
        job.cancel()
        job = Job()
    }

    /**
     * Code after withContext resumes on the main thread, so the loading dismissal, snackbars and
     * navigation touch the UI directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun getException(): WSMException? {
        return exception
    }

    // Keeps the travel's tickets that the change check reports as available
    fun getPassengers(listTickets: java.util.ArrayList<ModelCheckChangeTicket>?, passengers: RealmList<TicketInfo>?):RealmList<TicketInfo>? {
        val listTicketChange = RealmList<TicketInfo>()
        // A null list, a null passenger list, or an entry with null available or ticket throws. A
        // ticket reported available twice is added twice.
        for(ticketBean in listTickets!!){
            for(ticketInfo in passengers!!){
                if(ticketBean.available!! && ticketBean.ticket!! == ticketInfo!!.ticketCode){
                    listTicketChange.add(ticketInfo)
                }
            }
        }
        return listTicketChange
    }

    /**
     * Returns the launched Job, which cancel also stops through the shared parent job.
     */
    fun getTicketDetail(activity: Activity, ticketDetail: TravelInfo, type: Int) = launch {
        val result = getTicketDetailTask(activity, ticketDetail, type)
        // Loading is dismissed on every outcome before branching.
        LoadingManager.dismiss()
        if (result.equals(Constants.OK, true)) {
            // A ToProcessChange travel with tickets takes the normal route, and Change always
            // takes the change route. Any other type with no tickets does nothing after dismissal.
            if (TicketInfoManager.travelBean != null
                && TicketInfoManager.travelBean!!.tickets != null
                && !TicketInfoManager.travelBean!!.tickets!!.isEmpty()
                && type != Listed.TypeTicket.Change.value
            ) {
                normalOrBookingFlow(ticketDetail, activity, type)
            } else if (type == Listed.TypeTicket.Change.value || type == Listed.TypeTicket.ToProcessChange.value) {
                changeFlow(activity, ticketDetail, type)
            }
        } else {
            // On failure the message from getTicketDetailTask is shown as it is.
            SnackbarNotification.info(activity, result)
        }
    }

    fun getTicketsToChangeViews(): MutableList<View> {
        return ticketsToChangeViews
    }


    /**
     * The sheet shows the title and the accept button and hides the cancel button; the cancel
     * label is still set.
     */
    fun openChangeSheet(arrtickets: RealmList<TicketInfo>, activity: Activity) {
        val changeSheet = BottomSheetMenu.create(activity)
        changeSheet.findViewById<TextView>(com.garsanor.ticket.R.id.sheet_title)!!.visibility = View.VISIBLE
        changeSheet.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.cancelButton)!!.findViewById<TextView>(com.garsanor.ticket.R.id.txt_button_cancel).text =
            activity.getString(R.string.seleccion_grafica_dialog_cerrar)
        changeSheet.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.acceptButton)!!.visibility = View.VISIBLE
        changeSheet.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.cancelButton)!!.visibility = View.GONE
        changeSheet.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.constraint_bottom_sheet)!!.background = ContextCompat.getDrawable(activity, R.drawable.round_blank)
        changeSheet.findViewById<TextView>(com.garsanor.ticket.R.id.sheet_title)!!.text = activity.getString(R.string.ticket_change_message_bottomSheet)

        // The selection and views are reset before the adapter is attached, so
        // openChangeSheetClick starts from an empty selection on each sheet.
        ChangeTicketsManager.ticketsSelected = RealmList()
        getTicketsToChangeViews().clear()
        changeSheet.findViewById<RecyclerView>(com.garsanor.ticket.R.id.info_sheet_list)!!.adapter = AdapterChangePassengers(arrtickets, activity)

        changeSheet.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.acceptButton)!!.setOnClickListener { v -> openChangeSheetClick(activity, changeSheet, v) }
        changeSheet.show()
    }

    /**
     * While nothing is selected the sheet stays open and shows a hint; otherwise it closes and
     * validates the change for the current travel.
     */
    fun openChangeSheetClick(activity: Activity, changeSheet: BottomSheetDialog, v: View) {
        if (ChangeTicketsManager.ticketsSelected!!.isEmpty()) {
            SnackbarHelper.show(
                activity,
                R.string.ticket_change_message_bottomSheet,
                "activity.getString(R.str\u2026ange_message_bottomSheet)",
                SnackbarNotification,
                activity
            )
        } else {
            changeSheet.dismiss()
            ChangeValidate.validateChange(activity, TicketInfoManager.travelBean!!)
        }
    }

    fun setException(exception: WSMException?) {
        this.exception = exception
    }

    /**
     * This replaces the list object, so a later openChangeSheet clears the new list.
     */
    fun setTicketsToChangeViews(ticketsToChangeViews: MutableList<View>) {
        this.ticketsToChangeViews = ticketsToChangeViews
    }
}
