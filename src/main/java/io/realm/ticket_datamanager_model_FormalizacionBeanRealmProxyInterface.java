/*
 * Declares the accessor contract that Realm uses for the FormalizacionBean model: one realmGet$
 * and one realmSet$ method for each persisted field, and the pair is tied to that field by name.
 * Every field is a String except two, textInformation and documents, which are RealmList links to
 * other Realm models. On a managed object, Realm accepts these setters only inside an open write
 * transaction. Renaming a pair or changing its type changes the stored schema, and existing
 * databases then need a migration.
 */
package io.realm;

import ticket.datamanager.TextInformation;
import ticket.datamanager.model.DocInfoBean;

public interface ticket_datamanager_model_FormalizacionBeanRealmProxyInterface {
    public String realmGet$ticketCode();
    public void realmSet$ticketCode(String ticketCode);
    public String realmGet$purchaseTicketCode();
    public void realmSet$purchaseTicketCode(String purchaseTicketCode);
    public String realmGet$linkedTicket();
    public void realmSet$linkedTicket(String linkedTicket);
    /**
     * The sale date, like the travel and arrival dates below, is stored as a String rather than a
     * date type, so Realm sorts and compares it as text.
     */
    public String realmGet$sellingDate();
    public void realmSet$sellingDate(String sellingDate);
    public String realmGet$indTraveller();
    public void realmSet$indTraveller(String indTraveller);
    public String realmGet$clientIdCode();
    public void realmSet$clientIdCode(String clientIdCode);
    /**
     * The anden setter names its parameter value and comes before its getter. Neither matters in
     * an interface, and the pair still belongs to the one field anden.
     */
    public void realmSet$anden(String value);
    public String realmGet$anden();
    public String realmGet$pmrCode();
    public void realmSet$pmrCode(String pmrCode);

    public String realmGet$arrivalDate();
    public void realmSet$arrivalDate(String arrivalDate);

    public String realmGet$travelDate();
    public void realmSet$travelDate(String travelDate);

    public String realmGet$clientName();
    public void realmSet$clientName(String clientName);

    public String realmGet$clientSurname();
    public void realmSet$clientSurname(String clientSurname);

    public String realmGet$origTrainStationCode();
    public void realmSet$origTrainStationCode(String origTrainStationCode);

    public String realmGet$origTrainStationDesc();
    public void realmSet$origTrainStationDesc(String origTrainStationDesc);

    public String realmGet$arrivTrainStationCode();
    public void realmSet$arrivTrainStationCode(String arrivTrainStationCode);

    public String realmGet$arrivTrainStationDesc();
    public void realmSet$arrivTrainStationDesc(String arrivTrainStationDesc);

    public String realmGet$warningText();
    public void realmSet$warningText(String warningText);

    public String realmGet$messageCercanias();
    public void realmSet$messageCercanias(String messageCercanias);

    /**
     * Each TextInformation element is a Realm object of its own, held here as a link list rather
     * than as columns of this record.
     */
    public RealmList<TextInformation> realmGet$textInformation();
    public void realmSet$textInformation(RealmList<TextInformation> textInformation);

    public String realmGet$trainCode();
    public void realmSet$trainCode(String trainCode);

    public String realmGet$trainDesc();
    public void realmSet$trainDesc(String trainDesc);

    public String realmGet$servletPassbook();
    public void realmSet$servletPassbook(String servletPassbook);

    public String realmGet$urlPassbook();
    public void realmSet$urlPassbook(String urlPassbook);

    public String realmGet$menuDesc();
    public void realmSet$menuDesc(String menuDesc);

    public String realmGet$seatCode();
    public void realmSet$seatCode(String seatCode);

    public String realmGet$coachNumber();
    public void realmSet$coachNumber(String coachNumber);

    public String realmGet$classCode();
    public void realmSet$classCode(String classCode);

    public String realmGet$classDesc();
    public void realmSet$classDesc(String classDesc);

    public String realmGet$discountRateCode();
    public void realmSet$discountRateCode(String discountRateCode);

    public String realmGet$discountRateDesc();
    public void realmSet$discountRateDesc(String discountRateDesc);

    public String realmGet$terminalCode();
    public void realmSet$terminalCode(String terminalCode);

    public String realmGet$pmrTelephone();
    public void realmSet$pmrTelephone(String pmrTelephone);

    public String realmGet$anyWarning();
    public void realmSet$anyWarning(String anyWarning);

    public String realmGet$cardNumber();
    public void realmSet$cardNumber(String cardNumber);

    /**
     * Its element type is DocInfoBean, not the DocInformation type that the TicketDetail and
     * TicketInfo models use for their own documents list, so the two lists cannot be swapped.
     */
    public RealmList<DocInfoBean> realmGet$documents();
    public void realmSet$documents(RealmList<DocInfoBean> documents);
}
