package ticket.datamanager.moreapps.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Response bean. Indices: 0 errorCode, 1 errorDescription, 2 the InfoApp list, 3 lastUp, 4
 * actNominativo.
 */
@Suppress("UNUSED_PARAMETER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class InfoAppOutBean : KvmSerializable, Serializable {

    // Campo de tipo errorCode
    var errorCode: String? = null

    // Campo de tipo errorDescription
    var errorDescription: String? = null
    // Campo Array de tipo infoApps (InfoApp)
    var infoApps: MutableList<InfoApp>? = null

    // Campo de tipo lastUp
    var lastUp: String? = null
    // Campo de tipo actNominativo
    var actNominativo: Int? = null

    override fun getPropertyCount(): Int = 5

    override fun getProperty(index: Int): Any? =
        when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> infoApps
            3 -> lastUp
            4 -> actNominativo
            else -> ""
        }


    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                 // Each call receives one InfoApp and appends it. A response with three infoApps
                 // elements calls this three times and leaves a list of three. The list is created
                 // on the first element and never cleared here, so reusing an instance accumulates
                 // entries.
                 if (infoApps == null)
                    infoApps = ArrayList()

                infoApps?.add(value as InfoApp)
            }
            3 -> lastUp = value as String?
            4 -> actNominativo = value as Int?
        }
    }

    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 ->        //Forma separada para establecer la metainformacion de un objeto.
                info.run {
                    type = PropertyInfo.STRING_CLASS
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
                    // The element type declared here matches the cast to InfoApp at setProperty
                    // index 2.
                    type = InfoApp.TYPE
                    name = NAME_ELEM2
                    namespace = NAMESPACE
                }
            3 ->        //Forma separada para establecer la metainformacion de un objeto.
                info.run {
                    type = PropertyInfo.STRING_CLASS
                    name = NAME_ELEM3
                    namespace = NAMESPACE
                }
            4 ->        //Forma separada para establecer la metainformacion de un objeto.
                info.run {
                    // setProperty casts this value to Int, so a value of another type throws
                    // ClassCastException.
                    type = PropertyInfo.INTEGER_CLASS
                    name = NAME_ELEM4
                    namespace = NAMESPACE
                }
        }
    }

    companion object {

        /**
         * Java serialization compares this value. Changing it makes instances serialized earlier
         * unreadable.
         */
        const val serialVersionUID: Long = 2159842884058888142L

        //Nombre de elementos.
        val NAME = "InfoAppOutBean"
        val TYPE: Class<InfoAppOutBean> = InfoAppOutBean::class.java
        val NAME_ELEM0 = "errorCode"
        val NAME_ELEM1 = "errorDescription"
        val NAME_ELEM2 = "infoApps"
        val NAME_ELEM3 = "lastUp"
        val NAME_ELEM4 = "actNominativo"

        //Nombre espacio de nombre.
        val NAMESPACE = "http://out.aplicacion.bean.wsm.garsanor.com"
    }
}
