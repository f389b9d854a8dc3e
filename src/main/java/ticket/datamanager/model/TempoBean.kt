/*
 * A serializable holder of four nullable strings, with a fixed serialVersionUID for stable
 * serialized form.
 */
package ticket.datamanager.model

import java.io.Serializable

class TempoBean: Serializable {
    var numDni: String? = null
    var numTarjeta: String? = null
    var numBillete: String? = null
    var saldoPuntos: String? = null
    companion object {
        private const val serialVersionUID = -7333624841968802139L
    }
}
