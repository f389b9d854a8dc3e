/*
 * Retrofit endpoint returning the User; nothing is sent until the Call is executed.
 */
package com.garsanor.services.clients

import com.garsanor.services.model.user.User
import retrofit2.Call
import retrofit2.http.GET

interface UserClient {

    @GET("wsmRestApi/v1/user")
    fun getUser(): Call<User>
}
