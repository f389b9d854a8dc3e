/*
 * Maps a SOAP response holding an error code, an error description, a list of travel entries and a
 * maximum record count onto ksoap2's index-based KvmSerializable contract. The serializer reads
 * getPropertyCount, then uses each index from 0 to 3 with getPropertyInfo for the element name,
 * type and namespace, and with getProperty or setProperty for the value. All three when blocks
 * must therefore keep the same index order. Only the travel element carries a namespace, which is
 * taken from TravelInfo.
 */
package ticket.datamanager.travel

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.TravelInfo

/**
 * TravelInformationOutBean
 * @field errorCode - PropertyInfo(type=PropertyInfo.STRING_CLASS)
 * @field errorDescription - PropertyInfo(type=PropertyInfo.STRING_CLASS)
 * @field travelInformation - PropertyInfo(type=<TravelInfo>)
 * @field maxNumReg - PropertyInfo(type=PropertyInfo.INTEGER_CLASS)
 */
class TravelInformationOutBean() : KvmSerializable {

    companion object {
        val NAMESPACE = "http://out.consultaviajes.bean.wsm.garsanor.com";
        val NAME = "TravelInformationOutBean";
        val TYPE = TravelInformationOutBean::class.java

        private val NAME_ELEM0 = "errorCode"
        private val NAME_ELEM1 = "errorDescription"
        private val NAME_ELEM2 = "travelInformation"
        private val NAME_ELEM3 = "maxNumReg"

    }

    var errorCode: String? = null

    var errorDescription: String? = null

    /**
     * Filled one element at a time by setProperty index 2, and stays null until the first travel
     * entry arrives.
     */
    private var travelInformation: MutableList<TravelInfo>? = null

    fun getTravelInformation(): List<TravelInfo>? {
        return travelInformation
    }

    fun setTravelInformation(datas: MutableList<TravelInfo>) {
        travelInformation = datas
    }

    private var maxNumRegValue: Int? = null
    /**
     * Reading this before any count is set, or after setProperty stored null, throws
     * NullPointerException.
     */
    var maxNumReg: Int
        get() = maxNumRegValue!!
        set(maxNumRegValue) {
            this.maxNumRegValue = maxNumRegValue
        }


    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode;
            1 -> return errorDescription;
            2 -> return travelInformation;
            // Returns the backing field, so an unset count yields null here instead of throwing as
            // the maxNumReg getter would.
            3 -> return maxNumRegValue;
        }
        // Any index outside 0 to 3 yields null.
        return null
    }

    override fun getPropertyCount(): Int {
        return 4
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>,
                                    info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = NAME_ELEM0;
                info.namespace = null;
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = NAME_ELEM1;
                info.namespace = null;
            }
            2 -> {
                info.type = TravelInfo.TYPE;
                info.name = NAME_ELEM2;
                info.namespace = TravelInfo.NAMESPACE;
            }
            3 -> {
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = NAME_ELEM3;
                info.namespace = null;
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // Each index-2 call appends one TravelInfo and never replaces the list, so a
                // response with three travel elements makes three calls and ends with a list of
                // three. The list is created on the first call.
                if (travelInformation == null) {
                    travelInformation = mutableListOf()
                }
                travelInformation!!.add(value as TravelInfo);
            }
            // A value that is not an Int or null makes this cast throw ClassCastException.
            3 -> maxNumRegValue = value as Int?
        }
    }

}
