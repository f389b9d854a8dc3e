/*
 * Holds one station entry of a timetable as nullable strings; PuntualidadWear carries a list of
 * these together with an error code.
 */
package com.garsanor.services.wear.model

import java.io.Serializable

/** Clase modelo para la representación del EstacionPuntualidadWear.  */
class EstacionPuntualidadWear : Serializable {
    private var codTren: String? = null
    var codEstacion: String? = null
    var estacion: String? = null
    var horaProgramada: String? = null
    var horaReal: String? = null
    var fecha: String? = null

    fun getCodTren(): String? {
        return codTren
    }

    fun setCodTren(codTren: String?) {
        this.codTren = codTren
    }
}
