package com.garsanor.services.wear

/**
 * Clase que contiene las constantes del proyecto.
 */
object ConstantesWear {
    const val STRING_CADENA_VACIA: String = ""
    const val STRING_SPACE: String = " "
    const val STRING_GUION: String = "-"
    /**
     * In these patterns MM is month and mm is minutes, and HH is the 24-hour clock, so changing a
     * letter's case changes which field is read or written.
     */
    const val FORMATO_FECHA_BARRA: String = "dd/MM/yyyy"
    const val FORMATO_FECHA_HORA_BARRA: String = "dd/MM/yyyy HH:mm"
    const val FORMATO_FECHA_HORA_GUION: String = "yyyy-MM-dd HH:mm"
    const val FORMATO_HORA: String = "HH:mm"

    // Códigos de error.

    /** Petición Ok.  */
    const val PETICION_OK: Int = 0

    /** Error en la conexión.  */
    const val ERROR_CONEXION: Int = 1

    /** El usuario no ha iniciado sesión.  */
    const val USUARIO_NO_LOGADO: Int = 2

    /** Error genérico.  */
    const val ERROR_GENERICO: Int = 99
    // Clave para las preferencias del móvil.

    /** Clave para el nombre de las preferencias del móvil.  */
    const val PREFERENCIAS_GARSANOR_TICKET_WEAR: String = "PREFERENCIAS_GARSANOR_TICKET_WEAR"

    /**
     * These are const, so their values are inlined into callers at compile time, and a changed
     * value only reaches code rebuilt against it.
     */
    const val WEAR_MENSAJE_WAKE_UP: String = "/wakeUp"
    const val WEAR_MENSAJE_GET_LOCALE: String = "/getLocale"
    const val WEAR_MENSAJE_GET_USUARIO_LOGADO: String = "/getUsuarioLogado"
    const val WEAR_MENSAJE_GET_DETALLE_BILLETE: String = "/getDetalleBillete"
    const val WEAR_MENSAJE_GET_LISTA_BILLETES: String = "/getListadoBilletes"
    const val WEAR_MENSAJE_GET_PUNTUALIDAD: String = "/getPuntualidad"

    /**
     * Keys are matched by string value, not constant name, so no two may share a value.
     */
    const val WEAR_MAP_TIMESTAMP: String = "WEAR_MAP_TIMESTAMP"
    const val WEAR_MAP_LOCALE: String = "WEAR_MAP_LOCALE"
    const val WEAR_MAP_USUARIO_LOGADO: String = "WEAR_MAP_USUARIO_LOGADO"
    const val WEAR_MAP_LISTADO_BILLETES: String = "WEAR_MAP_LISTADO_BILLETES"
    const val WEAR_MAP_DETALLE_BILLETE: String = "WEAR_MAP_DETALLE_BILLETE"
    const val WEAR_MAP_PUNTUALIDAD: String = "WEAR_MAP_PUNTUALIDAD"
    const val BUNDLE_BAR_CODE: String = "BARCODE"
    const val BUNDLE_BILLETE: String = "BUNDLE_BILLETE"
    const val BUNDLE_BILLETE_SELECCIONADO: String = "BUNDLE_BILLETE_SELECCIONADO"
    const val BUNDLE_MENSAJE_ERROR: String = "BUNDLE_MENSAJE_ERROR"

    const val TIMEOUT: Long = 40000

}
