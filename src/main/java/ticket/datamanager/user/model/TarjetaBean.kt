/*
 * Serializable holder for one payment card's details as nullable strings, all unset until
 * assigned.
 */
package ticket.datamanager.user.model

import java.io.Serializable

/**
 * Entidad para gestionar informacion de las tarjetas.
 */
class TarjetaBean : Serializable {

    var numTarjeta: String? = null

    var fechaCad: String? = null

    var type: String? = null

    var cvv: String? = null

    var alias: String? = null

    var claveGarsanor: String? = null

    var referencia: String? = null

    var creditCardEncrypted: String? = null

    override fun toString(): String {
        // Returns the alias itself; with a null alias this throws NullPointerException.
        return this.alias!!
    }

    companion object {

        private const val serialVersionUID = 1L
    }
}
