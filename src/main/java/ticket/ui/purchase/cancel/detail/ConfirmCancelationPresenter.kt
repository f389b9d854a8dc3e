/*
 * Fills the cancellation detail screen from annulment data. The activity calls bindView first,
 * which stores the activity and links the interactor back to this presenter. It then calls
 * initView, which reads the payment method from CancelManager to set the payment label, icon and
 * card number. initView also picks a currency or points unit, which it passes to the passenger
 * price list adapter.
 */
package ticket.ui.purchase.cancel.detail

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.services.utils.RSConst
import com.garsanor.ticket.R
import javax.inject.Inject
import ticket.app.constants.Constants
import ticket.components.textView.TextView
import ticket.datamanager.anulacion.AnnulmentPriceOutBean
import ticket.ui.purchase.cancel.CancelManager
import ticket.ui.purchase.cancel.adapter.PassengersInfoAdapter

class ConfirmCancelationPresenter @Inject constructor() {

    @Inject
    lateinit var interactor: ConfirmCancelationInteractor

    lateinit var activity: ConfirmCancelationActivity

    /**
     * Must run before initView and backReturnButton, since activity is lateinit until this call.
     */
    fun bindView(activity: ConfirmCancelationActivity) {
        this.activity = activity
        this.interactor.presenter = this
    }

    /**
     * Only the first outward journey price is shown. The return list is used only when the outward
     * list is null or empty. If the chosen journey has no ticket prices, no adapter is set.
     */
    fun initView(itemAnnulation: AnnulmentPriceOutBean) {
        var typePayment = ""
        // A payment method that matches none of the three constants leaves the labels untouched
        // and typePayment empty. A null bean or payment method throws here.
        if (CancelManager.annulmentTravelOutBean?.paymentMethod!!.contentEquals(RSConst.CTE_FORMAPAGO_TARJETA)) {
            activity.findViewById<TextView>(R.id.txtTypePayDetail).textToPut(activity.getString(com.garsanor.wsm.R.string.modoPagoCredito))
            typePayment = Constants.MONEDA_EURO
            activity.findViewById<ImageView>(R.id.imgCreditCardDetail).setImageDrawable(activity.getDrawable(com.garsanor.wsm.R.drawable.ic_cardicon))
            // Reads the first travel to cancel, so an empty list or a null first entry throws. A
            // missing card number shows as blank.
            activity.findViewById<TextView>(R.id.numberCardResume).textToPut(CancelManager.travelsToCancel[0]!!.creditCardNumber ?: "")

        } else if (CancelManager.annulmentTravelOutBean?.paymentMethod!!.contentEquals(RSConst.CTE_FORMAPAGO_PUNTOS_AVE)) {
            activity.findViewById<TextView>(R.id.txtTypePayDetail).textToPut(activity.getString(com.garsanor.wsm.R.string.modoPagoTempo))
            typePayment = Constants.PUNTOS_TYPE
            activity.findViewById<ImageView>(R.id.imgCreditCardDetail).setImageDrawable(activity.getDrawable(com.garsanor.wsm.R.drawable.img_pago_puntos))
            activity.findViewById<TextView>(R.id.numberCardResume).textToPut(CancelManager.travelsToCancel[0]!!.creditCardNumber ?: "")
        } else if (CancelManager.annulmentTravelOutBean?.paymentMethod!!.contentEquals(RSConst.CTE_FORMAPAGO_PAYPAL)) {
            activity.findViewById<TextView>(R.id.txtTypePayDetail).textToPut(activity.getString(com.garsanor.wsm.R.string.paypal))
            typePayment = Constants.MONEDA_EURO
            activity.findViewById<ImageView>(R.id.imgCreditCardDetail).setImageDrawable(activity.getDrawable(com.garsanor.wsm.R.drawable.ic_paypal_icon))
            activity.findViewById<TextView>(R.id.numberCardResume).textToPut(CancelManager.travelsToCancel[0]!!.creditCardNumber ?: "")
        }
        // The layout manager is set even when no adapter is attached below.
        activity.findViewById<RecyclerView>(R.id.recycler_confirm_details_price).layoutManager = LinearLayoutManager(activity)
        if (!itemAnnulation.getOutwardJourneyPrice().isNullOrEmpty()) {
            val itemIda = itemAnnulation.getOutwardJourneyPrice()?.toMutableList()?.first()
            if (itemIda != null && !itemIda.ticketAnnulmentPrice.isNullOrEmpty())
                activity.findViewById<RecyclerView>(R.id.recycler_confirm_details_price)
                    .adapter = PassengersInfoAdapter(itemIda.ticketAnnulmentPrice, activity, typePayment)
        } else if (!itemAnnulation.getReturnJourneyPrice().isNullOrEmpty()) {
            val itemVuelta = itemAnnulation.getReturnJourneyPrice()?.toMutableList()?.first()
            if (itemVuelta != null && !itemVuelta.ticketAnnulmentPrice.isNullOrEmpty())
                activity.findViewById<RecyclerView>(R.id.recycler_confirm_details_price)
                    .adapter = PassengersInfoAdapter(itemVuelta.ticketAnnulmentPrice, activity, typePayment)
        }
    }

    /**
     * Delegates back navigation to the bound activity.
     */
    fun backReturnButton() {
        activity.onBackPressed()
    }
}
