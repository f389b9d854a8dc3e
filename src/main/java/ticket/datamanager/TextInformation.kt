/*
 * Holds one positioned text value that ksoap2 can read and write through two indices and that
 * Realm can store as a model class. Index 0 maps to position as an integer and index 1 to value as
 * a string. getPropertyCount, getPropertyInfo, getProperty and setProperty must agree on that
 * order.
 */
package ticket.datamanager

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Kept open because Realm subclasses model classes to generate its proxies.
 */
@RealmClass
open class TextInformation : KvmSerializable, RealmModel {

    /*-------------------------------------------------------*/
    /*           PROPIEDADES                                 */
    /*-------------------------------------------------------*/
    var position: Int? = null
    var value: String? = null

    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> position
            1 -> value
            else -> null
        }
    }

    /**
     * The names are offset by one: index 0 uses NAME_ELEM1 and index 1 uses NAME_ELEM2.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = null
            }
        }
    }

    override fun setProperty(index: Int, objeto: Any?) {
        when (index) {
            // The cast is direct, so index 0 needs an Int or null; a number given as text would
            // raise ClassCastException.
            0 -> position = objeto as Int?
            1 -> value = objeto as String?
        }
    }

    override fun getPropertyCount(): Int {
        return 2
    }


    companion object {
        /*-------------------------------------------------------*/
        /*           ATRIBUTOS ESTATICOS                         */
        /*-------------------------------------------------------*/

        // Serializacion
        private const val serialVersionUID = 1L
        val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
        val NAME = "TextInformation"
        val TYPE: Class<out TextInformation> = TextInformation::class.java

        // Nombre de las propiedades
        private val NAME_ELEM1 = "position"
        private val NAME_ELEM2 = "value"
    }
}
