package ticket.utilidades

import android.util.Log
import org.ksoap2.transport.Transport

/**
 * Logs the SOAP request and answer of a call made with debug on.
 */
object LogUtils {

    fun generateSoapLog(tag: String, transport: Transport) {
        if (transport.debug) {
            Log.d(tag, "REQUEST: " + transport.requestDump + "\nRESPONSE: " + transport.responseDump)
        }
    }
}
