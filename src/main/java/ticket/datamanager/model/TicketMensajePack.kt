/*
 * This is a single-field SOAP bean for ksoap2 that is also a Realm model. ksoap2 reads and writes
 * the mensajes string through index 0 of the KvmSerializable methods. TicketMensajePackBBDD copies
 * the text into its own Realm record.
 */
package ticket.datamanager.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

@RealmClass
open class TicketMensajePack: KvmSerializable, Serializable, RealmModel {

    var mensajes: String? = null

    /**
     * Index 0 gives mensajes; any other index returns an empty string rather than null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> mensajes
            else -> ""
        }

    }

    override fun getPropertyCount(): Int {
        return 1
    }

    /**
     * Only index 0 fills info; for other indices the PropertyInfo is left as it was passed in.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {

        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }

        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // A non-string value at index 0 throws ClassCastException; other indices are silently
            // ignored.
            0 -> mensajes = value as String?
        }

    }

    companion object {

        private const val serialVersionUID: Long = 1
        val NAMESPACE = "http://out.billetes.consulta.bean.wsm.garsanor.com"
        val NAME = "TicketMensajePack"
        val TYPE: Class<out TicketMensajePack> = TicketMensajePack::class.java

        private const val NAME_ELEM1 = "mensajes"
    }
}
