package com.garsanor.services.wear.model

import java.io.Serializable

/** Clase modelo para la representación del ListadoDetallesBilleteWear.  */
class ListadoDetallesBilleteWear : Serializable {
    /**
     * Starts at 0, equal to PETICION_OK; a list that stays null still counts as success.
     */
    var codError: Int = 0
    var listadoDetallesBillete: List<DetallesBilleteWear>? = null
}
