/*
 * Holds the state of a ticket change as mutable fields on one process-wide object, so every screen
 * reads and writes the same go and return selections. convertPurchaseToChange fills most of these
 * fields from PurchaseManager. retrieveTrains goes the other way: it writes stations back into
 * PurchaseManager and starts a train search. checkChangeTicket and retrieveMyTickets start the
 * network side of the flow. cleanChange resets the per-ticket results. Stations, dates and train,
 * class and fare selections stay as they were until the next copy.
 */
package ticket.datamanager.change

import android.app.Activity
import android.content.DialogInterface
import android.view.View

import com.garsanor.services.model.user.Card
import com.garsanor.wsm.R

import helpers.SnackbarHelper

import io.realm.RealmList

import retrofit2.Callback

import ticket.GarsanorTicketApplication
import ticket.app.api.PurchaseApi
import ticket.app.constants.FareConstants
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.TravelInfo
import ticket.datamanager.change.models.CheckChangeTicket
import ticket.datamanager.change.models.TicketChangeOutBean
import ticket.datamanager.change.models.TravelValidateOutBean
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.trains.threads.TrainsListThread
import ticket.ui.purchase.change.ChangeActivity
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.summary.SummaryActivity
import ticket.ui.ticketdetail.TicketDetailActivity
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

object ChangeTicketsManager {

    var typeCardSelected: String? = null
    /**
     * Of the shown code, only convertPurchaseToChange assigns this. Reading it before that has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var goDate: String
    var returnDate: String? = null
    var goHour: String? = null
    var returnHour: String? = null
    var originStationCode: String? = null
    var destinationStationCode: String? = null
    var originStationDescription: String? = null
    var destinationStationDescription: String? = null
    var originStationTrainSelected: String? = null
    var arrivalStationTrainSelected: String? = null
    var originStationTrainDescriptionSelected: String? = null
    var arrivalStationTrainDescriptionSelected: String? = null
    var trainCodeGoSelected: String? = null
    var trainCodeReturnSelected: String? = null
    var trainDescriptionGoSelected: String? = null
    var trainDescriptionReturnSelected: String? = null
    var fareCodeGoSelected: String? = null
    var fareCodeReturnSelected: String? = null
    var occupancyGoCode: String? = null
    var occupancyReturnCode: String? = null
    var operatorCodeGo: String? = null
    var operatorCodeReturn: String? = null
    var productCodeGo: String? = null
    var productCodeReturn: String? = null
    var trainGroupCodeGo: String? = null
    var trainGroupCodeReturn: String? = null
    var placesNumber: String? = null
    var numberChildsUnderFour: String? = null
    var classCodeGoSelected: String? = null
    var classCodeReturnSelected: String? = null
    var classDescriptionGoSelected: String? = null
    var classDescriptionReturnSelected: String? = null
    var comercialClassGoSelected: String? = null
    var comercialClassReturnSelected: String? = null
    var controlClassGoSelected: String? = null
    var controlClassReturnSelected: String? = null
    var featureCodeGoSelected: String? = null
    var featureCodeReturnSelected: String? = null
    var hourOriginGoSelected: String? = null
    var hourOriginReturnSelected: String? = null
    var hourArrivalGoSelected: String? = null
    var hourArrivalReturnSelected: String? = null
    /**
     * Stays null until the first addGoFeature call, which creates the list. The list keeps
     * duplicates and insertion order.
     */
    var goFeatures: ArrayList<String>? = null
    var returnFeatures: ArrayList<String>? = null
    var isNewFareGo: Boolean = false
    /**
     * Views of the travellers whose fare is shown. After convertPurchaseToChange, this field
     * refers to the same list object as PurchaseManager's field, not a copy. cleanChange nulls
     * only this reference.
     */
    var fareVisibleTravelers: ArrayList<View>? = null
    var changeResponse: TicketChangeOutBean? = null
    var travelToChange: TravelInfo? = null
    var cardToTravelToChange: Card? = null
    var ticketInfoOut: TravelValidateOutBean? = null
    var allTickets: List<TravelInfo>? = null
    var ticketsSelected: RealmList<TicketInfo>? = null

    /**
     * Five fare codes from FareConstants, fixed when the object is first loaded.
     */
    val requiredFares: Array<String> = arrayOf(FareConstants.GO_RETURN_FARE, FareConstants.KIDS_UNDER_FOUR_FARE, FareConstants.KIDS_FARE_IV, FareConstants.TABLE_FARE, FareConstants.FERROVIARIOIV_FARE)

