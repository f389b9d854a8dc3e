/*
 * Fills one list row, either as a month header or as a multipass summary built from an AbonoBean,
 * and turns a tap on a multipass into a detail request. A tap first needs a network connection. It
 * then stores the purchase code in MultipassesManager and saves the bean through
 * MultiPassesRealmModel before click runs. click must pass a debounce check, copies the station
 * codes and names into MultipassesManager, and then picks one of three requests by the flow value
 * the adapter supplied. So the managers' shared fields are written before each request starts.
 */
package ticket.ui.multipasses.mymultipasses.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import java.util.Locale

import ticket.components.textView.TextView
import ticket.datamanager.model.AbonoBean
import ticket.datamanager.multipasses.MultiPassesRealmModel
import ticket.datamanager.multipasses.MultipassesManager
import ticket.datamanager.multipasses.annulment.AnnulationMultipassesManager
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.datamanager.multipasses.mymultipasses.threads.MultipassDetailThread
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

/**
 * Holds the host activity, which supplies strings and is passed to every snackbar and detail
 * request.
 */
@SuppressLint("SetTextI18n")
class ViewHolderMyTickets(itemView: View, var activity: Activity) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * A map whose smallest key is 1 is a month header, and item[1] is "ANULADOS" (shown as is, as
     * the adapter's sticky header does) or a FORMATOFECHA7 date string. Otherwise item[2] must be
     * an AbonoBean.
     */
    fun bind(item: Map<Int, Any>, flow: Int) {
        if (item.keys.minOrNull()?.equals(1) == true) {
            itemView.findViewById<TextView>(com.garsanor.ticket.R.id.monthHeader).textToPut(
                if ((item[1] as String).contentEquals("ANULADOS")) item[1] as String else
                FechasUtilidad.date2String(
                    FechasUtilidad.string2Date(
                        item[1] as String,
                        FechasUtilidad.FORMATOFECHA7
                    ), FechasUtilidad.FORMATOFECHA14
                ).uppercase(Locale.getDefault())
            )
        } else {
            // A row needs a non-null start date, discount description, purchase code, trip count
            // and closed-trip count, each read with !!, so a null one throws while binding.
            val data: AbonoBean = item[2] as AbonoBean
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.date_my_ticket).text =
                FechasUtilidad.date2String(
                    FechasUtilidad.string2Date(
                        data.initialValidDate!!, FechasUtilidad.FORMATOFECHA7
                    ), FechasUtilidad.FORMATOFECHA12
                )
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.title_my_ticket).text =
                data.discountRateDesc!!.trim()
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.title_purchaseSeasonTicket).text =
                data.purchaseSeasonTkCode!!.trim()
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.title_purchaseSeasonTicket).visibility =
                View.VISIBLE

            // A trip count of 199 or more shows as the uppercased unlimited text, and a lower
            // count shows as a number, so 3 closed trips out of 10 read 3/10.
            var numberOfTravels: String = if (data.numberOfTravels!! >= 199) {
                activity.getString(R.string.txtIlimitado).uppercase(Locale.getDefault())
            } else {
                data.numberOfTravels.toString()
            }

            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.state_my_ticket).text =
                data.numberOfClosedTravels!!.toString() + "/" + numberOfTravels

            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.origin_mytickets).text =
                data.origTrainStationDesc ?: ""
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.destin_mytickets).text =
                data.arrivTrainStationDesc ?: ""

            // Built from the texts the views already hold, so it has to come after they are set,
            // and a missing station name adds empty text here.
            this.itemView.contentDescription =
                activity.getString(R.string.txtOrigen) + " " +
                        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.origin_mytickets).text + " " +
                        activity.getString(R.string.txtDestino) + " " +
                        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.destin_mytickets).text + " " +
                        activity.getString(R.string.date) + " " +
                        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.date_my_ticket).text + " " +
                        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.title_my_ticket).text + " " +
                        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.title_purchaseSeasonTicket).text + " " +
                        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.state_my_ticket).text
            // Each bind sets a new listener that captures this row's bean, so a recycled holder
            // acts on the bean it was last bound to.
            this.itemView.setOnClickListener {
                // Without a connection, only a snackbar is shown, and nothing is stored or
                // requested.
                if (UtilWebService.checkInternetConnection(activity)) {
                    MultipassesManager.PurchaseCodeMultiPass =
                        data.purchaseSeasonTkCode!!.trim()
                    MultiPassesRealmModel.saveMultiPass(data)
                    click(flow, data, itemView)
                } else {
                    SnackbarNotification.info(
                        activity,
                        activity.getString(R.string.noInternet)
                    )
                }
            }
        }
    }

    fun click(flow: Int, data: AbonoBean, view: View) {
        // A click rejected by the debounce check does nothing, not even the station update.
        if (DebounceOnClickListener.performClick(view)) {
            setMultipassStations(data)
            // A flow matching none of the three types still updates the stations but starts no
            // request.
            if (flow == Listed.TypeTicket.MyTickets.value) {
                // Only the MyTickets request catches WSMException here, showing its description or
                // the generic error title.
                try {
                    MyMultipassesManager.retrieveMultipassDetail(activity, data)
                } catch (e: WSMException) {
                    SnackbarNotification.info(
                        activity,
                        e.description ?: activity.getString(R.string.stErrorTitulo)
                    )
                }
            } else if (flow == Listed.TypeTicket.Cancel.value) {
                // For cancellation, the trimmed purchase code is kept in
                // AnnulationMultipassesManager before the annulment detail is requested.
                AnnulationMultipassesManager.purchaseTicketCode =
                    data.purchaseSeasonTkCode?.trim()
                AnnulationMultipassesManager.annulmentDetail(
                    activity,
                    data.purchaseSeasonTkCode
                )
            } else if (flow == Listed.TypeTicket.Formalice.value) {
                // The Formalice flow hands MultipassesManager.getDetailCallback to the detail
                // thread.
                MultipassDetailThread.multipassDetail(
                    activity,
                    data.purchaseSeasonTkCode,
                    MultipassesManager.getDetailCallback
                )
            }
        }
    }

    /**
     * The station codes are required here; the descriptions fall back to empty text as in bind.
     * A null code throws on click.
     */
    private fun setMultipassStations(data: AbonoBean) {
        MultipassesManager.origTrainStationCodeMultipass =
            data.origTrainStationCode!!
        MultipassesManager.origTrainStationDescMultipass =
            data.origTrainStationDesc ?: ""
        MultipassesManager.arrivTrainStationCodeMultipass =
            data.arrivTrainStationCode!!
        MultipassesManager.arrivTrainStationDescMultipass =
            data.arrivTrainStationDesc ?: ""
    }
}
