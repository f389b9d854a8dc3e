/*
 * Shared one-character seat type codes and an aisle marker, held in mutable vars.
 */
package ticket.datamanager.graphicalselection.model

object SeatType {
    var TIPO_VENTANILLA = "V"
    var TIPO_CENTRO = "P"
    var TIPO_HUECO = "-"
    var NORMAL = "X"
    var TIPO_MESA = "T"
    var TIPO_ACCESIBLE = "H"
    var TIPO_BICI = "B"

    var PASILLO = "@"

}
