/*
 * Holds fare code strings as mutable properties of one object, so any caller can reassign them.
 */
package ticket.app.constants

object FareConstants {

    var FERROVIARIO_FARE = "GL243"

    var GO_RETURN_FARE = "GL115"

    var KIDS_UNDER_FOUR_FARE = "GL21"

    var KIDS_FARE_IV = "GL011"

    var TABLE_FARE = "GL544"

    var FERROVIARIOIV_FARE = "GL245"

    var KIDS_FARE = "GL021"
}
