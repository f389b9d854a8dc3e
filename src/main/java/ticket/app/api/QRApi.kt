/*
 * Declares two POST calls to ticket-detail and payment services; both send a string map as the
 * body, and the payment call also returns a plain string map instead of a typed model.
 */
package ticket.app.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import ticket.ui.movilpay.model.PaymentOut

interface QRApi {

    @POST("wsmServiciosMovilesRWeb/services/WSRConsultaBillete/getBilleteCercanias")
    fun detailTicketCer(@Body bodyRequest: HashMap<String, String>): Call<PaymentOut>

    @POST("wsmServiciosMovilesRWeb/services/WSRPago/pagoVentaCercanias")
    fun purchaseCerc(@Body bodyRequest: HashMap<String, String>): Call<HashMap<String, String>>

}
