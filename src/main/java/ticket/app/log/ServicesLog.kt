package ticket.app.log

import android.util.Log
import okhttp3.Response

object ServicesLog {
    /**
     * Writes one error-level entry under the given tag with the URL and status code, the headers,
     * the body text and the status message.
     */
    fun error(response: Response, tag: String) {
        val BUILDER = StringBuilder()
        // The leading blank lines set the block apart from the log prefix.
        BUILDER.append("\n")
        BUILDER.append("\n")
        BUILDER.append("URL: ")
                .append(response.request.url)
                .append("  -  ")
                .append(response.code).append("\n")
                .append("\n")
        BUILDER.append("HEADERS \n")
                .append(response.headers).append(" \n")
                .append("\n")
        BUILDER.append("BODY \n")
                .append(response.body?.let { response.peekBody(Long.MAX_VALUE).string() }).append("\n").append("\n")
        BUILDER.append("MESSAGE \n").append(response.message)
        Log.e(tag, BUILDER.toString())
    }
}
