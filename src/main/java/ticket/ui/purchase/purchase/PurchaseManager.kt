/*
 * Holds the state of one ticket purchase in progress as a process-wide singleton: outbound and
 * return trip data, selected fares, traveler lists, payment card details, seats, ancillaries and
 * total price, which other screens write and read. The listener factories wrap the purchase,
 * change, Paypal and Lorlavan flows so a dialog button starts them only when pressed.
 * resetInstance returns most fields to their initial values between purchases.
 * checkGoAndReturnFares keeps a round-trip style fare on both legs.
 */
package ticket.ui.purchase.purchase

import android.app.Activity
import android.content.DialogInterface
import android.view.View

import com.garsanor.services.model.user.User
import com.garsanor.wsm.R

import ticket.app.api.LorlavanApi
import ticket.app.constants.FareConstants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.ancillaries.AncillaryServices
import ticket.datamanager.ancillaries.model.check.AncillaryPassenger
import ticket.datamanager.booking.BookingManager
import ticket.datamanager.booking.model.BookingTicketOutBean
import ticket.datamanager.change.ChangeTicketsThread
import ticket.datamanager.graphicalselection.model.FareInfoArraySerializer
import ticket.datamanager.graphicalselection.model.SeatOutBean
import ticket.datamanager.paypal.PaypalThread
import ticket.datamanager.paypal.model.PaypalOutBean
import ticket.datamanager.lorlavan.LorlavanServices
import ticket.datamanager.user.TravelerServices
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.purchase.purchase.summary.SummaryActivity
import ticket.utilidades.Listed

/**
 * Gestor de compra:
 *  - Guarda los datos de la compra en curso
 *  - Crea las acciones de los diálogos de compra, cambio, Paypal y Lorlavan
 */
object PurchaseManager {

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException. resetInstance does not touch them, so after a reset
     * they still hold the previous purchase's values rather than going back to unset.
     */
    lateinit var placesNumber: String
    lateinit var numberChildsUnderFour: String
    lateinit var children: String
    lateinit var adults: String
    var originStationCode: String? = null
    var destinationStationCode: String? = null
    var originStationDescription: String? = null
    var destinationStationDescription: String? = null
    /**
     * goDate is also lateinit and is not cleared by resetInstance, unlike returnDate, goHour and
     * returnHour.
     */
    lateinit var goDate: String
    var goHour: String? = null
    var returnDate: String? = null
    var returnHour: String? = null
    /**
     * goAndReturnChecked and isReturn are separate flags, and resetInstance sets both back to
     * false.
     */
    var goAndReturnChecked = false
    var isReturn: Boolean = false
    var originDateGo: String? = null
    var arrivalDateGo: String? = null
    var originStationTrainSelected: String? = null
    var arrivalStationTrainSelected: String? = null
    var originStationTrainDescriptionSelected: String? = null
    var arrivalStationTrainDescriptionSelected: String? = null
    var originDateReturn: String? = null
    var arrivalDateReturn: String? = null
    var returnOriginStationTrainSelected: String? = null
    var returnArrivalStationTrainSelected: String? = null
    var returnOriginStationTrainDescriptionSelected: String? = null
    var returnArrivalStationTrainDescriptionSelected: String? = null
    var trainCodeGoSelected: String? = null
    var trainCodeReturnSelected: String? = null
    var discount: String? = null
    var trainDescriptionGoSelected: String? = null
    var trainDescriptionReturnSelected: String? = null
    var hourOriginGoSelected: String? = null
    var hourOriginReturnSelected: String? = null
    var hourArrivalGoSelected: String? = null
    var hourArrivalReturnSelected: String? = null
    var classCodeGoSelected: String? = null
    var classCodeReturnSelected: String? = null
    var classDescriptionGoSelected: String? = null
    var classDescriptionReturnSelected: String? = null
    var fareCodeGoSelected: String? = null
    var fareCodeReturnSelected: String? = null
    var comercialClassGoSelected: String? = null
    var comercialClassReturnSelected: String? = null
    var controlClassGoSelected: String? = null
    var controlClassReturnSelected: String? = null
    var featureCodeGoSelected: String? = null
    var featureCodeReturnSelected: String? = null
    var occupancyGoCode: String? = null
    var occupancyReturnCode: String? = null
    var operatorCodeGo: String? = null
    var operatorCodeReturn: String? = null
    var productCodeGo: String? = null
    var productCodeReturn: String? = null
    var trainGroupCodeGo: String? = null
    var trainGroupCodeReturn: String? = null
    var fareVisibleTravelers: ArrayList<View>? = null
    var fareTravelers: ArrayList<Traveler>? = null
    var frecuentTravelers: ArrayList<User>? = null
    var entireStringFareGo: String? = null
    var entireStringFareReturn: String? = null
    /**
     * These flags track the go and return legs separately, and resetInstance sets both back to
     * false.
     */
    var isNewFareGo: Boolean = false
    var isNewFareReturn: Boolean = false
    /**
     * These lists start as null and are created by addGoFeature or addReturnFeature on first use.
     * resetInstance only empties them, so after the first feature is added they stay non-null for
     * the rest of the process.
     */
    var goFeatures: ArrayList<String>? = null
    var returnFeatures: ArrayList<String>? = null
    /**
     * The payment and card text fields start as an empty string rather than null, and
     * resetInstance restores "" for these. expirationDateSelected and cardCode stay null-based.
     */
    var paymentCodeWrote: String? = ""
    var pointCardDocumentWrote: String? = ""
    var aliasCardSelected: String? = ""
    var pointsCardSelected: String? = ""
    var typeCardSelected: String? = ""
    var expirationDateSelected: String? = null
    var selectedCardReference: String? = ""
    var cardCode: String? = null
    var isNewCreditCard: Boolean = false
    var rememberCreditCard: Boolean = false
    var userHavePaymentCode: Boolean = false
    var paymentError: Boolean = false
    var bookingResponse: BookingTicketOutBean? = null
    var fareInfoPack: FareInfoArraySerializer? = null
    var smsKeyArrived: String? = ""
    var smsCode: String? = ""
    /**
     * Unlike smsKeyArrived and smsCode, purchaseTicketCode is not cleared by resetInstance.
     */
    var purchaseTicketCode: String? = ""
    var paypalInfo: PaypalOutBean? = null
    // Tipo de apertura de ticket
    var type: Int? = null
    // Campos de seat
    var showGraphicalSeatSelection: Boolean = false
    /**
     * The seat lists for each leg are nulled by resetInstance rather than emptied.
     */
    var selectedGoSeats: MutableList<SeatOutBean>? = null
    var selectedReturnSeats: MutableList<SeatOutBean>? = null
    // Campos de ancillaries
    var ancillaries: List<AncillaryPassenger>? = null
    // Campo para el precio total
    var totalPrice: String? = null
    /**
     * Holds the same five fare constants, in the same order, that isGoReturnFare compares one by
     * one. isGoReturnFare does not read this array, so changing one does not change the other.
     */
    val requiredFares = arrayOf(
        FareConstants.GO_RETURN_FARE,
        FareConstants.KIDS_UNDER_FOUR_FARE,
        FareConstants.KIDS_FARE_IV,
        FareConstants.TABLE_FARE,
        FareConstants.FERROVIARIOIV_FARE
    )

