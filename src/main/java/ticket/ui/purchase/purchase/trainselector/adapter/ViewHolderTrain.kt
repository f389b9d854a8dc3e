/*
 * Binds one train schedule row in the train selector list. It fills in the date, train code, times
 * and stations from a ScheduleModel, then shows either a nested fare list or a single status
 * button, depending on the schedule's sale flags. The holder also implements TrainSelectorDelegate
 * and forwards showConditions and priceClick to the delegate it was built with, and it hands that
 * same delegate to the nested TrainFareAdapter. Click handlers live in the companion object and
 * take the holder as a parameter to reach its activity. bind and onTrainRouteClick read the shared
 * PurchaseManager state (goDate, returnDate, isReturn).
 */
package ticket.ui.purchase.purchase.trainselector.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import java.util.SortedMap

import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.button.Button
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.trains.TrainManager
import ticket.datamanager.trains.model.rest.ClassTrainModel
import ticket.datamanager.trains.model.rest.FareModel
import ticket.datamanager.trains.model.rest.FeatureModel
import ticket.datamanager.trains.model.rest.ScheduleModel
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity
import ticket.ui.purchase.purchase.trainselector.TrainSelectorDelegate
import ticket.utilidades.AlertManager
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility

class ViewHolderTrain(itemView: View, var trainSelectorActivity: TrainSelectorActivity, private val delegate: TrainSelectorDelegate) : RecyclerView.ViewHolder(itemView), TrainSelectorDelegate {
    /**
     * Starts as the same object as trainSelectorActivity, but the two are separate vars, so
     * reassigning one does not change the other; every method here uses this one.
     */
    var activity: TrainSelectorActivity = trainSelectorActivity
    /**
     * Set from adapterPosition at the start of bind, before bindFares passes it to
     * TrainFareAdapter.
     */
    private var trainPosition = 0

