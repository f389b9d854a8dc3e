/*
 * Declares the Retrofit endpoints for ancillary services, ticket changes and train search under
 * the wsmRestApi v1 path. Every method takes a header map that Retrofit adds to the request, and
 * each returns an unexecuted Call that the caller must execute or enqueue. POST methods send their
 * request object as the serialized body, while GET methods pass only plain query strings.
 */
package ticket.app.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import ticket.datamanager.ancillaries.model.check.AncillaryAvailability
import ticket.datamanager.ancillaries.model.check.AncillaryPassenger
import ticket.datamanager.ancillaries.model.pay.AncillaryPayRequest
import ticket.datamanager.ancillaries.model.pay.AncillaryPayResponse
import ticket.datamanager.ancillaries.model.price.AncillaryPriceRequest
import ticket.datamanager.ancillaries.model.price.AncillaryPriceResponse
import ticket.datamanager.change.models.CheckChangeTicket
import ticket.datamanager.trains.model.rest.TrainListResponse
import ticket.ui.purchase.change.models.CheckAvailabilityRequest
import ticket.ui.purchase.change.models.CheckAvailabilityResponse

interface PurchaseApi {
    @POST("wsmRestApi/v1/ancillary/checkAvailability")
    fun checkAvailabilityAncillaries(
        @Body request: CheckAvailabilityRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckAvailabilityResponse>

    @POST("wsmRestApi/v1/ancillary/pay")
    fun payAncillaries( @Body request: AncillaryPayRequest,
                        @HeaderMap headers: Map<String, String>
    ): Call<AncillaryPayResponse>

    @POST("wsmRestApi/v1/price/ancillary")
    fun getAncillaryPrices(
        @Body request: AncillaryPriceRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<AncillaryPriceResponse>

    /**
     * Sends the same request type as getAncillaryPrices to a different path and parses the same
     * response type.
     */
    @POST("wsmRestApi/v1/price/changeAncillary")
    fun changeAncillary(
        @Body request: AncillaryPriceRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<AncillaryPriceResponse>

    /**
     * The response is parsed as a JSON array of AncillaryPassenger rather than as a wrapper
     * object.
     */
    @POST("wsmRestApi/v1/ancillary/checkAvailabilityByPassenger")
    fun getAncillaryAvailability(
            @Body bodyRequest: AncillaryAvailability,
            @HeaderMap headers: Map<String, String>): Call<List<AncillaryPassenger>>

    /**
     * purchaseTicket travels as a URL query parameter, not in a body.
     */
    @GET("wsmRestApi/v1/ticket/searchAvailableChangeTickets")
    fun searchAvailableChangeTickets(
            @Query("purchaseTicket") purchaseTicket: String,
            @HeaderMap headers: Map<String, String>): Call<CheckChangeTicket>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a one-way search
     * can pass null for returnDate or operator; the other values are non-null strings, so counts
     * such as places must be converted to text first.
     */
    @GET("wsmRestApi/v1/train")
    fun getTrainList(
            @Query("outwardStation") outwardStation:String,
            @Query("returnStation") returnStation:String,
            @Query("outwardDate") outwardDate:String,
            @Query("places") places:String,
            @Query("babyPlaces") babyPlaces:String,
            @Query("returnDate") returnDate:String?,
            @Query("operator") operator:String?,
            @HeaderMap headers: Map<String, String>)
    : Call<TrainListResponse>

}
