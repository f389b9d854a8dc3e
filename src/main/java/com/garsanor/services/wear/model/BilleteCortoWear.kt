/*
 * Holds one ticket summary as nullable strings, all null until set, and is Serializable so whole
 * instances can be passed; ListadoBilletesWear carries a list of these beside an error code.
 */
package com.garsanor.services.wear.model

import java.io.Serializable

/** Clase modelo para la representación de un billete corto.  */
class BilleteCortoWear : Serializable {
    var codLocalizador: String? = null
    /**
     * Private, so Kotlin generates no accessors; if made public, its accessors would clash on the
     * JVM with the explicit getCodOrigen and setCodOrigen below.
     */
    private var codOrigen: String? = null
    private var codDestino: String? = null
    var origen: String? = null
    var destino: String? = null
    var fecha: String? = null
    var horaSalida: String? = null
    private var idViaje: String? = null

    fun getCodOrigen(): String? {
        return codOrigen
    }

    fun setCodOrigen(codOrigen: String?) {
        this.codOrigen = codOrigen
    }

    fun getCodDestino(): String? {
        return codDestino
    }

    fun setCodDestino(codDestino: String?) {
        this.codDestino = codDestino
    }

    fun getIdViaje(): String? {
        return idViaje
    }

    fun setIdViaje(idViaje: String?) {
        this.idViaje = idViaje
    }
}
