/*
 * Declares the Realm getter and setter pairs for the five String columns of an ancillary record:
 * its id, description, state, price and sale date. Every value, including price and sale date, is
 * stored as text with no type checking.
 */
package io.realm;

public interface ticket_datamanager_ticket_model_AncillariesBeanRealmProxyInterface {
    public String realmGet$ancillaryPrice();
    public void realmSet$ancillaryPrice(String ancillaryPrice);
    public String realmGet$ancillaryState();
    public void realmSet$ancillaryState(String ancillaryState);
    public String realmGet$ancillaryDescription();
    public void realmSet$ancillaryDescription(String ancillaryDescription);
    public String realmGet$ancillaryId();
    public void realmSet$ancillaryId(String ancillaryId);
    public String realmGet$ancillarySaleDate();
    public void realmSet$ancillarySaleDate(String ancillarySaleDate);
}
