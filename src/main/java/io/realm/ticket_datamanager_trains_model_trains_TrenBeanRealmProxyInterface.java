/*
 * Declares the Realm accessor pairs for a stored train result. It has String columns for stations,
 * dates, hours, fare and class codes, a few typed values, and list links to TextInformation and
 * Incidency objects. On a managed object every call reads or writes the database row, so setters
 * need a write transaction.
 */
package io.realm;

import ticket.datamanager.Incidency;
import ticket.datamanager.TextInformation;

public interface ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface {
    public String realmGet$originTravelDate();
    public void realmSet$originTravelDate(String originTravelDate);
    public String realmGet$arrivalTravelDate();
    public void realmSet$arrivalTravelDate(String arrivalTravelDate);
    /**
     * blocked and completed are String columns rather than flags, so their meaning depends on the
     * text a caller stores and compares.
     */
    public String realmGet$blocked();
    public void realmSet$blocked(String blocked);
    public String realmGet$arrivalTrainStationDesc();
    public void realmSet$arrivalTrainStationDesc(String arrivalTrainStationDesc);
    /**
     * A live list of linked TextInformation objects; on a managed object, edits to it write
     * through and need a write transaction.
     */
    public RealmList<TextInformation> realmGet$arrayTextInformation();
    public void realmSet$arrayTextInformation(RealmList<TextInformation> arrayTextInformation);
    public String realmGet$trainGroup();
    public void realmSet$trainGroup(String trainGroup);
    /**
     * isAvailableForSale and availablesSeats are boxed, so they may be null. Unboxing an unset
     * availablesSeats into an int throws NullPointerException.
     */
    public Boolean realmGet$isAvailableForSale();
    public void realmSet$isAvailableForSale(Boolean isAvailableForSale);
    public Integer realmGet$availablesSeats();
    public void realmSet$availablesSeats(Integer availablesSeats);
    public String realmGet$trainDesc();
    public void realmSet$trainDesc(String trainDesc);
    public String realmGet$departureHour();
    public void realmSet$departureHour(String departureHour);
    public String realmGet$arrivalTrainStationCode();
    public void realmSet$arrivalTrainStationCode(String arrivalTrainStationCode);
    public String realmGet$price();
    public void realmSet$price(String price);
    public String realmGet$originTrainStationDesc();
    public void realmSet$originTrainStationDesc(String originTrainStationDesc);
    public String realmGet$descFare();
    public void realmSet$descFare(String descFare);
    public String realmGet$completed();
    public void realmSet$completed(String completed);
    public String realmGet$originTrainStationCode();
    public void realmSet$originTrainStationCode(String originTrainStationCode);
    public String realmGet$codeFare();
    public void realmSet$codeFare(String codeFare);
    public String realmGet$trainCode();
    public void realmSet$trainCode(String trainCode);
    public String realmGet$classDesc();
    public void realmSet$classDesc(String classDesc);
    public String realmGet$placesNumber();
    public void realmSet$placesNumber(String placesNumber);
    public String realmGet$arrivalHour();
    public void realmSet$arrivalHour(String arrivalHour);
    public String realmGet$classCode();
    public void realmSet$classCode(String classCode);
    public String realmGet$messageOperatorLc();
    public void realmSet$messageOperatorLc(String messageOperatorLc);
    /**
     * isIdaYVuelta is primitive, so its column is required and reads false when never set, unlike
     * the nullable isAvailableForSale above.
     */
    public boolean realmGet$isIdaYVuelta();
    public void realmSet$isIdaYVuelta(boolean isIdaYVuelta);
    public RealmList<Incidency> realmGet$incidences();
    public void realmSet$incidences(RealmList<Incidency> incidences);
    public String realmGet$travelException();
    public void realmSet$travelException(String travelException);
}
