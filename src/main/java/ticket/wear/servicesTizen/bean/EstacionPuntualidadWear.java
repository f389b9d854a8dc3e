/*
 * Serializable value holder for one station's entry in a punctuality listing, with six string
 * fields and plain getters and setters. The scheduled and real times are separate strings, and any
 * difference between them must be computed by the caller.
 */
package ticket.wear.servicesTizen.bean;

import java.io.Serializable;

public class EstacionPuntualidadWear implements Serializable{

	private String codEstacion;
	private String estacion;
	private String fecha;
	/**
	 * Times are kept as raw strings, so comparing them needs parsing elsewhere.
	 */
	private String horaProgramada;
	private String horaReal;
	/**
	 * The train code sits on each station entry, so one list can mix codes.
	 */
	private String codTren;
	
	
	public String getCodEstacion() {
		return codEstacion;
	}
	public String getCodTren() {
		return codTren;
	}
	public String getEstacion() {
		return estacion;
	}
	public String getFecha() {
		return fecha;
	}
	public String getHoraProgramada() {
		return horaProgramada;
	}
	public String getHoraReal() {
		return horaReal;
	}
	public void setCodEstacion(String codEstacion) {
		this.codEstacion = codEstacion;
	}
	public void setCodTren(String codTren) {
		this.codTren = codTren;
	}
	public void setEstacion(String estacion) {
		this.estacion = estacion;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public void setHoraProgramada(String horaProgramada) {
		this.horaProgramada = horaProgramada;
	}
	public void setHoraReal(String horaReal) {
		this.horaReal = horaReal;
	}
	
	
}
