/*
 * Mutable holder for an error code and description, both null until set.
 */
package com.garsanor.services.datamanager.delegates

class ErrorResponse {

    var codError: String? = null
    var descError: String? = null
}
