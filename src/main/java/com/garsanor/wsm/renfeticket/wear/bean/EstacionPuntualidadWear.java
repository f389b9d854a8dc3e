/*
 * Records one station stop of a train on a given date, pairing a scheduled time with an actual
 * time as plain Strings; it is the element type of the station list in PuntualidadWear.
 */
package com.garsanor.wsm.renfeticket.wear.bean;

import java.io.Serializable;

public class EstacionPuntualidadWear implements Serializable {

    private String codTren;

    private String fecha;

    private String codEstacion;

    private String estacion;

    /**
     * Both times are unparsed text, so any delay has to be worked out by parsing them, and a null
     * horaReal only means its setter was never called.
     */
    private String horaProgramada;

    private String horaReal;


    public String getCodTren() {
        return codTren;
    }

    public void setCodTren(String codTren) {
        this.codTren = codTren;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getCodEstacion() {
        return codEstacion;
    }

    public void setCodEstacion(String codEstacion) {
        this.codEstacion = codEstacion;
    }

    public String getEstacion() {
        return estacion;
    }

    public void setEstacion(String estacion) {
        this.estacion = estacion;
    }

    public String getHoraProgramada() {
        return horaProgramada;
    }

    public void setHoraProgramada(String horaProgramada) {
        this.horaProgramada = horaProgramada;
    }

    public String getHoraReal() {
        return horaReal;
    }

    public void setHoraReal(String horaReal) {
        this.horaReal = horaReal;
    }
}
