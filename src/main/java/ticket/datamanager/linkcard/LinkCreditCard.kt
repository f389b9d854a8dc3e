package ticket.datamanager.linkcard

import java.io.Serializable

/**
 * Request holding app and terminal identification plus an optional Lorlavan request.
 */
class LinkCreditCard : Serializable {

    var appPais: String? = null
    var appVersion: String? = null
    var appSO: String? = null
    var appIdioma: String? = null
    var codApp: String? = null
    var codTerminal: String? = null
    var usuarioId: String? = null
    var usuarioPas: String? = null
    var petLorlavan: PeticionLorlavanBean? = null
}
