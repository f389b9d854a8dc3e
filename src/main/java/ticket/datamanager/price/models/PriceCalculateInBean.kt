/*
 * Holds the input of a price calculation as a ksoap2 KvmSerializable object that exposes 27 fields
 * by fixed index, from 0 to 26. When writing a request, ksoap2 reads getPropertyCount and then,
 * for each index, calls getPropertyInfo for the element name, namespace and type, and getProperty
 * for the value. When reading a response, it calls setProperty with the same indexes. Index n must
 * mean the same field in getProperty, getPropertyInfo and setProperty, and must use NAME_ELEMn.
 * The two feature lists are built up one element per setProperty call instead of being replaced.
 */
package ticket.datamanager.price.models

import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class PriceCalculateInBean : KvmSerializable {

    var applicationCode: String? = null
    var arrivalTrainStationCode: String? = null
    var returnTravelDate: String? = null
    var flow: String? = null
    var locationBean: LocationBean? = null
    var originTrainStationCode: String? = null
    var originTravelDate: String? = null
    var terminalCode: String? = null
    var userData: CredentialData? = null
    var versionApplData: VersionApplData? = null
    var backJourneyPriceData: JourneyPriceInBean? = null
    var outwardJourneyPriceData: JourneyPriceInBean? = null
    var returnOpen: Boolean? = null
    var purchaseTicketCode: String? = null
    var isBackTicket: String? = null
    var chageOnlyReturn: Boolean? = null
    var idJourney: String? = null
    var backJourneyPriceDataStr: String? = null
    var outwardJourneyPriceDataStr: String? = null
    var originTrainStationCodeReturn: String? = null
    var arrivalTrainStationCodeReturn: String? = null
    /**
     * The setter is private, so outside code can only assign this list through
     * setOutwardJourneyFeature. That function takes a non-null list, so callers cannot reset the
     * field to null.
     */
    var outwardJourneyFeature: MutableList<String>? = null
        private set
    var backJourneyFeature: MutableList<String>? = null
        private set
    var outwardJourneyFeatureStr: String? = null
    var backJourneyFeatureStr: String? = null
    var cardCodeMultiave: String? = null
    var purchasingData: PurchasingDataInBean? = null

    /**
     * Stores the given list itself, without copying it. Any later setProperty call with index 21
     * adds its element to the caller's list.
     */
    fun setOutwardJourneyFeature(outwardJourneyFeature: MutableList<String>) {
        this.outwardJourneyFeature = outwardJourneyFeature
    }

    /**
     * Same as setOutwardJourneyFeature, but for the list read at index 22. The stored list is the
     * caller's own instance.
     */
    fun setBackJourneyFeature(backJourneyFeature: MutableList<String>) {
        this.backJourneyFeature = backJourneyFeature
    }

    /**
     * Maps each index to its field in the order ksoap2 serializes them. Any index outside 0..26
     * returns null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> applicationCode
            1 -> arrivalTrainStationCode
            2 -> returnTravelDate
            3 -> flow
            4 -> locationBean
            5 -> originTrainStationCode

            6 -> originTravelDate
            7 -> terminalCode
            8 -> userData
            9 -> versionApplData
            10 -> backJourneyPriceData
            11 -> outwardJourneyPriceData
            12 -> returnOpen
            13 -> purchaseTicketCode
            14 -> isBackTicket
            15 -> chageOnlyReturn
            16 -> idJourney
            17 -> backJourneyPriceDataStr
            18 -> outwardJourneyPriceDataStr
            19 -> originTrainStationCodeReturn
            20 -> arrivalTrainStationCodeReturn
            // Indexes 21 and 22 return the list object as it is, or null if nothing has been set
            // or added yet.
            21 -> outwardJourneyFeature
            22 -> backJourneyFeature
            23 -> outwardJourneyFeatureStr
            24 -> backJourneyFeatureStr
            25 -> cardCodeMultiave
            26 -> purchasingData
            else -> null
        }
    }

    /**
     * Must equal the number of indexes handled below. If it is raised without adding cases,
     * getProperty returns null for the new index and getPropertyInfo leaves info untouched.
     */
    override fun getPropertyCount(): Int {
        return 27
    }

    /**
     * Fills info with the XML element name, namespace and type for one index. The properties table
     * is not read. For an index with no case, info is left as the caller passed it.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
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
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                // Nested beans use their own TYPE constant instead of a primitive class, so the
                // serializer handles them as complex elements.
                info.type = LocationBean.TYPE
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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = NAMESPACE
            }
            8 -> {
                // Credentials are sent as a nested CredentialData element in the same namespace as
                // the rest of the request.
                info.type = CredentialData.TYPE
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
            9 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }
            10 -> {
                info.type = JourneyPriceInBean.TYPE
                info.name = NAME_ELEM10
                info.namespace = NAMESPACE
            }
            11 -> {
                info.type = JourneyPriceInBean.TYPE
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
            12 -> {
                // Declares a boolean type to match the Boolean? field at index 12. The same
                // pairing holds at index 15.
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM12
                info.namespace = NAMESPACE
            }
            13 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM13
                info.namespace = NAMESPACE
            }
            14 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM14
                info.namespace = NAMESPACE
            }
            15 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM15
                info.namespace = NAMESPACE
            }
            16 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM16
                info.namespace = NAMESPACE
            }
            17 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM17
                info.namespace = NAMESPACE
            }
            18 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM18
                info.namespace = NAMESPACE
            }
            19 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM19
                info.namespace = NAMESPACE
            }
            20 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM20
                info.namespace = NAMESPACE
            }
            21 -> {
                // Index 21 is declared as String, the same type as the single String that
                // setProperty appends for this index on each call. Index 22 follows the same
                // pattern.
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM21
                info.namespace = NAMESPACE
            }
            22 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM22
                info.namespace = NAMESPACE
            }
            23 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM23
                info.namespace = NAMESPACE
            }
            24 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM24
                info.namespace = NAMESPACE
            }
            25 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM25
                info.namespace = NAMESPACE
            }
            26 -> {
                // PurchasingDataInBean is the last index. Any new field needs index 27, a matching
                // NAME_ELEM27 constant and a higher getPropertyCount.
                info.type = PurchasingDataInBean.TYPE
                info.name = NAME_ELEM26
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Each case casts the incoming value to the field's type. A value of another type throws
     * ClassCastException, and an index outside 0..26 is ignored without error.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> applicationCode = value as String?
            1 -> arrivalTrainStationCode = value as String?
            2 -> returnTravelDate = value as String?
            3 -> flow = value as String?
            4 -> locationBean = value as LocationBean?
            5 -> originTrainStationCode = value as String?
            6 -> originTravelDate = value as String?
            7 -> terminalCode = value as String?
            8 -> userData = value as CredentialData?
            9 -> versionApplData = value as VersionApplData?
            10 -> backJourneyPriceData = value as JourneyPriceInBean?
            11 -> outwardJourneyPriceData = value as JourneyPriceInBean?
            12 -> returnOpen = value as Boolean?
            13 -> purchaseTicketCode = value as String?
            14 -> isBackTicket = value as String?
            15 -> chageOnlyReturn = value as Boolean?
            16 -> idJourney = value as String?
            17 -> backJourneyPriceDataStr = value as String?
            18 -> outwardJourneyPriceDataStr = value as String?
            19 -> originTrainStationCodeReturn = value as String?
            20 -> arrivalTrainStationCodeReturn = value as String?
            // List properties receive one element per call
            21 -> {
                // Creates the list lazily on the first element. For example, three calls with
                // index 21 and the values "A", "B" and "C" leave the list as [A, B, C]. Nothing
                // here clears the list, so parsing into the same instance twice appends to what is
                // already there.
                if (outwardJourneyFeature == null){
                    outwardJourneyFeature = ArrayList()
                }
                // The cast is to non-null String, unlike the scalar cases, so a null value for
                // this index throws instead of being stored.
                outwardJourneyFeature?.add(value as String)
            }
            22 -> {
                // Same lazy creation as for the outward list, but at index 22 it fills
                // backJourneyFeature.
                if (backJourneyFeature == null){
                    backJourneyFeature = ArrayList()
                }
                backJourneyFeature?.add(value as String)
            }
            // Holds text apart from the list at index 21. setProperty treats the two as separate
            // fields and never derives one from the other.
            23 -> outwardJourneyFeatureStr = value as String?
            24 -> backJourneyFeatureStr = value as String?
            25 -> cardCodeMultiave = value as String?
            26 -> purchasingData = value as PurchasingDataInBean?
        }
    }

    companion object {
        /**
         * Every element in getPropertyInfo uses this one namespace, including the nested bean
         * elements.
         */
        val NAMESPACE = "http://in.precios.bean.wsm.garsanor.com"
        val NAME = "PriceCalculateInBean"
        /**
         * The Class object of this bean, in the same form as the TYPE constants this file reads
         * from LocationBean, CredentialData, VersionApplData, JourneyPriceInBean and
         * PurchasingDataInBean.
         */
        val TYPE = PriceCalculateInBean::class.java
        /**
         * These strings are the XML element names on the wire. They only happen to match the
         * Kotlin property names, so renaming a property does not change the element name, and
         * changing a constant does.
         */
        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "arrivalTrainStationCode"
        private const val NAME_ELEM2 = "returnTravelDate"
        private const val NAME_ELEM3 = "flow"
        private const val NAME_ELEM4 = "locationBean"
        private const val NAME_ELEM5 = "originTrainStationCode"
        private const val NAME_ELEM6 = "originTravelDate"
        private const val NAME_ELEM7 = "terminalCode"
        private const val NAME_ELEM8 = "userData"
        private const val NAME_ELEM9 = "versionApplData"
        private const val NAME_ELEM10 = "backJourneyPriceData"
        private const val NAME_ELEM11 = "outwardJourneyPriceData"
        private const val NAME_ELEM12 = "returnOpen"
        private const val NAME_ELEM13 = "purchaseTicketCode"
        private const val NAME_ELEM14 = "isBackTicket"
        /**
         * Kept with this exact spelling: the element name must match what the service expects, not
         * the usual spelling of the word.
         */
        private const val NAME_ELEM15 = "chageOnlyReturn"
        private const val NAME_ELEM16 = "idJourney"
        private const val NAME_ELEM17 = "backJourneyPriceDataStr"
        private const val NAME_ELEM18 = "outwardJourneyPriceDataStr"
        private const val NAME_ELEM19 = "originTrainStationCodeReturn"
        private const val NAME_ELEM20 = "arrivalTrainStationCodeReturn"
        private const val NAME_ELEM21 = "outwardJourneyFeature"
        private const val NAME_ELEM22 = "backJourneyFeature"
        private const val NAME_ELEM23 = "outwardJourneyFeatureStr"
        private const val NAME_ELEM24 = "backJourneyFeatureStr"
        private const val NAME_ELEM25 = "cardCodeMultiave"
        /**
         * Last element name. It pairs with index 26 in all three index-based methods.
         */
        private const val NAME_ELEM26 = "purchasingData"
    }

}
