/*
 * Declares the Realm accessor pairs for a stored journey record: String columns for identifiers,
 * stations, dates and ticket counts, plus a list link to the TicketInfoBBDD records that belong to
 * the journey. On a managed object each call reads or writes the database row, so setters need a
 * write transaction.
 */
package io.realm;

import ticket.datamanager.realm.TicketInfoBBDD;

public interface ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface {
    public String realmGet$idJourney();
    public void realmSet$idJourney(String idJourney);
    public String realmGet$purchaseTicketCode();
    public void realmSet$purchaseTicketCode(String purchaseTicketCode);
    public String realmGet$terminalCode();
    public void realmSet$terminalCode(String terminalCode);
    public String realmGet$sellingApplication();
    public void realmSet$sellingApplication(String sellingApplication);
    public String realmGet$travelDate();
    public void realmSet$travelDate(String travelDate);
    public String realmGet$departureTime();
    public void realmSet$departureTime(String departureTime);
    public String realmGet$originTrainStationCode();
    public void realmSet$originTrainStationCode(String originTrainStationCode);
    public String realmGet$originTrainStationDescription();
    public void realmSet$originTrainStationDescription(String originTrainStationDescription);
    public String realmGet$origTrainStationShortDesc();
    public void realmSet$origTrainStationShortDesc(String origTrainStationShortDesc);
    public String realmGet$arrivalTrainStationCode();
    public void realmSet$arrivalTrainStationCode(String arrivalTrainStationCode);
    public String realmGet$arrivalTrainStationDescription();
    public void realmSet$arrivalTrainStationDescription(String arrivalTrainStationDescription);
    public String realmGet$arrivalTrainStationShortDesc();
    public void realmSet$arrivalTrainStationShortDesc(String arrivalTrainStationShortDesc);
    public String realmGet$arrivalDate();
    public void realmSet$arrivalDate(String arrivalDate);
    public String realmGet$arrivalTime();
    public void realmSet$arrivalTime(String arrivalTime);
    /**
     * Ticket counts are String columns, so numberOfTickets, numberOfChildren, numTicketsValid and
     * numTicketsAnulled must be parsed before arithmetic. As text, "10" sorts before "3".
     */
    public String realmGet$numberOfTickets();
    public void realmSet$numberOfTickets(String numberOfTickets);
    public String realmGet$numberOfChildren();
    public void realmSet$numberOfChildren(String numberOfChildren);
    public String realmGet$numTicketsValid();
    public void realmSet$numTicketsValid(String numTicketsValid);
    public String realmGet$numTicketsAnulled();
    public void realmSet$numTicketsAnulled(String numTicketsAnulled);
    /**
     * Links the journey to its tickets, and each entry is a TicketInfoBBDD record with its own
     * columns. On a managed object the list is live, and changes to it need a write transaction.
     */
    public RealmList<TicketInfoBBDD> realmGet$tickets();
    public void realmSet$tickets(RealmList<TicketInfoBBDD> tickets);
}
