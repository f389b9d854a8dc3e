/*
 * Derives the web service addresses from one base URL, read once when the object is first used,
 * and groups each SOAP service with its namespace and operation names. For most services an _URL
 * constant is the full address and a matching _WS constant is the same service path without the
 * base URL, so both change together when a service name changes. isHTTPS and HOST_HTTPS are
 * computed from the same base, so they always match the URLs. The object also re-exports payment
 * method and web page values from Constants, and holds one short tag string per service.
 */
package com.garsanor.services.utils

import ticket.app.constants.Constants
import ticket.app.services.ServiceConstants

/**
 * Web service addresses and SOAP names. The host comes from the system property `garsanor.ws.host`
 * (a base URL ending in a slash); without it, the production host. Each response wrapper is its
 * request name + "Response", and each return element its request name + "Return".
 */
object RSConst {

    /**
     * System.getProperty returns null when the property is unset, which selects
     * ServiceConstants.URL_PRO. The value is fixed when the object initialises, so the property
     * must be set before RSConst is first touched; setting it later changes nothing.
     */
    val BASE_URL: String = System.getProperty("garsanor.ws.host") ?: ServiceConstants.URL_PRO
    /**
     * Without this JvmName, the property's JVM getter would also be named isHTTPS() and would
     * clash with the function below. Java sees isHTTPSMode() and isHTTPS(); Kotlin sees the
     * property and the function. The check is case sensitive.
     */
    @get:JvmName("isHTTPSMode")
    val isHTTPS: Boolean = BASE_URL.startsWith("https")
    fun isHTTPS(): Boolean = isHTTPS
    val HOST_HTTPS: String = BASE_URL.substringAfter("://").substringBefore("/").substringBefore(":")

    /**
     * Relative service path shared by every constant built with path() or url().
     */
    private const val SERVICES = "wsmServiciosMovilesWeb/services/"
    private fun path(service: String) = SERVICES + service
    /**
     * No separator is inserted, so url("TarifasService") is BASE_URL +
     * wsmServiciosMovilesWeb/services/TarifasService. Every val that calls url() must stay below
     * BASE_URL, because object properties initialise in declaration order and an earlier one would
     * read BASE_URL before it is assigned.
     */
    private fun url(service: String) = BASE_URL + path(service)

    val PIN_DEFAULT = "0000"
    /**
     * These aliases take their values from Constants, so they follow any change made there.
     */
    val CTE_FORMAPAGO_TARJETA = Constants.METODO_PAGO_TARJETA_CREDITO
    val CTE_FORMAPAGO_PUNTOS_AVE = Constants.METODO_PAGO_TARJETA_TEMPO
    val CTE_FORMAPAGO_PAYPAL = Constants.METODO_PAGO_PAYPAL
    /**
     * Both links point at the same Constants.GARSANOR_WEB page.
     */
    val BUY_URL = Constants.GARSANOR_WEB
    val CHANGE_USER_PASSWORD_URL = Constants.GARSANOR_WEB

    // stations, fares, train list and route: one constant for both modes
    val WSStation = url("EstacionesService")
    val FARE_URL = url("TarifasService")
    val TRAIN_LIST = url("TrenesCompraService")
    val TRAIN_ROUTE = url("RecorridoTrenService")

    /**
     * Example of the pair: BANNER_URL is BASE_URL + wsmServiciosMovilesWeb/services/BannerService,
     * and BANNER_WS is the same text without BASE_URL.
     */
    val BANNER_URL = url("BannerService"); val BANNER_WS = path("BannerService")
    val BANNER_NAMESPACE = "http://banner.ws.wsm.garsanor.com"
    val BANNER_NAME_REQUEST = "obtenerBanners"
    /**
     * Evaluates to obtenerBannersResponse; the return element is obtenerBannersReturn.
     */
    val BANNER_NAME_RESPONSE = BANNER_NAME_REQUEST + "Response"
    val BANNER_NAME_RETURN = BANNER_NAME_REQUEST + "Return"

    val INFO_APP_URL = url("InfoAppService"); val INFO_APP_WS = path("InfoAppService")
    val INFO_APP_NAMESPACE = "http://infoapp.ws.wsm.garsanor.com"
    val INFO_APP_NAME_REQUEST = "obtenerInfoApps"
    val INFO_APP_NAME_RESPONSE = INFO_APP_NAME_REQUEST + "Response"
    val INFO_APP_NAME_RETURN = INFO_APP_NAME_REQUEST + "Return"

