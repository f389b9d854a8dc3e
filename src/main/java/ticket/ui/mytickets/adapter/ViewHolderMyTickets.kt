/*
 * Binds rows of a tickets list held in a RecyclerView. Each row is a map keyed by integers: when
 * the lowest key is 1 the row is a section header holding a string, and otherwise the row carries
 * a TravelInfo under key 2. Ticket rows fill in their date, code, count and station views, show
 * past departures in the error color, and install a click handler. The shared companion handler
 * debounces the click and then, by type value, loads ticket detail, shows a change-conditions
 * alert that loads detail in change mode, or fetches ticket info for cancellation.
 */
package ticket.ui.mytickets.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import java.util.Date
import java.util.Locale

import ticket.app.dialog.LoadingManager
import ticket.components.textView.TextView
import ticket.datamanager.TravelInfo
import ticket.datamanager.infoticket.TicketInfoThread
import ticket.datamanager.ticket.TicketDetailManager
import ticket.utilidades.AlertManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed.TypeTicket
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException
import ticket.utilidades.accesibility.Accesibility

/**
 * The click handler receives the type argument passed to bind, not the constructor's type
 * property.
 */
class ViewHolderMyTickets(itemView: View, activity: Activity, var type: Int) : RecyclerView.ViewHolder(itemView) {

    /**
     * Supplies strings and colors while binding. It is also the context for the loading, alert,
     * detail and snackbar calls in the companion handlers.
     */
    var ticketsActivity: Activity

