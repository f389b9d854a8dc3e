/*
 * Carries the request for a train list query as a ksoap2 KvmSerializable object, so the SOAP
 * serializer can read and write its seventeen fields by position. The overridden methods share one
 * index scheme: getPropertyCount reports 17, getPropertyInfo gives the element name, namespace and
 * type for an index, getProperty returns the value to write, and setProperty stores a parsed
 * value. The index order is not the declaration order of the fields. Any change to one method's
 * index mapping must therefore be repeated in the other two and in the count. Nested beans are
 * declared through their own TYPE classes.
 */
package ticket.datamanager.trains.model.newtrainmodel

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData

class TrainListInBean : KvmSerializable, Serializable {

    /**
     * Every field is nullable and starts as null; an unset field is still listed by its index, and
     * getProperty hands it to the serializer as null.
     */
    var applicationCode: String? = null

    var arrivalTrainStationCode: String? = null

    var cardCodeMultiave: String? = null

    var flow: String? = null

    var locationBean: LocationBean? = null

    var maxConsultaTrenes: String? = null

    var originTrainStationCode: String? = null

    var originTravelDate: String? = null

    var originTravelHour: String? = null

    /**
     * The only Boolean field: index 12 declares it with BOOLEAN_CLASS and setProperty casts to
     * Boolean?, so a textual value arriving there throws ClassCastException.
     */
    var pagBack: Boolean? = null

    var placesNumber: String? = null

    var placesNumberChildUnderFour: String? = null

    var returnTravelDate: String? = null

    var returnTravelHour: String? = null

    var terminalCode: String? = null

    var userData: CredentialData? = null

    var versionApplData: VersionApplData? = null


    /**
     * Returns the field for a serialization index; for example, index 10 yields userData and index
     * 12 yields pagBack. Any index outside 0 to 16 returns an empty string rather than throwing.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> this.applicationCode
            1 -> this.arrivalTrainStationCode
            2 -> this.locationBean
            3 -> this.originTrainStationCode
            4 -> this.originTravelDate
            5 -> this.originTravelHour
            6 -> this.placesNumber
            7 -> this.returnTravelDate
            8 -> this.returnTravelHour
            9 -> this.terminalCode
            10 -> this.userData
            11 -> this.versionApplData
            12 -> this.pagBack
            13 -> this.maxConsultaTrenes
            14 -> this.flow
            15 -> this.placesNumberChildUnderFour
            16 -> this.cardCodeMultiave
            else -> ""
        }
    }

    /**
     * Must equal the number of indexes handled in getProperty, getPropertyInfo and setProperty,
     * since the serializer walks indexes from 0 up to, but not including, this value.
     */
    override fun getPropertyCount(): Int {
        return 17
    }

