/*
 * Maps the AbonoBean model onto one Realm table row, keyed by the nullable string
 * seasonTicketCode. Each realmGet$/realmSet$ pair reads or writes one column of the row held in
 * proxyState, using column indexes resolved once in AbonoBeanColumnInfo. Static helpers bring data
 * in: createUsingJsonStream and createOrUpdateUsingJsonObject parse JSON, copyOrUpdate, copy and
 * update go through OsObjectBuilder, and insert and insertOrUpdate write through native Table
 * calls and return row indexes. createDetachedCopy copies data back out to a plain object. Both
 * list columns hand their elements to the FormalizacionBean and NominativeData proxies, passing
 * one shared cache per call so each source object is written once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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

import ticket.datamanager.NominativeData;
import ticket.datamanager.model.AbonoBean;
import ticket.datamanager.model.FormalizacionBean;

/**
 * A managed AbonoBean that keeps no field values of its own: every accessor is redirected to the
 * row in proxyState. Instances are made only while a caller has filled BaseRealm.objectContext, as
 * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
 */
public class ticket_datamanager_model_AbonoBeanRealmProxy extends AbonoBean
    implements RealmObjectProxy {

    /**
     * Holds one long column index per persisted field, found by name in the schema, so the
     * accessors never look a column up by name at run time. The copy methods let the schema hand
     * out separate mutable or immutable snapshots of the same indexes.
     */
    public static final class AbonoBeanColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. Every row lookup in copyOrUpdate, insert, insertOrUpdate and
         * the JSON update path starts from this index.
         */
        public long seasonTicketCodeIndex;
        public long purchaseSeasonTkCodeIndex;
        public long sellingDateIndex;
        public long terminalCodeIndex;
        public long discountRateCodeIndex;
        public long discountRateDescIndex;
        public long classCodeIndex;
        public long classDescIndex;
        public long origTrainStationCodeIndex;
        public long origTrainStationDescIndex;
        public long arrivTrainStationCodeIndex;
        public long arrivTrainStationDescIndex;
        public long initialValidDateIndex;
        public long endValidDateIndex;
        public long firstTravelDateIndex;
        public long numberOfTravelsIndex;
        /**
         * Index of a nullable integer column. The getter reads it with getLong and narrows the
         * result to int.
         */
        public long numberOfClosedTravelsIndex;
        public long clientNameIndex;
        public long clientSurnameIndex;
        public long clientIdCodeIndex;
        /**
         * Index of a link-list column. It is read through getModelList and OsList rather than
         * getString, and its elements are row indexes in the FormalizacionBean table.
         */
        public long listaFormalizacionesIndex;
        public long operatorCodeIndex;
        public long seasonTicketTypeCodeIndex;
        public long contingentTypeIndex;
        public long requestStationIndex;
        /**
         * Index of the second link-list column, whose elements point into the NominativeData
         * table.
         */
        public long travellersAllowedIndex;
        public long indTravellerIndex;
        public long periodValidityIndex;
        public long unlimitedTravelsIndex;
        public long ticketCodeIndex;
        /**
         * Index of the only required column. Both setter paths reject null for it.
         */
        public long lastTimeDDBBIndex;
        /**
         * Highest column index in the schema object. It is passed to every OsObjectBuilder created
         * by copy and update, alongside the table.
         */
        public long maxColumnIndexValue;

        /**
         * The 31 passed to super must match the 31 addColumnDetails calls below and the 31
         * properties declared in createExpectedObjectSchemaInfo. Adding or removing a field means
         * changing all three together, as well as copy.
         */
        public AbonoBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(31);
            // The class name looked up here must match the name given to
            // OsObjectSchemaInfo.Builder and returned by getSimpleClassName, or the index lookups
            // below have no class to search.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AbonoBean");
            // The Java field name and the internal column name are passed as the same string, so
            // renaming one without the other breaks the lookup.
            this.seasonTicketCodeIndex = addColumnDetails("seasonTicketCode", "seasonTicketCode", objectSchemaInfo);
            this.purchaseSeasonTkCodeIndex = addColumnDetails("purchaseSeasonTkCode", "purchaseSeasonTkCode", objectSchemaInfo);
            this.sellingDateIndex = addColumnDetails("sellingDate", "sellingDate", objectSchemaInfo);
            this.terminalCodeIndex = addColumnDetails("terminalCode", "terminalCode", objectSchemaInfo);
            this.discountRateCodeIndex = addColumnDetails("discountRateCode", "discountRateCode", objectSchemaInfo);
            this.discountRateDescIndex = addColumnDetails("discountRateDesc", "discountRateDesc", objectSchemaInfo);
            this.classCodeIndex = addColumnDetails("classCode", "classCode", objectSchemaInfo);
            this.classDescIndex = addColumnDetails("classDesc", "classDesc", objectSchemaInfo);
            this.origTrainStationCodeIndex = addColumnDetails("origTrainStationCode", "origTrainStationCode", objectSchemaInfo);
            this.origTrainStationDescIndex = addColumnDetails("origTrainStationDesc", "origTrainStationDesc", objectSchemaInfo);
            this.arrivTrainStationCodeIndex = addColumnDetails("arrivTrainStationCode", "arrivTrainStationCode", objectSchemaInfo);
            this.arrivTrainStationDescIndex = addColumnDetails("arrivTrainStationDesc", "arrivTrainStationDesc", objectSchemaInfo);
            this.initialValidDateIndex = addColumnDetails("initialValidDate", "initialValidDate", objectSchemaInfo);
            this.endValidDateIndex = addColumnDetails("endValidDate", "endValidDate", objectSchemaInfo);
            this.firstTravelDateIndex = addColumnDetails("firstTravelDate", "firstTravelDate", objectSchemaInfo);
            this.numberOfTravelsIndex = addColumnDetails("numberOfTravels", "numberOfTravels", objectSchemaInfo);
            this.numberOfClosedTravelsIndex = addColumnDetails("numberOfClosedTravels", "numberOfClosedTravels", objectSchemaInfo);
            this.clientNameIndex = addColumnDetails("clientName", "clientName", objectSchemaInfo);
            this.clientSurnameIndex = addColumnDetails("clientSurname", "clientSurname", objectSchemaInfo);
            this.clientIdCodeIndex = addColumnDetails("clientIdCode", "clientIdCode", objectSchemaInfo);
            this.listaFormalizacionesIndex = addColumnDetails("listaFormalizaciones", "listaFormalizaciones", objectSchemaInfo);
            this.operatorCodeIndex = addColumnDetails("operatorCode", "operatorCode", objectSchemaInfo);
            this.seasonTicketTypeCodeIndex = addColumnDetails("seasonTicketTypeCode", "seasonTicketTypeCode", objectSchemaInfo);
            this.contingentTypeIndex = addColumnDetails("contingentType", "contingentType", objectSchemaInfo);
            this.requestStationIndex = addColumnDetails("requestStation", "requestStation", objectSchemaInfo);
            this.travellersAllowedIndex = addColumnDetails("travellersAllowed", "travellersAllowed", objectSchemaInfo);
            this.indTravellerIndex = addColumnDetails("indTraveller", "indTraveller", objectSchemaInfo);
            this.periodValidityIndex = addColumnDetails("periodValidity", "periodValidity", objectSchemaInfo);
            this.unlimitedTravelsIndex = addColumnDetails("unlimitedTravels", "unlimitedTravels", objectSchemaInfo);
            this.ticketCodeIndex = addColumnDetails("ticketCode", "ticketCode", objectSchemaInfo);
            this.lastTimeDDBBIndex = addColumnDetails("lastTimeDDBB", "lastTimeDDBB", objectSchemaInfo);
            // Read after every column has been registered, so the value covers all 31 columns.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Lets the base class copy its own state first, then fills every AbonoBean-specific index
         * through copy(src, this).
         */
        public AbonoBeanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new snapshot instead of sharing this one, so a caller can change the mutable
         * copy without affecting the other holders of this instance.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new AbonoBeanColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to AbonoBeanColumnInfo, so passing column info for another class
         * throws ClassCastException. Any index field left out of this list would stay at the long
         * default of 0 in a copy, which is the index of a real column.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AbonoBeanColumnInfo src = (AbonoBeanColumnInfo) rawSrc;
            final AbonoBeanColumnInfo dst = (AbonoBeanColumnInfo) rawDst;
            dst.seasonTicketCodeIndex = src.seasonTicketCodeIndex;
            dst.purchaseSeasonTkCodeIndex = src.purchaseSeasonTkCodeIndex;
            dst.sellingDateIndex = src.sellingDateIndex;
            dst.terminalCodeIndex = src.terminalCodeIndex;
            dst.discountRateCodeIndex = src.discountRateCodeIndex;
            dst.discountRateDescIndex = src.discountRateDescIndex;
            dst.classCodeIndex = src.classCodeIndex;
            dst.classDescIndex = src.classDescIndex;
            dst.origTrainStationCodeIndex = src.origTrainStationCodeIndex;
            dst.origTrainStationDescIndex = src.origTrainStationDescIndex;
            dst.arrivTrainStationCodeIndex = src.arrivTrainStationCodeIndex;
            dst.arrivTrainStationDescIndex = src.arrivTrainStationDescIndex;
            dst.initialValidDateIndex = src.initialValidDateIndex;
            dst.endValidDateIndex = src.endValidDateIndex;
            dst.firstTravelDateIndex = src.firstTravelDateIndex;
            dst.numberOfTravelsIndex = src.numberOfTravelsIndex;
            dst.numberOfClosedTravelsIndex = src.numberOfClosedTravelsIndex;
            dst.clientNameIndex = src.clientNameIndex;
            dst.clientSurnameIndex = src.clientSurnameIndex;
            dst.clientIdCodeIndex = src.clientIdCodeIndex;
            dst.listaFormalizacionesIndex = src.listaFormalizacionesIndex;
            dst.operatorCodeIndex = src.operatorCodeIndex;
            dst.seasonTicketTypeCodeIndex = src.seasonTicketTypeCodeIndex;
            dst.contingentTypeIndex = src.contingentTypeIndex;
            dst.requestStationIndex = src.requestStationIndex;
            dst.travellersAllowedIndex = src.travellersAllowedIndex;
            dst.indTravellerIndex = src.indTravellerIndex;
            dst.periodValidityIndex = src.periodValidityIndex;
            dst.unlimitedTravelsIndex = src.unlimitedTravelsIndex;
            dst.ticketCodeIndex = src.ticketCodeIndex;
            dst.lastTimeDDBBIndex = src.lastTimeDDBBIndex;
            // Copied too, so builders created from a snapshot cover the same column range as
            // builders created from the source.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 31 persisted properties and 0 computed ones. The count must match the
        // addPersisted calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AbonoBean", 31, 0);
        // The flags mark this column as primary key and indexed but not required. Null is
        // therefore a legal key value, which is why every key search in this class has a
        // findFirstNull branch.
        builder.addPersistedProperty("seasonTicketCode", RealmFieldType.STRING, true, true, false);
        // Ordinary string columns: not a key, not indexed, and nullable, so their setters accept
        // null and store it with setNull.
        builder.addPersistedProperty("purchaseSeasonTkCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sellingDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("terminalCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discountRateCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discountRateDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("origTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("origTrainStationDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivTrainStationDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("initialValidDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("endValidDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firstTravelDate", RealmFieldType.STRING, false, false, false);
        // Nullable integer column. It maps to an Integer field and is written with setLong or
        // setNull.
        builder.addPersistedProperty("numberOfTravels", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("numberOfClosedTravels", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("clientName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("clientSurname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("clientIdCode", RealmFieldType.STRING, false, false, false);
        // A list of links into the FormalizacionBean table. It takes no nullability flag; the
        // getter always wraps it in a RealmList, so a stored list reads back empty rather than
        // null.
        builder.addPersistedLinkProperty("listaFormalizaciones", RealmFieldType.LIST, "FormalizacionBean");
        builder.addPersistedProperty("operatorCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("seasonTicketTypeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contingentType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("requestStation", RealmFieldType.STRING, false, false, false);
        // Link list into the NominativeData table, handled the same way as listaFormalizaciones.
        builder.addPersistedLinkProperty("travellersAllowed", RealmFieldType.LIST, "NominativeData");
        builder.addPersistedProperty("indTraveller", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("periodValidity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unlimitedTravels", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ticketCode", RealmFieldType.STRING, false, false, false);
        // The last flag makes this the single required column. realmSet$lastTimeDDBB enforces the
        // same rule by throwing IllegalArgumentException on null.
        builder.addPersistedProperty("lastTimeDDBB", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load. Callers get the same object every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves all 31 column indexes against the schema that is passed in. This is a fresh lookup
     * each call, not the static expected schema.
     */
    public static AbonoBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AbonoBeanColumnInfo(schemaInfo);
    }

    /**
     * Filled from the object context in realm$injectObjectContext and then used by every accessor
     * to turn a field into a column index.
     */
    private AbonoBeanColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it carries the Realm, the Row, the
     * acceptDefaultValue flag and the excluded field names that the setters consult.
     */
    private ProxyState<AbonoBean> proxyState;
    /**
     * Caches the wrapper built on the first realmGet$listaFormalizaciones call, so later calls
     * return the same RealmList instance.
     */
    private RealmList<FormalizacionBean> listaFormalizacionesRealmList;
    /**
     * Lazily built wrapper for travellersAllowed, cached the same way as
     * listaFormalizacionesRealmList.
     */
    private RealmList<NominativeData> travellersAllowedRealmList;

    /**
     * By the time this body runs, proxyState must already be set by realm$injectObjectContext, or
     * this line throws NullPointerException. After this call the setters stop taking their
     * under-construction branch and write to the row normally.
     */
    public ticket_datamanager_model_AbonoBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the context that the caller placed in BaseRealm.objectContext just before
     * constructing this proxy. Callers must set that context before new and clear it afterwards,
     * as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state, so a proxy never switches to another row or
        // Realm once it is bound.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry AbonoBean column info. Every caller in this class
        // passes either realm.getSchema().getColumnInfo(AbonoBean.class) or an
        // AbonoBeanColumnInfo.
        this.columnInfo = (AbonoBeanColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<AbonoBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row.
        // excludeFields names the list fields that those setters must leave alone so a later JSON
        // import can fill them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key straight from the row. No value is cached in the proxy, so a change written
     * elsewhere in the same Realm is visible on the next call.
     */
    @Override
    public String realmGet$seasonTicketCode() {
        // Every getter checks the Realm first, so reading through a closed or unusable Realm fails
        // here instead of touching a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // A null key stored in the row comes back as a null String.
        return proxyState.getRow$realm().getString(columnInfo.seasonTicketCodeIndex);
    }

    /**
     * The primary key can only be set when the row is created, by createObjectInternal,
     * OsObject.createRowWithPrimaryKey or OsObjectBuilder. After construction, every call ends in
     * a RealmException, even if the value passed equals the current key.
     */
    @Override
    public void realmSet$seasonTicketCode(String value) {
        // During construction the call is ignored even when defaults are accepted, so a key
        // assigned by the model's own initialisation cannot replace the key the row was created
        // with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the key error, so a closed Realm is reported as such
        // instead of as an attempt to change the key.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'seasonTicketCode' cannot be changed after object was created.");
    }

    /**
     * Reads a nullable string column straight from the row.
     */
    @Override
    public String realmGet$purchaseSeasonTkCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.purchaseSeasonTkCodeIndex);
    }

    /**
     * Has two write paths. While the proxy is under construction, values come from the model's own
     * initialisation and are written through the Table only if acceptDefaultValue is set. Once
     * construction is finished, every call writes through the Row after a validity check.
     */
    @Override
    public void realmSet$purchaseSeasonTkCode(String value) {
        // True only between proxy creation and setConstructionFinished in the constructor.
        if (proxyState.isUnderConstruction()) {
            // When the creator disallows defaults (for example, a proxy over an existing row from
            // newProxyInstance or a JSON update), values assigned during construction are dropped,
            // so existing data is not overwritten.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is fetched once so the Table call can be given both the column and the row
            // index.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true tells the Table this is a default value write, not a normal
                // update.
                row.getTable().setNull(columnInfo.purchaseSeasonTkCodeIndex, row.getIndex(), true);
            } else {
                // Same default-flagged write for a non-null value. Table.setString is used because
                // the Row setters are meant for the finished object.
                row.getTable().setString(columnInfo.purchaseSeasonTkCodeIndex, row.getIndex(), value, true);
            }
            // Returns without the validity check and Row write below, so a construction-time value
            // is written exactly once.
            return;
        }

        // Fails before writing if the Realm can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored with setNull rather than as an empty string, so a later read returns
        // null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseSeasonTkCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.purchaseSeasonTkCodeIndex, value);
        }
    }

    /**
     * Nullable string column, returned as stored, or null.
     */
    @Override
    public String realmGet$sellingDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sellingDateIndex);
    }

    /**
     * Same two-phase write as realmSet$purchaseSeasonTkCode: construction-time values go through
     * the Table flagged as defaults, later values go through the Row.
     */
    @Override
    public void realmSet$sellingDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults disallowed, a value set while the proxy is being built is dropped and
            // the stored column stays as it was.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the column rather than being skipped.
                row.getTable().setNull(columnInfo.sellingDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sellingDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Post-construction path: check the Realm, then write through the Row.
        proxyState.getRealm$realm().checkIfValid();
        // Null becomes setNull, any other string is stored unchanged, including an empty one.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sellingDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sellingDateIndex, value);
        }
    }

    /**
     * Reads the nullable terminalCode column from the row.
     */
    @Override
    public String realmGet$terminalCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.terminalCodeIndex);
    }

    /**
     * Follows the shared setter pattern: dropped or written as a default during construction,
     * written through the Row afterwards.
     */
    @Override
    public void realmSet$terminalCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Defaults are ignored when the creator passed acceptDefaultValue false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.terminalCodeIndex, row.getIndex(), true);
            } else {
                // Flagged as a default write so it stays separate from ordinary updates.
                row.getTable().setString(columnInfo.terminalCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction every write is preceded by a validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.terminalCodeIndex);
        } else {
            // Stores the string as given, with no trimming or length check.
            proxyState.getRow$realm().setString(columnInfo.terminalCodeIndex, value);
        }
    }

    /**
     * Reads discountRateCode, or null if the cell is null.
     */
    @Override
    public String realmGet$discountRateCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discountRateCodeIndex);
    }

    /**
     * Writes discountRateCode using the same construction and post-construction branches as the
     * other nullable strings.
     */
    @Override
    public void realmSet$discountRateCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Early return keeps the column unchanged for proxies built over existing rows.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Under construction, a null default is written as null through the Table.
                row.getTable().setNull(columnInfo.discountRateCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.discountRateCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Validity check before the Row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountRateCodeIndex);
        } else {
            // Non-null values go to setString on the live row.
            proxyState.getRow$realm().setString(columnInfo.discountRateCodeIndex, value);
        }
    }

    /**
     * Reads discountRateDesc from its nullable string column.
     */
    @Override
    public String realmGet$discountRateDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discountRateDescIndex);
    }

    /**
     * Same write rules as realmSet$discountRateCode, for the discountRateDesc column.
     */
    @Override
    public void realmSet$discountRateDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            // Skips construction-time values unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountRateDescIndex, row.getIndex(), true);
            } else {
                // Default-flagged Table write for a non-null construction value.
                row.getTable().setString(columnInfo.discountRateDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column through setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountRateDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.discountRateDescIndex, value);
        }
    }

    /**
     * Reads classCode; a null cell returns null.
     */
    @Override
    public String realmGet$classCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.classCodeIndex);
    }

    /**
     * Writes classCode, dropping construction-time values when defaults are not accepted.
     */
    @Override
    public void realmSet$classCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the existing row contents untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null default stored as null.
                row.getTable().setNull(columnInfo.classCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Ensures the Realm is usable before a post-construction write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classCodeIndex);
        } else {
            // Writes the new string to the live row.
            proxyState.getRow$realm().setString(columnInfo.classCodeIndex, value);
        }
    }

    /**
     * Reads classDesc from the row.
     */
    @Override
    public String realmGet$classDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.classDescIndex);
    }

    /**
     * Writes classDesc using the shared two-phase setter pattern.
     */
    @Override
    public void realmSet$classDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values are ignored when the creator disallowed defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classDescIndex, row.getIndex(), true);
            } else {
                // Writes the construction value through the Table with the default flag set.
                row.getTable().setString(columnInfo.classDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the stored value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.classDescIndex, value);
        }
    }

    /**
     * Reads origTrainStationCode from its nullable column.
     */
    @Override
    public String realmGet$origTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.origTrainStationCodeIndex);
    }

    /**
     * Writes origTrainStationCode: a default during construction, a normal Row write afterwards.
     */
    @Override
    public void realmSet$origTrainStationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Keeps values from the model's initialisation out of rows that already hold data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null default stored as a null cell.
                row.getTable().setNull(columnInfo.origTrainStationCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.origTrainStationCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Checks the Realm before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.origTrainStationCodeIndex);
        } else {
            // Stores the value through the Row.
            proxyState.getRow$realm().setString(columnInfo.origTrainStationCodeIndex, value);
        }
    }

    /**
     * Reads origTrainStationDesc, or null.
     */
    @Override
    public String realmGet$origTrainStationDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.origTrainStationDescIndex);
    }

    /**
     * Two-phase setter for origTrainStationDesc.
     */
    @Override
    public void realmSet$origTrainStationDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time write suppressed when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.origTrainStationDescIndex, row.getIndex(), true);
            } else {
                // Non-null construction value written as a default.
                row.getTable().setString(columnInfo.origTrainStationDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column after construction.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.origTrainStationDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.origTrainStationDescIndex, value);
        }
    }

    /**
     * Reads arrivTrainStationCode from the row.
     */
    @Override
    public String realmGet$arrivTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.arrivTrainStationCodeIndex);
    }

    /**
     * Writes arrivTrainStationCode with the same construction handling as origTrainStationCode.
     */
    @Override
    public void realmSet$arrivTrainStationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Drops construction values for proxies that must not apply defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null default written as null.
                row.getTable().setNull(columnInfo.arrivTrainStationCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivTrainStationCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Validity check first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivTrainStationCodeIndex);
        } else {
            // Writes the string to the live row.
            proxyState.getRow$realm().setString(columnInfo.arrivTrainStationCodeIndex, value);
        }
    }

    /**
     * Reads arrivTrainStationDesc, or null.
     */
    @Override
    public String realmGet$arrivTrainStationDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.arrivTrainStationDescIndex);
    }

    /**
     * Two-phase setter for arrivTrainStationDesc.
     */
    @Override
    public void realmSet$arrivTrainStationDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            // No write during construction unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivTrainStationDescIndex, row.getIndex(), true);
            } else {
                // Default-flagged write for a non-null construction value.
                row.getTable().setString(columnInfo.arrivTrainStationDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the stored value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivTrainStationDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivTrainStationDescIndex, value);
        }
    }

    /**
     * Reads initialValidDate. The column is a plain string, so no date parsing happens here.
     */
    @Override
    public String realmGet$initialValidDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.initialValidDateIndex);
    }

    /**
     * Writes initialValidDate as text. No format check is made, so any string is accepted.
     */
    @Override
    public void realmSet$initialValidDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // Ignores construction values when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null default stored as null.
                row.getTable().setNull(columnInfo.initialValidDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.initialValidDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Validity check before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.initialValidDateIndex);
        } else {
            // The string is stored exactly as given.
            proxyState.getRow$realm().setString(columnInfo.initialValidDateIndex, value);
        }
    }

    /**
     * Reads endValidDate as stored text.
     */
    @Override
    public String realmGet$endValidDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endValidDateIndex);
    }

    /**
     * Writes endValidDate. Its order relative to initialValidDate is not checked here.
     */
    @Override
    public void realmSet$endValidDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // Skips construction values when defaults are disallowed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endValidDateIndex, row.getIndex(), true);
            } else {
                // Default-flagged write during construction.
                row.getTable().setString(columnInfo.endValidDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endValidDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.endValidDateIndex, value);
        }
    }

    /**
     * Reads firstTravelDate as stored text.
     */
    @Override
    public String realmGet$firstTravelDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstTravelDateIndex);
    }

    /**
     * Writes firstTravelDate using the shared two-phase pattern.
     */
    @Override
    public void realmSet$firstTravelDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time value ignored unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null default written as null.
                row.getTable().setNull(columnInfo.firstTravelDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstTravelDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Checks the Realm before a normal write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstTravelDateIndex);
        } else {
            // Stores the string on the live row.
            proxyState.getRow$realm().setString(columnInfo.firstTravelDateIndex, value);
        }
    }

    /**
     * Returns an Integer so that a null cell can be represented. The stored long is narrowed to
     * int; for example, a stored 7 returns 7 and a null cell returns null.
     */
    @Override
    public Integer realmGet$numberOfTravels() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked before getLong, because getLong returns a primitive and has no way to report
        // null.
        if (proxyState.getRow$realm().isNull(columnInfo.numberOfTravelsIndex)) {
            return null;
        }
        // The cast keeps only the low 32 bits of the stored long.
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfTravelsIndex);
    }

    /**
     * Accepts null because the column is nullable. Non-null values are unboxed and widened to long
     * for storage.
     */
    @Override
    public void realmSet$numberOfTravels(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time values dropped when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null default stored as a null cell, not as 0.
                row.getTable().setNull(columnInfo.numberOfTravelsIndex, row.getIndex(), true);
            } else {
                // Auto-unboxing turns the Integer into the long the Table expects.
                row.getTable().setLong(columnInfo.numberOfTravelsIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Validity check before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the integer column.
            proxyState.getRow$realm().setNull(columnInfo.numberOfTravelsIndex);
        } else {
            // Stores the value widened to long.
            proxyState.getRow$realm().setLong(columnInfo.numberOfTravelsIndex, value);
        }
    }

    /**
     * Same null-aware read as realmGet$numberOfTravels: null for a null cell, otherwise the long
     * narrowed to int.
     */
    @Override
    public Integer realmGet$numberOfClosedTravels() {
        proxyState.getRealm$realm().checkIfValid();
        // Null must be checked first because getLong cannot return it.
        if (proxyState.getRow$realm().isNull(columnInfo.numberOfClosedTravelsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfClosedTravelsIndex);
    }

    /**
     * Writes numberOfClosedTravels. No check ties it to numberOfTravels, so any value is stored.
     */
    @Override
    public void realmSet$numberOfClosedTravels(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values skipped when defaults are disallowed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null default becomes a null cell.
                row.getTable().setNull(columnInfo.numberOfClosedTravelsIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.numberOfClosedTravelsIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Checks the Realm before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfClosedTravelsIndex);
        } else {
            // Stored as a long.
            proxyState.getRow$realm().setLong(columnInfo.numberOfClosedTravelsIndex, value);
        }
    }

    /**
     * Reads clientName, or null.
     */
    @Override
    public String realmGet$clientName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clientNameIndex);
    }

    /**
     * Two-phase setter for clientName.
     */
    @Override
    public void realmSet$clientName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values dropped unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientNameIndex, row.getIndex(), true);
            } else {
                // Default-flagged write for a non-null construction value.
                row.getTable().setString(columnInfo.clientNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.clientNameIndex, value);
        }
    }

    /**
     * Reads clientSurname from the row.
     */
    @Override
    public String realmGet$clientSurname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clientSurnameIndex);
    }

    /**
     * Writes clientSurname using the shared two-phase pattern.
     */
    @Override
    public void realmSet$clientSurname(String value) {
        if (proxyState.isUnderConstruction()) {
            // Suppresses construction-time defaults for proxies over existing data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientSurnameIndex, row.getIndex(), true);
            } else {
                // Default-flagged Table write.
                row.getTable().setString(columnInfo.clientSurnameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null stored with setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientSurnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.clientSurnameIndex, value);
        }
    }

    /**
     * Reads clientIdCode, or null.
     */
    @Override
    public String realmGet$clientIdCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clientIdCodeIndex);
    }

    /**
     * Two-phase setter for clientIdCode. No format check is made.
     */
    @Override
    public void realmSet$clientIdCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values ignored unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientIdCodeIndex, row.getIndex(), true);
            } else {
                // Written as a default during construction.
                row.getTable().setString(columnInfo.clientIdCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column after construction.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientIdCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.clientIdCodeIndex, value);
        }
    }

    /**
     * Never returns null: the first call wraps the native list and later calls return that same
     * RealmList, so changes made through it are written to the row.
     */
    @Override
    public RealmList<FormalizacionBean> realmGet$listaFormalizaciones() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listaFormalizacionesRealmList != null) {
            // The cached wrapper stays tied to this row for the lifetime of the proxy.
            return listaFormalizacionesRealmList;
        } else {
            // The OsList is a view of this row's link-list column, not a copy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.listaFormalizacionesIndex);
            listaFormalizacionesRealmList = new RealmList<FormalizacionBean>(FormalizacionBean.class, osList, proxyState.getRealm$realm());
            return listaFormalizacionesRealmList;
        }
    }

    /**
     * Replaces the whole link list with the elements of value. During construction, elements of an
     * unmanaged list are first turned into managed objects. The row then stores each element's row
     * index, so every element must be managed by this Realm by the time it is written.
     */
    @Override
    public void realmSet$listaFormalizaciones(RealmList<FormalizacionBean> value) {
        if (proxyState.isUnderConstruction()) {
            // Defaults are not applied to proxies that must keep their existing list.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Set when a JSON import will fill this list itself: createOrUpdateUsingJsonObject
            // excludes the field when the JSON carries it, so the initial value is not stored
            // first.
            if (proxyState.getExcludeFields$realm().contains("listaFormalizaciones")) {
                return;
            }
            // Only an unmanaged list is rebuilt. A managed list already holds rows that can be
            // linked directly.
            if (value != null && !value.isManaged()) {
                // The cast requires the proxy to belong to a Realm instance, since copyToRealm is
                // called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<FormalizacionBean> original = value;
                // A new list is built so that the caller's unmanaged list is not modified.
                value = new RealmList<FormalizacionBean>();
                for (FormalizacionBean item : original) {
                    // Nulls and already-managed elements are carried over unchanged.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged element is replaced by the managed copy that copyToRealm
                        // returns.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The construction branch falls through to here, so a construction-time list is written by
        // the same code as a later assignment.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.listaFormalizacionesIndex);
        // For lists of equal lengths, each element is set directly.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: each position is overwritten in place with setRow. For example, with
            // 3 stored links and a new list of 3, three setRow calls are made; a new list of 2
            // instead goes to the branch that clears the list and appends two rows.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Rejects an element that cannot be linked from this Realm before its row index is
                // read.
                proxyState.checkValidObject(linkedObject);
                // What the list stores is the linked object's own row index.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The list is cleared before the null check, so assigning null empties the stored
            // list.
            osList.removeAll();
            if (value == null) {
                // Null leaves the list empty; there is nothing to append.
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Elements are appended in source order, so the stored order matches value.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads operatorCode, or null.
     */
    @Override
    public String realmGet$operatorCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.operatorCodeIndex);
    }

    /**
     * Two-phase setter for operatorCode.
     */
    @Override
    public void realmSet$operatorCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values skipped unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.operatorCodeIndex, row.getIndex(), true);
            } else {
                // Default-flagged write during construction.
                row.getTable().setString(columnInfo.operatorCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.operatorCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.operatorCodeIndex, value);
        }
    }

    /**
     * Reads seasonTicketTypeCode. It is an ordinary column and, unlike seasonTicketCode, is not
     * the key.
     */
    @Override
    public String realmGet$seasonTicketTypeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seasonTicketTypeCodeIndex);
    }

    /**
     * Writes seasonTicketTypeCode. Unlike the key setter, it can be changed freely after creation.
     */
    @Override
    public void realmSet$seasonTicketTypeCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values dropped when defaults are disallowed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seasonTicketTypeCodeIndex, row.getIndex(), true);
            } else {
                // Default-flagged Table write.
                row.getTable().setString(columnInfo.seasonTicketTypeCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null stored with setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seasonTicketTypeCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.seasonTicketTypeCodeIndex, value);
        }
    }

    /**
     * Reads contingentType as a nullable string.
     */
    @Override
    public String realmGet$contingentType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contingentTypeIndex);
    }

    /**
     * Two-phase setter for contingentType.
     */
    @Override
    public void realmSet$contingentType(String value) {
        if (proxyState.isUnderConstruction()) {
            // Suppresses construction-time defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contingentTypeIndex, row.getIndex(), true);
            } else {
                // Default-flagged write for a non-null value.
                row.getTable().setString(columnInfo.contingentTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contingentTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contingentTypeIndex, value);
        }
    }

    /**
     * Reads requestStation, or null.
     */
    @Override
    public String realmGet$requestStation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.requestStationIndex);
    }

    /**
     * Two-phase setter for requestStation.
     */
    @Override
    public void realmSet$requestStation(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values ignored unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestStationIndex, row.getIndex(), true);
            } else {
                // Written as a default during construction.
                row.getTable().setString(columnInfo.requestStationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column after construction.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requestStationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.requestStationIndex, value);
        }
    }

    /**
     * Wraps the NominativeData link list once and returns the cached wrapper after that, so
     * repeated calls share one RealmList.
     */
    @Override
    public RealmList<NominativeData> realmGet$travellersAllowed() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (travellersAllowedRealmList != null) {
            // Returns the same cached instance on every later call.
            return travellersAllowedRealmList;
        } else {
            // Native view of this row's travellersAllowed column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.travellersAllowedIndex);
            travellersAllowedRealmList = new RealmList<NominativeData>(NominativeData.class, osList, proxyState.getRealm$realm());
            return travellersAllowedRealmList;
        }
    }

    /**
     * Replaces the travellersAllowed links with value, using the same rules as
     * realmSet$listaFormalizaciones: unmanaged elements are made managed during construction, then
     * the row indexes are written in order.
     */
    @Override
    public void realmSet$travellersAllowed(RealmList<NominativeData> value) {
        if (proxyState.isUnderConstruction()) {
            // Skips the construction-time list when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when a JSON import will fill this list itself.
            if (proxyState.getExcludeFields$realm().contains("travellersAllowed")) {
                return;
            }
            // Only an unmanaged list needs its elements copied into the Realm first.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<NominativeData> original = value;
                value = new RealmList<NominativeData>();
                for (NominativeData item : original) {
                    // Null and already-managed elements are kept as they are.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged elements are replaced by their managed copies.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Construction-time and later assignments both reach this write.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.travellersAllowedIndex);
        // For lists of equal lengths, each element is set directly.
        if (value != null && value.size() == osList.size()) {
            // Same-length lists are overwritten position by position.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element must be linkable from this Realm before its row index is used.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Cleared first, so null leaves an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends each element's row index in source order.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads indTraveller as a nullable string.
     */
    @Override
    public String realmGet$indTraveller() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.indTravellerIndex);
    }

    /**
     * Two-phase setter for indTraveller.
     */
    @Override
    public void realmSet$indTraveller(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values dropped unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.indTravellerIndex, row.getIndex(), true);
            } else {
                // Default-flagged write.
                row.getTable().setString(columnInfo.indTravellerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.indTravellerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.indTravellerIndex, value);
        }
    }

    /**
     * Reads periodValidity as stored text.
     */
    @Override
    public String realmGet$periodValidity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.periodValidityIndex);
    }

    /**
     * Writes periodValidity using the shared two-phase pattern.
     */
    @Override
    public void realmSet$periodValidity(String value) {
        if (proxyState.isUnderConstruction()) {
            // Skips construction-time defaults when disallowed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodValidityIndex, row.getIndex(), true);
            } else {
                // Default-flagged Table write.
                row.getTable().setString(columnInfo.periodValidityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null stored with setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodValidityIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.periodValidityIndex, value);
        }
    }

    /**
     * Reads unlimitedTravels. The column is stored as a string, not a boolean.
     */
    @Override
    public String realmGet$unlimitedTravels() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.unlimitedTravelsIndex);
    }

    /**
     * Writes unlimitedTravels as free text. No check limits it to any set of values.
     */
    @Override
    public void realmSet$unlimitedTravels(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values ignored unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unlimitedTravelsIndex, row.getIndex(), true);
            } else {
                // Written as a default during construction.
                row.getTable().setString(columnInfo.unlimitedTravelsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unlimitedTravelsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.unlimitedTravelsIndex, value);
        }
    }

    /**
     * Reads ticketCode. It is an ordinary string column with no uniqueness rule.
     */
    @Override
    public String realmGet$ticketCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticketCodeIndex);
    }

    /**
     * Two-phase setter for ticketCode.
     */
    @Override
    public void realmSet$ticketCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction values skipped when defaults are disallowed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketCodeIndex, row.getIndex(), true);
            } else {
                // Default-flagged write.
                row.getTable().setString(columnInfo.ticketCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticketCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ticketCodeIndex, value);
        }
    }

    /**
     * Reads the only required column, so for a valid row this should be a non-null string.
     */
    @Override
    public String realmGet$lastTimeDDBB() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastTimeDDBBIndex);
    }

    /**
     * The single setter that refuses null, matching the required flag in
     * createExpectedObjectSchemaInfo. During construction with defaults disallowed, the early
     * return comes before the null check, so a null initial value is simply ignored.
     */
    @Override
    public void realmSet$lastTimeDDBB(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Even a construction-time null is rejected when defaults are accepted, because
                // the column cannot hold null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastTimeDDBB' to null.");
            } else {
                // A non-null construction value is written as a default.
                row.getTable().setString(columnInfo.lastTimeDDBBIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null also ends in IllegalArgumentException rather than a write.
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastTimeDDBB' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastTimeDDBBIndex, value);
        }
    }

    /**
     * Lets copyOrUpdate, the insert methods and other proxies read this object's Realm and Row
     * without casting to this class.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * JsonReader is an Android API available from level 11, hence the annotation.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static AbonoBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain AbonoBean collects the parsed values and is copied into the Realm only at the
        // end. Fields are therefore set in any order, and a parse error leaves nothing written.
        AbonoBean obj = new AbonoBean();
        final ticket_datamanager_model_AbonoBeanRealmProxyInterface objProxy = (ticket_datamanager_model_AbonoBeanRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the key field appeared at all. An explicit JSON null counts as present.
        boolean hasSeasonTicketCode = false;
        // Reads names one at a time, so field order in the JSON does not matter. If a name
        // repeats, the last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("seasonTicketCode")) {
                // Peeked first because nextString cannot consume a JSON null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seasonTicketCode((String) reader.nextString());
                } else {
                    // Consumes the null token before storing null, keeping the reader in step with
                    // the next name.
                    reader.skipValue();
                    objProxy.realmSet$seasonTicketCode(null);
                }
                // Marked after either branch, so {"seasonTicketCode": null} passes the final key
                // check with a null key.
                hasSeasonTicketCode = true;
            } else if (name.equals("purchaseSeasonTkCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns a JSON number as its text, so numeric codes are
                    // stored as strings.
                    objProxy.realmSet$purchaseSeasonTkCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchaseSeasonTkCode(null);
                }
            } else if (name.equals("sellingDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sellingDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sellingDate(null);
                }
            } else if (name.equals("terminalCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$terminalCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$terminalCode(null);
                }
            } else if (name.equals("discountRateCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountRateCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountRateCode(null);
                }
            } else if (name.equals("discountRateDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountRateDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountRateDesc(null);
                }
            } else if (name.equals("classCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$classCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$classCode(null);
                }
            } else if (name.equals("classDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$classDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$classDesc(null);
                }
            } else if (name.equals("origTrainStationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$origTrainStationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$origTrainStationCode(null);
                }
            } else if (name.equals("origTrainStationDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$origTrainStationDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$origTrainStationDesc(null);
                }
            } else if (name.equals("arrivTrainStationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$arrivTrainStationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$arrivTrainStationCode(null);
                }
            } else if (name.equals("arrivTrainStationDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$arrivTrainStationDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$arrivTrainStationDesc(null);
                }
            } else if (name.equals("initialValidDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$initialValidDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$initialValidDate(null);
                }
            } else if (name.equals("endValidDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endValidDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endValidDate(null);
                }
            } else if (name.equals("firstTravelDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstTravelDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstTravelDate(null);
                }
            } else if (name.equals("numberOfTravels")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a number that is not an int, such
                    // as 1.5.
                    objProxy.realmSet$numberOfTravels((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numberOfTravels(null);
                }
            } else if (name.equals("numberOfClosedTravels")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same int parse as numberOfTravels. A JSON null becomes a null Integer.
                    objProxy.realmSet$numberOfClosedTravels((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numberOfClosedTravels(null);
                }
            } else if (name.equals("clientName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientName(null);
                }
            } else if (name.equals("clientSurname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientSurname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientSurname(null);
                }
            } else if (name.equals("clientIdCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientIdCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientIdCode(null);
                }
            } else if (name.equals("listaFormalizaciones")) {
                // A JSON null for the list is passed to the setter as a null list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$listaFormalizaciones(null);
                } else {
                    // An empty list is attached first so that each parsed element can be appended
                    // through the getter.
                    objProxy.realmSet$listaFormalizaciones(new RealmList<FormalizacionBean>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the FormalizacionBean proxy's own stream
                        // reader, which consumes exactly one JSON object.
                        FormalizacionBean item = ticket_datamanager_model_FormalizacionBeanRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$listaFormalizaciones().add(item);
                    }
                    // Closes the array so the outer loop resumes at the next field name.
                    reader.endArray();
                }
            } else if (name.equals("operatorCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$operatorCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$operatorCode(null);
                }
            } else if (name.equals("seasonTicketTypeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seasonTicketTypeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seasonTicketTypeCode(null);
                }
            } else if (name.equals("contingentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contingentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contingentType(null);
                }
            } else if (name.equals("requestStation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$requestStation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$requestStation(null);
                }
            } else if (name.equals("travellersAllowed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$travellersAllowed(null);
                } else {
                    // Same pattern as listaFormalizaciones: attach an empty list, then append each
                    // parsed NominativeData.
                    objProxy.realmSet$travellersAllowed(new RealmList<NominativeData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by the NominativeData proxy's stream parser.
                        NominativeData item = ticket_datamanager_NominativeDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$travellersAllowed().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("indTraveller")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$indTraveller((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$indTraveller(null);
                }
            } else if (name.equals("periodValidity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$periodValidity((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$periodValidity(null);
                }
            } else if (name.equals("unlimitedTravels")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unlimitedTravels((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unlimitedTravels(null);
                }
            } else if (name.equals("ticketCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ticketCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ticketCode(null);
                }
            } else if (name.equals("lastTimeDDBB")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A JSON null here is passed on as null to the setter of this required field.
                    objProxy.realmSet$lastTimeDDBB((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastTimeDDBB(null);
                }
            } else {
                // Unknown names are skipped with their values, including nested objects or arrays,
                // so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace before the key check, so the reader stays positioned after
        // this object.
        reader.endObject();
        // Checked only after the whole object is read. For example, {"sellingDate":"x","extra":5}
        // is fully consumed and then rejected here.
        if (!hasSeasonTicketCode) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seasonTicketCode'.");
        }
        // Returns the managed copy made by copyToRealm. The parsed plain object is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * When update is true and a row with the same key exists, that row is changed in place;
     * otherwise a new row is created with the JSON key. Only fields present in the JSON are
     * written, so absent fields keep their stored values.
     */
    public static AbonoBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for the two list fields, the only ones that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        AbonoBean obj = null;
        if (update) {
            Table table = realm.getTable(AbonoBean.class);
            // Index of the key column taken from the Realm's own schema, which may differ from a
            // freshly built AbonoBeanColumnInfo.
            final long pkColumnIndex = ((AbonoBeanColumnInfo) realm.getSchema().getColumnInfo(AbonoBean.class)).seasonTicketCodeIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is missing, so in update mode a JSON
            // object with no key searches for the row whose key is null.
            if (json.isNull("seasonTicketCode")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("seasonTicketCode"));
            }
            // An existing row was found, so a proxy is bound to it with acceptDefaultValue false
            // and no excluded fields, so nothing is written during construction.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AbonoBean.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ticket_datamanager_model_AbonoBeanRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave this context for
                    // the next proxy created on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row exists; a new row is created.
        if (obj == null) {
            // Lists present in the JSON are excluded so the list setters skip the initial value
            // and the JSON list is written once, below.
            if (json.has("listaFormalizaciones")) {
                excludeFields.add("listaFormalizaciones");
            }
            if (json.has("travellersAllowed")) {
                excludeFields.add("travellersAllowed");
            }
            // A JSON null creates a row with a null key; a missing key throws instead of guessing.
            if (json.has("seasonTicketCode")) {
                if (json.isNull("seasonTicketCode")) {
                    // createObjectInternal returns the managed proxy for the new row, which is why
                    // the cast holds.
                    obj = (io.realm.ticket_datamanager_model_AbonoBeanRealmProxy) realm.createObjectInternal(AbonoBean.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ticket_datamanager_model_AbonoBeanRealmProxy) realm.createObjectInternal(AbonoBean.class, json.getString("seasonTicketCode"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seasonTicketCode'.");
            }
        }
        // From here, the same setter calls serve both an existing row and a new one.
        final ticket_datamanager_model_AbonoBeanRealmProxyInterface objProxy = (ticket_datamanager_model_AbonoBeanRealmProxyInterface) obj;
        // has() separates an absent field, which is left unchanged, from an explicit null, which
        // clears the column.
        if (json.has("purchaseSeasonTkCode")) {
            if (json.isNull("purchaseSeasonTkCode")) {
                objProxy.realmSet$purchaseSeasonTkCode(null);
            } else {
                // getString converts a non-string JSON value to its text, so a number is stored as
                // its string form.
                objProxy.realmSet$purchaseSeasonTkCode((String) json.getString("purchaseSeasonTkCode"));
            }
        }
        if (json.has("sellingDate")) {
            if (json.isNull("sellingDate")) {
                objProxy.realmSet$sellingDate(null);
            } else {
                objProxy.realmSet$sellingDate((String) json.getString("sellingDate"));
            }
        }
        if (json.has("terminalCode")) {
            if (json.isNull("terminalCode")) {
                objProxy.realmSet$terminalCode(null);
            } else {
                objProxy.realmSet$terminalCode((String) json.getString("terminalCode"));
            }
        }
        if (json.has("discountRateCode")) {
            if (json.isNull("discountRateCode")) {
                objProxy.realmSet$discountRateCode(null);
            } else {
                objProxy.realmSet$discountRateCode((String) json.getString("discountRateCode"));
            }
        }
        if (json.has("discountRateDesc")) {
            if (json.isNull("discountRateDesc")) {
                objProxy.realmSet$discountRateDesc(null);
            } else {
                objProxy.realmSet$discountRateDesc((String) json.getString("discountRateDesc"));
            }
        }
        if (json.has("classCode")) {
            if (json.isNull("classCode")) {
                objProxy.realmSet$classCode(null);
            } else {
                objProxy.realmSet$classCode((String) json.getString("classCode"));
            }
        }
        if (json.has("classDesc")) {
            if (json.isNull("classDesc")) {
                objProxy.realmSet$classDesc(null);
            } else {
                objProxy.realmSet$classDesc((String) json.getString("classDesc"));
            }
        }
        if (json.has("origTrainStationCode")) {
            if (json.isNull("origTrainStationCode")) {
                objProxy.realmSet$origTrainStationCode(null);
            } else {
                objProxy.realmSet$origTrainStationCode((String) json.getString("origTrainStationCode"));
            }
        }
        if (json.has("origTrainStationDesc")) {
            if (json.isNull("origTrainStationDesc")) {
                objProxy.realmSet$origTrainStationDesc(null);
            } else {
                objProxy.realmSet$origTrainStationDesc((String) json.getString("origTrainStationDesc"));
            }
        }
        if (json.has("arrivTrainStationCode")) {
            if (json.isNull("arrivTrainStationCode")) {
                objProxy.realmSet$arrivTrainStationCode(null);
            } else {
                objProxy.realmSet$arrivTrainStationCode((String) json.getString("arrivTrainStationCode"));
            }
        }
        if (json.has("arrivTrainStationDesc")) {
            if (json.isNull("arrivTrainStationDesc")) {
                objProxy.realmSet$arrivTrainStationDesc(null);
            } else {
                objProxy.realmSet$arrivTrainStationDesc((String) json.getString("arrivTrainStationDesc"));
            }
        }
        if (json.has("initialValidDate")) {
            if (json.isNull("initialValidDate")) {
                objProxy.realmSet$initialValidDate(null);
            } else {
                objProxy.realmSet$initialValidDate((String) json.getString("initialValidDate"));
            }
        }
        if (json.has("endValidDate")) {
            if (json.isNull("endValidDate")) {
                objProxy.realmSet$endValidDate(null);
            } else {
                objProxy.realmSet$endValidDate((String) json.getString("endValidDate"));
            }
        }
        if (json.has("firstTravelDate")) {
            if (json.isNull("firstTravelDate")) {
                objProxy.realmSet$firstTravelDate(null);
            } else {
                objProxy.realmSet$firstTravelDate((String) json.getString("firstTravelDate"));
            }
        }
        if (json.has("numberOfTravels")) {
            if (json.isNull("numberOfTravels")) {
                objProxy.realmSet$numberOfTravels(null);
            } else {
                // getInt accepts any value org.json can convert to an int, including a numeric
                // string; anything else throws JSONException.
                objProxy.realmSet$numberOfTravels((int) json.getInt("numberOfTravels"));
            }
        }
        if (json.has("numberOfClosedTravels")) {
            if (json.isNull("numberOfClosedTravels")) {
                objProxy.realmSet$numberOfClosedTravels(null);
            } else {
                // Same conversion rules as numberOfTravels.
                objProxy.realmSet$numberOfClosedTravels((int) json.getInt("numberOfClosedTravels"));
            }
        }
        if (json.has("clientName")) {
            if (json.isNull("clientName")) {
                objProxy.realmSet$clientName(null);
            } else {
                objProxy.realmSet$clientName((String) json.getString("clientName"));
            }
        }
        if (json.has("clientSurname")) {
            if (json.isNull("clientSurname")) {
                objProxy.realmSet$clientSurname(null);
            } else {
                objProxy.realmSet$clientSurname((String) json.getString("clientSurname"));
            }
        }
        if (json.has("clientIdCode")) {
            if (json.isNull("clientIdCode")) {
                objProxy.realmSet$clientIdCode(null);
            } else {
                objProxy.realmSet$clientIdCode((String) json.getString("clientIdCode"));
            }
        }
        // A list field is replaced as a whole: null goes to the setter, and an array clears the
        // stored list and refills it in order.
        if (json.has("listaFormalizaciones")) {
            if (json.isNull("listaFormalizaciones")) {
                objProxy.realmSet$listaFormalizaciones(null);
            } else {
                // Clearing the managed list removes only the links; the linked FormalizacionBean
                // rows stay in their table.
                objProxy.realmGet$listaFormalizaciones().clear();
                // getJSONArray throws JSONException if the value is not an array.
                JSONArray array = json.getJSONArray("listaFormalizaciones");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each element is created or updated by the FormalizacionBean proxy, passing
                    // the same update flag.
                    FormalizacionBean realmObj = ticket_datamanager_model_FormalizacionBeanRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    // The returned managed object is linked in array order.
                    objProxy.realmGet$listaFormalizaciones().add(realmObj);
                }
            }
        }
        if (json.has("operatorCode")) {
            if (json.isNull("operatorCode")) {
                objProxy.realmSet$operatorCode(null);
            } else {
                objProxy.realmSet$operatorCode((String) json.getString("operatorCode"));
            }
        }
        if (json.has("seasonTicketTypeCode")) {
            if (json.isNull("seasonTicketTypeCode")) {
                objProxy.realmSet$seasonTicketTypeCode(null);
            } else {
                objProxy.realmSet$seasonTicketTypeCode((String) json.getString("seasonTicketTypeCode"));
            }
        }
        if (json.has("contingentType")) {
            if (json.isNull("contingentType")) {
                objProxy.realmSet$contingentType(null);
            } else {
                objProxy.realmSet$contingentType((String) json.getString("contingentType"));
            }
        }
        if (json.has("requestStation")) {
            if (json.isNull("requestStation")) {
                objProxy.realmSet$requestStation(null);
            } else {
                objProxy.realmSet$requestStation((String) json.getString("requestStation"));
            }
        }
        // Same replace-whole-list handling as listaFormalizaciones, for NominativeData.
        if (json.has("travellersAllowed")) {
            if (json.isNull("travellersAllowed")) {
                objProxy.realmSet$travellersAllowed(null);
            } else {
                // Removes only links; the NominativeData rows remain.
                objProxy.realmGet$travellersAllowed().clear();
                JSONArray array = json.getJSONArray("travellersAllowed");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Elements are created or updated by the NominativeData proxy with the same
                    // update flag.
                    NominativeData realmObj = ticket_datamanager_NominativeDataRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$travellersAllowed().add(realmObj);
                }
            }
        }
        if (json.has("indTraveller")) {
            if (json.isNull("indTraveller")) {
                objProxy.realmSet$indTraveller(null);
            } else {
                objProxy.realmSet$indTraveller((String) json.getString("indTraveller"));
            }
        }
        if (json.has("periodValidity")) {
            if (json.isNull("periodValidity")) {
                objProxy.realmSet$periodValidity(null);
            } else {
                objProxy.realmSet$periodValidity((String) json.getString("periodValidity"));
            }
        }
        if (json.has("unlimitedTravels")) {
            if (json.isNull("unlimitedTravels")) {
                objProxy.realmSet$unlimitedTravels(null);
            } else {
                objProxy.realmSet$unlimitedTravels((String) json.getString("unlimitedTravels"));
            }
        }
        if (json.has("ticketCode")) {
            if (json.isNull("ticketCode")) {
                objProxy.realmSet$ticketCode(null);
            } else {
                objProxy.realmSet$ticketCode((String) json.getString("ticketCode"));
            }
        }
        if (json.has("lastTimeDDBB")) {
            if (json.isNull("lastTimeDDBB")) {
                // An explicit JSON null reaches a setter that throws IllegalArgumentException,
                // because this column is required.
                objProxy.realmSet$lastTimeDDBB(null);
            } else {
                objProxy.realmSet$lastTimeDDBB((String) json.getString("lastTimeDDBB"));
            }
        }
        // Always a managed proxy, either bound to the row found by key or to the newly created
        // row.
        return obj;
    }

    /**
     * Binds a new proxy to an existing Row with acceptDefaultValue false, so the model's own
     * initial values are not written over the row's contents.
     */
    private static ticket_datamanager_model_AbonoBeanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor runs, because the constructor reads it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AbonoBean.class), false, Collections.<String> emptyList());
        ticket_datamanager_model_AbonoBeanRealmProxy proxyObject = new ticket_datamanager_model_AbonoBeanRealmProxy();
        // Cleared right after construction so later proxies on this thread do not reuse this row.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed AbonoBean for object. A proxy already in this same Realm is returned
     * unchanged. An object seen earlier in this call returns its cached copy. With update true and
     * a row holding the same key, that row is updated; otherwise a new row is copied.
     */
    public static AbonoBean copyOrUpdate(Realm realm, AbonoBeanColumnInfo columnInfo, AbonoBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy can already be managed; a plain AbonoBean always goes on to the cache and
        // copy path.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose state carries no Realm is treated like an unmanaged object and copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm open on another thread are rejected rather than read across
                // threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same Realm file: the object is already stored there, so nothing is copied. A
                // proxy from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Cache hit: this source object was already copied in this call, for example through a
        // list, so that copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AbonoBean) cachedRealmObject;
        } else {
            AbonoBean realmObject = null;
            // Starts from the caller's update flag and drops to false when no row holds the key.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(AbonoBean.class);
                long pkColumnIndex = columnInfo.seasonTicketCodeIndex;
                String value = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$seasonTicketCode();
                long rowIndex = Table.NO_MATCH;
                // A null key searches for the row whose key is null, matching the nullable key
                // column.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Binds a proxy to the existing row without applying defaults, so the row
                        // keeps its data until update rewrites it.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.ticket_datamanager_model_AbonoBeanRealmProxy();
                        // Cached before update runs, so a list that leads back to object resolves
                        // to this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared even when construction fails.
                        objectContext.clear();
                    }
                } else {
                    // No row with this key exists, so the object is copied as a new row even
                    // though update was requested.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // Rewrites every column of the found row from object.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // Creates a new row. The update flag is still passed on so that linked objects may
                // be updated.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from newObject. Plain columns are set in one OsObjectBuilder pass, then
     * the proxy is cached, then both link lists are filled through the other proxies'
     * copyOrUpdate.
     */
    public static AbonoBean copy(Realm realm, AbonoBeanColumnInfo columnInfo, AbonoBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be reached directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AbonoBean) cachedRealmObject;
        } else {
            // One builder holds all plain column values so that the new row is created in a single
            // call.
            OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(AbonoBean.class), columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.seasonTicketCodeIndex, newObject.realmGet$seasonTicketCode());
            // Null values are passed to the builder as they are.
            builder.addString(columnInfo.purchaseSeasonTkCodeIndex, newObject.realmGet$purchaseSeasonTkCode());
            builder.addString(columnInfo.sellingDateIndex, newObject.realmGet$sellingDate());
            builder.addString(columnInfo.terminalCodeIndex, newObject.realmGet$terminalCode());
            builder.addString(columnInfo.discountRateCodeIndex, newObject.realmGet$discountRateCode());
            builder.addString(columnInfo.discountRateDescIndex, newObject.realmGet$discountRateDesc());
            builder.addString(columnInfo.classCodeIndex, newObject.realmGet$classCode());
            builder.addString(columnInfo.classDescIndex, newObject.realmGet$classDesc());
            builder.addString(columnInfo.origTrainStationCodeIndex, newObject.realmGet$origTrainStationCode());
            builder.addString(columnInfo.origTrainStationDescIndex, newObject.realmGet$origTrainStationDesc());
            builder.addString(columnInfo.arrivTrainStationCodeIndex, newObject.realmGet$arrivTrainStationCode());
            builder.addString(columnInfo.arrivTrainStationDescIndex, newObject.realmGet$arrivTrainStationDesc());
            builder.addString(columnInfo.initialValidDateIndex, newObject.realmGet$initialValidDate());
            builder.addString(columnInfo.endValidDateIndex, newObject.realmGet$endValidDate());
            builder.addString(columnInfo.firstTravelDateIndex, newObject.realmGet$firstTravelDate());
            // Integer values go in through addInteger, which takes the boxed value so that null
            // can be passed.
            builder.addInteger(columnInfo.numberOfTravelsIndex, newObject.realmGet$numberOfTravels());
            builder.addInteger(columnInfo.numberOfClosedTravelsIndex, newObject.realmGet$numberOfClosedTravels());
            builder.addString(columnInfo.clientNameIndex, newObject.realmGet$clientName());
            builder.addString(columnInfo.clientSurnameIndex, newObject.realmGet$clientSurname());
            builder.addString(columnInfo.clientIdCodeIndex, newObject.realmGet$clientIdCode());
            builder.addString(columnInfo.operatorCodeIndex, newObject.realmGet$operatorCode());
            builder.addString(columnInfo.seasonTicketTypeCodeIndex, newObject.realmGet$seasonTicketTypeCode());
            builder.addString(columnInfo.contingentTypeIndex, newObject.realmGet$contingentType());
            builder.addString(columnInfo.requestStationIndex, newObject.realmGet$requestStation());
            builder.addString(columnInfo.indTravellerIndex, newObject.realmGet$indTraveller());
            builder.addString(columnInfo.periodValidityIndex, newObject.realmGet$periodValidity());
            builder.addString(columnInfo.unlimitedTravelsIndex, newObject.realmGet$unlimitedTravels());
            builder.addString(columnInfo.ticketCodeIndex, newObject.realmGet$ticketCode());
            // The required column is added the same way as the others; this method does not check
            // it for null.
            builder.addString(columnInfo.lastTimeDDBBIndex, newObject.realmGet$lastTimeDDBB());

            // Create the underlying object and cache it before setting any object/objectlist references
            Row row = builder.createNewObject();
            // Binds a proxy to the new row without applying defaults, since the builder already
            // wrote every plain column.
            ticket_datamanager_model_AbonoBeanRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Cached before the lists are filled, so a reference cycle back to newObject finds
            // this copy instead of copying again.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<FormalizacionBean> listaFormalizacionesList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) newObject).realmGet$listaFormalizaciones();
            // A null source list leaves the new row's list as created.
            if (listaFormalizacionesList != null) {
                RealmList<FormalizacionBean> listaFormalizacionesRealmList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObjectCopy).realmGet$listaFormalizaciones();
                // Cleared before filling so the stored list holds exactly the source elements, in
                // order.
                listaFormalizacionesRealmList.clear();
                for (int i = 0; i < listaFormalizacionesList.size(); i++) {
                    FormalizacionBean listaFormalizacionesItem = listaFormalizacionesList.get(i);
                    // An element already copied in this call is linked to its cached copy rather
                    // than copied again.
                    FormalizacionBean cachelistaFormalizaciones = (FormalizacionBean) cache.get(listaFormalizacionesItem);
                    if (cachelistaFormalizaciones != null) {
                        listaFormalizacionesRealmList.add(cachelistaFormalizaciones);
                    } else {
                        // Otherwise the FormalizacionBean proxy copies or updates the element,
                        // passing the same cache, update flag and import flags.
                        listaFormalizacionesRealmList.add(ticket_datamanager_model_FormalizacionBeanRealmProxy.copyOrUpdate(realm, (ticket_datamanager_model_FormalizacionBeanRealmProxy.FormalizacionBeanColumnInfo) realm.getSchema().getColumnInfo(FormalizacionBean.class), listaFormalizacionesItem, update, cache, flags));
                    }
                }
            }

            // Same handling for the NominativeData list.
            RealmList<NominativeData> travellersAllowedList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) newObject).realmGet$travellersAllowed();
            if (travellersAllowedList != null) {
                RealmList<NominativeData> travellersAllowedRealmList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObjectCopy).realmGet$travellersAllowed();
                // Cleared before appending the source elements in order.
                travellersAllowedRealmList.clear();
                for (int i = 0; i < travellersAllowedList.size(); i++) {
                    NominativeData travellersAllowedItem = travellersAllowedList.get(i);
                    // Reuses an element copied earlier in this call.
                    NominativeData cachetravellersAllowed = (NominativeData) cache.get(travellersAllowedItem);
                    if (cachetravellersAllowed != null) {
                        travellersAllowedRealmList.add(cachetravellersAllowed);
                    } else {
                        // New elements are copied or updated by the NominativeData proxy with the
                        // shared cache.
                        travellersAllowedRealmList.add(ticket_datamanager_NominativeDataRealmProxy.copyOrUpdate(realm, (ticket_datamanager_NominativeDataRealmProxy.NominativeDataColumnInfo) realm.getSchema().getColumnInfo(NominativeData.class), travellersAllowedItem, update, cache, flags));
                    }
                }
            }

            // Returns the proxy made in newProxyInstance, which the cache now also holds.
            return realmObjectCopy;
        }
    }

    /**
     * Writes object as a new row through native Table calls and returns its row index. No proxy is
     * created. A key that is already stored goes to Table.throwDuplicatePrimaryKeyException;
     * unlike insertOrUpdate, an existing row is never reused.
     */
    public static long insert(Realm realm, AbonoBean object, Map<RealmModel,Long> cache) {
        // An object already managed by this same Realm file is not written again; its current row
        // index is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AbonoBean.class);
        // The raw table pointer is passed to the static native setters below.
        long tableNativePtr = table.getNativePtr();
        AbonoBeanColumnInfo columnInfo = (AbonoBeanColumnInfo) realm.getSchema().getColumnInfo(AbonoBean.class);
        long pkColumnIndex = columnInfo.seasonTicketCodeIndex;
        String primaryKeyValue = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$seasonTicketCode();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key searches for the row whose key is null.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set, so the key column is never written
            // separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this key already exists; duplicates are reported here instead of being
            // overwritten.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so a list that leads back to this object links to
        // this row.
        cache.put(object, rowIndex);
        String realmGet$purchaseSeasonTkCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$purchaseSeasonTkCode();
        // A null value is skipped and the new row keeps its initial value for the column.
        if (realmGet$purchaseSeasonTkCode != null) {
            // The trailing false marks an ordinary write rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseSeasonTkCodeIndex, rowIndex, realmGet$purchaseSeasonTkCode, false);
        }
        String realmGet$sellingDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$sellingDate();
        if (realmGet$sellingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
        }
        String realmGet$terminalCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        }
        String realmGet$discountRateCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$discountRateCode();
        if (realmGet$discountRateCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
        }
        String realmGet$discountRateDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$discountRateDesc();
        if (realmGet$discountRateDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
        }
        String realmGet$classCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        }
        String realmGet$classDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$classDesc();
        if (realmGet$classDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
        }
        String realmGet$origTrainStationCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$origTrainStationCode();
        if (realmGet$origTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
        }
        String realmGet$origTrainStationDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$origTrainStationDesc();
        if (realmGet$origTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
        }
        String realmGet$arrivTrainStationCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$arrivTrainStationCode();
        if (realmGet$arrivTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
        }
        String realmGet$arrivTrainStationDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$arrivTrainStationDesc();
        if (realmGet$arrivTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
        }
        String realmGet$initialValidDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$initialValidDate();
        if (realmGet$initialValidDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initialValidDateIndex, rowIndex, realmGet$initialValidDate, false);
        }
        String realmGet$endValidDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$endValidDate();
        if (realmGet$endValidDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endValidDateIndex, rowIndex, realmGet$endValidDate, false);
        }
        String realmGet$firstTravelDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$firstTravelDate();
        if (realmGet$firstTravelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstTravelDateIndex, rowIndex, realmGet$firstTravelDate, false);
        }
        Number realmGet$numberOfTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$numberOfTravels();
        if (realmGet$numberOfTravels != null) {
            // The Integer is read as a Number and stored as its long value.
            Table.nativeSetLong(tableNativePtr, columnInfo.numberOfTravelsIndex, rowIndex, realmGet$numberOfTravels.longValue(), false);
        }
        Number realmGet$numberOfClosedTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$numberOfClosedTravels();
        if (realmGet$numberOfClosedTravels != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.numberOfClosedTravelsIndex, rowIndex, realmGet$numberOfClosedTravels.longValue(), false);
        }
        String realmGet$clientName = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientName();
        if (realmGet$clientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientNameIndex, rowIndex, realmGet$clientName, false);
        }
        String realmGet$clientSurname = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientSurname();
        if (realmGet$clientSurname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, realmGet$clientSurname, false);
        }
        String realmGet$clientIdCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientIdCode();
        if (realmGet$clientIdCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, realmGet$clientIdCode, false);
        }

        // The plain fields are read from the source object through the generic interface, so this
        // works for plain and managed sources alike.
        RealmList<FormalizacionBean> listaFormalizacionesList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$listaFormalizaciones();
        if (listaFormalizacionesList != null) {
            // An OsList over the new row's link column. The row is new, so no clearing is needed
            // before appending.
            OsList listaFormalizacionesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listaFormalizacionesIndex);
            for (FormalizacionBean listaFormalizacionesItem : listaFormalizacionesList) {
                // An element already written in this call reuses its row index from the cache.
                Long cacheItemIndexlistaFormalizaciones = cache.get(listaFormalizacionesItem);
                if (cacheItemIndexlistaFormalizaciones == null) {
                    // Otherwise the FormalizacionBean proxy inserts the element and returns its
                    // row index, also recording it in the cache.
                    cacheItemIndexlistaFormalizaciones = ticket_datamanager_model_FormalizacionBeanRealmProxy.insert(realm, listaFormalizacionesItem, cache);
                }
                // Appends in source order.
                listaFormalizacionesOsList.addRow(cacheItemIndexlistaFormalizaciones);
            }
        }

        String realmGet$operatorCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$operatorCode();
        if (realmGet$operatorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operatorCodeIndex, rowIndex, realmGet$operatorCode, false);
        }
        String realmGet$seasonTicketTypeCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$seasonTicketTypeCode();
        if (realmGet$seasonTicketTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seasonTicketTypeCodeIndex, rowIndex, realmGet$seasonTicketTypeCode, false);
        }
        String realmGet$contingentType = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$contingentType();
        if (realmGet$contingentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contingentTypeIndex, rowIndex, realmGet$contingentType, false);
        }
        String realmGet$requestStation = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$requestStation();
        if (realmGet$requestStation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestStationIndex, rowIndex, realmGet$requestStation, false);
        }

        RealmList<NominativeData> travellersAllowedList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$travellersAllowed();
        if (travellersAllowedList != null) {
            // Same append-only handling for the NominativeData list on the new row.
            OsList travellersAllowedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.travellersAllowedIndex);
            for (NominativeData travellersAllowedItem : travellersAllowedList) {
                Long cacheItemIndextravellersAllowed = cache.get(travellersAllowedItem);
                if (cacheItemIndextravellersAllowed == null) {
                    // New elements are inserted by the NominativeData proxy, which shares the
                    // cache.
                    cacheItemIndextravellersAllowed = ticket_datamanager_NominativeDataRealmProxy.insert(realm, travellersAllowedItem, cache);
                }
                travellersAllowedOsList.addRow(cacheItemIndextravellersAllowed);
            }
        }

        String realmGet$indTraveller = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$indTraveller();
        if (realmGet$indTraveller != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
        }
        String realmGet$periodValidity = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$periodValidity();
        if (realmGet$periodValidity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodValidityIndex, rowIndex, realmGet$periodValidity, false);
        }
        String realmGet$unlimitedTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$unlimitedTravels();
        if (realmGet$unlimitedTravels != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unlimitedTravelsIndex, rowIndex, realmGet$unlimitedTravels, false);
        }
        String realmGet$ticketCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$ticketCode();
        if (realmGet$ticketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
        }
        String realmGet$lastTimeDDBB = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$lastTimeDDBB();
        if (realmGet$lastTimeDDBB != null) {
            // Null is skipped, so the required column is not written when the source value is
            // null.
            Table.nativeSetString(tableNativePtr, columnInfo.lastTimeDDBBIndex, rowIndex, realmGet$lastTimeDDBB, false);
        }
        // The caller receives the new row's index; nothing is wrapped in a proxy.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are resolved once for the whole
     * iterator, and each object is then written the same way as in the single-object method.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AbonoBean.class);
        long tableNativePtr = table.getNativePtr();
        AbonoBeanColumnInfo columnInfo = (AbonoBeanColumnInfo) realm.getSchema().getColumnInfo(AbonoBean.class);
        long pkColumnIndex = columnInfo.seasonTicketCodeIndex;
        AbonoBean object = null;
        while (objects.hasNext()) {
            // Each element is cast to AbonoBean, so the iterator must yield only AbonoBean
            // objects.
            object = (AbonoBean) objects.next();
            // Objects already in the cache, from earlier in this batch or reached through a list,
            // are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object managed by this same Realm just records its existing row index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$seasonTicketCode();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    // Same key lookup as the single insert: a null key searches for the null-key
                    // row.
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Duplicate keys are reported here as in single insert, which stops the batch
                    // at this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the lists so that references among batch objects resolve to this
                // row.
                cache.put(object, rowIndex);
                String realmGet$purchaseSeasonTkCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$purchaseSeasonTkCode();
                if (realmGet$purchaseSeasonTkCode != null) {
                    // Null values are skipped; the new row keeps its initial value.
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseSeasonTkCodeIndex, rowIndex, realmGet$purchaseSeasonTkCode, false);
                }
                String realmGet$sellingDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$sellingDate();
                if (realmGet$sellingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
                }
                String realmGet$terminalCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$terminalCode();
                if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                }
                String realmGet$discountRateCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$discountRateCode();
                if (realmGet$discountRateCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
                }
                String realmGet$discountRateDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$discountRateDesc();
                if (realmGet$discountRateDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
                }
                String realmGet$classCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$classCode();
                if (realmGet$classCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
                }
                String realmGet$classDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$classDesc();
                if (realmGet$classDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
                }
                String realmGet$origTrainStationCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$origTrainStationCode();
                if (realmGet$origTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
                }
                String realmGet$origTrainStationDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$origTrainStationDesc();
                if (realmGet$origTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
                }
                String realmGet$arrivTrainStationCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$arrivTrainStationCode();
                if (realmGet$arrivTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
                }
                String realmGet$arrivTrainStationDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$arrivTrainStationDesc();
                if (realmGet$arrivTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
                }
                String realmGet$initialValidDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$initialValidDate();
                if (realmGet$initialValidDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.initialValidDateIndex, rowIndex, realmGet$initialValidDate, false);
                }
                String realmGet$endValidDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$endValidDate();
                if (realmGet$endValidDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endValidDateIndex, rowIndex, realmGet$endValidDate, false);
                }
                String realmGet$firstTravelDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$firstTravelDate();
                if (realmGet$firstTravelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstTravelDateIndex, rowIndex, realmGet$firstTravelDate, false);
                }
                Number realmGet$numberOfTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$numberOfTravels();
                if (realmGet$numberOfTravels != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.numberOfTravelsIndex, rowIndex, realmGet$numberOfTravels.longValue(), false);
                }
                Number realmGet$numberOfClosedTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$numberOfClosedTravels();
                if (realmGet$numberOfClosedTravels != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.numberOfClosedTravelsIndex, rowIndex, realmGet$numberOfClosedTravels.longValue(), false);
                }
                String realmGet$clientName = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientName();
                if (realmGet$clientName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientNameIndex, rowIndex, realmGet$clientName, false);
                }
                String realmGet$clientSurname = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientSurname();
                if (realmGet$clientSurname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, realmGet$clientSurname, false);
                }
                String realmGet$clientIdCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientIdCode();
                if (realmGet$clientIdCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, realmGet$clientIdCode, false);
                }

                RealmList<FormalizacionBean> listaFormalizacionesList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$listaFormalizaciones();
                if (listaFormalizacionesList != null) {
                    // Appends links to the new row's list; nothing needs clearing first.
                    OsList listaFormalizacionesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listaFormalizacionesIndex);
                    for (FormalizacionBean listaFormalizacionesItem : listaFormalizacionesList) {
                        Long cacheItemIndexlistaFormalizaciones = cache.get(listaFormalizacionesItem);
                        if (cacheItemIndexlistaFormalizaciones == null) {
                            // Missing elements are inserted through the FormalizacionBean proxy
                            // with the shared cache.
                            cacheItemIndexlistaFormalizaciones = ticket_datamanager_model_FormalizacionBeanRealmProxy.insert(realm, listaFormalizacionesItem, cache);
                        }
                        listaFormalizacionesOsList.addRow(cacheItemIndexlistaFormalizaciones);
                    }
                }

                String realmGet$operatorCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$operatorCode();
                if (realmGet$operatorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operatorCodeIndex, rowIndex, realmGet$operatorCode, false);
                }
                String realmGet$seasonTicketTypeCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$seasonTicketTypeCode();
                if (realmGet$seasonTicketTypeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seasonTicketTypeCodeIndex, rowIndex, realmGet$seasonTicketTypeCode, false);
                }
                String realmGet$contingentType = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$contingentType();
                if (realmGet$contingentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contingentTypeIndex, rowIndex, realmGet$contingentType, false);
                }
                String realmGet$requestStation = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$requestStation();
                if (realmGet$requestStation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestStationIndex, rowIndex, realmGet$requestStation, false);
                }

                RealmList<NominativeData> travellersAllowedList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$travellersAllowed();
                if (travellersAllowedList != null) {
                    // Same append-only handling for travellersAllowed.
                    OsList travellersAllowedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.travellersAllowedIndex);
                    for (NominativeData travellersAllowedItem : travellersAllowedList) {
                        Long cacheItemIndextravellersAllowed = cache.get(travellersAllowedItem);
                        if (cacheItemIndextravellersAllowed == null) {
                            // New NominativeData elements are inserted through their own proxy.
                            cacheItemIndextravellersAllowed = ticket_datamanager_NominativeDataRealmProxy.insert(realm, travellersAllowedItem, cache);
                        }
                        travellersAllowedOsList.addRow(cacheItemIndextravellersAllowed);
                    }
                }

                String realmGet$indTraveller = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$indTraveller();
                if (realmGet$indTraveller != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
                }
                String realmGet$periodValidity = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$periodValidity();
                if (realmGet$periodValidity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodValidityIndex, rowIndex, realmGet$periodValidity, false);
                }
                String realmGet$unlimitedTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$unlimitedTravels();
                if (realmGet$unlimitedTravels != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unlimitedTravelsIndex, rowIndex, realmGet$unlimitedTravels, false);
                }
                String realmGet$ticketCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$ticketCode();
                if (realmGet$ticketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
                }
                String realmGet$lastTimeDDBB = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$lastTimeDDBB();
                if (realmGet$lastTimeDDBB != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastTimeDDBBIndex, rowIndex, realmGet$lastTimeDDBB, false);
                }
            }
        }
    }

    /**
     * Writes object to the row holding its key, creating the row if none exists, and returns the
     * row index. Unlike insert, every column is written, nulls included, so the row matches the
     * object afterwards. For example, a stored clientName of "A" with a null source value becomes
     * null.
     */
    public static long insertOrUpdate(Realm realm, AbonoBean object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file keeps its row unchanged and returns its
        // index.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AbonoBean.class);
        long tableNativePtr = table.getNativePtr();
        AbonoBeanColumnInfo columnInfo = (AbonoBeanColumnInfo) realm.getSchema().getColumnInfo(AbonoBean.class);
        long pkColumnIndex = columnInfo.seasonTicketCodeIndex;
        String primaryKeyValue = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$seasonTicketCode();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key searches for the null-key row.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; an existing row is reused rather than rejected.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the lists, so references back to this object resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$purchaseSeasonTkCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$purchaseSeasonTkCode();
        if (realmGet$purchaseSeasonTkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseSeasonTkCodeIndex, rowIndex, realmGet$purchaseSeasonTkCode, false);
        } else {
            // Null writes null instead of being skipped, clearing any value left from an earlier
            // write.
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseSeasonTkCodeIndex, rowIndex, false);
        }
        String realmGet$sellingDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$sellingDate();
        if (realmGet$sellingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, false);
        }
        String realmGet$terminalCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
        }
        String realmGet$discountRateCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$discountRateCode();
        if (realmGet$discountRateCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, false);
        }
        String realmGet$discountRateDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$discountRateDesc();
        if (realmGet$discountRateDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, false);
        }
        String realmGet$classCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
        }
        String realmGet$classDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$classDesc();
        if (realmGet$classDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classDescIndex, rowIndex, false);
        }
        String realmGet$origTrainStationCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$origTrainStationCode();
        if (realmGet$origTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$origTrainStationDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$origTrainStationDesc();
        if (realmGet$origTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, false);
        }
        String realmGet$arrivTrainStationCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$arrivTrainStationCode();
        if (realmGet$arrivTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$arrivTrainStationDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$arrivTrainStationDesc();
        if (realmGet$arrivTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, false);
        }
        String realmGet$initialValidDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$initialValidDate();
        if (realmGet$initialValidDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initialValidDateIndex, rowIndex, realmGet$initialValidDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initialValidDateIndex, rowIndex, false);
        }
        String realmGet$endValidDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$endValidDate();
        if (realmGet$endValidDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endValidDateIndex, rowIndex, realmGet$endValidDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endValidDateIndex, rowIndex, false);
        }
        String realmGet$firstTravelDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$firstTravelDate();
        if (realmGet$firstTravelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstTravelDateIndex, rowIndex, realmGet$firstTravelDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstTravelDateIndex, rowIndex, false);
        }
        Number realmGet$numberOfTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$numberOfTravels();
        if (realmGet$numberOfTravels != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.numberOfTravelsIndex, rowIndex, realmGet$numberOfTravels.longValue(), false);
        } else {
            // A null Integer clears the integer column.
            Table.nativeSetNull(tableNativePtr, columnInfo.numberOfTravelsIndex, rowIndex, false);
        }
        Number realmGet$numberOfClosedTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$numberOfClosedTravels();
        if (realmGet$numberOfClosedTravels != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.numberOfClosedTravelsIndex, rowIndex, realmGet$numberOfClosedTravels.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberOfClosedTravelsIndex, rowIndex, false);
        }
        String realmGet$clientName = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientName();
        if (realmGet$clientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientNameIndex, rowIndex, realmGet$clientName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientNameIndex, rowIndex, false);
        }
        String realmGet$clientSurname = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientSurname();
        if (realmGet$clientSurname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, realmGet$clientSurname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, false);
        }
        String realmGet$clientIdCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientIdCode();
        if (realmGet$clientIdCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, realmGet$clientIdCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, false);
        }

        // Created for both new and reused rows, because a reused row may already hold links.
        OsList listaFormalizacionesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listaFormalizacionesIndex);
        RealmList<FormalizacionBean> listaFormalizacionesList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$listaFormalizaciones();
        // Same-length lists are overwritten position by position. For example, 2 stored links and
        // 2 source elements give two setRow calls; 3 source elements instead clear the list and
        // append three.
        if (listaFormalizacionesList != null && listaFormalizacionesList.size() == listaFormalizacionesOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = listaFormalizacionesList.size();
            for (int i = 0; i < objects; i++) {
                FormalizacionBean listaFormalizacionesItem = listaFormalizacionesList.get(i);
                Long cacheItemIndexlistaFormalizaciones = cache.get(listaFormalizacionesItem);
                if (cacheItemIndexlistaFormalizaciones == null) {
                    // The FormalizacionBean proxy inserts or updates the element and returns its
                    // row index.
                    cacheItemIndexlistaFormalizaciones = ticket_datamanager_model_FormalizacionBeanRealmProxy.insertOrUpdate(realm, listaFormalizacionesItem, cache);
                }
                // Overwrites position i in place, keeping the list length.
                listaFormalizacionesOsList.setRow(i, cacheItemIndexlistaFormalizaciones);
            }
        } else {
            // Clears every stored link. A null source list therefore leaves the list empty.
            listaFormalizacionesOsList.removeAll();
            if (listaFormalizacionesList != null) {
                for (FormalizacionBean listaFormalizacionesItem : listaFormalizacionesList) {
                    Long cacheItemIndexlistaFormalizaciones = cache.get(listaFormalizacionesItem);
                    if (cacheItemIndexlistaFormalizaciones == null) {
                        // Missing elements are inserted or updated through the FormalizacionBean
                        // proxy.
                        cacheItemIndexlistaFormalizaciones = ticket_datamanager_model_FormalizacionBeanRealmProxy.insertOrUpdate(realm, listaFormalizacionesItem, cache);
                    }
                    // Appends in source order after the clear.
                    listaFormalizacionesOsList.addRow(cacheItemIndexlistaFormalizaciones);
                }
            }
        }

        String realmGet$operatorCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$operatorCode();
        if (realmGet$operatorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operatorCodeIndex, rowIndex, realmGet$operatorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.operatorCodeIndex, rowIndex, false);
        }
        String realmGet$seasonTicketTypeCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$seasonTicketTypeCode();
        if (realmGet$seasonTicketTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seasonTicketTypeCodeIndex, rowIndex, realmGet$seasonTicketTypeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seasonTicketTypeCodeIndex, rowIndex, false);
        }
        String realmGet$contingentType = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$contingentType();
        if (realmGet$contingentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contingentTypeIndex, rowIndex, realmGet$contingentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contingentTypeIndex, rowIndex, false);
        }
        String realmGet$requestStation = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$requestStation();
        if (realmGet$requestStation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestStationIndex, rowIndex, realmGet$requestStation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestStationIndex, rowIndex, false);
        }

        // Same rewrite rules for the NominativeData list.
        OsList travellersAllowedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.travellersAllowedIndex);
        RealmList<NominativeData> travellersAllowedList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$travellersAllowed();
        // Equal length means in-place overwrite; any other case clears and refills.
        if (travellersAllowedList != null && travellersAllowedList.size() == travellersAllowedOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = travellersAllowedList.size();
            for (int i = 0; i < objects; i++) {
                NominativeData travellersAllowedItem = travellersAllowedList.get(i);
                Long cacheItemIndextravellersAllowed = cache.get(travellersAllowedItem);
                if (cacheItemIndextravellersAllowed == null) {
                    // NominativeData elements go through their own insertOrUpdate.
                    cacheItemIndextravellersAllowed = ticket_datamanager_NominativeDataRealmProxy.insertOrUpdate(realm, travellersAllowedItem, cache);
                }
                travellersAllowedOsList.setRow(i, cacheItemIndextravellersAllowed);
            }
        } else {
            // Cleared first so the stored list matches the source; null leaves it empty.
            travellersAllowedOsList.removeAll();
            if (travellersAllowedList != null) {
                for (NominativeData travellersAllowedItem : travellersAllowedList) {
                    Long cacheItemIndextravellersAllowed = cache.get(travellersAllowedItem);
                    if (cacheItemIndextravellersAllowed == null) {
                        cacheItemIndextravellersAllowed = ticket_datamanager_NominativeDataRealmProxy.insertOrUpdate(realm, travellersAllowedItem, cache);
                    }
                    travellersAllowedOsList.addRow(cacheItemIndextravellersAllowed);
                }
            }
        }

        String realmGet$indTraveller = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$indTraveller();
        if (realmGet$indTraveller != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, false);
        }
        String realmGet$periodValidity = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$periodValidity();
        if (realmGet$periodValidity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodValidityIndex, rowIndex, realmGet$periodValidity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodValidityIndex, rowIndex, false);
        }
        String realmGet$unlimitedTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$unlimitedTravels();
        if (realmGet$unlimitedTravels != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unlimitedTravelsIndex, rowIndex, realmGet$unlimitedTravels, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unlimitedTravelsIndex, rowIndex, false);
        }
        String realmGet$ticketCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$ticketCode();
        if (realmGet$ticketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, false);
        }
        String realmGet$lastTimeDDBB = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$lastTimeDDBB();
        if (realmGet$lastTimeDDBB != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastTimeDDBBIndex, rowIndex, realmGet$lastTimeDDBB, false);
        } else {
            // Null is written to the required column here without a check.
            Table.nativeSetNull(tableNativePtr, columnInfo.lastTimeDDBBIndex, rowIndex, false);
        }
        // Index of the written row, whether it was reused or newly created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with table and column info resolved once. Each object not
     * already cached is written to the row holding its key, every column overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AbonoBean.class);
        long tableNativePtr = table.getNativePtr();
        AbonoBeanColumnInfo columnInfo = (AbonoBeanColumnInfo) realm.getSchema().getColumnInfo(AbonoBean.class);
        long pkColumnIndex = columnInfo.seasonTicketCodeIndex;
        AbonoBean object = null;
        while (objects.hasNext()) {
            object = (AbonoBean) objects.next();
            // Objects already in the cache are skipped, so an object reached through a list
            // earlier in the batch is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects managed by this same Realm only record their row index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$seasonTicketCode();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Rows are created only for keys not yet stored; existing rows are rewritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before the lists so links among batch objects resolve.
                cache.put(object, rowIndex);
                String realmGet$purchaseSeasonTkCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$purchaseSeasonTkCode();
                if (realmGet$purchaseSeasonTkCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseSeasonTkCodeIndex, rowIndex, realmGet$purchaseSeasonTkCode, false);
                } else {
                    // Null clears the column, matching the single-object method.
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseSeasonTkCodeIndex, rowIndex, false);
                }
                String realmGet$sellingDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$sellingDate();
                if (realmGet$sellingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, false);
                }
                String realmGet$terminalCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$terminalCode();
                if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
                }
                String realmGet$discountRateCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$discountRateCode();
                if (realmGet$discountRateCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, false);
                }
                String realmGet$discountRateDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$discountRateDesc();
                if (realmGet$discountRateDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, false);
                }
                String realmGet$classCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$classCode();
                if (realmGet$classCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
                }
                String realmGet$classDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$classDesc();
                if (realmGet$classDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classDescIndex, rowIndex, false);
                }
                String realmGet$origTrainStationCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$origTrainStationCode();
                if (realmGet$origTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$origTrainStationDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$origTrainStationDesc();
                if (realmGet$origTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, false);
                }
                String realmGet$arrivTrainStationCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$arrivTrainStationCode();
                if (realmGet$arrivTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$arrivTrainStationDesc = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$arrivTrainStationDesc();
                if (realmGet$arrivTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, false);
                }
                String realmGet$initialValidDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$initialValidDate();
                if (realmGet$initialValidDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.initialValidDateIndex, rowIndex, realmGet$initialValidDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.initialValidDateIndex, rowIndex, false);
                }
                String realmGet$endValidDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$endValidDate();
                if (realmGet$endValidDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endValidDateIndex, rowIndex, realmGet$endValidDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endValidDateIndex, rowIndex, false);
                }
                String realmGet$firstTravelDate = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$firstTravelDate();
                if (realmGet$firstTravelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstTravelDateIndex, rowIndex, realmGet$firstTravelDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstTravelDateIndex, rowIndex, false);
                }
                Number realmGet$numberOfTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$numberOfTravels();
                if (realmGet$numberOfTravels != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.numberOfTravelsIndex, rowIndex, realmGet$numberOfTravels.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numberOfTravelsIndex, rowIndex, false);
                }
                Number realmGet$numberOfClosedTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$numberOfClosedTravels();
                if (realmGet$numberOfClosedTravels != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.numberOfClosedTravelsIndex, rowIndex, realmGet$numberOfClosedTravels.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numberOfClosedTravelsIndex, rowIndex, false);
                }
                String realmGet$clientName = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientName();
                if (realmGet$clientName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientNameIndex, rowIndex, realmGet$clientName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientNameIndex, rowIndex, false);
                }
                String realmGet$clientSurname = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientSurname();
                if (realmGet$clientSurname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, realmGet$clientSurname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, false);
                }
                String realmGet$clientIdCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$clientIdCode();
                if (realmGet$clientIdCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, realmGet$clientIdCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, false);
                }

                // The list is rewritten for both new and existing rows.
                OsList listaFormalizacionesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listaFormalizacionesIndex);
                RealmList<FormalizacionBean> listaFormalizacionesList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$listaFormalizaciones();
                // Same-length lists are overwritten in place, others are cleared and refilled.
                if (listaFormalizacionesList != null && listaFormalizacionesList.size() == listaFormalizacionesOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectCount = listaFormalizacionesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        FormalizacionBean listaFormalizacionesItem = listaFormalizacionesList.get(i);
                        Long cacheItemIndexlistaFormalizaciones = cache.get(listaFormalizacionesItem);
                        if (cacheItemIndexlistaFormalizaciones == null) {
                            // Elements go through the FormalizacionBean proxy's insertOrUpdate.
                            cacheItemIndexlistaFormalizaciones = ticket_datamanager_model_FormalizacionBeanRealmProxy.insertOrUpdate(realm, listaFormalizacionesItem, cache);
                        }
                        listaFormalizacionesOsList.setRow(i, cacheItemIndexlistaFormalizaciones);
                    }
                } else {
                    // Clears the stored links; a null source list leaves the list empty.
                    listaFormalizacionesOsList.removeAll();
                    if (listaFormalizacionesList != null) {
                        for (FormalizacionBean listaFormalizacionesItem : listaFormalizacionesList) {
                            Long cacheItemIndexlistaFormalizaciones = cache.get(listaFormalizacionesItem);
                            if (cacheItemIndexlistaFormalizaciones == null) {
                                cacheItemIndexlistaFormalizaciones = ticket_datamanager_model_FormalizacionBeanRealmProxy.insertOrUpdate(realm, listaFormalizacionesItem, cache);
                            }
                            listaFormalizacionesOsList.addRow(cacheItemIndexlistaFormalizaciones);
                        }
                    }
                }

                String realmGet$operatorCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$operatorCode();
                if (realmGet$operatorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operatorCodeIndex, rowIndex, realmGet$operatorCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.operatorCodeIndex, rowIndex, false);
                }
                String realmGet$seasonTicketTypeCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$seasonTicketTypeCode();
                if (realmGet$seasonTicketTypeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seasonTicketTypeCodeIndex, rowIndex, realmGet$seasonTicketTypeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seasonTicketTypeCodeIndex, rowIndex, false);
                }
                String realmGet$contingentType = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$contingentType();
                if (realmGet$contingentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contingentTypeIndex, rowIndex, realmGet$contingentType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contingentTypeIndex, rowIndex, false);
                }
                String realmGet$requestStation = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$requestStation();
                if (realmGet$requestStation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestStationIndex, rowIndex, realmGet$requestStation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestStationIndex, rowIndex, false);
                }

                // Same rewrite rules for travellersAllowed.
                OsList travellersAllowedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.travellersAllowedIndex);
                RealmList<NominativeData> travellersAllowedList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) object).realmGet$travellersAllowed();
                if (travellersAllowedList != null && travellersAllowedList.size() == travellersAllowedOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectCount = travellersAllowedList.size();
                    for (int i = 0; i < objectCount; i++) {
                        NominativeData travellersAllowedItem = travellersAllowedList.get(i);
                        Long cacheItemIndextravellersAllowed = cache.get(travellersAllowedItem);
                        if (cacheItemIndextravellersAllowed == null) {
                            // NominativeData elements are inserted or updated by their own proxy.
                            cacheItemIndextravellersAllowed = ticket_datamanager_NominativeDataRealmProxy.insertOrUpdate(realm, travellersAllowedItem, cache);
                        }
                        travellersAllowedOsList.setRow(i, cacheItemIndextravellersAllowed);
                    }
                } else {
                    // Cleared before refilling in source order.
                    travellersAllowedOsList.removeAll();
                    if (travellersAllowedList != null) {
                        for (NominativeData travellersAllowedItem : travellersAllowedList) {
                            Long cacheItemIndextravellersAllowed = cache.get(travellersAllowedItem);
                            if (cacheItemIndextravellersAllowed == null) {
                                cacheItemIndextravellersAllowed = ticket_datamanager_NominativeDataRealmProxy.insertOrUpdate(realm, travellersAllowedItem, cache);
                            }
                            travellersAllowedOsList.addRow(cacheItemIndextravellersAllowed);
                        }
                    }
                }

                String realmGet$indTraveller = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$indTraveller();
                if (realmGet$indTraveller != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, false);
                }
                String realmGet$periodValidity = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$periodValidity();
                if (realmGet$periodValidity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodValidityIndex, rowIndex, realmGet$periodValidity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.periodValidityIndex, rowIndex, false);
                }
                String realmGet$unlimitedTravels = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$unlimitedTravels();
                if (realmGet$unlimitedTravels != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unlimitedTravelsIndex, rowIndex, realmGet$unlimitedTravels, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unlimitedTravelsIndex, rowIndex, false);
                }
                String realmGet$ticketCode = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$ticketCode();
                if (realmGet$ticketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, false);
                }
                String realmGet$lastTimeDDBB = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface)object).realmGet$lastTimeDDBB();
                if (realmGet$lastTimeDDBB != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastTimeDDBBIndex, rowIndex, realmGet$lastTimeDDBB, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastTimeDDBBIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain AbonoBean holding the values of realmObject, following links down to
     * maxDepth. For example, with maxDepth 1 and a call at depth 0, both lists are copied and each
     * element is copied at depth 1 with its own lists left null. The cache makes an object reached
     * twice produce one plain copy.
     */
    public static AbonoBean createDetachedCopy(AbonoBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or given null, nothing is copied and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks up an earlier copy of this object made during this same detach.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AbonoBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AbonoBean();
            // Records the depth of the first visit so a later visit can tell whether it may reuse
            // this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The earlier copy was made at the same or a shallower depth, so it already holds
                // at least as many levels and is returned as it is.
                return (AbonoBean)cachedObject.object;
            }
            // The object was first reached deeper, with fewer levels copied; the same plain object
            // is refilled from this shallower depth. For example, first seen at depth 2 with
            // maxDepth 2, its lists were null; seen again at depth 1, they are filled.
            unmanagedObject = (AbonoBean)cachedObject.object;
            // Lowers the recorded depth so later visits at this depth reuse the refilled copy.
            cachedObject.minDepth = currentDepth;
        }
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$seasonTicketCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$seasonTicketCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$purchaseSeasonTkCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$purchaseSeasonTkCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$sellingDate(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$sellingDate());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$terminalCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$terminalCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$discountRateCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$discountRateCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$discountRateDesc(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$discountRateDesc());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$classCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$classCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$classDesc(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$classDesc());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$origTrainStationCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$origTrainStationCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$origTrainStationDesc(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$origTrainStationDesc());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$arrivTrainStationCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$arrivTrainStationCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$arrivTrainStationDesc(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$arrivTrainStationDesc());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$initialValidDate(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$initialValidDate());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$endValidDate(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$endValidDate());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$firstTravelDate(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$firstTravelDate());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$numberOfTravels(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$numberOfTravels());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$numberOfClosedTravels(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$numberOfClosedTravels());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$clientName(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$clientName());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$clientSurname(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$clientSurname());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$clientIdCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$clientIdCode());

        // Deep copy of listaFormalizaciones
        if (currentDepth == maxDepth) {
            ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$listaFormalizaciones(null);
        } else {
            // The managed list is read from realmObject, whose getter never returns null.
            RealmList<FormalizacionBean> managedlistaFormalizacionesList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$listaFormalizaciones();
            // A new plain list is attached before filling, so the copy holds no reference to
            // managed data.
            RealmList<FormalizacionBean> unmanagedlistaFormalizacionesList = new RealmList<FormalizacionBean>();
            ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$listaFormalizaciones(unmanagedlistaFormalizacionesList);
            // Each element is one level deeper than this object.
            int nextDepth = currentDepth + 1;
            // Size is read once, before the loop.
            int size = managedlistaFormalizacionesList.size();
            for (int i = 0; i < size; i++) {
                // The FormalizacionBean proxy makes each element's detached copy, sharing the same
                // cache and depth limit.
                FormalizacionBean item = ticket_datamanager_model_FormalizacionBeanRealmProxy.createDetachedCopy(managedlistaFormalizacionesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistaFormalizacionesList.add(item);
            }
        }

        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$operatorCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$operatorCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$seasonTicketTypeCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$seasonTicketTypeCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$contingentType(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$contingentType());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$requestStation(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$requestStation());

        // Deep copy of travellersAllowed
        if (currentDepth == maxDepth) {
            ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$travellersAllowed(null);
        } else {
            // Same deep copy for travellersAllowed.
            RealmList<NominativeData> managedtravellersAllowedList = ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$travellersAllowed();
            // A new plain list keeps the copy independent of the Realm.
            RealmList<NominativeData> unmanagedtravellersAllowedList = new RealmList<NominativeData>();
            ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$travellersAllowed(unmanagedtravellersAllowedList);
            // Elements are copied one level deeper.
            int nextDepth = currentDepth + 1;
            int size = managedtravellersAllowedList.size();
            for (int i = 0; i < size; i++) {
                // Elements are detached by the NominativeData proxy with the shared cache.
                NominativeData item = ticket_datamanager_NominativeDataRealmProxy.createDetachedCopy(managedtravellersAllowedList.get(i), nextDepth, maxDepth, cache);
                unmanagedtravellersAllowedList.add(item);
            }
        }

        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$indTraveller(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$indTraveller());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$periodValidity(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$periodValidity());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$unlimitedTravels(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$unlimitedTravels());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$ticketCode(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$ticketCode());
        ((ticket_datamanager_model_AbonoBeanRealmProxyInterface) unmanagedObject).realmSet$lastTimeDDBB(((ticket_datamanager_model_AbonoBeanRealmProxyInterface) realmObject).realmGet$lastTimeDDBB());
        // The plain copy, also recorded in the cache with its depth.
        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row behind realmObject from newObject, including both
     * lists. The key column is passed too, with the same value that copyOrUpdate used to find the
     * row. realmObject was already cached by copyOrUpdate, so cycles through the lists resolve to
     * it.
     */
    public static AbonoBean update(Realm realm, AbonoBeanColumnInfo columnInfo, AbonoBean realmObject, AbonoBean newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Fields are read through the generic interface, so newObject may be a plain object or a
        // proxy.
        ticket_datamanager_model_AbonoBeanRealmProxyInterface realmObjectSource = (ticket_datamanager_model_AbonoBeanRealmProxyInterface) newObject;
        Table table = realm.getTable(AbonoBean.class);
        // One builder collects the full row so the update is applied in a single call.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.seasonTicketCodeIndex, realmObjectSource.realmGet$seasonTicketCode());
        // Null values go into the builder as they are, so the update clears those columns.
        builder.addString(columnInfo.purchaseSeasonTkCodeIndex, realmObjectSource.realmGet$purchaseSeasonTkCode());
        builder.addString(columnInfo.sellingDateIndex, realmObjectSource.realmGet$sellingDate());
        builder.addString(columnInfo.terminalCodeIndex, realmObjectSource.realmGet$terminalCode());
        builder.addString(columnInfo.discountRateCodeIndex, realmObjectSource.realmGet$discountRateCode());
        builder.addString(columnInfo.discountRateDescIndex, realmObjectSource.realmGet$discountRateDesc());
        builder.addString(columnInfo.classCodeIndex, realmObjectSource.realmGet$classCode());
        builder.addString(columnInfo.classDescIndex, realmObjectSource.realmGet$classDesc());
        builder.addString(columnInfo.origTrainStationCodeIndex, realmObjectSource.realmGet$origTrainStationCode());
        builder.addString(columnInfo.origTrainStationDescIndex, realmObjectSource.realmGet$origTrainStationDesc());
        builder.addString(columnInfo.arrivTrainStationCodeIndex, realmObjectSource.realmGet$arrivTrainStationCode());
        builder.addString(columnInfo.arrivTrainStationDescIndex, realmObjectSource.realmGet$arrivTrainStationDesc());
        builder.addString(columnInfo.initialValidDateIndex, realmObjectSource.realmGet$initialValidDate());
        builder.addString(columnInfo.endValidDateIndex, realmObjectSource.realmGet$endValidDate());
        builder.addString(columnInfo.firstTravelDateIndex, realmObjectSource.realmGet$firstTravelDate());
        // Nullable integers are passed boxed, so null clears the column.
        builder.addInteger(columnInfo.numberOfTravelsIndex, realmObjectSource.realmGet$numberOfTravels());
        builder.addInteger(columnInfo.numberOfClosedTravelsIndex, realmObjectSource.realmGet$numberOfClosedTravels());
        builder.addString(columnInfo.clientNameIndex, realmObjectSource.realmGet$clientName());
        builder.addString(columnInfo.clientSurnameIndex, realmObjectSource.realmGet$clientSurname());
        builder.addString(columnInfo.clientIdCodeIndex, realmObjectSource.realmGet$clientIdCode());

        // A source list is converted element by element into managed objects before being stored.
        RealmList<FormalizacionBean> listaFormalizacionesList = realmObjectSource.realmGet$listaFormalizaciones();
        if (listaFormalizacionesList != null) {
            // A temporary list of managed objects; the builder stores their links.
            RealmList<FormalizacionBean> listaFormalizacionesManagedCopy = new RealmList<FormalizacionBean>();
            for (int i = 0; i < listaFormalizacionesList.size(); i++) {
                FormalizacionBean listaFormalizacionesItem = listaFormalizacionesList.get(i);
                // Elements already handled in this call reuse their managed copy.
                FormalizacionBean cachelistaFormalizaciones = (FormalizacionBean) cache.get(listaFormalizacionesItem);
                if (cachelistaFormalizaciones != null) {
                    listaFormalizacionesManagedCopy.add(cachelistaFormalizaciones);
                } else {
                    // New elements are copied or updated with update forced to true, so rows with
                    // matching keys are rewritten instead of duplicated.
                    listaFormalizacionesManagedCopy.add(ticket_datamanager_model_FormalizacionBeanRealmProxy.copyOrUpdate(realm, (ticket_datamanager_model_FormalizacionBeanRealmProxy.FormalizacionBeanColumnInfo) realm.getSchema().getColumnInfo(FormalizacionBean.class), listaFormalizacionesItem, true, cache, flags));
                }
            }
            // Replaces the stored list with these links, in order.
            builder.addObjectList(columnInfo.listaFormalizacionesIndex, listaFormalizacionesManagedCopy);
        } else {
            // A null source list is stored as an empty list, removing every existing link.
            builder.addObjectList(columnInfo.listaFormalizacionesIndex, new RealmList<FormalizacionBean>());
        }
        builder.addString(columnInfo.operatorCodeIndex, realmObjectSource.realmGet$operatorCode());
        builder.addString(columnInfo.seasonTicketTypeCodeIndex, realmObjectSource.realmGet$seasonTicketTypeCode());
        builder.addString(columnInfo.contingentTypeIndex, realmObjectSource.realmGet$contingentType());
        builder.addString(columnInfo.requestStationIndex, realmObjectSource.realmGet$requestStation());

        // Same handling for travellersAllowed.
        RealmList<NominativeData> travellersAllowedList = realmObjectSource.realmGet$travellersAllowed();
        if (travellersAllowedList != null) {
            RealmList<NominativeData> travellersAllowedManagedCopy = new RealmList<NominativeData>();
            for (int i = 0; i < travellersAllowedList.size(); i++) {
                NominativeData travellersAllowedItem = travellersAllowedList.get(i);
                // Reuses elements already handled in this call.
                NominativeData cachetravellersAllowed = (NominativeData) cache.get(travellersAllowedItem);
                if (cachetravellersAllowed != null) {
                    travellersAllowedManagedCopy.add(cachetravellersAllowed);
                } else {
                    // Copies or updates NominativeData elements with update forced to true.
                    travellersAllowedManagedCopy.add(ticket_datamanager_NominativeDataRealmProxy.copyOrUpdate(realm, (ticket_datamanager_NominativeDataRealmProxy.NominativeDataColumnInfo) realm.getSchema().getColumnInfo(NominativeData.class), travellersAllowedItem, true, cache, flags));
                }
            }
            // The stored list becomes exactly these links.
            builder.addObjectList(columnInfo.travellersAllowedIndex, travellersAllowedManagedCopy);
        } else {
            // Null clears the stored list.
            builder.addObjectList(columnInfo.travellersAllowedIndex, new RealmList<NominativeData>());
        }
        builder.addString(columnInfo.indTravellerIndex, realmObjectSource.realmGet$indTraveller());
        builder.addString(columnInfo.periodValidityIndex, realmObjectSource.realmGet$periodValidity());
        builder.addString(columnInfo.unlimitedTravelsIndex, realmObjectSource.realmGet$unlimitedTravels());
        builder.addString(columnInfo.ticketCodeIndex, realmObjectSource.realmGet$ticketCode());
        // The required column is rewritten as well.
        builder.addString(columnInfo.lastTimeDDBBIndex, realmObjectSource.realmGet$lastTimeDDBB());

        // Applies every collected value to the existing row in one step.
        builder.updateExistingObject();
        // Returns the proxy that copyOrUpdate already bound to the row, not newObject.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below would fail on a deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text of the form AbonoBean = proxy[{field:value},...] with fields in schema
        // order.
        StringBuilder stringBuilder = new StringBuilder("AbonoBean = proxy[");
        stringBuilder.append("{seasonTicketCode:");
        // A null value is shown as the text null.
        stringBuilder.append(realmGet$seasonTicketCode() != null ? realmGet$seasonTicketCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseSeasonTkCode:");
        stringBuilder.append(realmGet$purchaseSeasonTkCode() != null ? realmGet$purchaseSeasonTkCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellingDate:");
        stringBuilder.append(realmGet$sellingDate() != null ? realmGet$sellingDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terminalCode:");
        stringBuilder.append(realmGet$terminalCode() != null ? realmGet$terminalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountRateCode:");
        stringBuilder.append(realmGet$discountRateCode() != null ? realmGet$discountRateCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountRateDesc:");
        stringBuilder.append(realmGet$discountRateDesc() != null ? realmGet$discountRateDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classCode:");
        stringBuilder.append(realmGet$classCode() != null ? realmGet$classCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classDesc:");
        stringBuilder.append(realmGet$classDesc() != null ? realmGet$classDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origTrainStationCode:");
        stringBuilder.append(realmGet$origTrainStationCode() != null ? realmGet$origTrainStationCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origTrainStationDesc:");
        stringBuilder.append(realmGet$origTrainStationDesc() != null ? realmGet$origTrainStationDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivTrainStationCode:");
        stringBuilder.append(realmGet$arrivTrainStationCode() != null ? realmGet$arrivTrainStationCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivTrainStationDesc:");
        stringBuilder.append(realmGet$arrivTrainStationDesc() != null ? realmGet$arrivTrainStationDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initialValidDate:");
        stringBuilder.append(realmGet$initialValidDate() != null ? realmGet$initialValidDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endValidDate:");
        stringBuilder.append(realmGet$endValidDate() != null ? realmGet$endValidDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstTravelDate:");
        stringBuilder.append(realmGet$firstTravelDate() != null ? realmGet$firstTravelDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfTravels:");
        stringBuilder.append(realmGet$numberOfTravels() != null ? realmGet$numberOfTravels() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfClosedTravels:");
        stringBuilder.append(realmGet$numberOfClosedTravels() != null ? realmGet$numberOfClosedTravels() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientName:");
        stringBuilder.append(realmGet$clientName() != null ? realmGet$clientName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientSurname:");
        stringBuilder.append(realmGet$clientSurname() != null ? realmGet$clientSurname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientIdCode:");
        stringBuilder.append(realmGet$clientIdCode() != null ? realmGet$clientIdCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listaFormalizaciones:");
        // Lists are shown by element type and size only, for example
        // RealmList<FormalizacionBean>[3], so linked objects are not expanded.
        stringBuilder.append("RealmList<FormalizacionBean>[").append(realmGet$listaFormalizaciones().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operatorCode:");
        stringBuilder.append(realmGet$operatorCode() != null ? realmGet$operatorCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seasonTicketTypeCode:");
        stringBuilder.append(realmGet$seasonTicketTypeCode() != null ? realmGet$seasonTicketTypeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contingentType:");
        stringBuilder.append(realmGet$contingentType() != null ? realmGet$contingentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestStation:");
        stringBuilder.append(realmGet$requestStation() != null ? realmGet$requestStation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{travellersAllowed:");
        // Shows only the size of travellersAllowed, the same way.
        stringBuilder.append("RealmList<NominativeData>[").append(realmGet$travellersAllowed().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{indTraveller:");
        stringBuilder.append(realmGet$indTraveller() != null ? realmGet$indTraveller() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{periodValidity:");
        stringBuilder.append(realmGet$periodValidity() != null ? realmGet$periodValidity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unlimitedTravels:");
        stringBuilder.append(realmGet$unlimitedTravels() != null ? realmGet$unlimitedTravels() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketCode:");
        stringBuilder.append(realmGet$ticketCode() != null ? realmGet$ticketCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastTimeDDBB:");
        // No null fallback here because the column is required.
        stringBuilder.append(realmGet$lastTimeDDBB());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Derived from Realm path, table name and row index, the same three values equals compares, so
     * equal proxies produce equal hashes. The row index is folded to 32 bits: an index of 5
     * contributes 5, and an index of 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to
     * 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 and 31 are the usual seed and multiplier for combining fields.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the same runtime class, so a plain AbonoBean never equals a proxy even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        ticket_datamanager_model_AbonoBeanRealmProxy aAbonoBean = (ticket_datamanager_model_AbonoBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAbonoBean.proxyState.getRealm$realm().getPath();
        // Compares paths null-safely: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAbonoBean.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely in the same way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same row index in the same table and file means the same stored object.
        if (proxyState.getRow$realm().getIndex() != aAbonoBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The name under which this class is registered in the schema, the same string used for the
     * table and column info lookups.
     */
    public static String getSimpleClassName() {
        return "AbonoBean";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AbonoBean";
    }
}
