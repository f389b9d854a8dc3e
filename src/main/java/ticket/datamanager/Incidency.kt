/*
 * Holds one travel incidency as four nullable strings that Realm can store and ksoap2 can read
 * from or write to a SOAP message. The ksoap2 serializer addresses fields by index.
 * getPropertyCount reports four, getPropertyInfo gives the element name and string type for an
 * index, and getProperty and setProperty read or write the field at that same index. The index
 * order, not the field declaration order, fixes the element order, so the four when-blocks and the
 * NAME_ELEM constants must change together.
 */
package ticket.datamanager

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Item class of a travel incidency
 * This class is serialized for the SOAP web services.
 *
 * @see Fare
 */
@RealmClass
open class Incidency : KvmSerializable, RealmModel {

    /**
     * Delay amount of the incidency
     */
    var amountDelay: String? = null
    /**
     * Code of the incidency
     */
    var incidencyCode: String? = null
    /**
     * Text description of the incidency
     */
    var incidencyDescription: String? = null
    /**
     * Travel date this incidency is affecting to
     */
    var travelDateInc: String? = null

    override fun getProperty(index: Int): Any? {
        // Indexes outside 0 to 3 yield null rather than failing.
        return when (index) {
            0 -> this.incidencyCode
            1 -> this.amountDelay
            2 -> this.travelDateInc
            3 -> this.incidencyDescription
            else -> null
        }
    }

    override fun getPropertyCount(): Int {
        return 4
    }

    override fun getPropertyInfo(index: Int, table: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            // Index 2 is named travelDate on the wire even though the field is travelDateInc, and
            // every element here gets a null namespace.
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = null
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }
            else -> {
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // A value that is not a String or null makes the cast throw, and indexes outside 0 to
            // 3 are ignored.
            0 -> this.incidencyCode = value as String?
            1 -> this.amountDelay = value as String?
            2 -> this.travelDateInc = value as String?
            3 -> this.incidencyDescription = value as String?
            else -> {
            }
        }
    }

    companion object {
        private const val serialVersionUID = -6014031628923099784L

        val NAMESPACE = "http://out.trenes.bean.wsm.example"
        val NAME = "Incidency"
        val TYPE = Incidency().javaClass
        private const val NAME_ELEM0 = "incidencyCode"
        private const val NAME_ELEM1 = "amountDelay"
        private const val NAME_ELEM2 = "travelDate"
        private const val NAME_ELEM3 = "incidencyDescription"
    }
}
