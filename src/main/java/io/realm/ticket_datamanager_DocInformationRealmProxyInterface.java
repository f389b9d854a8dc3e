/*
 * Declares paired realmGet$/realmSet$ accessors for six fields of a document record, including
 * codes, a description and an extra value; every field is read and written as a String.
 */
package io.realm;

public interface ticket_datamanager_DocInformationRealmProxyInterface {
    String realmGet$adicional();

    String realmGet$cdgoDocum();

    String realmGet$cdgoTipoDoc();

    String realmGet$cdgoTipoOrg();

    String realmGet$documentDescription();

    String realmGet$esAbonoNominativo();

    void realmSet$adicional(String str);

    void realmSet$cdgoDocum(String str);

    void realmSet$cdgoTipoDoc(String str);

    void realmSet$cdgoTipoOrg(String str);

    void realmSet$documentDescription(String str);

    void realmSet$esAbonoNominativo(String str);
}
