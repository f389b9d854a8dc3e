/*
 * Groups per-environment service base URLs, environment names, legal-text keys, language codes and
 * a few settings as companion members of the class.
 */
package ticket.app.services

class ServiceConstants {

    companion object {

        /** Desarrollo */
        val URL_DESA = "http://ws.dev.transit.example/"
        /** Integración */
        val URL_INT = "http://ws.int.transit.example/"
        /** Producción */
        val URL_PRO = "https://ws.transit.example/"

        /**
         * Compared case-insensitively with the entorno given to GarsanorInterceptor.
         */
        val ENTORNO_DESA = "desarrollo"
        val ENTORNO_INT = "integracion"
        val ENTORNO_PRE_PRO = "preProduccion"
        val ENTORNO_PRO = "produccion"

        val PRIVACY_POLICY = "PRIVACY_POLICY"
        val TICKET_WARNING_CER = "TICKET_WARNING_CER"
        val TRAVEL_CONDITIONS_CER = "TRAVEL_CONDITIONS_CER"
        val BUY_CONDITIONS_CER = "BUY_CONDITIONS_CER"
        val BUY_CONDITIONS_CER_50 = "BUY_CONDITIONS_CER_50"
        val BUY_CONDITIONS_CER_10 = "BUY_CONDITIONS_CER_10"

        /**
         * Appended to a language code for the language header, so "ca" becomes "ca-ES".
         */
        val REGION = "-ES"
        val CASTELLANO = "es"
        val CATALAN = "ca"
        val EUSKERA = "eu"
        val GALLEGO = "gl"

        /**
         * This and the next flag are var, so any code can change them at runtime and all readers
         * share the new value.
         */
        var NUM_DIAS_PERMITIDOS_CON_CERTIFICADO_CADUCADO = 30
        var FLAG_PERMITIR_PERIODO_CERTIFICADO_CADUCADO = true
        val TIMEOUT = 25
    }

}
