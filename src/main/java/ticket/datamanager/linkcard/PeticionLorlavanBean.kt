/*
 * Plain mutable holder with no logic. Every property starts as null or false, so a reader must
 * treat each field as possibly unset. The first group holds the card reference and the request and
 * response XML. The middle group holds transaction outcome, card and amount data. The last group
 * holds error codes and text.
 */
package ticket.datamanager.linkcard

class PeticionLorlavanBean {

    
    var referenciaTarjeta: String? = null
    var secTarjeta: String? = null
    var xmlPeticion: String? = null
    var tipoPeticion: String? = null
    var xmlRespuesta: String? = null

    
    /**
     * Outcome values are plain strings, not parsed numbers or dates, so amount, expiration and
     * operationDate keep whatever format they were set in.
     */
    var responseCode: String? = null
    var order: String? = null
    var identifierRTS: String? = null
    var autorizationNumber: String? = null
    var result: String? = null
    var pinAuthenticated = false // Si se ha autenticado con el PIN
    // Transacción con TAX-FREE
    var taxfree = false

    /** Indica si la operación ha sido hecho mediante contactless  */
    var contactlessOperation = false
    var emvOperation = false
    var cardBand: String? = null
    /**
     * Null means the literals were never set, which is distinct from an empty list.
     */
    var literals: List<String>? = null

    /**
     * Flags such as isDccTransaction are non-null Booleans that default to false, so an untouched
     * instance reads as a plain operation rather than an unknown one.
     */
    var isDccTransaction = false
    var rateApplied: String? = null
    var cardCountry: String? = null
    var type: String? = null
    var card: String? = null
    var cardType: String? = null
    var expiration: String? = null
    var invoice: String? = null
    var amount: String? = null
    var state: String? = null
    var terminal: String? = null
    var currency: String? = null
    var idApp: String? = null
    var comercio: String? = null
    var cardHolder: String? = null
    var operationDate: String? = null
    var labelApp: String? = null
    var baseOrder: String? = null
    var emvData: String? = null
    var tokenRecurrente: String? = null
    /** Número de transacción  */
    var contTrans: String? = null
    /** result of the transaction VF  */
    var resVerification: String? = null
    var firma: String? = null
    var arc: String? = null
    /** Mensaje de Error */
    var cdgoError: String? = null
    var descripcionError: String? = null
    var mensajeError: String? = null

    var reciboSoloCliente = false
}
