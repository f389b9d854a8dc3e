/*
 * Maps one cancellation ancillary of four string fields to and from ksoap2 SOAP serialization, and
 * also stores it through Realm. It uses the same index contract as AncillariesBean: count first,
 * then info, get and set per index, with indices 0 to 3 meaning the same field everywhere.
 */
package ticket.datamanager.ticket.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Open and annotated so Realm can manage it without extending RealmObject.
 */
@RealmClass
open class AncillariesBeanCancel : KvmSerializable, Serializable, RealmModel {
    var productCode: String? = null
    var price: String? = null
    var passengerType: String? = null
    var productName: String? = null

    /**
     * For example, index 1 returns price, while indices outside 0 to 3 return null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return productCode
            1 -> return price
            2 -> return passengerType
            3 -> return productName
        }
        return null
    }

    override fun getPropertyCount(): Int {
        return 4
    }

    /**
     * Element names come from the private constants below, and each element is a string with no
     * namespace of its own.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = AncillariesBeanCancel.NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = AncillariesBeanCancel.NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = AncillariesBeanCancel.NAME_ELEM2
                info.namespace = null
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = AncillariesBeanCancel.NAME_ELEM3
                info.namespace = null
            }
        }
    }

    /**
     * A non-String value throws ClassCastException, and unknown indices change nothing.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> productCode = value as String?
            1 -> price = value as String?
            2 -> passengerType = value as String?
            3 -> productName = value as String?
        }
    }

    /**
     * NAME and NAMESPACE identify the whole type, while the NAME_ELEM constants name its child
     * elements.
     */
    companion object {

        val NAME = "ancillary"
        private val NAME_ELEM0 = "productCode"
        private val NAME_ELEM1 = "price"
        private val NAME_ELEM2 = "passengerType"
        private val NAME_ELEM3 = "productName"

        val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
        val TYPE = AncillariesBeanCancel::class.java
    }

}
