package com.garsanor.services.appupdate

import com.garsanor.services.model.update.UpdateApp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/**
 * Retrofit service with a fixed path, so only headers vary; call it from a coroutine.
 */
interface AppUpdate {

    //Obtiene el texto de actualización de la app
    @GET("wsmRestApi/v1/app/text/MENSAJE_RENFETICKET")
    suspend fun getUpdateAppText(
            @HeaderMap headers: Map<String, @JvmSuppressWildcards String>): Response<UpdateApp>

}
