/*
 * Declares the user account endpoints: fetching, logging in, registering and completing a user,
 * restaurant turn lookup and booking, payment code association, ticket formalizing and frequent
 * travellers. Only some methods take an explicit header map; getUser, loginUser, registerUser and
 * completeUser add no headers of their own.
 */
package ticket.app.api

import com.google.gson.JsonObject
import com.garsanor.services.model.user.User
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ticket.datamanager.multipasses.model.CloseTicketInBean
import ticket.datamanager.multipasses.model.CloseTicketOutBean
import ticket.datamanager.mytickets.model.CoffeChecking

interface UserApi {

    @GET("wsmRestApi/v1/user")
    fun getUser(): Call<User>

    @POST("wsmRestApi/v1/user/login")
    fun loginUser(@Body bodyRequest: HashMap<String, String>): Call<User>

    @GET("wsmRestApi/v1/restaurantTurns/{ticketCode}")
    fun consultCoffeSchedule(
        @Path("ticketCode") ticketCode: String,
        @HeaderMap headers: Map<String, String>
    ): Call<List<CoffeChecking>>

    /**
     * Books a turn with turnId as a query parameter on a POST that has no body; Call<Void> means
     * only the response status matters.
     */
    @POST("wsmRestApi/v1/restaurantTurns/{ticketCode}")
    fun bookCoffeSchedule(
        @Path("ticketCode") ticketCode: String,
        @Query("turnId") turnId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<Void>

    /**
     * Creates a user from a typed User, while the PUT at the same path below sends a loose map of
     * arbitrary values.
     */
    @POST("wsmRestApi/v1/user")
    fun registerUser(@Body request: User): Call<User>

    @PUT("wsmRestApi/v1/user")
    fun completeUser(@Body request : HashMap<String, Any>): Call<User>

    /**
     * Targets the older services path and returns a raw JsonObject, as frecuentTravellers does.
     */
    @POST("wsmServiciosMovilesRWeb/services/WSRWallet/asociarCodigoPagoUsuario")
    fun paymentCodeAssociate(
            @HeaderMap headers: Map<String, String>,
            @Body bodyRequest : Map<String, String>) : Call<JsonObject>

    @POST("wsmRestApi/v1/pass/formalizedTicket")
    fun formalice(@HeaderMap headers: Map<String, String>,@Body bodyRequest: CloseTicketInBean):Call<CloseTicketOutBean>

    @POST("wsmServiciosMovilesRWeb/services/WSRUsers/frecuentTravellers")
    fun frecuentTravellers(@Body bodyRequest: HashMap<String, String>):Call<JsonObject>
}
