/*
 * Maps the TravelInfo model onto one row of a Realm table. The proxy subclass reads and writes
 * each of its nineteen columns through a ProxyState that holds the owning Realm and row, and
 * TravelInfoColumnInfo turns column names into the indexes those accessors use. Static helpers
 * move data into the table along several paths: JSON objects and streams, copyOrUpdate with its
 * copy and update branches, and the insert and insertOrUpdate routines that write through native
 * table calls and return row indexes. Every path keys rows by the nullable string
 * purchaseTicketCode, and each hands the tickets list of TicketInfo links to the TicketInfo
 * proxy's matching helper; createDetachedCopy goes the other way and builds unmanaged copies down
 * to a chosen link depth.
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

import ticket.datamanager.TravelInfo;
import ticket.datamanager.model.TicketInfo;

/**
 * Proxy subclass of TravelInfo whose values live in a table row rather than in fields. An instance
 * only works once realm$injectObjectContext has filled columnInfo and proxyState from the
 * thread-local object context, so every construction in this class sets that context first and
 * clears it afterwards. The static members are the per-class helpers for the schema, JSON import,
 * copying, insertion and detached copies.
 */
@SuppressWarnings("all")
public class ticket_datamanager_TravelInfoRealmProxy extends TravelInfo
    implements RealmObjectProxy {

    /**
     * Holds one column index per TravelInfo property, resolved by name against the schema of a
     * particular Realm file, so the accessors never look names up on each call. The same instance
     * is read by the proxy accessors and by the static copy, insert and update helpers, and
     * maxColumnIndexValue sizes the OsObjectBuilder in copy and update.
     */
    public static final class TravelInfoColumnInfo extends ColumnInfo {
        public long idJourneyIndex;
        public long originTrainStationCodeIndex;
        public long originTrainStationDescriptionIndex;
        public long arrivalTrainStationCodeIndex;
        public long arrivalTrainStationDescriptionIndex;
        public long numberOfTicketsIndex;
        public long travelDateIndex;
        public long departureTimeIndex;
        public long arrivalTimeIndex;
        public long arrivalDateIndex;
        public long purchaseTicketCodeIndex;
        public long sellingApplicationIndex;
        public long ticketsIndex;
        public long terminalCodeIndex;
        public long origTrainStationShortDescIndex;
        public long arrivalTrainStationShortDescIndex;
        public long numTicketsValidIndex;
        public long numTicketsAnulledIndex;
        public long numberOfChildrenIndex;
        /**
         * Highest column index in the table's schema. OsObjectBuilder takes it as its size, so any
         * index stored in the fields above falls within range.
         */
        public long maxColumnIndexValue;

        public TravelInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 19 reserved slots match the nineteen addColumnDetails calls below and the
            // nineteen properties in createExpectedObjectSchemaInfo. Adding a property means
            // raising the count in both places and adding a field, a lookup and a line in copy.
            super(19);
            // Looks the class up under its internal name. This is the same string as
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName, so a rename has to
            // change all of them together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TravelInfo");
            // Each call passes the Java field name and the stored column name, which are the same
            // for every property here. It returns the column's index in this file's table, and
            // that index is what the accessors pass to Row and Table.
            this.idJourneyIndex = addColumnDetails("idJourney", "idJourney", objectSchemaInfo);
            this.originTrainStationCodeIndex = addColumnDetails("originTrainStationCode", "originTrainStationCode", objectSchemaInfo);
            this.originTrainStationDescriptionIndex = addColumnDetails("originTrainStationDescription", "originTrainStationDescription", objectSchemaInfo);
            this.arrivalTrainStationCodeIndex = addColumnDetails("arrivalTrainStationCode", "arrivalTrainStationCode", objectSchemaInfo);
            this.arrivalTrainStationDescriptionIndex = addColumnDetails("arrivalTrainStationDescription", "arrivalTrainStationDescription", objectSchemaInfo);
            this.numberOfTicketsIndex = addColumnDetails("numberOfTickets", "numberOfTickets", objectSchemaInfo);
            this.travelDateIndex = addColumnDetails("travelDate", "travelDate", objectSchemaInfo);
            this.departureTimeIndex = addColumnDetails("departureTime", "departureTime", objectSchemaInfo);
            this.arrivalTimeIndex = addColumnDetails("arrivalTime", "arrivalTime", objectSchemaInfo);
            this.arrivalDateIndex = addColumnDetails("arrivalDate", "arrivalDate", objectSchemaInfo);
            this.purchaseTicketCodeIndex = addColumnDetails("purchaseTicketCode", "purchaseTicketCode", objectSchemaInfo);
            this.sellingApplicationIndex = addColumnDetails("sellingApplication", "sellingApplication", objectSchemaInfo);
            // tickets is registered like the string columns even though it holds links, and its
            // index is the one getModelList and OsList use.
            this.ticketsIndex = addColumnDetails("tickets", "tickets", objectSchemaInfo);
            this.terminalCodeIndex = addColumnDetails("terminalCode", "terminalCode", objectSchemaInfo);
            this.origTrainStationShortDescIndex = addColumnDetails("origTrainStationShortDesc", "origTrainStationShortDesc", objectSchemaInfo);
            this.arrivalTrainStationShortDescIndex = addColumnDetails("arrivalTrainStationShortDesc", "arrivalTrainStationShortDesc", objectSchemaInfo);
            this.numTicketsValidIndex = addColumnDetails("numTicketsValid", "numTicketsValid", objectSchemaInfo);
            this.numTicketsAnulledIndex = addColumnDetails("numTicketsAnulled", "numTicketsAnulled", objectSchemaInfo);
            this.numberOfChildrenIndex = addColumnDetails("numberOfChildren", "numberOfChildren", objectSchemaInfo);
            // Read after every column is registered, so the value covers the whole table schema
            // and not only the columns listed above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean). The base constructor records whether the copy is mutable, and
         * copy(src, this) then brings over every index field.
         */
        public TravelInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new TravelInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TravelInfoColumnInfo src = (TravelInfoColumnInfo) rawSrc;
            final TravelInfoColumnInfo dst = (TravelInfoColumnInfo) rawDst;
            dst.idJourneyIndex = src.idJourneyIndex;
            dst.originTrainStationCodeIndex = src.originTrainStationCodeIndex;
            dst.originTrainStationDescriptionIndex = src.originTrainStationDescriptionIndex;
            dst.arrivalTrainStationCodeIndex = src.arrivalTrainStationCodeIndex;
            dst.arrivalTrainStationDescriptionIndex = src.arrivalTrainStationDescriptionIndex;
            dst.numberOfTicketsIndex = src.numberOfTicketsIndex;
            dst.travelDateIndex = src.travelDateIndex;
            dst.departureTimeIndex = src.departureTimeIndex;
            dst.arrivalTimeIndex = src.arrivalTimeIndex;
            dst.arrivalDateIndex = src.arrivalDateIndex;
            dst.purchaseTicketCodeIndex = src.purchaseTicketCodeIndex;
            dst.sellingApplicationIndex = src.sellingApplicationIndex;
            dst.ticketsIndex = src.ticketsIndex;
            dst.terminalCodeIndex = src.terminalCodeIndex;
            dst.origTrainStationShortDescIndex = src.origTrainStationShortDescIndex;
            dst.arrivalTrainStationShortDescIndex = src.arrivalTrainStationShortDescIndex;
            dst.numTicketsValidIndex = src.numTicketsValidIndex;
            dst.numTicketsAnulledIndex = src.numTicketsAnulledIndex;
            dst.numberOfChildrenIndex = src.numberOfChildrenIndex;
            // maxColumnIndexValue is copied along with the indexes so a copied instance can still
            // size an OsObjectBuilder.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Indexes for the Realm this proxy belongs to, taken from the object context so they match
     * that file's table layout.
     */
    private TravelInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Every accessor, hashCode and equals dereference
     * it without a check.
     */
    private ProxyState<TravelInfo> proxyState;
    /**
     * Cache for realmGet$tickets. It is created on first read and returned unchanged afterwards,
     * so every caller of this proxy shares one list wrapper.
     */
    private RealmList<TicketInfo> ticketsRealmList;

    /**
     * Reached only after realm$injectObjectContext has set proxyState, or this line throws
     * NullPointerException. Marking construction as finished sends every later setter call through
     * the checked path instead of the construction path.
     */
    public ticket_datamanager_TravelInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Captures the Realm, row, column indexes and construction options from the thread-local
     * context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the state captured the first time is never replaced by
        // whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that the static helpers fill with objectContext.set just before
        // constructing a proxy. Without that call the values read here would not describe the
        // intended row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds TravelInfo column info, as each objectContext.set
        // call in this class supplies.
        this.columnInfo = (TravelInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TravelInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write anything at all. The lookup
        // paths pass false so that wrapping an existing row leaves it untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The names listed here are skipped by construction-time setters.
        // createOrUpdateUsingJsonObject lists tickets when the JSON supplies it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$idJourney() {
        // checkIfValid throws when the Realm is closed or is used from another thread, so a stale
        // proxy fails here rather than reading the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null column comes back as null, because every string property is declared nullable in
        // createExpectedObjectSchemaInfo.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idJourneyIndex);
    }

    @Override
    public void realmSet$idJourney(String value) {
        // While the proxy is being built, writes go to the table by row index and skip the
        // validity check. Once construction has finished they go through the Row after
        // checkIfValid.
        if (proxyState.isUnderConstruction()) {
            // When the context did not accept default values, an assignment made during
            // construction is dropped and the column keeps its stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table-level writes pass true as the last argument, which flags them as
                // default-value writes made during construction.
                row.getTable().setNull(columnInfo.idJourneyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idJourneyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the column. It is never stored as an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idJourneyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idJourneyIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$originTrainStationCode() {
        // Like every getter here, this checks validity before each read and caches nothing, so two
        // calls can return different values if the row changed between them.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationCodeIndex);
    }

    @Override
    public void realmSet$originTrainStationCode(String value) {
        // Construction-time writes go through row.getTable() with the row's index, while later
        // writes use the Row itself once checkIfValid has passed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originTrainStationCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.originTrainStationCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the stored code; an empty string would be kept as an empty string, so the
        // two stay distinguishable on read.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originTrainStationCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originTrainStationCodeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$originTrainStationDescription() {
        // Reads the row live on each call, so the value reflects the latest committed state
        // visible to this Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationDescriptionIndex);
    }

    @Override
    public void realmSet$originTrainStationDescription(String value) {
        // The description follows the same two-branch rule. During construction it writes only if
        // defaults are accepted; afterwards it always writes after the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originTrainStationDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.originTrainStationDescriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the description column in the finished-object branch, matching the
        // construction branch above.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originTrainStationDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originTrainStationDescriptionIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalTrainStationCode() {
        // The arrival code column is read by the index resolved in TravelInfoColumnInfo, so its
        // physical position in the table does not matter.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationCodeIndex);
    }

    @Override
    public void realmSet$arrivalTrainStationCode(String value) {
        // When a proxy is built around an existing row with defaults off, as in newProxyInstance
        // and the update lookups, this branch returns without writing and leaves the stored code
        // intact.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTrainStationCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivalTrainStationCodeIndex, row.getIndex(), value, true);
            return;
        }
        // A closed Realm makes checkIfValid throw before any write reaches the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationCodeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalTrainStationDescription() {
        // Returns the raw stored text. No trimming or formatting happens here.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationDescriptionIndex);
    }

    @Override
    public void realmSet$arrivalTrainStationDescription(String value) {
        // The construction branch runs only while proxyState is still marked as under
        // construction, which ends in the constructor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTrainStationDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivalTrainStationDescriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null here clears the column rather than skipping the write, unlike insert, which leaves
        // null properties unwritten.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationDescriptionIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$numberOfTickets() {
        // The count is stored and returned as a string, so any numeric use has to parse it.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numberOfTicketsIndex);
    }

    @Override
    public void realmSet$numberOfTickets(String value) {
        // The column is a string, and this setter neither parses nor checks the value, so text
        // that is not a number is stored as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numberOfTicketsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.numberOfTicketsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the ticket count column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfTicketsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.numberOfTicketsIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$travelDate() {
        // The date is a plain string column, so any ordering or comparison of dates depends on the
        // text format the callers store.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travelDateIndex);
    }

    @Override
    public void realmSet$travelDate(String value) {
        // The setter stores the date text exactly as given, without parsing or reformatting it.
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
        // Null clears the stored travel date.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.travelDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.travelDateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$departureTime() {
        // Departure time is kept as text, separate from travelDate.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departureTimeIndex);
    }

    @Override
    public void realmSet$departureTime(String value) {
        // The construction branch is taken when defaults are applied to a newly created row, as
        // with createObjectInternal called with true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departureTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.departureTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the column and any other value overwrites it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departureTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.departureTimeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalTime() {
        // Reads arrival time from its own column, independent of arrivalDate.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTimeIndex);
    }

    @Override
    public void realmSet$arrivalTime(String value) {
        // Same two-branch rule as the other string setters; construction writes go through the
        // Table with the row index, and later writes go through the Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivalTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears arrival time once construction has finished.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalTimeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalDate() {
        // Arrival date text, read live from the row on each call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalDateIndex);
    }

    @Override
    public void realmSet$arrivalDate(String value) {
        // During construction this writes only when defaults are accepted; otherwise the
        // assignment is ignored.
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
        // Null clears the stored arrival date.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalDateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$purchaseTicketCode() {
        // Reads the primary key. A null key is a legal stored value because the column is not
        // required in the expected schema.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchaseTicketCodeIndex);
    }

    /**
     * The key of a managed object can never be reassigned. The unmanaged TravelInfo used by
     * createUsingJsonStream and createDetachedCopy is a plain TravelInfo, so its key setter is the
     * model's own and not this one.
     */
    @Override
    public void realmSet$purchaseTicketCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is written when the row is created; nothing to do here.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any change after construction is refused, even one that sets the same value, because the
        // key is what every lookup in this class uses to find the row. The validity check runs
        // first, so a closed Realm reports that instead.
        throw new io.realm.exceptions.RealmException("Primary key field 'purchaseTicketCode' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sellingApplication() {
        // Reads the selling application column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sellingApplicationIndex);
    }

    @Override
    public void realmSet$sellingApplication(String value) {
        // During construction the value is written only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sellingApplicationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sellingApplicationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the stored selling application.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sellingApplicationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sellingApplicationIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$terminalCode() {
        // Reads the terminal code column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.terminalCodeIndex);
    }

    @Override
    public void realmSet$terminalCode(String value) {
        // Same construction rule; with defaults off, the existing stored terminal code is kept.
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
        // Null clears the terminal code once construction has finished.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.terminalCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.terminalCodeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$origTrainStationShortDesc() {
        // The short origin description is a column separate from originTrainStationDescription,
        // and each is read and written on its own.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.origTrainStationShortDescIndex);
    }

    @Override
    public void realmSet$origTrainStationShortDesc(String value) {
        // The construction branch writes straight to the table, skipping checkIfValid.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.origTrainStationShortDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.origTrainStationShortDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the short origin description.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.origTrainStationShortDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.origTrainStationShortDescIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalTrainStationShortDesc() {
        // Reads the short arrival description, which is kept apart from
        // arrivalTrainStationDescription.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationShortDescIndex);
    }

    @Override
    public void realmSet$arrivalTrainStationShortDesc(String value) {
        // While the object is being built, this writes only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTrainStationShortDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivalTrainStationShortDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the short arrival description.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationShortDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationShortDescIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$numTicketsValid() {
        // Returned as text; the setter does no numeric check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numTicketsValidIndex);
    }

    @Override
    public void realmSet$numTicketsValid(String value) {
        // During construction the count is written only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numTicketsValidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.numTicketsValidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the valid-ticket count.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numTicketsValidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.numTicketsValidIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$numTicketsAnulled() {
        // Reads the numTicketsAnulled column as text.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numTicketsAnulledIndex);
    }

    @Override
    public void realmSet$numTicketsAnulled(String value) {
        // Same two-branch pattern as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numTicketsAnulledIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.numTicketsAnulledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the numTicketsAnulled column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numTicketsAnulledIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.numTicketsAnulledIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$numberOfChildren() {
        // Returned as text like the other counts.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numberOfChildrenIndex);
    }

    @Override
    public void realmSet$numberOfChildren(String value) {
        // During construction the value is written only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numberOfChildrenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.numberOfChildrenIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears numberOfChildren.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfChildrenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.numberOfChildrenIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<TicketInfo> realmGet$tickets() {
        // The validity check runs before the cache test, so even the cached list is refused on a
        // closed Realm.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ticketsRealmList != null) {
            return ticketsRealmList;
        } else {
            // Fetches the native link list for this row's tickets column. The RealmList built on
            // it is managed and reads and writes the table directly rather than holding copied
            // items.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ticketsIndex);
            ticketsRealmList = new RealmList<TicketInfo>(TicketInfo.class, osList, proxyState.getRealm$realm());
            return ticketsRealmList;

        }
    }

    /**
     * Replaces the row's tickets links with the items of value, in order. During construction it
     * first honours the default and exclude rules and copies unmanaged items into the Realm, then
     * falls through to the same list write used after construction.
     */
    @Override
    public void realmSet$tickets(RealmList<TicketInfo> value) {
        // The construction path takes effect only when defaults are accepted and tickets is not
        // among the excluded fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes tickets when its JSON carries that key, so
            // the list is filled from the JSON after construction instead.
            if (proxyState.getExcludeFields$realm().contains("tickets")) {
                return;
            }
            // Unmanaged items are copied into the Realm first.
            if (value != null && !value.isManaged()) {
                // The cast needs a Realm instance. Items that are null or already managed are kept
                // as they are, and each unmanaged one is replaced by the managed copy from
                // copyToRealm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TicketInfo> original = value;
                // A new list is built, so the caller's list object is not modified by this setter.
                value = new RealmList<TicketInfo>();
                for (TicketInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both routes meet here: a finished proxy, and a construction-time call that was accepted
        // and not excluded. Either one checks validity and then rewrites the native list.
        proxyState.getRealm$realm().checkIfValid();
        // Fetches the native list fresh instead of using ticketsRealmList, though both refer to
        // the same stored links.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ticketsIndex);
        // Same length: overwrite the rows in place.
        if (value != null && value.size() == osList.size()) {
            // Example: a stored list of 3 links and a value of 3 items replaces positions 0, 1 and
            // 2 with setRow and keeps the length. A value of 2 items would instead clear the list
            // and append two rows.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TicketInfo linkedObject = value.get(i);
                // checkValidObject is called on each item before its row index is taken, and the
                // cast to RealmObjectProxy needs a managed item.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());

            }
        } else {
            // On a length mismatch or a null value the stored links are removed first. A null
            // value therefore leaves an empty list, not an absent one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i =0; i < objects; i++) {
                TicketInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in the order of value, so the stored order matches the argument's order.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table shape this class expects: nineteen properties, eighteen of them nullable
     * strings and one a list of links.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The first count is the nineteen persisted properties added below. The second is zero
        // because no computed properties are added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TravelInfo", 19, 0);
        // The three flags after the type are primary key, indexed and required. All three false
        // leaves idJourney an optional, unindexed string.
        builder.addPersistedProperty("idJourney", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originTrainStationDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numberOfTickets", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("travelDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("departureTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalDate", RealmFieldType.STRING, false, false, false);
        // purchaseTicketCode is the only primary key and indexed property, yet it is still not
        // required. A null key is therefore legal, and the lookup paths match it with
        // findFirstNull.
        builder.addPersistedProperty("purchaseTicketCode", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("sellingApplication", RealmFieldType.STRING, false, false, false);
        // tickets links to the TicketInfo class as a list. Its place in this sequence does not
        // decide its index, because TravelInfoColumnInfo resolves every index by name.
        builder.addPersistedLinkProperty("tickets", RealmFieldType.LIST, "TicketInfo");
        builder.addPersistedProperty("terminalCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("origTrainStationShortDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationShortDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numTicketsValid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numTicketsAnulled", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numberOfChildren", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column map for the given schema. Its indexes depend on that Realm file's table
     * layout and not on the property order in this class.
     */
    public static TravelInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TravelInfoColumnInfo(schemaInfo);
    }

    /**
     * The same internal name is used for the schema lookups in TravelInfoColumnInfo and
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "TravelInfo";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TravelInfo";
    }

    /**
     * Builds or updates a managed TravelInfo from a JSONObject. With update true it first looks
     * for a row with the JSON key and wraps it; otherwise, or when none matches, it creates a row
     * keyed by purchaseTicketCode. Only properties present in the JSON are written, so stored
     * values survive for absent keys and a JSON null clears a column. Example:
     * {"purchaseTicketCode":"A1","travelDate":null} with update true against an existing A1 row
     * clears travelDate and leaves the other columns as they were.
     */
    @SuppressWarnings("cast")
    public static TravelInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity one, because tickets is the only name ever added. The list tells
        // createObjectInternal which fields to leave out when applying defaults.
        final List<String> excludeFields = new ArrayList<String>(1);
        ticket_datamanager_TravelInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TravelInfo.class);
            TravelInfoColumnInfo columnInfo = (TravelInfoColumnInfo) realm.getSchema().getColumnInfo(TravelInfo.class);
            long pkColumnIndex = columnInfo.purchaseTicketCodeIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true for a name that is missing. So with update true, JSON without a
            // key searches for the row whose key is null; if none exists, the code further down
            // throws for the missing key.
            if (json.isNull("purchaseTicketCode")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // Otherwise the key text is matched exactly against the indexed key column.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("purchaseTicketCode"));
            }
            // On a match, the proxy wraps the existing row with no excluded fields and with
            // defaults off, so construction writes nothing to it.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TravelInfo.class), false, Collections.<String> emptyList());
                    obj = new ticket_datamanager_TravelInfoRealmProxy();
                } finally {
                    // Cleared in finally, so a failure during construction does not leave this row
                    // in the thread-local context for the next proxy made on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row is created under the JSON's
        // key.
        if (obj == null) {
            // When the JSON has tickets, that field is excluded from defaults because the loop
            // further down fills it.
            if (json.has("tickets")) {
                excludeFields.add("tickets");
            }
            if (json.has("purchaseTicketCode")) {
                if (json.isNull("purchaseTicketCode")) {
                    // The true argument makes createObjectInternal accept default values, unlike
                    // the lookup branch above, which turned them off.
                    obj = (ticket_datamanager_TravelInfoRealmProxy) realm.createObjectInternal(TravelInfo.class, null, true, excludeFields);
                } else {
                    obj = (ticket_datamanager_TravelInfoRealmProxy) realm.createObjectInternal(TravelInfo.class, json.getString("purchaseTicketCode"), true, excludeFields);
                }
            } else {
                // A new object cannot be created without a key entry. A key that is present but
                // null is accepted and becomes a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'purchaseTicketCode'.");
            }
        }
        // From here on, each present property is applied through the proxy setters. Construction
        // has finished, so they write to the row after checkIfValid.
        if (json.has("idJourney")) {
            if (json.isNull("idJourney")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$idJourney(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$idJourney((String) json.getString("idJourney"));
            }
        }
        if (json.has("originTrainStationCode")) {
            if (json.isNull("originTrainStationCode")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$originTrainStationCode(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$originTrainStationCode((String) json.getString("originTrainStationCode"));
            }
        }
        if (json.has("originTrainStationDescription")) {
            if (json.isNull("originTrainStationDescription")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$originTrainStationDescription(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$originTrainStationDescription((String) json.getString("originTrainStationDescription"));
            }
        }
        if (json.has("arrivalTrainStationCode")) {
            if (json.isNull("arrivalTrainStationCode")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationCode(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationCode((String) json.getString("arrivalTrainStationCode"));
            }
        }
        if (json.has("arrivalTrainStationDescription")) {
            if (json.isNull("arrivalTrainStationDescription")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationDescription(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationDescription((String) json.getString("arrivalTrainStationDescription"));
            }
        }
        if (json.has("numberOfTickets")) {
            if (json.isNull("numberOfTickets")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numberOfTickets(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numberOfTickets((String) json.getString("numberOfTickets"));
            }
        }
        if (json.has("travelDate")) {
            if (json.isNull("travelDate")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$travelDate(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$travelDate((String) json.getString("travelDate"));
            }
        }
        if (json.has("departureTime")) {
            if (json.isNull("departureTime")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$departureTime(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$departureTime((String) json.getString("departureTime"));
            }
        }
        if (json.has("arrivalTime")) {
            if (json.isNull("arrivalTime")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTime(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTime((String) json.getString("arrivalTime"));
            }
        }
        if (json.has("arrivalDate")) {
            if (json.isNull("arrivalDate")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalDate(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalDate((String) json.getString("arrivalDate"));
            }
        }
        if (json.has("sellingApplication")) {
            if (json.isNull("sellingApplication")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$sellingApplication(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$sellingApplication((String) json.getString("sellingApplication"));
            }
        }
        // A JSON null passes null to realmSet$tickets, which empties the list rather than leaving
        // old links.
        if (json.has("tickets")) {
            if (json.isNull("tickets")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$tickets(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmGet$tickets().clear();
                // The existing links were cleared just before, so the array replaces them instead
                // of adding to them, and an empty array leaves the list empty.
                JSONArray array = json.getJSONArray("tickets");
                for (int i = 0; i < array.length(); i++) {
                    TicketInfo item = null;
                    // Each element is created or updated by the TicketInfo proxy's own JSON helper
                    // with the same update flag, and the returned object is appended in array
                    // order.
                    item = ticket_datamanager_model_TicketInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmGet$tickets().add(item);
                }
            }
        }
        if (json.has("terminalCode")) {
            if (json.isNull("terminalCode")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$terminalCode(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$terminalCode((String) json.getString("terminalCode"));
            }
        }
        if (json.has("origTrainStationShortDesc")) {
            if (json.isNull("origTrainStationShortDesc")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$origTrainStationShortDesc(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$origTrainStationShortDesc((String) json.getString("origTrainStationShortDesc"));
            }
        }
        if (json.has("arrivalTrainStationShortDesc")) {
            if (json.isNull("arrivalTrainStationShortDesc")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationShortDesc(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationShortDesc((String) json.getString("arrivalTrainStationShortDesc"));
            }
        }
        if (json.has("numTicketsValid")) {
            if (json.isNull("numTicketsValid")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numTicketsValid(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numTicketsValid((String) json.getString("numTicketsValid"));
            }
        }
        if (json.has("numTicketsAnulled")) {
            if (json.isNull("numTicketsAnulled")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numTicketsAnulled(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numTicketsAnulled((String) json.getString("numTicketsAnulled"));
            }
        }
        if (json.has("numberOfChildren")) {
            if (json.isNull("numberOfChildren")) {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numberOfChildren(null);
            } else {
                ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numberOfChildren((String) json.getString("numberOfChildren"));
            }
        }
        // The same proxy comes back whether it was found or created, and the caller gets a managed
        // object either way.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged TravelInfo, then copies it into the
     * Realm in a single step. Unlike createOrUpdateUsingJsonObject it never updates an existing
     * row, and it checks for the key only after the whole object has been read. API level 11 is
     * where JsonReader became available.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static TravelInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain TravelInfo rather than this proxy, so the setter calls below do not run the
        // row-writing code of this class.
        final TravelInfo obj = new TravelInfo();
        // Records whether purchaseTicketCode was seen at all; a null value still counts as found.
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idJourney")) {
                // Each property peeks first. A JSON null is consumed with skipValue and stored as
                // null, and anything else is read with nextString.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$idJourney((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$idJourney(null);
                }
            } else if (name.equals("originTrainStationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$originTrainStationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$originTrainStationCode(null);
                }
            } else if (name.equals("originTrainStationDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$originTrainStationDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$originTrainStationDescription(null);
                }
            } else if (name.equals("arrivalTrainStationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationCode(null);
                }
            } else if (name.equals("arrivalTrainStationDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationDescription(null);
                }
            } else if (name.equals("numberOfTickets")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numberOfTickets((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numberOfTickets(null);
                }
            } else if (name.equals("travelDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$travelDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$travelDate(null);
                }
            } else if (name.equals("departureTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$departureTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$departureTime(null);
                }
            } else if (name.equals("arrivalTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTime(null);
                }
            } else if (name.equals("arrivalDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalDate(null);
                }
            } else if (name.equals("purchaseTicketCode")) {
                // The key passes through the same peek-then-read pattern; the unmanaged object
                // accepts any value, including null.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$purchaseTicketCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$purchaseTicketCode(null);
                }
                // Set after either branch, so {"purchaseTicketCode":null} passes the check at the
                // end.
                foundPrimaryKey = true;
            } else if (name.equals("sellingApplication")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$sellingApplication((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$sellingApplication(null);
                }
            } else if (name.equals("tickets")) {
                // A null tickets value is consumed and stored as null. Otherwise an empty list is
                // set first and then filled element by element as the reader walks the array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$tickets(null);
                } else {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$tickets(new RealmList<TicketInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TicketInfo item = null;
                        // Each array element is handed with the reader to the TicketInfo proxy's
                        // stream helper, and the object it returns is appended in array order.
                        item = ticket_datamanager_model_TicketInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmGet$tickets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("terminalCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$terminalCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$terminalCode(null);
                }
            } else if (name.equals("origTrainStationShortDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$origTrainStationShortDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$origTrainStationShortDesc(null);
                }
            } else if (name.equals("arrivalTrainStationShortDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationShortDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$arrivalTrainStationShortDesc(null);
                }
            } else if (name.equals("numTicketsValid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numTicketsValid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numTicketsValid(null);
                }
            } else if (name.equals("numTicketsAnulled")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numTicketsAnulled((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numTicketsAnulled(null);
                }
            } else if (name.equals("numberOfChildren")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numberOfChildren((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_TravelInfoRealmProxyInterface) obj).realmSet$numberOfChildren(null);
                }
            } else {
                // Unknown names are skipped together with their values, nested structures
                // included, so extra JSON fields do not stop the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs after endObject, so a missing key is reported only once the whole
        // object has been consumed from the stream.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'purchaseTicketCode'.");
        }
        // copyToRealm takes the filled unmanaged object into the Realm as a new insert, without
        // any update of an existing row.
        return realm.copyToRealm(obj);
    }

    /**
     * Chooses how to bring a TravelInfo into this Realm. A managed object from a Realm on another
     * thread is refused, and one already in this same file is returned unchanged. With update true
     * and a stored row whose key matches, that row is overwritten through update; otherwise copy
     * creates a new row.
     */
    public static TravelInfo copyOrUpdate(Realm realm, TravelInfoColumnInfo columnInfo, TravelInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only managed proxies have a Realm here; unmanaged instances skip this block and go
            // on to the cache and copy logic.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is refused even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object already lives here, so it is
                // returned without copying and without applying update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this call tree to their managed
        // results, so an object reached twice through links yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TravelInfo) cachedRealmObject;
        }

        ticket_datamanager_TravelInfoRealmProxy realmObject = null;
        // canUpdate starts as the caller's choice and is switched off when no row has the key,
        // which sends the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TravelInfo.class);
            long pkColumnIndex = columnInfo.purchaseTicketCodeIndex;
            // The key is read through the interface, so both unmanaged and managed sources work.
            String value = ((ticket_datamanager_TravelInfoRealmProxyInterface) object).realmGet$purchaseTicketCode();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Set the context, construct, then clear in finally. With defaults off and no
                    // exclusions, constructing the proxy writes nothing to the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ticket_datamanager_TravelInfoRealmProxy();
                    // Cached before update runs, so any path that meets this object again while
                    // the tickets are processed resolves to the same proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update overwrites every column of the found row from object, including turning a
            // null tickets list into an empty one.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from a TravelInfo's values and returns its proxy. All string columns, the
     * key among them, go through one OsObjectBuilder and a single createNewObject call; the
     * tickets list is filled afterwards through the new proxy's managed list.
     */
    public static TravelInfo copy(Realm realm, TravelInfoColumnInfo columnInfo, TravelInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TravelInfo) cachedRealmObject;
        }

        Table table = realm.getTable(TravelInfo.class);
        // maxColumnIndexValue sizes the builder so every index in columnInfo falls in range, and
        // the import flags are passed on unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.idJourneyIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$idJourney());
        builder.addString(columnInfo.originTrainStationCodeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$originTrainStationCode());
        builder.addString(columnInfo.originTrainStationDescriptionIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$originTrainStationDescription());
        builder.addString(columnInfo.arrivalTrainStationCodeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalTrainStationCode());
        builder.addString(columnInfo.arrivalTrainStationDescriptionIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalTrainStationDescription());
        builder.addString(columnInfo.numberOfTicketsIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$numberOfTickets());
        builder.addString(columnInfo.travelDateIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$travelDate());
        builder.addString(columnInfo.departureTimeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$departureTime());
        builder.addString(columnInfo.arrivalTimeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalTime());
        builder.addString(columnInfo.arrivalDateIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalDate());
        // The key is added as an ordinary builder column, and createNewObject creates the row
        // carrying it.
        builder.addString(columnInfo.purchaseTicketCodeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$purchaseTicketCode());
        builder.addString(columnInfo.sellingApplicationIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$sellingApplication());
        builder.addString(columnInfo.terminalCodeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$terminalCode());
        builder.addString(columnInfo.origTrainStationShortDescIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$origTrainStationShortDesc());
        builder.addString(columnInfo.arrivalTrainStationShortDescIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalTrainStationShortDesc());
        builder.addString(columnInfo.numTicketsValidIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$numTicketsValid());
        builder.addString(columnInfo.numTicketsAnulledIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$numTicketsAnulled());
        builder.addString(columnInfo.numberOfChildrenIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$numberOfChildren());

        // The proxy is made only after the row exists, and it is cached straight away so later
        // references to newObject in this call tree reuse it.
        ticket_datamanager_TravelInfoRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        RealmList<TicketInfo> ticketsList = ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$tickets();
        if (ticketsList != null) {
            RealmList<TicketInfo> ticketsRealmList = realmObject.realmGet$tickets();
            // The new row's list is cleared before the loop, so it ends up with exactly the source
            // items in source order.
            ticketsRealmList.clear();
            for (int i = 0; i < ticketsList.size(); i++) {
                TicketInfo ticketsItem = ticketsList.get(i);
                // Tickets already handled in this call tree are linked directly. The others go
                // through the TicketInfo proxy's copyOrUpdate with the same update flag, cache and
                // flags.
                TicketInfo cachecticketsticket = (TicketInfo) cache.get(ticketsItem);
                if (cachecticketsticket != null) {
                    ticketsRealmList.add(cachecticketsticket);
                } else {
                    ticketsRealmList.add(ticket_datamanager_model_TicketInfoRealmProxy.copyOrUpdate(realm, (ticket_datamanager_model_TicketInfoRealmProxy.TicketInfoColumnInfo) realm.getSchema().getColumnInfo(TicketInfo.class), ticketsItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Builds an unmanaged TravelInfo from a managed one, following tickets links down to maxDepth.
     * The cache records each copy with the shallowest depth it was reached at, so an object met
     * again deeper is reused and one met again shallower is filled again to copy more of its
     * links. Example: currentDepth 0 with maxDepth 1 copies every string field and hands each
     * ticket to the TicketInfo helper at depth 1.
     */
    public static TravelInfo createDetachedCopy(TravelInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, null is returned and the link stays empty in
        // the parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TravelInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TravelInfo();
            // The new copy is cached before its fields are filled, so a cycle that leads back to
            // this object returns the copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this visit is shallower.
            if (currentDepth >= cachedObject.minDepth) {
                return (TravelInfo) cachedObject.object;
            }
            unmanagedObject = (TravelInfo) cachedObject.object;
            // Records the smaller depth and fills the existing copy again, so links that an
            // earlier, deeper visit cut off are now copied.
            cachedObject.minDepth = currentDepth;
        }
        // Reads go through the managed source's proxy getters and writes through the unmanaged
        // object's setters, so the copy keeps no tie to the Realm.
        ticket_datamanager_TravelInfoRealmProxyInterface unmanagedCopy = (ticket_datamanager_TravelInfoRealmProxyInterface) unmanagedObject;
        ticket_datamanager_TravelInfoRealmProxyInterface realmSource = (ticket_datamanager_TravelInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$idJourney(realmSource.realmGet$idJourney());
        unmanagedCopy.realmSet$originTrainStationCode(realmSource.realmGet$originTrainStationCode());
        unmanagedCopy.realmSet$originTrainStationDescription(realmSource.realmGet$originTrainStationDescription());
        unmanagedCopy.realmSet$arrivalTrainStationCode(realmSource.realmGet$arrivalTrainStationCode());
        unmanagedCopy.realmSet$arrivalTrainStationDescription(realmSource.realmGet$arrivalTrainStationDescription());
        unmanagedCopy.realmSet$numberOfTickets(realmSource.realmGet$numberOfTickets());
        unmanagedCopy.realmSet$travelDate(realmSource.realmGet$travelDate());
        unmanagedCopy.realmSet$departureTime(realmSource.realmGet$departureTime());
        unmanagedCopy.realmSet$arrivalTime(realmSource.realmGet$arrivalTime());
        unmanagedCopy.realmSet$arrivalDate(realmSource.realmGet$arrivalDate());
        unmanagedCopy.realmSet$purchaseTicketCode(realmSource.realmGet$purchaseTicketCode());
        unmanagedCopy.realmSet$sellingApplication(realmSource.realmGet$sellingApplication());

        // At the depth limit the list is set to null instead of being copied, so with maxDepth 0
        // the result has its string fields and null tickets.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tickets(null);
        } else {
            RealmList<TicketInfo> managedticketsList = realmSource.realmGet$tickets();
            RealmList<TicketInfo> unmanagedticketsList = new RealmList<TicketInfo>();
            // The empty list is attached before it is filled, and each item is copied one level
            // deeper with the shared cache so repeated tickets map to one copy.
            unmanagedCopy.realmSet$tickets(unmanagedticketsList);
            int nextDepth = currentDepth + 1;
            int size = managedticketsList.size();
            for (int i = 0; i < size; i++) {
                TicketInfo item = ticket_datamanager_model_TicketInfoRealmProxy.createDetachedCopy(managedticketsList.get(i), nextDepth, maxDepth, cache);
                unmanagedticketsList.add(item);
            }
        }
        unmanagedCopy.realmSet$terminalCode(realmSource.realmGet$terminalCode());
        unmanagedCopy.realmSet$origTrainStationShortDesc(realmSource.realmGet$origTrainStationShortDesc());
        unmanagedCopy.realmSet$arrivalTrainStationShortDesc(realmSource.realmGet$arrivalTrainStationShortDesc());
        unmanagedCopy.realmSet$numTicketsValid(realmSource.realmGet$numTicketsValid());
        unmanagedCopy.realmSet$numTicketsAnulled(realmSource.realmGet$numTicketsAnulled());
        unmanagedCopy.realmSet$numberOfChildren(realmSource.realmGet$numberOfChildren());

        return unmanagedObject;
    }

    /**
     * Writes a TravelInfo straight into the table through native calls and returns its row index,
     * without building any proxies. A key that already has a row is an error here, and null
     * properties are not written at all, so the new row keeps its initial values for them. The
     * cache maps each written object to its row index.
     */
    public static long insert(Realm realm, TravelInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at this same path needs no write; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TravelInfo.class);
        // The native table pointer is fetched once and reused for every set call below.
        long tableNativePtr = table.getNativePtr();
        TravelInfoColumnInfo columnInfo = (TravelInfoColumnInfo) realm.getSchema().getColumnInfo(TravelInfo.class);
        long pkColumnIndex = columnInfo.purchaseTicketCodeIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ticket_datamanager_TravelInfoRealmProxyInterface) object).realmGet$purchaseTicketCode();
        if (primaryKeyValue == null) {
            // A null key is looked up with findFirstNull, because the key column is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new key gets a row that holds the key. An existing key goes to
        // throwDuplicatePrimaryKeyException, because insert never overwrites a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the tickets loop, so the mapping already exists while the TicketInfo
        // helper runs with the same cache.
        cache.put(object, rowIndex);
        String realmGet$idJourney = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$idJourney();
        if (realmGet$idJourney != null) {
            // The trailing false marks this as an ordinary write, not a default-value write.
            Table.nativeSetString(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, realmGet$idJourney, false);
        }
        String realmGet$originTrainStationCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
        }
        String realmGet$originTrainStationDescription = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$originTrainStationDescription();
        if (realmGet$originTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
        }
        String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationDescription();
        if (realmGet$arrivalTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
        }
        String realmGet$numberOfTickets = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numberOfTickets();
        if (realmGet$numberOfTickets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, realmGet$numberOfTickets, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        }
        String realmGet$departureTime = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$departureTime();
        if (realmGet$departureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, realmGet$departureTime, false);
        }
        String realmGet$arrivalTime = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTime();
        if (realmGet$arrivalTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
        }
        String realmGet$arrivalDate = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        }
        String realmGet$sellingApplication = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$sellingApplication();
        if (realmGet$sellingApplication != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, realmGet$sellingApplication, false);
        }

        RealmList<TicketInfo> ticketsList = ((ticket_datamanager_TravelInfoRealmProxyInterface) object).realmGet$tickets();
        if (ticketsList != null) {
            // The row was created just above, so its list starts empty and the links are only
            // appended.
            OsList ticketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ticketsIndex);
            for (TicketInfo ticketsItem : ticketsList) {
                // Tickets already written in this run are linked by their cached row index. The
                // rest are inserted by the TicketInfo proxy, and the index it returns is linked.
                Long cacheItemIndexticket = cache.get(ticketsItem);
                if (cacheItemIndexticket == null) {
                    cacheItemIndexticket = ticket_datamanager_model_TicketInfoRealmProxy.insert(realm, ticketsItem, cache);
                }
                ticketsOsList.addRow(cacheItemIndexticket);
            }
        }

        // The remaining string columns follow the tickets list, again skipping nulls.
        String realmGet$terminalCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        }
        String realmGet$origTrainStationShortDesc = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$origTrainStationShortDesc();
        if (realmGet$origTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
        }
        String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationShortDesc();
        if (realmGet$arrivalTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
        }
        String realmGet$numTicketsValid = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numTicketsValid();
        if (realmGet$numTicketsValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, realmGet$numTicketsValid, false);
        }
        String realmGet$numTicketsAnulled = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numTicketsAnulled();
        if (realmGet$numTicketsAnulled != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, realmGet$numTicketsAnulled, false);
        }
        String realmGet$numberOfChildren = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numberOfChildren();
        if (realmGet$numberOfChildren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, realmGet$numberOfChildren, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each object from the iterator, looking up the table
     * pointer and column info once for the whole batch. An object already in the cache is skipped,
     * so one that appears twice is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TravelInfo.class);
        long tableNativePtr = table.getNativePtr();
        TravelInfoColumnInfo columnInfo = (TravelInfoColumnInfo) realm.getSchema().getColumnInfo(TravelInfo.class);
        long pkColumnIndex = columnInfo.purchaseTicketCodeIndex;
        TravelInfo object = null;
        while (objects.hasNext()) {
            object = (TravelInfo) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this Realm is only recorded with its current row index, and
                // continue skips every write for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ticket_datamanager_TravelInfoRealmProxyInterface) object).realmGet$purchaseTicketCode();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key stops the batch at this object; this method does not remove
                    // rows written for earlier objects in the loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the columns are written, so the TicketInfo helper below sees this
                // object as already handled.
                cache.put(object, rowIndex);
                String realmGet$idJourney = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$idJourney();
                if (realmGet$idJourney != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, realmGet$idJourney, false);
                }
                String realmGet$originTrainStationCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$originTrainStationCode();
                if (realmGet$originTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
                }
                String realmGet$originTrainStationDescription = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$originTrainStationDescription();
                if (realmGet$originTrainStationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
                }
                String realmGet$arrivalTrainStationCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationCode();
                if (realmGet$arrivalTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
                }
                String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationDescription();
                if (realmGet$arrivalTrainStationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
                }
                String realmGet$numberOfTickets = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numberOfTickets();
                if (realmGet$numberOfTickets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, realmGet$numberOfTickets, false);
                }
                String realmGet$travelDate = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$travelDate();
                if (realmGet$travelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
                }
                String realmGet$departureTime = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$departureTime();
                if (realmGet$departureTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, realmGet$departureTime, false);
                }
                String realmGet$arrivalTime = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTime();
                if (realmGet$arrivalTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
                }
                String realmGet$arrivalDate = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalDate();
                if (realmGet$arrivalDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
                }
                String realmGet$sellingApplication = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$sellingApplication();
                if (realmGet$sellingApplication != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, realmGet$sellingApplication, false);
                }

                RealmList<TicketInfo> ticketsList = ((ticket_datamanager_TravelInfoRealmProxyInterface) object).realmGet$tickets();
                if (ticketsList != null) {
                    // Each newly created row starts with an empty list, so links are only
                    // appended, in the object's list order.
                    OsList ticketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ticketsIndex);
                    for (TicketInfo ticketsItem : ticketsList) {
                        Long cacheItemIndexticket = cache.get(ticketsItem);
                        if (cacheItemIndexticket == null) {
                            cacheItemIndexticket = ticket_datamanager_model_TicketInfoRealmProxy.insert(realm, ticketsItem, cache);
                        }
                        ticketsOsList.addRow(cacheItemIndexticket);
                    }
                }

                String realmGet$terminalCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$terminalCode();
                if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                }
                String realmGet$origTrainStationShortDesc = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$origTrainStationShortDesc();
                if (realmGet$origTrainStationShortDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
                }
                String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationShortDesc();
                if (realmGet$arrivalTrainStationShortDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
                }
                String realmGet$numTicketsValid = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numTicketsValid();
                if (realmGet$numTicketsValid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, realmGet$numTicketsValid, false);
                }
                String realmGet$numTicketsAnulled = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numTicketsAnulled();
                if (realmGet$numTicketsAnulled != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, realmGet$numTicketsAnulled, false);
                }
                String realmGet$numberOfChildren = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numberOfChildren();
                if (realmGet$numberOfChildren != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, realmGet$numberOfChildren, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten rather
     * than treated as an error. Every string column is written, nulls included, so the stored row
     * ends up matching the object, and the tickets list is made to match it in length and order.
     */
    public static long insertOrUpdate(Realm realm, TravelInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TravelInfo.class);
        long tableNativePtr = table.getNativePtr();
        TravelInfoColumnInfo columnInfo = (TravelInfoColumnInfo) realm.getSchema().getColumnInfo(TravelInfo.class);
        long pkColumnIndex = columnInfo.purchaseTicketCodeIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ticket_datamanager_TravelInfoRealmProxyInterface) object).realmGet$purchaseTicketCode();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; a match falls through and its columns are overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$idJourney = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$idJourney();
        if (realmGet$idJourney != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, realmGet$idJourney, false);
        } else {
            // Unlike insert, a null property clears the stored value, so data from an earlier
            // write of the same key does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, false);
        }
        String realmGet$originTrainStationCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$originTrainStationDescription = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$originTrainStationDescription();
        if (realmGet$originTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationDescription();
        if (realmGet$arrivalTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, false);
        }
        String realmGet$numberOfTickets = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numberOfTickets();
        if (realmGet$numberOfTickets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, realmGet$numberOfTickets, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
        }
        String realmGet$departureTime = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$departureTime();
        if (realmGet$departureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, realmGet$departureTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, false);
        }
        String realmGet$arrivalTime = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTime();
        if (realmGet$arrivalTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, false);
        }
        String realmGet$arrivalDate = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
        }
        String realmGet$sellingApplication = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$sellingApplication();
        if (realmGet$sellingApplication != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, realmGet$sellingApplication, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, false);
        }

        // The list is opened on the row just found or created, and a found row may already hold
        // links from an earlier write.
        long ticketsIndex = rowIndex;
        OsList ticketsOsList = new OsList(table.getUncheckedRow(ticketsIndex), columnInfo.ticketsIndex);
        RealmList<TicketInfo> ticketsList = ((ticket_datamanager_TravelInfoRealmProxyInterface) object).realmGet$tickets();
        // Example: a stored list of 2 links and an object with 2 tickets rewrites both positions
        // with setRow. With 3 tickets, or a null list, the stored links are removed first, and for
        // 3 all three are then appended.
        if (ticketsList != null && ticketsList.size() == ticketsOsList.size()) {
            // Same length: overwrite the rows in place.
            int objects = ticketsList.size();
            for (int i = 0; i < objects; i++) {
                TicketInfo ticketsItem = ticketsList.get(i);
                Long cacheItemIndexticket = cache.get(ticketsItem);
                if (cacheItemIndexticket == null) {
                    // Tickets not yet in the cache go through the TicketInfo proxy's
                    // insertOrUpdate, and the row index it returns becomes the link.
                    cacheItemIndexticket = ticket_datamanager_model_TicketInfoRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                }
                ticketsOsList.setRow(i, cacheItemIndexticket);
            }
        } else {
            // After removeAll a null list leaves the column empty, so no old links are kept.
            ticketsOsList.removeAll();
            if (ticketsList != null) {
                for (TicketInfo ticketsItem : ticketsList) {
                    Long cacheItemIndexticket = cache.get(ticketsItem);
                    if (cacheItemIndexticket == null) {
                        cacheItemIndexticket = ticket_datamanager_model_TicketInfoRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                    }
                        ticketsOsList.addRow(cacheItemIndexticket);
                }
            }
        }

        // The string columns after tickets get the same overwrite-or-clear treatment as those
        // before it.
        String realmGet$terminalCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
        }
        String realmGet$origTrainStationShortDesc = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$origTrainStationShortDesc();
        if (realmGet$origTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationShortDesc();
        if (realmGet$arrivalTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, false);
        }
        String realmGet$numTicketsValid = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numTicketsValid();
        if (realmGet$numTicketsValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, realmGet$numTicketsValid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, false);
        }
        String realmGet$numTicketsAnulled = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numTicketsAnulled();
        if (realmGet$numTicketsAnulled != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, realmGet$numTicketsAnulled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, false);
        }
        String realmGet$numberOfChildren = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numberOfChildren();
        if (realmGet$numberOfChildren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, realmGet$numberOfChildren, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Each uncached object from the iterator is matched by key, a
     * row is created if the key is absent, and every column plus the tickets list is rewritten.
     * Objects already managed by this Realm are only recorded, and ones already in the cache are
     * skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TravelInfo.class);
        long tableNativePtr = table.getNativePtr();
        TravelInfoColumnInfo columnInfo = (TravelInfoColumnInfo) realm.getSchema().getColumnInfo(TravelInfo.class);
        long pkColumnIndex = columnInfo.purchaseTicketCodeIndex;
        TravelInfo object = null;
        while (objects.hasNext()) {
            object = (TravelInfo) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object at this Realm's path is recorded with its row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ticket_datamanager_TravelInfoRealmProxyInterface) object).realmGet$purchaseTicketCode();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // No error on an existing key; the matching row is reused and overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$idJourney = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$idJourney();
                if (realmGet$idJourney != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, realmGet$idJourney, false);
                } else {
                    // Null properties clear their columns, as in the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, false);
                }
                String realmGet$originTrainStationCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$originTrainStationCode();
                if (realmGet$originTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$originTrainStationDescription = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$originTrainStationDescription();
                if (realmGet$originTrainStationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, false);
                }
                String realmGet$arrivalTrainStationCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationCode();
                if (realmGet$arrivalTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationDescription();
                if (realmGet$arrivalTrainStationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, false);
                }
                String realmGet$numberOfTickets = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numberOfTickets();
                if (realmGet$numberOfTickets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, realmGet$numberOfTickets, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, false);
                }
                String realmGet$travelDate = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$travelDate();
                if (realmGet$travelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
                }
                String realmGet$departureTime = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$departureTime();
                if (realmGet$departureTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, realmGet$departureTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, false);
                }
                String realmGet$arrivalTime = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTime();
                if (realmGet$arrivalTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, false);
                }
                String realmGet$arrivalDate = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalDate();
                if (realmGet$arrivalDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
                }
                String realmGet$sellingApplication = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$sellingApplication();
                if (realmGet$sellingApplication != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, realmGet$sellingApplication, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, false);
                }

                long ticketsIndex = rowIndex;
                // The list is reconciled against whatever links the row already holds, by the same
                // in-place or clear-and-append rule as the single-object form.
                OsList ticketsOsList = new OsList(table.getUncheckedRow(ticketsIndex), columnInfo.ticketsIndex);
                RealmList<TicketInfo> ticketsList = ((ticket_datamanager_TravelInfoRealmProxyInterface) object).realmGet$tickets();
                if (ticketsList != null && ticketsList.size() == ticketsOsList.size()) {
                    // Same length: overwrite the rows in place.
                    int objectCount = ticketsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        TicketInfo ticketsItem = ticketsList.get(i);
                        Long cacheItemIndexticket = cache.get(ticketsItem);
                        if (cacheItemIndexticket == null) {
                            // Tickets not yet cached are written by the TicketInfo proxy's
                            // insertOrUpdate, and the returned index is linked at position i.
                            cacheItemIndexticket = ticket_datamanager_model_TicketInfoRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                        }
                        ticketsOsList.setRow(i, cacheItemIndexticket);
                    }
                } else {
                    // On a length mismatch or a null list, the old links are removed before
                    // appending.
                    ticketsOsList.removeAll();
                    if (ticketsList != null) {
                        for (TicketInfo ticketsItem : ticketsList) {
                            Long cacheItemIndexticket = cache.get(ticketsItem);
                            if (cacheItemIndexticket == null) {
                                cacheItemIndexticket = ticket_datamanager_model_TicketInfoRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                            }
                            ticketsOsList.addRow(cacheItemIndexticket);
                        }
                    }
                }

                String realmGet$terminalCode = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$terminalCode();
                if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
                }
                String realmGet$origTrainStationShortDesc = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$origTrainStationShortDesc();
                if (realmGet$origTrainStationShortDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, false);
                }
                String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$arrivalTrainStationShortDesc();
                if (realmGet$arrivalTrainStationShortDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, false);
                }
                String realmGet$numTicketsValid = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numTicketsValid();
                if (realmGet$numTicketsValid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, realmGet$numTicketsValid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, false);
                }
                String realmGet$numTicketsAnulled = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numTicketsAnulled();
                if (realmGet$numTicketsAnulled != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, realmGet$numTicketsAnulled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, false);
                }
                String realmGet$numberOfChildren = ((ticket_datamanager_TravelInfoRealmProxyInterface)object).realmGet$numberOfChildren();
                if (realmGet$numberOfChildren != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, realmGet$numberOfChildren, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, then
     * clearing the context. With defaults off and no excluded fields, constructing the proxy
     * writes nothing to the row.
     */
    private static ticket_datamanager_TravelInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TravelInfo.class), false, Collections.<String> emptyList());
        ticket_datamanager_TravelInfoRealmProxy obj = new ticket_datamanager_TravelInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the found row with every value from newObject through one OsObjectBuilder, then
     * returns the proxy already bound to that row. Each column is added, so nulls in newObject
     * clear stored values, and a null tickets list is stored as an empty list.
     */
    public static TravelInfo update(Realm realm, TravelInfoColumnInfo columnInfo, TravelInfo realmObject, TravelInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(TravelInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.idJourneyIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$idJourney());
        builder.addString(columnInfo.originTrainStationCodeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$originTrainStationCode());
        builder.addString(columnInfo.originTrainStationDescriptionIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$originTrainStationDescription());
        builder.addString(columnInfo.arrivalTrainStationCodeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalTrainStationCode());
        builder.addString(columnInfo.arrivalTrainStationDescriptionIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalTrainStationDescription());
        builder.addString(columnInfo.numberOfTicketsIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$numberOfTickets());
        builder.addString(columnInfo.travelDateIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$travelDate());
        builder.addString(columnInfo.departureTimeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$departureTime());
        builder.addString(columnInfo.arrivalTimeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalTime());
        builder.addString(columnInfo.arrivalDateIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalDate());
        // The key is written back too; it equals the value copyOrUpdate used to find this row.
        builder.addString(columnInfo.purchaseTicketCodeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$purchaseTicketCode());
        builder.addString(columnInfo.sellingApplicationIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$sellingApplication());

        RealmList<TicketInfo> ticketsList = ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$tickets();
        if (ticketsList != null) {
            RealmList<TicketInfo> ticketsManagedCopy = new RealmList<TicketInfo>();
            for (int i = 0; i < ticketsList.size(); i++) {
                TicketInfo ticketsItem = ticketsList.get(i);
                // Tickets already handled in this call tree are reused from the cache. The others
                // pass through the TicketInfo proxy's copyOrUpdate with update set to true, so
                // nested tickets are updated as well.
                TicketInfo cachecticketsticket = (TicketInfo) cache.get(ticketsItem);
                if (cachecticketsticket != null) {
                    ticketsManagedCopy.add(cachecticketsticket);
                } else {
                    ticketsManagedCopy.add(ticket_datamanager_model_TicketInfoRealmProxy.copyOrUpdate(realm, (ticket_datamanager_model_TicketInfoRealmProxy.TicketInfoColumnInfo) realm.getSchema().getColumnInfo(TicketInfo.class), ticketsItem, true, cache, flags));
                }
            }
            // The whole list is handed to the builder and replaces the stored links when
            // updateExistingObject runs.
            builder.addObjectList(columnInfo.ticketsIndex, ticketsManagedCopy);
        } else {
            // A null source list still adds an empty list, which clears any links the row held.
            builder.addObjectList(columnInfo.ticketsIndex, new RealmList<TicketInfo>());
        }
        builder.addString(columnInfo.terminalCodeIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$terminalCode());
        builder.addString(columnInfo.origTrainStationShortDescIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$origTrainStationShortDesc());
        builder.addString(columnInfo.arrivalTrainStationShortDescIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$arrivalTrainStationShortDesc());
        builder.addString(columnInfo.numTicketsValidIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$numTicketsValid());
        builder.addString(columnInfo.numTicketsAnulledIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$numTicketsAnulled());
        builder.addString(columnInfo.numberOfChildrenIndex, ((ticket_datamanager_TravelInfoRealmProxyInterface) newObject).realmGet$numberOfChildren());

        // Writes all the values added above to the existing row in one step, then the bound proxy
        // is returned.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as a deleted row, returns fixed text, so no getter's validity
        // check fires.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output reads like TravelInfo =
        // proxy[{idJourney:...},{originTrainStationCode:...},...], with each column in braces and
        // separated by commas.
        StringBuilder stringBuilder = new StringBuilder("TravelInfo = proxy[");
        stringBuilder.append("{idJourney:");
        // Null values print as the text null. Each non-null getter is called twice, once for the
        // test and once for the value.
        stringBuilder.append(realmGet$idJourney() != null ? realmGet$idJourney() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originTrainStationCode:");
        stringBuilder.append(realmGet$originTrainStationCode() != null ? realmGet$originTrainStationCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originTrainStationDescription:");
        stringBuilder.append(realmGet$originTrainStationDescription() != null ? realmGet$originTrainStationDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTrainStationCode:");
        stringBuilder.append(realmGet$arrivalTrainStationCode() != null ? realmGet$arrivalTrainStationCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTrainStationDescription:");
        stringBuilder.append(realmGet$arrivalTrainStationDescription() != null ? realmGet$arrivalTrainStationDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfTickets:");
        stringBuilder.append(realmGet$numberOfTickets() != null ? realmGet$numberOfTickets() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{travelDate:");
        stringBuilder.append(realmGet$travelDate() != null ? realmGet$travelDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departureTime:");
        stringBuilder.append(realmGet$departureTime() != null ? realmGet$departureTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTime:");
        stringBuilder.append(realmGet$arrivalTime() != null ? realmGet$arrivalTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalDate:");
        stringBuilder.append(realmGet$arrivalDate() != null ? realmGet$arrivalDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseTicketCode:");
        // The key prints like any other column, and a null key shows as null.
        stringBuilder.append(realmGet$purchaseTicketCode() != null ? realmGet$purchaseTicketCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellingApplication:");
        stringBuilder.append(realmGet$sellingApplication() != null ? realmGet$sellingApplication() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tickets:");
        // The list is summarised by its size only, for example RealmList<TicketInfo>[3]; the
        // tickets themselves are not read.
        stringBuilder.append("RealmList<TicketInfo>[").append(realmGet$tickets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terminalCode:");
        stringBuilder.append(realmGet$terminalCode() != null ? realmGet$terminalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origTrainStationShortDesc:");
        stringBuilder.append(realmGet$origTrainStationShortDesc() != null ? realmGet$origTrainStationShortDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTrainStationShortDesc:");
        stringBuilder.append(realmGet$arrivalTrainStationShortDesc() != null ? realmGet$arrivalTrainStationShortDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numTicketsValid:");
        stringBuilder.append(realmGet$numTicketsValid() != null ? realmGet$numTicketsValid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numTicketsAnulled:");
        stringBuilder.append(realmGet$numTicketsAnulled() != null ? realmGet$numTicketsAnulled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfChildren:");
        stringBuilder.append(realmGet$numberOfChildren() != null ? realmGet$numberOfChildren() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the dump after the last column, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state object, so the static helpers can reach another proxy's Realm and row
     * through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the row index, the same three values equals
     * compares, so equal proxies hash alike. Example: a null path and a null name contribute 0
     * each, so the result is 31 * (31 * (31 * 17)) + the folded index. The row index is folded to
     * 32 bits by XOR of its two halves, so index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm file path, the table name and the row index,
     * matching the inputs of hashCode.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, without touching proxyState.
        if (this == o) return true;
        // getClass has to match exactly, so a plain TravelInfo is never equal to a proxy, even
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        ticket_datamanager_TravelInfoRealmProxy aTravelInfo = (ticket_datamanager_TravelInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTravelInfo.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; a null path against a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTravelInfo.proxyState.getRow$realm().getTable().getName();
        // The table names are compared next, with the same null handling as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last. Two distinct proxy instances on the same row of the same
        // table in the same file are equal.
        if (proxyState.getRow$realm().getIndex() != aTravelInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
