/*
 * Holds the full details of one ticket as nullable strings, all null until set, and is
 * Serializable so instances can be passed whole; ListadoDetallesBilleteWear groups a list of them
 * with an error code.
 */
package com.garsanor.services.wear.model

import java.io.Serializable

/** Clase modelo para la representación del BilleteWear.  */
class DetallesBilleteWear : Serializable {
    var codLocalizador: String? = null

    /**
     * These four fields are private so Kotlin generates no accessors, which leaves the
     * hand-written get and set pairs below as the only way to reach them without a JVM signature
     * clash.
     */
    private var codOrigen: String? = null
    private var codDestino: String? = null
    private var cercaniasCode: String? = null
    private var fareCode: String? = null
    var codBidi: String? = null
    var codTren: String? = null
    var origen: String? = null
    var destino: String? = null
    var horaOrigen: String? = null
    var horaDestino: String? = null
    var clase: String? = null
    var plaza: String? = null
    var coche: String? = null
    var fecha: String? = null
    var numBillete: String? = null
    var tipoTren: String? = null

    fun getCodOrigen(): String? {
        return codOrigen
    }

    /**
     * Stores the value as given, with no checks, so null or empty strings are accepted.
     */
    fun setCodOrigen(codOrigen: String?) {
        this.codOrigen = codOrigen
    }

    fun getCodDestino(): String? {
        return codDestino
    }

    fun setCodDestino(codDestino: String?) {
        this.codDestino = codDestino
    }

    fun getCercaniasCode(): String? {
        return cercaniasCode
    }

    fun setCercaniasCode(cercaniasCode: String?) {
        this.cercaniasCode = cercaniasCode
    }

    fun getFareCode(): String? {
        return fareCode
    }

    fun setFareCode(fareCode: String?) {
        this.fareCode = fareCode
    }
}
