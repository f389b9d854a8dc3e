/*
 * Serializable value holder for a ticket's full details. It has seventeen string fields, each with
 * a plain getter and setter. Nothing is parsed, checked or derived: the class keeps whatever
 * strings are set, null included, and returns them unchanged. Several fields repeat fields of
 * BilleteCortoWear.
 */
package ticket.wear.servicesTizen.bean;

import java.io.Serializable;

public class DetallesBilleteWear  implements Serializable{

	/**
	 * Every field is null until its setter is called; none is required.
	 */
	private String codLocalizador;
	private String clase;
	private String numBillete;
	private String origen;
	private String destino;
	/**
	 * The two times and the date are separate raw strings, so no check ties them together or
	 * orders them.
	 */
	private String horaOrigen;
	private String horaDestino;
	private String fecha;
	private String coche;
	private String plaza;
	/**
	 * The station codes sit beside the origen and destino names, and nothing keeps a name and its
	 * code consistent.
	 */
	private String codOrigen;
	private String codDestino;
	private String codTren;
	private String cercaniasCode;
	private String tipoTren;
	private String fareCode;
	/**
	 * Stored as an opaque string, never decoded or checked.
	 */
	private String codBidi;
	
	
	/**
	 * The accessors are listed alphabetically, not in field order.
	 */
	public String getCercaniasCode() {
		return cercaniasCode;
	}
	public String getClase() {
		return clase;
	}
	public String getCoche() {
		return coche;
	}
	public String getCodBidi() {
		return codBidi;
	}
	public String getCodDestino() {
		return codDestino;
	}
	public String getCodLocalizador() {
		return codLocalizador;
	}
	public String getCodOrigen() {
		return codOrigen;
	}
	public String getCodTren() {
		return codTren;
	}
	public String getDestino() {
		return destino;
	}
	public String getFareCode() {
		return fareCode;
	}
	public String getFecha() {
		return fecha;
	}
	public String getHoraDestino() {
		return horaDestino;
	}
	public String getHoraOrigen() {
		return horaOrigen;
	}
	public String getNumBillete() {
		return numBillete;
	}
	public String getOrigen() {
		return origen;
	}
	public String getPlaza() {
		return plaza;
	}
	public String getTipoTren() {
		return tipoTren;
	}
	public void setCercaniasCode(String cercaniasCode) {
		this.cercaniasCode = cercaniasCode;
	}
	public void setClase(String clase) {
		this.clase = clase;
	}
	public void setCoche(String coche) {
		this.coche = coche;
	}
	public void setCodBidi(String codBidi) {
		this.codBidi = codBidi;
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
	public void setCodTren(String codTren) {
		this.codTren = codTren;
	}
	public void setDestino(String destino) {
		this.destino = destino;
	}
	public void setFareCode(String fareCode) {
		this.fareCode = fareCode;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public void setHoraDestino(String horaDestino) {
		this.horaDestino = horaDestino;
	}
	public void setHoraOrigen(String horaOrigen) {
		this.horaOrigen = horaOrigen;
	}
	public void setNumBillete(String numBillete) {
		this.numBillete = numBillete;
	}
	public void setOrigen(String origen) {
		this.origen = origen;
	}
	public void setPlaza(String plaza) {
		this.plaza = plaza;
	}
	public void setTipoTren(String tipoTren) {
		this.tipoTren = tipoTren;
	}
}
