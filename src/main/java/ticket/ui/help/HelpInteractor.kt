/*
 * Maps the name of the screen that opened help to the help page's toolbar title and URL, choosing
 * each by exact string match. The presenter calls both methods with the same name, and an unknown
 * name yields an empty string from each. Most URLs are rewritten by getUrlFromLanguage into an
 * English or Spanish variant chosen from the default locale, while the three legal-information
 * screens get Constants.URL_INFO unchanged.
 */
package ticket.ui.help

import android.content.Context
import com.garsanor.wsm.R
import java.util.Locale
import javax.inject.Inject
import ticket.app.constants.Constants
import ticket.ui.base.BaseInteractor

class HelpInteractor @Inject constructor() : BaseInteractor() {
    /**
     * Back-reference set by HelpPresenter.bindView; nothing in this class reads it.
     */
    lateinit var presenter: HelpPresenter

    /**
     * Several screens share a title; for example, CancelActivity and ConfirmCancelationActivity
     * both map to R.string.helpCancelTicket. The match is exact and case-sensitive, so a name that
     * is not listed, including the empty default from HelpActivity, returns an empty title. The
     * names here and in getURL are looked up separately, so a screen added to only one of them
     * gets a title without a page, or a page without a title.
     */
    fun getToolbarTitle(context: Context, className: String): String {
        return when (className) {
            "AnnulmentMultipassDetail" -> context.resources.getString(R.string.ayudaAbonos)
            "LoginActivity" -> context.resources.getString(R.string.cabeceraNavegadorInfoLegal)
            "RaltaVioActivity" -> context.resources.getString(R.string.fareHelp)
            "PlusGarsanorActivity" -> context.resources.getString(R.string.helpPlusGarsanor)
            "FormaliceSummaryActivity" -> context.resources.getString(R.string.ayudaAbonos)
            "TrainsMultipassFormaliceActivity" -> context.resources.getString(R.string.ayudaAbonos)
            "AdditionalSignup" -> context.resources.getString(R.string.cabeceraNavegadorInfoLegal)
            "ConfigurationActivity" -> context.resources.getString(R.string.cabeceraNavegadorInfoLegal)
            "CancelActivity" -> context.resources.getString(R.string.helpCancelTicket)
            "MultipassesActivity" -> context.resources.getString(R.string.ayudaAbonos)
            "FormaliceMultipassesActivity" -> context.resources.getString(R.string.ayudaAbonos)
            "TrainRouteActivity" -> context.resources.getString(R.string.helpTrainSelector)
            "TrainSelectorActivity" -> context.resources.getString(R.string.helpTrainSelector)
            "GarsanorTripsActivity" -> context.resources.getString(R.string.helpGarsanorViajes)
            "PurchaseMenuActivity" -> context.resources.getString(R.string.ayudaHorariosComprar)
            "TravelSelectorActivity" -> context.resources.getString(R.string.ayudaHorariosComprar)
            "SummaryActivity" -> context.resources.getString(R.string.ayudaHorariosComprar)
            "PaymentActivity" -> context.resources.getString(R.string.ayudaHorariosComprar)
            "PaypalActivity" -> context.resources.getString(R.string.ayudaHorariosComprar)
            "TicketDetailActivity" -> context.resources.getString(R.string.helpTicket)
            "ConfirmCancelationActivity" -> context.resources.getString(R.string.helpCancelTicket)
            "MyMultipassesActivity" -> context.resources.getString(R.string.ayudaAbonos)
            "TicketsActivity" -> context.resources.getString(R.string.ayudaMisViajes)
            "LinkTicketActivity" -> context.resources.getString(R.string.link_ticket_help)
            "MainActivity" -> context.resources.getString(R.string.mainMenuHelp)
            "LinkPlusGarsanorActivity" -> context.resources.getString(R.string.helpPlusGarsanor)
            "LinkMultipassesActivity" -> context.resources.getString(R.string.ayudaAbonos)
            "TravelConditions" -> context.resources.getString(R.string.helpTravelConditions)
            "ChangeActivity" -> context.resources.getString(R.string.helpChangeTicket)
            "MultipassesDetailActivity"-> context.resources.getString(R.string.ayudaAbonos)
            "CheckPointsActivity" -> context.resources.getString(R.string.helpPlusGarsanor)
            "PunctualityActivity" -> context.resources.getString(R.string.helpPunctuality)
            else -> ""
        }
    }

