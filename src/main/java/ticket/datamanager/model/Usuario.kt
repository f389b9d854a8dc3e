package ticket.datamanager.model

import java.io.Serializable

import security.Security

class Usuario : Serializable {
    var userCode: String? = null
    var userPIN: String? = null //pin del user
    var userPass: String? = null
    var name: String? = null
    var surname //primer apellido
            : String? = null
    var surname2 //segundo apellido
            : String? = null
    var telephoneNumber: String? = null
    var address: String? = null
    var userType //tipo de usuario
            : String? = null
    var codTypeDoc: String? = null
    var numDoc //numero doc identidad
            : String? = null
    var email: String? = null //email address
    var phoneSMS: String? = null
    var userAlias //alias for the user
            : String? = null
    var deviceKey: String? = null
    var terminalCode: String? = null
    var type: String? = null
    var tempoCards: List<UserTempoCardBean>? = null

    // A guest user carries the fixed guest code as its user code
    val isInvitado: Boolean
        get() {
            // A new Security is built and the key fetched on every read of this property.
            val r = Security()
            val codigoInvitado = r.obtainKey2()
            // A null user code is never a guest, even when the fetched key is also null.
            return if (userCode != null && codigoInvitado == userCode) {
                true
            } else {
                false
            }
        }

    companion object {
        /**
         * Changing this makes earlier serialized instances unreadable.
         */
        private const val serialVersionUID = 1L
    }
}
