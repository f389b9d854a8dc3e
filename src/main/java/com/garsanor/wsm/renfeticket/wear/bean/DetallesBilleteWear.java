/*
 * Holds the details of one ticket as plain text fields, each with a matching getter and setter,
 * and is Serializable so an instance can be passed whole through Java serialization. Nothing here
 * parses or checks values: times, dates, codes and seat data are stored exactly as given, and
 * every field stays null until its setter is called.
 */
package com.garsanor.wsm.renfeticket.wear.bean;

import java.io.Serializable;

public class DetallesBilleteWear implements Serializable{

    /**
     * Origin and destination each appear twice, as a code and as a display name; they are set
     * independently, so nothing here keeps the code and the name consistent.
     */
    private String codOrigen;
    private String codDestino;
    private String origen;
    private String destino;
    /**
     * Times and the date are free Strings, so comparing them compares text, not parsed time
     * values.
     */
    private String horaOrigen;
    private String horaDestino;
    private String fecha;
    private String tipoTren;
    private String codTren;
    private String coche;
    /**
     * Identifiers are kept as Strings, so leading zeros or letters survive unchanged.
     */
    private String codBidi;
    private String codLocalizador;
    private String clase;
    private String plaza;
    private String numBillete;

    public String getCodOrigen() {
        return codOrigen;
    }

    public void setCodOrigen(String codOrigen) {
        this.codOrigen = codOrigen;
    }

    public String getCodDestino() {
        return codDestino;
    }

    public void setCodDestino(String codDestino) {
        this.codDestino = codDestino;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public String getDestino() {
        return destino;
    }

    public void setDestino(String destino) {
        this.destino = destino;
    }

    public String getHoraOrigen() {
        return horaOrigen;
    }

    public void setHoraOrigen(String horaOrigen) {
        this.horaOrigen = horaOrigen;
    }

    public String getHoraDestino() {
        return horaDestino;
    }

    public void setHoraDestino(String horaDestino) {
        this.horaDestino = horaDestino;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getTipoTren() {
        return tipoTren;
    }

    public void setTipoTren(String tipoTren) {
        this.tipoTren = tipoTren;
    }

    public String getCodTren() {
        return codTren;
    }

    public void setCodTren(String codTren) {
        this.codTren = codTren;
    }

    public String getCoche() {
        return coche;
    }

    public void setCoche(String coche) {
        this.coche = coche;
    }

    public String getCodBidi() {
        return codBidi;
    }

    public void setCodBidi(String codBidi) {
        this.codBidi = codBidi;
    }

    public String getCodLocalizador() {
        return codLocalizador;
    }

    public void setCodLocalizador(String codLocalizador) {
        this.codLocalizador = codLocalizador;
    }

    public String getClase() {
        return clase;
    }

    public void setClase(String clase) {
        this.clase = clase;
    }

    public String getPlaza() {
        return plaza;
    }

    public void setPlaza(String plaza) {
        this.plaza = plaza;
    }

    public String getNumBillete() {
        return numBillete;
    }

    /**
     * Like every setter here, stores the reference as passed, including null, with no trimming or
     * validation.
     */
    public void setNumBillete(String numBillete) {
        this.numBillete = numBillete;
    }
}