    /**
     * TrenesService carries the catalogue request named below. The TRENES_COMPRA names belong to
     * TrenesCompraService at TRAIN_LIST, not to this URL.
     */
    val TRENES_URL = url("TrenesService"); val TRENES_WS = path("TrenesService")
    val TRENES_NAMESPACE = "http://trenes.ws.wsm.garsanor.com"
    val TRENES_NEW_NAME_REQUEST = "obtenerCatalogoTrenes"
    val TRENES_NEW_NAME_RESPONSE = TRENES_NEW_NAME_REQUEST + "Response"
    val TRENES_NEW_NAME_RETURN = TRENES_NEW_NAME_REQUEST + "Return"
    /**
     * This request has a response name but no _RETURN constant.
     */
    val TRENES_COMPRA_NAMESPACE = "http://trenescompra.ws.wsm.garsanor.com"
    val TRENES_NEW_COMPRA_NAME_REQUEST = "obtenerTrenesCompra"
    val TRENES_NEW_COMPRA_NAME_RESPONSE = TRENES_NEW_COMPRA_NAME_REQUEST + "Response"

    val RECORRIDO_TREN_NAMESPACE = "http://recorrido.ws.wsm.garsanor.com"
    val RECORRIDO_TREN_NAME_REQUEST = "obtenerRecorridoTren"
    val RECORRIDO_TREN_NAME_RESPONSE = RECORRIDO_TREN_NAME_REQUEST + "Response"
    val RECORRIDO_TREN_NAME_RETURN = RECORRIDO_TREN_NAME_REQUEST + "Return"

    /**
     * One PrecioService URL and namespace serve two operations, calcularPrecio and
     * calcularPrecioCambio, told apart only by the request name.
     */
    val PRECIO_URL = url("PrecioService"); val PRECIO_WS = path("PrecioService")
    val PRECIO_NAMESPACE = "http://precio.ws.wsm.garsanor.com"
    val PRECIO_NAME_REQUEST = "calcularPrecio"
    val PRECIO_NAME_RESPONSE = PRECIO_NAME_REQUEST + "Response"
    val PRECIO_NAME_RETURN = PRECIO_NAME_REQUEST + "Return"
    val PRECIO_CAMBIO_NAME_REQUEST = "calcularPrecioCambio"
    val PRECIO_CAMBIO_NAME_RESPONSE = PRECIO_CAMBIO_NAME_REQUEST + "Response"
    val PRECIO_CAMBIO_NAME_RETURN = PRECIO_CAMBIO_NAME_REQUEST + "Return"

    val SEL_GRAFICA_URL = url("SeleccionGraficaService"); val SEL_GRAFICA_WS = path("SeleccionGraficaService")
    val SEL_GRAFICA_NAMESPACE = "http://selecciongrafica.ws.wsm.garsanor.com"
    val SEL_GRAFICA_NAME_REQUEST = "obtenerPlanoTren"
    val SEL_GRAFICA_NAME_RESPONSE = SEL_GRAFICA_NAME_REQUEST + "Response"
    val SEL_GRAFICA_NAME_RETURN = SEL_GRAFICA_NAME_REQUEST + "Return"
    /**
     * The check operation reuses the plano namespace and defines only a request name, with no
     * response or return name.
     */
    val SEL_GRAFICA_CHECK_NAMESPACE = SEL_GRAFICA_NAMESPACE
    val SEL_GRAFICA_CHECK_NAME_REQUEST = "comprobarSeleccionGrafica"

    val TICKET_BOOKING_URL = url("ReservaService"); val TICKET_BOOKING_WS = path("ReservaService")
    val TICKET_BOOKING_NAMESPACE = "http://reserva.ws.wsm.garsanor.com"
    val TICKET_BOOKING_NAME_REQUEST = "reservarBillete"
    val TICKET_BOOKING_NAME_RESPONSE = TICKET_BOOKING_NAME_REQUEST + "Response"
    val TICKET_BOOKING_NAME_RETURN = TICKET_BOOKING_NAME_REQUEST + "Return"

    val USERCARD_URL = url("TarjetasUsuarioService"); val USERCARD_WS = path("TarjetasUsuarioService")
    val USERCARD_NAMESPACE = "http://tarjetas.ws.wsm.garsanor.com"
    val USERCARD_NAME_REQUEST = "obtenerTarjetasUsuario"
    val USERCARD_NAME_RESPONSE = USERCARD_NAME_REQUEST + "Response"
    val USERCARD_NAME_RETURN = USERCARD_NAME_REQUEST + "Return"

    /**
     * PaypalService has only its URL and path here; the same holds for ValidarViajeService and the
     * Formaliza and Desformaliza services.
     */
    val PAYPAL_URL = url("PaypalService"); val PAYPAL_WS = path("PaypalService")

