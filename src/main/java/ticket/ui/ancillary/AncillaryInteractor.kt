/*
 * Builds an Ancillary from a checked product (AncillaryModelResponse) and its pricing
 * (AncillaryPrice). The first overload reads train, station and date data from the shared
 * PurchaseManager state for either the outbound or the return leg. That state must therefore be
 * filled in before the call. The second overload reads the same data from a TravelInfo and its
 * first ticket. Both copy product code, price, tax fields, idConfProd and consumType the same way,
 * and both reformat the travel date into FORMATOFECHA15.
 */
package ticket.ui.ancillary

import javax.inject.Inject
import ticket.datamanager.TravelInfo
import ticket.datamanager.ancillaries.model.check.AncillaryModelResponse
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.datamanager.ancillaries.model.price.AncillaryPrice
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.FechasUtilidad

class AncillaryInteractor @Inject constructor() {

    lateinit var presenter: AncillaryPresenter

    /**
     * isReturn picks the leg. Each PurchaseManager value marked !! and ancillaryPrice.productBean
     * must be non-null, or a NullPointerException is thrown partway through building.
     */
    fun setAncillary(isReturn: Boolean, ancillaryModelResponse: AncillaryModelResponse,
                     ancillaryPrice: AncillaryPrice): Ancillary {
        val ancillary = Ancillary()
        ancillary.productCode = ancillaryModelResponse.productCode
        if (!isReturn) {
            ancillary.departureStation = PurchaseManager.originStationTrainSelected!!
            ancillary.destinationStation = PurchaseManager.arrivalStationTrainSelected!!
            ancillary.trainNumber = PurchaseManager.trainCodeGoSelected!!
            ancillary.trainOperator = PurchaseManager.operatorCodeGo!!
            // Converts the outbound date from FORMATOFECHA5 to FORMATOFECHA15; the TravelInfo
            // overload starts from FORMATOFECHA2 instead.
            ancillary.travelDate = FechasUtilidad.cambiaFormatoFecha(PurchaseManager.originDateGo!!, FechasUtilidad.FORMATOFECHA5, FechasUtilidad.FORMATOFECHA15)
            // trainType and comfortClass are copied without null checks and may stay null, unlike
            // station, train number and operator.
            ancillary.trainType = PurchaseManager.productCodeGo
            ancillary.comfortClass = PurchaseManager.classCodeGoSelected
            ancillary.price = ancillaryPrice.price
            ancillary.cantImpBase1 = ancillaryPrice.cantImpBase1
            ancillary.cantImpCuota1 = ancillaryPrice.cantImpCuota1
            ancillary.cantIndIva1 = ancillaryPrice.cdgoIndIva1
            ancillary.idConfProd = ancillaryPrice.productBean!!.idConfProd
            ancillary.consumType = ancillaryPrice.productBean!!.consumType
        } else {
            // Mirrors the outbound branch using the return-leg fields and originDateReturn;
            // assignment order differs only for price.
            ancillary.departureStation = PurchaseManager.returnOriginStationTrainSelected!!
            ancillary.destinationStation = PurchaseManager.returnArrivalStationTrainSelected!!
            ancillary.trainNumber = PurchaseManager.trainCodeReturnSelected!!
            ancillary.trainOperator = PurchaseManager.operatorCodeReturn!!
            ancillary.travelDate = FechasUtilidad.cambiaFormatoFecha(PurchaseManager.originDateReturn!!, FechasUtilidad.FORMATOFECHA5, FechasUtilidad.FORMATOFECHA15)
            ancillary.price = ancillaryPrice.price
            ancillary.trainType = PurchaseManager.productCodeReturn
            ancillary.comfortClass = PurchaseManager.classCodeReturnSelected
            ancillary.cantImpBase1 = ancillaryPrice.cantImpBase1
            ancillary.cantImpCuota1 = ancillaryPrice.cantImpCuota1
            ancillary.cantIndIva1 = ancillaryPrice.cdgoIndIva1
            ancillary.idConfProd = ancillaryPrice.productBean!!.idConfProd
            ancillary.consumType = ancillaryPrice.productBean!!.consumType
        }
        return ancillary
    }

    /**
     * The leg comes entirely from ticketInfo. Station, train, operator and product fields use
     * null-safe access, so a null tickets list leaves them null, but an empty list makes get(0)
     * throw IndexOutOfBoundsException.
     */
    fun setAncillary(isReturn: Boolean, ancillaryModelResponse: AncillaryModelResponse,
                     ancillaryPrice: AncillaryPrice, ticketInfo: TravelInfo?): Ancillary {
        val ancillary = Ancillary()
        ancillary.productCode = ancillaryModelResponse.productCode
        ancillary.departureStation = ticketInfo?.originTrainStationCode
        ancillary.destinationStation = ticketInfo?.arrivalTrainStationCode
        ancillary.trainNumber = ticketInfo?.tickets?.get(0)?.trainCode
        ancillary.trainOperator = ticketInfo?.tickets?.get(0)?.operatorCode
        // A null ticketInfo or travelDate throws here. After this !!, Kotlin smart-casts
        // ticketInfo to non-null, so the following lines use plain dot access on it.
        ancillary.travelDate = FechasUtilidad.cambiaFormatoFecha(ticketInfo?.travelDate!!, FechasUtilidad.FORMATOFECHA2, FechasUtilidad.FORMATOFECHA15)
        ancillary.price = ancillaryPrice.price
        // Reads the same first ticket as the train number and operator above.
        ancillary.trainType = ticketInfo.tickets?.get(0)?.productCode
        ancillary.comfortClass = ticketInfo.tickets?.get(0)?.classCode
        ancillary.cantImpBase1 = ancillaryPrice.cantImpBase1
        ancillary.cantImpCuota1 = ancillaryPrice.cantImpCuota1
        ancillary.cantIndIva1 = ancillaryPrice.cdgoIndIva1
        ancillary.idConfProd = ancillaryPrice.productBean!!.idConfProd
        ancillary.consumType = ancillaryPrice.productBean!!.consumType
        return ancillary
    }
}
