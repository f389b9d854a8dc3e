/*
 * Maps the TicketOfSeasonTicket model onto a Realm table with 26 nullable string columns and one
 * list of links to TextInformation rows, and moves data between that table, unmanaged model
 * objects and JSON. A live proxy takes its Realm, row and column indices from the thread's object
 * context in realm$injectObjectContext. Each realmGet$ and realmSet$ accessor then reads or writes
 * that row through the indices held in TicketOfSeasonTicketColumnInfo. The static methods are the
 * import and export paths: JSON objects and streams, copy and copyOrUpdate, insert and
 * insertOrUpdate add rows and hand each TextInformation element to that type's matching proxy
 * method, while createDetachedCopy reads a row back into plain objects up to a chosen depth. The
 * identity cache maps passed through these methods are shared with the nested calls, so an object
 * reached twice can be written or copied once.
 */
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
import ticket.datamanager.multipasses.mymultipasses.model.TicketOfSeasonTicket;

@SuppressWarnings("all")
public class ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxy extends TicketOfSeasonTicket
    implements RealmObjectProxy {

    /**
     * Holds the column index of each persisted field, found by name in the schema, so accessors
     * and bulk writers can address columns by number instead of by name. Proxies receive an
     * instance from the object context during injection, while the static writers fetch one from
     * realm.getSchema(). Every index field here must be filled in both constructors and in
     * copy(src, dst), or some accessor would read a column index that was never set.
     */
    public static final class TicketOfSeasonTicketColumnInfo extends ColumnInfo {

        public long ticketCodeIndex;
        public long purchaseTicketCodeIndex;
        public long sellingDateIndex;
        public long terminalCodeIndex;
        public long travelDateIndex;
        public long arrivalDateIndex;
        public long discountRateCodeIndex;
        public long discountRateDescIndex;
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
         * Refers to the link-list column rather than a string column, so the accessors open it
         * with getModelList as an OsList instead of reading a value from it.
         */
        public long arrayTextInformationIndex;
        public long anyWarningIndex;
        public long warningTextIndex;
        public long urlPassbookIndex;
        public long servletPassbookIndex;
        public long andenIndex;
        public long indTravellerIndex;
        public long cercaniasTicketsIndex;
        public long linkedTicketIndex;
        /**
         * The highest column index in this table's schema. The copy method passes it to
         * OsObjectBuilder, which collects values by column index and needs to know how many slots
         * the new row can have.
         */
        public long maxColumnIndexValue;

        /**
         * Reads the object schema registered under the name TicketOfSeasonTicket and records where
         * each of the 27 fields lives. That name must be the same text used in
         * createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, since all of
         * them refer to the same table.
         */
        public TicketOfSeasonTicketColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class's column map for 27 entries, which is exactly the number of
            // addColumnDetails calls below; the number has to change together with them whenever a
            // field is added or removed.
            super(27);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TicketOfSeasonTicket");
            // Each call passes the Java field name and then the column name; they are identical
            // for every field here, so each column carries the field's own name in the file, and
            // the returned index is stored for the accessors.
            this.ticketCodeIndex = addColumnDetails("ticketCode", "ticketCode", objectSchemaInfo);
            this.purchaseTicketCodeIndex = addColumnDetails("purchaseTicketCode", "purchaseTicketCode", objectSchemaInfo);
            this.sellingDateIndex = addColumnDetails("sellingDate", "sellingDate", objectSchemaInfo);
            this.terminalCodeIndex = addColumnDetails("terminalCode", "terminalCode", objectSchemaInfo);
            this.travelDateIndex = addColumnDetails("travelDate", "travelDate", objectSchemaInfo);
            this.arrivalDateIndex = addColumnDetails("arrivalDate", "arrivalDate", objectSchemaInfo);
            this.discountRateCodeIndex = addColumnDetails("discountRateCode", "discountRateCode", objectSchemaInfo);
            this.discountRateDescIndex = addColumnDetails("discountRateDesc", "discountRateDesc", objectSchemaInfo);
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
            this.arrayTextInformationIndex = addColumnDetails("arrayTextInformation", "arrayTextInformation", objectSchemaInfo);
            this.anyWarningIndex = addColumnDetails("anyWarning", "anyWarning", objectSchemaInfo);
            this.warningTextIndex = addColumnDetails("warningText", "warningText", objectSchemaInfo);
            this.urlPassbookIndex = addColumnDetails("urlPassbook", "urlPassbook", objectSchemaInfo);
            this.servletPassbookIndex = addColumnDetails("servletPassbook", "servletPassbook", objectSchemaInfo);
            this.andenIndex = addColumnDetails("anden", "anden", objectSchemaInfo);
            this.indTravellerIndex = addColumnDetails("indTraveller", "indTraveller", objectSchemaInfo);
            this.cercaniasTicketsIndex = addColumnDetails("cercaniasTickets", "cercaniasTickets", objectSchemaInfo);
            this.linkedTicketIndex = addColumnDetails("linkedTicket", "linkedTicket", objectSchemaInfo);
            // Read after all columns have been registered, so the value reflects the complete
            // schema; by definition it is at least as large as every index stored above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a second instance that reads the same columns as src. The base constructor
         * receives the mutable flag, and copy(src, this) then fills in every index, so the new
         * instance starts identical to its source.
         */
        public TicketOfSeasonTicketColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance built through the copy constructor; the mutable flag is handed to
         * the base class unchanged, and all indices are taken from this instance.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new TicketOfSeasonTicketColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index of dst with the index of the same name in src. Both arguments
         * must be this class, or the casts throw ClassCastException. A field added to the class
         * but left out of this list would keep its old index in dst after a copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TicketOfSeasonTicketColumnInfo src = (TicketOfSeasonTicketColumnInfo) rawSrc;
            final TicketOfSeasonTicketColumnInfo dst = (TicketOfSeasonTicketColumnInfo) rawDst;
            dst.ticketCodeIndex = src.ticketCodeIndex;
            dst.purchaseTicketCodeIndex = src.purchaseTicketCodeIndex;
            dst.sellingDateIndex = src.sellingDateIndex;
            dst.terminalCodeIndex = src.terminalCodeIndex;
            dst.travelDateIndex = src.travelDateIndex;
            dst.arrivalDateIndex = src.arrivalDateIndex;
            dst.discountRateCodeIndex = src.discountRateCodeIndex;
            dst.discountRateDescIndex = src.discountRateDescIndex;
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
            dst.arrayTextInformationIndex = src.arrayTextInformationIndex;
            dst.anyWarningIndex = src.anyWarningIndex;
            dst.warningTextIndex = src.warningTextIndex;
            dst.urlPassbookIndex = src.urlPassbookIndex;
            dst.servletPassbookIndex = src.servletPassbookIndex;
            dst.andenIndex = src.andenIndex;
            dst.indTravellerIndex = src.indTravellerIndex;
            dst.cercaniasTicketsIndex = src.cercaniasTicketsIndex;
            dst.linkedTicketIndex = src.linkedTicketIndex;
            // Copied along with the column indices, since copy sizes its OsObjectBuilder from this
            // value; a stale value would describe a different schema than the indices do.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once, when the class is initialized; getExpectedObjectSchemaInfo then returns this
     * same instance on every call instead of assembling the schema again.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names for this
     * proxy. It stays null until realm$injectObjectContext assigns it, and every accessor
     * dereferences it.
     */
    private ProxyState<TicketOfSeasonTicket> proxyState;
    /**
     * The column indices this proxy uses to reach its row's fields; assigned from the object
     * context in realm$injectObjectContext together with proxyState.
     */
    private TicketOfSeasonTicketColumnInfo columnInfo;
    /**
     * Cached RealmList wrapper around this row's link list. It is created on the first call to
     * realmGet$arrayTextInformation and returned on every later call.
     */
    private RealmList<TextInformation> arrayTextInformationRealmList;

    /**
     * Creates a managed proxy. Callers must fill the thread's object context first, as
     * newProxyInstance does, so that the proxy can be bound to a row while it is being
     * constructed.
     */
    public ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxy() {
        // proxyState has no initializer, so this call works only if realm$injectObjectContext
        // already assigned it while the superclass constructor was running. After this call, the
        // setters stop taking their construction branch and go through the checked row writes
        // instead.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, the row, the column info, the default-value flag and the excluded field
     * list from the thread-local object context into a new ProxyState. This binds the proxy to
     * exactly one row before any of its accessors can run.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early when the proxy is already bound, so a second call cannot rebind it to
        // whatever row the context happens to hold at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The object context is stored per thread. newProxyInstance fills it just before
        // constructing a proxy and clears it right afterwards, so the values read here are those
        // set for this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast cannot be checked by the compiler. The context must carry column info of this
        // type, or the cast throws ClassCastException and the proxy stays unbound.
        this.columnInfo = (TicketOfSeasonTicketColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TicketOfSeasonTicket>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values control the construction branch of the setters: the first decides
        // whether field initializers of the model are written to the row at all, and the second
        // names fields that the list setter must ignore while the object is being built.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads ticketCode from the bound row and returns null when the column holds null.
     * checkIfValid runs first, so the read fails at once if the Realm instance is closed or is
     * used from a thread other than its own.
     */
    @SuppressWarnings("cast")
    public String realmGet$ticketCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ticketCodeIndex);
    }

    /**
     * Writes ticketCode along one of two paths. While the proxy is still being constructed, values
     * from the model's field initializers arrive here; they are written only if the context
     * accepts defaults, and then through the table with the default flag set. Once construction
     * has finished, the value goes straight to the row after a validity check. Every other string
     * setter in this class follows the same two paths with its own column index.
     */
    public void realmSet$ticketCode(String value) {
        // This construction branch writes to the table directly and returns before the
        // checkIfValid call further down is reached.
        if (proxyState.isUnderConstruction()) {
            // With defaults not accepted, a model initializer that sets ticketCode to, say, "X" is
            // dropped here, and the column keeps the value it already holds in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, which is how initializer
                // values are told apart from values the application sets later.
                row.getTable().setNull(columnInfo.ticketCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ticketCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // This is the normal path: checkIfValid refuses the write if the Realm instance is closed
        // or used from the wrong thread. The row setter that follows also needs an open write
        // transaction, as every Realm write does.
        proxyState.getRealm$realm().checkIfValid();
        // null is stored as a real null, which the column allows because
        // createExpectedObjectSchemaInfo declares it as not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticketCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ticketCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$purchaseTicketCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchaseTicketCodeIndex);
    }

    /**
     * Trace: on a proxy built by newProxyInstance, construction has finished, so
     * realmSet$purchaseTicketCode("A1") skips the first branch, checks the Realm and stores "A1"
     * in the column at purchaseTicketCodeIndex. Passing null instead sets that column to null.
     */
    public void realmSet$purchaseTicketCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseTicketCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.purchaseTicketCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseTicketCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.purchaseTicketCodeIndex, value);
        }
    }

    /**
     * Returns the stored text unchanged. The column type is STRING, so nothing here parses or
     * checks a date, and any ordering or parsing of the value is left to the caller.
     */
    @SuppressWarnings("cast")
    public String realmGet$sellingDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sellingDateIndex);
    }

    public void realmSet$sellingDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sellingDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sellingDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sellingDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sellingDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$terminalCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.terminalCodeIndex);
    }

    /**
     * Trace during construction with defaults rejected, as in newProxyInstance: the first branch
     * is entered, getAcceptDefaultValue$realm() is false, and the method returns without touching
     * the row, so an initializer value for terminalCode is lost and the stored value stays.
     */
    public void realmSet$terminalCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.terminalCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$travelDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travelDateIndex);
    }

    /**
     * Unlike the list setter, the string setters never consult the excluded-field list during
     * construction; only the default-value flag can stop them from writing.
     */
    public void realmSet$travelDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.travelDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.travelDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.travelDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.travelDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$arrivalDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalDateIndex);
    }

    public void realmSet$arrivalDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$discountRateCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountRateCodeIndex);
    }

    /**
     * Trace during construction with defaults accepted: a model initializer that sets
     * discountRateCode to "X" reaches this branch, writes "X" through the table with the default
     * flag set to true, and returns before any checkIfValid call.
     */
    public void realmSet$discountRateCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountRateCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.discountRateCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountRateCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.discountRateCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$discountRateDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountRateDescIndex);
    }

    public void realmSet$discountRateDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountRateDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.discountRateDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountRateDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.discountRateDescIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$origTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.origTrainStationCodeIndex);
    }

    /**
     * On a managed proxy outside a write transaction, the write fails in the row setter below,
     * after the validity check has passed; the construction branch is reached only while the proxy
     * is being built.
     */
    public void realmSet$origTrainStationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.origTrainStationCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.origTrainStationCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.origTrainStationCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.origTrainStationCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$origTrainStationDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.origTrainStationDescIndex);
    }

    public void realmSet$origTrainStationDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.origTrainStationDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.origTrainStationDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.origTrainStationDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.origTrainStationDescIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$arrivTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivTrainStationCodeIndex);
    }

    /**
     * createOrUpdateUsingJsonObject also calls this setter, but only after construction has
     * finished, so JSON values take the normal branch and overwrite any default value written
     * during construction.
     */
    public void realmSet$arrivTrainStationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivTrainStationCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivTrainStationCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivTrainStationCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivTrainStationCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$arrivTrainStationDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivTrainStationDescIndex);
    }

    public void realmSet$arrivTrainStationDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivTrainStationDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivTrainStationDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivTrainStationDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivTrainStationDescIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$trainCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainCodeIndex);
    }

    /**
     * createDetachedCopy also calls realmSet$trainCode, but on an unmanaged TicketOfSeasonTicket.
     * That call runs the model class's own method, not this row-writing one.
     */
    public void realmSet$trainCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trainCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.trainCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trainCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.trainCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$trainDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainDescIndex);
    }

    public void realmSet$trainDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trainDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.trainDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trainDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.trainDescIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$coachNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coachNumberIndex);
    }

    /**
     * The column is stored as text, so a value such as "07" keeps its leading zero, and comparing
     * two values compares their characters.
     */
    public void realmSet$coachNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coachNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.coachNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coachNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.coachNumberIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$seatCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seatCodeIndex);
    }

    public void realmSet$seatCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seatCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.seatCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seatCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.seatCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$classCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classCodeIndex);
    }

    public void realmSet$classCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.classCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$classDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classDescIndex);
    }

    public void realmSet$classDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.classDescIndex, value);
        }
    }

    /**
     * Returns a live list bound to this row's link column. The wrapper is built on the first call
     * and cached, so repeated calls return the same RealmList object, and because it wraps the
     * native list, changes to the stored links show up through it.
     */
    @SuppressWarnings("cast")
    public RealmList<TextInformation> realmGet$arrayTextInformation() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (arrayTextInformationRealmList != null) {
            return arrayTextInformationRealmList;
        } else {
            // getModelList opens the link column as a native list of row references; the RealmList
            // built on top of it gives typed access to TextInformation objects of this proxy's
            // Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrayTextInformationIndex);
            arrayTextInformationRealmList = new RealmList<TextInformation>(TextInformation.class, osList, proxyState.getRealm$realm());
            return arrayTextInformationRealmList;
        }
    }

    /**
     * Replaces the links in arrayTextInformation with the objects in value. During construction
     * the call can be skipped entirely, and an unmanaged list is first turned into managed
     * objects. After that, both paths rewrite the native list, either slot by slot or by clearing
     * and appending.
     */
    public void realmSet$arrayTextInformation(RealmList<TextInformation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When createOrUpdateUsingJsonObject plans to fill the list from JSON, it puts this
            // field on the excluded list, and any default list from the model's initializer is
            // ignored here.
            if (proxyState.getExcludeFields$realm().contains("arrayTextInformation")) {
                return;
            }
            // An unmanaged list given during construction is rebuilt. Managed items and nulls are
            // carried over as they are, and each unmanaged item is first copied into this Realm
            // with copyToRealm. The link list below takes row indices, and only managed objects
            // have them.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TextInformation> original = value;
                // A new list is built, so the caller's list object and its items are left
                // unchanged; only the copies made by copyToRealm become managed.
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

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrayTextInformationIndex);
        // objects counts the incoming elements, and a null value counts as zero, so the size
        // comparison below works for null as well.
        int objects = (value != null) ? value.size() : 0;
        // Lists of equal length are overwritten element by element.
        if(value != null && objects == osList.size()) {
            int i = 0;
            for (io.realm.RealmModel linkedObject : value) {
                // Each element is checked before its row index is read; the cast to
                // RealmObjectProxy and the getRow$realm() call that follow depend on that element
                // being a managed object.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first and then appending gives the list exactly the given elements in the
            // given order, whatever its earlier length was.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (io.realm.RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$anyWarning() {
        proxyState.getRealm$realm().checkIfValid();
        // anyWarning is a nullable string like the other scalar fields; its value is neither
        // checked nor normalized on the way in or out.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.anyWarningIndex);
    }

    public void realmSet$anyWarning(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.anyWarningIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.anyWarningIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.anyWarningIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.anyWarningIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$warningText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.warningTextIndex);
    }

    public void realmSet$warningText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.warningTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.warningTextIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.warningTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.warningTextIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$urlPassbook() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlPassbookIndex);
    }

    public void realmSet$urlPassbook(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlPassbookIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlPassbookIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlPassbookIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlPassbookIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$servletPassbook() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.servletPassbookIndex);
    }

    public void realmSet$servletPassbook(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.servletPassbookIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.servletPassbookIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.servletPassbookIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.servletPassbookIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$anden() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.andenIndex);
    }

    public void realmSet$anden(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.andenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.andenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.andenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.andenIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$indTraveller() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.indTravellerIndex);
    }

    public void realmSet$indTraveller(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.indTravellerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.indTravellerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.indTravellerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.indTravellerIndex, value);
        }
    }

    /**
     * This is a string column; unlike arrayTextInformation it holds no links, so copy and insert
     * handle it like every other scalar field.
     */
    @SuppressWarnings("cast")
    public String realmGet$cercaniasTickets() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cercaniasTicketsIndex);
    }

    public void realmSet$cercaniasTickets(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cercaniasTicketsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cercaniasTicketsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cercaniasTicketsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cercaniasTicketsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$linkedTicket() {
        proxyState.getRealm$realm().checkIfValid();
        // A string column, not a link column: it holds text and creates no relation to any other
        // row in this Realm.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkedTicketIndex);
    }

    public void realmSet$linkedTicket(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkedTicketIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.linkedTicketIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkedTicketIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linkedTicketIndex, value);
        }
    }

    /**
     * Returns the schema built once when the class was initialized, so every caller receives the
     * same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the expected table: 27 persisted properties and no computed ones, listed in the
     * same order in which the column-info constructor registers them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 27 and 0 must match the number of persisted and computed properties added
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TicketOfSeasonTicket", 27, 0);
        // The three false flags mark the field as not a primary key, not indexed and not required,
        // so it accepts null. No field is a primary key, which is why copy, copyOrUpdate and
        // insertOrUpdate never look up an existing row.
        builder.addPersistedProperty("ticketCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("purchaseTicketCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sellingDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("terminalCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("travelDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discountRateCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discountRateDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("origTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("origTrainStationDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivTrainStationDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("trainCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("trainDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("coachNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("seatCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classDesc", RealmFieldType.STRING, false, false, false);
        // A list of links to the TextInformation table rather than a value column, so the
        // TextInformation class must also be part of this Realm's schema.
        builder.addPersistedLinkProperty("arrayTextInformation", RealmFieldType.LIST, "TextInformation");
        builder.addPersistedProperty("anyWarning", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("warningText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("urlPassbook", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("servletPassbook", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("anden", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("indTraveller", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cercaniasTickets", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("linkedTicket", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Builds new column info for the given schema; the class constructor performs all the name
     * lookups.
     */
    public static TicketOfSeasonTicketColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TicketOfSeasonTicketColumnInfo(schemaInfo);
    }

    /**
     * Returns the table name, which is the same text used by the schema builder and by the
     * column-info lookup above.
     */
    public static String getSimpleClassName() {
        return "TicketOfSeasonTicket";
    }

    /**
     * A static final String constant is inlined wherever it is used, so reading
     * INTERNAL_CLASS_NAME does not trigger this outer class's static setup, such as
     * createExpectedObjectSchemaInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TicketOfSeasonTicket";
    }

    /**
     * Creates a new managed object in realm and copies into it every key that is present in json.
     * A missing key leaves the field as construction set it, while a key holding JSON null stores
     * null. The update flag is only passed on to the TextInformation import, since this table has
     * no primary key to match. Like any object creation, this must run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static TicketOfSeasonTicket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because arrayTextInformation is the only field this method can exclude.
        final List<String> excludeFields = new ArrayList<String>(1);
        // If the JSON brings its own list, the list setter is told to skip the model's default
        // list during construction, so that list is not copied into the Realm only to be cleared a
        // few lines later.
        if (json.has("arrayTextInformation")) {
            excludeFields.add("arrayTextInformation");
        }
        // Creates the row and its proxy; any field initializers of the model reach the setters'
        // construction branch at this point.
        TicketOfSeasonTicket obj = realm.createObjectInternal(TicketOfSeasonTicket.class, true, excludeFields);

        // obj is the managed proxy, so every setter call through objProxy writes straight to the
        // new row.
        final ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface objProxy = (ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) obj;
        if (json.has("ticketCode")) {
            // isNull is true for an explicit JSON null, and the field is then set to null rather
            // than left as it was.
            if (json.isNull("ticketCode")) {
                objProxy.realmSet$ticketCode(null);
            } else {
                // Android's org.json getString converts non-string values to text, so a JSON
                // number 12 is stored as "12".
                objProxy.realmSet$ticketCode((String) json.getString("ticketCode"));
            }
        }
        if (json.has("purchaseTicketCode")) {
            if (json.isNull("purchaseTicketCode")) {
                objProxy.realmSet$purchaseTicketCode(null);
            } else {
                objProxy.realmSet$purchaseTicketCode((String) json.getString("purchaseTicketCode"));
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
        if (json.has("travelDate")) {
            if (json.isNull("travelDate")) {
                objProxy.realmSet$travelDate(null);
            } else {
                objProxy.realmSet$travelDate((String) json.getString("travelDate"));
            }
        }
        if (json.has("arrivalDate")) {
            if (json.isNull("arrivalDate")) {
                objProxy.realmSet$arrivalDate(null);
            } else {
                objProxy.realmSet$arrivalDate((String) json.getString("arrivalDate"));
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
        if (json.has("trainCode")) {
            if (json.isNull("trainCode")) {
                objProxy.realmSet$trainCode(null);
            } else {
                objProxy.realmSet$trainCode((String) json.getString("trainCode"));
            }
        }
        if (json.has("trainDesc")) {
            if (json.isNull("trainDesc")) {
                objProxy.realmSet$trainDesc(null);
            } else {
                objProxy.realmSet$trainDesc((String) json.getString("trainDesc"));
            }
        }
        if (json.has("coachNumber")) {
            if (json.isNull("coachNumber")) {
                objProxy.realmSet$coachNumber(null);
            } else {
                objProxy.realmSet$coachNumber((String) json.getString("coachNumber"));
            }
        }
        if (json.has("seatCode")) {
            if (json.isNull("seatCode")) {
                objProxy.realmSet$seatCode(null);
            } else {
                objProxy.realmSet$seatCode((String) json.getString("seatCode"));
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
        // Unlike the string keys, the list had its construction default skipped through
        // excludeFields, so its content comes only from the JSON handled here.
        if (json.has("arrayTextInformation")) {
            if (json.isNull("arrayTextInformation")) {
                // An explicit JSON null empties the list through the setter's null path.
                objProxy.realmSet$arrayTextInformation(null);
            } else {
                // Empties the list first, so that afterwards it holds exactly the JSON elements in
                // JSON order.
                objProxy.realmGet$arrayTextInformation().clear();
                JSONArray array = json.getJSONArray("arrayTextInformation");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; getJSONObject throws JSONException for
                    // any other kind of value.
                    JSONObject item = array.getJSONObject(i);
                    // Each element is created or updated by the TextInformation proxy with the
                    // same update flag, and the returned object is then appended to the live list.
                    TextInformation realmObj = ticket_datamanager_TextInformationRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$arrayTextInformation().add(realmObj);
                }
            }
        }
        if (json.has("anyWarning")) {
            if (json.isNull("anyWarning")) {
                objProxy.realmSet$anyWarning(null);
            } else {
                objProxy.realmSet$anyWarning((String) json.getString("anyWarning"));
            }
        }
        if (json.has("warningText")) {
            if (json.isNull("warningText")) {
                objProxy.realmSet$warningText(null);
            } else {
                objProxy.realmSet$warningText((String) json.getString("warningText"));
            }
        }
        if (json.has("urlPassbook")) {
            if (json.isNull("urlPassbook")) {
                objProxy.realmSet$urlPassbook(null);
            } else {
                objProxy.realmSet$urlPassbook((String) json.getString("urlPassbook"));
            }
        }
        if (json.has("servletPassbook")) {
            if (json.isNull("servletPassbook")) {
                objProxy.realmSet$servletPassbook(null);
            } else {
                objProxy.realmSet$servletPassbook((String) json.getString("servletPassbook"));
            }
        }
        if (json.has("anden")) {
            if (json.isNull("anden")) {
                objProxy.realmSet$anden(null);
            } else {
                objProxy.realmSet$anden((String) json.getString("anden"));
            }
        }
        if (json.has("indTraveller")) {
            if (json.isNull("indTraveller")) {
                objProxy.realmSet$indTraveller(null);
            } else {
                objProxy.realmSet$indTraveller((String) json.getString("indTraveller"));
            }
        }
        if (json.has("cercaniasTickets")) {
            if (json.isNull("cercaniasTickets")) {
                objProxy.realmSet$cercaniasTickets(null);
            } else {
                objProxy.realmSet$cercaniasTickets((String) json.getString("cercaniasTickets"));
            }
        }
        if (json.has("linkedTicket")) {
            if (json.isNull("linkedTicket")) {
                objProxy.realmSet$linkedTicket(null);
            } else {
                objProxy.realmSet$linkedTicket((String) json.getString("linkedTicket"));
            }
        }
        // Returns the managed object. Fields are written in this order, so if a key throws
        // JSONException, the fields after it have not been written.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged TicketOfSeasonTicket, then copies
     * it into realm in one step and returns the managed copy. Unlike the JSONObject path, fields
     * missing from the stream keep the unmanaged object's own initial values, and those values are
     * then stored. Unknown keys are skipped. JsonReader requires API level 11, which is what the
     * TargetApi annotation marks.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static TicketOfSeasonTicket createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts unmanaged: this ticket is not written to realm until copyToRealm at the end, so a
        // parse error throws before the ticket itself is stored.
        TicketOfSeasonTicket obj = new TicketOfSeasonTicket();
        final ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface objProxy = (ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) obj;
        // Consumes the opening brace; the reader must be positioned at an object, or beginObject
        // throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ticketCode")) {
                // A JSON null has to be consumed with skipValue before moving on, because
                // nextString throws when the next token is null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ticketCode(null);
                } else {
                    // nextString also accepts a JSON number and returns its text, so 7 is stored
                    // as "7".
                    objProxy.realmSet$ticketCode((String) reader.nextString());
                }
            } else if (name.equals("purchaseTicketCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purchaseTicketCode(null);
                } else {
                    objProxy.realmSet$purchaseTicketCode((String) reader.nextString());
                }
            } else if (name.equals("sellingDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sellingDate(null);
                } else {
                    objProxy.realmSet$sellingDate((String) reader.nextString());
                }
            } else if (name.equals("terminalCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$terminalCode(null);
                } else {
                    objProxy.realmSet$terminalCode((String) reader.nextString());
                }
            } else if (name.equals("travelDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$travelDate(null);
                } else {
                    objProxy.realmSet$travelDate((String) reader.nextString());
                }
            } else if (name.equals("arrivalDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrivalDate(null);
                } else {
                    objProxy.realmSet$arrivalDate((String) reader.nextString());
                }
            } else if (name.equals("discountRateCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discountRateCode(null);
                } else {
                    objProxy.realmSet$discountRateCode((String) reader.nextString());
                }
            } else if (name.equals("discountRateDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discountRateDesc(null);
                } else {
                    objProxy.realmSet$discountRateDesc((String) reader.nextString());
                }
            } else if (name.equals("origTrainStationCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$origTrainStationCode(null);
                } else {
                    objProxy.realmSet$origTrainStationCode((String) reader.nextString());
                }
            } else if (name.equals("origTrainStationDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$origTrainStationDesc(null);
                } else {
                    objProxy.realmSet$origTrainStationDesc((String) reader.nextString());
                }
            } else if (name.equals("arrivTrainStationCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrivTrainStationCode(null);
                } else {
                    objProxy.realmSet$arrivTrainStationCode((String) reader.nextString());
                }
            } else if (name.equals("arrivTrainStationDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrivTrainStationDesc(null);
                } else {
                    objProxy.realmSet$arrivTrainStationDesc((String) reader.nextString());
                }
            } else if (name.equals("trainCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trainCode(null);
                } else {
                    objProxy.realmSet$trainCode((String) reader.nextString());
                }
            } else if (name.equals("trainDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trainDesc(null);
                } else {
                    objProxy.realmSet$trainDesc((String) reader.nextString());
                }
            } else if (name.equals("coachNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coachNumber(null);
                } else {
                    objProxy.realmSet$coachNumber((String) reader.nextString());
                }
            } else if (name.equals("seatCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seatCode(null);
                } else {
                    objProxy.realmSet$seatCode((String) reader.nextString());
                }
            } else if (name.equals("classCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$classCode(null);
                } else {
                    objProxy.realmSet$classCode((String) reader.nextString());
                }
            } else if (name.equals("classDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$classDesc(null);
                } else {
                    objProxy.realmSet$classDesc((String) reader.nextString());
                }
            } else if (name.equals("arrayTextInformation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrayTextInformation(null);
                } else {
                    // Starts the field from an empty unmanaged list; each element is parsed by the
                    // TextInformation proxy's own stream reader and appended in stream order.
                    objProxy.realmSet$arrayTextInformation(new RealmList<TextInformation>());
                    // beginArray and endArray bracket the loop, and hasNext turns false at the
                    // closing bracket of the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TextInformation item = ticket_datamanager_TextInformationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$arrayTextInformation().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("anyWarning")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$anyWarning(null);
                } else {
                    objProxy.realmSet$anyWarning((String) reader.nextString());
                }
            } else if (name.equals("warningText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$warningText(null);
                } else {
                    objProxy.realmSet$warningText((String) reader.nextString());
                }
            } else if (name.equals("urlPassbook")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$urlPassbook(null);
                } else {
                    objProxy.realmSet$urlPassbook((String) reader.nextString());
                }
            } else if (name.equals("servletPassbook")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$servletPassbook(null);
                } else {
                    objProxy.realmSet$servletPassbook((String) reader.nextString());
                }
            } else if (name.equals("anden")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$anden(null);
                } else {
                    objProxy.realmSet$anden((String) reader.nextString());
                }
            } else if (name.equals("indTraveller")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$indTraveller(null);
                } else {
                    objProxy.realmSet$indTraveller((String) reader.nextString());
                }
            } else if (name.equals("cercaniasTickets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cercaniasTickets(null);
                } else {
                    objProxy.realmSet$cercaniasTickets((String) reader.nextString());
                }
            } else if (name.equals("linkedTicket")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$linkedTicket(null);
                } else {
                    objProxy.realmSet$linkedTicket((String) reader.nextString());
                }
            } else {
                // An unknown name is skipped together with its whole value, including any nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array stays in step with
        // the stream.
        reader.endObject();
        // Stores the filled object, list included, and returns the managed copy; obj itself
        // remains an unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy of this class to an existing row, handing the row over through the
     * thread's object context.
     */
    private static ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The new proxy reads realm, row and column info from the object context while it is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are rejected (false) and nothing is excluded, so any field initializers of the
        // model return early in the setters and cannot overwrite values already stored in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TicketOfSeasonTicket.class), false, Collections.<String>emptyList());
        ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxy obj = new ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxy();
        // Cleared right after construction, so the next proxy created on this thread cannot pick
        // up this row from the context.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TicketOfSeasonTicket in realm for object. An object already managed by a
     * Realm at the same path is returned as it is, and one managed on another thread is refused.
     * Otherwise the identity cache is checked, and on a miss copy writes a new row.
     */
    public static TicketOfSeasonTicket copyOrUpdate(Realm realm, TicketOfSeasonTicketColumnInfo columnInfo, TicketOfSeasonTicket object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Realm objects are bound to their thread, so a proxy from another thread's Realm
                // is rejected before any of its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the same Realm, so no copy is needed. A proxy from a
                // different file on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy for one copy operation, so an object
        // reached more than once during that operation is not copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TicketOfSeasonTicket) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes one new row for newObject, putting all string fields in through a single builder,
     * registers the result in the cache, and then copies the list. No primary-key lookup happens,
     * so each call adds a row even when the data is equal; update only reaches the nested
     * TextInformation copies.
     */
    public static TicketOfSeasonTicket copy(Realm realm, TicketOfSeasonTicketColumnInfo columnInfo, TicketOfSeasonTicket newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketOfSeasonTicket) cachedRealmObject;
        } else {
            // The builder collects values by column index and is sized by maxColumnIndexValue;
            // flags carry the import options through to the native write.
            OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(TicketOfSeasonTicket.class), columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface realmObjectSource = (ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) newObject;
            // Strings are gathered here; the link list is left out because it is filled through
            // the new row's proxy, which exists only after createNewObject.
            builder.addString(columnInfo.ticketCodeIndex, realmObjectSource.realmGet$ticketCode());
            builder.addString(columnInfo.purchaseTicketCodeIndex, realmObjectSource.realmGet$purchaseTicketCode());
            builder.addString(columnInfo.sellingDateIndex, realmObjectSource.realmGet$sellingDate());
            builder.addString(columnInfo.terminalCodeIndex, realmObjectSource.realmGet$terminalCode());
            builder.addString(columnInfo.travelDateIndex, realmObjectSource.realmGet$travelDate());
            builder.addString(columnInfo.arrivalDateIndex, realmObjectSource.realmGet$arrivalDate());
            builder.addString(columnInfo.discountRateCodeIndex, realmObjectSource.realmGet$discountRateCode());
            builder.addString(columnInfo.discountRateDescIndex, realmObjectSource.realmGet$discountRateDesc());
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
            builder.addString(columnInfo.anyWarningIndex, realmObjectSource.realmGet$anyWarning());
            builder.addString(columnInfo.warningTextIndex, realmObjectSource.realmGet$warningText());
            builder.addString(columnInfo.urlPassbookIndex, realmObjectSource.realmGet$urlPassbook());
            builder.addString(columnInfo.servletPassbookIndex, realmObjectSource.realmGet$servletPassbook());
            builder.addString(columnInfo.andenIndex, realmObjectSource.realmGet$anden());
            builder.addString(columnInfo.indTravellerIndex, realmObjectSource.realmGet$indTraveller());
            builder.addString(columnInfo.cercaniasTicketsIndex, realmObjectSource.realmGet$cercaniasTickets());
            builder.addString(columnInfo.linkedTicketIndex, realmObjectSource.realmGet$linkedTicket());


            // createNewObject inserts the row with all collected strings, and newProxyInstance
            // then binds a proxy to that row.
            ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Registered before the list is copied, so any nested copy that reaches newObject
            // again through the shared cache gets this copy instead of starting another one.
            cache.put(newObject, realmObjectCopy);

            // A null source list leaves the new row's list empty; only a non-null list is copied
            // element by element.
            RealmList<TextInformation> arrayTextInformationList = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) newObject).realmGet$arrayTextInformation();
            if (arrayTextInformationList != null) {
                RealmList<TextInformation> arrayTextInformationRealmList = realmObjectCopy.realmGet$arrayTextInformation();
                // Cleared before filling, so the result holds exactly the source elements, in
                // source order.
                arrayTextInformationRealmList.clear();
                for (int i = 0; i < arrayTextInformationList.size(); i++) {
                    TextInformation arrayTextInformationItem = arrayTextInformationList.get(i);
                    // An element already copied in this operation is linked again rather than
                    // copied twice. For example, if the nested copy cached the element that
                    // appears at position 0, the same element at position 2 adds a second link to
                    // that one row.
                    TextInformation cacheitem = (TextInformation) cache.get(arrayTextInformationItem);
                    if (cacheitem != null) {
                        arrayTextInformationRealmList.add(cacheitem);
                    } else {
                        // For each uncached element, the TextInformation column info is fetched
                        // from the schema and passed along with the shared cache and flags.
                        arrayTextInformationRealmList.add(ticket_datamanager_TextInformationRealmProxy.copyOrUpdate(realm, (ticket_datamanager_TextInformationRealmProxy.TextInformationColumnInfo) realm.getSchema().getColumnInfo(TextInformation.class), arrayTextInformationItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes object as a new row without building a proxy and returns the row's index. An object
     * already managed by a Realm at the same path is not written again; its own index is returned.
     * Null strings are skipped, so those columns keep whatever value a new row starts with.
     */
    public static long insert(Realm realm, TicketOfSeasonTicket object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are looked up once per call and reused
        // for every column write below.
        Table table = realm.getTable(TicketOfSeasonTicket.class);
        long tableNativePtr = table.getNativePtr();
        TicketOfSeasonTicketColumnInfo columnInfo = (TicketOfSeasonTicketColumnInfo) realm.getSchema().getColumnInfo(TicketOfSeasonTicket.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields and links are written, so nested inserts that share this
        // cache map find this object already placed.
        cache.put(object, rowIndex);
        String realmGet$ticketCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$ticketCode();
        if (realmGet$ticketCode != null) {
            // The final false marks this as a normal value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
        }
        String realmGet$purchaseTicketCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$purchaseTicketCode();
        if (realmGet$purchaseTicketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
        }
        String realmGet$sellingDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$sellingDate();
        if (realmGet$sellingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
        }
        String realmGet$terminalCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        }
        String realmGet$arrivalDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        }
        String realmGet$discountRateCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$discountRateCode();
        if (realmGet$discountRateCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
        }
        String realmGet$discountRateDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$discountRateDesc();
        if (realmGet$discountRateDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
        }
        String realmGet$origTrainStationCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$origTrainStationCode();
        if (realmGet$origTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
        }
        String realmGet$origTrainStationDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$origTrainStationDesc();
        if (realmGet$origTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
        }
        String realmGet$arrivTrainStationCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivTrainStationCode();
        if (realmGet$arrivTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
        }
        String realmGet$arrivTrainStationDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivTrainStationDesc();
        if (realmGet$arrivTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
        }
        String realmGet$trainCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$trainCode();
        if (realmGet$trainCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
        }
        String realmGet$trainDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$trainDesc();
        if (realmGet$trainDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
        }
        String realmGet$coachNumber = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$coachNumber();
        if (realmGet$coachNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
        }
        String realmGet$seatCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$seatCode();
        if (realmGet$seatCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
        }
        String realmGet$classCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        }
        String realmGet$classDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$classDesc();
        if (realmGet$classDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
        }

        // An element already inserted in this operation is linked by its cached row index; any
        // other element is first inserted through the TextInformation proxy and linked by the
        // index that call returns.
        RealmList<TextInformation> arrayTextInformationList = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrayTextInformation();
        if (arrayTextInformationList != null) {
            // The list is opened on the row created above, which has no links yet, so elements are
            // only ever appended here.
            OsList arrayTextInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayTextInformationIndex);
            for (TextInformation arrayTextInformationItem : arrayTextInformationList) {
                Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                if (cacheItemIndexarrayTextInformation == null) {
                    cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insert(realm, arrayTextInformationItem, cache);
                }
                arrayTextInformationOsList.addRow(cacheItemIndexarrayTextInformation);
            }
        }

        String realmGet$anyWarning = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$anyWarning();
        if (realmGet$anyWarning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, realmGet$anyWarning, false);
        }
        String realmGet$warningText = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$warningText();
        if (realmGet$warningText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.warningTextIndex, rowIndex, realmGet$warningText, false);
        }
        String realmGet$urlPassbook = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$urlPassbook();
        if (realmGet$urlPassbook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, realmGet$urlPassbook, false);
        }
        String realmGet$servletPassbook = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$servletPassbook();
        if (realmGet$servletPassbook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, realmGet$servletPassbook, false);
        }
        String realmGet$anden = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$anden();
        if (realmGet$anden != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.andenIndex, rowIndex, realmGet$anden, false);
        }
        String realmGet$indTraveller = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$indTraveller();
        if (realmGet$indTraveller != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
        }
        String realmGet$cercaniasTickets = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$cercaniasTickets();
        if (realmGet$cercaniasTickets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cercaniasTicketsIndex, rowIndex, realmGet$cercaniasTickets, false);
        }
        String realmGet$linkedTicket = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$linkedTicket();
        if (realmGet$linkedTicket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, realmGet$linkedTicket, false);
        }
        // The returned index lets a caller link to this row, just as the list code above does for
        // its TextInformation elements.
        return rowIndex;
    }

    /**
     * Inserts many objects in one pass and shares the table lookups among them. An object already
     * in the cache, such as a duplicate in the iterator, is skipped; a managed object of the same
     * Realm path is only recorded with its row index. Nothing is returned, so callers read row
     * indices from the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TicketOfSeasonTicket.class);
        long tableNativePtr = table.getNativePtr();
        TicketOfSeasonTicketColumnInfo columnInfo = (TicketOfSeasonTicketColumnInfo) realm.getSchema().getColumnInfo(TicketOfSeasonTicket.class);
        TicketOfSeasonTicket object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a different model type.
            object = (TicketOfSeasonTicket) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the index lets later elements and other objects link to this row
                    // without writing it again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$ticketCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$ticketCode();
                if (realmGet$ticketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
                }
                String realmGet$purchaseTicketCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$purchaseTicketCode();
                if (realmGet$purchaseTicketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
                }
                String realmGet$sellingDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$sellingDate();
                if (realmGet$sellingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
                }
                String realmGet$terminalCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$terminalCode();
                if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                }
                String realmGet$travelDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$travelDate();
                if (realmGet$travelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
                }
                String realmGet$arrivalDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivalDate();
                if (realmGet$arrivalDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
                }
                String realmGet$discountRateCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$discountRateCode();
                if (realmGet$discountRateCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
                }
                String realmGet$discountRateDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$discountRateDesc();
                if (realmGet$discountRateDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
                }
                String realmGet$origTrainStationCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$origTrainStationCode();
                if (realmGet$origTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
                }
                String realmGet$origTrainStationDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$origTrainStationDesc();
                if (realmGet$origTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
                }
                String realmGet$arrivTrainStationCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivTrainStationCode();
                if (realmGet$arrivTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
                }
                String realmGet$arrivTrainStationDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivTrainStationDesc();
                if (realmGet$arrivTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
                }
                String realmGet$trainCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$trainCode();
                if (realmGet$trainCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
                }
                String realmGet$trainDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$trainDesc();
                if (realmGet$trainDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
                }
                String realmGet$coachNumber = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$coachNumber();
                if (realmGet$coachNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
                }
                String realmGet$seatCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$seatCode();
                if (realmGet$seatCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
                }
                String realmGet$classCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$classCode();
                if (realmGet$classCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
                }
                String realmGet$classDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$classDesc();
                if (realmGet$classDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
                }

                RealmList<TextInformation> arrayTextInformationList = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrayTextInformation();
                if (arrayTextInformationList != null) {
                    OsList arrayTextInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayTextInformationIndex);
                    for (TextInformation arrayTextInformationItem : arrayTextInformationList) {
                        Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                        if (cacheItemIndexarrayTextInformation == null) {
                            cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insert(realm, arrayTextInformationItem, cache);
                        }
                        arrayTextInformationOsList.addRow(cacheItemIndexarrayTextInformation);
                    }
                }

                String realmGet$anyWarning = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$anyWarning();
                if (realmGet$anyWarning != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, realmGet$anyWarning, false);
                }
                String realmGet$warningText = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$warningText();
                if (realmGet$warningText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.warningTextIndex, rowIndex, realmGet$warningText, false);
                }
                String realmGet$urlPassbook = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$urlPassbook();
                if (realmGet$urlPassbook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, realmGet$urlPassbook, false);
                }
                String realmGet$servletPassbook = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$servletPassbook();
                if (realmGet$servletPassbook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, realmGet$servletPassbook, false);
                }
                String realmGet$anden = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$anden();
                if (realmGet$anden != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.andenIndex, rowIndex, realmGet$anden, false);
                }
                String realmGet$indTraveller = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$indTraveller();
                if (realmGet$indTraveller != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
                }
                String realmGet$cercaniasTickets = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$cercaniasTickets();
                if (realmGet$cercaniasTickets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cercaniasTicketsIndex, rowIndex, realmGet$cercaniasTickets, false);
                }
                String realmGet$linkedTicket = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$linkedTicket();
                if (realmGet$linkedTicket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, realmGet$linkedTicket, false);
                }
            }
        }
    }

    /**
     * Has the same shape as insert, except that each null string is written as an explicit null
     * and the list is rebuilt rather than only appended to. There is no primary key, so no
     * existing row is looked up, and every object that is not already managed at this path still
     * gets a new row.
     */
    public static long insertOrUpdate(Realm realm, TicketOfSeasonTicket object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TicketOfSeasonTicket.class);
        long tableNativePtr = table.getNativePtr();
        TicketOfSeasonTicketColumnInfo columnInfo = (TicketOfSeasonTicketColumnInfo) realm.getSchema().getColumnInfo(TicketOfSeasonTicket.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$ticketCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$ticketCode();
        if (realmGet$ticketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
        } else {
            // Writing null explicitly is what sets this method apart from insert, which skips null
            // fields altogether.
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, false);
        }
        String realmGet$purchaseTicketCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$purchaseTicketCode();
        if (realmGet$purchaseTicketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, false);
        }
        String realmGet$sellingDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$sellingDate();
        if (realmGet$sellingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, false);
        }
        String realmGet$terminalCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
        }
        String realmGet$arrivalDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
        }
        String realmGet$discountRateCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$discountRateCode();
        if (realmGet$discountRateCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, false);
        }
        String realmGet$discountRateDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$discountRateDesc();
        if (realmGet$discountRateDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, false);
        }
        String realmGet$origTrainStationCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$origTrainStationCode();
        if (realmGet$origTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$origTrainStationDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$origTrainStationDesc();
        if (realmGet$origTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, false);
        }
        String realmGet$arrivTrainStationCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivTrainStationCode();
        if (realmGet$arrivTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$arrivTrainStationDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivTrainStationDesc();
        if (realmGet$arrivTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, false);
        }
        String realmGet$trainCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$trainCode();
        if (realmGet$trainCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, false);
        }
        String realmGet$trainDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$trainDesc();
        if (realmGet$trainDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainDescIndex, rowIndex, false);
        }
        String realmGet$coachNumber = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$coachNumber();
        if (realmGet$coachNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, false);
        }
        String realmGet$seatCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$seatCode();
        if (realmGet$seatCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, false);
        }
        String realmGet$classCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
        }
        String realmGet$classDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$classDesc();
        if (realmGet$classDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classDescIndex, rowIndex, false);
        }

        // Opened before the source list is read, because its size decides between overwriting
        // links in place and rebuilding the list.
        OsList arrayTextInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayTextInformationIndex);
        RealmList<TextInformation> arrayTextInformationList = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrayTextInformation();
        // Example: the row was just created, so the native list has 0 links. A source list of 0
        // elements takes this branch and does nothing, while a source of 3 goes to the else branch
        // and appends 3 links. A null source also takes the else branch and leaves the list empty.
        if (arrayTextInformationList != null && arrayTextInformationList.size() == arrayTextInformationOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = arrayTextInformationList.size();
            for (int i = 0; i < objects; i++) {
                TextInformation arrayTextInformationItem = arrayTextInformationList.get(i);
                Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                if (cacheItemIndexarrayTextInformation == null) {
                    // An uncached element is written with TextInformation's insertOrUpdate rather
                    // than insert, matching the mode of this method.
                    cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, arrayTextInformationItem, cache);
                }
                arrayTextInformationOsList.setRow(i, cacheItemIndexarrayTextInformation);
            }
        } else {
            arrayTextInformationOsList.removeAll();
            if (arrayTextInformationList != null) {
                for (TextInformation arrayTextInformationItem : arrayTextInformationList) {
                    Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                    if (cacheItemIndexarrayTextInformation == null) {
                        cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, arrayTextInformationItem, cache);
                    }
                    arrayTextInformationOsList.addRow(cacheItemIndexarrayTextInformation);
                }
            }
        }

        String realmGet$anyWarning = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$anyWarning();
        if (realmGet$anyWarning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, realmGet$anyWarning, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, false);
        }
        String realmGet$warningText = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$warningText();
        if (realmGet$warningText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.warningTextIndex, rowIndex, realmGet$warningText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warningTextIndex, rowIndex, false);
        }
        String realmGet$urlPassbook = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$urlPassbook();
        if (realmGet$urlPassbook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, realmGet$urlPassbook, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, false);
        }
        String realmGet$servletPassbook = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$servletPassbook();
        if (realmGet$servletPassbook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, realmGet$servletPassbook, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, false);
        }
        String realmGet$anden = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$anden();
        if (realmGet$anden != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.andenIndex, rowIndex, realmGet$anden, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.andenIndex, rowIndex, false);
        }
        String realmGet$indTraveller = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$indTraveller();
        if (realmGet$indTraveller != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, false);
        }
        String realmGet$cercaniasTickets = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$cercaniasTickets();
        if (realmGet$cercaniasTickets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cercaniasTicketsIndex, rowIndex, realmGet$cercaniasTickets, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cercaniasTicketsIndex, rowIndex, false);
        }
        String realmGet$linkedTicket = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$linkedTicket();
        if (realmGet$linkedTicket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, realmGet$linkedTicket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version: it has the same cache skipping and same-path shortcut as the bulk insert, and
     * the same null and list handling as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TicketOfSeasonTicket.class);
        long tableNativePtr = table.getNativePtr();
        TicketOfSeasonTicketColumnInfo columnInfo = (TicketOfSeasonTicketColumnInfo) realm.getSchema().getColumnInfo(TicketOfSeasonTicket.class);
        TicketOfSeasonTicket object = null;
        while (objects.hasNext()) {
            object = (TicketOfSeasonTicket) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$ticketCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$ticketCode();
                if (realmGet$ticketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, realmGet$ticketCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ticketCodeIndex, rowIndex, false);
                }
                String realmGet$purchaseTicketCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$purchaseTicketCode();
                if (realmGet$purchaseTicketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, false);
                }
                String realmGet$sellingDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$sellingDate();
                if (realmGet$sellingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, realmGet$sellingDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sellingDateIndex, rowIndex, false);
                }
                String realmGet$terminalCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$terminalCode();
                if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
                }
                String realmGet$travelDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$travelDate();
                if (realmGet$travelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
                }
                String realmGet$arrivalDate = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivalDate();
                if (realmGet$arrivalDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
                }
                String realmGet$discountRateCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$discountRateCode();
                if (realmGet$discountRateCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, realmGet$discountRateCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountRateCodeIndex, rowIndex, false);
                }
                String realmGet$discountRateDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$discountRateDesc();
                if (realmGet$discountRateDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, realmGet$discountRateDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountRateDescIndex, rowIndex, false);
                }
                String realmGet$origTrainStationCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$origTrainStationCode();
                if (realmGet$origTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, realmGet$origTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$origTrainStationDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$origTrainStationDesc();
                if (realmGet$origTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, realmGet$origTrainStationDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationDescIndex, rowIndex, false);
                }
                String realmGet$arrivTrainStationCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivTrainStationCode();
                if (realmGet$arrivTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, realmGet$arrivTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$arrivTrainStationDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrivTrainStationDesc();
                if (realmGet$arrivTrainStationDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, realmGet$arrivTrainStationDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivTrainStationDescIndex, rowIndex, false);
                }
                String realmGet$trainCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$trainCode();
                if (realmGet$trainCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, false);
                }
                String realmGet$trainDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$trainDesc();
                if (realmGet$trainDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trainDescIndex, rowIndex, false);
                }
                String realmGet$coachNumber = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$coachNumber();
                if (realmGet$coachNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, false);
                }
                String realmGet$seatCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$seatCode();
                if (realmGet$seatCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, false);
                }
                String realmGet$classCode = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$classCode();
                if (realmGet$classCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
                }
                String realmGet$classDesc = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$classDesc();
                if (realmGet$classDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classDescIndex, rowIndex, false);
                }

                // setRow(i, index) replaces the link at position i, so i must be below the list
                // size, which the size comparison on the next line ensures.
                OsList arrayTextInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayTextInformationIndex);
                RealmList<TextInformation> arrayTextInformationList = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$arrayTextInformation();
                if (arrayTextInformationList != null && arrayTextInformationList.size() == arrayTextInformationOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int size = arrayTextInformationList.size();
                    for (int i = 0; i < size; i++) {
                        TextInformation arrayTextInformationItem = arrayTextInformationList.get(i);
                        Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                        if (cacheItemIndexarrayTextInformation == null) {
                            cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, arrayTextInformationItem, cache);
                        }
                        arrayTextInformationOsList.setRow(i, cacheItemIndexarrayTextInformation);
                    }
                } else {
                    arrayTextInformationOsList.removeAll();
                    if (arrayTextInformationList != null) {
                        for (TextInformation arrayTextInformationItem : arrayTextInformationList) {
                            Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                            if (cacheItemIndexarrayTextInformation == null) {
                                cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, arrayTextInformationItem, cache);
                            }
                            arrayTextInformationOsList.addRow(cacheItemIndexarrayTextInformation);
                        }
                    }
                }

                String realmGet$anyWarning = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$anyWarning();
                if (realmGet$anyWarning != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, realmGet$anyWarning, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.anyWarningIndex, rowIndex, false);
                }
                String realmGet$warningText = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$warningText();
                if (realmGet$warningText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.warningTextIndex, rowIndex, realmGet$warningText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warningTextIndex, rowIndex, false);
                }
                String realmGet$urlPassbook = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$urlPassbook();
                if (realmGet$urlPassbook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, realmGet$urlPassbook, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlPassbookIndex, rowIndex, false);
                }
                String realmGet$servletPassbook = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$servletPassbook();
                if (realmGet$servletPassbook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, realmGet$servletPassbook, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.servletPassbookIndex, rowIndex, false);
                }
                String realmGet$anden = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$anden();
                if (realmGet$anden != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.andenIndex, rowIndex, realmGet$anden, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.andenIndex, rowIndex, false);
                }
                String realmGet$indTraveller = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$indTraveller();
                if (realmGet$indTraveller != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, realmGet$indTraveller, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.indTravellerIndex, rowIndex, false);
                }
                String realmGet$cercaniasTickets = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$cercaniasTickets();
                if (realmGet$cercaniasTickets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cercaniasTicketsIndex, rowIndex, realmGet$cercaniasTickets, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cercaniasTicketsIndex, rowIndex, false);
                }
                String realmGet$linkedTicket = ((ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) object).realmGet$linkedTicket();
                if (realmGet$linkedTicket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, realmGet$linkedTicket, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkedTicketIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject that no longer follows the Realm. currentDepth
     * counts link steps from the starting object and maxDepth limits them, so a depth past the
     * limit, or null input, returns null. The cache pairs each managed object with its unmanaged
     * copy and the smallest depth at which it was seen.
     */
    public static TicketOfSeasonTicket createDetachedCopy(TicketOfSeasonTicket realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TicketOfSeasonTicket unmanagedObject;
        // First visit: the new unmanaged object is cached before its fields are filled, so a path
        // that leads back to realmObject returns this object instead of recursing.
        if (cachedObject == null) {
            unmanagedObject = new TicketOfSeasonTicket();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a smaller depth already reaches at least as far, so
                // it is returned unchanged. For example, an object seen at depth 2 and now met at
                // depth 3 is returned as it is, while one seen at depth 3 and now met at depth 1
                // is refilled below so its list can reach two levels deeper.
                return (TicketOfSeasonTicket)cachedObject.object;
            }
            // The existing unmanaged object is refilled rather than replaced, so references handed
            // out earlier also see the deeper copy.
            unmanagedObject = (TicketOfSeasonTicket)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface unmanagedCopy = (ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) unmanagedObject;
        ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface realmSource = (ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxyInterface) realmObject;
        // Each value is read through a proxy getter that checks the Realm, so this method must run
        // while realmObject's Realm is open and on its own thread.
        unmanagedCopy.realmSet$ticketCode(realmSource.realmGet$ticketCode());
        unmanagedCopy.realmSet$purchaseTicketCode(realmSource.realmGet$purchaseTicketCode());
        unmanagedCopy.realmSet$sellingDate(realmSource.realmGet$sellingDate());
        unmanagedCopy.realmSet$terminalCode(realmSource.realmGet$terminalCode());
        unmanagedCopy.realmSet$travelDate(realmSource.realmGet$travelDate());
        unmanagedCopy.realmSet$arrivalDate(realmSource.realmGet$arrivalDate());
        unmanagedCopy.realmSet$discountRateCode(realmSource.realmGet$discountRateCode());
        unmanagedCopy.realmSet$discountRateDesc(realmSource.realmGet$discountRateDesc());
        unmanagedCopy.realmSet$origTrainStationCode(realmSource.realmGet$origTrainStationCode());
        unmanagedCopy.realmSet$origTrainStationDesc(realmSource.realmGet$origTrainStationDesc());
        unmanagedCopy.realmSet$arrivTrainStationCode(realmSource.realmGet$arrivTrainStationCode());
        unmanagedCopy.realmSet$arrivTrainStationDesc(realmSource.realmGet$arrivTrainStationDesc());
        unmanagedCopy.realmSet$trainCode(realmSource.realmGet$trainCode());
        unmanagedCopy.realmSet$trainDesc(realmSource.realmGet$trainDesc());
        unmanagedCopy.realmSet$coachNumber(realmSource.realmGet$coachNumber());
        unmanagedCopy.realmSet$seatCode(realmSource.realmGet$seatCode());
        unmanagedCopy.realmSet$classCode(realmSource.realmGet$classCode());
        unmanagedCopy.realmSet$classDesc(realmSource.realmGet$classDesc());

        // Deep copy of arrayTextInformation
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so a null
            // list marks a cut-off and is distinct from a list with no elements.
            unmanagedCopy.realmSet$arrayTextInformation(null);
        } else {
            // Example with maxDepth 1, starting at depth 0: each element is copied at depth 1,
            // where that element's own links would be cut off. With maxDepth 0, the branch above
            // runs instead and the list is null.
            RealmList<TextInformation> managedarrayTextInformationList = realmSource.realmGet$arrayTextInformation();
            RealmList<TextInformation> unmanagedarrayTextInformationList = new RealmList<TextInformation>();
            // The empty list is attached before the loop, so the copy already points at it while
            // the elements are added.
            unmanagedCopy.realmSet$arrayTextInformation(unmanagedarrayTextInformationList);
            int nextDepth = currentDepth + 1;
            int size = managedarrayTextInformationList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache is passed to the nested copy, so entries made during this call
                // can be reused there, and the element depth is one more than this object's depth.
                TextInformation item = ticket_datamanager_TextInformationRealmProxy.createDetachedCopy(managedarrayTextInformationList.get(i), nextDepth, maxDepth, cache);
                unmanagedarrayTextInformationList.add(item);
            }
        }

        unmanagedCopy.realmSet$anyWarning(realmSource.realmGet$anyWarning());
        unmanagedCopy.realmSet$warningText(realmSource.realmGet$warningText());
        unmanagedCopy.realmSet$urlPassbook(realmSource.realmGet$urlPassbook());
        unmanagedCopy.realmSet$servletPassbook(realmSource.realmGet$servletPassbook());
        unmanagedCopy.realmSet$anden(realmSource.realmGet$anden());
        unmanagedCopy.realmSet$indTraveller(realmSource.realmGet$indTraveller());
        unmanagedCopy.realmSet$cercaniasTickets(realmSource.realmGet$cercaniasTickets());
        unmanagedCopy.realmSet$linkedTicket(realmSource.realmGet$linkedTicket());

        return unmanagedObject;
    }

    /**
     * Renders every field as {name:value} inside "TicketOfSeasonTicket = proxy[...]", printing a
     * null field as the text null and the list only by its size.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed Realm makes the object invalid, and the getters below would
        // then throw, so a fixed text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketOfSeasonTicket = proxy[");
        stringBuilder.append("{ticketCode:");
        stringBuilder.append(realmGet$ticketCode() != null ? realmGet$ticketCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseTicketCode:");
        stringBuilder.append(realmGet$purchaseTicketCode() != null ? realmGet$purchaseTicketCode() : "null");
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
        stringBuilder.append("{travelDate:");
        stringBuilder.append(realmGet$travelDate() != null ? realmGet$travelDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalDate:");
        stringBuilder.append(realmGet$arrivalDate() != null ? realmGet$arrivalDate() : "null");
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
        stringBuilder.append("{trainCode:");
        stringBuilder.append(realmGet$trainCode() != null ? realmGet$trainCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainDesc:");
        stringBuilder.append(realmGet$trainDesc() != null ? realmGet$trainDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coachNumber:");
        stringBuilder.append(realmGet$coachNumber() != null ? realmGet$coachNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seatCode:");
        stringBuilder.append(realmGet$seatCode() != null ? realmGet$seatCode() : "null");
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
        stringBuilder.append("{arrayTextInformation:");
        // Example: a list with two elements prints as
        // {arrayTextInformation:RealmList<TextInformation>[2]}; the elements themselves are not
        // printed.
        stringBuilder.append("RealmList<TextInformation>[").append(realmGet$arrayTextInformation().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{anyWarning:");
        stringBuilder.append(realmGet$anyWarning() != null ? realmGet$anyWarning() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{warningText:");
        stringBuilder.append(realmGet$warningText() != null ? realmGet$warningText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlPassbook:");
        stringBuilder.append(realmGet$urlPassbook() != null ? realmGet$urlPassbook() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{servletPassbook:");
        stringBuilder.append(realmGet$servletPassbook() != null ? realmGet$servletPassbook() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{anden:");
        stringBuilder.append(realmGet$anden() != null ? realmGet$anden() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{indTraveller:");
        stringBuilder.append(realmGet$indTraveller() != null ? realmGet$indTraveller() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cercaniasTickets:");
        stringBuilder.append(realmGet$cercaniasTickets() != null ? realmGet$cercaniasTickets() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkedTicket:");
        stringBuilder.append(realmGet$linkedTicket() != null ? realmGet$linkedTicket() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding; the copy and insert methods of this class call it to read a managed
     * object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the object's place in the Realm, namely file path, table name and row index, rather
     * than its field values, so the hash changes only if the proxy's row binding changes.
     */
    @Override
    public int hashCode() {
        // No checkIfValid call is made here, unlike in the field getters; the hash is taken from
        // whatever row the proxy is bound to.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR of its high and low halves. For example, index 5
        // gives 5, while index 4294967297 (2^32 + 1) gives 4294967296, whose low 32 bits are all
        // 0, so it adds 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index,
     * which are exactly the values hashCode mixes in; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an unmanaged TicketOfSeasonTicket never
        // equals a proxy, even when all field values match.
        if (o == null || getClass() != o.getClass()) return false;
         ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxy aTicketOfSeasonTicket = (ticket_datamanager_multipasses_mymultipasses_model_TicketOfSeasonTicketRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTicketOfSeasonTicket.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTicketOfSeasonTicket.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last; two objects in different files or tables can share an
        // index, so path and table name are checked first.
        if (proxyState.getRow$realm().getIndex() != aTicketOfSeasonTicket.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
