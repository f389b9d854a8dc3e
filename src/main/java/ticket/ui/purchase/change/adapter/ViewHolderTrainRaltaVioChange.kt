/*
 * Renders one ticket-type row in the train list of the ticket-change flow and turns a tap on its
 * price button into a stored change selection. Either bind overload fills the row's description,
 * price button text and accessibility label. The overload taking a ClassTrainModel also sets up a
 * collapsible extras list that the row click toggles through existExtras and visibleExtras. A
 * price-button tap copies the schedule, class and fare into ChangeTicketsManager's shared fields
 * and then calls FareManager.retrieveFares, so the selection must be complete before that call.
 */
package ticket.ui.purchase.change.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import java.util.Locale
import ticket.components.button.Button
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.fare.FareManager
import ticket.datamanager.trains.model.rest.ClassTrainModel
import ticket.datamanager.trains.model.rest.FareModel
import ticket.datamanager.trains.model.rest.FeatureModel
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.change.ChangeActivity
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.trainselector.adapter.TrainSelectorFareExtrasAdapter
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.Utils
import ticket.utilidades.accesibility.Accesibility

/***
 * VIEWHOLDER QUE CONTIENEN LOS TIPOS DE BILLETE QUE SE MOSTRARAN EN EL LISTADO DE TIPOS DE BILLETE
 */