    val VIAJES_URL = url("ViajesService"); val VIAJES_WS = path("ViajesService")
    val VIAJES_NAMESPACE = "http://viajes.ws.wsm.garsanor.com"
    val VIAJES_NAME_REQUEST = "obtenerViajes"
    val VIAJES_NAME_RESPONSE = VIAJES_NAME_REQUEST + "Response"
    val VIAJES_NAME_RETURN = VIAJES_NAME_REQUEST + "Return"

    val VIAJES_DETAIL_URL_NUEVO = url("DetalleViajeService"); val VIAJES_DETAIL_WS_NUEVO = path("DetalleViajeService")
    val VIAJES_DETAIL_NAMESPACE = "http://detalleviaje.ws.wsm.garsanor.com"
    val VIAJES_DETAIL_NAME_REQUEST = "obtenerDetalleBillete"
    val VIAJES_DETAIL_NAME_RESPONSE = VIAJES_DETAIL_NAME_REQUEST + "Response"
    val VIAJES_DETAIL_NAME_RETURN = VIAJES_DETAIL_NAME_REQUEST + "Return"

    val VIAJES_VALIDATE_URL = url("ValidarViajeService"); val VIAJES_VALIDATE_WS = path("ValidarViajeService")

    val ASSOCIATE_URL = url("AsociarBilleteService"); val ASSOCIATE_WS = path("AsociarBilleteService")
    val ASSOCIATE_NAMESPACE = "http://asociarbillete.ws.wsm.garsanor.com"
    val ASSOCIATE_NAME_REQUEST = "asociarBillete"
    val ASSOCIATE_NAME_RESPONSE = ASSOCIATE_NAME_REQUEST + "Response"
    val ASSOCIATE_NAME_RETURN = ASSOCIATE_NAME_REQUEST + "Return"

    val PASSBOOK_URL = url("PassbookService"); val PASSBOOK_WS = path("PassbookService")
    val PASSBOOK_NAMESPACE = "http://passbook.ws.wsm.garsanor.com"
    val PASSBOOK_NAME_REQUEST = "generarPassbook"
    val PASSBOOK_NAME_RESPONSE = PASSBOOK_NAME_REQUEST + "Response"
    val PASSBOOK_NAME_RETURN = PASSBOOK_NAME_REQUEST + "Return"

    /**
     * AnulacionService carries three operations under one namespace, each with its own request,
     * response and return names.
     */
    val ANULACION_URL = url("AnulacionService"); val ANULACION_WS = path("AnulacionService")
    val ANULACION_NAMESPACE = "http://anulacion.ws.wsm.garsanor.com"
    val BUSCAR_BILLETES_ANULACION_NAME_REQUEST = "buscarBilletesAnulacion"
    val BUSCAR_BILLETES_ANULACION_NAME_RESPONSE = BUSCAR_BILLETES_ANULACION_NAME_REQUEST + "Response"
    val BUSCAR_BILLETES_ANULACION_NAME_RETURN = BUSCAR_BILLETES_ANULACION_NAME_REQUEST + "Return"
    val OBTENER_DETALLE_ANULACION_NAME_REQUEST = "obtenerDetalleAnulacion"
    val OBTENER_DETALLE_ANULACION_NAME_RESPONSE = OBTENER_DETALLE_ANULACION_NAME_REQUEST + "Response"
    val OBTENER_DETALLE_ANULACION_NAME_RETURN = OBTENER_DETALLE_ANULACION_NAME_REQUEST + "Return"
    val PROCESO_ANULACION_NAME_REQUEST = "procesarAnulacion"
    val PROCESO_ANULACION_NAME_RESPONSE = PROCESO_ANULACION_NAME_REQUEST + "Response"
    val PROCESO_ANULACION_NAME_RETURN = PROCESO_ANULACION_NAME_REQUEST + "Return"

    val TICKET_CHANGE_URL = url("CambioBilleteService"); val TICKET_CHANGE_WS = path("CambioBilleteService")
    val TICKET_CHANGE_NAMESPACE = "http://cambio.ws.wsm.garsanor.com"
    val TICKET_CHANGE_NAME_REQUEST = "cambiarBillete"
    val TICKET_CHANGE_NAME_RESPONSE = TICKET_CHANGE_NAME_REQUEST + "Response"
    val TICKET_CHANGE_NAME_RETURN = TICKET_CHANGE_NAME_REQUEST + "Return"

