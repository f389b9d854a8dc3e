/*
 * Holds the app's shared configuration values in one singleton object: network timeouts in
 * milliseconds, locale codes, bundled help page addresses, payment and identity document codes,
 * flow markers, keys for passing station data, analytics screen labels and web base URLs. Most
 * members are declared var, so any code can reassign them at runtime, and because the object is a
 * single shared instance every later reader sees the new value. Members declared val stay fixed.
 * The object keeps no other state and needs no setup or call order.
 */
package ticket.app.constants

object Constants {

    /**
     * Timeouts are in milliseconds: 180000 / 1000 = 180 seconds.
     */
    var TIMEOUT = 180000 // 180 segundos para timeout de conexión
    /**
     * Declared val, unlike TIMEOUT, so this longer limit cannot be reassigned at runtime.
     */
    val LONG_TIMEOUT = 300000 // 300 segundos para las llamadas que necesitan más tiempo
    /**
     * Written as a product: 60 * 1000 = 60000 ms, which is 60 seconds.
     */
    var TIMEOUT_SEL_GRAFICA = 60 * 1000 // 60 segundos para la selección gráfica
    var CDGO_APPL = "VLM"				// código de aplicación
    var CDGO_SO = "00"					// código de sistema operativo
    var CDGO_PAIS_ES = "ES"			// código de país español
    var CDGO_IDIOMA_ES = "es"			// código de idioma español
    var CDGO_PAIS_EN = "GB"			// código de país ingles
    var CDGO_IDIOMA_EN = "en"			// código de idioma ingles
    /**
     * Three-letter ISO 639-2 form of the two-letter "en" code above, for APIs that expect the
     * longer code.
     */
    var ISO3_IDIOMA_EN = "eng"
    var URL_HOME_HELP = "file:///android_asset/home_help.html"
    var URL_STATIONS_HELP = "file:///android_asset/horarios_compra_estaciones_help.html"
    var URL_RESUMEN_HELP = "file:///android_asset/horarios_compra_resumen_help.html"
    var URL_PAGO_HELP = "file:///android_asset/horarios_compra_pago_help.html"
    var URL_TARIFAS_HELP = "file:///android_asset/horarios_compra_tarifas_help.html"
    var URL_TRENES_HELP = "file:///android_asset/horarios_compra_trenes_help.html"
    var URL_DETALLE_HELP = "file:///android_asset/misviajes_detalle.html"
    var URL_MISVIAJES_HELP = "file:///android_asset/misviajes_help.html"
    var URL_ABONOS_HELP = "file:///android_asset/Abonos_misAbonos_help.html"
    var URL_GARSANOR_VIAJES_HELP = "file:///android_asset/garsanor_viajes_help.html"
    var URL_PUNTOS_TEMPO_HELP = "file:///android_asset/puntos_tempo_help.html"
    var URL_ANULACION_HELP = "file:///android_asset/PantallaAnulaciones.html"
    var URL_CAMBIO_HELP = "file:///android_asset/PantallaCambio.html"
    var URL_PUNTUALIDAD_HELP = "file:///android_asset/PantallaPuntualidadTrenes.html"
    var URL_COMPRA_MENU_HELP = "file:///android_asset/horarios_compra_menu_help.html"
    var URL_ASOCIAR_BILLETE_HELP = "file:///android_asset/AsociarBillete_help.html.html"
    /**
     * Unlike the help pages above, this is a remote https page, so it needs network access to
     * load.
     */
    var URL_INFO = "https://www.rail-operator.example/es/es/informacion-legal/operadora.html"
    var URL_TRAVEL_CONDITIONS = "file:///android_asset/conditions/extracto.html"
    var ANDROID_CODE = "0C"
    var PREF_FILE = "filePrefs"
    /**
     * Kept as the String "100" rather than a number, so any numeric use must parse it first.
     */
    var numMaxTrenes = "100"

    var MONEDA_EURO = "€"
    var PUNTOS_TYPE = "ptos"
    var ESPACIO = " "
    var NO_COMPROBAR_BEAN_SOAP = true

    var SALTO_LINEA = "\n"
    var CADENA_SI = "SI"

    var FLUJO_CAMBIO = "CMB"
    var FLUJO_VENTA = "VNT"
    var AFTERSALE_FLOW = "POST-VNT"

    /**
     * Codes are zero-padded strings, so "02" and "2" do not compare equal.
     */
    var METODO_PAGO_TARJETA_CREDITO = "02"
    var METODO_PAGO_TARJETA_TEMPO = "11"
    var METODO_PAGO_PAYPAL = "14"


    var MIS_VIAJES = "MIS_VIAJES"


    /**
     * A two-character separator lets single semicolons survive inside a value:
     * "a;;b;c".split(";;") gives ["a", "b;c"].
     */
    var SEPARADOR_CARACTERISTICAS = ";;"


    var ID_APP_HORARIOS = "com.garsanor.renfehorarios"
    var ID_APP_CERCANIAS = "com.garsanor.renfecercanias"
    var ID_APP_ATENDO = "com.garsanor.renfeatendo"
    var ID_APP_PLAY_GARSANOR = "com.garsanor.playrenfe"
    /**
     * Starts with the ID_APP_ATENDO value followed by a class name, so it is a fully qualified
     * activity name inside that package.
     */
    var ID_APP_ATENDO_ACTIVITY = "com.garsanor.renfeatendo.FormularioActivity"

