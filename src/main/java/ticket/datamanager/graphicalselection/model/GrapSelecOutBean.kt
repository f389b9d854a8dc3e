/*
 * Response holder for the graphical-selection call: extractFromSoap reads three named string
 * properties off a SoapObject into the fields, each left null when absent or unreadable.
 * allowGraphicalSelection can be compared with the two flag constants, "1" for active and "0" for
 * disabled.
 */
package ticket.datamanager.graphicalselection.model

import org.ksoap2.serialization.SoapObject

class GrapSelecOutBean {

    val ALLOW_GRAPHICAL_SELECTION_FLAG_ACTIVE = "1"
    val ALLOW_GRAPHICAL_SELECTION_FLAG_DISABLE = "0"

    private val ALLOW_GRAPHICAL_SELECTION = "allowGraphicalSelection"
    private val ERROR_CODE = "errorCode"
    private val ERROR_DESCRIPTION = "errorDescription"

    var allowGraphicalSelection: String? = null
    var errorCode: String? = null
    var errorDescription: String? = null

    /**
     * Any exception from the lookup, such as for a property name the response lacks, is swallowed
     * and null returned, so one missing field does not stop the others from being read.
     */
    private fun getPropertyAsString(propertyName: String, soapObject: SoapObject): String? {
        var result: String? = null
        try {
            result = soapObject.getPropertyAsString(propertyName)
        } catch (ex: Exception) {
            // Suppress exception
        }

        return result
    }

    fun extractFromSoap(soapObject: SoapObject) {
        allowGraphicalSelection = getPropertyAsString(ALLOW_GRAPHICAL_SELECTION, soapObject)
        errorCode = getPropertyAsString(ERROR_CODE, soapObject)
        errorDescription = getPropertyAsString(ERROR_DESCRIPTION, soapObject)
    }
}
