/*
 * A SOAP request bean for ksoap2 that carries ten fields, exposing them through the
 * KvmSerializable index protocol. The serializer reads getPropertyCount, then calls
 * getPropertyInfo and getProperty for each index 0 to 9 to write every child element.
 * Deserialization goes through setProperty with the same indices. Index i therefore has to mean
 * the same field in all four methods and in the companion's NAME_ELEM constants.
 */
package ticket.datamanager.plusrenfe.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class TempoCardInBean : KvmSerializable, Serializable {

    /**
     * The declaration order of these fields matches the index order: versionApplData is 0 and
     * terminalCode is 9.
     */
    var versionApplData: VersionApplData? = null
    var applicationCode: String? = null
    var flow: String? = null
    var locationBean: LocationBean? = null
    var userData: CredentialData? = null
    var cdgoDocum: String? = null
    var tempoCard: String? = null
    var ticketCode: String? = null
    var dummyPoints: String? = null
    var terminalCode: String? = null


    /**
     * Hands back the field for the given index so the serializer can write it. Any index outside
     * 0..9 yields null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return versionApplData
            1 -> return applicationCode
            2 -> return flow
            3 -> return locationBean
            4 -> return userData
            5 -> return cdgoDocum
            6 -> return tempoCard
            7 -> return ticketCode
            8 -> return dummyPoints
            9 -> return terminalCode
            else -> return null
        }
    }

    /**
     * Has to stay equal to the number of branches in getProperty and getPropertyInfo. If it were
     * set to 11, index 10 would get a null value and an unfilled PropertyInfo.
     */
    override fun getPropertyCount(): Int {
        return 10
    }

    /**
     * Fills the caller's PropertyInfo with the type, element name and namespace for the index. For
     * an unknown index the info object is left untouched. Every element here gets NAMESPACE.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                // Indices 0, 3 and 4 use the nested beans' TYPE classes instead of STRING_CLASS,
                // so they are handled as complex objects rather than text.
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = LocationBean.TYPE;
                info.name = NAME_ELEM3;
                info.namespace = NAMESPACE;
            }
            4 -> {
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
            9 -> {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Stores an incoming value by index. Indices outside 0..9 are ignored silently.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> {
                // These are plain casts. A value of another type throws ClassCastException, while
                // null is stored as null.
                versionApplData = value as VersionApplData?
            }
            1 -> {
                // toString() accepts any incoming value type. A null value stays null.
                applicationCode = value?.toString()
            }
            2 -> {
                flow = value?.toString()
            }
            3 -> {
                locationBean = value as LocationBean?
            }
            4 -> {
                userData = value as CredentialData?
            }
            5 -> {
                // For indices 5 to 9 the value must already be a String or null. Unlike indices 1
                // and 2, no toString conversion is applied.
                cdgoDocum = value as String?
            }
            6 -> {
                tempoCard = value as String?
            }
            7 -> {
                ticketCode = value as String?
            }
            8 -> {
                dummyPoints = value as String?
            }
            9 -> {
                terminalCode = value as String?
            }
        }
    }

    /**
     * NAMESPACE, NAME and TYPE match the namespace, name and class triple that a ksoap2 type
     * mapping takes.
     */
    companion object {
        val NAMESPACE = "http://in.puntostempo.bean.wsm.garsanor.com"
        val NAME = "TempoCardInBean"
        val TYPE = TempoCardInBean::class.java

        /**
         * Each wire element name must line up with the same index in getProperty and setProperty.
         */
        private const val NAME_ELEM0 = "versionApplData"
        private const val NAME_ELEM1 = "applicationCode"
        private const val NAME_ELEM2 = "flow"
        private const val NAME_ELEM3 = "locationBean"
        private const val NAME_ELEM4 = "userData"
        private const val NAME_ELEM5 = "cdgoDocum"
        private const val NAME_ELEM6 = "tempoCard"
        private const val NAME_ELEM7 = "ticketCode"
        private const val NAME_ELEM8 = "dummyPoints"
        private const val NAME_ELEM9 = "terminalCode"
    }
}
