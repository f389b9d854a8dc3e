package com.garsanor.services.wear.model

import java.io.Serializable

/** Clase modelo para la representación del PuntualidadWear.  */
class PuntualidadWear : Serializable {
    /**
     * Default 0 equals PETICION_OK, so a never-set code reports success.
     */
    var codError: Int = 0
    var listadoEstaciones: List<EstacionPuntualidadWear>? = null
    var isCombinado: Boolean = false
}
