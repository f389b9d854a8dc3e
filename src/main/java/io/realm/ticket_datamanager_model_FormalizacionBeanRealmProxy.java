package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import ticket.datamanager.TextInformation;
import ticket.datamanager.model.DocInfoBean;
import ticket.datamanager.model.FormalizacionBean;

/**
 * Managed counterpart of FormalizacionBean: every realmGet$ and realmSet$ call is redirected from
 * Java fields to the row held in proxyState, using the column keys in columnInfo. Instances come
 * from newProxyInstance, because the constructor depends on the thread-local object context
 * already holding a row. Identity for equals and hashCode is the triple of Realm path, table name
 * and row index, never the field values, so two proxy objects for one row count as the same
 * object.
 */
@SuppressWarnings("all")
public class ticket_datamanager_model_FormalizacionBeanRealmProxy extends FormalizacionBean
    implements RealmObjectProxy {

    /**
     * Resolves each of the 35 properties to its column key in the open schema and keeps those keys
     * in plain long fields, so accessors address columns without a name lookup on each call.
     * Proxies of this class receive their instance through the object context; instances made with
     * copy(boolean) carry the same keys, with the mutable flag handed to the ColumnInfo base
     * constructor.
     */
    public static final class FormalizacionBeanColumnInfo extends ColumnInfo {
        /**
         * Each field below holds the key returned by addColumnDetails for the property of the same
         * name. The accessors, the copy routine and the insert helpers all read these fields
         * instead of looking columns up by name, so a field left at its default of 0 would send
         * reads and writes to column 0 instead of its own.
         */
        public long ticketCodeIndex;
        public long purchaseTicketCodeIndex;
        public long discountRateCodeIndex;
        public long discountRateDescIndex;
        public long sellingDateIndex;
        public long terminalCodeIndex;
        public long travelDateIndex;
        public long arrivalDateIndex;
        public long origTrainStationCodeIndex;
        public long origTrainStationDescIndex;
        public long arrivTrainStationCodeIndex;
        public long arrivTrainStationDescIndex;
        public long trainCodeIndex;
        public long trainDescIndex;
        public long coachNumberIndex;
        public long seatCodeIndex;
        public long classCodeIndex;
        public long classDescIndex;
        /**
         * Key of the textInformation list column, which holds links to TextInformation rows; it is
         * read with getModelList or wrapped in an OsList, never with getString like its string
         * neighbours.
         */
        public long textInformationIndex;
        public long cardNumberIndex;
        public long clientIdCodeIndex;
        public long clientNameIndex;
        public long clientSurnameIndex;
        public long menuDescIndex;
        public long messageCercaniasIndex;
        public long pmrCodeIndex;
        public long pmrTelephoneIndex;
        /**
         * Key of the documents list column, which holds links to DocInfoBean rows and is handled
         * only through getModelList and OsList.
         */
        public long documentsIndex;
        public long anyWarningIndex;
        public long warningTextIndex;
        public long urlPassbookIndex;
        public long servletPassbookIndex;
        public long andenIndex;
        public long indTravellerIndex;
        public long linkedTicketIndex;
        /**
         * Largest column index of the table as reported by the schema; copy passes it to the
         * OsObjectBuilder constructor together with the table, and copy(ColumnInfo, ColumnInfo)
         * carries it over like the per-property keys.
         */
        public long maxColumnIndexValue;

        /**
         * Builds the column map from a live schema. super(35) declares how many columns will be
         * registered, and the 35 addColumnDetails calls below must stay in step with that count
         * and with the 35 properties declared in createExpectedObjectSchemaInfo, or the map and
         * the schema would disagree about which properties exist.
         */
        public FormalizacionBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(35);
            // Looks the object schema up by its internal name, the same literal returned by
            // getSimpleClassName and held in ClassNameHelper.INTERNAL_CLASS_NAME; the three
            // strings must match.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormalizacionBean");
            // addColumnDetails receives the Java field name and the internal column name,
            // identical for every property here, plus the object schema, and returns the column
            // key it registered; the same call repeats for the other 34 properties in schema
            // order.
            this.ticketCodeIndex = addColumnDetails("ticketCode", "ticketCode", objectSchemaInfo);
            this.purchaseTicketCodeIndex = addColumnDetails("purchaseTicketCode", "purchaseTicketCode", objectSchemaInfo);
            this.discountRateCodeIndex = addColumnDetails("discountRateCode", "discountRateCode", objectSchemaInfo);
            this.discountRateDescIndex = addColumnDetails("discountRateDesc", "discountRateDesc", objectSchemaInfo);
            this.sellingDateIndex = addColumnDetails("sellingDate", "sellingDate", objectSchemaInfo);
            this.terminalCodeIndex = addColumnDetails("terminalCode", "terminalCode", objectSchemaInfo);
            this.travelDateIndex = addColumnDetails("travelDate", "travelDate", objectSchemaInfo);
            this.arrivalDateIndex = addColumnDetails("arrivalDate", "arrivalDate", objectSchemaInfo);
            this.origTrainStationCodeIndex = addColumnDetails("origTrainStationCode", "origTrainStationCode", objectSchemaInfo);
            this.origTrainStationDescIndex = addColumnDetails("origTrainStationDesc", "origTrainStationDesc", objectSchemaInfo);
            this.arrivTrainStationCodeIndex = addColumnDetails("arrivTrainStationCode", "arrivTrainStationCode", objectSchemaInfo);
            this.arrivTrainStationDescIndex = addColumnDetails("arrivTrainStationDesc", "arrivTrainStationDesc", objectSchemaInfo);
            this.trainCodeIndex = addColumnDetails("trainCode", "trainCode", objectSchemaInfo);
            this.trainDescIndex = addColumnDetails("trainDesc", "trainDesc", objectSchemaInfo);
            this.coachNumberIndex = addColumnDetails("coachNumber", "coachNumber", objectSchemaInfo);
            this.seatCodeIndex = addColumnDetails("seatCode", "seatCode", objectSchemaInfo);
            this.classCodeIndex = addColumnDetails("classCode", "classCode", objectSchemaInfo);
            this.classDescIndex = addColumnDetails("classDesc", "classDesc", objectSchemaInfo);
            this.textInformationIndex = addColumnDetails("textInformation", "textInformation", objectSchemaInfo);
            this.cardNumberIndex = addColumnDetails("cardNumber", "cardNumber", objectSchemaInfo);
            this.clientIdCodeIndex = addColumnDetails("clientIdCode", "clientIdCode", objectSchemaInfo);
            this.clientNameIndex = addColumnDetails("clientName", "clientName", objectSchemaInfo);
            this.clientSurnameIndex = addColumnDetails("clientSurname", "clientSurname", objectSchemaInfo);
            this.menuDescIndex = addColumnDetails("menuDesc", "menuDesc", objectSchemaInfo);
            this.messageCercaniasIndex = addColumnDetails("messageCercanias", "messageCercanias", objectSchemaInfo);
            this.pmrCodeIndex = addColumnDetails("pmrCode", "pmrCode", objectSchemaInfo);
            this.pmrTelephoneIndex = addColumnDetails("pmrTelephone", "pmrTelephone", objectSchemaInfo);
            this.documentsIndex = addColumnDetails("documents", "documents", objectSchemaInfo);
            this.anyWarningIndex = addColumnDetails("anyWarning", "anyWarning", objectSchemaInfo);
            this.warningTextIndex = addColumnDetails("warningText", "warningText", objectSchemaInfo);
            this.urlPassbookIndex = addColumnDetails("urlPassbook", "urlPassbook", objectSchemaInfo);
            this.servletPassbookIndex = addColumnDetails("servletPassbook", "servletPassbook", objectSchemaInfo);
            this.andenIndex = addColumnDetails("anden", "anden", objectSchemaInfo);
            this.indTravellerIndex = addColumnDetails("indTraveller", "indTraveller", objectSchemaInfo);
            this.linkedTicketIndex = addColumnDetails("linkedTicket", "linkedTicket", objectSchemaInfo);
            // Read after every property is registered; it describes the table as a whole rather
            // than any single property.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean): the base class takes the source and the mutable
         * flag, then copy(src, this) fills in every key, so the new map addresses the same columns
         * as the source.
         */
        public FormalizacionBeanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new map with the same keys as this one; the mutable flag is only passed
         * through to the base class.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new FormalizacionBeanColumnInfo(this, mutable);
        }

        /**
         * Transfers all 35 keys plus maxColumnIndexValue from one map to another. Both arguments
         * are cast first, so a map for any other model fails with ClassCastException before any
         * field is assigned. A property added to the class needs a line here as well, or copies
         * keep 0 for its key.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormalizacionBeanColumnInfo src = (FormalizacionBeanColumnInfo) rawSrc;
            final FormalizacionBeanColumnInfo dst = (FormalizacionBeanColumnInfo) rawDst;
            dst.ticketCodeIndex = src.ticketCodeIndex;
            dst.purchaseTicketCodeIndex = src.purchaseTicketCodeIndex;
            dst.discountRateCodeIndex = src.discountRateCodeIndex;
            dst.discountRateDescIndex = src.discountRateDescIndex;
            dst.sellingDateIndex = src.sellingDateIndex;
            dst.terminalCodeIndex = src.terminalCodeIndex;
            dst.travelDateIndex = src.travelDateIndex;
            dst.arrivalDateIndex = src.arrivalDateIndex;
            dst.origTrainStationCodeIndex = src.origTrainStationCodeIndex;
            dst.origTrainStationDescIndex = src.origTrainStationDescIndex;
            dst.arrivTrainStationCodeIndex = src.arrivTrainStationCodeIndex;
            dst.arrivTrainStationDescIndex = src.arrivTrainStationDescIndex;
            dst.trainCodeIndex = src.trainCodeIndex;
            dst.trainDescIndex = src.trainDescIndex;
            dst.coachNumberIndex = src.coachNumberIndex;
            dst.seatCodeIndex = src.seatCodeIndex;
            dst.classCodeIndex = src.classCodeIndex;
            dst.classDescIndex = src.classDescIndex;
            dst.textInformationIndex = src.textInformationIndex;
            dst.cardNumberIndex = src.cardNumberIndex;
            dst.clientIdCodeIndex = src.clientIdCodeIndex;
            dst.clientNameIndex = src.clientNameIndex;
            dst.clientSurnameIndex = src.clientSurnameIndex;
            dst.menuDescIndex = src.menuDescIndex;
            dst.messageCercaniasIndex = src.messageCercaniasIndex;
            dst.pmrCodeIndex = src.pmrCodeIndex;
            dst.pmrTelephoneIndex = src.pmrTelephoneIndex;
            dst.documentsIndex = src.documentsIndex;
            dst.anyWarningIndex = src.anyWarningIndex;
            dst.warningTextIndex = src.warningTextIndex;
            dst.urlPassbookIndex = src.urlPassbookIndex;
            dst.servletPassbookIndex = src.servletPassbookIndex;
            dst.andenIndex = src.andenIndex;
            dst.indTravellerIndex = src.indTravellerIndex;
            dst.linkedTicketIndex = src.linkedTicketIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and shared from then on;
     * getExpectedObjectSchemaInfo hands out this same instance on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Every accessor dereferences it, so it has to be set before the
     * first realmGet$ or realmSet$ call.
     */
    private FormalizacionBeanColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, default-value flag and exclude list. It stays null until
     * realm$injectObjectContext assigns it, and that method also uses it to tell a first call from
     * a repeat.
     */
    private ProxyState<FormalizacionBean> proxyState;
    /**
     * Lazily created wrapper for the textInformation column, kept so repeated
     * realmGet$textInformation calls return the same RealmList instance instead of wrapping the
     * native list again.
     */
    private RealmList<TextInformation> textInformationRealmList;
    /**
     * Lazily created wrapper for the documents column, filled on the first realmGet$documents call
     * and then reused for the life of the proxy.
     */
    private RealmList<DocInfoBean> documentsRealmList;

    /**
     * Relies on proxyState already being assigned when the body runs. realm$injectObjectContext is
     * the only place that assigns it, from the context that newProxyInstance fills just before
     * calling this constructor. Marking construction finished switches every setter from the
     * default-value path to the normal write path, so setter calls made before this point are
     * governed by the context's default-value flag.
     */
    public ticket_datamanager_model_FormalizacionBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info, default-value flag and exclude list out of the
     * thread-local object context into this instance. The null check makes repeated calls
     * harmless: once proxyState exists, later calls return without re-reading the context, so a
     * proxy stays bound to the row it was created for even after the context has been cleared or
     * reused for another object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so only values set on the current thread are visible;
        // newProxyInstance sets it immediately before construction and clears it immediately
        // after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with column info for FormalizacionBean;
        // newProxyInstance guarantees this by asking the schema for that exact class.
        this.columnInfo = (FormalizacionBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FormalizacionBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied now because the setters consult these two values only while the proxy is under
        // construction. newProxyInstance passes false and an empty list, so on that path
        // construction-time setter calls are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads ticketCode from the bound row on every call; nothing is cached for string columns,
     * unlike the two list getters. The column is nullable, so null is a normal result, for example
     * for a row written by insert from an object whose ticketCode was null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ticketCode() {
        // checkIfValid runs before the row is touched, so use from a closed Realm instance or from
        // another thread is rejected here rather than inside the native read.
        proxyState.getRealm$realm().checkIfValid();
        // The cast is a no-op on a String result, which is why the method carries the cast warning
        // suppression.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ticketCodeIndex);
    }

    /**
     * Writes ticketCode through one of two paths chosen by isUnderConstruction. While the proxy is
     * still being built, writes count as optional defaults; afterwards they are ordinary row
     * updates. As with any Realm write, the normal path needs an open write transaction.
     */
    public void realmSet$ticketCode(String value) {
        // True until the constructor reaches setConstructionFinished, so this branch only sees
        // calls made while the proxy object is being created.
        if (proxyState.isUnderConstruction()) {
            // When the context said not to accept default values, the call is ignored and the row
            // keeps what it already holds; newProxyInstance always sets this flag to false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // In this branch the write goes through the Table with the row's index, and the
            // trailing true on setNull and setString marks the value as a default, in contrast to
            // the false that the insert helpers pass.
            final Row row = proxyState.getRow$realm();
            // A null value becomes a null cell; the schema declares ticketCode as not required, so
            // this is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketCodeIndex, row.getIndex(), true);
                return;
            }
            // Non-null text is stored as given; no trimming or validation happens in any
            // ticketCode setter path.
            row.getTable().setString(columnInfo.ticketCodeIndex, row.getIndex(), value, true);
            return;
        }
        // After construction the Realm instance is validated first, so a write on a closed
        // instance or from the wrong thread fails before the row changes.
        proxyState.getRealm$realm().checkIfValid();
        // null clears the column with setNull instead of storing text; a later realmGet$ticketCode
        // then returns null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticketCodeIndex);
            return;
        }
        // Each call writes, even when the new value equals the stored one; the current value is
        // never compared.
        proxyState.getRow$realm().setString(columnInfo.ticketCodeIndex, value);
    }

    /**
     * Same read path as realmGet$ticketCode, against purchaseTicketCodeIndex. copy and the insert
     * helpers call this getter through the proxy interface, so when their source is itself a
     * managed proxy, the value comes from that source's row.
     */
    @SuppressWarnings("cast")
    public String realmGet$purchaseTicketCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchaseTicketCodeIndex);
    }

    /**
     * Mirrors realmSet$ticketCode with purchaseTicketCodeIndex as the target: dropped during
     * construction unless defaults are accepted, null mapped to setNull, text written unchanged.
     */
    public void realmSet$purchaseTicketCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseTicketCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.purchaseTicketCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseTicketCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.purchaseTicketCodeIndex, value);
    }

    /**
     * Reads discountRateCode on each call. The column holds text, so a code sent as a JSON number,
     * for example 10, reaches this column as "10" through either JSON importer and is read back as
     * that string.
     */
    @SuppressWarnings("cast")
    public String realmGet$discountRateCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountRateCodeIndex);
    }

    /**
     * The construction branch and the normal branch differ only in how the write is issued:
     * through the Table with an explicit row index and the default flag, or through the bound Row
     * after checkIfValid.
     */
    public void realmSet$discountRateCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountRateCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountRateCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountRateCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountRateCodeIndex, value);
    }

    /**
     * Returns null both when discountRateDesc was never written and when it was set to null
     * explicitly; callers cannot tell the two apart from this value.
     */
    @SuppressWarnings("cast")
    public String realmGet$discountRateDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountRateDescIndex);
    }

    /**
     * Setting null here after construction is how createOrUpdateUsingJsonObject applies a JSON
     * null for discountRateDesc; an absent key never reaches this setter at all.
     */
    public void realmSet$discountRateDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountRateDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountRateDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountRateDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountRateDescIndex, value);
    }

    /**
     * sellingDate is persisted as a string column, so this returns exactly the text that was
     * stored; no date parsing, formatting or time zone handling happens anywhere in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$sellingDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sellingDateIndex);
    }

    /**
     * Stores sellingDate as whatever text it is given; the column type is STRING and nothing here
     * checks the format.
     */
    public void realmSet$sellingDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sellingDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sellingDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sellingDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sellingDateIndex, value);
    }

    /**
     * Reads terminalCode through proxyState's row, which newProxyInstance bound to one row index
     * when the proxy was created.
     */
    @SuppressWarnings("cast")
    public String realmGet$terminalCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.terminalCodeIndex);
    }

    /**
     * terminalCode setter; during construction the Row is used only to fetch its table and index,
     * because the write itself goes through the Table call with the default flag.
     */
    public void realmSet$terminalCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.terminalCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.terminalCodeIndex, row.getIndex(), value, true);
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
     * Reads travelDate back as stored text; this class treats it purely as a string.
     */
    @SuppressWarnings("cast")
    public String realmGet$travelDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travelDateIndex);
    }

    /**
     * travelDate setter; a null argument leads to a setNull call in both branches, so null is
     * never turned into an empty string.
     */
    public void realmSet$travelDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.travelDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.travelDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.travelDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.travelDateIndex, value);
    }

    /**
     * arrivalDate getter; copy reads it through the proxy interface when building a managed copy,
     * and createDetachedCopy reads it the same way when building an unmanaged one.
     */
    @SuppressWarnings("cast")
    public String realmGet$arrivalDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalDateIndex);
    }

    /**
     * arrivalDate setter; the early return for refused defaults happens before the row is fetched,
     * so in that case the table is not accessed at all.
     */
    public void realmSet$arrivalDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivalDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalDateIndex, value);
    }

    /**
     * Reads origTrainStationCode using the key from columnInfo, which stays fixed for the life of
     * the proxy once realm$injectObjectContext has run.
     */
    @SuppressWarnings("cast")
    public String realmGet$origTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.origTrainStationCodeIndex);
    }

    /**
     * origTrainStationCode setter. Example: on a finished proxy with value "X", checkIfValid
     * passes and setString stores "X"; with value null, setNull clears the cell and the method
     * returns before setString is reached.
     */
    public void realmSet$origTrainStationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.origTrainStationCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.origTrainStationCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.origTrainStationCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.origTrainStationCodeIndex, value);
    }

    /**
     * Returns origTrainStationDesc as stored, with null where no description was written.
     */
    @SuppressWarnings("cast")
    public String realmGet$origTrainStationDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.origTrainStationDescIndex);
    }

    /**
     * Same two-branch shape as the other string setters, targeting origTrainStationDescIndex.
     */
    public void realmSet$origTrainStationDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.origTrainStationDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.origTrainStationDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.origTrainStationDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.origTrainStationDescIndex, value);
    }

    /**
     * arrivTrainStationCode getter; the arrival code and its description sit in separate columns
     * that are read and written independently, and nothing here keeps them consistent with each
     * other.
     */
    @SuppressWarnings("cast")
    public String realmGet$arrivTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivTrainStationCodeIndex);
    }

    /**
     * arrivTrainStationCode setter; createOrUpdateUsingJsonObject reaches this column through this
     * method on a managed proxy, whereas insert and insertOrUpdate write the column directly with
     * Table.nativeSetString.
     */
    public void realmSet$arrivTrainStationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivTrainStationCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivTrainStationCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivTrainStationCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivTrainStationCodeIndex, value);
    }

    /**
     * Reads arrivTrainStationDesc from the current row value each time it is called.
     */
    @SuppressWarnings("cast")
    public String realmGet$arrivTrainStationDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivTrainStationDescIndex);
    }

    /**
     * arrivTrainStationDesc setter; after construction it validates the Realm before each write,
     * so a proxy whose Realm is closed cannot be written even while the Java object is still
     * referenced.
     */
    public void realmSet$arrivTrainStationDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivTrainStationDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivTrainStationDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivTrainStationDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivTrainStationDescIndex, value);
    }

    /**
     * trainCode getter; the column holds text, so a train code sent as a JSON number is read back
     * as its decimal text.
     */
    @SuppressWarnings("cast")
    public String realmGet$trainCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainCodeIndex);
    }

    /**
     * trainCode setter; no length limit or format check is applied before the value reaches the
     * row.
     */
    public void realmSet$trainCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trainCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.trainCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trainCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trainCodeIndex, value);
    }

    /**
     * Returns trainDesc as stored, null when no description was written.
     */
    @SuppressWarnings("cast")
    public String realmGet$trainDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainDescIndex);
    }

    /**
     * trainDesc setter; in the construction branch the default flag marks the value as a default
     * rather than an explicit assignment.
     */
    public void realmSet$trainDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trainDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.trainDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trainDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trainDescIndex, value);
    }

    /**
     * coachNumber is a string column, so a JSON value 5 is stored as "5" by both importers, and
     * this getter returns "5", never an integer.
     */
    @SuppressWarnings("cast")
    public String realmGet$coachNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coachNumberIndex);
    }

    /**
     * coachNumber setter; it stores whatever string it receives, so any arithmetic on coach
     * numbers has to parse this text first.
     */
    public void realmSet$coachNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coachNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.coachNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coachNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.coachNumberIndex, value);
    }

    /**
     * Reads seatCode from the seatCodeIndex column of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$seatCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seatCodeIndex);
    }

    /**
     * seatCode setter; same rules as realmSet$ticketCode, so a call made before construction
     * finishes with defaults refused leaves the cell untouched.
     */
    public void realmSet$seatCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seatCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.seatCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seatCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seatCodeIndex, value);
    }

    /**
     * classCode getter; one of the 33 nullable string columns declared with RealmFieldType.STRING
     * in createExpectedObjectSchemaInfo.
     */
    @SuppressWarnings("cast")
    public String realmGet$classCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classCodeIndex);
    }

    /**
     * classCode setter; a null value is accepted on both paths because the schema entry is not
     * REQUIRED.
     */
    public void realmSet$classCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.classCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classCodeIndex, value);
    }

    /**
     * classDesc getter; the last string column before the textInformation list in schema order.
     */
    @SuppressWarnings("cast")
    public String realmGet$classDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classDescIndex);
    }

    /**
     * classDesc setter; the normal path writes through the bound Row, which already knows its
     * table and index.
     */
    public void realmSet$classDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.classDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classDescIndex, value);
    }

    /**
     * Returns a live RealmList view over the textInformation link column, created on first use and
     * cached in textInformationRealmList. The list is backed by the native list for this row, so
     * adding or removing through it changes the stored links directly. For a bound proxy this
     * method never returns null.
     */
    @SuppressWarnings("cast")
    public RealmList<TextInformation> realmGet$textInformation() {
        // Validation runs even when the cached list is returned, so a closed Realm is reported on
        // every call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (textInformationRealmList != null) {
            return textInformationRealmList;
        } else {
            // getModelList returns the native list of row links for this column; the RealmList
            // wraps it together with the element class and the Realm, so elements are read back as
            // TextInformation objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.textInformationIndex);
            textInformationRealmList = new RealmList<TextInformation>(TextInformation.class, osList, proxyState.getRealm$realm());
            return textInformationRealmList;
        }
    }

    /**
     * Replaces the whole textInformation list with the elements of value. During construction,
     * unmanaged elements are first copied into the Realm; then the native list is synchronised
     * with value either slot by slot or by clearing and re-adding. Every element must end up a
     * valid managed object of this Realm, or checkValidObject rejects it.
     */
    public void realmSet$textInformation(RealmList<TextInformation> value) {
        if (proxyState.isUnderConstruction()) {
            // Defaults refused: the list is left as it is and nothing below runs.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is filled by the creator instead of by a default;
            // createOrUpdateUsingJsonObject builds such a list from the list keys it is about to
            // fill itself.
            if (proxyState.getExcludeFields$realm().contains("textInformation")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so a new list is built: null entries
            // and already managed entries are kept, and each unmanaged TextInformation is copied
            // in with copyToRealm. Example: [managed A, unmanaged B] becomes [A, copy of B]. A
            // managed list skips this step.
            if (value != null && !value.isManaged()) {
                // Precondition: the proxy's Realm is a Realm instance, since copyToRealm is called
                // on it below.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TextInformation> original = value;
                value = new RealmList<TextInformation>();
                for (TextInformation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // No return separates the construction branch from this point, so the possibly rebuilt
        // value falls through to the ordinary synchronisation below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.textInformationIndex);
        // A null value counts as zero elements, so it never takes the equal-length branch and
        // instead clears the list.
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes reuse the existing slots via setRow. Example: stored [A, B, C] and value [C,
        // A, B] write slot 0 = C, slot 1 = A, slot 2 = B. If value is this same live list, each
        // slot is rewritten with the link it already holds.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // checkValidObject rejects an element that is not a valid managed object of this
                // Realm before its row index is read; an exception here leaves the earlier slots
                // already rewritten.
                proxyState.checkValidObject(linkedObject);
                // Links are stored as row indices, read from the element's own proxyState.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes: clear everything, then append. Example: stored [A, B, C] and value
            // [D] end as [D]; value null ends as an empty list, because the return comes after
            // removeAll.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends in value's order, so the stored order matches the argument.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads cardNumber as a plain string on each call.
     */
    @SuppressWarnings("cast")
    public String realmGet$cardNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardNumberIndex);
    }

    /**
     * cardNumber setter; the value is stored exactly as passed, with no masking or reformatting in
     * this class.
     */
    public void realmSet$cardNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cardNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cardNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cardNumberIndex, value);
    }

    /**
     * clientIdCode getter; a nullable string and not a key, since the schema marks no property as
     * primary key or indexed, so several rows may hold the same value.
     */
    @SuppressWarnings("cast")
    public String realmGet$clientIdCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientIdCodeIndex);
    }

    /**
     * clientIdCode setter; because nothing in this table is unique, writing a value already used
     * by another row succeeds.
     */
    public void realmSet$clientIdCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientIdCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientIdCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientIdCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientIdCodeIndex, value);
    }

    /**
     * Reads clientName from the row's current contents.
     */
    @SuppressWarnings("cast")
    public String realmGet$clientName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientNameIndex);
    }

    /**
     * clientName setter; null and text follow the same two branches as the other string setters.
     */
    public void realmSet$clientName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientNameIndex, value);
    }

    /**
     * clientSurname getter; stored separately from clientName and never combined with it here.
     */
    @SuppressWarnings("cast")
    public String realmGet$clientSurname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientSurnameIndex);
    }

    /**
     * clientSurname setter; during construction with defaults accepted, null is still written, as
     * a null default, rather than skipped.
     */
    public void realmSet$clientSurname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientSurnameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientSurnameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientSurnameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientSurnameIndex, value);
    }

    /**
     * Reads menuDesc, returning null when no text was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$menuDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.menuDescIndex);
    }

    /**
     * menuDesc setter; writes to menuDescIndex of the bound row.
     */
    public void realmSet$menuDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.menuDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.menuDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.menuDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.menuDescIndex, value);
    }

    /**
     * Returns messageCercanias as free text, exactly as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$messageCercanias() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageCercaniasIndex);
    }

    /**
     * messageCercanias setter; checkIfValid precedes each write made after construction.
     */
    public void realmSet$messageCercanias(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageCercaniasIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageCercaniasIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageCercaniasIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageCercaniasIndex, value);
    }

    /**
     * pmrCode getter; a string column, so numeric codes arrive here as their text form.
     */
    @SuppressWarnings("cast")
    public String realmGet$pmrCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pmrCodeIndex);
    }

    /**
     * pmrCode setter; same branches as realmSet$ticketCode, targeting pmrCodeIndex.
     */
    public void realmSet$pmrCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pmrCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pmrCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pmrCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pmrCodeIndex, value);
    }

    /**
     * pmrTelephone is a string column, so leading zeros or a leading plus sign in the stored text
     * are kept, and the getter returns the text as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$pmrTelephone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pmrTelephoneIndex);
    }

    /**
     * pmrTelephone setter; no format check is made on the text.
     */
    public void realmSet$pmrTelephone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pmrTelephoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pmrTelephoneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pmrTelephoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pmrTelephoneIndex, value);
    }

    /**
     * Same lazy, cached live view as realmGet$textInformation, over the documents column and typed
     * as DocInfoBean; createOrUpdateUsingJsonObject and copy both fill the column through the list
     * this returns.
     */
    @SuppressWarnings("cast")
    public RealmList<DocInfoBean> realmGet$documents() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (documentsRealmList != null) {
            return documentsRealmList;
        } else {
            // The wrapper is created once per proxy; the cache field is assigned only here, so
            // later calls reuse it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.documentsIndex);
            documentsRealmList = new RealmList<DocInfoBean>(DocInfoBean.class, osList, proxyState.getRealm$realm());
            return documentsRealmList;
        }
    }

    /**
     * Replaces the documents list, following realmSet$textInformation step for step: unmanaged
     * DocInfoBean elements are copied in during construction, equal lengths are rewritten by slot,
     * other lengths are cleared and re-appended, and null leaves the list empty.
     */
    public void realmSet$documents(RealmList<DocInfoBean> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the creator named documents among the fields it sets itself.
            if (proxyState.getExcludeFields$realm().contains("documents")) {
                return;
            }
            // Example: an unmanaged list [unmanaged D1, managed D2] becomes [copy of D1, D2]
            // before any link is written.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DocInfoBean> original = value;
                value = new RealmList<DocInfoBean>();
                for (DocInfoBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.documentsIndex);
        // objects is 0 for null, which with a non-empty stored list forces the clearing branch.
        int objects = (value == null) ? 0 : value.size();
        // Example: stored [D1, D2] and value [D2, D1] keep two slots and swap their links in
        // place; value [D1, D2, D3] takes the other branch.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing happens before the null check, so passing null empties the stored list
            // instead of leaving it untouched.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element is validated just before its link is appended, so an invalid
                // element stops the loop with the earlier ones already added.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * anyWarning is a string column, not a boolean: the JSON-object importer stores a JSON true as
     * the text "true" via getString, and this getter returns that text.
     */
    @SuppressWarnings("cast")
    public String realmGet$anyWarning() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.anyWarningIndex);
    }

    /**
     * anyWarning setter; any non-null string, "false" included, is stored as given, so callers
     * testing for a warning have to compare text.
     */
    public void realmSet$anyWarning(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.anyWarningIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.anyWarningIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.anyWarningIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.anyWarningIndex, value);
    }

    /**
     * Reads warningText, which is independent of anyWarning; either may be null while the other
     * holds text.
     */
    @SuppressWarnings("cast")
    public String realmGet$warningText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.warningTextIndex);
    }

    /**
     * warningText setter; writes only warningTextIndex and leaves anyWarning unchanged.
     */
    public void realmSet$warningText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.warningTextIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.warningTextIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.warningTextIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.warningTextIndex, value);
    }

    /**
     * urlPassbook getter; the text is stored and returned without any URL parsing or validation.
     */
    @SuppressWarnings("cast")
    public String realmGet$urlPassbook() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlPassbookIndex);
    }

    /**
     * urlPassbook setter; accepts any string or null.
     */
    public void realmSet$urlPassbook(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlPassbookIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlPassbookIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlPassbookIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlPassbookIndex, value);
    }

    /**
     * Returns the stored servletPassbook text.
     */
    @SuppressWarnings("cast")
    public String realmGet$servletPassbook() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.servletPassbookIndex);
    }

    /**
     * servletPassbook setter; same null and construction handling as the other string setters.
     */
    public void realmSet$servletPassbook(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.servletPassbookIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.servletPassbookIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.servletPassbookIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.servletPassbookIndex, value);
    }

    /**
     * Reads andenIndex from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$anden() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.andenIndex);
    }

    /**
     * anden setter; writes andenIndex through the same two branches as realmSet$ticketCode.
     */
    public void realmSet$anden(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.andenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.andenIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.andenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.andenIndex, value);
    }

    /**
     * indTraveller getter; a string column, so any flag-like value is held as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$indTraveller() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.indTravellerIndex);
    }

    /**
     * indTraveller setter; same branches as realmSet$ticketCode.
     */
    public void realmSet$indTraveller(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.indTravellerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.indTravellerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.indTravellerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.indTravellerIndex, value);
    }

    /**
     * linkedTicket getter; a plain string, not a link column, so it is not resolved to another
     * FormalizacionBean row and createDetachedCopy's depth logic never follows it.
     */
    @SuppressWarnings("cast")
    public String realmGet$linkedTicket() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkedTicketIndex);
    }

    /**
     * linkedTicket setter; the last of the 35 properties in schema order, written like every other
     * string column.
     */
    public void realmSet$linkedTicket(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkedTicketIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.linkedTicketIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkedTicketIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.linkedTicketIndex, value);
    }

    /**
     * Declares the schema expected for FormalizacionBean: 35 persisted properties and no computed
     * ones, in the same order as the column map. Each string property is added as not primary key,
     * not indexed and not required, which is what lets every setter store null; the two list
     * properties name their target classes by internal name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 35 is the persisted property count and 0 the computed one; both must match the calls
        // that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormalizacionBean", 35, 0);
        builder.addPersistedProperty("ticketCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("purchaseTicketCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("discountRateCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("discountRateDesc", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sellingDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("terminalCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("travelDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("arrivalDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("origTrainStationCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("origTrainStationDesc", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("arrivTrainStationCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("arrivTrainStationDesc", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("trainCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("trainDesc", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("coachNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("seatCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("classCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("classDesc", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // List of links to TextInformation objects, placed between classDesc and cardNumber; copy,
        // insert and the JSON readers handle it at the matching position.
        builder.addPersistedLinkProperty("textInformation", RealmFieldType.LIST, "TextInformation");
        builder.addPersistedProperty("cardNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("clientIdCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("clientName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("clientSurname", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("menuDesc", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("messageCercanias", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pmrCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pmrTelephone", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // List of links to DocInfoBean objects, placed between pmrTelephone and anyWarning.
        builder.addPersistedLinkProperty("documents", RealmFieldType.LIST, "DocInfoBean");
        builder.addPersistedProperty("anyWarning", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("warningText", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("urlPassbook", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("servletPassbook", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("anden", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("indTraveller", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("linkedTicket", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The built object is what the static field holds and getExpectedObjectSchemaInfo returns.
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation; every caller shares it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column map for the given schema on each call, unlike
     * getExpectedObjectSchemaInfo.
     */
    public static FormalizacionBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormalizacionBeanColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same literal the column map and the schema builder use.
     */
    public static String getSimpleClassName() {
        return "FormalizacionBean";
    }

    /**
     * Holds the internal class name as a compile-time constant, identical to getSimpleClassName's
     * result.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FormalizacionBean";
    }

    /**
     * Creates a new managed FormalizacionBean and fills it from a JSONObject. Only keys present in
     * the JSON are applied: a missing key leaves the column as createObjectInternal set it up, a
     * JSON null stores null, and any other value is stored as text through getString. The two list
     * keys are filled element by element, and update is handed on to the nested TextInformation
     * and DocInfoBean importers.
     */
    @SuppressWarnings("cast")
    public static FormalizacionBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // At most two names can be added, one per list property, hence the initial capacity of 2.
        final List<String> excludeFields = new ArrayList<String>(2);
        // Only lists actually present in the JSON are named, since those are the ones this method
        // overwrites below.
        if (json.has("textInformation")) {
            excludeFields.add("textInformation");
        }
        if (json.has("documents")) {
            excludeFields.add("documents");
        }
        // A new row is created on every call; the exclude list goes with it, naming the lists this
        // method fills itself from the JSON.
        FormalizacionBean obj = realm.createObjectInternal(FormalizacionBean.class, true, excludeFields);

        // Example: {"ticketCode": "A1"} stores "A1"; {"ticketCode": null} stores null;
        // {"ticketCode": 7} stores "7", because getString turns non-string values into text; with
        // no ticketCode key the block is skipped. obj is a finished proxy here, so these calls
        // take the setter's normal write path.
        if (json.has("ticketCode")) {
            if (json.isNull("ticketCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$ticketCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$ticketCode((String) json.getString("ticketCode"));
            }
        }
        // purchaseTicketCode repeats the three-way pattern: absent leaves the column, null clears
        // it, anything else is stored as text.
        if (json.has("purchaseTicketCode")) {
            if (json.isNull("purchaseTicketCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$purchaseTicketCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$purchaseTicketCode((String) json.getString("purchaseTicketCode"));
            }
        }
        // getString cannot fail here for a missing key, since has has already confirmed the key
        // exists.
        if (json.has("discountRateCode")) {
            if (json.isNull("discountRateCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$discountRateCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$discountRateCode((String) json.getString("discountRateCode"));
            }
        }
        // isNull is true both for an explicit JSON null and for an absent key, so the has check
        // before it is what separates leaving discountRateDesc unchanged from setting it to null.
        if (json.has("discountRateDesc")) {
            if (json.isNull("discountRateDesc")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$discountRateDesc(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$discountRateDesc((String) json.getString("discountRateDesc"));
            }
        }
        // sellingDate block; the text goes straight to the setter, with no date handling.
        if (json.has("sellingDate")) {
            if (json.isNull("sellingDate")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$sellingDate(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$sellingDate((String) json.getString("sellingDate"));
            }
        }
        // terminalCode block; each block touches only its own column, so their order affects
        // nothing but the order of writes.
        if (json.has("terminalCode")) {
            if (json.isNull("terminalCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$terminalCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$terminalCode((String) json.getString("terminalCode"));
            }
        }
        // travelDate block; a key with a JSON string is stored unchanged.
        if (json.has("travelDate")) {
            if (json.isNull("travelDate")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$travelDate(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$travelDate((String) json.getString("travelDate"));
            }
        }
        // arrivalDate block; a JSON array or object under this key would be stored as its JSON
        // text, since getString turns any non-null value into a string.
        if (json.has("arrivalDate")) {
            if (json.isNull("arrivalDate")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivalDate(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivalDate((String) json.getString("arrivalDate"));
            }
        }
        // origTrainStationCode block; same pattern, written through the managed setter.
        if (json.has("origTrainStationCode")) {
            if (json.isNull("origTrainStationCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$origTrainStationCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$origTrainStationCode((String) json.getString("origTrainStationCode"));
            }
        }
        // origTrainStationDesc block.
        if (json.has("origTrainStationDesc")) {
            if (json.isNull("origTrainStationDesc")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$origTrainStationDesc(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$origTrainStationDesc((String) json.getString("origTrainStationDesc"));
            }
        }
        // arrivTrainStationCode block.
        if (json.has("arrivTrainStationCode")) {
            if (json.isNull("arrivTrainStationCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivTrainStationCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivTrainStationCode((String) json.getString("arrivTrainStationCode"));
            }
        }
        // arrivTrainStationDesc block.
        if (json.has("arrivTrainStationDesc")) {
            if (json.isNull("arrivTrainStationDesc")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivTrainStationDesc(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivTrainStationDesc((String) json.getString("arrivTrainStationDesc"));
            }
        }
        // trainCode block; a numeric JSON value is stored as its text.
        if (json.has("trainCode")) {
            if (json.isNull("trainCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$trainCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$trainCode((String) json.getString("trainCode"));
            }
        }
        // trainDesc block.
        if (json.has("trainDesc")) {
            if (json.isNull("trainDesc")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$trainDesc(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$trainDesc((String) json.getString("trainDesc"));
            }
        }
        // coachNumber block; {"coachNumber": 12} stores the string "12".
        if (json.has("coachNumber")) {
            if (json.isNull("coachNumber")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$coachNumber(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$coachNumber((String) json.getString("coachNumber"));
            }
        }
        // seatCode block.
        if (json.has("seatCode")) {
            if (json.isNull("seatCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$seatCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$seatCode((String) json.getString("seatCode"));
            }
        }
        // classCode block.
        if (json.has("classCode")) {
            if (json.isNull("classCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$classCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$classCode((String) json.getString("classCode"));
            }
        }
        // classDesc block; the last string handled before the first list.
        if (json.has("classDesc")) {
            if (json.isNull("classDesc")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$classDesc(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$classDesc((String) json.getString("classDesc"));
            }
        }
        // textInformation block: a JSON null calls realmSet$textInformation(null), which empties
        // the list; an array first clears the current list, then creates or updates one
        // TextInformation per element and appends it in array order. Example: an array of two
        // objects gives a list of two links.
        if (json.has("textInformation")) {
            if (json.isNull("textInformation")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$textInformation(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmGet$textInformation().clear();
                // getJSONArray throws JSONException if the value is present but not an array,
                // after all earlier blocks have already written their columns.
                JSONArray array = json.getJSONArray("textInformation");
                // The clear above runs before this loop, so only elements of this array remain in
                // the list.
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; a string or number element makes
                    // getJSONObject throw, leaving the earlier elements appended.
                    JSONObject item = array.getJSONObject(i);
                    // The nested importer receives the same realm and update flag, and its result
                    // is what gets appended to the list.
                    TextInformation textInformationItem = ticket_datamanager_TextInformationRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmGet$textInformation().add(textInformationItem);
                }
            }
        }
        // cardNumber block.
        if (json.has("cardNumber")) {
            if (json.isNull("cardNumber")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$cardNumber(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$cardNumber((String) json.getString("cardNumber"));
            }
        }
        // clientIdCode block; no uniqueness is enforced, so the same value may appear on many
        // rows.
        if (json.has("clientIdCode")) {
            if (json.isNull("clientIdCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientIdCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientIdCode((String) json.getString("clientIdCode"));
            }
        }
        // clientName block.
        if (json.has("clientName")) {
            if (json.isNull("clientName")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientName(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientName((String) json.getString("clientName"));
            }
        }
        // clientSurname block.
        if (json.has("clientSurname")) {
            if (json.isNull("clientSurname")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientSurname(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientSurname((String) json.getString("clientSurname"));
            }
        }
        // menuDesc block.
        if (json.has("menuDesc")) {
            if (json.isNull("menuDesc")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$menuDesc(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$menuDesc((String) json.getString("menuDesc"));
            }
        }
        // messageCercanias block.
        if (json.has("messageCercanias")) {
            if (json.isNull("messageCercanias")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$messageCercanias(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$messageCercanias((String) json.getString("messageCercanias"));
            }
        }
        // pmrCode block.
        if (json.has("pmrCode")) {
            if (json.isNull("pmrCode")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$pmrCode(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$pmrCode((String) json.getString("pmrCode"));
            }
        }
        // pmrTelephone block; a number sent as JSON text keeps its exact characters, while a JSON
        // number is rendered by getString.
        if (json.has("pmrTelephone")) {
            if (json.isNull("pmrTelephone")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$pmrTelephone(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$pmrTelephone((String) json.getString("pmrTelephone"));
            }
        }
        // documents block, same shape as textInformation with DocInfoBean elements: null empties
        // the list, an array replaces its contents in order.
        if (json.has("documents")) {
            if (json.isNull("documents")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$documents(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmGet$documents().clear();
                // Throws JSONException when documents holds something other than an array or null.
                JSONArray array = json.getJSONArray("documents");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object.
                    JSONObject item = array.getJSONObject(i);
                    // The nested DocInfoBean importer gets the same realm and update flag, and its
                    // result is appended.
                    DocInfoBean docInfoBeanItem = ticket_datamanager_model_DocInfoBeanRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmGet$documents().add(docInfoBeanItem);
                }
            }
        }
        // anyWarning block; a JSON boolean true is stored as the text "true".
        if (json.has("anyWarning")) {
            if (json.isNull("anyWarning")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$anyWarning(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$anyWarning((String) json.getString("anyWarning"));
            }
        }
        // warningText block.
        if (json.has("warningText")) {
            if (json.isNull("warningText")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$warningText(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$warningText((String) json.getString("warningText"));
            }
        }
        // urlPassbook block.
        if (json.has("urlPassbook")) {
            if (json.isNull("urlPassbook")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$urlPassbook(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$urlPassbook((String) json.getString("urlPassbook"));
            }
        }
        // servletPassbook block.
        if (json.has("servletPassbook")) {
            if (json.isNull("servletPassbook")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$servletPassbook(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$servletPassbook((String) json.getString("servletPassbook"));
            }
        }
        // anden block.
        if (json.has("anden")) {
            if (json.isNull("anden")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$anden(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$anden((String) json.getString("anden"));
            }
        }
        // indTraveller block.
        if (json.has("indTraveller")) {
            if (json.isNull("indTraveller")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$indTraveller(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$indTraveller((String) json.getString("indTraveller"));
            }
        }
        // linkedTicket block; stored as text, never resolved to another row.
        if (json.has("linkedTicket")) {
            if (json.isNull("linkedTicket")) {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$linkedTicket(null);
            } else {
                ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$linkedTicket((String) json.getString("linkedTicket"));
            }
        }
        // Returns the managed proxy, already holding every value taken from the JSON.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming JsonReader into a new unmanaged FormalizacionBean,
     * then copies it into the Realm in one step at the end. Keys are matched exactly and may come
     * in any order; unknown keys are skipped together with their values; a repeated key runs its
     * branch again.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FormalizacionBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain FormalizacionBean, not this proxy, so its string values are held in
        // memory until copyToRealm at the end.
        FormalizacionBean obj = new FormalizacionBean();
        // Requires the reader to be positioned at the start of an object; beginObject throws
        // otherwise.
        reader.beginObject();
        // Loops until the reader reports the end of this object, handling one key and its value
        // per pass.
        while (reader.hasNext()) {
            // nextName consumes the key and leaves the reader at its value for the branch below.
            String name = reader.nextName();
            if (name.equals("ticketCode")) {
                // nextString accepts string and number tokens, returning numbers in their text
                // form; a boolean, array or object value under this key makes it throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$ticketCode((String) reader.nextString());
                } else {
                    // A JSON null must still be consumed, so skipValue moves past it before the
                    // field is set to null.
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$ticketCode(null);
                }
            } else if (name.equals("purchaseTicketCode")) {
                // purchaseTicketCode: peek decides between reading text and consuming a null.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$purchaseTicketCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$purchaseTicketCode(null);
                }
            } else if (name.equals("discountRateCode")) {
                // discountRateCode: a number token such as 10 becomes "10".
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$discountRateCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$discountRateCode(null);
                }
            } else if (name.equals("discountRateDesc")) {
                // discountRateDesc branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$discountRateDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$discountRateDesc(null);
                }
            } else if (name.equals("sellingDate")) {
                // sellingDate branch; the text is kept as read.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$sellingDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$sellingDate(null);
                }
            } else if (name.equals("terminalCode")) {
                // terminalCode branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$terminalCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$terminalCode(null);
                }
            } else if (name.equals("travelDate")) {
                // travelDate branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$travelDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$travelDate(null);
                }
            } else if (name.equals("arrivalDate")) {
                // arrivalDate branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivalDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivalDate(null);
                }
            } else if (name.equals("origTrainStationCode")) {
                // origTrainStationCode branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$origTrainStationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$origTrainStationCode(null);
                }
            } else if (name.equals("origTrainStationDesc")) {
                // origTrainStationDesc branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$origTrainStationDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$origTrainStationDesc(null);
                }
            } else if (name.equals("arrivTrainStationCode")) {
                // arrivTrainStationCode branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivTrainStationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivTrainStationCode(null);
                }
            } else if (name.equals("arrivTrainStationDesc")) {
                // arrivTrainStationDesc branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivTrainStationDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$arrivTrainStationDesc(null);
                }
            } else if (name.equals("trainCode")) {
                // trainCode branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$trainCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$trainCode(null);
                }
            } else if (name.equals("trainDesc")) {
                // trainDesc branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$trainDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$trainDesc(null);
                }
            } else if (name.equals("coachNumber")) {
                // coachNumber branch; a number token is returned by nextString as its text.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$coachNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$coachNumber(null);
                }
            } else if (name.equals("seatCode")) {
                // seatCode branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$seatCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$seatCode(null);
                }
            } else if (name.equals("classCode")) {
                // classCode branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$classCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$classCode(null);
                }
            } else if (name.equals("classDesc")) {
                // classDesc branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$classDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$classDesc(null);
                }
            } else if (name.equals("textInformation")) {
                // For textInformation the null test is inverted: null is consumed and stored as a
                // null list, anything else is read as an array of objects.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$textInformation(null);
                } else {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$textInformation(new RealmList<TextInformation>());
                    // A fresh empty RealmList was set just before, so elements from an earlier
                    // textInformation key in the same object are discarded, not merged; beginArray
                    // throws if the value is not an array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested stream reader consumes one whole element object per call, and
                        // its result is appended; the loop ends when hasNext reports the end of
                        // the array.
                        TextInformation item = ticket_datamanager_TextInformationRealmProxy.createUsingJsonStream(realm, reader);
                        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmGet$textInformation().add(item);
                    }
                    // Closing the array leaves the reader back in the enclosing object, ready for
                    // the next key.
                    reader.endArray();
                }
            } else if (name.equals("cardNumber")) {
                // cardNumber branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$cardNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$cardNumber(null);
                }
            } else if (name.equals("clientIdCode")) {
                // clientIdCode branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientIdCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientIdCode(null);
                }
            } else if (name.equals("clientName")) {
                // clientName branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientName(null);
                }
            } else if (name.equals("clientSurname")) {
                // clientSurname branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientSurname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$clientSurname(null);
                }
            } else if (name.equals("menuDesc")) {
                // menuDesc branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$menuDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$menuDesc(null);
                }
            } else if (name.equals("messageCercanias")) {
                // messageCercanias branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$messageCercanias((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$messageCercanias(null);
                }
            } else if (name.equals("pmrCode")) {
                // pmrCode branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$pmrCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$pmrCode(null);
                }
            } else if (name.equals("pmrTelephone")) {
                // pmrTelephone branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$pmrTelephone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$pmrTelephone(null);
                }
            } else if (name.equals("documents")) {
                // documents branch: null is consumed and stored as a null list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$documents(null);
                } else {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$documents(new RealmList<DocInfoBean>());
                    // Reads the array after installing a fresh empty list, so the list holds only
                    // this array's elements.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element object is read fully by the DocInfoBean stream reader
                        // before the next pass.
                        DocInfoBean item = ticket_datamanager_model_DocInfoBeanRealmProxy.createUsingJsonStream(realm, reader);
                        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmGet$documents().add(item);
                    }
                    // Leaves the reader positioned at the next key of the enclosing object.
                    reader.endArray();
                }
            } else if (name.equals("anyWarning")) {
                // anyWarning branch; a boolean token here is not accepted by nextString.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$anyWarning((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$anyWarning(null);
                }
            } else if (name.equals("warningText")) {
                // warningText branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$warningText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$warningText(null);
                }
            } else if (name.equals("urlPassbook")) {
                // urlPassbook branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$urlPassbook((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$urlPassbook(null);
                }
            } else if (name.equals("servletPassbook")) {
                // servletPassbook branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$servletPassbook((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$servletPassbook(null);
                }
            } else if (name.equals("anden")) {
                // anden branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$anden((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$anden(null);
                }
            } else if (name.equals("indTraveller")) {
                // indTraveller branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$indTraveller((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$indTraveller(null);
                }
            } else if (name.equals("linkedTicket")) {
                // linkedTicket branch.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$linkedTicket((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) obj).realmSet$linkedTicket(null);
                }
            } else {
                // Unknown keys: skipValue discards the whole value, including nested arrays or
                // objects, so parsing continues with the next key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for the caller.
        reader.endObject();
        // The whole unmanaged graph is copied into the Realm and the managed result is returned,
        // not obj itself; like any Realm write, this needs an open transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to row. The thread-local context is filled first because the
     * constructor path reads it through realm$injectObjectContext, and it is cleared right after
     * so a later construction on this thread cannot pick up this row. The false flag refuses
     * construction-time defaults and the empty list excludes nothing.
     */
    private static ticket_datamanager_model_FormalizacionBeanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Binds the new proxy to the row through the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info is taken from the Realm's schema for FormalizacionBean, matching the cast in
        // realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FormalizacionBean.class), false, Collections.<String>emptyList());
        ticket_datamanager_model_FormalizacionBeanRealmProxy obj = new ticket_datamanager_model_FormalizacionBeanRealmProxy();
        // Clearing has to follow construction, not precede it, or the constructor would find an
        // empty context.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed version of object for realm. A proxy managed by a Realm instance on
     * another thread is refused; one managed by a Realm at the same path is returned unchanged.
     * Otherwise the cache, which maps source objects to proxies already created in this operation,
     * is consulted, and only a miss leads to copy.
     */
    public static FormalizacionBean copyOrUpdate(Realm realm, FormalizacionBeanColumnInfo columnInfo, FormalizacionBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose state holds no Realm skips both checks and is handled like an
            // unmanaged object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // refused with IllegalArgumentException even when its Realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same database, so no copy is needed and the original object
                // is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Example: in a graph where two parents reach the same FormalizacionBean, it is copied
        // once; the second visit finds the proxy that copy recorded and returns it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormalizacionBean) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies newObject into a new row: all 33 string values are collected in an OsObjectBuilder
     * and written together by createNewObject, the row is wrapped by newProxyInstance, and only
     * then are the two lists filled, each element reused from the cache or copied via its own
     * class's copyOrUpdate.
     */
    public static FormalizacionBean copy(Realm realm, FormalizacionBeanColumnInfo columnInfo, FormalizacionBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second lookup, so a direct call still returns the existing copy for an object already
        // handled in this operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormalizacionBean) cachedRealmObject;
        }

        // The source is read through the proxy interface, so this works whether newObject is a
        // plain bean or a proxy from another Realm.
        ticket_datamanager_model_FormalizacionBeanRealmProxyInterface realmObjectSource = (ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) newObject;

        Table table = realm.getTable(FormalizacionBean.class);
        // The builder collects values against the column keys from columnInfo and receives the
        // import flags that came with the call.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Values are passed exactly as the getters return them, null included.
        builder.addString(columnInfo.ticketCodeIndex, realmObjectSource.realmGet$ticketCode());
        builder.addString(columnInfo.purchaseTicketCodeIndex, realmObjectSource.realmGet$purchaseTicketCode());
        builder.addString(columnInfo.discountRateCodeIndex, realmObjectSource.realmGet$discountRateCode());
        builder.addString(columnInfo.discountRateDescIndex, realmObjectSource.realmGet$discountRateDesc());
        builder.addString(columnInfo.sellingDateIndex, realmObjectSource.realmGet$sellingDate());
        builder.addString(columnInfo.terminalCodeIndex, realmObjectSource.realmGet$terminalCode());
        builder.addString(columnInfo.travelDateIndex, realmObjectSource.realmGet$travelDate());
        builder.addString(columnInfo.arrivalDateIndex, realmObjectSource.realmGet$arrivalDate());
        builder.addString(columnInfo.origTrainStationCodeIndex, realmObjectSource.realmGet$origTrainStationCode());
        builder.addString(columnInfo.origTrainStationDescIndex, realmObjectSource.realmGet$origTrainStationDesc());
        builder.addString(columnInfo.arrivTrainStationCodeIndex, realmObjectSource.realmGet$arrivTrainStationCode());
        builder.addString(columnInfo.arrivTrainStationDescIndex, realmObjectSource.realmGet$arrivTrainStationDesc());
        builder.addString(columnInfo.trainCodeIndex, realmObjectSource.realmGet$trainCode());
        builder.addString(columnInfo.trainDescIndex, realmObjectSource.realmGet$trainDesc());
        builder.addString(columnInfo.coachNumberIndex, realmObjectSource.realmGet$coachNumber());
        builder.addString(columnInfo.seatCodeIndex, realmObjectSource.realmGet$seatCode());
        builder.addString(columnInfo.classCodeIndex, realmObjectSource.realmGet$classCode());
        builder.addString(columnInfo.classDescIndex, realmObjectSource.realmGet$classDesc());
        builder.addString(columnInfo.cardNumberIndex, realmObjectSource.realmGet$cardNumber());
        builder.addString(columnInfo.clientIdCodeIndex, realmObjectSource.realmGet$clientIdCode());
        builder.addString(columnInfo.clientNameIndex, realmObjectSource.realmGet$clientName());
        builder.addString(columnInfo.clientSurnameIndex, realmObjectSource.realmGet$clientSurname());
        builder.addString(columnInfo.menuDescIndex, realmObjectSource.realmGet$menuDesc());
        builder.addString(columnInfo.messageCercaniasIndex, realmObjectSource.realmGet$messageCercanias());
        builder.addString(columnInfo.pmrCodeIndex, realmObjectSource.realmGet$pmrCode());
        builder.addString(columnInfo.pmrTelephoneIndex, realmObjectSource.realmGet$pmrTelephone());
        builder.addString(columnInfo.anyWarningIndex, realmObjectSource.realmGet$anyWarning());
        builder.addString(columnInfo.warningTextIndex, realmObjectSource.realmGet$warningText());
        builder.addString(columnInfo.urlPassbookIndex, realmObjectSource.realmGet$urlPassbook());
        builder.addString(columnInfo.servletPassbookIndex, realmObjectSource.realmGet$servletPassbook());
        builder.addString(columnInfo.andenIndex, realmObjectSource.realmGet$anden());
        builder.addString(columnInfo.indTravellerIndex, realmObjectSource.realmGet$indTraveller());
        builder.addString(columnInfo.linkedTicketIndex, realmObjectSource.realmGet$linkedTicket());

        // The row is created from the builder here and then wrapped; the list columns are left for
        // the steps below, since the builder calls above only supply strings.
        ticket_datamanager_model_FormalizacionBeanRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Recording the proxy before the lists are copied means an element graph that leads back
        // to newObject resolves to this proxy instead of starting a second copy.
        cache.put(newObject, realmObject);

        // A null source list leaves the new row's list untouched; a non-null one is copied element
        // by element.
        RealmList<TextInformation> textInformationList = realmObjectSource.realmGet$textInformation();
        if (textInformationList != null) {
            RealmList<TextInformation> textInformationRealmList = realmObject.realmGet$textInformation();
            // The list is cleared before appending, so the result holds exactly the source
            // elements in source order.
            textInformationRealmList.clear();
            for (int i = 0; i < textInformationList.size(); i++) {
                TextInformation textInformationItem = textInformationList.get(i);
                // The cache is keyed by the source element; a hit means that element was already
                // copied during this operation, and its managed version is linked again.
                TextInformation cachetextInformation = (TextInformation) cache.get(textInformationItem);
                if (cachetextInformation != null) {
                    textInformationRealmList.add(cachetextInformation);
                } else {
                    // A miss delegates to TextInformation's copyOrUpdate with that class's column
                    // info from the schema and the same update flag, cache and import flags.
                    textInformationRealmList.add(ticket_datamanager_TextInformationRealmProxy.copyOrUpdate(realm, (ticket_datamanager_TextInformationRealmProxy.TextInformationColumnInfo) realm.getSchema().getColumnInfo(TextInformation.class), textInformationItem, update, cache, flags));
                }
            }
        }

        // Same treatment for documents: null source leaves the column alone, otherwise clear and
        // refill.
        RealmList<DocInfoBean> documentsList = realmObjectSource.realmGet$documents();
        if (documentsList != null) {
            RealmList<DocInfoBean> documentsRealmList = realmObject.realmGet$documents();
            // Cleared first so the new row's documents list ends up equal to the source list.
            documentsRealmList.clear();
            for (int i = 0; i < documentsList.size(); i++) {
                DocInfoBean documentsItem = documentsList.get(i);
                // Cache hit: the DocInfoBean was already copied in this operation and its copy is
                // linked again.
                DocInfoBean cachedocuments = (DocInfoBean) cache.get(documentsItem);
                if (cachedocuments != null) {
                    documentsRealmList.add(cachedocuments);
                } else {
                    // Cache miss: DocInfoBean's copyOrUpdate produces the managed element,
                    // receiving the shared cache.
                    documentsRealmList.add(ticket_datamanager_model_DocInfoBeanRealmProxy.copyOrUpdate(realm, (ticket_datamanager_model_DocInfoBeanRealmProxy.DocInfoBeanColumnInfo) realm.getSchema().getColumnInfo(DocInfoBean.class), documentsItem, update, cache, flags));
                }
            }
        }

        // Returns the new proxy with strings and both lists filled.
        return realmObject;
    }

    /**
     * Writes object into a new row with direct native table calls and returns its row index. An
     * object already managed by a Realm at the same path is not copied; its existing row index is
     * returned instead. Only non-null strings are written, so null properties keep the new row's
     * initial value, and list elements are inserted recursively or reused through the index cache.
     */
    public static long insert(Realm realm, FormalizacionBean object, Map<RealmModel,Long> cache) {
        // Shortcut for objects already in this Realm: their row exists, so only its index is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormalizacionBean.class);
        // The native pointer is fetched once and reused by every nativeSetString call below.
        long tableNativePtr = table.getNativePtr();
        FormalizacionBeanColumnInfo columnInfo = (FormalizacionBeanColumnInfo) realm.getSchema().getColumnInfo(FormalizacionBean.class);
        // createRow adds a fresh row each time it runs; the index it returns is what the cache and
        // the caller receive.
        long rowIndex = OsObject.createRow(table);
        // Cached before the list elements are handled, so an element graph that refers back to
        // object finds this row index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$ticketCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$ticketCode();
        // Null values are skipped rather than written, which leaves the cell at the new row's
        // initial value; the trailing false marks the write as not a default.
        if (realmGet$ticketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
        }
        String realmGet$purchaseTicketCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$purchaseTicketCode();
        // Each string column repeats the same skip-if-null write against its own key.
        if (realmGet$purchaseTicketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
        }
        String realmGet$discountRateCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$discountRateCode();
        if (realmGet$discountRateCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
        }
        String realmGet$discountRateDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$discountRateDesc();
        if (realmGet$discountRateDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
        }
        String realmGet$sellingDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$sellingDate();
        // sellingDate is written as plain text with nativeSetString.
        if (realmGet$sellingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
        }
        String realmGet$terminalCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        }
        String realmGet$arrivalDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        }
        String realmGet$origTrainStationCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$origTrainStationCode();
        if (realmGet$origTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
        }
        String realmGet$origTrainStationDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$origTrainStationDesc();
        if (realmGet$origTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
        }
        String realmGet$arrivTrainStationCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivTrainStationCode();
        if (realmGet$arrivTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
        }
        String realmGet$arrivTrainStationDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivTrainStationDesc();
        if (realmGet$arrivTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
        }
        String realmGet$trainCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$trainCode();
        if (realmGet$trainCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
        }
        String realmGet$trainDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$trainDesc();
        if (realmGet$trainDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
        }
        String realmGet$coachNumber = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$coachNumber();
        // coachNumber, like every property here, is written as a string.
        if (realmGet$coachNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
        }
        String realmGet$seatCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$seatCode();
        if (realmGet$seatCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
        }
        String realmGet$classCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        }
        String realmGet$classDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$classDesc();
        if (realmGet$classDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
        }

        RealmList<TextInformation> textInformationList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) object).realmGet$textInformation();
        // A null list writes nothing; otherwise an OsList is opened on the new row's
        // textInformation column and each element's row index is appended.
        if (textInformationList != null) {
            OsList textInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textInformationIndex);
            for (TextInformation textInformationItem : textInformationList) {
                // Example: an element already inserted earlier in this call tree has its index in
                // the cache and is linked without a second insert.
                Long cacheItemIndextextInformation = cache.get(textInformationItem);
                if (cacheItemIndextextInformation == null) {
                    // Miss: the element is inserted by TextInformation's own insert, which
                    // receives the shared cache and returns the new row index.
                    cacheItemIndextextInformation = ticket_datamanager_TextInformationRealmProxy.insert(realm, textInformationItem, cache);
                }
                // addRow appends the link in iteration order.
                textInformationOsList.addRow(cacheItemIndextextInformation);
            }
        }

        String realmGet$cardNumber = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$cardNumber();
        if (realmGet$cardNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNumberIndex, rowIndex, realmGet$cardNumber, false);
        }
        String realmGet$clientIdCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientIdCode();
        if (realmGet$clientIdCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, realmGet$clientIdCode, false);
        }
        String realmGet$clientName = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientName();
        if (realmGet$clientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientNameIndex, rowIndex, realmGet$clientName, false);
        }
        String realmGet$clientSurname = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientSurname();
        if (realmGet$clientSurname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, realmGet$clientSurname, false);
        }
        String realmGet$menuDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$menuDesc();
        if (realmGet$menuDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuDescIndex, rowIndex, realmGet$menuDesc, false);
        }
        String realmGet$messageCercanias = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$messageCercanias();
        if (realmGet$messageCercanias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageCercaniasIndex, rowIndex, realmGet$messageCercanias, false);
        }
        String realmGet$pmrCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$pmrCode();
        if (realmGet$pmrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pmrCodeIndex, rowIndex, realmGet$pmrCode, false);
        }
        String realmGet$pmrTelephone = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$pmrTelephone();
        if (realmGet$pmrTelephone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pmrTelephoneIndex, rowIndex, realmGet$pmrTelephone, false);
        }

        RealmList<DocInfoBean> documentsList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) object).realmGet$documents();
        // documents list, handled like textInformation: nothing for null, otherwise one appended
        // link per element.
        if (documentsList != null) {
            OsList documentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.documentsIndex);
            for (DocInfoBean documentsItem : documentsList) {
                // A cached index means the DocInfoBean row already exists from this operation.
                Long cacheItemIndexdocuments = cache.get(documentsItem);
                if (cacheItemIndexdocuments == null) {
                    // Otherwise DocInfoBean's insert creates the row and reports its index.
                    cacheItemIndexdocuments = ticket_datamanager_model_DocInfoBeanRealmProxy.insert(realm, documentsItem, cache);
                }
                // The link is appended after the element's row is known to exist.
                documentsOsList.addRow(cacheItemIndexdocuments);
            }
        }

        String realmGet$anyWarning = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$anyWarning();
        // anyWarning is written as text like every other string property.
        if (realmGet$anyWarning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, realmGet$anyWarning, false);
        }
        String realmGet$warningText = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$warningText();
        if (realmGet$warningText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.warningTextIndex, rowIndex, realmGet$warningText, false);
        }
        String realmGet$urlPassbook = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$urlPassbook();
        if (realmGet$urlPassbook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, realmGet$urlPassbook, false);
        }
        String realmGet$servletPassbook = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$servletPassbook();
        if (realmGet$servletPassbook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, realmGet$servletPassbook, false);
        }
        String realmGet$anden = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$anden();
        if (realmGet$anden != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.andenIndex, rowIndex, realmGet$anden, false);
        }
        String realmGet$indTraveller = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$indTraveller();
        if (realmGet$indTraveller != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
        }
        String realmGet$linkedTicket = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$linkedTicket();
        if (realmGet$linkedTicket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, realmGet$linkedTicket, false);
        }
        // The index of the row just created, usable by callers as a link target.
        return rowIndex;
    }

    /**
     * Bulk form of insert: column info and the native pointer are resolved once for the whole
     * iterator, and each element not already in cache gets the same treatment as the single-object
     * insert. Elements are cast to FormalizacionBean, so the iterator must yield only that model
     * type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormalizacionBean.class);
        long tableNativePtr = table.getNativePtr();
        FormalizacionBeanColumnInfo columnInfo = (FormalizacionBeanColumnInfo) realm.getSchema().getColumnInfo(FormalizacionBean.class);
        FormalizacionBean object = null;
        while (objects.hasNext()) {
            object = (FormalizacionBean) objects.next();
            // Objects already in cache, for example the same instance appearing twice in the
            // iterator, are skipped the second time.
            if(!cache.containsKey(object)) {
                // Managed objects of this Realm's path are recorded with their existing row index
                // and nothing is written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recorded so later links in this batch can point at the existing row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here each new object follows the single-object insert step by step.
                long rowIndex = OsObject.createRow(table);
                // Cached before lists are handled, so references back to this object inside its
                // own graph reuse this row.
                cache.put(object, rowIndex);
                String realmGet$ticketCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$ticketCode();
                // Null strings are not written, leaving the new cell at its initial value.
                if (realmGet$ticketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
                }
                String realmGet$purchaseTicketCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$purchaseTicketCode();
                if (realmGet$purchaseTicketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
                }
                String realmGet$discountRateCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$discountRateCode();
                if (realmGet$discountRateCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
                }
                String realmGet$discountRateDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$discountRateDesc();
                if (realmGet$discountRateDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
                }
                String realmGet$sellingDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$sellingDate();
                if (realmGet$sellingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
                }
                String realmGet$terminalCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$terminalCode();
                if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                }
                String realmGet$travelDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$travelDate();
                if (realmGet$travelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
                }
                String realmGet$arrivalDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivalDate();
                if (realmGet$arrivalDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
                }
                String realmGet$origTrainStationCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$origTrainStationCode();
                if (realmGet$origTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
                }
                String realmGet$origTrainStationDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$origTrainStationDesc();
                if (realmGet$origTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
                }
                String realmGet$arrivTrainStationCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivTrainStationCode();
                if (realmGet$arrivTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
                }
                String realmGet$arrivTrainStationDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivTrainStationDesc();
                if (realmGet$arrivTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
                }
                String realmGet$trainCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$trainCode();
                if (realmGet$trainCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
                }
                String realmGet$trainDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$trainDesc();
                if (realmGet$trainDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
                }
                String realmGet$coachNumber = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$coachNumber();
                if (realmGet$coachNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
                }
                String realmGet$seatCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$seatCode();
                if (realmGet$seatCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
                }
                String realmGet$classCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$classCode();
                if (realmGet$classCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
                }
                String realmGet$classDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$classDesc();
                if (realmGet$classDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
                }

                RealmList<TextInformation> textInformationList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) object).realmGet$textInformation();
                // textInformation links for this batch element; nested inserts share the batch
                // cache.
                if (textInformationList != null) {
                    OsList textInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textInformationIndex);
                    for (TextInformation textInformationItem : textInformationList) {
                        Long cacheItemIndextextInformation = cache.get(textInformationItem);
                        if (cacheItemIndextextInformation == null) {
                            // Nested insert for an element not yet seen anywhere in this batch.
                            cacheItemIndextextInformation = ticket_datamanager_TextInformationRealmProxy.insert(realm, textInformationItem, cache);
                        }
                        textInformationOsList.addRow(cacheItemIndextextInformation);
                    }
                }

                String realmGet$cardNumber = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$cardNumber();
                if (realmGet$cardNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardNumberIndex, rowIndex, realmGet$cardNumber, false);
                }
                String realmGet$clientIdCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientIdCode();
                if (realmGet$clientIdCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, realmGet$clientIdCode, false);
                }
                String realmGet$clientName = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientName();
                if (realmGet$clientName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientNameIndex, rowIndex, realmGet$clientName, false);
                }
                String realmGet$clientSurname = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientSurname();
                if (realmGet$clientSurname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, realmGet$clientSurname, false);
                }
                String realmGet$menuDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$menuDesc();
                if (realmGet$menuDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menuDescIndex, rowIndex, realmGet$menuDesc, false);
                }
                String realmGet$messageCercanias = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$messageCercanias();
                if (realmGet$messageCercanias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageCercaniasIndex, rowIndex, realmGet$messageCercanias, false);
                }
                String realmGet$pmrCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$pmrCode();
                if (realmGet$pmrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pmrCodeIndex, rowIndex, realmGet$pmrCode, false);
                }
                String realmGet$pmrTelephone = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$pmrTelephone();
                if (realmGet$pmrTelephone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pmrTelephoneIndex, rowIndex, realmGet$pmrTelephone, false);
                }

                RealmList<DocInfoBean> documentsList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) object).realmGet$documents();
                // documents links, handled like textInformation.
                if (documentsList != null) {
                    OsList documentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.documentsIndex);
                    for (DocInfoBean documentsItem : documentsList) {
                        Long cacheItemIndexdocuments = cache.get(documentsItem);
                        if (cacheItemIndexdocuments == null) {
                            // Nested DocInfoBean insert for an element not yet in the cache.
                            cacheItemIndexdocuments = ticket_datamanager_model_DocInfoBeanRealmProxy.insert(realm, documentsItem, cache);
                        }
                        documentsOsList.addRow(cacheItemIndexdocuments);
                    }
                }

                String realmGet$anyWarning = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$anyWarning();
                if (realmGet$anyWarning != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, realmGet$anyWarning, false);
                }
                String realmGet$warningText = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$warningText();
                if (realmGet$warningText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.warningTextIndex, rowIndex, realmGet$warningText, false);
                }
                String realmGet$urlPassbook = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$urlPassbook();
                if (realmGet$urlPassbook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, realmGet$urlPassbook, false);
                }
                String realmGet$servletPassbook = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$servletPassbook();
                if (realmGet$servletPassbook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, realmGet$servletPassbook, false);
                }
                String realmGet$anden = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$anden();
                if (realmGet$anden != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.andenIndex, rowIndex, realmGet$anden, false);
                }
                String realmGet$indTraveller = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$indTraveller();
                if (realmGet$indTraveller != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
                }
                String realmGet$linkedTicket = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$linkedTicket();
                if (realmGet$linkedTicket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, realmGet$linkedTicket, false);
                }
            }
        }
    }

    /**
     * Same flow as insert with two differences: every string column is written even when null,
     * using nativeSetNull, and each list is synchronised the way realmSet$textInformation does it,
     * slot by slot for equal lengths, otherwise cleared and refilled. Nested elements go through
     * their classes' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, FormalizacionBean object, Map<RealmModel,Long> cache) {
        // An object already in this Realm's path returns its row index and is left as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormalizacionBean.class);
        long tableNativePtr = table.getNativePtr();
        FormalizacionBeanColumnInfo columnInfo = (FormalizacionBeanColumnInfo) realm.getSchema().getColumnInfo(FormalizacionBean.class);
        // A row is created whenever this point is reached; no existing row is looked up by value,
        // since the table declares no primary key.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$ticketCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$ticketCode();
        if (realmGet$ticketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
        } else {
            // Explicit nulls differ from insert, which leaves null properties unwritten; here the
            // cell is set to null on purpose.
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, false);
        }
        String realmGet$purchaseTicketCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$purchaseTicketCode();
        if (realmGet$purchaseTicketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, false);
        }
        String realmGet$discountRateCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$discountRateCode();
        if (realmGet$discountRateCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, false);
        }
        String realmGet$discountRateDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$discountRateDesc();
        if (realmGet$discountRateDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, false);
        }
        String realmGet$sellingDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$sellingDate();
        if (realmGet$sellingDate != null) {
            // sellingDate is written as text or set null, never left out.
            Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, false);
        }
        String realmGet$terminalCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
        }
        String realmGet$arrivalDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
        }
        String realmGet$origTrainStationCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$origTrainStationCode();
        if (realmGet$origTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$origTrainStationDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$origTrainStationDesc();
        if (realmGet$origTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, false);
        }
        String realmGet$arrivTrainStationCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivTrainStationCode();
        if (realmGet$arrivTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$arrivTrainStationDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivTrainStationDesc();
        if (realmGet$arrivTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, false);
        }
        String realmGet$trainCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$trainCode();
        if (realmGet$trainCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, false);
        }
        String realmGet$trainDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$trainDesc();
        if (realmGet$trainDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainDescIndex, rowIndex, false);
        }
        String realmGet$coachNumber = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$coachNumber();
        if (realmGet$coachNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, false);
        }
        String realmGet$seatCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$seatCode();
        if (realmGet$seatCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, false);
        }
        String realmGet$classCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
        }
        String realmGet$classDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$classDesc();
        if (realmGet$classDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classDescIndex, rowIndex, false);
        }

        // The OsList is opened before the source list is read, so its current size can be compared
        // with the source size.
        OsList textInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textInformationIndex);
        RealmList<TextInformation> textInformationList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) object).realmGet$textInformation();
        // On the row created just above the native list starts empty, so this branch runs only
        // when the source list is empty too, and its loop then does nothing; any non-empty source
        // goes through removeAll and addRow.
        if (textInformationList != null && textInformationList.size() == textInformationOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = textInformationList.size();
            for (int i = 0; i < objects; i++) {
                TextInformation textInformationItem = textInformationList.get(i);
                Long cacheItemIndextextInformation = cache.get(textInformationItem);
                if (cacheItemIndextextInformation == null) {
                    // Miss: TextInformation's insertOrUpdate writes the element and returns its
                    // row index.
                    cacheItemIndextextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, textInformationItem, cache);
                }
                // setRow overwrites slot i with the element's row index.
                textInformationOsList.setRow(i, cacheItemIndextextInformation);
            }
        } else {
            // removeAll runs before the null check, so a null source leaves an empty list.
            textInformationOsList.removeAll();
            if (textInformationList != null) {
                for (TextInformation textInformationItem : textInformationList) {
                    Long cacheItemIndextextInformation = cache.get(textInformationItem);
                    if (cacheItemIndextextInformation == null) {
                        // Nested insertOrUpdate shares the same cache, so an element met twice is
                        // written once.
                        cacheItemIndextextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, textInformationItem, cache);
                    }
                    // Links are appended in the source list's order.
                    textInformationOsList.addRow(cacheItemIndextextInformation);
                }
            }
        }

        String realmGet$cardNumber = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$cardNumber();
        if (realmGet$cardNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNumberIndex, rowIndex, realmGet$cardNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardNumberIndex, rowIndex, false);
        }
        String realmGet$clientIdCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientIdCode();
        if (realmGet$clientIdCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, realmGet$clientIdCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, false);
        }
        String realmGet$clientName = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientName();
        if (realmGet$clientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientNameIndex, rowIndex, realmGet$clientName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientNameIndex, rowIndex, false);
        }
        String realmGet$clientSurname = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientSurname();
        if (realmGet$clientSurname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, realmGet$clientSurname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, false);
        }
        String realmGet$menuDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$menuDesc();
        if (realmGet$menuDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuDescIndex, rowIndex, realmGet$menuDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.menuDescIndex, rowIndex, false);
        }
        String realmGet$messageCercanias = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$messageCercanias();
        if (realmGet$messageCercanias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageCercaniasIndex, rowIndex, realmGet$messageCercanias, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageCercaniasIndex, rowIndex, false);
        }
        String realmGet$pmrCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$pmrCode();
        if (realmGet$pmrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pmrCodeIndex, rowIndex, realmGet$pmrCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pmrCodeIndex, rowIndex, false);
        }
        String realmGet$pmrTelephone = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$pmrTelephone();
        if (realmGet$pmrTelephone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pmrTelephoneIndex, rowIndex, realmGet$pmrTelephone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pmrTelephoneIndex, rowIndex, false);
        }

        // documents: same synchronisation as textInformation, against the documents column.
        OsList documentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.documentsIndex);
        RealmList<DocInfoBean> documentsList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) object).realmGet$documents();
        // Equal sizes, in practice both empty on a fresh row, take the slot-by-slot path.
        if (documentsList != null && documentsList.size() == documentsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = documentsList.size();
            for (int i = 0; i < objects; i++) {
                DocInfoBean documentsItem = documentsList.get(i);
                Long cacheItemIndexdocuments = cache.get(documentsItem);
                if (cacheItemIndexdocuments == null) {
                    // Nested DocInfoBean insertOrUpdate for an element not yet cached.
                    cacheItemIndexdocuments = ticket_datamanager_model_DocInfoBeanRealmProxy.insertOrUpdate(realm, documentsItem, cache);
                }
                documentsOsList.setRow(i, cacheItemIndexdocuments);
            }
        } else {
            // Different sizes or null: clear, then append each element's row index.
            documentsOsList.removeAll();
            if (documentsList != null) {
                for (DocInfoBean documentsItem : documentsList) {
                    Long cacheItemIndexdocuments = cache.get(documentsItem);
                    if (cacheItemIndexdocuments == null) {
                        // Miss inside the append loop delegates to DocInfoBean's insertOrUpdate.
                        cacheItemIndexdocuments = ticket_datamanager_model_DocInfoBeanRealmProxy.insertOrUpdate(realm, documentsItem, cache);
                    }
                    documentsOsList.addRow(cacheItemIndexdocuments);
                }
            }
        }

        String realmGet$anyWarning = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$anyWarning();
        if (realmGet$anyWarning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, realmGet$anyWarning, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, false);
        }
        String realmGet$warningText = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$warningText();
        if (realmGet$warningText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.warningTextIndex, rowIndex, realmGet$warningText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warningTextIndex, rowIndex, false);
        }
        String realmGet$urlPassbook = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$urlPassbook();
        if (realmGet$urlPassbook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, realmGet$urlPassbook, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, false);
        }
        String realmGet$servletPassbook = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$servletPassbook();
        if (realmGet$servletPassbook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, realmGet$servletPassbook, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, false);
        }
        String realmGet$anden = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$anden();
        if (realmGet$anden != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.andenIndex, rowIndex, realmGet$anden, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.andenIndex, rowIndex, false);
        }
        String realmGet$indTraveller = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$indTraveller();
        if (realmGet$indTraveller != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, false);
        }
        String realmGet$linkedTicket = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$linkedTicket();
        if (realmGet$linkedTicket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, realmGet$linkedTicket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, false);
        }
        // Returns the index of the row written by this call.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: each new object from the iterator is handled like the single-object
     * version, with one cache shared across the whole batch and across nested elements, and column
     * info resolved once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormalizacionBean.class);
        long tableNativePtr = table.getNativePtr();
        FormalizacionBeanColumnInfo columnInfo = (FormalizacionBeanColumnInfo) realm.getSchema().getColumnInfo(FormalizacionBean.class);
        FormalizacionBean object = null;
        while (objects.hasNext()) {
            object = (FormalizacionBean) objects.next();
            // Objects already present in cache are not written again.
            if(!cache.containsKey(object)) {
                // Objects already in this Realm are recorded with their own row index and skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row per object that reaches this point.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$ticketCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$ticketCode();
                if (realmGet$ticketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
                } else {
                    // Null strings are written as null cells, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, false);
                }
                String realmGet$purchaseTicketCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$purchaseTicketCode();
                if (realmGet$purchaseTicketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, false);
                }
                String realmGet$discountRateCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$discountRateCode();
                if (realmGet$discountRateCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, false);
                }
                String realmGet$discountRateDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$discountRateDesc();
                if (realmGet$discountRateDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, false);
                }
                String realmGet$sellingDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$sellingDate();
                if (realmGet$sellingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, false);
                }
                String realmGet$terminalCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$terminalCode();
                if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
                }
                String realmGet$travelDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$travelDate();
                if (realmGet$travelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
                }
                String realmGet$arrivalDate = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivalDate();
                if (realmGet$arrivalDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
                }
                String realmGet$origTrainStationCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$origTrainStationCode();
                if (realmGet$origTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$origTrainStationDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$origTrainStationDesc();
                if (realmGet$origTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, false);
                }
                String realmGet$arrivTrainStationCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivTrainStationCode();
                if (realmGet$arrivTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$arrivTrainStationDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$arrivTrainStationDesc();
                if (realmGet$arrivTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, false);
                }
                String realmGet$trainCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$trainCode();
                if (realmGet$trainCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, false);
                }
                String realmGet$trainDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$trainDesc();
                if (realmGet$trainDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trainDescIndex, rowIndex, false);
                }
                String realmGet$coachNumber = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$coachNumber();
                if (realmGet$coachNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, false);
                }
                String realmGet$seatCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$seatCode();
                if (realmGet$seatCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, false);
                }
                String realmGet$classCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$classCode();
                if (realmGet$classCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
                }
                String realmGet$classDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$classDesc();
                if (realmGet$classDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classDescIndex, rowIndex, false);
                }

                // Native list for the new row's textInformation column, opened so its size can be
                // compared with the source.
                OsList textInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textInformationIndex);
                RealmList<TextInformation> textInformationList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) object).realmGet$textInformation();
                // Equal sizes take the setRow path, otherwise the list is cleared and refilled.
                if (textInformationList != null && textInformationList.size() == textInformationOsList.size()) {
                     // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = textInformationList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TextInformation textInformationItem = textInformationList.get(i);
                        Long cacheItemIndextextInformation = cache.get(textInformationItem);
                        if (cacheItemIndextextInformation == null) {
                            // Nested insertOrUpdate for an element not yet cached.
                            cacheItemIndextextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, textInformationItem, cache);
                        }
                        textInformationOsList.setRow(i, cacheItemIndextextInformation);
                    }
                } else {
                    // Cleared before the null check, so a null source leaves the list empty.
                    textInformationOsList.removeAll();
                    if (textInformationList != null) {
                        for (TextInformation textInformationItem : textInformationList) {
                            Long cacheItemIndextextInformation = cache.get(textInformationItem);
                            if (cacheItemIndextextInformation == null) {
                                cacheItemIndextextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, textInformationItem, cache);
                            }
                            textInformationOsList.addRow(cacheItemIndextextInformation);
                        }
                    }
                }

                String realmGet$cardNumber = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$cardNumber();
                if (realmGet$cardNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardNumberIndex, rowIndex, realmGet$cardNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardNumberIndex, rowIndex, false);
                }
                String realmGet$clientIdCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientIdCode();
                if (realmGet$clientIdCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, realmGet$clientIdCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientIdCodeIndex, rowIndex, false);
                }
                String realmGet$clientName = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientName();
                if (realmGet$clientName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientNameIndex, rowIndex, realmGet$clientName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientNameIndex, rowIndex, false);
                }
                String realmGet$clientSurname = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$clientSurname();
                if (realmGet$clientSurname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, realmGet$clientSurname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientSurnameIndex, rowIndex, false);
                }
                String realmGet$menuDesc = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$menuDesc();
                if (realmGet$menuDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menuDescIndex, rowIndex, realmGet$menuDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.menuDescIndex, rowIndex, false);
                }
                String realmGet$messageCercanias = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$messageCercanias();
                if (realmGet$messageCercanias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageCercaniasIndex, rowIndex, realmGet$messageCercanias, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageCercaniasIndex, rowIndex, false);
                }
                String realmGet$pmrCode = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$pmrCode();
                if (realmGet$pmrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pmrCodeIndex, rowIndex, realmGet$pmrCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pmrCodeIndex, rowIndex, false);
                }
                String realmGet$pmrTelephone = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$pmrTelephone();
                if (realmGet$pmrTelephone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pmrTelephoneIndex, rowIndex, realmGet$pmrTelephone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pmrTelephoneIndex, rowIndex, false);
                }

                // documents list for the same row, handled in the same way.
                OsList documentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.documentsIndex);
                RealmList<DocInfoBean> documentsList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) object).realmGet$documents();
                // Equal-length test against the freshly opened native list.
                if (documentsList != null && documentsList.size() == documentsOsList.size()) {
                     // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = documentsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        DocInfoBean documentsItem = documentsList.get(i);
                        Long cacheItemIndexdocuments = cache.get(documentsItem);
                        if (cacheItemIndexdocuments == null) {
                            cacheItemIndexdocuments = ticket_datamanager_model_DocInfoBeanRealmProxy.insertOrUpdate(realm, documentsItem, cache);
                        }
                        documentsOsList.setRow(i, cacheItemIndexdocuments);
                    }
                } else {
                    // Clear and refill when the sizes differ or the source is null.
                    documentsOsList.removeAll();
                    if (documentsList != null) {
                        for (DocInfoBean documentsItem : documentsList) {
                            Long cacheItemIndexdocuments = cache.get(documentsItem);
                            if (cacheItemIndexdocuments == null) {
                                // Nested DocInfoBean insertOrUpdate for elements not yet cached.
                                cacheItemIndexdocuments = ticket_datamanager_model_DocInfoBeanRealmProxy.insertOrUpdate(realm, documentsItem, cache);
                            }
                            documentsOsList.addRow(cacheItemIndexdocuments);
                        }
                    }
                }

                String realmGet$anyWarning = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$anyWarning();
                if (realmGet$anyWarning != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, realmGet$anyWarning, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, false);
                }
                String realmGet$warningText = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$warningText();
                if (realmGet$warningText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.warningTextIndex, rowIndex, realmGet$warningText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warningTextIndex, rowIndex, false);
                }
                String realmGet$urlPassbook = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$urlPassbook();
                if (realmGet$urlPassbook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, realmGet$urlPassbook, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, false);
                }
                String realmGet$servletPassbook = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$servletPassbook();
                if (realmGet$servletPassbook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, realmGet$servletPassbook, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, false);
                }
                String realmGet$anden = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$anden();
                if (realmGet$anden != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.andenIndex, rowIndex, realmGet$anden, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.andenIndex, rowIndex, false);
                }
                String realmGet$indTraveller = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$indTraveller();
                if (realmGet$indTraveller != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, false);
                }
                String realmGet$linkedTicket = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface)object).realmGet$linkedTicket();
                if (realmGet$linkedTicket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, realmGet$linkedTicket, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject whose links are followed up to maxDepth.
     * currentDepth counts levels from the top object, and lists are copied only while currentDepth
     * is below maxDepth. The cache maps each managed object to its unmanaged copy and the
     * shallowest depth at which it was filled, so shared objects are copied once and cycles end.
     */
    public static FormalizacionBean createDetachedCopy(FormalizacionBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the top object gets its strings and null lists; with
        // currentDepth 2 and maxDepth 1 the result is null. A null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FormalizacionBean unmanagedObject;
        if (cachedObject == null) {
            // First visit: a new unmanaged object is registered in the cache before its fields are
            // filled, so a cycle back to realmObject returns this same instance.
            unmanagedObject = new FormalizacionBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, meaning at least as many link
                // levels were copied then; the cached instance is returned as is.
                return (FormalizacionBean)cachedObject.object;
            }
            // Reached now at a shallower depth than before: the same instance is refilled below
            // with minDepth lowered, so links cut off earlier are copied this time. Example: first
            // seen at depth 2 with maxDepth 2 (lists null), later at depth 1, it gets its lists.
            unmanagedObject = (FormalizacionBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$ticketCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$ticketCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$purchaseTicketCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$purchaseTicketCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$discountRateCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$discountRateCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$discountRateDesc(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$discountRateDesc());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$sellingDate(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$sellingDate());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$terminalCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$terminalCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$travelDate(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$travelDate());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$arrivalDate(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$arrivalDate());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$origTrainStationCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$origTrainStationCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$origTrainStationDesc(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$origTrainStationDesc());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$arrivTrainStationCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$arrivTrainStationCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$arrivTrainStationDesc(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$arrivTrainStationDesc());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$trainCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$trainCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$trainDesc(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$trainDesc());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$coachNumber(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$coachNumber());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$seatCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$seatCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$classCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$classCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$classDesc(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$classDesc());

        // Deep copy of textInformation
        if (currentDepth == maxDepth) {
            ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$textInformation(null);
        } else {
            // Runs only when currentDepth is below maxDepth; the managed list is read in full and
            // each element is detached one level deeper.
            RealmList<TextInformation> managedtextInformationList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$textInformation();
            // The new list is attached to the unmanaged object before the loop, so it is already
            // in place while its elements are being detached.
            RealmList<TextInformation> unmanagedtextInformationList = new RealmList<TextInformation>();
            ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$textInformation(unmanagedtextInformationList);
            // Example: top object at depth 0 with maxDepth 1 detaches each TextInformation at
            // depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedtextInformationList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth is at most maxDepth, since this branch is reached only with
                // currentDepth below maxDepth.
                TextInformation item = ticket_datamanager_TextInformationRealmProxy.createDetachedCopy(managedtextInformationList.get(i), nextDepth, maxDepth, cache);
                unmanagedtextInformationList.add(item);
            }
        }

        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$cardNumber(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$cardNumber());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$clientIdCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$clientIdCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$clientName(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$clientName());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$clientSurname(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$clientSurname());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$menuDesc(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$menuDesc());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$messageCercanias(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$messageCercanias());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$pmrCode(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$pmrCode());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$pmrTelephone(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$pmrTelephone());

        // Deep copy of documents
        if (currentDepth == maxDepth) {
            ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$documents(null);
        } else {
            // documents are detached the same way, one level deeper than this object.
            RealmList<DocInfoBean> manageddocumentsList = ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$documents();
            // A new unmanaged list, independent of the managed one it is filled from.
            RealmList<DocInfoBean> unmanageddocumentsList = new RealmList<DocInfoBean>();
            ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$documents(unmanageddocumentsList);
            int nextDepth = currentDepth + 1;
            int size = manageddocumentsList.size();
            for (int i = 0; i < size; i++) {
                // Each DocInfoBean is detached with the same cache, so one reached through several
                // parents is copied once.
                DocInfoBean item = ticket_datamanager_model_DocInfoBeanRealmProxy.createDetachedCopy(manageddocumentsList.get(i), nextDepth, maxDepth, cache);
                unmanageddocumentsList.add(item);
            }
        }

        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$anyWarning(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$anyWarning());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$warningText(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$warningText());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$urlPassbook(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$urlPassbook());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$servletPassbook(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$servletPassbook());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$anden(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$anden());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$indTraveller(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$indTraveller());
        ((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) unmanagedObject).realmSet$linkedTicket(((ticket_datamanager_model_FormalizacionBeanRealmProxyInterface) realmObject).realmGet$linkedTicket());
        // Returns the detached copy; its strings are the values read from the managed row at the
        // time of the call.
        return unmanagedObject;
    }

    /**
     * Exposes the binding to Realm code; the copy and insert helpers read another proxy's Realm
     * and row through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity: Realm file path, table name and row index, combined with the
     * usual 17 and 31 multipliers. Two proxy instances for the same row hash alike even though
     * they are distinct Java objects.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; example: index 5 contributes
        // 5, and index 4294967296 (2^32) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row of the same
     * table in the same Realm file; field contents are never compared. A plain FormalizacionBean
     * is never equal to a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ticket_datamanager_model_FormalizacionBeanRealmProxy aFormalizacionBean = (ticket_datamanager_model_FormalizacionBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFormalizacionBean.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormalizacionBean.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // A matching row index completes the identity check.
        if (proxyState.getRow$realm().getIndex() != aFormalizacionBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
