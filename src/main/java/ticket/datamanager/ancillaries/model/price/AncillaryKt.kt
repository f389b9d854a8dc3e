/*
 * Extension that hand-builds the ancillary list string, including the price and tax fields that
 * Gson skips; JvmName sets the Java class that holds it.
 */
@file:JvmName("AncillaryKt")

package ticket.datamanager.ancillaries.model.price

// Builds a single-quoted JSON-like body listing the given ancillaries.
fun ArrayList<Ancillary>.toJson(
    ancillaryList: ArrayList<Ancillary>
): String {
    var json = "{'listAncillaries':["
    ancillaryList.forEachIndexed { index, ancillary ->
        val separator: String = if (index == ancillaryList.size) "" else ","
        val ticket: String = if (ancillary.ticketCode.isNullOrEmpty() == false) {
            ",ticketCode: '${ancillary.ticketCode}'"
        } else {
            ""
        }
        val productCode: String? = ancillary.productCode
        // Formats to two decimals in the default locale, then turns commas into dots, so 12.5
        // gives 12.50 even where the locale writes 12,50.
        val price: String = "%.2f".format(ancillary.price).replace(",", ".")
        val passengerType: String? = ancillary.passengerType
        val passengerNumber: Int? = ancillary.passengerNumber
        val cantImpBase1: Double? = ancillary.cantImpBase1
        val cantImpCuota1: Double? = ancillary.cantImpCuota1
        val cantIndIva1: String? = ancillary.cantIndIva1
        val idConfProd: Int? = ancillary.idConfProd
        val consumType: String? = ancillary.consumType
        // Every value is single-quoted, and a null field is written as the text null.
        json += "{" +
                " productCode:'$productCode'," +
                " price:'$price'," +
                " passengerType:'$passengerType'," +
                " passengerNumber:'$passengerNumber'," +
                " cantImpBase1:'$cantImpBase1'," +
                " cantImpCuota1:'$cantImpCuota1'," +
                " cantIndIva1:'$cantIndIva1'," +
                " idConfProd:'$idConfProd'," +
                " consumType:'$consumType' " +
                "$ticket}$separator"
    }
    // An empty list yields {'listAncillaries':[]}.
    json = json.trimEnd(',') + "]}"
    return json
}