    /**
     * LoginActivity, AdditionalSignup and ConfigurationActivity get Constants.URL_INFO as it is.
     * HelpActivity compares the result against that exact value to enable JavaScript and zoom, so
     * adding a suffix to it would turn those settings off. Every other listed name goes through
     * getUrlFromLanguage, and an unlisted name gives an empty string.
     */
    fun getURL(className: String): String{
        return when (className) {
            "AnnulmentMultipassDetail" -> getUrlFromLanguage(Constants.URL_ABONOS_HELP)
            "LoginActivity" -> Constants.URL_INFO
            "RaltaVioActivity" -> getUrlFromLanguage(Constants.URL_TARIFAS_HELP)
            "PlusGarsanorActivity" -> getUrlFromLanguage(Constants.URL_PUNTOS_TEMPO_HELP)
            "FormaliceSummaryActivity" -> getUrlFromLanguage(Constants.URL_ABONOS_HELP)
            "TrainsMultipassFormaliceActivity" -> getUrlFromLanguage(Constants.URL_ABONOS_HELP)
            "AdditionalSignup" -> Constants.URL_INFO
            "ConfigurationActivity" -> Constants.URL_INFO
            "CancelActivity" -> getUrlFromLanguage(Constants.URL_ANULACION_HELP)
            "ConfirmCancelationActivity" -> getUrlFromLanguage(Constants.URL_ANULACION_HELP)
            "MultipassesActivity" -> getUrlFromLanguage(Constants.URL_ABONOS_HELP)
            "MultipassesDetailActivity" -> getUrlFromLanguage(Constants.URL_ABONOS_HELP)
            "PaymentActivity" ->  getUrlFromLanguage(Constants.URL_PAGO_HELP)
            "CheckPointsActivity" -> getUrlFromLanguage(Constants.URL_PUNTOS_TEMPO_HELP)
            "FormaliceMultipassesActivity" -> getUrlFromLanguage(Constants.URL_ABONOS_HELP)
            "TravelSelectorActivity" -> getUrlFromLanguage(Constants.URL_STATIONS_HELP)
            "PaypalActivity" ->  getUrlFromLanguage(Constants.URL_PAGO_HELP)
            "SummaryActivity" -> getUrlFromLanguage(Constants.URL_RESUMEN_HELP)
            "MyMultipassesActivity" -> getUrlFromLanguage(Constants.URL_ABONOS_HELP)
            "TicketsActivity" -> getUrlFromLanguage(Constants.URL_MISVIAJES_HELP)
            "TicketDetailActivity" -> getUrlFromLanguage(Constants.URL_DETALLE_HELP)
            "PunctualityActivity" -> getUrlFromLanguage(Constants.URL_PUNTUALIDAD_HELP)
            "LinkTicketActivity" -> getUrlFromLanguage(Constants.URL_ASOCIAR_BILLETE_HELP)
            "MainActivity" -> getUrlFromLanguage(Constants.URL_HOME_HELP)
            "LinkPlusGarsanorActivity" -> getUrlFromLanguage(Constants.URL_PUNTOS_TEMPO_HELP)
            "LinkMultipassesActivity" -> getUrlFromLanguage(Constants.URL_ABONOS_HELP)
            "TravelConditions" -> getUrlFromLanguage(Constants.URL_TRAVEL_CONDITIONS)
            "ChangeActivity" -> getUrlFromLanguage(Constants.URL_CAMBIO_HELP)
            "PurchaseMenuActivity" -> getUrlFromLanguage(Constants.URL_COMPRA_MENU_HELP)
            "TrainRouteActivity" -> getUrlFromLanguage(Constants.URL_TRENES_HELP)
            "TrainSelectorActivity" -> getUrlFromLanguage(Constants.URL_TRENES_HELP)
            "GarsanorTripsActivity" -> getUrlFromLanguage(Constants.URL_GARSANOR_VIAJES_HELP)
            else -> ""
        }
    }

    /**
     * Inserts a language suffix before the first ".html". The text up to that point is kept, "_en"
     * or "_es" is appended, and ".html" is added back, so anything after the first ".html" is
     * dropped. Example: "guide.html" becomes "guide_en.html" under locale en_US and
     * "guide_es.html" under es_ES.
     */
    private fun getUrlFromLanguage(url: String): String{
        val urlLanguage: String

        // The input must contain ".html"; otherwise indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        val baseUrl = url.substring(0, url.indexOf(".html"))
        val baseUrlWithLanguage =
            baseUrl +
                    if (Locale.getDefault().toString().contains("en"))
                        "_en" else "_es"

        urlLanguage = "$baseUrlWithLanguage.html"
        return urlLanguage
    }
}
