/*
 * Maps one ancillary record of five string fields to and from ksoap2 SOAP serialization, and also
 * stores it through Realm. ksoap2 reads getPropertyCount, then calls getPropertyInfo and
 * getProperty or setProperty for each index from zero up to that count. So the same index must
 * mean the same field in all four methods. The companion holds the name, namespace and class of
 * this type.
 */
package ticket.datamanager.ticket.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Realm model classes must be open in Kotlin so Realm can subclass them, and the annotation with
 * RealmModel takes the place of extending RealmObject.
 */
@RealmClass
open class AncillariesBean : KvmSerializable, Serializable, RealmModel {
    var ancillaryId: String? = null
    var ancillaryDescription: String? = null
    var ancillaryState: String? = null
    var ancillaryPrice: String? = null
    var ancillarySaleDate: String? = null

    /**
     * Index order sets element order: for example, index 3 returns ancillaryPrice and any index
     * outside 0 to 4 yields null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return ancillaryId
            1 -> return ancillaryDescription
            2 -> return ancillaryState
            3 -> return ancillaryPrice
            4 -> return ancillarySaleDate
        }

        return null
    }

    /**
     * Must equal the highest index handled here plus one, so adding a field means changing all
     * four methods together.
     */
    override fun getPropertyCount(): Int {
        return 5
    }

    /**
     * Every element is typed as a string and gets a null namespace, while indices outside 0 to 4
     * leave info unchanged.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = AncillariesBean.NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = AncillariesBean.NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = AncillariesBean.NAME_ELEM2
                info.namespace = null
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = AncillariesBean.NAME_ELEM3
                info.namespace = null
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = AncillariesBean.NAME_ELEM4
                info.namespace = null
            }
        }
    }

    /**
     * Values must be String or null, since any other type throws ClassCastException, and unknown
     * indices are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> ancillaryId = value as String?
            1 -> ancillaryDescription = value as String?
            2 -> ancillaryState = value as String?
            3 -> ancillaryPrice = value as String?
            4 -> ancillarySaleDate = value as String?
        }
    }

    companion object {
        val NAME = "Ancillaries"
        val NAMESPACE = "http://billetes.consulta.bean.wsm.garsanor.com"
        val TYPE = AncillariesBean::class.java

        private val NAME_ELEM0 = "ancillaryId"
        private val NAME_ELEM1 = "ancillaryDescription"
        private val NAME_ELEM2 = "ancillaryState"
        private val NAME_ELEM3 = "ancillaryPrice"
        private val NAME_ELEM4 = "ancillarySaleDate"

    }

}
