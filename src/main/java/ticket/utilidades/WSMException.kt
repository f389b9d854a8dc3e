package ticket.utilidades

/**
 * Carries a lookup code rather than a message text. Every constructor calls super() with no
 * arguments, so the inherited message is always null and callers must read code and description.
 */
class WSMException : Exception {

    // Campos ======================================================================================
    @JvmField
    var code: String? = null // Código Error

    @JvmField
    var smsKey: String? = null

    /**
     * Only the (code, Boolean) constructor can set this to false. Every other constructor forces
     * true.
     */
    @JvmField
    var isError // Error o Mensaje
            : Boolean

    @JvmField
    var description: String? = null // Error

    /**
     * True only for the constructors that take a description.
     */
    @JvmField
    var isFromWs: Boolean


    // Métodos =====================================================================================
    // ---------------------------------------------------------------------
    // ------------------------ Constructor GENÉRICO -----------------------
    // ------------------------ poniendo sólo el código --------------------
    // ---------------------------------------------------------------------
    constructor(pCode: String?) : super() {
        code = pCode
        isFromWs = false
        isError = true
    }

    // ---------------------------------------------------------------------
    // -------------------- Constructor GENÉRICO ---------------------------
    // -------------------- poniendo sólo el código y si es/no error -------
    // ---------------------------------------------------------------------
    constructor(pCode: String?, pIsError: Boolean) : super() {
        code = pCode
        isFromWs = false
        isError = pIsError
    }

    // ------------------------------------------------------------------------------
    // ------------------------ Constructor SI VIENE DEL WS -------------------------
    // ------- poniendo código de error y descripción del error del ws -------------
    // ------------------------------------------------------------------------------
    constructor(pCode: String?, pDescription: String?) : super() {
        // Because the Boolean parameter of the other two-argument constructor is not nullable, a
        // call such as WSMException(code, null) resolves to this one. That marks the exception as
        // coming from the web service.
        code = pCode
        description = pDescription
        isFromWs = true
        isError = true
    }

    /**
     * Same as the web-service constructor, but also keeps an SMS key. This is the only constructor
     * that sets smsKey, so it is null in every other case.
     */
    constructor(pCode: String?, pDescription: String?, smsKey: String?) : super() {
        code = pCode
        description = pDescription
        this.smsKey = smsKey
        isFromWs = true
        isError = true
    }

