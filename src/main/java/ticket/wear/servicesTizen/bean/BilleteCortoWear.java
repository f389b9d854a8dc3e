/*
 * Serializable value holder for a short ticket entry. It has eight string fields, each with a
 * plain getter and setter, and does no validation or conversion.
 */
package ticket.wear.servicesTizen.bean;

import java.io.Serializable;

public class BilleteCortoWear implements Serializable{

	/**
	 * Every field starts as null and stays null until its setter runs.
	 */
	private String origen;
	private String destino;
	/**
	 * The date and departure time are raw strings; no format is parsed or checked here.
	 */
	private String fecha;
	private String horaSalida;
	private String codOrigen;
	private String codDestino;
	/**
	 * codLocalizador is also a field of DetallesBilleteWear, so the two types can hold the same
	 * value.
	 */
	private String codLocalizador;
	private String idViaje;
	public String getCodDestino() {
		return codDestino;
	}
	public String getCodLocalizador() {
		return codLocalizador;
	}
	public String getCodOrigen() {
		return codOrigen;
	}
	public String getDestino() {
		return destino;
	}
	public String getFecha() {
		return fecha;
	}
	public String getHoraSalida() {
		return horaSalida;
	}
	public String getIdViaje() {
		return idViaje;
	}
	public String getOrigen() {
		return origen;
	}
	public void setCodDestino(String codDestino) {
		this.codDestino = codDestino;
	}
	public void setCodLocalizador(String codLocalizador) {
		this.codLocalizador = codLocalizador;
	}
	public void setCodOrigen(String codOrigen) {
		this.codOrigen = codOrigen;
	}
	public void setDestino(String destino) {
		this.destino = destino;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public void setHoraSalida(String horaSalida) {
		this.horaSalida = horaSalida;
	}
	public void setIdViaje(String idViaje) {
		this.idViaje = idViaje;
	}
	public void setOrigen(String origen) {
		this.origen = origen;
	}
	
	
}
