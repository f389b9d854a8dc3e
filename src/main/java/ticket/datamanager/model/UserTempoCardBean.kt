package ticket.datamanager.model

import java.io.Serializable

class UserTempoCardBean : Serializable {
    var alias: String? = null
    var document //tipo de documento (dni, nie, nif...)
            : String? = null
    var tempoCard //numero de la tarjeta
            : String? = null
    override fun toString(): String {
        // Throws NullPointerException when alias has not been set.
        return alias!!
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
