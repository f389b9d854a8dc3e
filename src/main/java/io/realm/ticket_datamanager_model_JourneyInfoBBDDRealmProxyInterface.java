/*
 * Declares Realm's getter and setter pairs for the JourneyInfoBBDD model: sixteen fields, each a
 * String, covering origin and arrival stations, dates and times, train, seat, coach and class. The
 * set matches the JourneyInfo interface by name and type, yet Realm keeps the two as separate
 * model classes with separate storage. A value written through one does not show up through the
 * other.
 */
package io.realm;

public interface ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface {

    public String realmGet$originTrainStationCode();
    public void realmSet$originTrainStationCode(String originTrainStationCode);
    public String realmGet$origTrainStationShortDesc();
    public void realmSet$origTrainStationShortDesc(String origTrainStationShortDesc);
    public String realmGet$originTrainStationDescription();
    public void realmSet$originTrainStationDescription(String originTrainStationDescription);
    public String realmGet$arrivalTrainStationCode();
    public void realmSet$arrivalTrainStationCode(String arrivalTrainStationCode);
    public String realmGet$arrivalTrainStationShortDesc();
    public void realmSet$arrivalTrainStationShortDesc(String arrivalTrainStationShortDesc);
    public String realmGet$arrivalTrainStationDescription();
    public void realmSet$arrivalTrainStationDescription(String arrivalTrainStationDescription);
    /**
     * Departure is split across travelDate and travelTime, and arrival across arrivalDate and
     * arrivalTime, so a full moment needs both fields of a pair.
     */
    public String realmGet$travelDate();
    public void realmSet$travelDate(String travelDate);
    public String realmGet$arrivalDate();
    public void realmSet$arrivalDate(String arrivalDate);
    public String realmGet$travelTime();
    public void realmSet$travelTime(String travelTime);
    public String realmGet$arrivalTime();
    public void realmSet$arrivalTime(String arrivalTime);
    public String realmGet$trainCode();
    public void realmSet$trainCode(String trainCode);
    public String realmGet$trainDescription();
    public void realmSet$trainDescription(String trainDescription);
    public String realmGet$seatCode();
    public void realmSet$seatCode(String seatCode);
    public String realmGet$coachNumber();
    public void realmSet$coachNumber(String coachNumber);
    public String realmGet$classCode();
    public void realmSet$classCode(String classCode);
    public String realmGet$classDescription();
    public void realmSet$classDescription(String classDescription);
}