    /**
     * Starts empty, so any read before it is assigned returns an empty string.
     */
    var VERSION_NAME: String = ""

    // Omniture
    var OMNITURE_VENTANA_HORARIOS_COMPRA = "Consultar Horarios/Compra"
    /**
     * Screen labels are stored as exact display text, including accented letters and en dashes, so
     * anything that compares or groups by them depends on the exact characters.
     */
    var OMNITURE_VENTANA_CAMBIO = "Cambio de billetes"
    var OMNITURE_VENTANA_ANULACION = "Anulación de billetes"
    var OMNITURE_VENTANA_ASOCIAR_BILLETE = "Asociar viaje"
    var OMNITURE_VENTANA_CONSULTA_VIAJES = "Consultar mis viajes"
    var OMNITURE_VENTANA_FIDELIZAR_PUNTOS = "Fidelizar puntos Más Ferro"
    var OMNITURE_VENTANA_CONSULTA_PUNTOS = "Consultar puntos Más Ferro"
    var OMNITURE_VENTANA_CONSULTA_ABONOS = "Consultar mis abonos"
    var OMNITURE_VENTANA_ASOCIAR_ABONOS = "Asociar abono"
    var OMNITURE_VENTANA_FORMALIZAR_ABONOS = "Formalizar viajes abono"
    var OMNITURE_VENTANA_DESFORMALIZAR_ABONOS = "Anular viajes abono"
    var OMNITURE_VENTANA_PUNTUALIDAD_TREN = "Puntualidad trenes – tren"
    var OMNITURE_VENTANA_PUNTUALIDAD_BILLETE = "Puntualidad trenes – billete"
    var OMNITURE_VENTANA_PUNTUALIDAD_ESTACION = "Puntualidad trenes – estación"
    var OMNITURE_VENTANA_INFORMACION = "Consulta Información"
    var OMNITURE_VENTANA_CONFIGURACION = "Consulta configuración"
    var OMNITURE_VENTANA_ENLACE_APP_HORARIOS = "Pulsa Ferro Horarios app"
    var OMNITURE_VENTANA_ENLACE_APP_CERCANIAS = "Pulsa Ferro Cercanias app"


    var OMNITURE_VENTANA_ACCESIBILIDAD = "Acceso de usuario con accesibilidad activado"

    var OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_BANNER = "Pulsa enlace banner ferro viajes"
    var OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_COCHE = "Pulsa enlace ferro viajes coche"
    var OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_HOTELES = "Pulsa enlace ferro viajes hoteles"
    var OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_TREN_MAS_HOTEL = "Pulsa enlace ferro viajes tren + hotel"
    var OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_OCIO = "Pulsa enlace ferro viajes ocio"
    var OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_VIAJES = "Pulsa enlace ferro viajes viajes"


    /**
     * Document type codes are four-digit strings with leading zeros, kept as text so the zeros are
     * preserved.
     */
    var CTE_TIPO_DOCUMENTO_DNI = "0021"
    var CTE_TIPO_DOCUMENTO_NIE = "0023"
    var CTE_TIPO_DOCUMENTO_PASAPORTE = "0022"

    var CTE_TIPO_DOC_DNI2 = "0021"
    var CTE_TIPO_DOC_NIF = "0020"


    /**
     * These values are key names for passing station data, with a code key and a description key
     * for each end of the trip.
     */
    var STATION_SEARCH_TYPE = "stationType"
    var STATION_DESCRIPTION = "stationDescription"

    var ORIGIN_STATION = "originStation"
    var DESTINATION_STATION = "destinationStation"

    var ORIGIN_STATION_CODE = "stationCode"
    var ORIGIN_STATION_DESCRIPTION = "originStationDescription"

    var DESTINATION_STATION_CODE = "destinationStationCode"
    var DESTINATION_STATION_DESCRIPTION = "destinationStationDescription"

    /**
     * Flow and mode markers are plain strings and are matched by exact text, including case.
     */
    var FLOW_CHECK_PONINTS = "CONSULTA"
    var FLOW_RELOAD = "RELOAD"
    var FLOW_CHANGE= "CHANGE"
    var OK = "OK"
    var EMPTY_STRING = ""
    var MODE_UPDATE_FARE = "ACTUALIZAR_VUELTA"

    val NO_TICKETS_ERROR = "VL21"
    val SMART_LOCK_READ = 5

    /**
     * Three alternative base URLs for the sale site. None of them ends in a slash.
     */
    val VOL_URL_DESA: String = "http://vol.desa.sir.rail-operator.example"
    val VOL_URL_INT: String = "http://vol.int.sir.rail-operator.example"
    val VOL_URL_PRO: String = "https://venta.rail-operator.example"

    val ABONO_COLABORATIVO = "GL798"

    /**
     * Site roots with no trailing slash, like the base URLs above.
     */
    val GARSANOR_WEB: String = "https://www.rail-operator.example"
    val AVLO_WEB: String = "https://www.lowcost-rail.example"

}