    /**
     * Nothing runs when the listener is built; buyPaypal is called only when the dialog button is
     * clicked. The dialog and button arguments are ignored.
     */
    fun buyWithPaypal(activity: Activity): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> buyPaypal(activity) }
    }

    fun buyPaypal(activity: Activity) {
        PaypalThread().getPaypalInfo(activity)
    }

    /**
     * Every Lorlavan request from this class passes true as the third argument.
     */
    private fun getLorlavanData(context: Activity, lorlavanApi: LorlavanApi) {
        LorlavanServices().requestLorlavanData(context, lorlavanApi, true)
    }

    /**
     * Defers the Lorlavan request until the dialog button is clicked, keeping the activity and API
     * captured until then.
     */
    fun actionLorlavan(activity: Activity, lorlavanApi: LorlavanApi): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> getLorlavanData(activity, lorlavanApi) }
    }

    fun buyAction(activity: SummaryActivity): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> buy(activity) }
    }

    /**
     * type is set to ToProcessChange before retrieveUserCards is called, so the value is already
     * in place when that call starts. The change itself is not started here; change() is a
     * separate entry point.
     */
    fun changeAction(activity: SummaryActivity): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            type = Listed.TypeTicket.ToProcessChange.value
            TravelerServices.retrieveUserCards(activity)
        }
    }

    /**
     * The loading dialog is shown first, with the "cargando" string, and is not dismissed in this
     * method. Which purchase runs depends only on AncillaryManager.isAfterSale at the moment of
     * the click.
     */
    fun buy(activity: SummaryActivity) {
        LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(R.string.cargando))

        if(AncillaryManager.isAfterSale){
            // Realizar compra de postventa
            AncillaryServices.afterSalePurchase(AncillaryManager.purchaseApi, AncillaryManager.ticketInfo, activity, null, null)
        }else {
            // Realizar compra de nueva compra
            BookingManager.booking(activity)
        }
    }

    /**
     * Starts the ticket change directly with true as the second argument. changeAction does not go
     * through this method.
     */
    fun change(activity: SummaryActivity) {
        ChangeTicketsThread.change(activity, true)
    }

    /** Método para resetear la instancia del gestor */
    fun resetInstance() {
        // Each field is written explicitly, so a field added to the object stays untouched by a
        // reset unless it is added here too.
        originStationCode = null
        destinationStationCode = null
        originStationDescription = null
        destinationStationDescription = null
        goHour = null
        returnDate = null
        returnHour = null
        isReturn = false
        goAndReturnChecked = false
        originDateGo = null
        arrivalDateGo = null
        originStationTrainSelected = null
        arrivalStationTrainSelected = null
        originStationTrainDescriptionSelected = null
        arrivalStationTrainDescriptionSelected = null
        originDateReturn = null
        arrivalDateReturn = null
        returnOriginStationTrainSelected = null
        returnArrivalStationTrainSelected = null
        returnOriginStationTrainDescriptionSelected = null
        returnArrivalStationTrainDescriptionSelected = null
        trainCodeGoSelected = null
        trainCodeReturnSelected = null
        discount = null
        trainDescriptionGoSelected = null
        trainDescriptionReturnSelected = null
        hourOriginGoSelected = null
        hourOriginReturnSelected = null
        hourArrivalGoSelected = null
        hourArrivalReturnSelected = null
        classCodeGoSelected = null
        classCodeReturnSelected = null
        classDescriptionGoSelected = null
        classDescriptionReturnSelected = null
        fareCodeGoSelected = null
        fareCodeReturnSelected = null
        comercialClassGoSelected = null
        comercialClassReturnSelected = null
        controlClassGoSelected = null
        controlClassReturnSelected = null
        featureCodeGoSelected = null
        featureCodeReturnSelected = null
        occupancyGoCode = null
        occupancyReturnCode = null
        operatorCodeGo = null
        operatorCodeReturn = null
        productCodeGo = null
        productCodeReturn = null
        trainGroupCodeGo = null
        trainGroupCodeReturn = null
        fareVisibleTravelers = null
        fareTravelers = null
        frecuentTravelers = null
        entireStringFareGo = null
        entireStringFareReturn = null
        paymentCodeWrote = ""
        pointCardDocumentWrote = ""
        aliasCardSelected = ""
        pointsCardSelected = ""
        typeCardSelected = ""
        expirationDateSelected = null
        selectedCardReference = ""
        cardCode = null
        isNewCreditCard = false
        rememberCreditCard = false
        userHavePaymentCode = false
        paymentError = false
        bookingResponse = null
        fareInfoPack = null
        smsKeyArrived = ""
        smsCode = ""
        paypalInfo = null
        showGraphicalSeatSelection = false
        selectedGoSeats = null
        selectedReturnSeats = null
        ancillaries = null
        totalPrice = null
        isNewFareGo = false
        isNewFareReturn = false
        // Emptying the lists instead of nulling them keeps the same list instances alive across
        // purchases.
        goFeatures?.clear()
        returnFeatures?.clear()
    }

    /**
     * Duplicates are allowed: adding "A" twice stores two entries.
     */
    fun addGoFeature(feature: String) {
        if (goFeatures == null) {
            goFeatures = ArrayList()
        }
        goFeatures?.add(feature)
    }

    fun removeGoFeature(featureToRemove: String) {
        // Removes every equal entry, not just the first. For example, [A, B, A] minus A gives [B].
        // If the list was never created, this does nothing.
        goFeatures?.removeAll { feature -> feature == featureToRemove }
    }

    fun addReturnFeature(feature: String) {
        if (returnFeatures == null) {
            returnFeatures = ArrayList()
        }
        // Like addGoFeature, this keeps duplicates and creates the list on first use.
        returnFeatures?.add(feature)
    }

    fun removeReturnFeature(featureToRemove: String) {
        // Removes all occurrences equal to featureToRemove. It is a no-op while returnFeatures is
        // null.
        returnFeatures?.removeAll { feature -> feature == featureToRemove }
    }

    /**
     * The go leg wins. If the go fare is a round-trip type, it overwrites the return fare, even
     * when the return fare is also one. Example: go = GO_RETURN_FARE and return = any other code
     * leaves both as GO_RETURN_FARE. The return fare is copied to go only when the go fare fails
     * the check. If neither passes, both stay unchanged.
     */
    fun checkGoAndReturnFares() {
        if (isGoReturnFare(fareCodeGoSelected)) fareCodeReturnSelected = fareCodeGoSelected
        else if (isGoReturnFare(fareCodeReturnSelected)) fareCodeGoSelected = fareCodeReturnSelected
    }


    /**
     * Uses Kotlin ==, so string contents are compared rather than references. The result is true
     * only for the five listed constants.
     */
    private fun isGoReturnFare(fare: String?): Boolean {
        if (fare == FareConstants.GO_RETURN_FARE || fare == FareConstants.KIDS_UNDER_FOUR_FARE ||
            fare == FareConstants.KIDS_FARE_IV || fare == FareConstants.TABLE_FARE || fare == FareConstants.FERROVIARIOIV_FARE)
            return true
        return false
    }

}
