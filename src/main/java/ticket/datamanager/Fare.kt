/*
 * Describes one fare offer as seven string properties that ksoap2 serializes by index: code,
 * description, availability, price, commercial class, control class and train group.
 * getPropertyCount, getPropertyInfo, getProperty and setProperty share one index mapping, which
 * here follows field declaration order. All values are strings, the price included.
 */
package ticket.datamanager

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * A plain class with no Realm wiring, so the KvmSerializable methods read and write the properties
 * directly.
 */
class Fare : KvmSerializable, Serializable {


    var cdgoTarifa: String? = null

    var descTarifa: String? = null

    var disponibilidad: String? = null

    var precio: String? = null

    var claseComercial: String? = null

    var claseControl: String? = null

    var trainGroupCode: String? = null

    companion object {
        /** The namespace of this class */
        val NAMESPACE = "http://out.trenes.bean.wsm.garsanor.com"
        /** The name of this class */
        val NAME = "Fare"
        /** The type of this class */
        val TYPE: Class<Fare> = Fare().javaClass

        private val NAME_ELEM0 = "cdgoTarifa"
        private val NAME_ELEM1 = "descTarifa"
        private val NAME_ELEM2 = "disponibilidad"
        private val NAME_ELEM3 = "precio"
        private val NAME_ELEM4 = "claseComercial"
        private val NAME_ELEM5 = "claseControl"
        private val NAME_ELEM6 = "trainGroupCode"

        /**
         * A disponibilidad value, exposed for callers that compare availability against it.
         */
        val DISPONIBILIDAD_NO = "NO"

    }


    /**
     * Unlike DocInformation and Feature, an out-of-range index yields null here rather than an
     * empty string.
     */
    override fun getProperty(index: Int): Any? {

        val result: Any?

        when (index) {

            0 -> result = cdgoTarifa
            1 -> result = descTarifa
            2 -> result = disponibilidad
            3 -> result = precio
            4 -> result = claseComercial
            5 -> result = claseControl
            6 -> result = trainGroupCode

            else -> result = null
        }

        return result
    }

    /**
     * Index 3 (precio) is also declared STRING_CLASS, so the price travels as text. Indices
     * outside 0..6 leave info unchanged, and arg1 is not read.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {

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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = null
            }

            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }

            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = null
            }

            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = null
            }

            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = null
            }
        }

    }

    /**
     * A non-String value throws ClassCastException, null clears the field, and unknown indices are
     * ignored.
     */
    override fun setProperty(index: Int, value: Any?) {

        when (index) {

            0 -> cdgoTarifa = value as String?
            1 -> descTarifa = value as String?
            2 -> disponibilidad = value as String?
            3 -> precio = value as String?
            4 -> claseComercial = value as String?
            5 -> claseControl = value as String?
            6 -> trainGroupCode = value as String?

        }


    }

    /**
     * Seven, matching indices 0 through 6 in the methods above.
     */
    override fun getPropertyCount(): Int {
        return 7
    }


}
