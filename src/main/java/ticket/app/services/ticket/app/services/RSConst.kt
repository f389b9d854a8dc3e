/*
 * Holds app-wide constants: base URLs and names for three environments, certificate keys, a region
 * suffix, language codes and a timeout. Most are read-only vals. The expired-certificate day count
 * and its flag are vars, so any code can change them while the app runs.
 */
package ticket.app.services.ticket.app.services

object RSConst {

    val URL_DESA: String = "http://dev.api.example/"
    val URL_INT: String = "http://int.api.example/"
    val URL_PRO: String = "https://api.example/"

    //nombres de entornos
    val ENTORNO_DESA: String = "desarrollo"
    val ENTORNO_INT: String = "integracion"
    val ENTORNO_PRO: String = "produccion"


    //certificados
    val PRIVACY_POLICY: String = "PRIVACY_POLICY"
    val TICKET_WARNING_CER: String = "TICKET_WARNING_CER"
    val TRAVEL_CONDITIONS_CER: String = "TRAVEL_CONDITIONS_CER"
    val BUY_CONDITIONS_CER: String = "BUY_CONDITIONS_CER"
    val BUY_CONDITIONS_CER_50: String = "BUY_CONDITIONS_CER_50"
    val BUY_CONDITIONS_CER_10: String = "BUY_CONDITIONS_CER_10"


    val REGION: String = "-ES"


    /******************* Idiomas de la app  *******************/
    val CASTELLANO: String = "es"
    val CATALAN: String = "ca"
    val EUSKERA: String = "eu"
    val GALLEGO: String = "gl"





    /**
     * Because this is a var on a singleton object, a change made here is seen by every reader in
     * the same process.
     */
    var NUM_DIAS_PERMITIDOS_CON_CERTIFICADO_CADUCADO: Int = 30
    var FLAG_PERMITIR_PERIODO_CERTIFICADO_CADUCADO: Boolean = true

    val TIMEOUT: Int = 25

}