    /**
     * Fills the supplied PropertyInfo for one index with a type, the element name from the
     * matching NAME_ELEM constant, and this bean's NAMESPACE, which every index uses. Example:
     * index 2 sets type LocationBean.TYPE and name "locationBean"; index 5 sets STRING_CLASS and
     * "originTravelHour". The properties table is not read, and an index outside 0 to 16 leaves
     * propertyInfo as it was.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, propertyInfo: PropertyInfo) {
        when (index){
            0 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM0
                    namespace = NAMESPACE
                }
            }
            1 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM1
                    namespace = NAMESPACE
                }
            }
            2 -> {
                // Complex members take the nested bean's TYPE instead of STRING_CLASS; indexes 10
                // and 11 do the same with CredentialData and VersionApplData.
                propertyInfo.type = LocationBean.TYPE
                propertyInfo.apply {
                    name = NAME_ELEM2
                    namespace = NAMESPACE
                }
            }
            3 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM3
                    namespace = NAMESPACE
                }
            }
            4 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM4
                    namespace = NAMESPACE
                }
            }
            5 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM5
                    namespace = NAMESPACE
                }
            }
            6 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM6
                    namespace = NAMESPACE
                }
            }
            7 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM7
                    namespace = NAMESPACE
                }
            }
            8 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM8
                    namespace = NAMESPACE
                }
            }
            9 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM9
                    namespace = NAMESPACE
                }
            }
            10 -> {
                propertyInfo.type = CredentialData.TYPE
                propertyInfo.apply {
                    name = NAME_ELEM10
                    namespace = NAMESPACE
                }
            }
            11 ->  {
                propertyInfo.type = VersionApplData.TYPE
                propertyInfo.apply {
                    name = NAME_ELEM11
                    namespace = NAMESPACE
                }
            }
            12 -> {
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM12
                    namespace = NAMESPACE
                }
            }
            13 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM13
                    namespace = NAMESPACE
                }
            }
            14 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM14
                    namespace = NAMESPACE
                }
            }
            15 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM15
                    namespace = NAMESPACE
                }
            }
            16 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.apply {
                    name = NAME_ELEM16
                    namespace = NAMESPACE
                }
            }

        }
    }

    /**
     * Stores a value parsed for the given index, the reverse of getProperty. Most indexes cast
     * with as, so a value of another type, such as a non-String at index 0, throws
     * ClassCastException. Indexes 1, 4, 5, 7 and 9 instead take the text of whatever object
     * arrives. An unknown index is silently ignored.
     */
    override fun setProperty(index: Int, property: Any?) {
        when (index){
            0 -> {
                this.applicationCode = property as String?
            }
            1 -> {
                // A null property is stored as null, not as the text "null". The same applies
                // to indexes 4, 5, 7 and 9.
                this.arrivalTrainStationCode = property?.toString()
            }
            2 -> {
                this.locationBean = property as LocationBean?
            }
            3 -> {
                this.originTrainStationCode = property as String?
            }
            4 -> {
                this.originTravelDate = property?.toString()
            }
            5 -> {
                this.originTravelHour = property?.toString()
            }
            6 -> {
                this.placesNumber = property as String?
            }
            7 -> {
                this.returnTravelDate = property?.toString()
            }
            // Unlike its paired date at index 7, the return hour is cast rather than converted, so
            // it must arrive as a String or null.
            8 -> {
                this.returnTravelHour = property as String?
            }
            9 -> {
                this.terminalCode = property?.toString()
            }
            10 -> {
                this.userData = property as CredentialData?
            }
            11 -> {
                this.versionApplData = property as VersionApplData?
            }
            12 -> {
                this.pagBack = property as Boolean?
            }
            13 -> {
                this.maxConsultaTrenes = property as String?
            }
            14 -> {
                this.flow = property as String?
            }
            15 -> {
                this.placesNumberChildUnderFour = property as String?
            }
            16 -> {
                this.cardCodeMultiave = property as String?
            }
        }
    }

    companion object {
        /**
         * Fixed for java.io.Serializable; changing it makes previously serialized instances fail
         * to deserialize.
         */
        private const val serialVersionUID = 7017779917915164306L
        /**
         * Element names on the wire: each NAME_ELEMn belongs to index n in getPropertyInfo and
         * must describe the same field that getProperty and setProperty use at that index.
         */
        private const val NAME_ELEM0 = "applicationCode"
        private const val NAME_ELEM1 = "arrivalTrainStationCode"
        private const val NAME_ELEM2 = "locationBean"
        private const val NAME_ELEM3 = "originTrainStationCode"
        private const val NAME_ELEM4 = "originTravelDate"
        private const val NAME_ELEM5 = "originTravelHour"
        private const val NAME_ELEM6 = "placesNumber"
        private const val NAME_ELEM7 = "returnTravelDate"
        private const val NAME_ELEM8 = "returnTravelHour"
        private const val NAME_ELEM9 = "terminalCode"
        private const val NAME_ELEM10 = "userData"
        private const val NAME_ELEM11 = "versionApplData"
        private const val NAME_ELEM12 = "pagBack"
        private const val NAME_ELEM13 = "maxConsultaTrenes"
        private const val NAME_ELEM14 = "flow"
        private const val NAME_ELEM15 = "placesNumberChildUnderFour"
        private const val NAME_ELEM16 = "cardCodeMultiave"

        /**
         * Public identifiers of this bean, unlike the private element names; TYPE is the class
         * object, in the same way that nested beans such as LocationBean expose their own TYPE.
         */
        const val NAME = "TrainListNewInBean"
        const val NAMESPACE = "http://in.trenes.bean.wsm.railway.example"
        val TYPE = TrainListInBean::class.java
    }
}
