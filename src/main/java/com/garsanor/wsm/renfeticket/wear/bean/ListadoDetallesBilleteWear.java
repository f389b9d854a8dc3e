/*
 * Pairs an integer error code with a list of DetallesBilleteWear, so ticket details and their
 * status travel as one Serializable object.
 */
package com.garsanor.wsm.renfeticket.wear.bean;

import java.io.Serializable;
import java.util.List;

public class ListadoDetallesBilleteWear implements Serializable{

    private int codError;

    private List<DetallesBilleteWear> listadoDetallesBillete;

    public int getCodError() {
        return codError;
    }

    public void setCodError(int codError) {
        this.codError = codError;
    }

    /**
     * Returns the list object that was set, not a copy, so changes made through it show up in this
     * bean.
     */
    public List<DetallesBilleteWear> getListadoDetallesBillete() {
        return listadoDetallesBillete;
    }

    public void setListadoDetallesBillete(List<DetallesBilleteWear> listadoDetallesBillete) {
        this.listadoDetallesBillete = listadoDetallesBillete;
    }
}
