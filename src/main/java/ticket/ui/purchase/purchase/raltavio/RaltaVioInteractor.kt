package ticket.ui.purchase.purchase.raltavio

import com.garsanor.ticket.R
import javax.inject.Inject
import ticket.app.api.UserApi
import ticket.app.constants.Constants
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.ancillaries.AncillaryServices
import ticket.datamanager.fare.FareManager
import ticket.datamanager.price.PriceManager
import ticket.datamanager.user.TravelerServices
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.Traveler
import ticket.utilidades.FechasUtilidad

class RaltaVioInteractor @Inject constructor() {

    /**
     * This is not injected, so it must be assigned before it is read.
     */
    lateinit var presenter: RaltaVioPresenter

    @Inject
    lateinit var userApi: UserApi

    /**
     * Rebuilds PurchaseManager.fareTravelers from the passenger rows, one traveler per row in row
     * order. withDate also sets each leg's date: the date searched when currentDate is set, else
     * the selected train's.
     */
    fun setTravelerData(withDate: Boolean, currentDate: Boolean) {
        // The return leg is read only when there are return fares, as the rows show it.
        val hasReturn = FareManager.fareList?.returnJourneyFare != null
        val travelers = ArrayList<Traveler>()
        PurchaseManager.fareVisibleTravelers?.forEach { row ->
            val traveler = Traveler()
            val fareGo = row.findViewById<TicketTextField>(R.id.fare_selector_go)
            traveler.fareCodeGo = fareGo.code
            traveler.fareDescriptionGo = fareGo.textFromEditText
            traveler.classGo = fareGo.codeCommercialClass
            traveler.stationOriginDescriptionGo = PurchaseManager.originStationTrainDescriptionSelected
            traveler.stationArrivalDescriptionGo = PurchaseManager.arrivalStationTrainDescriptionSelected
            traveler.hourOriginGo = PurchaseManager.hourOriginGoSelected
            traveler.hourArrivalGo = PurchaseManager.hourArrivalGoSelected
            traveler.trainGo = PurchaseManager.trainCodeGoSelected
            if (PurchaseManager.isNewFareGo) {
                traveler.newFareDiscountGo = row.findViewById<TicketTextField>(R.id.new_fare_discount_go).code
                traveler.newFareDiscountDescriptionGo = row.findViewById<TicketTextField>(R.id.new_fare_discount_go).textFromEditText
            }
            if (withDate) {
                traveler.dateGo = if (currentDate) FechasUtilidad.getStringDateSimple(PurchaseManager.goDate) else trainDate(PurchaseManager.originDateGo)
            }
            if (hasReturn) {
                val fareReturn = row.findViewById<TicketTextField>(R.id.fare_selector_return)
                traveler.fareCodeReturn = fareReturn.code
                traveler.fareDescriptionReturn = fareReturn.textFromEditText
                traveler.classReturn = fareReturn.codeCommercialClass
                traveler.stationOriginDescriptionReturn = PurchaseManager.returnOriginStationTrainDescriptionSelected
                traveler.stationArrivalDescriptionReturn = PurchaseManager.returnArrivalStationTrainDescriptionSelected
                traveler.hourOriginReturn = PurchaseManager.hourOriginReturnSelected
                traveler.hourArrivalReturn = PurchaseManager.hourArrivalReturnSelected
                traveler.trainReturn = PurchaseManager.trainCodeReturnSelected
                if (PurchaseManager.isNewFareReturn) {
                    traveler.newFareDiscountReturn = row.findViewById<TicketTextField>(R.id.new_fare_discount_return).code
                    traveler.newFareDiscountDescriptionReturn = row.findViewById<TicketTextField>(R.id.new_fare_discount_return).textFromEditText
                }
                if (withDate) {
                    traveler.dateReturn = if (currentDate) FechasUtilidad.getStringDateSimple(PurchaseManager.returnDate) else trainDate(PurchaseManager.originDateReturn)
                }
            }
            // A closed discount field holds no text, so the traveler gets an empty discount.
            traveler.discount = row.findViewById<TicketTextField>(R.id.fare_discount).textFromEditText
            traveler.nominativeData.name = row.findViewById<TicketTextField>(R.id.fare_traveler_name).textFromEditText
            traveler.nominativeData.surname1 = row.findViewById<TicketTextField>(R.id.fare_traveler_firstname).textFromEditText
            traveler.nominativeData.surname2 = row.findViewById<TicketTextField>(R.id.fare_traveler_secondname).textFromEditText
            traveler.nominativeData.numDoc = row.findViewById<TicketTextField>(R.id.fare_traveler_document)
                .findViewById<EditText>(R.id.secondEditTextPicker).text()
            travelers.add(traveler)
        }
        PurchaseManager.fareTravelers = travelers
    }

    /**
     * Train dates come as dd-MM-yyyy HH:mm and are shown as dd-MM-yyyy, like the searched ones.
     */
    private fun trainDate(date: String?): String? {
        return date?.let { FechasUtilidad.cambiaFormatoFecha(it, FechasUtilidad.FORMATOFECHA5, FechasUtilidad.FORMATOFECHA12) }
    }

    /**
     * Asks which extras the selected trains offer; the answers land in AncillaryManager. The
     * travelers must be set first, as the request lists them.
     */
    fun checkAncillaries(operation: Int) {
        AncillaryServices.checkAncillaries(presenter.activity.purchaseApi, false, operation)
        if (FareManager.fareList?.returnJourneyFare != null) {
            AncillaryServices.checkAncillaries(presenter.activity.purchaseApi, true, operation)
        }
    }

    /**
     * The next step, the same for a purchase and a change: the travelers are stored, then the
     * extras open when a selected train offers any, else the summary.
     */
    fun loadFareTravelers(isChange: Boolean) {
        setTravelerData(withDate = true, currentDate = false)
        if (AncillaryManager.existGoAncillaries || AncillaryManager.existReturnAncillaries) {
            RaltaVioRouter.goAncillary(presenter.activity)
        } else {
            presenter.goSummary()
        }
    }

    /**
     * Prices are asked in points when the Tempo card is the payment method.
     */
    fun recalculatePrices(activity: RaltaVioActivity) {
        PriceManager.recalculatePrices(activity, PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO, false, false)
    }

    /**
     * Fills PurchaseManager.frecuentTravelers for the frequent traveler menu.
     */
    fun loadFrecuentTravelers(activity: RaltaVioActivity) {
        TravelerServices.getFrecuentTravellers(activity, userApi)
    }
}