    /**
     * Creates the list on first use, so callers never need to initialise goFeatures themselves.
     */
    fun addGoFeature(feature: String) {
        if (goFeatures == null)
            goFeatures = ArrayList()
        goFeatures?.add(feature)
    }

    fun addReturnFeature(feature: String) {
        if (returnFeatures == null)
            returnFeatures = ArrayList()
        returnFeatures?.add(feature)
    }

    /**
     * The listener ignores the dialog and the button index. Any button it is attached to runs
     * PurchaseManager.change on the captured activity.
     */
    fun changeAction(activity: SummaryActivity): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> PurchaseManager.change(activity) }
    }

    /**
     * The shared REST headers get an extra businessFlow entry before the request goes out. The
     * call is queued asynchronously, and Retrofit reports success or failure through callBack.
     * GarsanorTicketApplication.purchaseApi must already be set, or the !! throws.
     */
    fun checkChangeTicket(ticketcode: String, callBack: Callback<CheckChangeTicket>) {
        val headers = BaseConstuctor.getRESTHeaders()
        headers.put("businessFlow", "CMB")
        GarsanorTicketApplication.purchaseApi!!.searchAvailableChangeTickets(ticketcode, headers).enqueue(callBack)
    }

    /**
     * Resets six fields: the visible travellers, card type, ticket lists, change response and
     * travel to change. It leaves the trip, train, class, fare and feature fields for the next
     * convertPurchaseToChange to overwrite.
     */
    fun cleanChange() {
        fareVisibleTravelers = null
        typeCardSelected = null
        allTickets = null
        changeResponse = null
        travelToChange = null
        ticketsSelected = null
    }

    /**
     * These start as empty strings rather than null. cleanChange does not reset them.
     */
    var smsKeyArrived: String? = ""
    var smsCode: String? = ""

    /**
     * Copies the purchase selection into this object field by field. After it returns, each copied
     * field holds PurchaseManager's value, null included. For example, a null
     * PurchaseManager.productCodeGo leaves productCodeGo null, not "". The feature lists, change
     * response and ticket lists are not touched here.
     */
    fun convertPurchaseToChange() {
        destinationStationCode = PurchaseManager.destinationStationCode
        destinationStationDescription = PurchaseManager.destinationStationDescription
        originStationCode = PurchaseManager.originStationCode
        // Empty-string defaults; the full copy below assigns these fields again
        originStationTrainSelected = (if (PurchaseManager.originStationTrainSelected == null) "" else PurchaseManager.originStationTrainSelected!!)
        originStationDescription = (if (PurchaseManager.originStationDescription == null) "" else PurchaseManager.originStationDescription!!)
        trainCodeReturnSelected = (if (PurchaseManager.trainCodeReturnSelected == null) "" else PurchaseManager.trainCodeReturnSelected!!)
        productCodeReturn = (if (PurchaseManager.productCodeReturn == null) "" else PurchaseManager.productCodeReturn!!)
        productCodeGo = (if (PurchaseManager.productCodeGo == null) "" else PurchaseManager.productCodeGo!!)
        featureCodeReturnSelected = (if (PurchaseManager.featureCodeReturnSelected == null) "" else PurchaseManager.featureCodeReturnSelected!!)
        fareCodeGoSelected = (if (PurchaseManager.fareCodeGoSelected == null) "" else PurchaseManager.fareCodeGoSelected!!)
        classCodeReturnSelected = (if (PurchaseManager.classCodeReturnSelected == null) "" else PurchaseManager.classCodeReturnSelected!!)

        // Straight assignments: nulls pass through unchanged, and goDate is set from
        // PurchaseManager.
        originStationCode = PurchaseManager.originStationCode
        destinationStationCode = PurchaseManager.destinationStationCode
        originStationDescription = PurchaseManager.originStationDescription
        destinationStationDescription = PurchaseManager.destinationStationDescription
        goDate = PurchaseManager.goDate
        goHour = PurchaseManager.goHour
        returnDate = PurchaseManager.returnDate
        returnHour = PurchaseManager.returnHour
        typeCardSelected = PurchaseManager.typeCardSelected
        isNewFareGo = PurchaseManager.isNewFareGo
        placesNumber = PurchaseManager.placesNumber
        numberChildsUnderFour = PurchaseManager.numberChildsUnderFour
        originStationTrainSelected = PurchaseManager.originStationTrainSelected
        arrivalStationTrainSelected = PurchaseManager.arrivalStationTrainSelected
        originStationTrainDescriptionSelected = PurchaseManager.originStationTrainDescriptionSelected
        arrivalStationTrainDescriptionSelected = PurchaseManager.arrivalStationTrainDescriptionSelected
        trainCodeGoSelected = PurchaseManager.trainCodeGoSelected
        trainCodeReturnSelected = PurchaseManager.trainCodeReturnSelected
        trainDescriptionGoSelected = PurchaseManager.trainDescriptionGoSelected
        trainDescriptionReturnSelected = PurchaseManager.trainDescriptionReturnSelected
        hourOriginGoSelected = PurchaseManager.hourOriginGoSelected
        hourOriginReturnSelected = PurchaseManager.hourOriginReturnSelected
        hourArrivalGoSelected = PurchaseManager.hourArrivalGoSelected
        hourArrivalReturnSelected = PurchaseManager.hourArrivalReturnSelected
        classCodeGoSelected = PurchaseManager.classCodeGoSelected
        classCodeReturnSelected = PurchaseManager.classCodeReturnSelected
        classDescriptionGoSelected = PurchaseManager.classDescriptionGoSelected
        classDescriptionReturnSelected = PurchaseManager.classDescriptionReturnSelected
        fareCodeGoSelected = PurchaseManager.fareCodeGoSelected
        fareCodeReturnSelected = PurchaseManager.fareCodeReturnSelected
        comercialClassGoSelected = PurchaseManager.comercialClassGoSelected
        comercialClassReturnSelected = PurchaseManager.comercialClassReturnSelected
        controlClassGoSelected = PurchaseManager.controlClassGoSelected
        controlClassReturnSelected = PurchaseManager.controlClassReturnSelected
        featureCodeGoSelected = PurchaseManager.featureCodeGoSelected
        featureCodeReturnSelected = PurchaseManager.featureCodeReturnSelected
        occupancyGoCode = PurchaseManager.occupancyGoCode
        occupancyReturnCode = PurchaseManager.occupancyReturnCode
        operatorCodeGo = PurchaseManager.operatorCodeGo
        operatorCodeReturn = PurchaseManager.operatorCodeReturn
        productCodeGo = PurchaseManager.productCodeGo
        productCodeReturn = PurchaseManager.productCodeReturn
        trainGroupCodeGo = PurchaseManager.trainGroupCodeGo
        trainGroupCodeReturn = PurchaseManager.trainGroupCodeReturn
        // Reference assignment, so later changes to PurchaseManager's list show up here too.
        fareVisibleTravelers = PurchaseManager.fareVisibleTravelers
    }

    /**
     * With no connection, no thread is started. A noInternet snackbar is shown on the same
     * activity instead.
     */
    fun retrieveMyTickets(activity: Activity) {
        if (UtilWebService.checkInternetConnection(activity)) {
            ChangeTicketsThread.change(activity, false)
        } else {
            SnackbarHelper.show(activity, R.string.noInternet, "activity.getString(R.string.noInternet)", SnackbarNotification, activity)
        }
    }

    /**
     * The station codes go into PurchaseManager rather than into this object's own fields. The
     * train list search reads them from PurchaseManager. The travel is kept in ticketInfoOut so
     * the later change steps can reach the ticket being changed.
     */
    fun retrieveTrains(activity: Activity, travel: TravelValidateOutBean) {
        PurchaseManager.originStationCode = travel.originTrainStationCode
        PurchaseManager.destinationStationCode = travel.arrivalTrainStationCode
        ChangeTicketsManager.ticketInfoOut = travel
        // Only TicketDetailActivity and ChangeActivity expose a purchaseApi. Any other activity
        // leaves this null.
        val activityPurchaseApi: PurchaseApi?
        if (activity is TicketDetailActivity)
            activityPurchaseApi = activity.purchaseApi
        else if (activity is ChangeActivity) {
            activityPurchaseApi = activity.purchaseApi
        } else {
            activityPurchaseApi = null
        }
        // Requires the activity to be one of the two types above; otherwise the !! throws
        // NullPointerException before the search starts. The Change ticket type tells the train
        // list which flow the results belong to.
        TrainsListThread.getTrainList(activity, Listed.TypeTicket.Change.value, activityPurchaseApi!!)
    }

    fun removeGoFeature(featureToRemove: String) {
        // Removes every entry equal to the argument, not just the first. For example,
        // ["A","B","A"] with "A" becomes ["B"]. Does nothing while the list is still null.
        goFeatures?.removeAll({ it == featureToRemove })
    }

    fun removeReturnFeature(featureToRemove: String) {
        // Same rule as removeGoFeature, applied to the return leg's list.
        returnFeatures?.removeAll({ it == featureToRemove })
    }
}
