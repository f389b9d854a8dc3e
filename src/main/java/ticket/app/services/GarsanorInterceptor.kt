/*
 * OkHttp interceptor that stamps every outgoing request with fixed client headers taken from its
 * constructor. It then describes the request and the response as text and passes each description
 * to log. The response body is read into memory for the description, so a new body is built from
 * that string before the response is returned.
 */
package ticket.app.services

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class GarsanorInterceptor(private val appVersion: String, private val osVersion: String, private val app: String, private val language: String, private val entorno: String, private val deviceId: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        // header() replaces any value of the same name already on the request rather than adding a
        // second one.
        builder.header("app", app)
        builder.header("appVersion", appVersion)
        // The language gets the region appended, so "es" becomes "es-ES".
        builder.header("language", language + ServiceConstants.REGION)
        builder.header("osVersion", osVersion)
        builder.header("accept-encoding", "aplication/json")
        builder.header("deviceId", deviceId)
        val requestNew = builder.build()
        val METHOD = requestNew.method
        val URL_REQUEST = requestNew.url
        val HEADERS = requestNew.headers
        val BODY = if (requestNew.body != null) "BODY: \n" + requestNew.body else ""
        log("\nMETHOD HTTP: $METHOD\nURL: $URL_REQUEST\nHEADERS: \n$HEADERS$BODY")
        val response = chain.proceed(requestNew)
        // string() reads the whole body and closes it, so it can't be read again, and a large body
        // is held entirely in memory.
        val body = response.body?.string()
        val STATUS = response.code.toString() + ""
        val METHOD_RESPONSE = response.request.method
        val URL_RESPONSE = response.request.url
        val HEADERS_RESPONSE = response.headers
        // An empty body is left out of the description, just like a missing one.
        val BODY_RESPONSE = if (body != null && !body.equals("")) "BODY: \n$body" else ""
        log("\nSTATUS: $STATUS\nMETHOD HTTP : $METHOD_RESPONSE\nURL: $URL_RESPONSE\nHEADERS: \n$HEADERS_RESPONSE$BODY_RESPONSE")
        // The body was consumed above, so it is rebuilt for the caller
        return response.newBuilder().body(if (body != null) body.toResponseBody(response.body!!.contentType()) else null).build()
    }

    fun log(log: String) {
        // Logging is disabled in every environment
        if (ServiceConstants.ENTORNO_DESA.equals(entorno, ignoreCase = true)) {
        } else if (ServiceConstants.ENTORNO_INT.equals(entorno, ignoreCase = true)) {
        }
    }
}
