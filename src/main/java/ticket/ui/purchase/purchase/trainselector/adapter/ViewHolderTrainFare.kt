/*
 * Binds one fare row of a train schedule inside a RecyclerView. It fills a description text, a
 * price button and a nested list of extras that starts hidden and is expanded or collapsed by
 * tapping the row. One bind overload takes a list of fares, fills the nested list with
 * TrainNewFaresExtrasAdapter and toggles it through onNewExpandClick. The other takes a class with
 * occupations, uses TrainFareExtrasAdapter and toggles through onClick and handleExtrasClick. The
 * expand state is kept in visibleExtras, and existExtras is set only by the occupations bind, so
 * handleExtrasClick relies on that bind having run first. Price taps and condition requests are
 * forwarded to the delegate, tagged with this row's trainPosition.
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import ticket.app.constants.Constants
import ticket.components.button.Button
import ticket.datamanager.trains.model.rest.ClassTrainModel
import ticket.datamanager.trains.model.rest.FareModel
import ticket.datamanager.trains.model.rest.FeatureModel
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.trainselector.TrainSelectorDelegate
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Utils
import ticket.utilidades.accesibility.Accesibility

/**
 * ViewHolder that paints information from fare
 */
class ViewHolderTrainFare (
    itemView: View,
    activity: Activity,
    val trainItem: ScheduleModel,
    private val trainPosition: Int,
    private val delegate: TrainSelectorDelegate
) : RecyclerView.ViewHolder(itemView), TrainSelectorDelegate {

    /**
     * Set by the occupations bind to true when the class has at least one preference;
     * handleExtrasClick reads it to decide whether a tap may expand the extras list.
     */
    var existExtras: Boolean = false
    /**
     * Records whether the extras list is currently shown; both click handlers flip it, so the next
     * tap does the opposite.
     */
    var visibleExtras: Boolean = false
    /**
     * True only when trainProductsDiscounts is exactly true; a null value gives false.
     */
    var newFareModel: Boolean = false
    var activity: Activity

    init {
        this.activity = activity
        newFareModel = trainItem.trainProductsDiscounts == true
    }
    /**
     * Expands or collapses extras
     */
    private fun handleExtrasClick(view: View?) {
        // There are three outcomes: collapsed with extras expands the list; no extras hides the
        // plus icon, close icon and list whatever the current state; expanded with extras
        // collapses back to the plus icon.
        if (!visibleExtras && existExtras) {
            itemView.findViewById<ImageView>(R.id.plus_icon).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.close_fare_icon).visibility =
                View.VISIBLE
            itemView.findViewById<RecyclerView>(R.id.list_extras).visibility =
                View.VISIBLE
            visibleExtras = true
        } else {
            if (!existExtras) {
                itemView.findViewById<ImageView>(R.id.plus_icon).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.close_fare_icon).visibility =
                    View.GONE
                itemView.findViewById<RecyclerView>(R.id.list_extras).visibility =
                    View.GONE
                visibleExtras = false
            } else {
                itemView.findViewById<ImageView>(R.id.plus_icon).visibility =
                    View.VISIBLE
                itemView.findViewById<ImageView>(R.id.close_fare_icon).visibility =
                    View.GONE
                itemView.findViewById<RecyclerView>(R.id.list_extras).visibility =
                    View.GONE
                visibleExtras = false
            }
        }
    }

    /**
     * Builds an onClick that expands or collapses extras (for the new fares model)
     */
    fun onNewExpandClick(fareDescription: String): View.OnClickListener {
        // Unlike handleExtrasClick, this ignores existExtras. Expanding swaps the description for
        // the select_option string and hides the price button; collapsing restores the
        // fareDescription captured at bind time and shows the button again.
        return View.OnClickListener {
            if (!visibleExtras) {
                itemView.findViewById<ImageView>(R.id.plus_icon).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.close_fare_icon).visibility = View.VISIBLE
                itemView.findViewById<RecyclerView>(R.id.list_extras).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.classDescriptionAndFare).text =
                    activity.resources.getString(com.garsanor.wsm.R.string.select_option)
                itemView.findViewById<Button>(R.id.price_button).visibility = View.GONE
                visibleExtras = true
            } else {
                itemView.findViewById<ImageView>(R.id.plus_icon).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.close_fare_icon).visibility = View.GONE
                itemView.findViewById<RecyclerView>(R.id.list_extras).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.classDescriptionAndFare).text = fareDescription
                itemView.findViewById<Button>(R.id.price_button).visibility = View.VISIBLE
                visibleExtras = false
            }
        }
    }

    /**
     * Price taps go through the debouncer, and priceClick runs only when performClick returns
     * true. farePosition defaults to 0, which the occupations bind relies on.
     */
    private fun priceButton(itemView: View, classTrainItem: ClassTrainModel, farePosition: Int = 0) {
        itemView.findViewById<Button>(R.id.price_button).setOnClickListener {
            if (DebounceOnClickListener.performClick(it))
                priceClick(itemView, classTrainItem, trainPosition, farePosition)
        }
    }

    /**
     * Updates view elements with train's information from "fares" for a different fares model
     */
    @SuppressLint("SetTextI18n")
    fun bind(fares: List<FareModel>?, featureList: List<FeatureModel>, activity: Activity) {

        val talkback: MutableList<String> = mutableListOf()
        // Description and price come from the first fare only; when fares is null, both fall back
        // to an empty string.
        val fareDescription = fares?.get(0)?.fareDescription ?: ""

        val price = fares?.get(0)?.price ?: ""
        // The spoken text is the lowercased price label, a space, then the price; for example, a
        // label of "Price" and a price of 25 give "price 25".
        talkback.add("${activity.getString(com.garsanor.wsm.R.string.lblPrice).lowercase()} $price")

        itemView.also {
            Accesibility.setContentDescription(it, talkback, activity.getString(com.garsanor.wsm.R.string.lblBoton))
            it.findViewById<TextView>(R.id.classDescriptionAndFare).text =
                fareDescription
            // The payment unit for the selected card type is appended directly to the price with
            // no separator.
            var paymentUnit = Utils.getPaymentUnits(PurchaseManager.typeCardSelected)
            it.findViewById<Button>(R.id.price_button).textButton(price + paymentUnit)
            // Each entry is a single-key map whose key tells the nested adapter what kind of item
            // it is: 0 for a fare, 1 for a feature of the first fare's class, 2 for the whole
            // fares list. For example, two fares, three features and one fare with conditions give
            // six entries keyed 0, 0, 1, 1, 1, 2.
            val list = mutableListOf<Map<Int, Any>>()
            fares?.forEach {
                list.add(mapOf(0 to it))
            }
            fares?.first()?.trainClass?.features?.forEach {
                list.add(mapOf(1 to it))
            }
            // The key-2 entry is added once, and only if at least one fare has non-empty
            // conditions.
            val existConditions = fares?.find { !it.conditions.isNullOrEmpty() }
            if (existConditions != null) {
                list.add(mapOf(2 to fares!!))
            }

            // The nested list starts hidden, with the plus icon shown and the close icon gone.
            it.findViewById<ImageView>(R.id.plus_icon).visibility = View.VISIBLE
            it.findViewById<ImageView>(R.id.close_fare_icon).visibility = View.GONE
            it.findViewById<RecyclerView>(R.id.list_extras).layoutManager =
                LinearLayoutManager(activity)
            it.findViewById<RecyclerView>(R.id.list_extras).adapter =
                TrainNewFaresExtrasAdapter(list, activity, trainPosition, delegate)
            it.findViewById<RecyclerView>(R.id.list_extras).visibility =
                View.GONE
            // The listener captures fareDescription so that collapsing can restore the text that
            // expanding replaced.
            it.setOnClickListener(onNewExpandClick(fareDescription))
            // The price button carries the first fare's class and position; when fares is null, no
            // price listener is set.
            fares?.let { fare ->
                priceButton(itemView, fare.first().trainClass!!, fares.first().position)
            }
        }
    }

    /**
     * onClick that expands extras
     */
    fun onClick(): View.OnClickListener {
        return View.OnClickListener { handleExtrasClick(it) }
    }

    /**
     * Forwards a price tap to the delegate unchanged; priceButton calls it with this holder's
     * trainPosition.
     */
    override fun priceClick(itemView: View, classTrainItem: ClassTrainModel, trainPosition: Int, farePosition: Int) {
        delegate.priceClick(itemView, classTrainItem, trainPosition, farePosition)
    }

    /**
     * Updates view elements with train's information from "occupations"
     */
    @SuppressLint("SetTextI18n")
    fun bind(item: ClassTrainModel, activity: Activity) {
        val talkback: MutableList<String> = mutableListOf()
        // The row is filled only when the first occupation's first fare has a price and its
        // minorPriceRM flag is true; otherwise faresList is hidden and nothing else is bound.
        if (item.ocupations?.get(0)?.fares?.get(0)?.price != null && item.ocupations!![0].fares?.get(0)?.minorPriceRM!!) {
            var classDescription = item.classDescription
            if (classDescription == null)
                classDescription = ""
            val fareDescription =
                item.ocupations?.get(0)?.fares?.get(0)?.fareDescription
                    ?: ""
            val price =
                item.ocupations!![0].fares?.get(0)?.price
                    ?: ""
            talkback.add("${activity.getString(com.garsanor.wsm.R.string.lblPrice).lowercase()} $price")
            itemView.also {
                Accesibility.setContentDescription(it, talkback, activity.getString(com.garsanor.wsm.R.string.lblBoton))
                // A null class description becomes empty, so the text then begins with a space
                // before the fare description.
                it.findViewById<TextView>(R.id.classDescriptionAndFare).text = "$classDescription $fareDescription"
                // Tempo card payments are shown in points; credit card and any other selected
                // method are shown in euros.
                val currency = when (PurchaseManager.typeCardSelected) {
                    Constants.METODO_PAGO_TARJETA_CREDITO ->
                        Constants.MONEDA_EURO
                    Constants.METODO_PAGO_TARJETA_TEMPO ->
                        Constants.PUNTOS_TYPE
                    else ->
                        Constants.MONEDA_EURO
                }
                it.findViewById<Button>(R.id.price_button).textButton(price + currency)
                it.findViewById<LinearLayout>(R.id.faresList).visibility = View.VISIBLE
                // With no preferences, the extras list and both icons are hidden, and no row click
                // listener is set here.
                if (item.preferences.isNullOrEmpty()){
                    existExtras = false
                    it.findViewById<ImageView>(R.id.plus_icon).visibility = View.GONE
                    it.findViewById<ImageView>(R.id.close_fare_icon).visibility = View.GONE
                    it.findViewById<RecyclerView>(R.id.list_extras).visibility = View.GONE
                } else {
                    existExtras = true

                    it.findViewById<ImageView>(R.id.plus_icon).visibility = View.VISIBLE
                    it.findViewById<ImageView>(R.id.close_fare_icon).visibility = View.GONE
                    it.findViewById<RecyclerView>(R.id.list_extras).layoutManager =
                        LinearLayoutManager(activity)
                    it.findViewById<RecyclerView>(R.id.list_extras).adapter =
                        TrainFareExtrasAdapter(
                            item.preferences,
                            activity
                        )
                    it.findViewById<RecyclerView>(R.id.list_extras).visibility =
                        View.GONE
                    // The list has been filled but stays hidden until a row tap goes through
                    // handleExtrasClick.
                    it.setOnClickListener(onClick())
                }
                // No farePosition is passed, so price taps from this bind report fare position 0.
                priceButton(it, item)
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.faresList).visibility = View.GONE
        }

    }

    /**
     * Forwards the condition request to the delegate unchanged.
     */
    override fun showConditions(fareList: List<FareModel>) {
        delegate.showConditions(fareList)
    }

}
