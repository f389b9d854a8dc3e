/*
 * Bundles an error code, a combined-journey flag and the per-station timing list into one
 * Serializable result.
 */
package com.garsanor.wsm.renfeticket.wear.bean;

import java.io.Serializable;
import java.util.List;

public class PuntualidadWear implements Serializable {

    /**
     * Defaults to 0, matching ConstantesWear.PETICION_OK.
     */
    private int codError;

    /**
     * Exposed as the bean property combinado through isCombinado() and setCombinado(); defaults to
     * false.
     */
    private boolean isCombinado;

    private List<EstacionPuntualidadWear> listadoEstaciones;

    public List<EstacionPuntualidadWear> getListadoEstaciones() {
        return listadoEstaciones;
    }

    public int getCodError() {
        return codError;
    }

    public void setCodError(int codError) {
        this.codError = codError;
    }

    public void setListadoEstaciones(List<EstacionPuntualidadWear> listadoEstaciones) {
        this.listadoEstaciones = listadoEstaciones;
    }

    public boolean isCombinado() {
        return isCombinado;
    }

    public void setCombinado(boolean combinado) {
        isCombinado = combinado;
    }
}
