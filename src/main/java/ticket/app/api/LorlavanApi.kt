/*
 * Declares Retrofit POST calls to two wallet and payment services; each returns an unexecuted Call
 * of a raw Gson JsonObject that callers parse themselves.
 */
package ticket.app.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import ticket.datamanager.linkcard.LinkCreditCard

interface LorlavanApi {
    @POST("wsmServiciosMovilesRWeb/services/WSRWallet/asociarTarjetaWallet")
    fun asociarTarjetaWallet(@Body bodyRequest: LinkCreditCard): Call<JsonObject>

    @POST("wsmServiciosMovilesRWeb/services/WSRPago/solicitarDatosLorlavan")
    fun solicitarDatosLorlavan(@Body bodyRequest: HashMap<String, String>): Call<JsonObject>
}
