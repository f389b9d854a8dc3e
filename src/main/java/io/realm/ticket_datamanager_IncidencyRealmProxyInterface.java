/*
 * Declares String getters and setters for four incident fields: code, description, delay amount
 * and travel date, all stored and returned as text.
 */
package io.realm;

public interface ticket_datamanager_IncidencyRealmProxyInterface {
    String realmGet$amountDelay();

    String realmGet$incidencyCode();

    String realmGet$incidencyDescription();

    String realmGet$travelDateInc();

    void realmSet$amountDelay(String str);

    void realmSet$incidencyCode(String str);

    void realmSet$incidencyDescription(String str);

    void realmSet$travelDateInc(String str);
}
