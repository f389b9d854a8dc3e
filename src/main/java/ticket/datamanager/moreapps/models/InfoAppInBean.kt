package ticket.datamanager.moreapps.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

/**
 * Request bean with six fields at indices 0 to 5. getPropertyCount, getProperty and setProperty
 * must keep this order.
 */
@Suppress("UNUSED_PARAMETER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class InfoAppInBean : KvmSerializable, Serializable {

    // Campo de tipo versionApplData
    var versionApplData: VersionApplData? = null
    // Campo de tipo applicationCode
    var applicationCode: String? = null
    // Campo de tipo locationBean
    var locationBean: LocationBean? = null
    // Campo de tipo userData
    var userData: CredentialData? = null
    // Campo de tipo terminalCode
    var terminalCode: String? = null

    // Campo de tipo lastUp
    var lastUp: String? = null

    /**
     * Must match indices 0 to 5. An unknown index reads as null and is ignored on write.
     */
    override fun getPropertyCount(): Int = 6

    override fun getProperty(index: Int): Any? =
        when (index) {
            0 -> versionApplData
            1 -> applicationCode
            2 -> locationBean
            3 -> userData
            4 -> terminalCode
            5 -> lastUp
            else -> null
        }


    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // The casts at indices 0 and 2 to 5 throw ClassCastException when given a value of
            // another type. Null clears the field.
            0 -> versionApplData = value as VersionApplData?
            1 -> applicationCode = value.toString()
            2 -> locationBean = value as LocationBean?
            3 -> userData = value as CredentialData?
            4 -> terminalCode = value as String?
            5 -> lastUp = value as String?
        }
    }

    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 ->        //Forma separada para establecer la metainformacion de un objeto.
                info.run {
                    // A nested bean declares its TYPE rather than STRING_CLASS, so it is encoded
                    // as a complex element with its own properties.
                    type = VersionApplData.TYPE
                    name = NAME_ELEM0
                    namespace = NAMESPACE
                }
            1 ->        //Forma separada para establecer la metainformacion de un objeto.
                info.run {
                    type = PropertyInfo.STRING_CLASS
                    name = NAME_ELEM1
                    namespace = NAMESPACE
                }
            2 ->        //Forma separada para establecer la metainformacion de un objeto.
                info.run {
                    type = LocationBean.TYPE
                    name = NAME_ELEM2
                    namespace = NAMESPACE
                }
            3 ->        //Forma separada para establecer la metainformacion de un objeto.
                info.run {
                    type = CredentialData.TYPE
                    name = NAME_ELEM3
                    namespace = NAMESPACE
                }
            4 ->        //Forma separada para establecer la metainformacion de un objeto.
                info.run {
                    type = PropertyInfo.STRING_CLASS
                    name = NAME_ELEM4
                    namespace = NAMESPACE
                }
            5 ->        //Forma separada para establecer la metainformacion de un objeto.
                info.run {
                    type = PropertyInfo.STRING_CLASS
                    name = NAME_ELEM5
                    namespace = NAMESPACE
                }
        }
    }

    companion object {
        /**
         * Java serialization compares this value. Changing it makes instances serialized earlier
         * unreadable.
         */
        private const val serialVersionUID: Long = -2058610588703817190L

        //Nombre de elementos.
        val NAME = "InfoAppInBean"
        val TYPE: Class<InfoAppInBean> = InfoAppInBean::class.java
        /**
         * These, not the Kotlin property names, are the element names sent to the service, all
         * under NAMESPACE.
         */
        private const val NAME_ELEM0 = "versionApplData"
        private const val NAME_ELEM1 = "applicationCode"
        private const val NAME_ELEM2 = "locationBean"
        private const val NAME_ELEM3 = "userData"
        private const val NAME_ELEM4 = "terminalCode"
        private const val NAME_ELEM5 = "lastUp"

        //Nombre espacio de nombre.
        val NAMESPACE = "http://in.aplicacion.bean.wsm.garsanor.com"
    }
}