    /**
     * The position parameter is used only to decide when to dismiss the loading dialog; the fare
     * adapter gets trainPosition instead.
     */
    fun bind(item: ScheduleModel, items: List<ScheduleModel>?, position: Int) {
        trainPosition = adapterPosition
        // Collects the spoken texts (the status button label and each incidence description),
        // which are joined into the row's content description at the end of bind.
        val announcementTTS = mutableListOf<String>()
        //Fecha del viaje (ida o vuelta)
        if (PurchaseManager.returnDate.isNullOrEmpty() ||
                activity.findViewById<ToolBarCustom>(com.garsanor.ticket.R.id.selectorOriginToolbar).findViewById<TextView>(com.garsanor.ticket.R.id.titleToolBar).text.equals(activity.getString(R.string.cabeceraSelViajeTren))) {
            // The outbound date is used when there is no return date, or when the toolbar title
            // equals the outbound header string; any other title with a return date set shows the
            // return date.
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.date_station_model).text = FechasUtilidad.getEntireDateString(PurchaseManager.goDate)
        } else if (!PurchaseManager.returnDate.isNullOrEmpty()) {
            // Reached only when returnDate is non-empty, so the non-null assertion cannot fail
            // here.
            itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.date_station_model).text = FechasUtilidad.getEntireDateString(PurchaseManager.returnDate!!)

        }
        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.text_station_model).text = item.trainCode
        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.train_description).text = item.trainDescription

        //Horario
        var timeStart: String = FechasUtilidad.getHourFromStringDate(item.originDate!!, FechasUtilidad.FORMATOFECHA5)
        var timeEnd: String = FechasUtilidad.getHourFromStringDate(item.arrivalDate!!, FechasUtilidad.FORMATOFECHA5)
        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.time_origin).text = timeStart
        // Both station objects and their largeDescription must be non-null, or bind throws.
        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.tv_origin).text =
            item.originStation!!.largeDescription!!
        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.tv_time_destin).text = timeEnd
        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.tv_destin).text =
            item.arrivalStation!!.largeDescription!!

        // Fares are shown only when all four conditions hold; for example, completed "1" with
        // everything else valid falls into the status-button branch.
        if (item.availableForSale == "1" && item.blocked == "NO" && item.completed == "0" && item.classTrain != null) {
            bindFares(item)
        } else {
            itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_fares).visibility = View.GONE
            itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available).visibility = View.VISIBLE
            // Holders are recycled, so a web listener left from an earlier row is cleared before
            // the label is chosen.
            itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available).setOnClickListener(null)
            // An unblocked train with classes gets a buy-at-station or buy-on-web label, chosen by
            // a case-insensitive operator check; a blocked train or a null classTrain gets
            // trainBlocked. Example: completed "1", blocked "NO", operator "md" gives compraEnEst
            // with no click action.
            if (item.classTrain != null && item.blocked == "NO") {
                if (item.trainOperator.equals("VR", true) || item.trainOperator.equals("MD", true)) {
                    itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available)
                        .textButton(activity.resources.getString(R.string.compraEnEst))
                    announcementTTS.add(activity.resources.getString(R.string.compraEnEst))
                } else {
                    itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available)
                        .textButton(activity.resources.getString(R.string.compraEnWeb))
                    // Only the web variant gets a click action.
                    itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available)
                        .setOnClickListener { onWebClick(item, this, it) }
                    announcementTTS.add(activity.resources.getString(R.string.compraEnWeb))
                }
            } else {
                itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available)
                    .textButton(activity.resources.getString(R.string.trainBlocked))
                announcementTTS.add(activity.resources.getString(R.string.trainBlocked))
            }
        }

        if (item.incidences == null || item.incidences!!.isEmpty()) {
            itemView.findViewById<LinearLayout>(com.garsanor.ticket.R.id.constraint_warning).visibility = View.GONE
        } else {
            // Non-null descriptions are concatenated, each preceded by a space, so "A" and "B"
            // give " A B"; null ones are skipped for both the text and speech. If every
            // description is null, the warning still appears, with an empty message.
            var desc = ""
            for (i in 0 until item.incidences!!.size) {
                if (item.incidences!![i].incidencyDescription != null) {
                    desc += " " + item.incidences!![i].incidencyDescription
                    item.incidences!![i].incidencyDescription?.let { announcementTTS.add(it) }
                }
            }
            itemView.findViewById<LinearLayout>(com.garsanor.ticket.R.id.constraint_warning)
                .setOnClickListener(incidenceClick(desc))
            itemView.findViewById<LinearLayout>(com.garsanor.ticket.R.id.constraint_warning).visibility = View.VISIBLE
        }

        // Builds the row's accessibility description from the collected texts plus the button
        // label string.
        Accesibility.setContentDescription(
            itemView,
            announcementTTS,
            activity.getString(R.string.lblBoton)
        )

        // Tapping the stations block requests the route for this train.
        itemView.findViewById<LinearLayout>(com.garsanor.ticket.R.id.constraint_stations).setOnClickListener(trainRoute(item))

        // The loading dialog is dismissed on the second to last item instead of the last
        items?.let {
            // With 10 items, the dialog is dismissed when position 8 binds; a single-item list
            // gives -1, so it is never dismissed here, and a null list never dismisses it either.
            if (position == it.size - 2) {
                LoadingManager.dismiss()
            }
        }
    }

    /**
     * Forwards to the outer delegate, so this holder acts only as a pass-through.
     */
    override fun showConditions(fareList: List<FareModel>) {
        delegate.showConditions(fareList)
    }

    private fun incidenceClick(incidenceDescription: String): View.OnClickListener {
        return View.OnClickListener { onIncidenceClick(this, incidenceDescription, it) }
    }

    private fun trainRoute(item: ScheduleModel): View.OnClickListener {
        return View.OnClickListener { onTrainRouteClick(this, item, it) }
    }

    /**
     * Each call sets a fresh layout manager and a new TrainFareAdapter, so a recycled row never
     * keeps the fares of a previous schedule.
     */
    private fun bindFares(item: ScheduleModel) {
        //Tarifas
        itemView.findViewById<Button>(com.garsanor.ticket.R.id.btn_no_available).visibility = View.GONE
        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_fares).layoutManager =
            LinearLayoutManager(activity)
        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_fares).adapter =
            TrainFareAdapter(item, activity,trainPosition,delegate)
        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.list_fares).visibility = View.VISIBLE
    }

    /**
     * Passes the fare tap straight on; the positions given by TrainFareAdapter are not changed.
     */
    override fun priceClick(
        itemView: View,
        classTrainItem: ClassTrainModel,
        trainPosition: Int,
        farePosition: Int
    ) {
        delegate.priceClick(itemView, classTrainItem, trainPosition, farePosition)
    }
    companion object{
        private fun onWebClick(item: ScheduleModel, holder: ViewHolderTrain, itemView: View) {
            // LC trains open the AVLO_WEB address and all others open GARSANOR_WEB. If no app can
            // handle the intent, a snackbar is shown instead of crashing.
            if (item.trainOperator.equals("LC", true)) {
                val intentWeb: Intent? =
                    Intent(Intent.ACTION_VIEW, Uri.parse(Constants.AVLO_WEB))
                try {
                    holder.activity.startActivity(intentWeb)
                } catch (e: ActivityNotFoundException) {
                    SnackbarNotification.info(holder.activity, holder.activity.resources.getString(R.string.errorLoadingWeb))
                }
            } else {

                val intentWeb: Intent? =
                    Intent(Intent.ACTION_VIEW, Uri.parse(Constants.GARSANOR_WEB))
                try {
                    holder.activity.startActivity(intentWeb)
                } catch (e: ActivityNotFoundException) {
                    SnackbarNotification.info(holder.activity, holder.activity.resources.getString(R.string.errorLoadingWeb))
                }

            }
        }
        /**
         * The date comes from the isReturn flag rather than from the toolbar title that bind
         * checks. trainCode and both station codes must be non-null; a null station also throws,
         * through the !! after ?.
         */
        private fun onTrainRouteClick(holder: ViewHolderTrain, item: ScheduleModel, itemView: View) {
            TrainManager.retrieveTrainRoute(
                holder.activity,
                item.trainCode!!,
                item.originStation?.stationCode!!,
                item.arrivalStation?.stationCode!!,
                if (!PurchaseManager.isReturn) PurchaseManager.goDate else PurchaseManager.returnDate!!
            )
        }
        /**
         * Shows the concatenated incidence text in a default alert, with the breakdown title and a
         * cancel label.
         */
        fun onIncidenceClick(holder: ViewHolderTrain, incidenceDescription: String, itemView: View){
            AlertManager.showAlertDefault(
                holder.activity,
                holder.activity.getString(R.string.averia_tren),
                incidenceDescription,
                holder.activity.getString(R.string.cancel),
                null
            )
        }

        /**
         * Groups every fare of every occupation of every class by the fare's position. Example:
         * class A has fares at positions 2 and 1 and class B has one at 1, giving {1: [A's, B's],
         * 2: [A's]}. The result is empty when classTrain is null.
         */
        fun getNewFares(item: ScheduleModel): SortedMap<Int, List<FareModel>> {
            val mapFare: HashMap<Int, MutableList<FareModel>> = hashMapOf()

            item.classTrain?.let {
                // For each Class (classTrainItem)
                for (classTrainItem in it) {
                    // For each ocupations (fareItem)
                    classTrainItem.ocupations?.let {
                        for (fareItem in it) {
                            // For each Fare (itemFare)
                            fareItem.fares?.let {
                                for (itemFare in it) {
                                    // The first fare seen for a position creates its list; later
                                    // fares append in class and occupation order.
                                    if (mapFare.containsKey(itemFare.position).not()) {
                                        mapFare[itemFare.position] = mutableListOf()
                                    }
                                    // Mutates the input fare so it records its class; a fare
                                    // object shared by two classes ends up pointing to the last
                                    // one.
                                    itemFare.trainClass = classTrainItem
                                    mapFare[itemFare.position]?.add(itemFare)
                                }
                            }
                        }
                    }
                }
            }
            // Sorted in ascending position order, so the callers iterate fares by position.
            return mapFare.toSortedMap(compareBy { it })
        }

        /**
         * Returns the features of all classes in first-seen order, with duplicates removed through
         * equals-based contains; the cost is quadratic in the feature count. The result is empty
         * when classTrain is null.
         */
        fun getNewFeatures(item: ScheduleModel): List<FeatureModel> {
            val listFeatures = mutableListOf<FeatureModel>()

            // For each Class (classTrainItem)
            item.classTrain?.let {
                for (classTrainItem in it) {
                    // For each feature (feature)
                    classTrainItem.features?.let {
                        for (feature in it) {
                            if (listFeatures.contains(feature).not()) {
                                listFeatures.add(feature)
                            }
                        }
                    }
                }
            }

            return listFeatures
        }
    }
}
