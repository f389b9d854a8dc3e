/*
 * Packs train, car, trip and caller details into an object that ksoap2 can serialize through
 * KvmSerializable. Callers fill the public fields. The serializer then walks indices 0 to
 * getPropertyCount()-1, taking each element's name, type and namespace from getPropertyInfo and
 * its value from getProperty. When a response is parsed into this class, setProperty applies the
 * same index map in reverse. The element order on the wire follows the index order, not the order
 * the fields are declared in, so the three when-blocks and the name constants must be changed
 * together.
 */
package ticket.datamanager.graphicalselection.model

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import java.io.Serializable
import java.util.Hashtable

class TrainInfoInBean : KvmSerializable, Serializable {
    var carCode: String? = null
    var groupCode: String? = null
    var classCode: String? = null
    var trainCode: String? = null
    var travelDate: String? = null
    var occupancyCode: String? = null
    /**
     * Carried as a string like every scalar property here, so a count has to be formatted as text
     * before it is assigned.
     */
    var numTickets: String? = null
    var terminalCode: String? = null
    /**
     * This field, userData, versionApplData and grapSelecFeaturePack hold nested bean objects
     * rather than strings; getPropertyInfo gives them their own class types.
     */
    var locationBean: LocationBean? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null
    var applicationCode: String? = null
    var origStationCode: String? = null
    var arrivStationCode: String? = null
    var grapSelecFeaturePack: GrapSelecFeaturePack? = null
    var longTerm: String? = null
    var contingentType: String? = null

    /**
     * Indices follow wire order, not declaration order: locationBean is declared ninth but sits at
     * index 1, and occupancyCode is declared sixth but comes last at 16. Any index past 16 returns
     * an empty string.
     */
    override fun getProperty(index: Int): Any? = when (index) {

        0 -> applicationCode
        1 -> locationBean
        2 -> userData
        3 -> terminalCode
        4 -> trainCode
        5 -> carCode
        6 -> groupCode
        7 -> classCode
        8 -> numTickets
        9 -> travelDate
        10 -> versionApplData
        11 -> origStationCode
        12 -> arrivStationCode
        13 -> grapSelecFeaturePack
        14 -> longTerm
        15 -> contingentType
        16 -> occupancyCode
        else -> ""
    }

    /**
     * Must match the 17 indices, 0 to 16, handled by each when-block; adding a field means adding
     * a case to all three methods, a name constant, and raising this count.
     */
    override fun getPropertyCount(): Int = 17

    /**
     * Casts each value to the field's declared type, so a value of any other type throws
     * ClassCastException. Null is accepted at every index, and indices outside 0 to 16 are
     * ignored.
     */
    override fun setProperty(index: Int, value: Any?) {

        when (index) {
            0 -> applicationCode = value as String?
            1 -> locationBean = value as LocationBean?
            2 -> userData = value as CredentialData?
            3 -> terminalCode = value as String?
            4 -> trainCode = value as String?
            5 -> carCode = value as String?
            6 -> groupCode = value as String?
            7 -> classCode = value as String?
            8 -> numTickets = value as String?
            9 -> travelDate = value as String?
            10 -> versionApplData = value as VersionApplData?
            11 -> origStationCode = value as String?
            12 -> arrivStationCode = value as String?
            13 -> grapSelecFeaturePack = value as GrapSelecFeaturePack?
            14 -> longTerm = value as String?
            15 -> contingentType = value as String?
            16 -> occupancyCode = value as String?
        }
    }

    /**
     * Scalar properties are typed STRING_CLASS, while indices 1, 2, 10 and 13 get the nested bean
     * class's TYPE. Every element uses this class's NAMESPACE, which is a different constant from
     * the one in SeatOutBean.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
            }

            1 -> {
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }

            2 -> {
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }

            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }

            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }

            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }

            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }

            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }

            8 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }

            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }

            10 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM10
                info.namespace = NAMESPACE
            }

            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }

            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = NAMESPACE
            }

            13 -> {
                info.type = GrapSelecFeaturePack.TYPE
                info.name = NAME_ELEM13
                info.namespace = NAMESPACE
            }

            14 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM14
                info.namespace = NAMESPACE
            }

            15 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM15
                info.namespace = NAMESPACE
            }

            16 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM16
                info.namespace = NAMESPACE
            }
        }
    }

    companion object {
        /**
         * NAME, NAMESPACE and TYPE are public, unlike the per-element names, so code outside this
         * class can refer to the element name, namespace and class.
         */
        const val NAME = "TrainInfoInBean"
        const val NAMESPACE = "http://in.selecciongrafica.bean.wsm.garsanor.com"

        val TYPE: Class<TrainInfoInBean> = TrainInfoInBean::class.java

        /**
         * Pins the Java serialization version instead of letting it be computed from the class
         * shape.
         */
        private const val serialVersionUID: Long = 1L

        /**
         * Element names by index; each NAME_ELEMn must stay paired with case n in getPropertyInfo,
         * because that method is the only place the names are handed to the serializer.
         */
        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "locationBean"
        private const val NAME_ELEM2 = "userData"
        private const val NAME_ELEM3 = "terminalCode"
        private const val NAME_ELEM4 = "trainCode"
        private const val NAME_ELEM5 = "carCode"
        private const val NAME_ELEM6 = "groupCode"
        private const val NAME_ELEM7 = "classCode"
        private const val NAME_ELEM8 = "numTickets"
        private const val NAME_ELEM9 = "travelDate"
        private const val NAME_ELEM10 = "versionApplData"
        private const val NAME_ELEM11 = "origStationCode"
        private const val NAME_ELEM12 = "arrivStationCode"
        private const val NAME_ELEM13 = "grapSelecFeaturePack"
        private const val NAME_ELEM14 = "longTerm"
        private const val NAME_ELEM15 = "contingentType"
        private const val NAME_ELEM16 = "occupancyCode"
    }
}
