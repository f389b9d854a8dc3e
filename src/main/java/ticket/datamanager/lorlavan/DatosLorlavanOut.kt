/*
 * Serializable carrier of twelve nullable String properties, all starting as null, that callers
 * fill and read directly; toString lists every one of them as name=value pairs inside braces.
 */
package ticket.datamanager.lorlavan

import java.io.Serializable

class DatosLorlavanOut : Serializable {
    var idLorlavan: String? = null
    var codigoComercio: String? = null
    var codigoGrupoComercio: String? = null
    var codigoTipoMoneda: String? = null
    var terminalComercio: String? = null
    var tipoOperacion: String? = null
    /**
     * importe is kept as text, so any parsing or formatting of the amount happens wherever it is
     * set or read.
     */
    var importe: String? = null
    var referenciaTarjeta: String? = null
    var urlRespuestaOk: String? = null
    var urlRespuestaKO: String? = null
    var errC: String? = null
    var errD: String? = null



    /**
     * Null properties print as the text null; values are not quoted and no class name precedes the
     * braces, unlike DatosLorlavanIn.
     */
    override fun toString(): String {
        return "{" +
                "idLorlavan=" + idLorlavan +
                ", codigoComercio=" + codigoComercio +
                ", codigoGrupoComercio=" + codigoGrupoComercio +
                ", codigoTipoMoneda=" + codigoTipoMoneda +
                ", terminalComercio=" + terminalComercio +
                ", tipoOperacion=" + tipoOperacion +
                ", importe=" + importe +
                ", referenciaTarjeta=" + referenciaTarjeta +
                ", urlRespuestaOk=" + urlRespuestaOk +
                ", urlRespuestaKO=" + urlRespuestaKO +
                ", errC=" + errC +
                ", errD=" + errD +
                '}'
    }

    companion object {
		/**
		 * Fixed serialVersionUID; Java serialization refuses a stream whose recorded UID differs
		 * from this value.
		 */
		private const val serialVersionUID = 6954039688034667805L
    }
}
