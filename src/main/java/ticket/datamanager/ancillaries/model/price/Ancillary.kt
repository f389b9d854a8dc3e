/*
 * Gson model of one ancillary item for a train journey and its passengers. Annotated fields map to
 * JSON keys. The @Transient price and tax fields are skipped by Gson and are read by the toJson
 * builder instead.
 */
package ticket.datamanager.ancillaries.model.price

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class Ancillary {
    @SerializedName("trainType")
    var trainType: String? = null

    @SerializedName("comfortClass")
    var comfortClass: String? = null

    @SerializedName("trainNumber")
    var trainNumber: String? = null

    @SerializedName("trainOperator")
    var trainOperator: String? = null

    @SerializedName("departureStation")
    var departureStation: String? = null

    @SerializedName("destinationStation")
    var destinationStation: String? = null

    @SerializedName("travelDate")
    var travelDate: String? = null

    @SerializedName("productCode")
    var productCode: String? = null

    @SerializedName("productName")
    var productName: String? = null

    @SerializedName("passengerType")
    var passengerType: String? = null

    @SerializedName("passengerNumber")
    var passengerNumber: Int? = null

    /**
     * Read from and written to the JSON key passengerBean, not passenger; null when the key is
     * absent.
     */
    @SerializedName("passengerBean")
    var passenger: MutableList<Passenger>? = null

    @SerializedName("ticketCode")
    var ticketCode: String? = null

    /**
     * Transient, so Gson neither writes nor reads it; toJson formats it to two decimals.
     */
    @Transient
    var price: BigDecimal? = null

    @Transient
    var cantImpBase1: Double? = null

    @Transient
    var cantImpCuota1: Double? = null

    @Transient
    var cantIndIva1: String? = null

    @Transient
    var idConfProd: Int? = null

    @Transient
    var consumType: String? = null
}
