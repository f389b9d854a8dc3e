/*
 * Retrofit endpoint that fetches one Text, with the path segment filled from the text argument.
 */
package com.garsanor.services.clients

import com.garsanor.services.model.app.Text
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AppClient {

    @GET("wsmRestApi/v1/app/text/{text}")
    fun getText(@Path("text") text: String): Call<Text>
}
