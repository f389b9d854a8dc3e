/*
 * Declares Realm's getter and setter pairs for the TicketInfo model. Its fields are those of the
 * TicketDetail interface plus three: isMultipassTicket, isAnnulled and lastTimeDDBB. Most fields
 * are String; price and tax are boxed Double, most flags are boxed Boolean, and RealmList
 * accessors link to journeys, documents, texts, message packs and ancillaries. On a managed
 * object, the setters need an open write transaction. Changing a field's name, type or nullability
 * alters the Realm schema, and existing databases then need a migration.
 */
package io.realm;

import ticket.datamanager.DocInformation;
import ticket.datamanager.NominativeData;
import ticket.datamanager.TextInformation;
import ticket.datamanager.model.JourneyInfo;
import ticket.datamanager.model.TicketMensajePack;
import ticket.datamanager.ticket.model.AncillariesBean;
import ticket.datamanager.ticket.model.AncillariesBeanCancel;

public interface ticket_datamanager_model_TicketInfoRealmProxyInterface {
    public String realmGet$ticketCode();
    public void realmSet$ticketCode(String ticketCode);
    public String realmGet$couponCode();
    public void realmSet$couponCode(String couponCode);
    public String realmGet$productCode();
    public void realmSet$productCode(String productCode);
    public String realmGet$displayName();
    public void realmSet$displayName(String displayName);
    public String realmGet$fareCode();
    public void realmSet$fareCode(String fareCode);
    public String realmGet$fareDescription();
    public void realmSet$fareDescription(String fareDescription);
    public String realmGet$civ();
    public void realmSet$civ(String civ);
    public String realmGet$servletPassbook();
    public void realmSet$servletPassbook(String servletPassbook);
    public String realmGet$urlPassbook();
    public void realmSet$urlPassbook(String urlPassbook);
    public String realmGet$warningText();
    public void realmSet$warningText(String warningText);
    public String realmGet$anyWarning();
    public void realmSet$anyWarning(String anyWarning);
    public String realmGet$purchaseTicketCode();
    public void realmSet$purchaseTicketCode(String purchaseTicketCode);
    /**
     * isNominative is text, not a Boolean like the neighbouring flags, so a check on it compares
     * strings.
     */
    public String realmGet$isNominative();
    public void realmSet$isNominative(String isNominative);
    public String realmGet$linkedTicket();
    public void realmSet$linkedTicket(String linkedTicket);
    /**
     * Sale, emission, travel and arrival dates are all String fields, so Realm orders and filters
     * them as text, not as dates.
     */
    public String realmGet$sellingDate();
    public void realmSet$sellingDate(String sellingDate);
    public String realmGet$emisionDate();
    public void realmSet$emisionDate(String emisionDate);
    public String realmGet$operatorCode();
    public void realmSet$operatorCode(String operatorCode);
    public String realmGet$originTrainStationCode();
    public void realmSet$originTrainStationCode(String originTrainStationCode);
    /**
     * The origin short description is spelled origTrainStationShortDesc, unlike its
     * originTrainStation neighbours, and its Realm field keeps that spelling.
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
    public String realmGet$trainCode();
    public void realmSet$trainCode(String trainCode);
    public String realmGet$trainDescription();
    public void realmSet$trainDescription(String trainDescription);
    public String realmGet$travelDate();
    public void realmSet$travelDate(String travelDate);
    public String realmGet$arrivalDate();
    public void realmSet$arrivalDate(String arrivalDate);
    public String realmGet$travelTime();
    public void realmSet$travelTime(String travelTime);
    public String realmGet$arrivalTime();
    public void realmSet$arrivalTime(String arrivalTime);
    public String realmGet$seatCode();
    public void realmSet$seatCode(String seatCode);
    public String realmGet$coachNumber();
    public void realmSet$coachNumber(String coachNumber);
    public String realmGet$classCode();
    public void realmSet$classCode(String classCode);
    public String realmGet$classDescription();
    public void realmSet$classDescription(String classDescription);
    public String realmGet$cercaniasLabel();
    public void realmSet$cercaniasLabel(String cercaniasLabel);
    public String realmGet$cercaniasCode();
    public void realmSet$cercaniasCode(String cercaniasCode);
    public String realmGet$cercaniasTickets();
    public void realmSet$cercaniasTickets(String cercaniasTickets);
    /**
     * auxJourney links to JourneyInfo records. Realm does not cascade deletes, so removing this
     * ticket does not by itself remove the linked journeys.
     */
    public RealmList<JourneyInfo> realmGet$auxJourney();
    public void realmSet$auxJourney(RealmList<JourneyInfo> auxJourney);
    public String realmGet$anden();
    public void realmSet$anden(String anden);
    /**
     * isMultipassTicket is a primitive boolean, unlike the boxed flags around it. Realm therefore
     * stores it as required: it never holds null, and it reads false on a new object until set.
     * Switching it to Boolean would change its nullability and the schema.
     */
    public boolean realmGet$isMultipassTicket();
    public void realmSet$isMultipassTicket(boolean isMultipassTicket);
    /**
     * price and tax are boxed Double, so they may be null. Their text forms, priceFormatted and
     * taxPriceFormatted, are separate fields with separate setters.
     */
    public Double realmGet$price();
    public void realmSet$price(Double price);
    public Double realmGet$tax();
    public void realmSet$tax(Double tax);
    /**
     * The boxed flags isMenu, isSpecialMenu and isPMR each sit beside a text field (textMenu,
     * textSpecialMenu, textPMR), and a stored null is distinct from false.
     */
    public Boolean realmGet$isMenu();
    public void realmSet$isMenu(Boolean isMenu);
    public String realmGet$textMenu();
    public void realmSet$textMenu(String textMenu);
    public Boolean realmGet$isSpecialMenu();
    public void realmSet$isSpecialMenu(Boolean isSpecialMenu);
    public String realmGet$textSpecialMenu();
    public void realmSet$textSpecialMenu(String textSpecialMenu);
    public Boolean realmGet$isPMR();
    public void realmSet$isPMR(Boolean isPMR);
    public String realmGet$textPMR();
    public void realmSet$textPMR(String textPMR);
    public String realmGet$pmrTelephone();
    public void realmSet$pmrTelephone(String pmrTelephone);
    public String realmGet$textAccessControl();
    public void realmSet$textAccessControl(String textAccessControl);