    val BUSQUEDA_URL = url("BusquedaAbonosService"); val BUSQUEDA_WS = path("BusquedaAbonosService")
    /**
     * The two abono services use namespaces one level deeper than the others, under abonos.
     */
    val BUSQUEDA_NAMESPACE = "http://busqueda.abonos.ws.wsm.garsanor.com"
    val BUSQUEDA_NAME_REQUEST = "buscarAbonos"
    val BUSQUEDA_NAME_RESPONSE = BUSQUEDA_NAME_REQUEST + "Response"
    val BUSQUEDA_NAME_RETURN = BUSQUEDA_NAME_REQUEST + "Return"

    val ASOCIA_URL = url("AsociaAbonoService"); val ASOCIA_WS = path("AsociaAbonoService")
    val ASOCIA_NAMESPACE = "http://asocia.abonos.ws.wsm.garsanor.com"
    val ASOCIA_NAME_REQUEST = "asociarAbono"
    val ASOCIA_NAME_RESPONSE = ASOCIA_NAME_REQUEST + "Response"
    val ASOCIA_NAME_RETURN = ASOCIA_NAME_REQUEST + "Return"

    val FORMALIZA_URL = url("FormalizaAbonoService"); val FORMALIZA_WS = path("FormalizaAbonoService")
    val DESFORMALIZA_URL = url("DesformalizaAbonoService"); val DESFORMALIZA_WS = path("DesformalizaAbonoService")

    val PUNCTUALITY_URL = url("PuntualidadService"); val PUNCTUALITY_WS = path("PuntualidadService")
    val PUNCTUALITY_NAMESPACE = "http://puntualidad.ws.wsm.garsanor.com"
    val PUNCTUALITY_NAME_REQUEST = "obtenerPuntualidad"
    val PUNCTUALITY_NAME_RESPONSE = PUNCTUALITY_NAME_REQUEST + "Response"
    val PUNCTUALITY_NAME_RETURN = PUNCTUALITY_NAME_REQUEST + "Return"

    val TEMPO_URL = url("TempoService"); val TEMPO_WS = path("TempoService")
    val TEMPO_NAMESPACE = "http://tempo.ws.wsm.garsanor.com"
    val TEMPO_NAME_REQUEST = "consultarPuntos"
    val TEMPO_NAME_RESPONSE = TEMPO_NAME_REQUEST + "Response"
    val TEMPO_NAME_RETURN = TEMPO_NAME_REQUEST + "Return"
    /**
     * TempoService has three operations, and their constant names follow two patterns (suffix
     * _FIDELIZAR versus infix CALCULAR_PUNTOS), so search by the request string.
     */
    val TEMPO_NAME_REQUEST_FIDELIZAR = "fidelizarBillete"
    val TEMPO_NAME_RESPONSE_FIDELIZAR = TEMPO_NAME_REQUEST_FIDELIZAR + "Response"
    val TEMPO_NAME_RETURN_FIDELIZAR = TEMPO_NAME_REQUEST_FIDELIZAR + "Return"
    val TEMPO_CALCULAR_PUNTOS_REQUEST = "calcularPuntos"
    val TEMPO_CALCULAR_PUNTOS_RESPONSE = TEMPO_CALCULAR_PUNTOS_REQUEST + "Response"
    val TEMPO_CALCULAR_PUNTOS_RETURN = TEMPO_CALCULAR_PUNTOS_REQUEST + "Return"

    // log tags
    val WS_BANNER_WS = "BANNER"
    val WS_INFO_APP_WS = "INFO_APP"
    val WS_TRAIN_CATALOGUE = "TRAIN_CATALOGUE"
    val WS_TRAIN_LIST = "TRAIN_LIST"
    val WS_TRAIN_ROUTE = "TRAIN_ROUTE"
    val WS_FARE = "FARE"
    val WS_PRICE = "PRICE"
    val WS_SEL_GRAFICA = "SEL_GRAFICA"
    val WS_TICKET_BOOKING = "TICKET_BOOKING"
    val WS_USERCARD = "USERCARD"
    val WS_PAYPAL_WS = "PAYPAL"
    val WS_BUSQUEDA_VIAJES = "BUSQUEDA_VIAJES"
    val WS_BUSQUEDA_DETALLE_NUEVO = "BUSQUEDA_DETALLE"
    val WS_ASOCIAR_WS = "ASOCIAR"
    val WS_PASSBOOK_WS = "PASSBOOK"
    val WS_ANULACION = "ANULACION"
    val WS_TICKET_CHANGE = "TICKET_CHANGE"
    val WS_BUSQUEDA_ABONO = "BUSQUEDA_ABONO"
    val WS_FORMALIZA = "FORMALIZA"
    val WS_DESFORMALIZA = "DESFORMALIZA"
    val WS_PUNCTUALITY = "PUNCTUALITY"
    val WS_TEMPO_WS = "TEMPO"
}
