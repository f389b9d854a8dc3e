/*
 * Holds the nineteen request values of a SOAP call and exposes them to ksoap2 as a
 * KvmSerializable: credentials and terminal identity, stations, travel date, train and class, user
 * identity, and seat and traveller packs. Index 0 to 18 is the shared key. getProperty and
 * setProperty read and write the field at that index, and getPropertyInfo gives the same index its
 * element name, type and namespace. getPropertyCount tells the serializer to walk all nineteen.
 * Thirteen of the values are plain strings; the other six are nested objects whose own classes
 * decide how they are written.
 */
package ticket.datamanager.multipasses.model

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.MarshalDate
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.NominativeData
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.booking.model.SeatInBeanArraySerializer
import ticket.datamanager.booking.model.TravelerInfoArraySerializer

class CloseTicketInBean : KvmSerializable {

    companion object {
        const val NAME = "CloseTicketInBean"
        /**
         * Same namespace string as CancelTicketInBean, and every one of the nineteen elements is
         * qualified with it.
         */
        const val NAMESPACE = "http://in.abonos.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "credentialData"
        private const val NAME_ELEM1 = "appCode"
        private const val NAME_ELEM2 = "terminalCode"
        private const val NAME_ELEM3 = "seasonTicketCode"
        private const val NAME_ELEM4 = "origTrainStationCode"
        private const val NAME_ELEM5 = "arrivalTrainStationCode"
        /**
         * Sent as a plain string element, so the date text goes out exactly as the caller formats
         * it.
         */
        private const val NAME_ELEM6 = "travelDate"
        private const val NAME_ELEM7 = "trainCode"
        private const val NAME_ELEM8 = "classCode"
        private const val NAME_ELEM9 = "telephoneNumber"
        private const val NAME_ELEM10 = "userName"
        private const val NAME_ELEM11 = "userSurname"
        private const val NAME_ELEM12 = "userIdCode"
        private const val NAME_ELEM13 = "versionApplData"
        private const val NAME_ELEM14 = "locationBean"
        /**
         * The seat and traveller packs are typed with serializer classes from the booking model,
         * so how their inner elements look is decided by those classes.
         */
        private const val NAME_ELEM15 = "seatInfoPack"
        private const val NAME_ELEM16 = "groupTrainCodeForm"
        private const val NAME_ELEM17 = "travelerInfoPack"
        private const val NAME_ELEM18 = "infoTraveller"

        val TYPE = CloseTicketInBean::class.java
    }

    /**
     * Field order here matches the index order used by all four accessor methods; every field
     * starts null and stays null unless set.
     */
    var credentialData: CredentialData? = null
    var appCode: String? = null
    var terminalCode: String? = null
    var seasonTicketCode: String? = null
    var origTrainStationCode: String? = null
    var arrivalTrainStationCode: String? = null
    var travelDate: String? = null
    var trainCode: String? = null
    var classCode: String? = null
    var telephoneNumber: String? = null
    var userName: String? = null
    var userSurname: String? = null
    var userIdCode: String? = null
    var versionApplData: VersionApplData? = null
    var locationBean: LocationBean? = null
    var seatInfoPack: SeatInBeanArraySerializer? = null
    var groupTrainCodeForm: String? = null
    var travelerInfoPack: TravelerInfoArraySerializer? = null
    var infoTraveller: NominativeData? = null

    /**
     * Returns the field at the index; any index outside 0 to 18 yields an empty string rather than
     * null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> credentialData
            1 -> appCode
            2 -> terminalCode
            3 -> seasonTicketCode
            4 -> origTrainStationCode
            5 -> arrivalTrainStationCode
            6 -> travelDate
            7 -> trainCode
            8 -> classCode
            9 -> telephoneNumber
            10 -> userName
            11 -> userSurname
            12 -> userIdCode
            13 -> versionApplData
            14 -> locationBean
            15 -> seatInfoPack
            16 -> groupTrainCodeForm
            17 -> travelerInfoPack
            18 -> infoTraveller
            else -> ""
        }
    }

    override fun getPropertyCount(): Int {
        // Nineteen matches indices 0 to 18; raising it without adding cases to the three when
        // blocks would hand the serializer indices with no name or type.
        return 19
    }

    /**
     * Fills the PropertyInfo passed in rather than returning one. For example, index 9 sets it to
     * a string element named telephoneNumber in NAMESPACE. Indices outside 0 to 18 leave it as it
     * came.
     */
    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = CredentialData.TYPE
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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }

            // Indices 1 to 12 and 16 share this string shape and differ only in element name.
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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
            9 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM9
                info.namespace = NAMESPACE
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM10
                info.namespace = NAMESPACE
            }
            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = NAMESPACE
            }
            12 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM12
                info.namespace = NAMESPACE
            }
            13 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM13
                info.namespace = NAMESPACE
            }
            14 -> {
                info.type = LocationBean.TYPE
                info.name = NAME_ELEM14
                info.namespace = NAMESPACE
            }
            15 -> {
                info.type = SeatInBeanArraySerializer.TYPE
                info.name = NAME_ELEM15
                info.namespace = NAMESPACE
            }
            16 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM16
                info.namespace = NAMESPACE
            }
            17 -> {
                // Indices 15 and 17 are the only ones typed with serializer classes; the other
                // nested values use bean TYPE constants.
                info.type = TravelerInfoArraySerializer.TYPE
                info.name = NAME_ELEM17
                info.namespace = NAMESPACE
            }
            18 -> {
                // NominativeData comes from a different package than the other nested beans but is
                // declared the same way, with its TYPE and this class's namespace.
                info.type = NominativeData.TYPE
                info.name = NAME_ELEM18
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Each index casts to the type getPropertyInfo gives it; for example, index 15 expects a
     * SeatInBeanArraySerializer. A value of another type throws ClassCastException, null clears
     * the field, and indices outside 0 to 18 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> this.credentialData = value as CredentialData?
            1 -> this.appCode = value as String?
            2 -> this.terminalCode = value as String?
            3 -> this.seasonTicketCode = value as String?
            4 -> this.origTrainStationCode = value as String?
            5 -> this.arrivalTrainStationCode = value as String?
            6 -> this.travelDate = value as String?
            7 -> this.trainCode = value as String?
            8 -> this.classCode = value as String?
            9 -> this.telephoneNumber = value as String?
            10 -> this.userName = value as String?
            11 -> this.userSurname = value as String?
            12 -> this.userIdCode = value as String?
            13 -> this.versionApplData = value as VersionApplData?
            14 -> this.locationBean = value as LocationBean?
            15 -> this.seatInfoPack = value as SeatInBeanArraySerializer?
            16 -> this.groupTrainCodeForm = value as String?
            17 -> this.travelerInfoPack = value as TravelerInfoArraySerializer?
            18 -> this.infoTraveller = value as NominativeData?
        }
    }
}
