/*
 * Serializable wrapper pairing an int error code with a list of ticket detail entries.
 */
package ticket.wear.servicesTizen.bean;

import java.io.Serializable;
import java.util.List;

public class ListadoDetallesBilleteWear implements Serializable{

	/**
	 * Defaults to 0 when never set.
	 */
	private int codError;
	private List<DetallesBilleteWear> listadoDetallesBillete;
	public int getCodError() {
		return codError;
	}
	/**
	 * Returns the stored list itself, not a copy, and returns null until a list is set.
	 */
	public List<DetallesBilleteWear> getListadoDetallesBillete() {
		return listadoDetallesBillete;
	}
	public void setCodError(int codError) {
		this.codError = codError;
	}
	public void setListadoDetallesBillete(
			List<DetallesBilleteWear> listadoDetallesBillete) {
		this.listadoDetallesBillete = listadoDetallesBillete;
	}
	
	
}
