/*
 * Maps one fare entry from a SOAP response onto ksoap2's index-based property protocol, across
 * twelve slots of strings, booleans, a nested NominativeData and two repeated lists.
 * getPropertyCount, getPropertyInfo, getProperty and setProperty share the slot order 0 to 11,
 * which the NAME_ELEM constants also follow. The list slots work by accumulation: each setProperty
 * call for slot 2 or 11 appends one element to documents or conditions. Those lists are therefore
 * created lazily and grow across calls on the same instance.
 */
package ticket.datamanager.fare.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.DocInformation
import ticket.datamanager.NominativeData

class FareInfo : KvmSerializable, Serializable {

    var fareCode: String? = null
    var price: String? = null
    var documents: MutableList<DocInformation>? = null
    var fareDescription: String? = null
    var codeCommercialClass: String? = null
    var codeControlClass: String? = null
    var associatedTraveler: String? = null
    var nominativeData: NominativeData? = null
    var isNominative: Boolean? = null
    var isChildUnderFour: Boolean? = null
    var generateRatesFeature: String? = null
    var conditions: MutableList<ConditionsBean>? = null

    /**
     * Slots 2 and 11 return the whole list, or null if no element has arrived yet. An index
     * outside 0..11 returns an empty string.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return this.fareCode
            1 -> return this.price
            2 -> return this.documents
            3 -> return this.fareDescription
            4 -> return this.codeCommercialClass
            5 -> return this.codeControlClass
            6 -> return this.associatedTraveler
            7 -> return this.nominativeData
            8 -> return this.isNominative
            9 -> return this.isChildUnderFour
            10 -> return this.generateRatesFeature
            11 -> return this.conditions
        }
        return ""
    }

    /*
     * Set properties for the serialization
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = NAMESPACE
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = NAMESPACE
            }
            // The type given here is the element class rather than a list type, which matches
            // setProperty appending one DocInformation per call. Slot 11 does the same with
            // ConditionsBean.TYPE.
            2 -> {
                info.type = DocInformation.TYPE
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
                info.type = NominativeData::class.java
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
            9 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM10
                info.namespace = NAMESPACE
            }
            11 -> {
                info.type = ConditionsBean.TYPE
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
        }
    }

    /*
     * Set the properties values from the soap response
     */
    override fun setProperty(index: Int, property: Any?) {
        when (index) {
            // String slots use a nullable cast, so null is kept but a non-String value throws
            // ClassCastException.
            0 -> this.fareCode = property as String?
            1 -> this.price = property as String?
            2 -> {
                // The list is created only on the first element. Later calls reuse it, so parsing
                // into the same instance twice keeps both sets of documents.
                if (this.documents == null) {
                    this.documents = mutableListOf()
                }
                // A value of another type is stored as a null entry
                @Suppress("UNCHECKED_CAST")
                (this.documents!! as MutableList<DocInformation?>).add(property as? DocInformation)
            }
            3 -> this.fareDescription = property as String?
            4 -> this.codeCommercialClass = property as String?
            5 -> this.codeControlClass = property as String?
            6 -> this.associatedTraveler = property as String?
            7 -> this.nominativeData = property as NominativeData?
            8 -> this.isNominative = if (property == null) false else property as Boolean
            9 -> this.isChildUnderFour = if (property == null) false else property as Boolean
            10 -> this.generateRatesFeature = property as String?
            11 -> {
                // As with documents, the list is made on the first condition and then only
                // appended to, so elements keep the order in which they arrive.
                if (this.conditions == null) {
                    this.conditions = mutableListOf()
                }
                // A value of another type is stored as a null entry
                @Suppress("UNCHECKED_CAST")
                (this.conditions!! as MutableList<ConditionsBean?>).add(property as? ConditionsBean)
            }
        }
    }

    /**
     * Twelve slots, 0 to 11; this count bounds the indexes ksoap2 passes to the other three
     * methods.
     */
    override fun getPropertyCount(): Int {
        return 12
    }

    companion object {

        const val NAME = "FareInfo"
        const val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
        /**
         * Builds a throwaway FareInfo only to read its class. The result is the same class object
         * as FareInfo::class.java.
         */
        val TYPE = FareInfo()::class.java
        private const val serialVersionUID: Long = 1
        private const val NAME_ELEM0 = "fareCode"
        private const val NAME_ELEM1 = "price"
        private const val NAME_ELEM2 = "documents"
        private const val NAME_ELEM3 = "fareDescription"
        private const val NAME_ELEM4 = "codeCommercialClass"
        private const val NAME_ELEM5 = "codeControlClass"
        private const val NAME_ELEM6 = "associatedTraveler"
        private const val NAME_ELEM7 = "nominativeData"
        private const val NAME_ELEM8 = "isNominative"
        private const val NAME_ELEM9 = "isChildUnderFour"
        private const val NAME_ELEM10 = "generateRatesFeature"
        private const val NAME_ELEM11 = "conditions"
    }
}
