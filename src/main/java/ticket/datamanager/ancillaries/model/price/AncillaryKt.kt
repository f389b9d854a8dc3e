@file:JvmName("AncillaryKt")

package ticket.datamanager.ancillaries.model.price

// Builds a single-quoted JSON-like body listing the given ancillaries.
fun ArrayList<Ancillary>.toJson(
    ancillaryList: ArrayList<Ancillary>
): String {
    var json = "{'listAncillaries':["
    ancillaryList.forEachIndexed { index, ancillary ->
        val aLast: String = if (index == ancillaryList.size) "" else ","
        val ticket: String = if (ancillary.ticketCode.isNullOrEmpty() == false) {
            ",ticketCode: '${ancillary.ticketCode}'"
        } else {
            ""
        }
        val productCode: String? = ancillary.productCode
        // The locale may format with a comma as the decimal mark, so it is swapped for a dot. For
        // example, 12.5 gives 12.50.
        val price: String = "%.2f".format(ancillary.price).replace(",", ".")
        val passager: String? = ancillary.passengerType
        val passagerNumber: Int? = ancillary.passengerNumber
        val total: Double? = ancillary.cantImpBase1
        val iva: Double? = ancillary.cantImpCuota1
        val tssIva: String? = ancillary.cantIndIva1
        val cant: Int? = ancillary.idConfProd
        val typePM: String? = ancillary.consumType
        // A null field is written as the text null inside the quotes.
        json += "{" +
                " productCode:'$productCode'," +
                " price:'$price'," +
                " passengerType:'$passager'," +
                " passengerNumber:'$passagerNumber'," +
                " cantImpBase1:'$total'," +
                " cantImpCuota1:'$iva'," +
                " cantIndIva1:'$tssIva'," +
                " idConfProd:'$cant'," +
                " consumType:'$typePM' " +
                "$ticket}$aLast"
    }
    // Each entry is followed by a comma, and the last one is trimmed before the array is closed.
    json = json.trimEnd(',') + "]}"
    return json
}
