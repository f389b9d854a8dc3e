/*
 * Holds one user's profile, credentials, document, device and SMS values as nullable strings, plus
 * lists of tempo cards and abonos, so the whole object graph can travel through Java
 * serialization; it has no behaviour of its own.
 */
package ticket.datamanager.model

import java.io.Serializable

class UserBean : Serializable {
    var userCode: String? = null
    var userPIN: String? = null
    var userPass: String? = null
    var name: String? = null
    var surname: String? = null
    var lastSurname: String? = null
    var telephoneNumber: String? = null
    var address: String? = null
    var userType: String? = null
    var codTypeDoc: String? = null
    var numDoc: String? = null
    var email: String? = null //email address
    var phoneSMS: String? = null
    var userAlias: String? = null
    var deviceKey: String? = null
    var versionAppl: String? = null
    var terminalCode: String? = null
    var smsKey: String? = null
    var smsCode: String? = null
    var documentNumber //numero de documento (DUI NIF NIE)
            : String? = null
    var documentType: String? = null
    /**
     * Both lists start as null rather than empty, so any reader must check for null as well as for
     * an empty list before iterating.
     */
    var tempoCards: List<UserTempoCardBean>? = null
    var listaAbonos: List<AbonoBean>? = null
    var registerType: String? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
