/*
 * Groups shared constants into slash-prefixed path strings, key strings and integer status codes.
 */
package com.garsanor.wsm.renfeticket.wear.utils;

public class ConstantesWear {

    /**
     * Each path starts with a slash and differs from the others, so an exact string match is
     * enough to tell them apart.
     */
    public static final String WEAR_MENSAJE_GET_LOCALE = "/getLocale";
    public static final String WEAR_MENSAJE_WAKE_UP = "/wakeUp";
    public static final String WEAR_MENSAJE_GET_USUARIO_LOGADO = "/getUsuarioLogado";
    public static final String WEAR_MENSAJE_GET_DETALLE_BILLETE = "/getDetalleBillete";
    public static final String WEAR_MENSAJE_GET_LISTA_BILLETES = "/getListadoBilletes";
    public static final String WEAR_MENSAJE_GET_PUNTUALIDAD = "/getPuntualidad";
	
	/**
	 * Each key's value is identical to its own constant name.
	 */
	public static final String WEAR_MAP_LOCALE = "WEAR_MAP_LOCALE";
    public static final String WEAR_MAP_TIMESTAMP = "WEAR_MAP_TIMESTAMP";
    public static final String WEAR_MAP_USUARIO_LOGADO = "WEAR_MAP_USUARIO_LOGADO";
    public static final String WEAR_MAP_DETALLE_BILLETE = "WEAR_MAP_DETALLE_BILLETE";
    public static final String WEAR_MAP_PUNTUALIDAD = "WEAR_MAP_PUNTUALIDAD";
    public static final String WEAR_MAP_LISTADO_BILLETES = "WEAR_MAP_LISTADO_BILLETES";
	
	/**
	 * Status codes are all distinct: PETICION_OK is 0, ERROR_CONEXION is 1, USUARIO_NO_LOGADO is
	 * 2, and ERROR_GENERICO is 99.
	 */
	public static final int ERROR_CONEXION = 1;
    public static final int USUARIO_NO_LOGADO = 2;
    public static final int PETICION_OK = 0;
    public static final int ERROR_GENERICO = 99;


}
