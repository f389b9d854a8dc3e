/*
 * Small helpers that join unique feature names into one string and map a payment method to its
 * unit.
 */
package ticket.utilidades

import ticket.app.constants.Constants

object Utils {

  fun buildFeatureString(features: ArrayList<String>?): String {
    var str = ""
    // Each distinct feature is followed by ";;", so [a, a, b] gives "a;;b;;"; null or empty input
    // gives an empty string.
    if (features != null && features.distinct().isNotEmpty()) {
      for (feature in features.distinct()) {
        str += feature + ";;"
      }
    }
    return str
  }

  fun getPaymentUnits(cardSelected: String?): String {
    return if (cardSelected == Constants.METODO_PAGO_TARJETA_CREDITO) {
      Constants.MONEDA_EURO
    } else if (cardSelected == Constants.METODO_PAGO_TARJETA_TEMPO) {
      Constants.PUNTOS_TYPE
    } else {
      // Any other method, null included, falls back to euro.
      Constants.MONEDA_EURO
    }
  }
}
