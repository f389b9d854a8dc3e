/*
 * Realm-persisted form of a journey record, kept as sixteen flat nullable strings covering dates,
 * times, station codes and descriptions, class, coach, seat and train. Data enters through
 * convertJourneyInfoToJourneyInfoBBDD, which builds a new instance from a JourneyInfo field by
 * field. Because every field is private, outside code reads and writes them only through the
 * explicit getter and setter pairs below.
 */
package ticket.datamanager.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class JourneyInfoBBDD: RealmModel {

    /**
     * Every field defaults to null, and dates and times are kept as raw text: nothing here parses
     * them or checks their format.
     */
    private var arrivalDate: String? = null
    private var arrivalTime: String? = null
    private var arrivalTrainStationCode: String? = null
    private var arrivalTrainStationDescription: String? = null
    private var classCode: String? = null
    private var classDescription: String? = null
    private var coachNumber: String? = null
    private var originTrainStationCode: String? = null
    private var originTrainStationDescription: String? = null
    private var seatCode: String? = null
    private var trainCode: String? = null
    private var trainDescription: String? = null
    private var travelDate: String? = null
    private var travelTime: String? = null
    /**
     * The two short descriptions are stored alongside the station codes and full descriptions, not
     * derived from them.
     */
    private var origTrainStationShortDesc: String? = null
    private var arrivalTrainStationShortDesc: String? = null

    /**
     * Returns a brand-new instance and never reads or changes the receiver, so callers must use
     * the return value; any instance, even an empty one, can serve as receiver. Each value is
     * copied as given, nulls included, and the private fields of the new object can be assigned
     * here only because the code is inside the same class.
     */
    fun convertJourneyInfoToJourneyInfoBBDD(journeyInfo: JourneyInfo): JourneyInfoBBDD {
        val journeyInfoBBDD = JourneyInfoBBDD()
        journeyInfoBBDD.arrivalDate = journeyInfo.arrivalDate
        journeyInfoBBDD.arrivalTime = journeyInfo.arrivalTime
        journeyInfoBBDD.arrivalTrainStationCode  = journeyInfo.arrivalTrainStationCode
        journeyInfoBBDD.arrivalTrainStationDescription  = journeyInfo.arrivalTrainStationDescription

        journeyInfoBBDD.classCode = journeyInfo.classCode
        journeyInfoBBDD.classDescription = journeyInfo.classDescription
        journeyInfoBBDD.coachNumber = journeyInfo.coachNumber
        journeyInfoBBDD.originTrainStationCode  = journeyInfo.originTrainStationCode
        journeyInfoBBDD.originTrainStationDescription  = journeyInfo.originTrainStationDescription
        journeyInfoBBDD.seatCode = journeyInfo.seatCode
        journeyInfoBBDD.trainCode = journeyInfo.trainCode
        journeyInfoBBDD.trainDescription = journeyInfo.trainDescription
        journeyInfoBBDD.travelDate = journeyInfo.travelDate
        journeyInfoBBDD.travelTime = journeyInfo.travelTime
        journeyInfoBBDD.origTrainStationShortDesc  = journeyInfo.origTrainStationShortDesc
        journeyInfoBBDD.arrivalTrainStationShortDesc  = journeyInfo.arrivalTrainStationShortDesc


        return journeyInfoBBDD
    }

    /**
     * The getters return the stored value unchanged, with no defaulting of nulls.
     */
    fun getArrivalDate(): String? {return arrivalDate}
    fun getArrivalTime(): String? {return arrivalTime}
    fun getArrivalTrainStationCode(): String? {return arrivalTrainStationCode}
    fun getArrivalTrainStationDescription(): String? {return arrivalTrainStationDescription}
    fun getArrivalTrainStationShortDesc(): String? {return arrivalTrainStationShortDesc}

    fun getClassCode(): String? {return classCode}
    fun getClassDescription(): String? {return classDescription}
    fun getCoachNumber(): String? {return coachNumber}
    fun getOrigTrainStationShortDesc(): String? {return origTrainStationShortDesc}

    fun getOriginTrainStationCode(): String? {return originTrainStationCode}
    fun getOriginTrainStationDescription(): String? {return originTrainStationDescription}
    fun getSeatCode(): String? {return seatCode}
    fun getTrainCode(): String? {return trainCode}
    fun getTrainDescription(): String? {return trainDescription}
    fun getTravelDate(): String? {return travelDate}
    fun getTravelTime(): String? {return travelTime}

    /**
     * The setters accept null and store the value without validation, overwriting whatever was
     * copied in by the converter.
     */
    fun setArrivalDate(arrivalDate: String?) { this.arrivalDate = arrivalDate}
    fun setArrivalTime(arrivalTime: String?) { this.arrivalTime = arrivalTime}
    fun setArrivalTrainStationCode(arrivalTrainStationCode: String?) { this.arrivalTrainStationCode = arrivalTrainStationCode}
    fun setArrivalTrainStationDescription(arrivalTrainStationDescription: String?) { this.arrivalTrainStationDescription = arrivalTrainStationDescription}
    fun setArrivalTrainStationShortDesc(arrivalTrainStationShortDesc: String?) { this.arrivalTrainStationShortDesc = arrivalTrainStationShortDesc}

    fun setClassCode(classCode: String?) { this.classCode = classCode}
    fun setClassDescription(classDescription: String?) { this.classDescription = classDescription}
    fun setCoachNumber(coachNumber: String?) { this.coachNumber = coachNumber}
    fun setOrigTrainStationShortDesc(origTrainStationShortDesc: String?) { this.origTrainStationShortDesc = origTrainStationShortDesc}
    fun setOriginTrainStationCode(originTrainStationCode: String?) { this.originTrainStationCode = originTrainStationCode}
    fun setOriginTrainStationDescription(originTrainStationDescription: String?) { this.originTrainStationDescription = originTrainStationDescription}
    fun setSeatCode(seatCode: String?) { this.seatCode = seatCode}
    fun setTrainCode(trainCode: String?) { this.trainCode = trainCode}
    fun setTrainDescription(trainDescription: String?) { this.trainDescription = trainDescription}
    fun setTravelDate(travelDate: String?) { this.travelDate = travelDate}
    fun setTravelTime(travelTime: String?) { this.travelTime = travelTime}
}
