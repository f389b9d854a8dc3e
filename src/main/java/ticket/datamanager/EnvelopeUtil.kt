/*
 * SOAP serialization envelope whose handling of unknown incoming properties follows one app-wide
 * constant.
 */
package ticket.datamanager

import org.ksoap2.serialization.SoapSerializationEnvelope
import ticket.app.constants.Constants

class EnvelopeUtil(version: Int) : SoapSerializationEnvelope(version) {

    init {
        avoidExceptionForUnknownProperty = Constants.NO_COMPROBAR_BEAN_SOAP
    }

}
