package ticket.utilidades

import android.content.Context
import org.ksoap2.transport.HttpsTransportSE

/**
 * The HTTPS transport of the SOAP services: https://host:port/file, with the app's context.
 */
class KeepAliveHttpsTransportSE(host: String, port: Int, file: String, timeout: Int, context: Context? = null) :
        HttpsTransportSE(host, port, file, timeout)
