/*
 * Holds one train offer as a Realm-persisted object, with each field read and written through
 * plain getter and setter pairs that do no validation or conversion. Codes, descriptions, dates,
 * hours, price and fare are kept as strings exactly as set, so their format depends on whoever
 * fills the bean. Three string flags become booleans through helper methods that compare them with
 * Constants.CADENA_SI. Two lists attach text information and incidences to the train.
 */
package ticket.datamanager.trains.model.trains

import io.realm.RealmList
import io.realm.RealmObject

import ticket.app.constants.Constants
import ticket.datamanager.Incidency
import ticket.datamanager.TextInformation

/**
 * Realm subclasses its model classes, so this class must stay open and keep extending RealmObject
 * to remain usable as a stored object.
 */
open class TrenBean : RealmObject() {
    private var trainCode: String? = null
    private var trainDesc: String? = null
    private var originTrainStationCode: String? = null
    private var originTrainStationDesc: String? = null
    private var originTravelDate: String? = null
    private var departureHour: String? = null
    private var arrivalTrainStationCode: String? = null
    private var arrivalTrainStationDesc: String? = null
    private var arrivalTravelDate: String? = null
    private var arrivalHour: String? = null
    /**
     * The seat count is a nullable number, separate from placesNumber, which is kept as a string.
     * Null here is distinct from zero seats.
     */
    private var availablesSeats: Int? = null
    /**
     * The price is text, so nothing here parses or rounds it. Any arithmetic on it must convert it
     * first.
     */
    private var price: String? = null
    private var classCode: String? = null
    private var classDesc: String? = null
    // completed, blocked and travelException are flags that are set when they equal Constants.CADENA_SI
    private var completed: String? = null
    private var blocked: String? = null
    private var travelException: String? = null
    private var codeFare: String? = null
    private var descFare: String? = null
    /**
     * This nullable Boolean has three states. isAvailableForSale() returns null until a value is
     * set.
     */
    private var isAvailableForSale: Boolean? = null
    private var messageOperatorLc: String? = null
    private var placesNumber: String? = null
    private var trainGroup: String? = null
    /**
     * Unlike the other flags, this one is a non-null Boolean that defaults to false, so
     * isIdaYVuelta() never returns null.
     */
    private var isIdaYVuelta: Boolean = false
    /**
     * Both lists start as null rather than empty. The getters return the stored reference as it
     * is, so callers must check for null before iterating.
     */
    private var arrayTextInformation: RealmList<TextInformation>? = null
    private var incidences: RealmList<Incidency>? = null

    fun getTrainCode(): String? {
        return trainCode
    }

    fun setTrainCode(trainCode: String?) {
        this.trainCode = trainCode
    }

    fun getTrainDesc(): String? {
        return trainDesc
    }

    fun setTrainDesc(trainDesc: String?) {
        this.trainDesc = trainDesc
    }

    fun getOriginTrainStationCode(): String? {
        return originTrainStationCode
    }

    fun setOriginTrainStationCode(originTrainStationCode: String?) {
        this.originTrainStationCode = originTrainStationCode
    }

    fun getOriginTrainStationDesc(): String? {
        return originTrainStationDesc
    }

    fun setOriginTrainStationDesc(originTrainStationDesc: String?) {
        this.originTrainStationDesc = originTrainStationDesc
    }

    fun getOriginTravelDate(): String? {
        return originTravelDate
    }

    fun setOriginTravelDate(originTravelDate: String?) {
        this.originTravelDate = originTravelDate
    }

    fun getDepartureHour(): String? {
        return departureHour
    }

    fun setDepartureHour(departureHour: String?) {
        this.departureHour = departureHour
    }

    fun getArrivalTrainStationCode(): String? {
        return arrivalTrainStationCode
    }

    fun setArrivalTrainStationCode(arrivalTrainStationCode: String?) {
        this.arrivalTrainStationCode = arrivalTrainStationCode
    }

    fun getArrivalTrainStationDesc(): String? {
        return arrivalTrainStationDesc
    }

    fun setArrivalTrainStationDesc(arrivalTrainStationDesc: String?) {
        this.arrivalTrainStationDesc = arrivalTrainStationDesc
    }

