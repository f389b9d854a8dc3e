/*
 * Declares the Realm getter and setter pairs for the four String columns of the
 * AncillariesBeanCancel record; price is held as text, so callers parse it before any arithmetic.
 */
package io.realm;

public interface ticket_datamanager_ticket_model_AncillariesBeanCancelRealmProxyInterface {
    public String realmGet$productCode();
    public void realmSet$productCode(String productCode);
    public String realmGet$productName();
    public void realmSet$productName(String productName);
    public String realmGet$passengerType();
    public void realmSet$passengerType(String passengerType);
    public String realmGet$price();
    public void realmSet$price(String price);
}
