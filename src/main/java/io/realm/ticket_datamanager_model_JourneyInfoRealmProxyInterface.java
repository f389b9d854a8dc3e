/*
 * Declares Realm's getter and setter pairs for the JourneyInfo model: sixteen String fields for
 * origin and arrival stations, dates, times, train, seat, coach and class. The TicketDetail and
 * TicketInfo interfaces reach these records through their auxJourney RealmList. Changing a field's
 * name or type here alters the Realm schema, so existing databases then need a migration.
 */
package io.realm;

public interface ticket_datamanager_model_JourneyInfoRealmProxyInterface {
    public String realmGet$originTrainStationCode();
    public void realmSet$originTrainStationCode(String originTrainStationCode);
    /**
     * Each station keeps a code, a short description and a full description. The origin short
     * description is spelled origTrainStationShortDesc, unlike its originTrainStation neighbours,
     * and its Realm field follows that spelling.
     */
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
