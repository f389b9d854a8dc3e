/*
 * Declares the accessor pairs through which Realm reads and writes each persisted column of the
 * ticket record, with one realmGet$ and one realmSet$ per field. Realm's managed proxy implements
 * these methods, so on a managed object every get and set goes to the database row instead of a
 * Java field, and any set must run inside a write transaction. Scalar columns are text, boxed
 * values or primitive values. Documents, ancillaries, auxJourney, ticketMensajePack,
 * caracteristicas and textInformation are list columns, and nominativeData is a single link to
 * another object.
 */
package io.realm;

import ticket.datamanager.model.JourneyInfoBBDD;
import ticket.datamanager.model.TicketMensajePackBBDD;
import ticket.datamanager.realm.AncillariesBeanBBDD;
import ticket.datamanager.realm.DocInformationBBDD;
import ticket.datamanager.realm.NominativeDataBBDD;
import ticket.datamanager.realm.TextInformationBBDD;

/**
 * Every implementing type exposes the same columns, so a new field needs both its getter and its
 * setter. Declared types follow column nullability: boxed Boolean and Double allow null, while
 * primitive boolean always holds a value.
 */
public interface ticket_datamanager_realm_TicketInfoBBDDRealmProxyInterface {
    /**
     * Boxed Boolean makes the column nullable, so the value has three states. Writing if
     * (realmGet$isCreditCard()) throws NullPointerException when the column was never set, so
     * check for null before unboxing.
     */
    public Boolean realmGet$isCreditCard();
    public void realmSet$isCreditCard(Boolean isCreditCard);
    public String realmGet$warningText();
    public void realmSet$warningText(String warningText);
    public String realmGet$creditCardNumber();
    public void realmSet$creditCardNumber(String creditCardNumber);
    public Boolean realmGet$isPMR();
    public void realmSet$isPMR(Boolean isPMR);
    /**
     * Unlike the Boolean flags around it, primitive boolean maps to a required column. It reads
     * false when never set and cannot be cleared to null.
     */
    public boolean realmGet$isAnnulled();
    public void realmSet$isAnnulled(boolean isAnnulled);
    public String realmGet$pmrTelephone();
    public void realmSet$pmrTelephone(String pmrTelephone);
    public boolean realmGet$isMultipassTicket();
    public void realmSet$isMultipassTicket(boolean isMultipassTicket);
    /**
     * Returns a RealmList of linked document objects. On a managed object the list is live, so
     * adding or removing entries writes through to the stored links and needs a write transaction.
     */
    public RealmList<DocInformationBBDD> realmGet$documents();
    public void realmSet$documents(RealmList<DocInformationBBDD> documents);
    public String realmGet$servletPassbook();
    public void realmSet$servletPassbook(String servletPassbook);
    public String realmGet$urlPassbook();
    public void realmSet$urlPassbook(String urlPassbook);
    public String realmGet$emisionDate();
    public void realmSet$emisionDate(String emisionDate);
    /**
     * price and tax are nullable Double values stored apart from priceFormatted and
     * taxPriceFormatted, and setting one does not update the other. If price changes from 12.5 to
     * 15.0, priceFormatted still holds the old text until realmSet$priceFormatted is also called.
     */
    public Double realmGet$price();
    public void realmSet$price(Double price);
    public Double realmGet$tax();
    public void realmSet$tax(Double tax);
    public String realmGet$priceFormatted();
    public void realmSet$priceFormatted(String priceFormatted);
    public String realmGet$taxPriceFormatted();
    public void realmSet$taxPriceFormatted(String taxPriceFormatted);
    public Boolean realmGet$isMostrarPrecio();
    public void realmSet$isMostrarPrecio(Boolean isMostrarPrecio);
    public String realmGet$transportista();
    public void realmSet$transportista(String transportista);
    public String realmGet$textAccessControl();
    public void realmSet$textAccessControl(String textAccessControl);
    public String realmGet$classDescription();
    public void realmSet$classDescription(String classDescription);
    public String realmGet$fareDescription();
    public void realmSet$fareDescription(String fareDescription);
    public String realmGet$trainCode();
    public void realmSet$trainCode(String trainCode);
    public String realmGet$trainDescription();
    public void realmSet$trainDescription(String trainDescription);
    public String realmGet$operatorCode();
    public void realmSet$operatorCode(String operatorCode);
    public String realmGet$purchaseTicketCode();
    public void realmSet$purchaseTicketCode(String purchaseTicketCode);
    public String realmGet$anden();
    public void realmSet$anden(String anden);
    /**
     * isNominative is declared as a String, not a Boolean, so it holds text that callers compare
     * rather than a flag they can test directly.
     */
    public String realmGet$isNominative();
    public void realmSet$isNominative(String isNominative);
    public String realmGet$linkedTicket();
    public void realmSet$linkedTicket(String linkedTicket);
    public RealmList<AncillariesBeanBBDD> realmGet$ancillaries();
    public void realmSet$ancillaries(RealmList<AncillariesBeanBBDD> ancillaries);
    /**
     * A to-one link rather than a list; passing null to the setter leaves the ticket with no
     * nominative data.
     */
    public NominativeDataBBDD realmGet$nominativeData();
    public void realmSet$nominativeData(NominativeDataBBDD nominativeData);
    public RealmList<JourneyInfoBBDD> realmGet$auxJourney();
    public void realmSet$auxJourney(RealmList<JourneyInfoBBDD> auxJourney);
    public String realmGet$ticketCode();
    public void realmSet$ticketCode(String ticketCode);
    /**
     * Dates and times are plain Strings with no declared format. Comparing or sorting travelDate
     * and travelTime is therefore text comparison, not chronological order, unless callers parse
     * them first.
     */
    public String realmGet$travelDate();
    public void realmSet$travelDate(String travelDate);
    public String realmGet$travelTime();
    public void realmSet$travelTime(String travelTime);
    public String realmGet$originTrainStationCode();
    public void realmSet$originTrainStationCode(String originTrainStationCode);
    public String realmGet$originTrainStationDescription();
    public void realmSet$originTrainStationDescription(String originTrainStationDescription);
    public String realmGet$arrivalTrainStationCode();
    public void realmSet$arrivalTrainStationCode(String arrivalTrainStationCode);
    public String realmGet$arrivalTrainStationDescription();
    public void realmSet$arrivalTrainStationDescription(String arrivalTrainStationDescription);
    public String realmGet$arrivalDate();
    public void realmSet$arrivalDate(String arrivalDate);
    public String realmGet$arrivalTime();
    public void realmSet$arrivalTime(String arrivalTime);
    public String realmGet$seatCode();
    public void realmSet$seatCode(String seatCode);
    public String realmGet$classCode();
    public void realmSet$classCode(String classCode);
    public String realmGet$fareCode();
    public void realmSet$fareCode(String fareCode);
    public String realmGet$textMenu();
    public void realmSet$textMenu(String textMenu);
    public String realmGet$modalidadPago();
    public void realmSet$modalidadPago(String modalidadPago);
    public String realmGet$cercaniasTickets();
    public void realmSet$cercaniasTickets(String cercaniasTickets);
    public String realmGet$terminalCode();
    public void realmSet$terminalCode(String terminalCode);
    public String realmGet$sellingDate();
    public void realmSet$sellingDate(String sellingDate);
    public String realmGet$sellingApplication();
    public void realmSet$sellingApplication(String sellingApplication);
    public String realmGet$couponCode();
    public void realmSet$couponCode(String couponCode);
    public String realmGet$anyWarning();
    public void realmSet$anyWarning(String anyWarning);
    public RealmList<TicketMensajePackBBDD> realmGet$ticketMensajePack();
    public void realmSet$ticketMensajePack(RealmList<TicketMensajePackBBDD> ticketMensajePack);
    /**
     * caracteristicas is a list of plain String values, not of linked objects, so entries are
     * stored by value and have no identity of their own.
     */
    public RealmList<String> realmGet$caracteristicas();
    public void realmSet$caracteristicas(RealmList<String> caracteristicas);
    public RealmList<TextInformationBBDD> realmGet$textInformation();
    public void realmSet$textInformation(RealmList<TextInformationBBDD> textInformation);
    public String realmGet$productCode();
    public void realmSet$productCode(String productCode);
    public String realmGet$image2D();
    public void realmSet$image2D(String image2D);
    public String realmGet$civ();
    public void realmSet$civ(String civ);
    public String realmGet$occupancyDescription();
    public void realmSet$occupancyDescription(String occupancyDescription);
    public String realmGet$occupancyCode();
    public void realmSet$occupancyCode(String occupancyCode);
    public String realmGet$arrivalTrainStationShortDesc();
    public void realmSet$arrivalTrainStationShortDesc(String arrivalTrainStationShortDesc);
    public String realmGet$origTrainStationShortDesc();
    public void realmSet$origTrainStationShortDesc(String origTrainStationShortDesc);
    public String realmGet$coachNumber();
    public void realmSet$coachNumber(String coachNumber);
    public String realmGet$outwardTicketCode();
    public void realmSet$outwardTicketCode(String outwardTicketCode);
    public String realmGet$cercaniasCode();
    public void realmSet$cercaniasCode(String cercaniasCode);
    public String realmGet$cercaniasLabel();
    public void realmSet$cercaniasLabel(String cercaniasLabel);
    public String realmGet$stateCode();
    public void realmSet$stateCode(String stateCode);
    public String realmGet$stateDescription();
    public void realmSet$stateDescription(String stateDescription);
    public String realmGet$textSpecialMenu();
    public void realmSet$textSpecialMenu(String textSpecialMenu);
    public String realmGet$textPMR();
    public void realmSet$textPMR(String textPMR);
    /**
     * These four flags are boxed and nullable like isCreditCard and isPMR, so a missing value
     * reads as null, not false.
     */
    public Boolean realmGet$isCombiTrain();
    public void realmSet$isCombiTrain(Boolean isCombiTrain);
    public Boolean realmGet$isIncludedCercanias();
    public void realmSet$isIncludedCercanias(Boolean isIncludedCercanias);
    public Boolean realmGet$isMenu();
    public void realmSet$isMenu(Boolean isMenu);
    public Boolean realmGet$isSpecialMenu();
    public void realmSet$isSpecialMenu(Boolean isSpecialMenu);
    public String realmGet$displayName();
    public void realmSet$displayName(String displayName);
}
