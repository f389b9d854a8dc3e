/*
 * Declares String getters and setters for eight personal-data fields: name, two surnames, document
 * type, its description and number, email and telephone. Every value is passed as text, including
 * the telephone.
 */
package io.realm;

public interface ticket_datamanager_NominativeDataRealmProxyInterface {
    String realmGet$docType();

    String realmGet$docTypeDesc();

    String realmGet$email();

    String realmGet$name();

    String realmGet$numDoc();

    String realmGet$surname1();

    String realmGet$surname2();

    String realmGet$telephone();

    void realmSet$docType(String str);

    void realmSet$docTypeDesc(String str);

    void realmSet$email(String str);

    void realmSet$name(String str);

    void realmSet$numDoc(String str);

    void realmSet$surname1(String str);

    void realmSet$surname2(String str);

    void realmSet$telephone(String str);
}
