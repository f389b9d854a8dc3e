/*
 * Request payload for the graphical-selection call, exposed to ksoap2 as seven indexed properties:
 * the application and terminal codes, a location, user credentials, version data, and an outward
 * and a return journey, each journey being a nested GrapSelecTrayBean. Nested values report their
 * own TYPE classes through getPropertyInfo, so they are written as complex objects inside this
 * one. Index order 0 to 6 is the element order and must agree across getProperty, setProperty and
 * getPropertyInfo, so adding a field means updating all three plus getPropertyCount.
 */
package ticket.datamanager.graphicalselection.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class GrapSelecInBean : KvmSerializable, Serializable {

    var applicationCode // applicationCode
            : String? = null
    var locationBean // locationBean
            : LocationBean? = null
    var terminalCode // terminalCode
            : String? = null
    var userData // userData
            : CredentialData? = null
    var versionApplData // versionApplData
            : VersionApplData? = null
    /**
     * Outward and return journeys share the tray bean type and differ only by element name,
     * outwardJourney versus returnJourney.
     */
    var outwardJourney : GrapSelecTrayBean? = null
    var returnJourney : GrapSelecTrayBean? = null

    /**
     * Indexes beyond 6 return an empty string, not null.
     */
    override fun getProperty(index: Int): Any? = when (index) {
        0 -> this.applicationCode
        1 -> this.locationBean
        2 -> this.terminalCode
        3 -> this.userData
        4 -> this.versionApplData
        5 -> this.outwardJourney
        6 -> this.returnJourney
        else -> ""
    }

    /**
     * Must equal the number of indexes handled in the three accessors, since ksoap2 walks
     * properties from 0 up to this count.
     */
    override fun getPropertyCount(): Int = 7

    /**
     * Each branch casts to the field's declared type, so a mismatched non-null value throws
     * ClassCastException while null simply clears the field; indexes out of range are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.applicationCode = value as String?
            1 -> this.locationBean = value as LocationBean?
            2 -> this.terminalCode = value as String?
            3 -> this.userData = value as CredentialData?
            4 -> this.versionApplData = value as VersionApplData?
            5 -> this.outwardJourney = value as GrapSelecTrayBean?
            6 -> this.returnJourney = value as  GrapSelecTrayBean?
        }
    }

    /**
     * Strings use PropertyInfo.STRING_CLASS, while the bean fields report the nested class's TYPE
     * so the serializer writes them as complex objects; every element shares this class's
     * namespace.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
                return
            }
            1 -> {
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
                return
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
                return
            }
            3 -> {
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
                return
            }
            4 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
                return
            }
            5 -> {
                info.type = GrapSelecTrayBean.TYPE
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
                return
            }
            6 -> {
                info.type = GrapSelecTrayBean.TYPE
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
                return
            }
            else -> return
        }
    }

    companion object {

        val TYPE = GrapSelecInBean::class.java
        @JvmField
        val NAME = "GrapSelecInBean"
        @JvmField
        val NAMESPACE = "http://in.selecciongrafica.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "locationBean"
        private const val NAME_ELEM2 = "terminalCode"
        private const val NAME_ELEM3 = "userData"
        private const val NAME_ELEM4 = "versionApplData"
        private const val NAME_ELEM5 = "outwardJourney"
        private const val NAME_ELEM6 = "returnJourney"

        private const val serialVersionUID = 1L
    }

}
