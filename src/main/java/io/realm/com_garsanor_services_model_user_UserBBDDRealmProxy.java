/*
 * Binds the UserBBDD model to one row of the Realm table of that name, keyed by the email string,
 * and moves data between that row and plain objects, JSON input and other rows. UserBBDDColumnInfo
 * resolves each property's column index once from the schema, and every realmGet$/realmSet$
 * accessor then reads or writes the bound row through proxyState using those indexes. The static
 * import, copy and insert paths recurse into the Card, FrequentTraveller, MobilePhone and
 * PersonalDocument proxies for linked objects, sharing a per-call cache so that each source object
 * maps to a single row. A proxy learns its row from the thread's object context, which callers
 * fill just before constructing it and clear right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.garsanor.services.model.user.Card;
import com.garsanor.services.model.user.FrequentTraveller;
import com.garsanor.services.model.user.MobilePhone;
import com.garsanor.services.model.user.PersonalDocument;
import com.garsanor.services.model.user.UserBBDD;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for UserBBDD, the user stored in the local database.
 */
public class com_garsanor_services_model_user_UserBBDDRealmProxy extends UserBBDD
        implements RealmObjectProxy {

    /**
     * Holds the column index of every persisted UserBBDD property, looked up by property name in
     * the schema, so accessors never resolve names while reading or writing. The indexes depend on
     * the schema the Realm was opened with, which is why they are instance fields rather than
     * constants; the copy methods duplicate a full set of indexes into another instance.
     */
    public static final class UserBBDDColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; every lookup in the JSON import, copy and insert paths uses
         * it to find an existing row by email.
         */
        public long emailIndex;
        /**
         * Column holding the ordered list of links to Card rows; read and written through OsList.
         */
        public long cardsIndex;
        public long communicationAcceptanceIndex;
        public long firstLastNameIndex;
        /**
         * Column holding the ordered list of links to FrequentTraveller rows.
         */
        public long frequentTravellersIndex;
        public long nameIndex;
        /**
         * Column holding a single link to a MobilePhone row, or a null link.
         */
        public long mobilePhoneIndex;
        public long passwordIndex;
        public long paymentCodeIndex;
        public long paymentCodeActivatedIndex;
        /**
         * Column holding a single link to a PersonalDocument row, or a null link.
         */
        public long personalDocumentIndex;
        public long secondLastNameIndex;
        public long thirdPartyAcceptanceIndex;
        public long terminalCodeIndex;
        public long tokenIndex;
        public long typeIndex;
        public long usernameIndex;
        public long actNominativoIndex;
        public long showCancelledTicketsIndex;
        public long psd2ActivatedIndex;
        /**
         * Highest column index of the table as reported by the schema; copy and update size their
         * OsObjectBuilder with it.
         */
        public long maxColumnIndexValue;

        public UserBBDDColumnInfo(OsSchemaInfo schemaInfo) {
            // The 20 matches the number of addColumnDetails calls below and the 20 passed to the
            // schema builder in createExpectedObjectSchemaInfo.
            super(20);
            // Fetches the table's schema by its internal name; each addColumnDetails call then
            // maps a Java property name to the column of the same name and returns that column's
            // index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserBBDD");
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.cardsIndex = addColumnDetails("cards", "cards", objectSchemaInfo);
            this.communicationAcceptanceIndex = addColumnDetails("communicationAcceptance", "communicationAcceptance", objectSchemaInfo);
            this.firstLastNameIndex = addColumnDetails("firstLastName", "firstLastName", objectSchemaInfo);
            this.frequentTravellersIndex = addColumnDetails("frequentTravellers", "frequentTravellers", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.mobilePhoneIndex = addColumnDetails("mobilePhone", "mobilePhone", objectSchemaInfo);
            this.passwordIndex = addColumnDetails("password", "password", objectSchemaInfo);
            this.paymentCodeIndex = addColumnDetails("paymentCode", "paymentCode", objectSchemaInfo);
            this.paymentCodeActivatedIndex = addColumnDetails("paymentCodeActivated", "paymentCodeActivated", objectSchemaInfo);
            this.personalDocumentIndex = addColumnDetails("personalDocument", "personalDocument", objectSchemaInfo);
            this.secondLastNameIndex = addColumnDetails("secondLastName", "secondLastName", objectSchemaInfo);
            this.thirdPartyAcceptanceIndex = addColumnDetails("thirdPartyAcceptance", "thirdPartyAcceptance", objectSchemaInfo);
            this.terminalCodeIndex = addColumnDetails("terminalCode", "terminalCode", objectSchemaInfo);
            this.tokenIndex = addColumnDetails("token", "token", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.usernameIndex = addColumnDetails("username", "username", objectSchemaInfo);
            this.actNominativoIndex = addColumnDetails("actNominativo", "actNominativo", objectSchemaInfo);
            this.showCancelledTicketsIndex = addColumnDetails("showCancelledTickets", "showCancelledTickets", objectSchemaInfo);
            this.psd2ActivatedIndex = addColumnDetails("psd2Activated", "psd2Activated", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class copies its own state with the given mutability flag,
         * then copy(src, this) duplicates every index field. src must be a UserBBDDColumnInfo or
         * the cast in copy fails.
         */
        public UserBBDDColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Lets the base class clone this info by delegating to the copy constructor above.
            return new UserBBDDColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts are unchecked, so passing another model's ColumnInfo throws
            // ClassCastException. Every index field, maxColumnIndexValue included, is assigned; a
            // property added to the class needs a line here or the copy keeps that field's
            // previous value, which is 0 for a fresh instance.
            final UserBBDDColumnInfo src = (UserBBDDColumnInfo) rawSrc;
            final UserBBDDColumnInfo dst = (UserBBDDColumnInfo) rawDst;
            dst.emailIndex = src.emailIndex;
            dst.cardsIndex = src.cardsIndex;
            dst.communicationAcceptanceIndex = src.communicationAcceptanceIndex;
            dst.firstLastNameIndex = src.firstLastNameIndex;
            dst.frequentTravellersIndex = src.frequentTravellersIndex;
            dst.nameIndex = src.nameIndex;
            dst.mobilePhoneIndex = src.mobilePhoneIndex;
            dst.passwordIndex = src.passwordIndex;
            dst.paymentCodeIndex = src.paymentCodeIndex;
            dst.paymentCodeActivatedIndex = src.paymentCodeActivatedIndex;
            dst.personalDocumentIndex = src.personalDocumentIndex;
            dst.secondLastNameIndex = src.secondLastNameIndex;
            dst.thirdPartyAcceptanceIndex = src.thirdPartyAcceptanceIndex;
            dst.terminalCodeIndex = src.terminalCodeIndex;
            dst.tokenIndex = src.tokenIndex;
            dst.typeIndex = src.typeIndex;
            dst.usernameIndex = src.usernameIndex;
            dst.actNominativoIndex = src.actNominativoIndex;
            dst.showCancelledTicketsIndex = src.showCancelledTicketsIndex;
            dst.psd2ActivatedIndex = src.psd2ActivatedIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the context's ColumnInfo; every accessor
     * indexes the row with it.
     */
    private UserBBDDColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, default-value policy and excluded fields. It stays null
     * until realm$injectObjectContext runs, and that method tests for null to avoid binding twice.
     */
    private ProxyState<UserBBDD> proxyState;
    /**
     * View over the cards link list, created on the first read and returned again on later reads.
     */
    private RealmList<Card> cardsRealmList;
    /**
     * View over the frequentTravellers link list, created on the first read and returned again on
     * later reads.
     */
    private RealmList<FrequentTraveller> frequentTravellersRealmList;

    /**
     * Marks construction as finished. The UserBBDD constructor runs before this body, so setter
     * calls it makes see isUnderConstruction() as true and take the default-value branches; calls
     * after this point go through the checked paths.
     */
    public com_garsanor_services_model_user_UserBBDDRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns at once when already bound, so a second call cannot rebind the proxy to another
        // row or column set.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // fill just before calling the constructor; the row, column info, default-value flag and
        // exclude list stored there become this proxy's state.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserBBDDColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserBBDD>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from its column. The schema does not mark email as required,
     * so the result may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction every call fails; the validity check runs first, so an unusable Realm
        // reports that problem before the key error is thrown.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed.
        throw new RealmException("Primary key field 'email' cannot be changed after object was created.");
    }

    /**
     * Returns the live link list rather than a snapshot, so later reads see changes without
     * rebuilding the view.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Card> realmGet$cards() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (cardsRealmList != null) {
            return cardsRealmList;
        } else {
            // getModelList returns the native link list for the column; wrapping it with
            // Card.class and this Realm gives a managed RealmList over the stored links.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cardsIndex);
            cardsRealmList = new RealmList<Card>(Card.class, osList, proxyState.getRealm$realm());
            return cardsRealmList;
        }
    }

    /**
     * Replaces the stored card links with the given list. During construction a value is applied
     * only when defaults are accepted and cards is not excluded; createOrUpdateUsingJsonObject
     * excludes cards when its JSON carries that key, so no default is written before the JSON
     * value.
     */
    @Override
    public void realmSet$cards(RealmList<Card> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("cards")) {
                return;
            }
            // An unmanaged list is rebuilt so that every element is managed: null and already
            // managed items are kept as they are, unmanaged ones are copied with copyToRealm.
            // Example: [managed A, unmanaged B] becomes [A, copy of B]. The construction branch
            // does not return, so it continues into the shared write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Card> original = value;
                value = new RealmList<Card>();
                for (Card item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared write path for both cases. A null value counts as zero items, so it empties the
        // stored link list.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.cardsIndex);
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes overwrite each slot in place with setRow; different sizes clear the list and
        // rebuild it with addRow. Example: 3 stored links and 3 new items give three setRow calls;
        // 3 stored and 2 new give removeAll followed by two addRow calls.
        if (links.size() == objects) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item must pass checkValidObject; the row index of its proxy is what the
                // list stores as the link.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * The column is nullable, so a stored null is returned as null instead of being read as false;
     * that is why the getter returns Boolean rather than boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$communicationAcceptance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.communicationAcceptanceIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.communicationAcceptanceIndex);
    }

    @Override
    public void realmSet$communicationAcceptance(Boolean value) {
        // During construction the value goes straight to the table through row.getTable() and only
        // when defaults are accepted. With acceptDefaultValue false, as for rows bound by the
        // update paths, a value set from the UserBBDD constructor leaves the stored value
        // untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.communicationAcceptanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.communicationAcceptanceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column, which the schema permits because communicationAcceptance is not
        // required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.communicationAcceptanceIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.communicationAcceptanceIndex, value);
    }

    /**
     * Returns the stored string, or null when the column holds null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstLastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstLastNameIndex);
    }

    /**
     * Same construction rule as the other scalar setters: ignored unless defaults are accepted,
     * and then written through the table instead of the checked row.
     */
    @Override
    public void realmSet$firstLastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstLastNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstLastNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a real null rather than an empty string, since the column is not
        // required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstLastNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstLastNameIndex, value);
    }

    /**
     * Live view over the frequentTravellers link list, created on first use and cached in
     * frequentTravellersRealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<FrequentTraveller> realmGet$frequentTravellers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (frequentTravellersRealmList != null) {
            return frequentTravellersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.frequentTravellersIndex);
            frequentTravellersRealmList = new RealmList<FrequentTraveller>(FrequentTraveller.class, osList, proxyState.getRealm$realm());
            return frequentTravellersRealmList;
        }
    }

    /**
     * Replaces the stored frequentTravellers links. The construction-time rules match
     * realmSet$cards: skipped unless defaults are accepted, skipped when the field is excluded,
     * and unmanaged elements are copied into the Realm first.
     */
    @Override
    public void realmSet$frequentTravellers(RealmList<FrequentTraveller> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("frequentTravellers")) {
                return;
            }
            // Only the list container is checked for being managed here; within an unmanaged list,
            // managed and null items are reused, unmanaged ones copied. A managed list is used as
            // it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FrequentTraveller> original = value;
                value = new RealmList<FrequentTraveller>();
                for (FrequentTraveller item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // A null value means zero items, so the stored list ends up empty.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.frequentTravellersIndex);
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes overwrite slot by slot; otherwise the list is cleared and refilled. Example:
        // 0 stored links and 2 new items differ in size, so removeAll runs on the empty list and
        // two addRow calls follow.
        if (links.size() == objects) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the stored name, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Ignored during construction unless defaults are accepted; afterwards null clears the column
     * and any other string replaces it.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * A null link yields null. Otherwise realm.get builds a new proxy for the linked row with
     * defaults off and no excluded fields, so two reads return separate objects bound to the same
     * row.
     */
    @Override
    @SuppressWarnings("cast")
    public MobilePhone realmGet$mobilePhone() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mobilePhoneIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MobilePhone.class, proxyState.getRow$realm().getLink(columnInfo.mobilePhoneIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is set only when defaults are accepted and mobilePhone is not
     * excluded. An unmanaged phone is copied into the Realm first so that the link can point at an
     * existing row.
     */
    @Override
    public void realmSet$mobilePhone(MobilePhone value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("mobilePhone")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            // Null clears the link. Otherwise the object is validated and the link is set to its
            // row index with a direct table write, and the method returns without reaching the
            // checked path below.
            if (value == null) {
                row.nullifyLink(columnInfo.mobilePhoneIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.mobilePhoneIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction the same steps run through the checked row: null unlinks, and any
        // other value must pass checkValidObject before its row index is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mobilePhoneIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.mobilePhoneIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the stored string for this column, or null when unset.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$password() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passwordIndex);
    }

    /**
     * Follows the common scalar setter pattern: construction-time writes depend on
     * acceptDefaultValue, later writes are validated and null clears the column.
     */
    @Override
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.passwordIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passwordIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passwordIndex, value);
    }

    /**
     * Returns the stored paymentCode string, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$paymentCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paymentCodeIndex);
    }

    /**
     * Construction-time values are written only when defaults are accepted; afterwards null clears
     * the column.
     */
    @Override
    public void realmSet$paymentCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paymentCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paymentCodeIndex, value);
    }

    /**
     * paymentCodeActivated is a required column, so it never holds null; the getter returns a
     * primitive and the setter has no null branch.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$paymentCodeActivated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.paymentCodeActivatedIndex);
    }

    /**
     * Without a null case, construction writes the boolean directly when defaults are accepted,
     * and later writes go through the checked row.
     */
    @Override
    public void realmSet$paymentCodeActivated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.paymentCodeActivatedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.paymentCodeActivatedIndex, value);
    }

    /**
     * A null link yields null; otherwise a new proxy for the linked PersonalDocument row is built
     * on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public PersonalDocument realmGet$personalDocument() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.personalDocumentIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PersonalDocument.class, proxyState.getRow$realm().getLink(columnInfo.personalDocumentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$mobilePhone: during construction it is skipped unless defaults are
     * accepted and the field is not excluded, and an unmanaged document is copied into the Realm
     * before linking.
     */
    @Override
    public void realmSet$personalDocument(PersonalDocument value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("personalDocument")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            // Null clears the link; otherwise the document's row index is written directly through
            // the table and the method returns.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.personalDocumentIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.personalDocumentIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Outside construction, null unlinks; any other value must pass checkValidObject and its
        // row index becomes the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.personalDocumentIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.personalDocumentIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the stored secondLastName, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$secondLastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.secondLastNameIndex);
    }

    /**
     * Construction writes depend on acceptDefaultValue; later writes are validated, and null
     * clears the column.
     */
    @Override
    public void realmSet$secondLastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secondLastNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.secondLastNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secondLastNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.secondLastNameIndex, value);
    }

    /**
     * Nullable boolean: a stored null comes back as null, not false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$thirdPartyAcceptance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thirdPartyAcceptanceIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.thirdPartyAcceptanceIndex);
    }

    /**
     * Null and non-null values are both accepted at any time, because thirdPartyAcceptance is not
     * required in the schema.
     */
    @Override
    public void realmSet$thirdPartyAcceptance(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thirdPartyAcceptanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.thirdPartyAcceptanceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thirdPartyAcceptanceIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.thirdPartyAcceptanceIndex, value);
    }

    /**
     * Returns the stored terminalCode, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$terminalCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.terminalCodeIndex);
    }

    /**
     * Construction-time writes depend on acceptDefaultValue; afterwards null clears the column.
     */
    @Override
    public void realmSet$terminalCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.terminalCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.terminalCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.terminalCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.terminalCodeIndex, value);
    }

    /**
     * Returns the stored token, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$token() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tokenIndex);
    }

    /**
     * Construction-time writes depend on acceptDefaultValue; afterwards null clears the column.
     */
    @Override
    public void realmSet$token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tokenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tokenIndex, value);
    }

    /**
     * Returns the stored type string, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Construction-time writes depend on acceptDefaultValue; afterwards null clears the column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    /**
     * Returns the stored username, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$username() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usernameIndex);
    }

    /**
     * Construction-time writes depend on acceptDefaultValue; afterwards null clears the column.
     */
    @Override
    public void realmSet$username(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usernameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.usernameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usernameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.usernameIndex, value);
    }

    /**
     * Stored in a nullable integer column, read as a long and narrowed to int. Values written
     * through this proxy come from an Integer and so fit. Example: a stored 12 is returned as
     * Integer 12, a stored null as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$actNominativo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.actNominativoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.actNominativoIndex);
    }

    /**
     * Accepts null at any time, since actNominativo is not required; non-null values are widened
     * to long for the integer column.
     */
    @Override
    public void realmSet$actNominativo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actNominativoIndex, row.getIndex(), true);
            } else {
                // The Integer is unboxed into the long parameter of setLong.
                row.getTable().setLong(columnInfo.actNominativoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actNominativoIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.actNominativoIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$showCancelledTickets() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showCancelledTicketsIndex);
    }

    /**
     * Required boolean: the construction branch writes it directly when defaults are accepted,
     * otherwise the checked row is used.
     */
    @Override
    public void realmSet$showCancelledTickets(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.showCancelledTicketsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showCancelledTicketsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$psd2Activated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.psd2ActivatedIndex);
    }

    /**
     * Required boolean handled exactly like showCancelledTickets.
     */
    @Override
    public void realmSet$psd2Activated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.psd2ActivatedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.psd2ActivatedIndex, value);
    }

    /**
     * Describes the table this proxy expects: property names, column types, link targets and
     * flags, in the same order as the column info fields. The 20 matches the number of properties
     * added below.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserBBDD", 20, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("email", RealmFieldType.STRING, true, true, false);
        // Link properties name their target by class name; LIST gives an ordered list of links,
        // OBJECT a single link.
        builder.addPersistedLinkProperty("cards", RealmFieldType.LIST, "Card");
        builder.addPersistedProperty("communicationAcceptance", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("firstLastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("frequentTravellers", RealmFieldType.LIST, "FrequentTraveller");
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("mobilePhone", RealmFieldType.OBJECT, "MobilePhone");
        builder.addPersistedProperty("password", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("paymentCode", RealmFieldType.STRING, false, false, false);
        // Required boolean, which matches the primitive accessors and the rejection of JSON null
        // in both JSON readers.
        builder.addPersistedProperty("paymentCodeActivated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("personalDocument", RealmFieldType.OBJECT, "PersonalDocument");
        builder.addPersistedProperty("secondLastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thirdPartyAcceptance", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("terminalCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("username", RealmFieldType.STRING, false, false, false);
        // Not required, so actNominativo can hold null, matching the Integer accessors.
        builder.addPersistedProperty("actNominativo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("showCancelledTickets", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("psd2Activated", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new set of column indexes for the given schema; each call resolves the indexes
     * again.
     */
    public static UserBBDDColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserBBDDColumnInfo(schemaInfo);
    }

    /**
     * Applies a JSONObject to the UserBBDD row with its email. With update true it reuses the row
     * whose email matches; otherwise, or when none matches, it creates one. Only keys present in
     * the JSON are written, so absent keys keep the row's current or default values.
     */
    public static UserBBDD createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 fits the four link fields. Each one present in the JSON is excluded from
        // default initialisation, so no default is written before the JSON value.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("cards")) {
            excludeFields.add("cards");
        }
        if (json.has("frequentTravellers")) {
            excludeFields.add("frequentTravellers");
        }
        if (json.has("mobilePhone")) {
            excludeFields.add("mobilePhone");
        }
        if (json.has("personalDocument")) {
            excludeFields.add("personalDocument");
        }
        com_garsanor_services_model_user_UserBBDDRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(UserBBDD.class);
            UserBBDDColumnInfo columnInfo = (UserBBDDColumnInfo) realm.getSchema().getColumnInfo(UserBBDD.class);
            long pkColumnIndex = columnInfo.emailIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so with
            // update true and no email key the lookup looks for the row whose email is null.
            if (json.isNull("email")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("email"));
            }
            // The found row is bound with defaults off, so building the proxy cannot overwrite
            // stored values; the finally block clears the context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserBBDD.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garsanor_services_model_user_UserBBDDRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row matched. The email key must then be present,
        // null allowed; without it the method throws. Example: update true, no email key and no
        // row with a null email ends in IllegalArgumentException.
        if (obj == null) {
            if (json.has("email")) {
                if (json.isNull("email")) {
                    // A null key creates the row whose email is null; the exclude list keeps the
                    // four link fields from taking defaults.
                    obj = (io.realm.com_garsanor_services_model_user_UserBBDDRealmProxy) realm.createObjectInternal(UserBBDD.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garsanor_services_model_user_UserBBDDRealmProxy) realm.createObjectInternal(UserBBDD.class, json.getString("email"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'email'.");
            }
        }
        // JSON null empties the list through the setter. An array replaces the contents: the list
        // is cleared and each element is created or updated by the Card proxy with the same update
        // flag, in array order. Example: [c1, c2] leaves exactly two links whatever was stored
        // before.
        if (json.has("cards")) {
            if (json.isNull("cards")) {
                obj.realmSet$cards(null);
            } else {
                obj.realmGet$cards().clear();
                JSONArray array = json.getJSONArray("cards");
                for (int i = 0; i < array.length(); i++) {
                    Card item = com_garsanor_services_model_user_CardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$cards().add(item);
                }
            }
        }
        // JSONObject.getBoolean accepts true and false, including their string forms; any other
        // value throws JSONException.
        if (json.has("communicationAcceptance")) {
            if (json.isNull("communicationAcceptance")) {
                obj.realmSet$communicationAcceptance(null);
            } else {
                obj.realmSet$communicationAcceptance((boolean) json.getBoolean("communicationAcceptance"));
            }
        }
        // Strings use getString, which converts a non-string JSON value to its text form rather
        // than failing.
        if (json.has("firstLastName")) {
            if (json.isNull("firstLastName")) {
                obj.realmSet$firstLastName(null);
            } else {
                obj.realmSet$firstLastName((String) json.getString("firstLastName"));
            }
        }
        // Same pattern as cards: null empties the list, an array clears it and appends each
        // element produced by the FrequentTraveller proxy.
        if (json.has("frequentTravellers")) {
            if (json.isNull("frequentTravellers")) {
                obj.realmSet$frequentTravellers(null);
            } else {
                obj.realmGet$frequentTravellers().clear();
                JSONArray array = json.getJSONArray("frequentTravellers");
                for (int i = 0; i < array.length(); i++) {
                    FrequentTraveller item = com_garsanor_services_model_user_FrequentTravellerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$frequentTravellers().add(item);
                }
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        // A nested object is passed to the MobilePhone proxy, which returns the row to link; null
        // unlinks.
        if (json.has("mobilePhone")) {
            if (json.isNull("mobilePhone")) {
                obj.realmSet$mobilePhone(null);
            } else {
                MobilePhone mobilePhoneObj = com_garsanor_services_model_user_MobilePhoneRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mobilePhone"), update);
                obj.realmSet$mobilePhone(mobilePhoneObj);
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                obj.realmSet$password(null);
            } else {
                obj.realmSet$password((String) json.getString("password"));
            }
        }
        if (json.has("paymentCode")) {
            if (json.isNull("paymentCode")) {
                obj.realmSet$paymentCode(null);
            } else {
                obj.realmSet$paymentCode((String) json.getString("paymentCode"));
            }
        }
        // paymentCodeActivated is required, so an explicit JSON null throws
        // IllegalArgumentException; fields set earlier in this method have already been written by
        // then.
        if (json.has("paymentCodeActivated")) {
            if (json.isNull("paymentCodeActivated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paymentCodeActivated' to null.");
            } else {
                obj.realmSet$paymentCodeActivated((boolean) json.getBoolean("paymentCodeActivated"));
            }
        }
        // Same as mobilePhone: null unlinks, an object is created or updated by the
        // PersonalDocument proxy and then linked.
        if (json.has("personalDocument")) {
            if (json.isNull("personalDocument")) {
                obj.realmSet$personalDocument(null);
            } else {
                PersonalDocument personalDocumentObj = com_garsanor_services_model_user_PersonalDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("personalDocument"), update);
                obj.realmSet$personalDocument(personalDocumentObj);
            }
        }
        if (json.has("secondLastName")) {
            if (json.isNull("secondLastName")) {
                obj.realmSet$secondLastName(null);
            } else {
                obj.realmSet$secondLastName((String) json.getString("secondLastName"));
            }
        }
        if (json.has("thirdPartyAcceptance")) {
            if (json.isNull("thirdPartyAcceptance")) {
                obj.realmSet$thirdPartyAcceptance(null);
            } else {
                obj.realmSet$thirdPartyAcceptance((boolean) json.getBoolean("thirdPartyAcceptance"));
            }
        }
        if (json.has("terminalCode")) {
            if (json.isNull("terminalCode")) {
                obj.realmSet$terminalCode(null);
            } else {
                obj.realmSet$terminalCode((String) json.getString("terminalCode"));
            }
        }
        if (json.has("token")) {
            if (json.isNull("token")) {
                obj.realmSet$token(null);
            } else {
                obj.realmSet$token((String) json.getString("token"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("username")) {
            if (json.isNull("username")) {
                obj.realmSet$username(null);
            } else {
                obj.realmSet$username((String) json.getString("username"));
            }
        }
        // getInt converts numbers with intValue, so a JSON 3.7 is stored as 3; text that is not a
        // number throws JSONException.
        if (json.has("actNominativo")) {
            if (json.isNull("actNominativo")) {
                obj.realmSet$actNominativo(null);
            } else {
                obj.realmSet$actNominativo((int) json.getInt("actNominativo"));
            }
        }
        // Required like paymentCodeActivated: an explicit null throws instead of clearing the
        // column.
        if (json.has("showCancelledTickets")) {
            if (json.isNull("showCancelledTickets")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showCancelledTickets' to null.");
            } else {
                obj.realmSet$showCancelledTickets((boolean) json.getBoolean("showCancelledTickets"));
            }
        }
        if (json.has("psd2Activated")) {
            if (json.isNull("psd2Activated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'psd2Activated' to null.");
            } else {
                obj.realmSet$psd2Activated((boolean) json.getBoolean("psd2Activated"));
            }
        }
        // The result is a managed proxy on both paths, either bound to the found row or returned
        // by createObjectInternal.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged UserBBDD and copies it into the Realm at the end.
     * Unlike the JSONObject path it never looks up an existing row, so it only creates.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static UserBBDD createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are gathered on an unmanaged object, so no row is touched until copyToRealm at
        // the end.
        UserBBDD obj = new UserBBDD();
        reader.beginObject();
        // Records whether the key was seen at all; a JSON null email still counts as present.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("email")) {
                // The token is peeked first because a NULL must be consumed with skipValue;
                // nextString would fail on it.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$email(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("cards")) {
                // A fresh list is set first and then filled; each element is built by the Card
                // proxy from the same reader, so the loop depends on that call consuming exactly
                // one array element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$cards(null);
                } else {
                    obj.realmSet$cards(new RealmList<Card>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Card item = com_garsanor_services_model_user_CardRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$cards().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("communicationAcceptance")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$communicationAcceptance((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$communicationAcceptance(null);
                }
            } else if (name.equals("firstLastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$firstLastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$firstLastName(null);
                }
            } else if (name.equals("frequentTravellers")) {
                // Same handling as cards, with elements built by the FrequentTraveller proxy from
                // the shared reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$frequentTravellers(null);
                } else {
                    obj.realmSet$frequentTravellers(new RealmList<FrequentTraveller>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FrequentTraveller item = com_garsanor_services_model_user_FrequentTravellerRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$frequentTravellers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$name(null);
                }
            } else if (name.equals("mobilePhone")) {
                // A non-null value is read as a nested object by the MobilePhone proxy and set as
                // the link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mobilePhone(null);
                } else {
                    MobilePhone mobilePhoneObj = com_garsanor_services_model_user_MobilePhoneRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$mobilePhone(mobilePhoneObj);
                }
            } else if (name.equals("password")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$password((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$password(null);
                }
            } else if (name.equals("paymentCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$paymentCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$paymentCode(null);
                }
            } else if (name.equals("paymentCodeActivated")) {
                // Required field: the null is consumed before throwing, leaving the reader past
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paymentCodeActivated' to null.");
                } else {
                    obj.realmSet$paymentCodeActivated((boolean) reader.nextBoolean());
                }
            } else if (name.equals("personalDocument")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$personalDocument(null);
                } else {
                    PersonalDocument personalDocumentObj = com_garsanor_services_model_user_PersonalDocumentRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$personalDocument(personalDocumentObj);
                }
            } else if (name.equals("secondLastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$secondLastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$secondLastName(null);
                }
            } else if (name.equals("thirdPartyAcceptance")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$thirdPartyAcceptance((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$thirdPartyAcceptance(null);
                }
            } else if (name.equals("terminalCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$terminalCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$terminalCode(null);
                }
            } else if (name.equals("token")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$token(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$type(null);
                }
            } else if (name.equals("username")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$username((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$username(null);
                }
            } else if (name.equals("actNominativo")) {
                // nextInt reads the numeric token as an int; a value with a fractional part makes
                // JsonReader throw rather than round.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$actNominativo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$actNominativo(null);
                }
            } else if (name.equals("showCancelledTickets")) {
                // Required like paymentCodeActivated, so null is rejected after being skipped.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showCancelledTickets' to null.");
                } else {
                    obj.realmSet$showCancelledTickets((boolean) reader.nextBoolean());
                }
            } else if (name.equals("psd2Activated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'psd2Activated' to null.");
                } else {
                    obj.realmSet$psd2Activated((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing key fails at the end and
        // nothing is copied into the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'email'.");
        }
        // copyToRealm turns the collected values and the gathered linked objects into rows.
        return realm.copyToRealm(obj);
    }

    /**
     * Called by copy for a row that createNewObject has just written; defaults are off and no
     * field is excluded, so constructing the proxy does not overwrite what the builder stored.
     */
    private static com_garsanor_services_model_user_UserBBDDRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Builds a proxy bound to the given row through the thread's object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserBBDD.class), false, Collections.<String>emptyList());
        io.realm.com_garsanor_services_model_user_UserBBDDRealmProxy obj = new io.realm.com_garsanor_services_model_user_UserBBDDRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry for copying an object into this Realm, updating the row with the same email when
     * update is true. A managed object from another thread is rejected, one from a Realm at the
     * same path is returned unchanged, and one from a Realm at another path is copied like an
     * unmanaged object.
     */
    public static UserBBDD copyOrUpdate(Realm realm, UserBBDDColumnInfo columnInfo, UserBBDD object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so a same-path object from another thread is
            // also rejected.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made for them in this operation, so
        // an object reached twice, or through a cycle, maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserBBDD) cachedRealmObject;
        }
        UserBBDD realmObject = null;
        boolean canUpdate = update;
        // The row is found by email, with a null email matching the row whose email is null.
        // Example: email "x" with no such row turns canUpdate off, and the object is copied as a
        // new row.
        if (canUpdate) {
            Table table = realm.getTable(UserBBDD.class);
            long pkColumnIndex = columnInfo.emailIndex;
            String value = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$email();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Bound with defaults off so that construction leaves the row as it is; cached
                    // before update runs so that links back to this object resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garsanor_services_model_user_UserBBDDRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // copy still receives the caller's update flag and passes it on when it copies linked
        // objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Plain fields are gathered in an OsObjectBuilder and
     * written in one createNewObject call; the four link fields are then set on the resulting
     * proxy.
     */
    public static UserBBDD copy(Realm realm, UserBBDDColumnInfo columnInfo, UserBBDD newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserBBDD) cachedRealmObject;
        }
        Table table = realm.getTable(UserBBDD.class);
        // Sized by maxColumnIndexValue; the caller's import flags are passed through to the
        // builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.emailIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$email());
        // Nullable Boolean and Integer values are passed as objects, so a null reaches the builder
        // as null.
        builder.addBoolean(columnInfo.communicationAcceptanceIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$communicationAcceptance());
        builder.addString(columnInfo.firstLastNameIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$firstLastName());
        builder.addString(columnInfo.nameIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.passwordIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$password());
        builder.addString(columnInfo.paymentCodeIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$paymentCode());
        // Primitive required fields are always written and cannot be null.
        builder.addBoolean(columnInfo.paymentCodeActivatedIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$paymentCodeActivated());
        builder.addString(columnInfo.secondLastNameIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$secondLastName());
        builder.addBoolean(columnInfo.thirdPartyAcceptanceIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$thirdPartyAcceptance());
        builder.addString(columnInfo.terminalCodeIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$terminalCode());
        builder.addString(columnInfo.tokenIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$token());
        builder.addString(columnInfo.typeIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.usernameIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$username());
        builder.addInteger(columnInfo.actNominativoIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$actNominativo());
        builder.addBoolean(columnInfo.showCancelledTicketsIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$showCancelledTickets());
        builder.addBoolean(columnInfo.psd2ActivatedIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$psd2Activated());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_garsanor_services_model_user_UserBBDDRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Card> cardsList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$cards();
        // A null source list leaves the new row's list untouched. Otherwise the list is cleared
        // and filled in order, reusing the cached copy of an element already copied and calling
        // copyOrUpdate for the rest.
        if (cardsList != null) {
            RealmList<Card> cardsRealmList = realmObjectCopy.realmGet$cards();
            cardsRealmList.clear();
            for (int i = 0; i < cardsList.size(); i++) {
                Card cardsItem = (Card) cache.get(cardsList.get(i));
                if (cardsItem != null) {
                    cardsRealmList.add(cardsItem);
                } else {
                    cardsRealmList.add(com_garsanor_services_model_user_CardRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_CardRealmProxy.CardColumnInfo) realm.getSchema().getColumnInfo(Card.class), cardsList.get(i), update, cache, flags));
                }
            }
        }

        RealmList<FrequentTraveller> frequentTravellersList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$frequentTravellers();
        // Same rule as cards: a null list is skipped, otherwise each traveller comes from the
        // cache or from copyOrUpdate with the caller's update flag.
        if (frequentTravellersList != null) {
            RealmList<FrequentTraveller> frequentTravellersRealmList = realmObjectCopy.realmGet$frequentTravellers();
            frequentTravellersRealmList.clear();
            for (int i = 0; i < frequentTravellersList.size(); i++) {
                FrequentTraveller frequentTravellersItem = (FrequentTraveller) cache.get(frequentTravellersList.get(i));
                if (frequentTravellersItem != null) {
                    frequentTravellersRealmList.add(frequentTravellersItem);
                } else {
                    frequentTravellersRealmList.add(com_garsanor_services_model_user_FrequentTravellerRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_FrequentTravellerRealmProxy.FrequentTravellerColumnInfo) realm.getSchema().getColumnInfo(FrequentTraveller.class), frequentTravellersList.get(i), update, cache, flags));
                }
            }
        }

        MobilePhone mobilePhoneObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$mobilePhone();
        // A null phone becomes an explicit unlink; a cached copy is reused, otherwise the phone is
        // copied or updated with the same update flag.
        if (mobilePhoneObj == null) {
            realmObjectCopy.realmSet$mobilePhone(null);
        } else {
            MobilePhone cachemobilePhone = (MobilePhone) cache.get(mobilePhoneObj);
            if (cachemobilePhone != null) {
                realmObjectCopy.realmSet$mobilePhone(cachemobilePhone);
            } else {
                realmObjectCopy.realmSet$mobilePhone(com_garsanor_services_model_user_MobilePhoneRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_MobilePhoneRealmProxy.MobilePhoneColumnInfo) realm.getSchema().getColumnInfo(MobilePhone.class), mobilePhoneObj, update, cache, flags));
            }
        }

        PersonalDocument personalDocumentObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$personalDocument();
        // Same handling as mobilePhone for the single PersonalDocument link.
        if (personalDocumentObj == null) {
            realmObjectCopy.realmSet$personalDocument(null);
        } else {
            PersonalDocument cachepersonalDocument = (PersonalDocument) cache.get(personalDocumentObj);
            if (cachepersonalDocument != null) {
                realmObjectCopy.realmSet$personalDocument(cachepersonalDocument);
            } else {
                realmObjectCopy.realmSet$personalDocument(com_garsanor_services_model_user_PersonalDocumentRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_PersonalDocumentRealmProxy.PersonalDocumentColumnInfo) realm.getSchema().getColumnInfo(PersonalDocument.class), personalDocumentObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building proxies and returns its row index. An object
     * already managed by a Realm at the same path is not written; its own row index is returned.
     */
    public static long insert(Realm realm, UserBBDD object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserBBDD.class);
        long tableNativePtr = table.getNativePtr();
        UserBBDDColumnInfo columnInfo = (UserBBDDColumnInfo) realm.getSchema().getColumnInfo(UserBBDD.class);
        long pkColumnIndex = columnInfo.emailIndex;
        String primaryKeyValue = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$email();
        long rowIndex = Table.NO_MATCH;
        // Duplicate keys, a second null email included, are refused: an existing match goes to
        // throwDuplicatePrimaryKeyException instead of being reused.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed, so a linked object that points back to this one finds
        // this row index instead of being inserted again.
        cache.put(object, rowIndex);
        RealmList<Card> cardsList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$cards();
        if (cardsList != null) {
            // The list of a new row is only appended to; each item's row comes from the cache or
            // from a recursive insert of that Card.
            OsList cardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cardsIndex);
            for (Card cardsItem : cardsList) {
                Long cacheItemIndexcards = cache.get(cardsItem);
                if (cacheItemIndexcards == null) {
                    cacheItemIndexcards = com_garsanor_services_model_user_CardRealmProxy.insert(realm, cardsItem, cache);
                }
                cardsOsList.addRow(cacheItemIndexcards);
            }
        }

        Boolean communicationAcceptance = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$communicationAcceptance();
        // On a new row, null values are simply not written and the column keeps its initial value.
        if (communicationAcceptance != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.communicationAcceptanceIndex, rowIndex, communicationAcceptance, false);
        }
        String firstLastName = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$firstLastName();
        if (firstLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstLastNameIndex, rowIndex, firstLastName, false);
        }

        RealmList<FrequentTraveller> frequentTravellersList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$frequentTravellers();
        if (frequentTravellersList != null) {
            OsList frequentTravellersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.frequentTravellersIndex);
            for (FrequentTraveller frequentTravellersItem : frequentTravellersList) {
                Long cacheItemIndexfrequentTravellers = cache.get(frequentTravellersItem);
                if (cacheItemIndexfrequentTravellers == null) {
                    cacheItemIndexfrequentTravellers = com_garsanor_services_model_user_FrequentTravellerRealmProxy.insert(realm, frequentTravellersItem, cache);
                }
                frequentTravellersOsList.addRow(cacheItemIndexfrequentTravellers);
            }
        }

        String name = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
        }

        MobilePhone mobilePhoneObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$mobilePhone();
        // A linked phone is inserted once and then reused through the cache; a null phone leaves
        // the link unset.
        if (mobilePhoneObj != null) {
            Long cachemobilePhone = cache.get(mobilePhoneObj);
            if (cachemobilePhone == null) {
                cachemobilePhone = com_garsanor_services_model_user_MobilePhoneRealmProxy.insert(realm, mobilePhoneObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex, cachemobilePhone, false);
        }
        String password = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$password();
        if (password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, password, false);
        }
        String paymentCode = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$paymentCode();
        if (paymentCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentCodeIndex, rowIndex, paymentCode, false);
        }
        // Required primitive fields are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paymentCodeActivatedIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$paymentCodeActivated(), false);

        PersonalDocument personalDocumentObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$personalDocument();
        if (personalDocumentObj != null) {
            Long cachepersonalDocument = cache.get(personalDocumentObj);
            if (cachepersonalDocument == null) {
                cachepersonalDocument = com_garsanor_services_model_user_PersonalDocumentRealmProxy.insert(realm, personalDocumentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personalDocumentIndex, rowIndex, cachepersonalDocument, false);
        }
        String secondLastName = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$secondLastName();
        if (secondLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondLastNameIndex, rowIndex, secondLastName, false);
        }
        Boolean thirdPartyAcceptance = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$thirdPartyAcceptance();
        if (thirdPartyAcceptance != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.thirdPartyAcceptanceIndex, rowIndex, thirdPartyAcceptance, false);
        }
        String terminalCode = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$terminalCode();
        if (terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, terminalCode, false);
        }
        String token = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$token();
        if (token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, token, false);
        }
        String type = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, type, false);
        }
        String username = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$username();
        if (username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, username, false);
        }
        Integer actNominativo = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$actNominativo();
        if (actNominativo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.actNominativoIndex, rowIndex, actNominativo, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showCancelledTicketsIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$showCancelledTickets(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.psd2ActivatedIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$psd2Activated(), false);
        // The returned index refers to the row created above.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are resolved once for the
     * whole batch. Objects already in the cache are skipped, and objects managed by a Realm at the
     * same path are only recorded with their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserBBDD.class);
        long tableNativePtr = table.getNativePtr();
        UserBBDDColumnInfo columnInfo = (UserBBDDColumnInfo) realm.getSchema().getColumnInfo(UserBBDD.class);
        long pkColumnIndex = columnInfo.emailIndex;
        UserBBDD object = null;
        while (objects.hasNext()) {
            object = (UserBBDD) objects.next();
            // A cached object was already written earlier in this batch or by a recursive call, so
            // it is not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$email();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // As in the single insert, an existing row with the same email makes the batch
                // fail rather than be overwritten.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before its links are followed so that cycles within the batch resolve to this
            // row.
            cache.put(object, rowIndex);
            RealmList<Card> cardsList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$cards();
            if (cardsList != null) {
                OsList cardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cardsIndex);
                for (Card cardsItem : cardsList) {
                    Long cacheItemIndexcards = cache.get(cardsItem);
                    if (cacheItemIndexcards == null) {
                        cacheItemIndexcards = com_garsanor_services_model_user_CardRealmProxy.insert(realm, cardsItem, cache);
                    }
                    cardsOsList.addRow(cacheItemIndexcards);
                }
            }

            Boolean communicationAcceptance = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$communicationAcceptance();
            if (communicationAcceptance != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.communicationAcceptanceIndex, rowIndex, communicationAcceptance, false);
            }
            String firstLastName = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$firstLastName();
            if (firstLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstLastNameIndex, rowIndex, firstLastName, false);
            }

            RealmList<FrequentTraveller> frequentTravellersList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$frequentTravellers();
            if (frequentTravellersList != null) {
                OsList frequentTravellersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.frequentTravellersIndex);
                for (FrequentTraveller frequentTravellersItem : frequentTravellersList) {
                    Long cacheItemIndexfrequentTravellers = cache.get(frequentTravellersItem);
                    if (cacheItemIndexfrequentTravellers == null) {
                        cacheItemIndexfrequentTravellers = com_garsanor_services_model_user_FrequentTravellerRealmProxy.insert(realm, frequentTravellersItem, cache);
                    }
                    frequentTravellersOsList.addRow(cacheItemIndexfrequentTravellers);
                }
            }

            String name = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
            }

            MobilePhone mobilePhoneObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$mobilePhone();
            if (mobilePhoneObj != null) {
                Long cachemobilePhone = cache.get(mobilePhoneObj);
                if(cachemobilePhone == null) {
                    cachemobilePhone = com_garsanor_services_model_user_MobilePhoneRealmProxy.insert(realm, mobilePhoneObj, cache);
                }
                // The bulk path sets links through Table.setLink rather than the native call used
                // by the single insert, with the same column, row and target.
                table.setLink(columnInfo.mobilePhoneIndex, rowIndex, cachemobilePhone, false);
            }
            String password = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$password();
            if (password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, password, false);
            }
            String paymentCode = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$paymentCode();
            if (paymentCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paymentCodeIndex, rowIndex, paymentCode, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paymentCodeActivatedIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$paymentCodeActivated(), false);

            PersonalDocument personalDocumentObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$personalDocument();
            if (personalDocumentObj != null) {
                Long cachepersonalDocument = cache.get(personalDocumentObj);
                if(cachepersonalDocument == null) {
                    cachepersonalDocument = com_garsanor_services_model_user_PersonalDocumentRealmProxy.insert(realm, personalDocumentObj, cache);
                }
                table.setLink(columnInfo.personalDocumentIndex, rowIndex, cachepersonalDocument, false);
            }
            String secondLastName = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$secondLastName();
            if (secondLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secondLastNameIndex, rowIndex, secondLastName, false);
            }
            Boolean thirdPartyAcceptance = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$thirdPartyAcceptance();
            if (thirdPartyAcceptance != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.thirdPartyAcceptanceIndex, rowIndex, thirdPartyAcceptance, false);
            }
            String terminalCode = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$terminalCode();
            if (terminalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, terminalCode, false);
            }
            String token = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$token();
            if (token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, token, false);
            }
            String type = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$type();
            if (type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, type, false);
            }
            String username = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$username();
            if (username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, username, false);
            }
            Integer actNominativo = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$actNominativo();
            if (actNominativo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.actNominativoIndex, rowIndex, actNominativo, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showCancelledTicketsIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$showCancelledTickets(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.psd2ActivatedIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$psd2Activated(), false);
        }
    }

    /**
     * Writes object into the row with its email, creating the row if it is missing; there is no
     * duplicate check. Every column is written, nulls included, because a reused row may hold
     * older values.
     */
    public static long insertOrUpdate(Realm realm, UserBBDD object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserBBDD.class);
        long tableNativePtr = table.getNativePtr();
        UserBBDDColumnInfo columnInfo = (UserBBDDColumnInfo) realm.getSchema().getColumnInfo(UserBBDD.class);
        long pkColumnIndex = columnInfo.emailIndex;
        String primaryKeyValue = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$email();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The stored list is compared by size: equal sizes are overwritten slot by slot, otherwise
        // the list is emptied and refilled. A null source list always empties it. Example: stored
        // [a, b] and source [c, d] overwrite slots 0 and 1; source [c] empties the list and
        // appends c.
        OsList cardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cardsIndex);
        RealmList<Card> cardsList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$cards();
        if (cardsList != null && cardsList.size() == cardsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = cardsList.size();
            for (int i = 0; i < objects; i++) {
                Card cardsItem = cardsList.get(i);
                Long cacheItemIndexcards = cache.get(cardsItem);
                if (cacheItemIndexcards == null) {
                    cacheItemIndexcards = com_garsanor_services_model_user_CardRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                }
                cardsOsList.setRow(i, cacheItemIndexcards);
            }
        } else {
            cardsOsList.removeAll();
            if (cardsList != null) {
                for (Card cardsItem : cardsList) {
                    Long cacheItemIndexcards = cache.get(cardsItem);
                    if (cacheItemIndexcards == null) {
                        cacheItemIndexcards = com_garsanor_services_model_user_CardRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                    }
                    cardsOsList.addRow(cacheItemIndexcards);
                }
            }
        }

        // Explicit null writes clear any value left from an earlier version of the row.
        Boolean communicationAcceptance = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$communicationAcceptance();
        if (communicationAcceptance != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.communicationAcceptanceIndex, rowIndex, communicationAcceptance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.communicationAcceptanceIndex, rowIndex, false);
        }
        String firstLastName = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$firstLastName();
        if (firstLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstLastNameIndex, rowIndex, firstLastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstLastNameIndex, rowIndex, false);
        }
        // Same size-based sync as cards, with FrequentTraveller rows found in the cache or written
        // by a recursive insertOrUpdate.
        OsList frequentTravellersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.frequentTravellersIndex);
        RealmList<FrequentTraveller> frequentTravellersList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$frequentTravellers();
        if (frequentTravellersList != null && frequentTravellersList.size() == frequentTravellersOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = frequentTravellersList.size();
            for (int i = 0; i < objects; i++) {
                FrequentTraveller frequentTravellersItem = frequentTravellersList.get(i);
                Long cacheItemIndexfrequentTravellers = cache.get(frequentTravellersItem);
                if (cacheItemIndexfrequentTravellers == null) {
                    cacheItemIndexfrequentTravellers = com_garsanor_services_model_user_FrequentTravellerRealmProxy.insertOrUpdate(realm, frequentTravellersItem, cache);
                }
                frequentTravellersOsList.setRow(i, cacheItemIndexfrequentTravellers);
            }
        } else {
            frequentTravellersOsList.removeAll();
            if (frequentTravellersList != null) {
                for (FrequentTraveller frequentTravellersItem : frequentTravellersList) {
                    Long cacheItemIndexfrequentTravellers = cache.get(frequentTravellersItem);
                    if (cacheItemIndexfrequentTravellers == null) {
                        cacheItemIndexfrequentTravellers = com_garsanor_services_model_user_FrequentTravellerRealmProxy.insertOrUpdate(realm, frequentTravellersItem, cache);
                    }
                    frequentTravellersOsList.addRow(cacheItemIndexfrequentTravellers);
                }
            }
        }

        String name = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        // A null phone removes any existing link with nativeNullifyLink instead of leaving it in
        // place.
        MobilePhone mobilePhoneObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$mobilePhone();
        if (mobilePhoneObj != null) {
            Long cachemobilePhone = cache.get(mobilePhoneObj);
            if (cachemobilePhone == null) {
                cachemobilePhone = com_garsanor_services_model_user_MobilePhoneRealmProxy.insertOrUpdate(realm, mobilePhoneObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex, cachemobilePhone, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex);
        }
        String password = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$password();
        if (password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
        }
        String paymentCode = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$paymentCode();
        if (paymentCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentCodeIndex, rowIndex, paymentCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentCodeIndex, rowIndex, false);
        }
        // Required booleans are always overwritten with the object's current values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paymentCodeActivatedIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$paymentCodeActivated(), false);

        PersonalDocument personalDocumentObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$personalDocument();
        if (personalDocumentObj != null) {
            Long cachepersonalDocument = cache.get(personalDocumentObj);
            if (cachepersonalDocument == null) {
                cachepersonalDocument = com_garsanor_services_model_user_PersonalDocumentRealmProxy.insertOrUpdate(realm, personalDocumentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personalDocumentIndex, rowIndex, cachepersonalDocument, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.personalDocumentIndex, rowIndex);
        }
        String secondLastName = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$secondLastName();
        if (secondLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondLastNameIndex, rowIndex, secondLastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondLastNameIndex, rowIndex, false);
        }
        Boolean thirdPartyAcceptance = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$thirdPartyAcceptance();
        if (thirdPartyAcceptance != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.thirdPartyAcceptanceIndex, rowIndex, thirdPartyAcceptance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thirdPartyAcceptanceIndex, rowIndex, false);
        }
        String terminalCode = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$terminalCode();
        if (terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, terminalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
        }
        String token = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$token();
        if (token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
        }
        String type = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String username = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$username();
        if (username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
        }
        Integer actNominativo = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$actNominativo();
        if (actNominativo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.actNominativoIndex, rowIndex, actNominativo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actNominativoIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showCancelledTicketsIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$showCancelledTickets(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.psd2ActivatedIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$psd2Activated(), false);
        // The returned index is of the reused or newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: objects already cached are skipped, same-path managed objects
     * are only recorded, and every other object is written in full into its row, created when no
     * row has its email.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserBBDD.class);
        long tableNativePtr = table.getNativePtr();
        UserBBDDColumnInfo columnInfo = (UserBBDDColumnInfo) realm.getSchema().getColumnInfo(UserBBDD.class);
        long pkColumnIndex = columnInfo.emailIndex;
        UserBBDD object = null;
        while (objects.hasNext()) {
            object = (UserBBDD) objects.next();
            // Without this check an object reached both directly and through a link would be
            // written twice in one batch.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$email();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            OsList cardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cardsIndex);
            RealmList<Card> cardsList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$cards();
            // Equal sizes reuse the existing slots; any other case, a null source list included,
            // clears the stored list and appends.
            if (cardsList != null && cardsList.size() == cardsOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = cardsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Card cardsItem = cardsList.get(i);
                    Long cacheItemIndexcards = cache.get(cardsItem);
                    if (cacheItemIndexcards == null) {
                        cacheItemIndexcards = com_garsanor_services_model_user_CardRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                    }
                    cardsOsList.setRow(i, cacheItemIndexcards);
                }
            } else {
                cardsOsList.removeAll();
                if (cardsList != null) {
                    for (Card cardsItem : cardsList) {
                        Long cacheItemIndexcards = cache.get(cardsItem);
                        if (cacheItemIndexcards == null) {
                            cacheItemIndexcards = com_garsanor_services_model_user_CardRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                        }
                        cardsOsList.addRow(cacheItemIndexcards);
                    }
                }
            }

            Boolean communicationAcceptance = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$communicationAcceptance();
            if (communicationAcceptance != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.communicationAcceptanceIndex, rowIndex, communicationAcceptance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.communicationAcceptanceIndex, rowIndex, false);
            }
            String firstLastName = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$firstLastName();
            if (firstLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstLastNameIndex, rowIndex, firstLastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstLastNameIndex, rowIndex, false);
            }
            OsList frequentTravellersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.frequentTravellersIndex);
            RealmList<FrequentTraveller> frequentTravellersList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$frequentTravellers();
            if (frequentTravellersList != null && frequentTravellersList.size() == frequentTravellersOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = frequentTravellersList.size();
                for (int i = 0; i < objectCount; i++) {
                    FrequentTraveller frequentTravellersItem = frequentTravellersList.get(i);
                    Long cacheItemIndexfrequentTravellers = cache.get(frequentTravellersItem);
                    if (cacheItemIndexfrequentTravellers == null) {
                        cacheItemIndexfrequentTravellers = com_garsanor_services_model_user_FrequentTravellerRealmProxy.insertOrUpdate(realm, frequentTravellersItem, cache);
                    }
                    frequentTravellersOsList.setRow(i, cacheItemIndexfrequentTravellers);
                }
            } else {
                frequentTravellersOsList.removeAll();
                if (frequentTravellersList != null) {
                    for (FrequentTraveller frequentTravellersItem : frequentTravellersList) {
                        Long cacheItemIndexfrequentTravellers = cache.get(frequentTravellersItem);
                        if (cacheItemIndexfrequentTravellers == null) {
                            cacheItemIndexfrequentTravellers = com_garsanor_services_model_user_FrequentTravellerRealmProxy.insertOrUpdate(realm, frequentTravellersItem, cache);
                        }
                        frequentTravellersOsList.addRow(cacheItemIndexfrequentTravellers);
                    }
                }
            }

            String name = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }

            // Null unlinks the stored phone; otherwise its row index comes from the cache or a
            // recursive insertOrUpdate.
            MobilePhone mobilePhoneObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$mobilePhone();
            if (mobilePhoneObj != null) {
                Long cachemobilePhone = cache.get(mobilePhoneObj);
                if (cachemobilePhone == null) {
                    cachemobilePhone = com_garsanor_services_model_user_MobilePhoneRealmProxy.insertOrUpdate(realm, mobilePhoneObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex, cachemobilePhone, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex);
            }
            String password = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$password();
            if (password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, password, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
            }
            String paymentCode = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$paymentCode();
            if (paymentCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paymentCodeIndex, rowIndex, paymentCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paymentCodeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paymentCodeActivatedIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$paymentCodeActivated(), false);

            PersonalDocument personalDocumentObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$personalDocument();
            if (personalDocumentObj != null) {
                Long cachepersonalDocument = cache.get(personalDocumentObj);
                if (cachepersonalDocument == null) {
                    cachepersonalDocument = com_garsanor_services_model_user_PersonalDocumentRealmProxy.insertOrUpdate(realm, personalDocumentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.personalDocumentIndex, rowIndex, cachepersonalDocument, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.personalDocumentIndex, rowIndex);
            }
            String secondLastName = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$secondLastName();
            if (secondLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secondLastNameIndex, rowIndex, secondLastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.secondLastNameIndex, rowIndex, false);
            }
            Boolean thirdPartyAcceptance = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$thirdPartyAcceptance();
            if (thirdPartyAcceptance != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.thirdPartyAcceptanceIndex, rowIndex, thirdPartyAcceptance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thirdPartyAcceptanceIndex, rowIndex, false);
            }
            String terminalCode = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$terminalCode();
            if (terminalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, terminalCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
            }
            String token = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$token();
            if (token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
            }
            String type = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$type();
            if (type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            String username = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$username();
            if (username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, username, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
            }
            Integer actNominativo = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$actNominativo();
            if (actNominativo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.actNominativoIndex, rowIndex, actNominativo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actNominativoIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showCancelledTicketsIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$showCancelledTickets(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.psd2ActivatedIndex, rowIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) object).realmGet$psd2Activated(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed UserBBDD, following links down to maxDepth. Returns
     * null for a null object or when currentDepth exceeds maxDepth, and single links are copied at
     * currentDepth + 1. Example with maxDepth 0: plain fields are copied, both lists become null,
     * and mobilePhone and personalDocument are requested at depth 1 and come back null.
     */
    public static UserBBDD createDetachedCopy(UserBBDD realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserBBDD unmanagedObject;
        // A cached copy made at the same or a shallower depth already holds at least as much and
        // is reused. One made deeper is refilled from here and its depth lowered. Example with
        // maxDepth 2: first reached at depth 2, its lists were null; reached again at depth 1, the
        // same object is refilled with its lists copied.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserBBDD)cachedObject.object;
            }
            unmanagedObject = (UserBBDD)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new UserBBDD();
            // Cached before the fields are filled, so a cycle back to this object returns the copy
            // in progress.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$email(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$email());
        // At the depth limit the list is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$cards(null);
        } else {
            RealmList<Card> managedcardsList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$cards();
            RealmList<Card> unmanagedcardsList = new RealmList<Card>();
            ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$cards(unmanagedcardsList);
            // Elements are copied at nextDepth, which is at most maxDepth here because this branch
            // runs only below the limit.
            int nextDepth = currentDepth + 1;
            int size = managedcardsList.size();
            for (int i = 0; i < size; i++) {
                Card item = com_garsanor_services_model_user_CardRealmProxy.createDetachedCopy(managedcardsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcardsList.add(item);
            }
        }
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$communicationAcceptance(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$communicationAcceptance());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$firstLastName(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$firstLastName());
        // Same depth rule as cards: null at the limit, otherwise each element is copied one level
        // deeper.
        if (currentDepth == maxDepth) {
            ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$frequentTravellers(null);
        } else {
            RealmList<FrequentTraveller> managedfrequentTravellersList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$frequentTravellers();
            RealmList<FrequentTraveller> unmanagedfrequentTravellersList = new RealmList<FrequentTraveller>();
            ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$frequentTravellers(unmanagedfrequentTravellersList);
            int nextDepth = currentDepth + 1;
            int size = managedfrequentTravellersList.size();
            for (int i = 0; i < size; i++) {
                FrequentTraveller item = com_garsanor_services_model_user_FrequentTravellerRealmProxy.createDetachedCopy(managedfrequentTravellersList.get(i), nextDepth, maxDepth, cache);
                unmanagedfrequentTravellersList.add(item);
            }
        }
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$name(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$name());
        // Deep copy of mobilePhone
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$mobilePhone(com_garsanor_services_model_user_MobilePhoneRealmProxy.createDetachedCopy(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$mobilePhone(), currentDepth + 1, maxDepth, cache));
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$password(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$password());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$paymentCode(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$paymentCode());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$paymentCodeActivated(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$paymentCodeActivated());
        // Deep copy of personalDocument
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$personalDocument(com_garsanor_services_model_user_PersonalDocumentRealmProxy.createDetachedCopy(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$personalDocument(), currentDepth + 1, maxDepth, cache));
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$secondLastName(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$secondLastName());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$thirdPartyAcceptance(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$thirdPartyAcceptance());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$terminalCode(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$terminalCode());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$token(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$token());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$type(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$type());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$username(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$username());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$actNominativo(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$actNominativo());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$showCancelledTickets(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$showCancelledTickets());
        ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) unmanagedObject).realmSet$psd2Activated(((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) realmObject).realmGet$psd2Activated());
        return unmanagedObject;
    }

    /**
     * Overwrites the columns of the existing row of realmObject with newObject's values in one
     * updateExistingObject call and returns realmObject. Linked objects are resolved first,
     * through the cache or copyOrUpdate with update forced to true, so linked objects are also
     * updated rather than only copied.
     */
    public static UserBBDD update(Realm realm, UserBBDDColumnInfo columnInfo, UserBBDD realmObject, UserBBDD newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(UserBBDD.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.emailIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$email());

        // Add all object references and add the resolved references into the OsObjectBuilder
        RealmList<Card> cardsList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$cards();
        // A null source list becomes an empty list, so update clears the stored links, while copy
        // leaves a new row's list untouched for a null source list.
        if (cardsList != null) {
            RealmList<Card> cardsRealmList = new RealmList<Card>();
            for (int i = 0; i < cardsList.size(); i++) {
                Card cardsItem = (Card) cache.get(cardsList.get(i));
                if (cardsItem != null) {
                    cardsRealmList.add(cardsItem);
                } else {
                    cardsRealmList.add(com_garsanor_services_model_user_CardRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_CardRealmProxy.CardColumnInfo) realm.getSchema().getColumnInfo(Card.class), cardsList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.cardsIndex, cardsRealmList);
        } else {
            builder.addObjectList(columnInfo.cardsIndex, new RealmList<Card>());
        }
        builder.addBoolean(columnInfo.communicationAcceptanceIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$communicationAcceptance());
        builder.addString(columnInfo.firstLastNameIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$firstLastName());

        // Add all object references and add the resolved references into the OsObjectBuilder
        RealmList<FrequentTraveller> frequentTravellersList = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$frequentTravellers();
        // Same resolution as cards for the frequentTravellers list, with a null source list
        // written as empty.
        if (frequentTravellersList != null) {
            RealmList<FrequentTraveller> frequentTravellersRealmList = new RealmList<FrequentTraveller>();
            for (int i = 0; i < frequentTravellersList.size(); i++) {
                FrequentTraveller frequentTravellersItem = (FrequentTraveller) cache.get(frequentTravellersList.get(i));
                if (frequentTravellersItem != null) {
                    frequentTravellersRealmList.add(frequentTravellersItem);
                } else {
                    frequentTravellersRealmList.add(com_garsanor_services_model_user_FrequentTravellerRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_FrequentTravellerRealmProxy.FrequentTravellerColumnInfo) realm.getSchema().getColumnInfo(FrequentTraveller.class), frequentTravellersList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.frequentTravellersIndex, frequentTravellersRealmList);
        } else {
            builder.addObjectList(columnInfo.frequentTravellersIndex, new RealmList<FrequentTraveller>());
        }
        builder.addString(columnInfo.nameIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$name());

        // Add all object references and add the resolved references into the OsObjectBuilder
        MobilePhone mobilePhoneObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$mobilePhone();
        // A null link is written as addNull, which clears the stored link.
        if (mobilePhoneObj == null) {
            builder.addNull(columnInfo.mobilePhoneIndex);
        } else {
            MobilePhone cachemobilePhone = (MobilePhone) cache.get(mobilePhoneObj);
            if (cachemobilePhone != null) {
                builder.addObject(columnInfo.mobilePhoneIndex, cachemobilePhone);
            } else {
                builder.addObject(columnInfo.mobilePhoneIndex, com_garsanor_services_model_user_MobilePhoneRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_MobilePhoneRealmProxy.MobilePhoneColumnInfo) realm.getSchema().getColumnInfo(MobilePhone.class), mobilePhoneObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.passwordIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$password());
        builder.addString(columnInfo.paymentCodeIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$paymentCode());
        builder.addBoolean(columnInfo.paymentCodeActivatedIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$paymentCodeActivated());

        // Add all object references and add the resolved references into the OsObjectBuilder
        PersonalDocument personalDocumentObj = ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$personalDocument();
        // Same resolution as mobilePhone for the personalDocument link.
        if (personalDocumentObj == null) {
            builder.addNull(columnInfo.personalDocumentIndex);
        } else {
            PersonalDocument cachepersonalDocument = (PersonalDocument) cache.get(personalDocumentObj);
            if (cachepersonalDocument != null) {
                builder.addObject(columnInfo.personalDocumentIndex, cachepersonalDocument);
            } else {
                builder.addObject(columnInfo.personalDocumentIndex, com_garsanor_services_model_user_PersonalDocumentRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_PersonalDocumentRealmProxy.PersonalDocumentColumnInfo) realm.getSchema().getColumnInfo(PersonalDocument.class), personalDocumentObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.secondLastNameIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$secondLastName());
        builder.addBoolean(columnInfo.thirdPartyAcceptanceIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$thirdPartyAcceptance());
        builder.addString(columnInfo.terminalCodeIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$terminalCode());
        builder.addString(columnInfo.tokenIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$token());
        builder.addString(columnInfo.typeIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.usernameIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$username());
        builder.addInteger(columnInfo.actNominativoIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$actNominativo());
        builder.addBoolean(columnInfo.showCancelledTicketsIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$showCancelledTickets());
        builder.addBoolean(columnInfo.psd2ActivatedIndex, ((com_garsanor_services_model_user_UserBBDDRealmProxyInterface) newObject).realmGet$psd2Activated());
        // All collected values are applied here; until this call the row itself has not changed,
        // though linked rows may already have been written.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists appear as element counts and single links as a class name or null, so nested objects
     * are not printed. For a row with every field unset the text starts UserBBDD =
     * proxy[{email:null},{cards:RealmList<Card>[0]},... and continues in schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one deleted or whose Realm is closed, yields a fixed text
        // instead of failing inside the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserBBDD = proxy[");
        stringBuilder.append("{email:");
        // Each nullable getter is called twice, once for the test and once for the value.
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cards:");
        stringBuilder.append("RealmList<Card>[").append(realmGet$cards().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{communicationAcceptance:");
        stringBuilder.append(realmGet$communicationAcceptance() != null ? realmGet$communicationAcceptance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstLastName:");
        stringBuilder.append(realmGet$firstLastName() != null ? realmGet$firstLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frequentTravellers:");
        stringBuilder.append("RealmList<FrequentTraveller>[").append(realmGet$frequentTravellers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobilePhone:");
        stringBuilder.append(realmGet$mobilePhone() != null ? "MobilePhone" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentCode:");
        stringBuilder.append(realmGet$paymentCode() != null ? realmGet$paymentCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentCodeActivated:");
        stringBuilder.append(realmGet$paymentCodeActivated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalDocument:");
        stringBuilder.append(realmGet$personalDocument() != null ? "PersonalDocument" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondLastName:");
        stringBuilder.append(realmGet$secondLastName() != null ? realmGet$secondLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thirdPartyAcceptance:");
        stringBuilder.append(realmGet$thirdPartyAcceptance() != null ? realmGet$thirdPartyAcceptance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terminalCode:");
        stringBuilder.append(realmGet$terminalCode() != null ? realmGet$terminalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actNominativo:");
        stringBuilder.append(realmGet$actNominativo() != null ? realmGet$actNominativo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showCancelledTickets:");
        stringBuilder.append(realmGet$showCancelledTickets());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{psd2Activated:");
        stringBuilder.append(realmGet$psd2Activated());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state; linking code reads the target's row index through it, as this
     * class does for Card, FrequentTraveller, MobilePhone and PersonalDocument items.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm path, table name and row index, the same three values equals compares,
     * so equal proxies hash alike; field values do not affect the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: index 5 gives 5; index 4294967297 (2^32 +
        // 1) gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; a plain UserBBDD never is, even
        // with the same email.
        if (o == null || getClass() != o.getClass()) return false;

        com_garsanor_services_model_user_UserBBDDRealmProxy aUserBBDD = (com_garsanor_services_model_user_UserBBDDRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUserBBDD.proxyState.getRealm$realm().getPath();
        // Paths must match, with two null paths counting as equal; the table name and then the row
        // index are compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserBBDD.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aUserBBDD.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Internal class name, the same name used for the schema and column lookups in this class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserBBDD";
    }

    @SuppressWarnings("hiding")
    
    public static String getSimpleClassName() {
        // Returns the internal name rather than the Java class name of the proxy.
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }
}