    companion object {

        @JvmField
        var serialVersionUID = 1L


        // Constantes ==============================================================================
        @JvmField
        var ERROR_DEFAULT = "stError00"              // Error desconocido

        @JvmField
        var ERROR_WEB_SERVICE = "stError08"   // Error genérico del servicio web

        @JvmField
        var ERROR_USUARIO_NO_ACTUALIZADO = "stErrorUpdateUser"  // Error al actualizar el usuario/cliente

        @JvmField
        var ERROR_CDGOBARRAS = "stError01"           // Error formato código de barras

        @JvmField
        var ERROR_BD = "stError02"                   // Error de base de datos

        @JvmField
        var ERROR_CAMPOSOBLIGATORIO = "stError03"    // Error de campos obligatorios

        @JvmField
        var ERROR_NOINTERNET1 = "stError04"          // No hay conexión a internet 1

        @JvmField
        var ERROR_NOINTERNET2 = "stError05"          // No hay conexión a internet 2

        @JvmField
        var ERROR_NODATOS = "stError06"              // No hay datos para ese trayecto

        @JvmField
        var ERROR_NODATOS_WITHOUT_PIN = "stError06_2"              // No hay datos para ese trayecto (sin PIN)

        @JvmField
        var ERROR_PASS_INCORRECTO = "stError09"      // Contraseña incorrecta

        // Identificador de la alerta del mensaje de asociación
        @JvmField
        var ALERT_ASOCIA = "stAlert01"

        // Identificador de la alerta del mensaje de agenda
        @JvmField
        var ALERT_AGENDA = "stAlert02"

        // Identificador de la alerta del mensaje de base de datos
        @JvmField
        var ALERT_DB = "stAlert03"

        // Identificador de la alerta del mensaje de si
        // se produce un error al acceder a la base de datos
        @JvmField
        var ALERT_DB_KO = "stAlert04"

        // Identificador de la alerta del mensaje del DNI
        @JvmField
        var ALERT_DNI = "stAlert09"

        // Identificador de la alerta del mensaje si las
        // estaciones de salida y llegada son las mismas
        @JvmField
        var ALERT_ESTACIONES_IGUALES = "stAlertEstaciones"

        // Identificador de la alerta del mensaje si al
        // comprar un billete de ida y vuelta y no se elige
        // la fecha de ida
        @JvmField
        var ALERT_FECHA_IDA_VACIA = "stAlertFecIdaVacia"

        // Identificador de la alerta del mensaje si al
        // comprar un billete de ida y vuelta y no se elige
        // la fecha de vuelta
        @JvmField
        var ALERT_FECHA_VUELTA_VACIA = "stAlertFecVueltaVacia"

        // Identificador de la alerta del mensaje si al
        // comprar un billete de ida y vuelta y no se elige
        // la fecha de ida o la fecha de vuelta
        @JvmField
        var ALERT_FECHA_IDA_VUELTA_VACIA = "stAlertFecIdaVueltaVacia"

        // Identificador de la alerta del mensaje si se
        // produce un error al intentar insertar un trayecto
        // en la agenda
        @JvmField
        var ALERT_AGENDA_NO_INSERT = "stAlert05"

        // Identificador de la alerta del mensaje si no
        // existe billete asociado a la localización
        @JvmField
        var ALERT_BILLETE_NO_EXIST = "stAlert06"

        // Identificador de la alerta del mensaje si el
        // usuario no está autorizado
        @JvmField
        var ERROR_USUARIO_NO_AUTORIZADO = "VL63"

        // Identificador de la alerta que indica que el
        // terminal del usuario ya está bloqueado
        @JvmField
        var ERROR_USUARIO_BLOQUEADO_TERMINAL = "VL64"

        // Identificador de la alerta que indica que el
        // PIN del terminal está deshabilitado
        @JvmField
        var ERROR_PIN_DESHABILITADO = "VL65"

        // Identificador de la alerta de error en el envío de SMS
        @JvmField
        var ERROR_ENVIO_SMS = "VL66"

        var SMS_SENT = "V359"

        var SMS_SENT_MSG_TRANSLATED = "V375"

        var ERROR_SMS_SENT = "V360"

        var ERROR_SMS_EXCEDEED = "V361"

        var ERROR_SMS_EXPIRED = "V362"

        var ERROR_SMS_RETRY_EXCEEDED = "V363"

        var ERROR_SMS_GENERAL = "V364"

        val ERROR_SMS_INCORRECT = "V365"

        val ERROR_SHOW_BUY_CONDITIONS = "V374"

        /**
         * Holds only EXPIRED, GENERAL and EXCEDEED, not SENT, RETRY_EXCEEDED or INCORRECT. It is
         * filled once, when the companion object is initialised, with the values the fields hold
         * at that moment. Later reassigning one of these vars does not change the list. Keep this
         * declaration below the constants it adds, because companion properties are initialised in
         * textual order. Moved above them, it would read the fields before they are set.
         */
        var smsErrorCodes: ArrayList<String> = object : ArrayList<String>() {
            init {
                add(ERROR_SMS_EXPIRED)
                add(ERROR_SMS_GENERAL)
                add(ERROR_SMS_EXCEDEED)
            }
        }

        /**
         * Kept as strings so the leading zeros, as in "059", survive comparison with the codes
         * received.
         */
        @JvmField
        var SMS_SENT_LOGIN = "059"

        @JvmField
        var SMS_SENT_LOGIN_WRONG_CODE = "060"

        @JvmField
        var SMS_SENT_LOGIN_RETRY_EXCEEDED = "061"

        @JvmField
        var SMS_SENT_LOGIN_INCORRECT = "025"

        /**
         * Holds only WRONG_CODE and INCORRECT, not SMS_SENT_LOGIN or RETRY_EXCEEDED. The field is
         * a val but the list itself stays mutable, and it also captures values only once at
         * initialisation.
         */
        @JvmField
        val smsLoginErrorCodes: ArrayList<String> = object : ArrayList<String>() {
            init {
                add(SMS_SENT_LOGIN_WRONG_CODE)
                add(SMS_SENT_LOGIN_INCORRECT)
            }
        }

        // Identificador de la alerta que indica que el
        // PIN del terminal es incorrecto
        @JvmField
        var ERROR_PIN_INCORRECTO = "VL67"

        // Identificador de la alerta que indica que el
        // usuario es incorrecto
        @JvmField
        var ERROR_USUARIO_INCORRECTO = "VL02"

        // Identificador de error que se produce cuando se
        // devuelve una lista de trenes vacía
        @JvmField
        var ERROR_LISTA_TRENES_VACIA = "VL20"

        // Identificador de la alerta de precios
        @JvmField
        var ERROR_PRECIOS = "VL13"

        // Identificador de la alerta del documento
        @JvmField
        var ERROR_DOCUMENTO = "VL68"

        // Identificador de la alerta que indica que no hay
        // tarjetas asociadas al usuario
        @JvmField
        var ERROR_SIN_TARJETAS_ASOCIADAS = "VL76"

        // Identificador del error que se produce cuando el
        // tren ya está formalizado
        @JvmField
        var ERROR_TREN_YA_FORMALIZADO = "AB08"

        // Error de timeout al intentar contactar al servidor.
        @JvmField
        var ERROR_WEB_SERVICE_TIMEOUT = "stError07"


        // -------------------------------------------------------
        // Errores de Tarifas, Familia Numerosa y descuentos -----
        // -------------------------------------------------------

        @JvmField
        var ERROR_DOC_TARIFA_VACIO = "sel_tarifa_error_campo_tarifa"

        @JvmField
        var ERROR_DOC_TARIFA_NOT_ORG = "errorTarifaNotOrg"

        @JvmField
        var ERROR_DOC_FAMILIA_NUMEROSA = "num_doc_familia_vacio"

        @JvmField
        var ERROR_NINOS_ASOCIADOS_MISMO_ADULTO = "ninos_asoc_mismo_adulto"

        @JvmField
        var ERROR_NUM_MAX_VIAJEROS = "sel_viaje_error_num_total_viajeros2"

        // -------------------------------------------------------
        // ------------------ FIN --------------------------------
        // -------------------------------------------------------


        // Identificador de la alerta de certificado caducado
        @JvmField
        var ALERT_CERTIFICADO_CADUCADO = "stAlert10"


        @JvmField
        var ERROR_COMBINADO_CERCANIAS = "V224"

        @JvmField
        var ERROR_USUARIO_SIN_TARJETAS_PCI = "V236"

        @JvmField
        var ERROR_USUARIO_SIN_CODIGO_PAGO = "V256"


        @JvmField
        var ERROR_USUARIO_SIN_TARJETAS_ASOCIADAS = "V288"

        var ERROR_APP_NOT_UPDATED = "V338"
    }
}
