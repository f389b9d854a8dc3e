/*
 * Describes one occupancy with a code, a description and a list of Fare items, mapped to SOAP
 * elements through ksoap2 but, unlike the Realm-backed classes alongside it, not a Realm model.
 * The serializer walks indexes 0 to 2, where index 2 is typed as Fare.TYPE so nested Fare objects
 * are read and written under the fares element.
 */
package ticket.datamanager

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Item class of occupancy data.
 * This class is serialized for the SOAP web services.
 *
 * @see Fare
 */
class Occupancy : KvmSerializable, Serializable {

    /**
     * Code of the occupancy.
     */
    var cdgoOcupacion: String? = null
    /**
     * Description of the occupancy.
     */
    var descOcupacion: String? = null
    /**
     * List of fare items related to the occupancy.
     *
     * @see Fare
     */
    private var fares: MutableList<Fare>? = null

    /**
     * Returns the stored list itself, so changes made through it affect this object; it is null
     * until setFares or a parsed fare creates it.
     */
    fun getFares(): MutableList<Fare>? {
        return fares
    }

    fun setFares(fares: MutableList<Fare>) {
        this.fares = fares
    }

    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> this.cdgoOcupacion
            1 -> this.descOcupacion
            2 -> this.fares
            else -> null
        }
    }

    override fun getPropertyCount(): Int {
        return 3
    }

    override fun getPropertyInfo(index: Int, table: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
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
                info.type = Fare.TYPE
                info.name = NAME_ELEM2
                info.namespace = null
            }
            else -> {
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.cdgoOcupacion = value as String?
            1 -> this.descOcupacion = value as String?
            2 -> {
                // Each call at index 2 adds a single Fare, so a response with several fare
                // elements builds the list one item at a time, and the list is created on the
                // first one.
                if (this.fares == null) {
                    this.fares = ArrayList()
                }
                this.fares!!.add(value as Fare)
            }
            else -> {
            }
        }
    }

    companion object {

        val NAMESPACE = "http://out.trenes.bean.wsm.example"
        val NAME = "Occupancy"
        val TYPE = Occupancy().javaClass
        private const val NAME_ELEM0 = "cdgoOcupacion"
        private const val NAME_ELEM1 = "descOcupacion"
        private const val NAME_ELEM2 = "fares"
    }
}