    init {
        ticketsActivity = activity
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: Map<Int, Any>, type: Int) {
        // Header strings other than the annulled title are treated as dates: they are parsed with
        // FORMATOFECHA2, reformatted with FORMATOFECHA14 and upper-cased in the default locale.
        // The annulled title is not a date, so it is excluded here and shown unchanged.
        if (item.keys.minOrNull() == 1 && item.getValue(1) as String != ticketsActivity.getString(R.string.title_anulados)) {
            itemView.findViewById<TextView>(com.garsanor.ticket.R.id.monthHeader)
                .textToPut(FechasUtilidad.date2String(FechasUtilidad.string2Date(item[1] as String, FechasUtilidad.FORMATOFECHA2), FechasUtilidad.FORMATOFECHA14).uppercase(Locale.getDefault()))
        } else if (item.keys.minOrNull() == 1 && item.getValue(1) as String == ticketsActivity.getString(R.string.title_anulados)) {
            itemView.findViewById<TextView>(com.garsanor.ticket.R.id.monthHeader).textToPut(item.getValue(1) as String)
        } else {
            // Reached for any row whose lowest key is not 1. The cast requires a TravelInfo under
            // key 2.
            val travelInfo = item[2] as TravelInfo
            val contentDescription: ArrayList<String> = arrayListOf()
            // Accessibility text combines the travel date, departure time and both station names
            // in lower case. The !! operators throw if a station description is null.
            contentDescription.add(ticketsActivity.getString(R.string.detallesDestinoFechaSalida) + " " + travelInfo.travelDate + ticketsActivity.getString(R.string.selFechaHoraIdaText) + " " + travelInfo.departureTime + " " + travelInfo.originTrainStationDescription!!.lowercase(Locale.getDefault()) + " " + travelInfo.arrivalTrainStationDescription!!.lowercase(Locale.getDefault()))
            Accesibility.setContentDescription(itemView, contentDescription, ticketsActivity.getString(R.string.lblItem))

            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.date_my_ticket).text = travelInfo.travelDate!! + " " + travelInfo.departureTime

            // The date and time are joined with a space so the result can be parsed below with
            // FORMATOFECHA10.
            val dateInfo = travelInfo.travelDate!! + " " + travelInfo.departureTime
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.date_my_ticket).text = dateInfo
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.title_my_ticket).text = travelInfo.purchaseTicketCode!!

            // A departure at or before the current moment turns both the date and the code red.
            // Both branches set a color because holders are reused, and a recycled row would
            // otherwise keep the previous color.
            if (FechasUtilidad.string2Date(dateInfo, FechasUtilidad.FORMATOFECHA10) <= Date()) {
                itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.date_my_ticket).setTextColor(ContextCompat.getColor(ticketsActivity, R.color.snackbarError))
                itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.title_my_ticket).setTextColor(ContextCompat.getColor(ticketsActivity, R.color.snackbarError))
            } else {
                itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.date_my_ticket).setTextColor(ContextCompat.getColor(ticketsActivity, R.color.mainTextGray))
                itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.title_my_ticket).setTextColor(ContextCompat.getColor(ticketsActivity, R.color.mainTextGray))
            }
            // Shows valid tickets over total tickets, for example 2 of 3 as "2/3".
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.state_my_ticket).text = travelInfo.numTicketsValid!! + "/" + travelInfo.numberOfTickets

            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.origin_mytickets).text = travelInfo.originTrainStationDescription!!
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.destin_mytickets).text = travelInfo.arrivalTrainStationDescription!!

            // The listener is replaced on every bind, so it always captures this row's travelInfo
            // and type.
            itemView.setOnClickListener { handleItemClick(type, this, travelInfo, it) }
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(type: Int, holder: ViewHolderMyTickets, info: TravelInfo, v: View) {
            // A click rejected by the debounce check ends handling here.
            if (!DebounceOnClickListener.performClick(v)) return

            // Type values matching none of the three branches do nothing. A WSMException in any
            // branch becomes an informational snackbar.
            if (type == TypeTicket.MyTickets.value) {
                try {
                    LoadingManager.defaultLoading(holder.ticketsActivity, true, holder.ticketsActivity.applicationContext.getString(R.string.cargando))
                    TicketDetailManager.retrieveTicketDetail(holder.ticketsActivity, info, TypeTicket.MyTickets.value)
                } catch (ex: WSMException) {
                    SnackbarNotification.info(holder.ticketsActivity, holder.ticketsActivity.getString(R.string.errrWebService))
                }
            } else if (type == TypeTicket.Change.value) {
                try {
                    // The callback goes to handleChangeConfirm whichever button is pressed.
                    AlertManager.showAlertDefault(holder.ticketsActivity, holder.ticketsActivity.resources.getString(R.string.condicionesCambioTitle), holder.ticketsActivity.getString(R.string.mensajeCondicionesCambio), holder.ticketsActivity.getString(R.string.seleccion_grafica_dialog_cerrar)) { dialog, which ->
                        handleChangeConfirm(holder, info, dialog, which)
                    }
                } catch (ex: WSMException) {
                    SnackbarNotification.info(holder.ticketsActivity, holder.ticketsActivity.getString(R.string.errrWebService))
                }
            } else if (type == TypeTicket.Cancel.value) {
                try {
                    // Cancellation proceeds only while some tickets remain unannulled. For
                    // example, 3 tickets with 3 annulled does nothing, not even the loading
                    // indicator.
                    if (info.numberOfTickets != info.numTicketsAnulled) {
                        LoadingManager.defaultLoading(holder.ticketsActivity, true, holder.ticketsActivity.applicationContext.getString(R.string.cargando))
                        TicketInfoThread.getTicketInfo(holder.ticketsActivity, info)
                    }
                } catch (ex: WSMException) {
                    SnackbarNotification.info(holder.ticketsActivity, holder.ticketsActivity.getString(R.string.errrWebService))
                }
            }
        }

        @JvmStatic
        private fun handleChangeConfirm(holder: ViewHolderMyTickets, info: TravelInfo, dialog: DialogInterface?, which: Int) {
            LoadingManager.defaultLoading(holder.ticketsActivity, true, holder.ticketsActivity.applicationContext.getString(R.string.cargando))
            TicketDetailManager.retrieveTicketDetail(holder.ticketsActivity, info, TypeTicket.Change.value)
        }
    }
}
