/*
 * Serializable wrapper holding an error code, a combined flag and a list of station punctuality
 * entries.
 */
package ticket.wear.servicesTizen.bean;

import java.io.Serializable;
import java.util.List;

public class PuntualidadWear implements Serializable{

	private int codError;
	/**
	 * The field is named isCombinado, but its accessors isCombinado/setCombinado give the bean
	 * property the name combinado. Field-based and accessor-based mappers therefore use different
	 * names.
	 */
	private boolean isCombinado;
	private List<EstacionPuntualidadWear> listadoEstaciones;
	
	
	public int getCodError() {
		return codError;
	}
	/**
	 * Returns the stored list itself and returns null until a list is set.
	 */
	public List<EstacionPuntualidadWear> getListadoEstaciones() {
		return listadoEstaciones;
	}
	public boolean isCombinado() {
		return isCombinado;
	}
	public void setCodError(int codError) {
		this.codError = codError;
	}
	public void setCombinado(boolean isCombinado) {
		this.isCombinado = isCombinado;
	}
	public void setListadoEstaciones(
			List<EstacionPuntualidadWear> listadoEstaciones) {
		this.listadoEstaciones = listadoEstaciones;
	}
	
	
}