    public RealmList<TextInformation> realmGet$textInformation();
    public void realmSet$textInformation(RealmList<TextInformation> textInformation);

    public RealmList<TicketMensajePack> realmGet$ticketMensajePack();
    public void realmSet$ticketMensajePack(RealmList<TicketMensajePack> ticketMensajePack);

    /**
     * caracteristicas lists plain String values rather than Realm objects, so its elements have no
     * fields or links of their own.
     */
    public RealmList<String> realmGet$caracteristicas();
    public void realmSet$caracteristicas(RealmList<String> caracteristicas);

    /**
     * These documents are DocInformation records, not the DocInfoBean type that FormalizacionBean
     * lists.
     */
    public RealmList<DocInformation> realmGet$documents();
    public void realmSet$documents(RealmList<DocInformation> documents);

    public String realmGet$transportista();
    public void realmSet$transportista(String transportista);
    /**
     * nominativeData is a single nullable link to a NominativeData record.
     */
    public NominativeData realmGet$nominativeData();
    public void realmSet$nominativeData(NominativeData nominativeData);
    public String realmGet$occupancyCode();
    public void realmSet$occupancyCode(String occupancyCode);
    public String realmGet$occupancyDescription();
    public void realmSet$occupancyDescription(String occupancyDescription);
    public String realmGet$creditCardNumber();
    public void realmSet$creditCardNumber(String creditCardNumber);
    public Boolean realmGet$isCreditCard();
    public void realmSet$isCreditCard(Boolean isCreditCard);
    public String realmGet$stateCode();
    public void realmSet$stateCode(String stateCode);
    public String realmGet$stateDescription();
    public void realmSet$stateDescription(String stateDescription);
    public Boolean realmGet$isCombiTrain();
    public void realmSet$isCombiTrain(Boolean isCombiTrain);
    public String realmGet$terminalCode();
    public void realmSet$terminalCode(String terminalCode);
    public Boolean realmGet$isIncludedCercanias();
    public void realmSet$isIncludedCercanias(Boolean isIncludedCercanias);
    public String realmGet$outwardTicketCode();
    public void realmSet$outwardTicketCode(String outwardTicketCode);
    /**
     * ancillaries and ancillary differ by one letter but hold different element types,
     * AncillariesBean and AncillariesBeanCancel. Picking the wrong accessor yields a list of the
     * other type.
     */
    public RealmList<AncillariesBean> realmGet$ancillaries();
    public void realmSet$ancillaries(RealmList<AncillariesBean> ancillaries);
    public RealmList<AncillariesBeanCancel> realmGet$ancillary();
    public void realmSet$ancillary(RealmList<AncillariesBeanCancel> ancillary);
    public String realmGet$sellingApplication();
    public void realmSet$sellingApplication(String sellingApplication);
    public String realmGet$priceFormatted();
    public void realmSet$priceFormatted(String priceFormatted);
    public String realmGet$taxPriceFormatted();
    public void realmSet$taxPriceFormatted(String taxPriceFormatted);
    public String realmGet$modalidadPago();
    public void realmSet$modalidadPago(String modalidadPago);
    public String realmGet$image2D();
    public void realmSet$image2D(String image2D);
    /**
     * isMostrarPrecio is boxed, so code that unboxes it into a boolean must rule out null first.
     */
    public Boolean realmGet$isMostrarPrecio();
    public void realmSet$isMostrarPrecio(Boolean isMostrarPrecio);
    /**
     * isAnnulled, like isMultipassTicket, is a primitive boolean, so it cannot hold null and reads
     * false until set.
     */
    public boolean realmGet$isAnnulled();
    public void realmSet$isAnnulled(boolean isAnnulled);
    /**
     * lastTimeDDBB is absent from the TicketDetail interface and is stored as a String, so any
     * time it holds is compared by Realm as text, not as a date.
     */
    public String realmGet$lastTimeDDBB();
    public void realmSet$lastTimeDDBB(String lastTimeDDBB);
}
