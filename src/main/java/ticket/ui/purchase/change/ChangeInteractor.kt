/*
 * Copies the state of a ticket being changed from the ChangeTicketsManager singleton into the
 * PurchaseManager singleton, so the purchase screens can use that ticket's stations, dates,
 * trains, classes, fares and codes. Dagger creates it through the injected constructor.
 * convertManager is its only operation and writes shared global state, so it must run after
 * ChangeTicketsManager has been filled, because the go date is read with forced non-null access.
 */
package ticket.ui.purchase.change

import javax.inject.Inject
import ticket.datamanager.change.ChangeTicketsManager
import ticket.ui.purchase.purchase.PurchaseManager

class ChangeInteractor @Inject constructor() {

    lateinit var presenter: ChangePresenter

    fun convertManager() {
        // Inside apply the receiver is PurchaseManager, so each bare name on the left is a
        // PurchaseManager property, while it refers to ChangeTicketsManager.
        ChangeTicketsManager.let {
            PurchaseManager.apply {
                destinationStationCode = it.destinationStationCode
                destinationStationDescription = it.destinationStationDescription
                originStationCode = it.originStationCode
                // Assignments run from top to bottom, so a property set here and again further
                // down keeps the later value.
                originStationTrainSelected = it.originStationTrainSelected ?: ""
                originStationDescription = it.originStationDescription ?: ""
                trainCodeReturnSelected = it.trainCodeReturnSelected ?: ""
                productCodeReturn = it.productCodeReturn ?: ""
                productCodeGo = it.productCodeGo ?: ""
                featureCodeReturnSelected = it.featureCodeReturnSelected ?: ""
                fareCodeGoSelected = it.fareCodeGoSelected ?: ""
                classCodeReturnSelected = it.classCodeReturnSelected ?: ""

                // From here on, most values are copied as they are, nulls included; the only
                // exceptions are the go date and the two counts.
                originStationCode = it.originStationCode
                destinationStationCode = it.destinationStationCode
                originStationDescription = it.originStationDescription
                destinationStationDescription = it.destinationStationDescription
                // The go date comes from the first ticket of the travel being changed. A null
                // travel, ticket list, first ticket or date throws, and an empty ticket list
                // throws an index error.
                goDate = it.travelToChange!!.tickets!![0]!!.travelDate!!
                goHour = it.goHour
                returnDate = it.returnDate
                returnHour = it.returnHour
                typeCardSelected = it.typeCardSelected
                // Missing passenger and under-four counts default to "0" rather than null.
                placesNumber = it.placesNumber ?: "0"
                numberChildsUnderFour = it.numberChildsUnderFour ?: "0"
                originStationTrainSelected = it.originStationTrainSelected
                arrivalStationTrainSelected = it.arrivalStationTrainSelected
                originStationTrainDescriptionSelected = it.originStationTrainDescriptionSelected
                arrivalStationTrainDescriptionSelected = it.arrivalStationTrainDescriptionSelected
                trainCodeGoSelected = it.trainCodeGoSelected
                trainCodeReturnSelected = it.trainCodeReturnSelected
                trainDescriptionGoSelected = it.trainDescriptionGoSelected
                trainDescriptionReturnSelected = it.trainDescriptionReturnSelected
                hourOriginGoSelected = it.hourOriginGoSelected
                hourOriginReturnSelected = it.hourOriginReturnSelected
                hourArrivalGoSelected = it.hourArrivalGoSelected
                hourArrivalReturnSelected = it.hourArrivalReturnSelected
                classCodeGoSelected = it.classCodeGoSelected
                classCodeReturnSelected = it.classCodeReturnSelected
                classDescriptionGoSelected = it.classDescriptionGoSelected
                classDescriptionReturnSelected = it.classDescriptionReturnSelected
                fareCodeGoSelected = it.fareCodeGoSelected
                fareCodeReturnSelected = it.fareCodeReturnSelected
                comercialClassGoSelected = it.comercialClassGoSelected
                comercialClassReturnSelected = it.comercialClassReturnSelected
                controlClassGoSelected = it.controlClassGoSelected
                controlClassReturnSelected = it.controlClassReturnSelected
                featureCodeGoSelected = it.featureCodeGoSelected
                featureCodeReturnSelected = it.featureCodeReturnSelected
                occupancyGoCode = it.occupancyGoCode
                occupancyReturnCode = it.occupancyReturnCode
                operatorCodeGo = it.operatorCodeGo
                operatorCodeReturn = it.operatorCodeReturn
                productCodeGo = it.productCodeGo
                productCodeReturn = it.productCodeReturn
                trainGroupCodeGo = it.trainGroupCodeGo
                trainGroupCodeReturn = it.trainGroupCodeReturn
                // Only the go leg's new-fare flag is copied; no return-leg flag is set here.
                isNewFareGo = it.isNewFareGo
            }
        }
    }
}