class ViewHolderTrainRaltaVioChange(itemView: View, activity: ChangeActivity, items: ScheduleModel) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the ClassTrainModel bind when the class has preferences; the extras toggle reads it
     * to decide whether the list may be opened at all.
     */
    var existExtras = false
    /**
     * Tracks whether the extras list is currently shown; the toggle flips it, and it starts false.
     */
    var visibleExtras = false
    /**
     * Schedule of the train this row belongs to; the price handler reads its stations, codes and
     * dates when the button is tapped.
     */
    var items: ScheduleModel
    var activity: ChangeActivity
    private fun priceButton(
        itemView: View,
        item: ClassTrainModel
    ): View.OnClickListener {
        // The listener captures this holder, so holder.items and holder.activity are read when the
        // tap happens, not when the listener is created.
        return View.OnClickListener { view -> onPriceButtonClick(this, item, itemView, view) }
    }

    /**
     * Binds from a list of fares, using only the first fare for text and price; a null list yields
     * empty description and price and no price-button listener.
     */
    @SuppressLint("SetTextI18n")
    fun bind(
        fareList: List<FareModel>?,
        featureList: List<FeatureModel>,
        activity: ChangeActivity
    ) {
        val list = ArrayList<String>()
        // Expects a non-empty list when it is not null, since the first element is read directly.
        val fareDescription = if (fareList?.get(0)?.fareDescription?.isNotEmpty() == true) {
            fareList[0].fareDescription
        } else {
            ""
        }
        val price = if (fareList?.get(0)?.price?.isNotEmpty() == true) {
            fareList[0].price
        } else {
            ""
        }
        // The spoken label is the lowercased price word plus the price, so TalkBack reads the
        // amount together with the button label.
        list.add(
            activity.getString(com.garsanor.wsm.R.string.lblPrice)
                .lowercase(Locale.ROOT) + " " + price
        )
        Accesibility.setContentDescription(
            itemView,
            list, activity.getString(com.garsanor.wsm.R.string.lblBoton)
        )
        (itemView.findViewById<View>(R.id.classDescriptionAndFare) as TextView).text =
            fareDescription
        // The button shows the price followed by the units for the card type selected in
        // PurchaseManager.
        val paymentUnits = Utils.getPaymentUnits(PurchaseManager.typeCardSelected)
        (itemView.findViewById<View>(R.id.price_button) as Button).textButton("$price$paymentUnits")
        val items: MutableList<Map<Int, Any>> = ArrayList()
        fareList?.forEach { item ->
            items.add(mapOf(0 to item))
        }
        fareList?.first()?.trainClass?.features?.forEach{ item ->
            items.add(mapOf(1 to item))
        }
        if (fareList?.firstOrNull { it.conditions.isNullOrEmpty().not() } != null) {
            items.add(mapOf(2 to fareList))
        }


        (itemView.findViewById<View>(R.id.plus_icon) as ImageView).visibility =
            VISIBLE
        (itemView.findViewById<View>(R.id.close_fare_icon) as ImageView).visibility =
            GONE
        (itemView.findViewById<View>(R.id.list_extras) as RecyclerView).layoutManager =
            LinearLayoutManager(activity)
        (itemView.findViewById<View>(R.id.list_extras) as RecyclerView).visibility =
            GONE
        // The listener is attached only when fares exist, and it uses the first fare's train
        // class, which must not be null.
        if (fareList != null) {
            (itemView.findViewById<View>(R.id.price_button) as Button).setOnClickListener(
                priceButton(itemView, fareList.first().trainClass!!)
            )
        }
    }

    /**
     * Each call builds a new listener bound to this holder for toggling the extras list.
     */
    fun onClick(): View.OnClickListener? {
        return View.OnClickListener { view -> onExtrasToggleClick(this, view) }
    }

    /**
     * Binds from a train class, taking description and price from the first fare of the first
     * occupation.
     */
    @SuppressLint("SetTextI18n")
    fun bind(item: ClassTrainModel, activity: Activity) {
        val list = ArrayList<String>()
        val fareDescription = if (item.ocupations?.get(0)?.fares?.get(0)?.fareDescription?.isNotEmpty() == true) {
            item.ocupations!![0].fares?.get(0)?.fareDescription
        } else {
            ""
        }
        val price = if (item.ocupations?.get(0)?.fares?.get(0)?.price?.isNotEmpty() == true) {
            item.ocupations!![0].fares?.get(0)?.price
        } else {
            ""
        }
        // The fare row is shown only when that fare has a price and minorPriceRM is true; for
        // example a fare with price "20" and minorPriceRM false hides faresList and leaves the
        // accessibility list empty.
        if (item.ocupations?.get(0)?.fares?.get(0)?.price != null && item.ocupations!![0].fares?.get(0)?.minorPriceRM!!) {
            val classDescription = if (item.classDescription?.isNotEmpty() == true) {
                item.classDescription
            } else {
                ""
            }
            // Only this branch fills the accessibility list, so rows without a shown fare get an
            // empty description list.
            list.add(activity.getString(com.garsanor.wsm.R.string.anulacion_tarifa) + " " + fareDescription + " " + activity.getString(com.garsanor.wsm.R.string.lblPrice) + " " + price + " ")
            (itemView.findViewById<View>(R.id.classDescriptionAndFare) as TextView).text =
                "$classDescription $fareDescription"
            (itemView.findViewById<View>(R.id.price_button) as Button).textButton("$price€")
            (itemView.findViewById<View>(R.id.faresList) as LinearLayout).visibility = VISIBLE
        } else {
            (itemView.findViewById<View>(R.id.faresList) as LinearLayout).visibility = GONE
        }
        // With preferences present, the extras list gets its adapter but starts collapsed with the
        // plus icon shown.
        if (item.preferences?.isNotEmpty() == true) {
            existExtras = true
            (itemView.findViewById<View>(R.id.plus_icon) as ImageView).visibility =
                VISIBLE
            (itemView.findViewById<View>(R.id.close_fare_icon) as ImageView).visibility =
                GONE
            (itemView.findViewById<View>(R.id.list_extras) as RecyclerView).layoutManager =
                LinearLayoutManager(activity)
            (itemView.findViewById<View>(R.id.list_extras) as RecyclerView).adapter =
                ChangeSelectorFareExtrasAdapter(
                    item.preferences, activity
                )
            (itemView.findViewById<View>(R.id.list_extras) as RecyclerView).visibility =
                GONE
            // The row click is set only in this branch and is not cleared in the else branch; a
            // tap then reaches the toggle branch that hides everything, because existExtras is
            // false.
            itemView.setOnClickListener(onClick())
        } else {
            existExtras = false
            (itemView.findViewById<View>(R.id.plus_icon) as ImageView).visibility =
                GONE
            (itemView.findViewById<View>(R.id.close_fare_icon) as ImageView).visibility =
                GONE
            (itemView.findViewById<View>(R.id.list_extras) as RecyclerView).visibility =
                GONE
        }
        (itemView.findViewById<View>(R.id.price_button) as Button).setOnClickListener(
            priceButton(itemView, item)
        )
        // Runs after all views are set, using whatever the fare branch added to the list.
        Accesibility.setContentDescription(
            itemView, list, activity.getString(com.garsanor.wsm.R.string.lblBoton)
        )
    }

    /**
     * Handlers take the holder as an explicit argument, so they work on whichever holder created
     * the listener.
     */
    companion object {
        fun onPriceButtonClick(
            holder: ViewHolderTrainRaltaVioChange,
            item: ClassTrainModel,
            itemView: View,
            view: View
        ) {
            // The selection is stored only when the user check passes and the debounce helper
            // accepts this tap.
            if (UserRealmManager.existsUser(holder.activity, true)) {
                if (DebounceOnClickListener.performClick(view)) {
                    // Only the hour part of each date is kept for display fields, while goDate
                    // below keeps the full origin string; both dates must be non-null.
                    val originDate =
                        FechasUtilidad.getHourFromStringDate(
                            holder.items.originDate!!,
                            FechasUtilidad.FORMATOFECHA5
                        )
                    val arrivalDate =
                        FechasUtilidad.getHourFromStringDate(
                            holder.items.arrivalDate!!,
                            FechasUtilidad.FORMATOFECHA5
                        )
                    // Missing stations or codes are stored as empty strings rather than null.
                    ChangeTicketsManager.originStationTrainSelected =
                        holder.items.originStation?.stationCode ?: ""
                    ChangeTicketsManager.arrivalStationTrainSelected =
                        holder.items.arrivalStation?.stationCode ?: ""
                    ChangeTicketsManager.originStationTrainDescriptionSelected =
                        holder.items.originStation?.largeDescription ?: ""
                    ChangeTicketsManager.arrivalStationTrainDescriptionSelected =
                        holder.items.arrivalStation?.largeDescription ?: ""
                    ChangeTicketsManager.trainCodeGoSelected =
                        holder.items.trainCode ?: ""
                    ChangeTicketsManager.trainDescriptionGoSelected =
                        holder.items.trainDescription ?: ""
                    ChangeTicketsManager.hourOriginGoSelected = originDate
                    ChangeTicketsManager.goDate = holder.items.originDate!!
                    ChangeTicketsManager.hourArrivalGoSelected = arrivalDate
                    ChangeTicketsManager.classCodeGoSelected =
                        item.classCode ?: ""
                    ChangeTicketsManager.classDescriptionGoSelected =
                        item.classDescription ?: ""
                    // Passenger counts are filled only when no tickets were selected beforehand.
                    if (ChangeTicketsManager.ticketsSelected.isNullOrEmpty()) {
                        // Places are active passengers minus children under four; for example 3
                        // active and "1" under four gives "2", while a missing under-four value
                        // counts as "0".
                        ChangeTicketsManager.placesNumber =
                            (ChangeTicketsManager.ticketInfoOut?.numberActivePassenger!!.toInt() -
                                    (ChangeTicketsManager.ticketInfoOut?.placesNumberChildUnderFour
                                        ?: "0").toInt())
                                .toString()
                        ChangeTicketsManager.numberChildsUnderFour =
                            ChangeTicketsManager.ticketInfoOut?.placesNumberChildUnderFour ?: "0"
                    }
                    setFareCodeAndOccupancy(item)
                    // Commercial class, control class and group code all come from the first fare
                    // of the first occupation, falling back to empty strings.
                    ChangeTicketsManager.comercialClassGoSelected =
                        item.ocupations?.get(0)?.fares?.get(0)?.businessClass ?: ""
                    ChangeTicketsManager.controlClassGoSelected =
                        item.ocupations?.get(0)?.fares?.get(0)?.controlClass ?: ""
                    ChangeTicketsManager.operatorCodeGo = holder.items.trainOperator
                    ChangeTicketsManager.productCodeGo = holder.items.trainProductCode
                    ChangeTicketsManager.trainGroupCodeGo =
                        item.ocupations?.get(0)?.fares?.get(0)?.trainGroupCode ?: ""
                    // The feature code is read only when the extras adapter is a
                    // TrainSelectorFareExtrasAdapter; no adapter or another adapter type stores an
                    // empty code.
                    val adapter =
                        ((itemView.findViewById<View>(R.id.list_extras) as RecyclerView).adapter as? TrainSelectorFareExtrasAdapter)
                    if (adapter != null) {
                        ChangeTicketsManager.featureCodeGoSelected = adapter.featureCode.orEmpty()
                    } else {
                        ChangeTicketsManager.featureCodeGoSelected = ""
                    }
                    // Comes last, after every selection field above has been written.
                    FareManager.retrieveFares(
                        holder.activity,
                        Listed.TypeTicket.Change.value
                    )
                }
            }
            // Sits outside the user and debounce checks, so it runs on every tap: when the return
            // fare code is in requiredFares, the outbound fare code is set to the same value.
            if (ChangeTicketsManager.fareCodeReturnSelected != null && ChangeTicketsManager.requiredFares.contains(
                    ChangeTicketsManager.fareCodeReturnSelected!!
                )
            ) {
                ChangeTicketsManager.fareCodeGoSelected =
                    ChangeTicketsManager.fareCodeReturnSelected
            }
        }

        /**
         * Three states: closed with extras opens the list, no extras hides all three views, and
         * open with extras closes it again.
         */
        private fun onExtrasToggleClick(holder: ViewHolderTrainRaltaVioChange, view: View) {
            if (!holder.visibleExtras && holder.existExtras) {
                (holder.itemView.findViewById<View>(R.id.plus_icon) as ImageView).visibility =
                    GONE
                (holder.itemView.findViewById<View>(R.id.close_fare_icon) as ImageView).visibility =
                    VISIBLE
                (holder.itemView.findViewById<View>(R.id.list_extras) as RecyclerView).visibility =
                    VISIBLE
                holder.visibleExtras = true
            } else if (!holder.existExtras) {
                (holder.itemView.findViewById<View>(R.id.plus_icon) as ImageView).visibility =
                    GONE
                (holder.itemView.findViewById<View>(R.id.close_fare_icon) as ImageView).visibility =
                    GONE
                (holder.itemView.findViewById<View>(R.id.list_extras) as RecyclerView).visibility =
                    GONE
                holder.visibleExtras = false
            } else {
                (holder.itemView.findViewById<View>(R.id.plus_icon) as ImageView).visibility =
                    VISIBLE
                (holder.itemView.findViewById<View>(R.id.close_fare_icon) as ImageView).visibility =
                    GONE
                (holder.itemView.findViewById<View>(R.id.list_extras) as RecyclerView).visibility =
                    GONE
                holder.visibleExtras = false
            }
        }
    }

    /**
     * The properties are declared without initializers, so they must be assigned here from the
     * constructor arguments.
     */
    init {
        this.activity = activity
        this.items = items
    }
}
