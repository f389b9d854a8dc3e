/*
 * Binds one train schedule row on the ticket-change train list: its hours, stations, train code
 * and description, plus the travel date of the first ticket held by ChangeTicketsManager. The row
 * then shows either a nested fare list built by TrainFareAdapter or a purchase-elsewhere button,
 * and then a warning strip for any incidences. Each step of bind also appends a phrase to one
 * accessibility description, which is set on the whole row at the end. The holder implements
 * TrainSelectorDelegate by forwarding every call to the delegate it was given. bind must run
 * before bindFares so the fare adapter gets this row's position.
 */
package ticket.ui.purchase.change.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.travel.TravelTicketLookup
import ticket.app.constants.Constants
import ticket.components.button.Button
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.trains.model.rest.ClassTrainModel
import ticket.datamanager.trains.model.rest.FareModel
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.ui.purchase.purchase.trainselector.TrainSelectorDelegate
import ticket.ui.purchase.purchase.trainselector.adapter.TrainFareAdapter
import ticket.utilidades.AlertManager
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility

class ViewHolderChangeTrainSelector(itemView: View, activity: Activity, private val delegate: TrainSelectorDelegate) :
    RecyclerView.ViewHolder(itemView),
    TrainSelectorDelegate {
    var activity: Activity = activity

    /**
     * Stays 0 until bind stores the adapter position here. bindFares then passes it to
     * TrainFareAdapter.
     */
    private var trainPosition = 0

    /**
     * Builds a new layout manager and adapter on every bind. The fare adapter receives the outer
     * delegate directly, not this holder.
     */
    private fun bindFares(item: ScheduleModel) {
        itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available).visibility = View.GONE
        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_fares).layoutManager = LinearLayoutManager(activity)
        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_fares).adapter =
            TrainFareAdapter(item, activity, trainPosition, delegate)
        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_fares).visibility = View.VISIBLE
    }

    fun bind(item: ScheduleModel, position: Int) {
        val departureHour: String
        val arrivalHour: String

        // Both dates must be non-null, or the !! throws. Only the hour part is kept, parsed with
        // FORMATOFECHA5.
        departureHour = FechasUtilidad.getHourFromStringDate(item.originDate!!, FechasUtilidad.FORMATOFECHA5)
        arrivalHour = FechasUtilidad.getHourFromStringDate(item.arrivalDate!!, FechasUtilidad.FORMATOFECHA5)

        // Collects spoken phrases in display order: times first, then the purchase option, then
        // each incidence.
        val descripcionAccesibilidad = mutableListOf<String>()
        descripcionAccesibilidad.add(
            activity.getString(R.string.selFechaHoraIdaText) + " " +
                departureHour + " " + activity.getString(R.string.confCompraHoraVuelta) + " " + arrivalHour
        )

        val areDiscounts = item.trainProductsDiscounts == true
        // Must be set before bindFares below, or the fare adapter would get the previous binding's
        // position.
        trainPosition = position

        // Comes from ticket index 0 of ChangeTicketsManager, not from item, so every row shows the
        // same date. It throws if the entry is not a TicketInfo or has no travelDate.
        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.date_station_model).text =
            (TravelTicketLookup.getTicketAt(
                ChangeTicketsManager,
                0
            ) as TicketInfo).travelDate!!

        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.text_station_model).text =
            item.trainCode

        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.train_description).text =
            item.trainDescription

        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.time_origin).text =
            departureHour

        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.tv_origin).text =
            item.originStation!!.largeDescription!!

        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.tv_time_destin).text =
            arrivalHour

        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.tv_destin).text =
            item.arrivalStation!!.largeDescription!!

        // Fares show only if all four checks pass, for example availableForSale "1", blocked "NO",
        // completed "0" and a non-null classTrain. A null availableForSale or blocked throws
        // rather than falling to the else branch.
        if (item.availableForSale!! == "1" && item.blocked!! == "NO" && item.completed == "0" && item.classTrain != null) {
            bindFares(item)
        } else {
            itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available).visibility = View.VISIBLE
            itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_fares).visibility = View.GONE
            // VR and MD trains, in any letter case, get a buy-at-station label with no action.
            // Every other operator gets a buy-on-web label that opens a page.
            if (item.trainOperator.equals("VR", ignoreCase = true) || item.trainOperator.equals("MD", ignoreCase = true)) {
                itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available).textButton(activity.resources.getString(R.string.compraEnEst))
                // Clears any web listener left from an earlier binding of this recycled view.
                itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available).setOnClickListener(null)
                descripcionAccesibilidad.add(activity.resources.getString(R.string.compraEnEst))
            } else {
                itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available).textButton(activity.resources.getString(R.string.compraEnWeb))
                itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available).setOnClickListener {
                    // LC trains open Constants.AVLO_WEB and all other operators open
                    // Constants.GARSANOR_WEB. If no app handles the view intent, a snackbar appears.
                    if (item.trainOperator.equals("LC", ignoreCase = true)) {
                        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.AVLO_WEB))
                        try {
                            activity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            SnackbarNotification.info(
                                activity,
                                activity.resources.getString(R.string.errorLoadingWeb)
                            )
                        }
                    } else {
                        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.GARSANOR_WEB))

                        try {
                            activity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            SnackbarNotification.info(
                                activity,
                                activity.resources.getString(R.string.errorLoadingWeb)
                            )
                        }
                    }
                }
                descripcionAccesibilidad.add(activity.resources.getString(R.string.compraEnWeb))
            }
        }

        // Descriptions are joined with no separator, so "A" and "B" give "AB". Entries with a null
        // description are skipped in both the alert text and the spoken text.
        var alertText = ""
        // Also hides the strip when the list is null. Otherwise a recycled row could keep a stale
        // warning.
        if (item.incidences.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(com.garsanor.ticket.R.id.constraint_warning).visibility =
                View.GONE
        } else {
            for (i in item.incidences!!) {
                if (i.incidencyDescription != null) {
                    alertText += i.incidencyDescription
                    descripcionAccesibilidad.add(
                        " ${activity.getString(R.string.incidenciaText)} ${i.incidencyDescription!!}"
                    )
                }
            }

            // The listener captures the text built for this binding. A later bind replaces it.
            itemView.findViewById<LinearLayout>(com.garsanor.ticket.R.id.constraint_warning)
                .setOnClickListener(incidenceClick(alertText))
            itemView.findViewById<LinearLayout>(com.garsanor.ticket.R.id.constraint_warning).visibility = View.VISIBLE
        }

        // Runs last, so the description includes every phrase added above. The lblBoton string is
        // passed with the phrases.
        Accesibility.setContentDescription(
            itemView,
            descripcionAccesibilidad,
            activity.getString(R.string.lblBoton)
        )
    }

    /**
     * The returned listener opens a default alert titled with averia_tren, showing the given text,
     * with a cancel label and null as the last argument.
     */
    fun incidenceClick(incidenceDescription: String): View.OnClickListener {
        return View.OnClickListener {
            AlertManager.showAlertDefault(
                activity,
                activity.getString(R.string.averia_tren),
                incidenceDescription,
                activity.getString(R.string.cancel),
                null
            )
        }
    }

    /**
     * Passes all arguments unchanged to the delegate.
     */
    override fun priceClick(itemView: View, classTrainItem: ClassTrainModel, trainPosition: Int, farePosition: Int) {
        delegate.priceClick(itemView, classTrainItem, trainPosition, farePosition)
    }

    /**
     * Passes the fare list unchanged to the delegate.
     */
    override fun showConditions(fareList: List<FareModel>) {
        delegate.showConditions(fareList)
    }
}