    fun getArrivalTravelDate(): String? {
        return arrivalTravelDate
    }

    fun setArrivalTravelDate(arrivalTravelDate: String?) {
        this.arrivalTravelDate = arrivalTravelDate
    }

    fun getArrivalHour(): String? {
        return arrivalHour
    }

    fun setArrivalHour(arrivalHour: String?) {
        this.arrivalHour = arrivalHour
    }

    fun getAvailablesSeats(): Int? {
        return availablesSeats
    }

    fun setAvailablesSeats(availablesSeats: Int?) {
        this.availablesSeats = availablesSeats
    }

    fun getPrice(): String? {
        return price
    }

    fun setPrice(price: String?) {
        this.price = price
    }

    fun getClassCode(): String? {
        return classCode
    }

    fun setClassCode(classCode: String?) {
        this.classCode = classCode
    }

    fun getClassDesc(): String? {
        return classDesc
    }

    fun setClassDesc(classDesc: String?) {
        this.classDesc = classDesc
    }

    fun getCompleted(): String? {
        return completed
    }

    fun setCompleted(completed: String?) {
        this.completed = completed
    }

    /**
     * This returns the raw nullable value. Testing it with == true makes null count as not
     * available.
     */
    fun isAvailableForSale(): Boolean? {
        return isAvailableForSale
    }

    fun setAvailableForSale(availableForSale: Boolean?) {
        isAvailableForSale = availableForSale
    }

    fun getMessageOperatorLc(): String? {
        return messageOperatorLc
    }

    fun setMessageOperatorLc(messageOperatorLc: String?) {
        this.messageOperatorLc = messageOperatorLc
    }

    fun getPlacesNumber(): String? {
        return placesNumber
    }

    fun setPlacesNumber(placesNumber: String?) {
        this.placesNumber = placesNumber
    }

    fun getTrainGroup(): String? {
        return trainGroup
    }

    fun setTrainGroup(trainGroup: String?) {
        this.trainGroup = trainGroup
    }

    fun getBlocked(): String? {
        return blocked
    }

    fun setBlocked(blocked: String?) {
        this.blocked = blocked
    }

    /**
     * This returns true only when blocked equals Constants.CADENA_SI under exact, case-sensitive
     * String equality. Null or any other text gives false.
     */
    fun isBlocked(): Boolean {
        return if (getBlocked() != null && (getBlocked() == Constants.CADENA_SI)) true else false
    }

    fun getTravelException(): String? {
        return travelException
    }

    fun setTravelException(travelException: String?) {
        this.travelException = travelException
    }

    /**
     * This applies the same rule as isBlocked to travelException. For example, null gives false,
     * and only a value equal to Constants.CADENA_SI gives true.
     */
    fun isTravelException(): Boolean {
        val travelException = getTravelException()
        return if (travelException != null && travelException == Constants.CADENA_SI) true else false
    }

    fun getCodeFare(): String? {
        return codeFare
    }

    fun setCodeFare(codeFare: String?) {
        this.codeFare = codeFare
    }

    fun getDescFare(): String? {
        return descFare
    }

    fun setDescFare(descFare: String?) {
        this.descFare = descFare
    }

    fun getArrayTextInformation(): RealmList<TextInformation>? {
        return arrayTextInformation
    }

    fun setArrayTextInformation(arrayTextInformation: RealmList<TextInformation>?) {
        this.arrayTextInformation = arrayTextInformation
    }

    fun getIncidences(): RealmList<Incidency>? {
        return incidences
    }

    fun setIncidences(incidences: RealmList<Incidency>?) {
        this.incidences = incidences
    }

    /**
     * This reads completed through getCompleted() and applies the same CADENA_SI check. Calling
     * setCompleted with any other value makes this return false.
     */
    fun isCompleted(): Boolean {
        val completed = getCompleted()
        return if (completed != null && completed == Constants.CADENA_SI) true else false
    }

    fun isIdaYVuelta(): Boolean {
        return isIdaYVuelta
    }

    /**
     * This is the only place in the class that writes the flag, so calling it with true is the
     * only way isIdaYVuelta() becomes true.
     */
    fun setIdaYVuelta(idaYVuelta: Boolean) {
        isIdaYVuelta = idaYVuelta
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
