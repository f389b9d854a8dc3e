/*
 * Callback that takes a nullable Retrofit User response and a nullable ErrorResponse.
 */
package com.garsanor.services.datamanager.delegates

import com.garsanor.services.model.user.User
import retrofit2.Response

interface OnCompleteUser {

    fun onResponse(
        user: Response<User>?,
        errorResponse: ErrorResponse?
    )
}
