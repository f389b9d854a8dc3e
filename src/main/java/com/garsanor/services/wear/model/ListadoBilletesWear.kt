package com.garsanor.services.wear.model

import java.io.Serializable

/** Clase modelo para la representación del ListadoBilletesWear.  */
class ListadoBilletesWear : Serializable {
    /**
     * Defaults to 0, the value of PETICION_OK, so an instance whose code is never set reads as
     * success.
     */
    var codError: Int = 0
    var listadoBilletes: List<BilleteCortoWear>? = null
}
