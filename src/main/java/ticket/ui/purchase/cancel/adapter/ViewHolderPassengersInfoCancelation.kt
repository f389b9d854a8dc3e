/*
 * Binds one passenger row on the cancellation confirmation screen: a numbered traveller title, a
 * nested AncillariesCancelationAdapter list or a hidden complements section, and the cancellation
 * cost and refund amounts formatted for the unit in type. Each bind also reaches into the host
 * activity to set the toolbar back button and the cancel-ticket button, so these handlers are
 * reassigned once per bound row. Both handlers lead to the companion functions, which hand off
 * either to the activity's presenter or to the annulment thread.
 */
package ticket.ui.purchase.cancel.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.services.utils.Util
import com.garsanor.wsm.R

import java.util.Locale

import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.button.Button
import ticket.components.textView.TextView
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.anulacion.TicketAnnulmentPriceBean
import ticket.datamanager.cancel.AnnulationTicketsThread
import ticket.ui.purchase.cancel.CancelManager
import ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity
import ticket.utilidades.accesibility.Accesibility

class ViewHolderPassengersInfoCancelation(
    itemView: View,
    activityConfirm: ConfirmCancelationActivity,
    items: List<TicketAnnulmentPriceBean>?
) :
    RecyclerView.ViewHolder(itemView) {

    var activity: ConfirmCancelationActivity = activityConfirm

    @SuppressLint("SetTextI18n")
    fun bind(passenger: TicketAnnulmentPriceBean, activity: ConfirmCancelationActivity, type: String) {

        // The number is the adapter position plus one, so the first row reads as traveller 1.
        itemView.findViewById<TextView>(com.garsanor.ticket.R.id.txtViajero)
            .textToPut(activity.getString(R.string.sel_tarifa_viajero) + " " + (adapterPosition + 1).toString())

        //Complements / Ancillaries
        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.idAncillaries)
            .layoutManager = LinearLayoutManager(activity)

        // The list is shown only when the ticket has at least one ancillary. It is made visible
        // explicitly because a recycled holder may still carry the GONE state from an earlier
        // passenger.
        if (passenger.ticketInfo!!.ancillary != null && passenger.ticketInfo!!.ancillary!!.size != 0) {
            itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.idAncillaries).setVisibility(View.VISIBLE)
            itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.idAncillaries)
                .adapter = AncillariesCancelationAdapter(
                passenger.ticketInfo!!.ancillary!!,
                activity,
                type
            )
        } else {
            // Without ancillaries, both the complements title and the list are removed from the
            // layout.
            itemView.findViewById<TextView>(com.garsanor.ticket.R.id.titleComplements).setVisibility(View.GONE)
            itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.idAncillaries).setVisibility(View.GONE)
        }

        // The toolbar belongs to the activity, not to this row, so every bind installs the same
        // back handler again.
        activity.findViewById<ToolBarCustom>(com.garsanor.ticket.R.id.CancelItemToolbar).getToolBarButton()
            .setOnClickListener { view ->
                onBackButtonClick(
                    activity,
                    view
                )
            }

        var costCancelationPrice = 0.0
        var returnPrice = 0.0

        if (passenger.cancellationCosts.isNullOrEmpty().not()) {
            costCancelationPrice += passenger.cancellationCosts!!.replace(",", ".").toDouble()
        }
        if (passenger.returnAmount.isNullOrEmpty().not()) {
            returnPrice += passenger.returnAmount!!.replace(",", ".").toDouble()
        }

        // Exact, case-sensitive match. Points are shown as whole numbers by truncation, so 3.5
        // reads as 3. Any other unit goes through Util.doubleToStringFormatter.
        if (type == Constants.PUNTOS_TYPE) {
                itemView.findViewById<TextView>(com.garsanor.ticket.R.id.txtcostCancelationPrice)
                    .textToPut("${costCancelationPrice.toInt()} $type")
                itemView.findViewById<TextView>(com.garsanor.ticket.R.id.txtreturnCancelationPrice)
                    .textToPut("${returnPrice.toInt()} $type")
        } else {
            itemView.findViewById<TextView>(com.garsanor.ticket.R.id.txtcostCancelationPrice)
                .textToPut("${Util.doubleToStringFormatter(costCancelationPrice)} $type")
            itemView.findViewById<TextView>(com.garsanor.ticket.R.id.txtreturnCancelationPrice)
                .textToPut("${Util.doubleToStringFormatter(returnPrice)} $type")
        }

        // The spoken description joins the two labels and two amounts in display order. It reads
        // them back from the text views just filled, so it must run after the amounts are set, and
        // it lowercases the result with the device locale.
        itemView.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.container_confirm_details_price).contentDescription = ("${itemView.findViewById<TextView>(com.garsanor.ticket.R.id.txtcostCancelation).getTextView().text} " +
                "${itemView.findViewById<TextView>(com.garsanor.ticket.R.id.txtcostCancelationPrice).getTextView().text} " +
                "${itemView.findViewById<TextView>(com.garsanor.ticket.R.id.txtreturnCancelation).getTextView().text} " +
                "${itemView.findViewById<TextView>(com.garsanor.ticket.R.id.txtreturnCancelationPrice).getTextView().text}").lowercase(Locale.getDefault())


        // Like the toolbar, the cancel button lives in the activity; its listener and content
        // description are replaced on each bind.
        activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_cancel_ticket)
            .setOnClickListener { view ->
                onConfirmCancelClick(
                    activity,
                    view
                )
            }

        Accesibility.setContentDescription(activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_cancel_ticket), activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_cancel_ticket).getText(), activity.getString(R.string.lblBoton))
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: ConfirmCancelationActivity, view: View) {
            // Back navigation is left entirely to the activity's presenter.
            activity.presenter.backReturnButton()
        }

        @JvmStatic
        fun onConfirmCancelClick(activity: ConfirmCancelationActivity, view: View) {
            // The loading indicator is shown before the annulment thread starts. The thread takes
            // the travel bean held in CancelManager, which is asserted non-null, so it must be set
            // before this button can be pressed.
            LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))
            AnnulationTicketsThread.ticketsAnnulationThread(
                activity,
                CancelManager.annulmentTravelOutBean!!
            )
        }
    }
}
