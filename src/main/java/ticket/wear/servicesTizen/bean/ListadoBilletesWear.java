/*
 * Serializable wrapper pairing an int error code with a list of short ticket entries.
 */
package ticket.wear.servicesTizen.bean;

import java.io.Serializable;
import java.util.List;

public class ListadoBilletesWear implements Serializable{

	/**
	 * Defaults to 0 when never set.
	 */
	private int codError;
	private List<BilleteCortoWear> listadoBilletes;
	public int getCodError() {
		return codError;
	}
	/**
	 * Returns the stored list itself, not a copy, and returns null until a list is set.
	 */
	public List<BilleteCortoWear> getListadoBilletes() {
		return listadoBilletes;
	}
	public void setCodError(int codError) {
		this.codError = codError;
	}
	public void setListadoBilletes(List<BilleteCortoWear> listadoBilletes) {
		this.listadoBilletes = listadoBilletes;
	}
	
	
}
