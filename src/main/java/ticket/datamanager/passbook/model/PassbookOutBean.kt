/*
 * Top-level response bean of the passbook call, exposed to ksoap2 at indices 0 to 2. It carries an
 * error code, an error description, and a pack that holds the passbook entries. The two error
 * elements declare a null namespace, while the pack uses PassbookInfoOutPack's namespace. The
 * result entries are therefore reached through passbookInfoOutPack.passbookInfoOut.
 */
package ticket.datamanager.passbook.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PassbookOutBean : KvmSerializable, Serializable {
    var errorCode: String? = null

    var errorDescription: String? = null

    var passbookInfoOutPack: PassbookInfoOutPack? = null

    /**
     * Any index outside 0 to 2 returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            2 -> return passbookInfoOutPack
        }

        return null
    }

    override fun getPropertyCount(): Int {
        return 3
    }

    /**
     * arg1 is unused, and any other index leaves info unchanged.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // A null namespace is set here, unlike the pack at index 2, which is qualified by
                // PassbookInfoOutPack's namespace.
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = PassbookInfoOutPack.TYPE
                info.name = NAME_ELEM2
                info.namespace = PassbookInfoOutPack.NAMESPACE
            }
        }
    }

    /**
     * Each value is cast directly to the field type. Index 2 expects a complete
     * PassbookInfoOutPack, not a single entry.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> passbookInfoOutPack = value as PassbookInfoOutPack?
        }
    }

    companion object {
        val NAMESPACE = "http://out.passbook.bean.wsm.garsanor.com"
        /**
         * NAME differs from the class name, so any lookup by element name must use this constant.
         */
        val NAME = "GenPassbookOutBean"
        val TYPE = PassbookOutBean::class.java

        private val NAME_ELEM0 = "errorCode"
        private val NAME_ELEM1 = "errorDescription"
        private val NAME_ELEM2 = "passbookInfoOutPack"
    }
}
