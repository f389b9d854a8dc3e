/*
 * Callback that receives the fetched text plus an ErrorResponse, which may be null.
 */
package com.garsanor.services.datamanager.delegates

interface OnCompleteApp {

    fun onResponse(
        text: String,
        errorResponse: ErrorResponse?
    )
}
