/*
 * Maps one app record's five string fields to and from ksoap2 SOAP properties by fixed index 0 to
 * 4. The serializer reads getPropertyCount, then for each index takes element metadata from
 * getPropertyInfo and the value from getProperty. Parsing hands values back through setProperty
 * with the same index. All three methods and the NAME_ELEM constants share that index order, so
 * reordering one without the others swaps fields.
 */
package ticket.datamanager.moreapps.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

@Suppress("UNUSED_PARAMETER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class InfoApp : KvmSerializable, Serializable {

    var name: String? = null
    var url: String? = null
    var urlImg: String? = null
    var id: String? = null
    var desc: String? = null


    /**
     * Must equal the number of indexed branches below; a larger count would emit extra properties
     * whose value is null.
     */
    override fun getPropertyCount(): Int = 5

    /**
     * An index outside 0 to 4 returns null instead of throwing.
     */
    override fun getProperty(index: Int): Any? =
        when (index) {
            0 -> name
            1 -> url
            2 -> urlImg
            3 -> id
            4 -> desc
            else -> null
        }


    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // A value that is neither a String nor null throws ClassCastException; an unknown
            // index is ignored.
            0 -> name = value as String?
            1 -> url = value as String?
            2 -> urlImg = value as String?
            3 -> id = value as String?
            4 -> desc = value as String?
        }
    }

    /**
     * The hashtable is unused; each index declares a string element in NAMESPACE, so index 2
     * becomes element "urlImg".
     */
    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 ->        //Tipo de elemento.
                info.run {
                    type = PropertyInfo.STRING_CLASS
                    name = NAME_ELEM0
                    namespace = NAMESPACE
                }
            1 ->        //Tipo de elemento.
                info.run {
                    type = PropertyInfo.STRING_CLASS
                    name = NAME_ELEM1
                    namespace = NAMESPACE
                }
            2 ->        //Tipo de elemento.
                info.run {
                    type = PropertyInfo.STRING_CLASS
                    name = NAME_ELEM2
                    namespace = NAMESPACE
                }
            3 ->        //Tipo de elemento.
                info.run {
                    type = PropertyInfo.STRING_CLASS
                    name = NAME_ELEM3
                    namespace = NAMESPACE
                }
            4 ->        //Tipo de elemento.
                info.run {
                    type = PropertyInfo.STRING_CLASS
                    name = NAME_ELEM4
                    namespace = NAMESPACE
                }
        }
    }

    companion object {

        //Nombre de elementos.
        val NAME = "InfoApp"
        val TYPE: Class<InfoApp> = InfoApp::class.java

        //Nombre espacio de nombre.
        val NAMESPACE = "http://out.aplicacion.bean.wsm.garsanor.com"
        /**
         * These names are the SOAP element names and must match what the service sends.
         */
        private const val NAME_ELEM0 = "name"
        private const val NAME_ELEM1 = "url"
        private const val NAME_ELEM2 = "urlImg"
        private const val NAME_ELEM3 = "id"
        private const val NAME_ELEM4 = "desc"
    }
}
