/*
 * Wraps a list of short ticket entries together with an integer error code, so one Serializable
 * object carries both the result and its status.
 */
package com.garsanor.wsm.renfeticket.wear.bean;

import java.io.Serializable;
import java.util.List;

public class ListadoBilletesWear implements Serializable {

    /**
     * Defaults to 0 when never set, the same value as ConstantesWear.PETICION_OK.
     */
    private int codError;

    private List<BilleteCortoWear> listadoBilletes;

    public int getCodError() {
        return codError;
    }

    public void setCodError(int codError) {
        this.codError = codError;
    }

    public List<BilleteCortoWear> getListadoBilletes() {
        return listadoBilletes;
    }

    public void setListadoBilletes(List<BilleteCortoWear> listadoBilletes) {
        this.listadoBilletes = listadoBilletes;
    }
}
