/*
 * Maps the TrenBean model onto a Realm table: the proxy subclass reads and writes its 26
 * properties straight through a native Row, and static helpers load TrenBean data from JSON
 * objects, JSON streams, unmanaged instances or batches, and export detached copies.
 * TrenBeanColumnInfo turns property names into column indexes once per schema, and every accessor
 * and bulk writer addresses columns through it. A proxy works only after newProxyInstance puts a
 * realm, row and column info in the thread-local object context that realm$injectObjectContext
 * reads. The two link lists, to TextInformation and Incidency, are handed item by item to those
 * types' proxy helpers, which share the caller's cache.
 */
package io.realm;

import android.annotation.TargetApi;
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

import ticket.datamanager.Incidency;
import ticket.datamanager.TextInformation;
import ticket.datamanager.trains.model.trains.TrenBean;

/**
 * Extends TrenBean so a managed object can be used wherever the model type is expected, while each
 * overridden realmGet$ and realmSet$ call goes to the bound native row instead of a Java field.
 * Instances come from newProxyInstance. The columnInfo and proxyState fields stay null until
 * realm$injectObjectContext runs, and every accessor dereferences proxyState without a null check,
 * so a proxy built outside that path cannot be read or written.
 */
public class ticket_datamanager_trains_model_trains_TrenBeanRealmProxy extends TrenBean implements RealmObjectProxy {

    /**
     * Built once, when the class is initialised, and returned unchanged by
     * getExpectedObjectSchemaInfo. It describes the table layout this proxy expects, while
     * TrenBeanColumnInfo records where each column actually sits in an opened schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Holds, for one opened schema, the column index of every TrenBean property. Accessors and
     * bulk writers address columns by these longs, so lookups by name happen once, in the schema
     * constructor, rather than on every read or write.
     */
    public static final class TrenBeanColumnInfo extends ColumnInfo {
        /**
         * Each index field is filled by addColumnDetails from the schema itself; the values are
         * column positions in the file, so nothing in this class assumes they follow the
         * declaration order of the fields.
         */
        public long trainCodeIndex;
        public long trainDescIndex;
        public long departureHourIndex;
        public long arrivalHourIndex;
        public long availablesSeatsIndex;
        public long classCodeIndex;
        public long classDescIndex;
        public long arrayTextInformationIndex;
        public long placesNumberIndex;
        public long originTrainStationCodeIndex;
        public long originTrainStationDescIndex;
        public long arrivalTrainStationCodeIndex;
        public long arrivalTrainStationDescIndex;
        public long originTravelDateIndex;
        public long arrivalTravelDateIndex;
        public long codeFareIndex;
        public long descFareIndex;
        public long priceIndex;
        public long isIdaYVueltaIndex;
        public long trainGroupIndex;
        public long isAvailableForSaleIndex;
        public long blockedIndex;
        public long completedIndex;
        public long travelExceptionIndex;
        public long messageOperatorLcIndex;
        public long incidencesIndex;
        /**
         * Highest column index reported by the schema. copy passes it to OsObjectBuilder when
         * assembling a new row, and both copy paths of this class carry it over so a copied column
         * info can serve copy as well.
         */
        public long maxColumnIndexValue;

        /**
         * Resolves every index from the schema of an opened Realm; createColumnInfo is the public
         * entry point that calls it.
         */
        public TrenBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // The 26 given here matches the 26 addColumnDetails calls below and the 26 properties
            // declared in createExpectedObjectSchemaInfo; adding or removing a property means
            // changing all three together.
            super(26);
            // Finds the table by the internal name "TrenBean", the same string that
            // getSimpleClassName, ClassNameHelper and createExpectedObjectSchemaInfo use; these
            // strings must stay identical for the lookup to find this model's table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TrenBean");
            // Each call passes the Java field name and the stored column name, which are identical
            // for every property here, and keeps the column index it returns for that property.
            this.trainCodeIndex = addColumnDetails("trainCode", "trainCode", objectSchemaInfo);
            this.trainDescIndex = addColumnDetails("trainDesc", "trainDesc", objectSchemaInfo);
            this.departureHourIndex = addColumnDetails("departureHour", "departureHour", objectSchemaInfo);
            this.arrivalHourIndex = addColumnDetails("arrivalHour", "arrivalHour", objectSchemaInfo);
            this.availablesSeatsIndex = addColumnDetails("availablesSeats", "availablesSeats", objectSchemaInfo);
            this.classCodeIndex = addColumnDetails("classCode", "classCode", objectSchemaInfo);
            this.classDescIndex = addColumnDetails("classDesc", "classDesc", objectSchemaInfo);
            this.arrayTextInformationIndex = addColumnDetails("arrayTextInformation", "arrayTextInformation", objectSchemaInfo);
            this.placesNumberIndex = addColumnDetails("placesNumber", "placesNumber", objectSchemaInfo);
            this.originTrainStationCodeIndex = addColumnDetails("originTrainStationCode", "originTrainStationCode", objectSchemaInfo);
            this.originTrainStationDescIndex = addColumnDetails("originTrainStationDesc", "originTrainStationDesc", objectSchemaInfo);
            this.arrivalTrainStationCodeIndex = addColumnDetails("arrivalTrainStationCode", "arrivalTrainStationCode", objectSchemaInfo);
            this.arrivalTrainStationDescIndex = addColumnDetails("arrivalTrainStationDesc", "arrivalTrainStationDesc", objectSchemaInfo);
            this.originTravelDateIndex = addColumnDetails("originTravelDate", "originTravelDate", objectSchemaInfo);
            this.arrivalTravelDateIndex = addColumnDetails("arrivalTravelDate", "arrivalTravelDate", objectSchemaInfo);
            this.codeFareIndex = addColumnDetails("codeFare", "codeFare", objectSchemaInfo);
            this.descFareIndex = addColumnDetails("descFare", "descFare", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.isIdaYVueltaIndex = addColumnDetails("isIdaYVuelta", "isIdaYVuelta", objectSchemaInfo);
            this.trainGroupIndex = addColumnDetails("trainGroup", "trainGroup", objectSchemaInfo);
            this.isAvailableForSaleIndex = addColumnDetails("isAvailableForSale", "isAvailableForSale", objectSchemaInfo);
            this.blockedIndex = addColumnDetails("blocked", "blocked", objectSchemaInfo);
            this.completedIndex = addColumnDetails("completed", "completed", objectSchemaInfo);
            this.travelExceptionIndex = addColumnDetails("travelException", "travelException", objectSchemaInfo);
            this.messageOperatorLcIndex = addColumnDetails("messageOperatorLc", "messageOperatorLc", objectSchemaInfo);
            this.incidencesIndex = addColumnDetails("incidences", "incidences", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the superclass receives the source and the
         * mutable flag, then copy(src, this) transfers every index field, so the new instance
         * starts with exactly the indexes of src.
         */
        @SuppressWarnings("unchecked")
        public TrenBeanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new TrenBeanColumnInfo holding the same indexes as this one; the mutable flag
         * is forwarded unchanged to the superclass constructor.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new TrenBeanColumnInfo(this, mutable);
        }

        /**
         * Copies all 26 property indexes plus maxColumnIndexValue field by field. Both arguments
         * are cast to TrenBeanColumnInfo first, so passing the column info of another model throws
         * ClassCastException before any field of dst is touched.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TrenBeanColumnInfo src = (TrenBeanColumnInfo) rawSrc;
            final TrenBeanColumnInfo dst = (TrenBeanColumnInfo) rawDst;
            dst.trainCodeIndex = src.trainCodeIndex;
            dst.trainDescIndex = src.trainDescIndex;
            dst.departureHourIndex = src.departureHourIndex;
            dst.arrivalHourIndex = src.arrivalHourIndex;
            dst.availablesSeatsIndex = src.availablesSeatsIndex;
            dst.classCodeIndex = src.classCodeIndex;
            dst.classDescIndex = src.classDescIndex;
            dst.arrayTextInformationIndex = src.arrayTextInformationIndex;
            dst.placesNumberIndex = src.placesNumberIndex;
            dst.originTrainStationCodeIndex = src.originTrainStationCodeIndex;
            dst.originTrainStationDescIndex = src.originTrainStationDescIndex;
            dst.arrivalTrainStationCodeIndex = src.arrivalTrainStationCodeIndex;
            dst.arrivalTrainStationDescIndex = src.arrivalTrainStationDescIndex;
            dst.originTravelDateIndex = src.originTravelDateIndex;
            dst.arrivalTravelDateIndex = src.arrivalTravelDateIndex;
            dst.codeFareIndex = src.codeFareIndex;
            dst.descFareIndex = src.descFareIndex;
            dst.priceIndex = src.priceIndex;
            dst.isIdaYVueltaIndex = src.isIdaYVueltaIndex;
            dst.trainGroupIndex = src.trainGroupIndex;
            dst.isAvailableForSaleIndex = src.isAvailableForSaleIndex;
            dst.blockedIndex = src.blockedIndex;
            dst.completedIndex = src.completedIndex;
            dst.travelExceptionIndex = src.travelExceptionIndex;
            dst.messageOperatorLcIndex = src.messageOperatorLcIndex;
            dst.incidencesIndex = src.incidencesIndex;
            // Carried over together with the indexes because copy reads maxColumnIndexValue for
            // OsObjectBuilder; a copy missing it would hand the builder a zero bound.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indexes for the schema of this proxy's Realm, taken from the object context in
     * realm$injectObjectContext and not reassigned anywhere else in this class.
     */
    private TrenBeanColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm, row, default-value flag and excluded fields. A non-null value
     * is what realm$injectObjectContext treats as already initialised.
     */
    private ProxyState<TrenBean> proxyState;
    /**
     * Wrapper around the row's TextInformation link list, created on the first
     * realmGet$arrayTextInformation call and returned by every later call on this proxy.
     */
    private RealmList<TextInformation> arrayTextInformationRealmList;
    /**
     * Wrapper around the row's Incidency link list, created lazily by realmGet$incidences and
     * reused afterwards, exactly like arrayTextInformationRealmList.
     */
    private RealmList<Incidency> incidencesRealmList;

    /**
     * proxyState has no field initializer, so a value assigned by realm$injectObjectContext before
     * this body runs is kept; the body needs it non-null already, and newProxyInstance fills the
     * object context before invoking this constructor. Marking construction finished switches
     * every setter from its under-construction branch to the validated write path.
     */
    public ticket_datamanager_trains_model_trains_TrenBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and construction options from the thread-local object context
     * into this proxy. Calling it again is harmless: once proxyState is set, later calls return at
     * once and never overwrite the binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is per thread, so this reads whatever the current thread stored
        // just before constructing the proxy, as newProxyInstance does, and another thread's
        // pending construction cannot leak in.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry TrenBean column info; newProxyInstance stores
        // exactly the result of getColumnInfo(TrenBean.class), so the cast holds on that path.
        this.columnInfo = (TrenBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TrenBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Stored so the setters can decide whether a write made during construction becomes a
        // default value in the row or is dropped; newProxyInstance passes false, which makes such
        // writes no-ops.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields that the list setters leave alone during construction;
        // createOrUpdateUsingJsonObject passes such a list to createObjectInternal when the JSON
        // itself supplies those lists.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads trainCode from the bound row. Like every getter in this class it calls checkIfValid on
     * the Realm first, so an unusable Realm is reported before the native read is attempted.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$trainCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainCodeIndex);
    }

    /**
     * Writes trainCode in one of two modes. While the proxy is still under construction the value
     * is either dropped, when default values are not accepted, or written through the Table as a
     * default; after construction the Realm is validated and the value goes through the Row. A
     * null value becomes setNull in both modes, so the cell holds null rather than an empty
     * string.
     */
    @Override
    public void realmSet$trainCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch addresses the cell through row.getTable() and the row index,
            // passing true as the final argument so these writes are marked as default values,
            // unlike the ordinary Row writes below.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trainCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.trainCodeIndex, row.getIndex(), value, true);
            }
            // Returning here skips checkIfValid and the second write, so a value given during
            // construction is written to the row exactly once.
            return;
        }
        // Reached only after construction has finished; validating first means a write to an
        // unusable Realm fails before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trainCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.trainCodeIndex, value);
        }
    }

    /**
     * Nullable string column read without any Java-side copy, so each call goes back to the row;
     * toString prints the literal text null when the cell is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$trainDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainDescIndex);
    }

    /**
     * Same two-mode write as realmSet$trainCode, aimed at trainDescIndex; both JSON readers call
     * it with null when the key carries an explicit JSON null.
     */
    @Override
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

    /**
     * departureHour is a string column rather than a time type, so the text comes back exactly as
     * it was written, with no parsing or formatting in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$departureHour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departureHourIndex);
    }

    /**
     * Follows the construction and post-construction paths of the other string setters; copy later
     * reads the value back through the matching getter when building a managed copy.
     */
    @Override
    public void realmSet$departureHour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departureHourIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.departureHourIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departureHourIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.departureHourIndex, value);
        }
    }

    /**
     * String column read the same way as departureHour; both JSON readers fill it with getString
     * or nextString, so it always holds text or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrivalHour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalHourIndex);
    }

    /**
     * Nullable string write. insert leaves the fresh cell untouched for a null arrivalHour,
     * whereas insertOrUpdate writes an explicit null into it.
     */
    @Override
    public void realmSet$arrivalHour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalHourIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalHourIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalHourIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalHourIndex, value);
        }
    }

    /**
     * The only integer property. isNull is checked first because a null cell has no long to
     * convert; otherwise the stored long is narrowed to int and boxed, so a stored 12 comes back
     * as Integer 12.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$availablesSeats() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.availablesSeatsIndex)) {
            return null;
        }
        // Values written through the Integer setter always fit in an int, so for them this
        // narrowing keeps the number unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.availablesSeatsIndex);
    }

    /**
     * Takes a boxed Integer so that null can clear the cell; a non-null value is unboxed and
     * widened to long for setLong, so 12 is stored as 12L.
     */
    @Override
    public void realmSet$availablesSeats(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.availablesSeatsIndex, row.getIndex(), true);
            } else {
                // The construction path stores the widened value as a default, matching the string
                // setters' use of the final true argument.
                row.getTable().setLong(columnInfo.availablesSeatsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availablesSeatsIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.availablesSeatsIndex, value);
        }
    }

    /**
     * Nullable string column; copy, insert and insertOrUpdate all read it through this getter when
     * their source object is a proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$classCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classCodeIndex);
    }

    /**
     * Nullable string setter for classCode. The JSON stream reader does not reach this override:
     * it calls the setter on a plain TrenBean and persists that object afterwards.
     */
    @Override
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

    /**
     * Reads classDesc; the proxy keeps no field for it, so every call reads the row again after
     * the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$classDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classDescIndex);
    }

    /**
     * Mirrors the other string setters: during construction with default values accepted the write
     * goes through the Table with the default flag, otherwise through the Row after validation.
     */
    @Override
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
     * Returns a RealmList backed by the row's TextInformation link list. The wrapper is created on
     * the first call and cached, so later calls return the same instance and changes made through
     * it go straight to the row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<TextInformation> realmGet$arrayTextInformation() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (arrayTextInformationRealmList != null) {
            return arrayTextInformationRealmList;
        } else {
            // getModelList supplies the native list for this column; wrapping it with
            // TextInformation.class and this proxy's Realm lets the RealmList hand out typed
            // TextInformation objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrayTextInformationIndex);
            arrayTextInformationRealmList = new RealmList<TextInformation>(TextInformation.class, osList, proxyState.getRealm$realm());
            return arrayTextInformationRealmList;
        }
    }

    /**
     * Replaces the contents of the TextInformation link list. During construction the value may be
     * dropped or its unmanaged items copied into the Realm first; the list is then written either
     * element by element, when lengths match, or by clearing and refilling it. Unlike the scalar
     * setters, the construction branch has no return after preparing the value, so the write below
     * runs in both modes.
     */
    @Override
    public void realmSet$arrayTextInformation(RealmList<TextInformation> value) {
        if (proxyState.isUnderConstruction()) {
            // With default values refused, a list given during construction is ignored entirely,
            // and the row keeps whatever its link list already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller supplies this list itself, as createOrUpdateUsingJsonObject
            // does when its JSON contains the key, so a construction-time list does not end up in
            // the row first.
            if (proxyState.getExcludeFields$realm().contains("arrayTextInformation")) {
                return;
            }
            // Only an unmanaged RealmList is rebuilt; a managed list is already backed by the
            // database and passes through unchanged.
            if (value != null && !value.isManaged()) {
                // The cast requires a Realm rather than another BaseRealm subtype, because
                // copyToRealm is called on it below.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TextInformation> original = value;
                value = new RealmList<TextInformation>();
                for (TextInformation item : original) {
                    // Null entries and objects already managed are added as they are; only
                    // unmanaged items are copied, so no object that already has a row is
                    // duplicated.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm returns the managed counterpart, so the rebuilt list holds
                        // only managed objects or nulls before the native list is written.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The native list is fetched again rather than taken from arrayTextInformationRealmList,
        // so this works even if the getter was never called.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrayTextInformationIndex);
        // A null value counts as zero elements: with an already empty native list, 0 equals 0 and
        // nothing is written, while a non-empty one takes the clearing branch.
        int objects = (value == null) ? 0 : value.size();
        // Equal lengths are overwritten in place; for example three stored links and three new
        // objects give three setRow calls and no removal.
        if (objects == osList.size()) {
            // For lists of equal lengths, set each element directly
            int i = 0;
            objects = (value == null) ? 0 : value.size();
            for (; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a RealmObjectProxy for the cast below to succeed; its row
                // index is the link actually stored in the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise we first clear out the existing list and add the new elements
            osList.removeAll();
            // A null value leaves the list empty after removeAll, which is how a null clears the
            // links.
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * placesNumber is a string column, separate from the integer availablesSeats; no numeric
     * conversion is made when it is read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$placesNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.placesNumberIndex);
    }

    /**
     * Nullable string setter; during construction it writes a default or nothing, after
     * construction it validates and writes through the Row.
     */
    @Override
    public void realmSet$placesNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.placesNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.placesNumberIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.placesNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.placesNumberIndex, value);
        }
    }

    /**
     * Reads the origin station code as stored text; the same column is filled by both JSON readers
     * under the key originTrainStationCode.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$originTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationCodeIndex);
    }

    /**
     * String setter for originTrainStationCode following the shared two-mode pattern; null clears
     * the cell in either mode.
     */
    @Override
    public void realmSet$originTrainStationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originTrainStationCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.originTrainStationCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originTrainStationCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originTrainStationCodeIndex, value);
        }
    }

    /**
     * Nullable string getter; toString prints its value between the origin station code and the
     * arrival station code.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$originTrainStationDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationDescIndex);
    }

    /**
     * Two-mode string setter for originTrainStationDesc, identical in behaviour to the other
     * nullable string setters.
     */
    @Override
    public void realmSet$originTrainStationDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originTrainStationDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.originTrainStationDescIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originTrainStationDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originTrainStationDescIndex, value);
        }
    }

    /**
     * Reads the arrival station code; insert skips it when null, while insertOrUpdate nulls the
     * cell explicitly.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrivalTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationCodeIndex);
    }

    /**
     * Setter for arrivalTrainStationCode; the default flag is set only on the construction path,
     * so later writes are ordinary updates.
     */
    @Override
    public void realmSet$arrivalTrainStationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTrainStationCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalTrainStationCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationCodeIndex, value);
        }
    }

    /**
     * Nullable string getter for arrivalTrainStationDesc; reads go to the row each time after the
     * Realm is validated.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrivalTrainStationDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationDescIndex);
    }

    /**
     * Shared string setter pattern: drop or default-write during construction, validated Row write
     * afterwards.
     */
    @Override
    public void realmSet$arrivalTrainStationDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTrainStationDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalTrainStationDescIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationDescIndex, value);
        }
    }

    /**
     * originTravelDate is kept as a string, so no date parsing or time-zone handling happens in
     * this class; callers get back exactly the stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$originTravelDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTravelDateIndex);
    }

    /**
     * String setter for originTravelDate; JSON input is stored as given, whether from getString or
     * nextString.
     */
    @Override
    public void realmSet$originTravelDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originTravelDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.originTravelDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originTravelDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originTravelDateIndex, value);
        }
    }

    /**
     * Stored text like originTravelDate; comparing or sorting these dates happens, if anywhere,
     * outside this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrivalTravelDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTravelDateIndex);
    }

    /**
     * Nullable string setter for arrivalTravelDate following the same two-mode rules.
     */
    @Override
    public void realmSet$arrivalTravelDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTravelDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalTravelDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTravelDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalTravelDateIndex, value);
        }
    }

    /**
     * Reads codeFare as text; copy passes it to OsObjectBuilder.addString without change.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$codeFare() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeFareIndex);
    }

    /**
     * Two-mode string setter for codeFare; a null clears the cell instead of storing an empty
     * string.
     */
    @Override
    public void realmSet$codeFare(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeFareIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.codeFareIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeFareIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeFareIndex, value);
        }
    }

    /**
     * Nullable string getter for descFare.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$descFare() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descFareIndex);
    }

    /**
     * Setter for descFare; with default values refused during construction, the call returns
     * without writing.
     */
    @Override
    public void realmSet$descFare(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descFareIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descFareIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descFareIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descFareIndex, value);
        }
    }

    /**
     * price is a string column, so the value is never parsed as a number in this class; formatting
     * and currency rules stay with whoever writes it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceIndex);
    }

    /**
     * String setter for price, sharing the nullable two-mode pattern; numeric JSON input for price
     * is not converted here, only read with getString or nextString.
     */
    @Override
    public void realmSet$price(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.priceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.priceIndex, value);
        }
    }

    /**
     * The only property declared required (isRequired true in createExpectedObjectSchemaInfo), so
     * there is no null check and the primitive boolean is returned directly.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isIdaYVuelta() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isIdaYVueltaIndex);
    }

    /**
     * Takes a primitive, so there is no null branch; during construction the value is written as a
     * default when allowed, otherwise it goes through the Row after validation.
     */
    @Override
    public void realmSet$isIdaYVuelta(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isIdaYVueltaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isIdaYVueltaIndex, value);
    }

    /**
     * Nullable string getter for trainGroup; toString prints it right after isIdaYVuelta.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$trainGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainGroupIndex);
    }

    /**
     * Two-mode string setter for trainGroup with the usual null handling.
     */
    @Override
    public void realmSet$trainGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trainGroupIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.trainGroupIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trainGroupIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.trainGroupIndex, value);
        }
    }

    /**
     * Nullable Boolean, unlike isIdaYVuelta: isNull is checked first, so a null cell returns null
     * instead of false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isAvailableForSale() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isAvailableForSaleIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAvailableForSaleIndex);
    }

    /**
     * Boxed Boolean setter; null clears the cell, otherwise the value is unboxed for setBoolean in
     * either mode.
     */
    @Override
    public void realmSet$isAvailableForSale(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isAvailableForSaleIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isAvailableForSaleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isAvailableForSaleIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isAvailableForSaleIndex, value);
        }
    }

    /**
     * blocked is stored as a string column, not a boolean, so the getter returns whatever text was
     * written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$blocked() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.blockedIndex);
    }

    /**
     * String setter for blocked; any text or null is accepted without validation.
     */
    @Override
    public void realmSet$blocked(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.blockedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.blockedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.blockedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.blockedIndex, value);
        }
    }

    /**
     * completed is another string column read as plain text, without conversion to a flag.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$completed() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.completedIndex);
    }

    /**
     * Nullable string setter for completed, following the shared two-mode pattern.
     */
    @Override
    public void realmSet$completed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.completedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.completedIndex, value);
        }
    }

    /**
     * Reads travelException as stored text; null when the cell is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$travelException() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travelExceptionIndex);
    }

    /**
     * Two-mode string setter for travelException.
     */
    @Override
    public void realmSet$travelException(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.travelExceptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.travelExceptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.travelExceptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.travelExceptionIndex, value);
        }
    }

    /**
     * Nullable string getter for messageOperatorLc, the last scalar property before the incidences
     * list.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$messageOperatorLc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageOperatorLcIndex);
    }

    /**
     * String setter for messageOperatorLc; during construction it is dropped when default values
     * are refused.
     */
    @Override
    public void realmSet$messageOperatorLc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageOperatorLcIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.messageOperatorLcIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageOperatorLcIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageOperatorLcIndex, value);
        }
    }

    /**
     * Returns the RealmList over the row's Incidency links, created on first use and then reused,
     * exactly as the arrayTextInformation getter does for its list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Incidency> realmGet$incidences() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (incidencesRealmList != null) {
            return incidencesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.incidencesIndex);
            incidencesRealmList = new RealmList<Incidency>(Incidency.class, osList, proxyState.getRealm$realm());
            return incidencesRealmList;
        }
    }

    /**
     * Replaces the Incidency link list with the same steps as realmSet$arrayTextInformation:
     * optional drop or exclusion during construction, copying unmanaged items into the Realm, then
     * either in-place setRow for equal lengths or removeAll followed by addRow. A null value
     * empties the list.
     */
    @Override
    public void realmSet$incidences(RealmList<Incidency> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when createOrUpdateUsingJsonObject found an incidences key in its JSON, so
            // the JSON list is the only one written.
            if (proxyState.getExcludeFields$realm().contains("incidences")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Incidency> original = value;
                value = new RealmList<Incidency>();
                for (Incidency item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // An unmanaged Incidency is copied into the Realm here so the link stored
                        // below refers to a managed row.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.incidencesIndex);
        int objects = (value == null) ? 0 : value.size();
        // Same length check as the TextInformation setter; for example two old links and two new
        // ones are overwritten in place.
        if (objects == osList.size()) {
            // For lists of equal lengths, set each element directly
            int i = 0;
            objects = (value == null) ? 0 : value.size();
            for (; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise we first clear out the existing list and add the new elements
            osList.removeAll();
            // A null value returns after the list has been cleared, leaving no links.
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the expected table layout: 26 persisted properties in this order, each with its
     * Realm type. The flag arguments of addPersistedProperty are primary key, indexed and
     * required; the first two are false for every property, so the table has no primary key and no
     * indexed columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 26 matches the number of properties added below and the count passed to ColumnInfo;
        // the 0 means no computed properties are declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TrenBean", 26, 0);
        // Required is false for every string, the integer and isAvailableForSale, so those columns
        // accept null, which the setters rely on when they call setNull.
        builder.addPersistedProperty("trainCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("trainDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("departureHour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalHour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("availablesSeats", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("classCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classDesc", RealmFieldType.STRING, false, false, false);
        // Link lists take the target model's internal name rather than flags; "TextInformation"
        // must match that model's own table name.
        builder.addPersistedLinkProperty("arrayTextInformation", RealmFieldType.LIST, "TextInformation");
        builder.addPersistedProperty("placesNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originTrainStationDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originTravelDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTravelDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("codeFare", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("descFare", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("price", RealmFieldType.STRING, false, false, false);
        // isIdaYVuelta is the only required property, which is why its getter returns a primitive
        // and both JSON readers throw on a JSON null for it.
        builder.addPersistedProperty("isIdaYVuelta", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("trainGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isAvailableForSale", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("blocked", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("completed", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("travelException", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("messageOperatorLc", RealmFieldType.STRING, false, false, false);
        // The incidences list links to the table named "Incidency"; it is the last property,
        // matching the final index resolved in TrenBeanColumnInfo.
        builder.addPersistedLinkProperty("incidences", RealmFieldType.LIST, "Incidency");
        return builder.build();
    }

    /**
     * Returns the schema built at class initialisation; the same object is returned on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema; each call resolves all indexes again.
     */
    public static TrenBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TrenBeanColumnInfo(schemaInfo);
    }

    /**
     * Internal table name for this model, the same string used when building the schema and
     * looking up column info.
     */
    public static String getSimpleClassName() {
        return "TrenBean";
    }

    /**
     * Exposes the internal table name as a compile-time constant, identical to getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TrenBean";
    }

    /**
     * Creates one TrenBean from a JSONObject. Only keys present in the JSON are written: an absent
     * key leaves the column as the new object received it, a JSON null stores null (or clears a
     * list), and any other value is converted with the matching JSONObject getter. The update flag
     * is passed on to the TextInformation and Incidency helpers for list items.
     */
    @SuppressWarnings("cast")
    public static TrenBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 because only the two list properties can ever be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        // A list key present in the JSON, even as null, is excluded from construction-time
        // defaults, because the JSON value overwrites the list below anyway.
        if (json.has("arrayTextInformation")) {
            excludeFields.add("arrayTextInformation");
        }
        if (json.has("incidences")) {
            excludeFields.add("incidences");
        }
        // The true argument lets values set during construction be written as defaults, except for
        // the excluded list fields; the object is created before any key is read.
        TrenBean obj = realm.createObjectInternal(TrenBean.class, true, excludeFields);

        // Each scalar follows this pattern: skipped when the key is missing, set to null for a
        // JSON null, otherwise set from the JSON value.
        if (json.has("trainCode")) {
            if (json.isNull("trainCode")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainCode(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainCode((String) json.getString("trainCode"));
            }
        }
        if (json.has("trainDesc")) {
            if (json.isNull("trainDesc")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainDesc(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainDesc((String) json.getString("trainDesc"));
            }
        }
        if (json.has("departureHour")) {
            if (json.isNull("departureHour")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$departureHour(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$departureHour((String) json.getString("departureHour"));
            }
        }
        if (json.has("arrivalHour")) {
            if (json.isNull("arrivalHour")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalHour(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalHour((String) json.getString("arrivalHour"));
            }
        }
        // getInt raises JSONException when the value cannot be converted to an int, and the
        // exception leaves this method with the object already created.
        if (json.has("availablesSeats")) {
            if (json.isNull("availablesSeats")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$availablesSeats(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$availablesSeats((int) json.getInt("availablesSeats"));
            }
        }
        if (json.has("classCode")) {
            if (json.isNull("classCode")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$classCode(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$classCode((String) json.getString("classCode"));
            }
        }
        if (json.has("classDesc")) {
            if (json.isNull("classDesc")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$classDesc(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$classDesc((String) json.getString("classDesc"));
            }
        }
        // For a non-null array the existing list is cleared first, then each element is built by
        // the TextInformation helper and appended, so the list ends up holding exactly the JSON
        // items in order.
        if (json.has("arrayTextInformation")) {
            if (json.isNull("arrayTextInformation")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrayTextInformation(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmGet$arrayTextInformation().clear();
                // getJSONArray throws JSONException when the key holds something other than an
                // array, for example a single object.
                JSONArray array = json.getJSONArray("arrayTextInformation");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; a string or number element makes
                    // getJSONObject throw.
                    JSONObject item = array.getJSONObject(i);
                    // The child helper receives the same Realm and update flag; the object it
                    // returns is appended through this object's list getter.
                    TextInformation textInformationObj = ticket_datamanager_TextInformationRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmGet$arrayTextInformation().add(textInformationObj);
                }
            }
        }
        if (json.has("placesNumber")) {
            if (json.isNull("placesNumber")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$placesNumber(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$placesNumber((String) json.getString("placesNumber"));
            }
        }
        if (json.has("originTrainStationCode")) {
            if (json.isNull("originTrainStationCode")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTrainStationCode(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTrainStationCode((String) json.getString("originTrainStationCode"));
            }
        }
        if (json.has("originTrainStationDesc")) {
            if (json.isNull("originTrainStationDesc")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTrainStationDesc(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTrainStationDesc((String) json.getString("originTrainStationDesc"));
            }
        }
        if (json.has("arrivalTrainStationCode")) {
            if (json.isNull("arrivalTrainStationCode")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTrainStationCode(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTrainStationCode((String) json.getString("arrivalTrainStationCode"));
            }
        }
        if (json.has("arrivalTrainStationDesc")) {
            if (json.isNull("arrivalTrainStationDesc")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTrainStationDesc(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTrainStationDesc((String) json.getString("arrivalTrainStationDesc"));
            }
        }
        if (json.has("originTravelDate")) {
            if (json.isNull("originTravelDate")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTravelDate(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTravelDate((String) json.getString("originTravelDate"));
            }
        }
        if (json.has("arrivalTravelDate")) {
            if (json.isNull("arrivalTravelDate")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTravelDate(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTravelDate((String) json.getString("arrivalTravelDate"));
            }
        }
        if (json.has("codeFare")) {
            if (json.isNull("codeFare")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$codeFare(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$codeFare((String) json.getString("codeFare"));
            }
        }
        if (json.has("descFare")) {
            if (json.isNull("descFare")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$descFare(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$descFare((String) json.getString("descFare"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$price(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$price((String) json.getString("price"));
            }
        }
        // isIdaYVuelta is required, so an explicit JSON null is rejected with
        // IllegalArgumentException; a missing key is allowed and leaves the column as it was
        // created.
        if (json.has("isIdaYVuelta")) {
            if (json.isNull("isIdaYVuelta")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isIdaYVuelta' to null.");
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$isIdaYVuelta((boolean) json.getBoolean("isIdaYVuelta"));
            }
        }
        if (json.has("trainGroup")) {
            if (json.isNull("trainGroup")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainGroup(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainGroup((String) json.getString("trainGroup"));
            }
        }
        // Nullable Boolean: a JSON null stores null, which is allowed here but not for
        // isIdaYVuelta.
        if (json.has("isAvailableForSale")) {
            if (json.isNull("isAvailableForSale")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$isAvailableForSale(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$isAvailableForSale((boolean) json.getBoolean("isAvailableForSale"));
            }
        }
        if (json.has("blocked")) {
            if (json.isNull("blocked")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$blocked(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$blocked((String) json.getString("blocked"));
            }
        }
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$completed(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$completed((String) json.getString("completed"));
            }
        }
        if (json.has("travelException")) {
            if (json.isNull("travelException")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$travelException(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$travelException((String) json.getString("travelException"));
            }
        }
        if (json.has("messageOperatorLc")) {
            if (json.isNull("messageOperatorLc")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$messageOperatorLc(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$messageOperatorLc((String) json.getString("messageOperatorLc"));
            }
        }
        // Same handling as arrayTextInformation: a JSON null clears the list, an array replaces
        // its contents with items built by the Incidency helper.
        if (json.has("incidences")) {
            if (json.isNull("incidences")) {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$incidences(null);
            } else {
                ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmGet$incidences().clear();
                JSONArray array = json.getJSONArray("incidences");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Incidency incidencesObj = ticket_datamanager_IncidencyRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmGet$incidences().add(incidencesObj);
                }
            }
        }
        // Returns the managed object created above, now holding every value found in the JSON.
        return obj;
    }

    /**
     * Reads one TrenBean object from a JsonReader positioned at its opening brace, filling an
     * unmanaged TrenBean field by field and copying the result into the Realm at the end. Values
     * are read with the reader method for each property's type; unknown names are skipped. The
     * TargetApi(11) annotation reflects that android.util.JsonReader exists from API level 11.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static TrenBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged TrenBean collects the values, so nothing reaches the database until
        // copyToRealm at the end; a malformed stream leaves the Realm untouched by this call.
        TrenBean obj = new TrenBean();
        reader.beginObject();
        // Each pass consumes one name and its value, so the loop ends at the closing brace and
        // endObject below can succeed.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("trainCode")) {
                // peek is needed because nextString cannot consume a JSON null; null values are
                // consumed with skipValue and then stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainCode(null);
                }
            } else if (name.equals("trainDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainDesc(null);
                }
            } else if (name.equals("departureHour")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$departureHour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$departureHour(null);
                }
            } else if (name.equals("arrivalHour")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalHour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalHour(null);
                }
            } else if (name.equals("availablesSeats")) {
                // nextInt throws NumberFormatException when the number does not fit an int, for
                // example 3.5 or a value beyond the int range.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$availablesSeats((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$availablesSeats(null);
                }
            } else if (name.equals("classCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$classCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$classCode(null);
                }
            } else if (name.equals("classDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$classDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$classDesc(null);
                }
            } else if (name.equals("arrayTextInformation")) {
                // A JSON null leaves the list null on the unmanaged object; otherwise a new empty
                // RealmList is set and filled with one TextInformation per array element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrayTextInformation(null);
                } else {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrayTextInformation(new RealmList<TextInformation>());
                    // beginArray requires an array here; a single object under this key makes the
                    // reader throw instead of treating it as a one-item list.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child reader consumes exactly one object per call, so hasNext sees
                        // the next element or the end of the array.
                        TextInformation item = ticket_datamanager_TextInformationRealmProxy.createUsingJsonStream(realm, reader);
                        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmGet$arrayTextInformation().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("placesNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$placesNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$placesNumber(null);
                }
            } else if (name.equals("originTrainStationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTrainStationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTrainStationCode(null);
                }
            } else if (name.equals("originTrainStationDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTrainStationDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTrainStationDesc(null);
                }
            } else if (name.equals("arrivalTrainStationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTrainStationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTrainStationCode(null);
                }
            } else if (name.equals("arrivalTrainStationDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTrainStationDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTrainStationDesc(null);
                }
            } else if (name.equals("originTravelDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTravelDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$originTravelDate(null);
                }
            } else if (name.equals("arrivalTravelDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTravelDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$arrivalTravelDate(null);
                }
            } else if (name.equals("codeFare")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$codeFare((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$codeFare(null);
                }
            } else if (name.equals("descFare")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$descFare((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$descFare(null);
                }
            } else if (name.equals("price")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$price((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$price(null);
                }
            } else if (name.equals("isIdaYVuelta")) {
                // The null is consumed before throwing, but the exception still ends parsing of
                // this object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isIdaYVuelta' to null.");
                } else {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$isIdaYVuelta((boolean) reader.nextBoolean());
                }
            } else if (name.equals("trainGroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainGroup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$trainGroup(null);
                }
            } else if (name.equals("isAvailableForSale")) {
                // nextBoolean accepts only JSON true or false; a string such as "true" makes the
                // reader throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$isAvailableForSale((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$isAvailableForSale(null);
                }
            } else if (name.equals("blocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$blocked((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$blocked(null);
                }
            } else if (name.equals("completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$completed((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$completed(null);
                }
            } else if (name.equals("travelException")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$travelException((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$travelException(null);
                }
            } else if (name.equals("messageOperatorLc")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$messageOperatorLc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$messageOperatorLc(null);
                }
            } else if (name.equals("incidences")) {
                // Same structure as the arrayTextInformation branch, building Incidency items with
                // the Incidency stream reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$incidences(null);
                } else {
                    ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmSet$incidences(new RealmList<Incidency>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Incidency item = ticket_datamanager_IncidencyRealmProxy.createUsingJsonStream(realm, reader);
                        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) obj).realmGet$incidences().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names this model does not know are skipped together with their whole value,
                // nested objects or arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Persists the populated unmanaged object and returns the managed copy; the local obj
        // itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed TrenBean for the given object. A proxy already stored in a Realm at the
     * same path is returned as is; one owned by a Realm on another thread is rejected; an object
     * already copied during this operation is taken from the cache; anything else goes to copy.
     */
    public static TrenBean copyOrUpdate(Realm realm, TrenBeanColumnInfo columnInfo, TrenBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies bound to a Realm take this branch; a plain TrenBean or an unbound proxy
        // goes straight to the cache check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects from a Realm on another thread are refused before any path comparison, so
            // they are never copied even when the file is the same.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this Realm, so returning it avoids
            // creating a duplicate row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole operation, so an
        // object reached twice, for instance through two list links, is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TrenBean) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns a proxy for it. Scalars are collected
     * in an OsObjectBuilder and written in one createNewObject call; the two link lists are filled
     * afterwards, each item taken from the cache or copied with its own helper.
     */
    public static TrenBean copy(Realm realm, TrenBeanColumnInfo columnInfo, TrenBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be reached without copyOrUpdate; a cached result
        // returns without creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TrenBean) cachedRealmObject;
        }

        Table table = realm.getTable(TrenBean.class);
        // The builder receives the table, the highest column index and the import flags; list
        // columns are not added here because they are filled after the row exists.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.trainCodeIndex, newObject.realmGet$trainCode());
        builder.addString(columnInfo.trainDescIndex, newObject.realmGet$trainDesc());
        builder.addString(columnInfo.departureHourIndex, newObject.realmGet$departureHour());
        builder.addString(columnInfo.arrivalHourIndex, newObject.realmGet$arrivalHour());
        // The boxed Integer goes to addInteger, so a null availablesSeats reaches the builder as
        // null rather than zero.
        builder.addInteger(columnInfo.availablesSeatsIndex, newObject.realmGet$availablesSeats());
        builder.addString(columnInfo.classCodeIndex, newObject.realmGet$classCode());
        builder.addString(columnInfo.classDescIndex, newObject.realmGet$classDesc());
        builder.addString(columnInfo.placesNumberIndex, newObject.realmGet$placesNumber());
        builder.addString(columnInfo.originTrainStationCodeIndex, newObject.realmGet$originTrainStationCode());
        builder.addString(columnInfo.originTrainStationDescIndex, newObject.realmGet$originTrainStationDesc());
        builder.addString(columnInfo.arrivalTrainStationCodeIndex, newObject.realmGet$arrivalTrainStationCode());
        builder.addString(columnInfo.arrivalTrainStationDescIndex, newObject.realmGet$arrivalTrainStationDesc());
        builder.addString(columnInfo.originTravelDateIndex, newObject.realmGet$originTravelDate());
        builder.addString(columnInfo.arrivalTravelDateIndex, newObject.realmGet$arrivalTravelDate());
        builder.addString(columnInfo.codeFareIndex, newObject.realmGet$codeFare());
        builder.addString(columnInfo.descFareIndex, newObject.realmGet$descFare());
        builder.addString(columnInfo.priceIndex, newObject.realmGet$price());
        // Primitive boolean from the required column; it cannot be null.
        builder.addBoolean(columnInfo.isIdaYVueltaIndex, newObject.realmGet$isIdaYVuelta());
        builder.addString(columnInfo.trainGroupIndex, newObject.realmGet$trainGroup());
        builder.addBoolean(columnInfo.isAvailableForSaleIndex, newObject.realmGet$isAvailableForSale());
        builder.addString(columnInfo.blockedIndex, newObject.realmGet$blocked());
        builder.addString(columnInfo.completedIndex, newObject.realmGet$completed());
        builder.addString(columnInfo.travelExceptionIndex, newObject.realmGet$travelException());
        builder.addString(columnInfo.messageOperatorLcIndex, newObject.realmGet$messageOperatorLc());

        // Create the underlying object and cache it before setting any list references
        Row row = builder.createNewObject();
        // newProxyInstance binds a fresh proxy to the new row without accepting defaults, so
        // constructing it does not overwrite the values just written.
        ticket_datamanager_trains_model_trains_TrenBeanRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // An item whose own links lead back to newObject then finds this copy in the cache instead
        // of copying newObject again, which keeps cycles from recursing forever.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list as it was created; a non-null list, even an
        // empty one, is copied.
        RealmList<TextInformation> arrayTextInformationList = newObject.realmGet$arrayTextInformation();
        if (arrayTextInformationList != null) {
            RealmList<TextInformation> arrayTextInformationRealmList = realmObjectCopy.realmGet$arrayTextInformation();
            // Cleared before adding so the result contains only the source items, in source order.
            arrayTextInformationRealmList.clear();
            for (int i = 0; i < arrayTextInformationList.size(); i++) {
                TextInformation arrayTextInformationItem = arrayTextInformationList.get(i);
                // The cache holds proxies; an item copied earlier in the same operation is reused,
                // so two links to one object end up pointing at one row.
                TextInformation cachearrayTextInformation = (TextInformation) cache.get(arrayTextInformationItem);
                if (cachearrayTextInformation != null) {
                    arrayTextInformationRealmList.add(cachearrayTextInformation);
                } else {
                    // Uncached items are copied through the TextInformation helper with the same
                    // cache, update flag and import flags, and the column info for TextInformation
                    // taken from the Realm's schema.
                    arrayTextInformationRealmList.add(ticket_datamanager_TextInformationRealmProxy.copyOrUpdate(realm, (ticket_datamanager_TextInformationRealmProxy.TextInformationColumnInfo) realm.getSchema().getColumnInfo(TextInformation.class), arrayTextInformationItem, update, cache, flags));
                }
            }
        }

        // Same procedure as the TextInformation list, using the Incidency helper and its column
        // info.
        RealmList<Incidency> incidencesList = newObject.realmGet$incidences();
        if (incidencesList != null) {
            RealmList<Incidency> incidencesRealmList = realmObjectCopy.realmGet$incidences();
            incidencesRealmList.clear();
            for (int i = 0; i < incidencesList.size(); i++) {
                Incidency incidencesItem = incidencesList.get(i);
                Incidency cacheincidences = (Incidency) cache.get(incidencesItem);
                if (cacheincidences != null) {
                    incidencesRealmList.add(cacheincidences);
                } else {
                    incidencesRealmList.add(ticket_datamanager_IncidencyRealmProxy.copyOrUpdate(realm, (ticket_datamanager_IncidencyRealmProxy.IncidencyColumnInfo) realm.getSchema().getColumnInfo(Incidency.class), incidencesItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy, already stored in the cache under newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one TrenBean as a new row using native table calls and returns its row index. Null
     * values are skipped rather than written, so those cells keep whatever a new row holds; linked
     * items are inserted recursively unless the cache already knows their row.
     */
    public static long insert(Realm realm, TrenBean object, Map<RealmModel,Long> cache) {
        // A proxy already stored in a Realm at the same path returns its existing row index and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TrenBean.class);
        // The native table pointer is read once and reused by every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        TrenBeanColumnInfo columnInfo = (TrenBeanColumnInfo) realm.getSchema().getColumnInfo(TrenBean.class);
        // The row is created first so its index is known before any value or link is written.
        long rowIndex = OsObject.createRow(table);
        // Cached before the lists are written, so a linked item that refers back to this object
        // reuses this row instead of inserting another.
        cache.put(object, rowIndex);
        String realmGet$trainCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainCode();
        // The final false passes the default flag as off, so these are ordinary writes.
        if (realmGet$trainCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
        }
        String realmGet$trainDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainDesc();
        if (realmGet$trainDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
        }
        String realmGet$departureHour = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$departureHour();
        if (realmGet$departureHour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureHourIndex, rowIndex, realmGet$departureHour, false);
        }
        String realmGet$arrivalHour = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalHour();
        if (realmGet$arrivalHour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalHourIndex, rowIndex, realmGet$arrivalHour, false);
        }
        // Read as Number so longValue can widen the Integer for nativeSetLong; a stored 7 is
        // written as 7L.
        Number realmGet$availablesSeats = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$availablesSeats();
        if (realmGet$availablesSeats != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.availablesSeatsIndex, rowIndex, realmGet$availablesSeats.longValue(), false);
        }
        String realmGet$classCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        }
        String realmGet$classDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$classDesc();
        if (realmGet$classDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
        }

        // Only a non-null list is written; each item becomes one appended link.
        RealmList<TextInformation> realmGet$arrayTextInformation = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrayTextInformation();
        if (realmGet$arrayTextInformation != null) {
            // The OsList is opened on the newly created row, found by rowIndex, for the list
            // column.
            OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayTextInformationIndex);
            for (TextInformation arrayTextInformationItem : realmGet$arrayTextInformation) {
                // The cache maps objects to row indexes; an item inserted earlier in the same call
                // chain is linked without being inserted again.
                Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                if (cacheItemIndexarrayTextInformation == null) {
                    // Uncached items are inserted by the TextInformation helper, which records
                    // them in the same cache.
                    cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insert(realm, arrayTextInformationItem, cache);
                }
                osList0.addRow(cacheItemIndexarrayTextInformation);
            }
        }
        String realmGet$placesNumber = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$placesNumber();
        if (realmGet$placesNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placesNumberIndex, rowIndex, realmGet$placesNumber, false);
        }
        String realmGet$originTrainStationCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
        }
        String realmGet$originTrainStationDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTrainStationDesc();
        if (realmGet$originTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescIndex, rowIndex, realmGet$originTrainStationDesc, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
        }
        String realmGet$arrivalTrainStationDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTrainStationDesc();
        if (realmGet$arrivalTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescIndex, rowIndex, realmGet$arrivalTrainStationDesc, false);
        }
        String realmGet$originTravelDate = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTravelDate();
        if (realmGet$originTravelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTravelDateIndex, rowIndex, realmGet$originTravelDate, false);
        }
        String realmGet$arrivalTravelDate = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTravelDate();
        if (realmGet$arrivalTravelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTravelDateIndex, rowIndex, realmGet$arrivalTravelDate, false);
        }
        String realmGet$codeFare = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$codeFare();
        if (realmGet$codeFare != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeFareIndex, rowIndex, realmGet$codeFare, false);
        }
        String realmGet$descFare = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$descFare();
        if (realmGet$descFare != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descFareIndex, rowIndex, realmGet$descFare, false);
        }
        String realmGet$price = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        // Required primitive column, so it is always written, even when false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isIdaYVueltaIndex, rowIndex, ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$isIdaYVuelta(), false);
        String realmGet$trainGroup = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainGroup();
        if (realmGet$trainGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainGroupIndex, rowIndex, realmGet$trainGroup, false);
        }
        Boolean realmGet$isAvailableForSale = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$isAvailableForSale();
        if (realmGet$isAvailableForSale != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAvailableForSaleIndex, rowIndex, realmGet$isAvailableForSale, false);
        }
        String realmGet$blocked = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$blocked();
        if (realmGet$blocked != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blockedIndex, rowIndex, realmGet$blocked, false);
        }
        String realmGet$completed = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$completed();
        if (realmGet$completed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completedIndex, rowIndex, realmGet$completed, false);
        }
        String realmGet$travelException = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$travelException();
        if (realmGet$travelException != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelExceptionIndex, rowIndex, realmGet$travelException, false);
        }
        String realmGet$messageOperatorLc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$messageOperatorLc();
        if (realmGet$messageOperatorLc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageOperatorLcIndex, rowIndex, realmGet$messageOperatorLc, false);
        }

        // Same procedure for the Incidency list, using the Incidency insert helper.
        RealmList<Incidency> realmGet$incidences = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$incidences();
        if (realmGet$incidences != null) {
            OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.incidencesIndex);
            for (Incidency incidencesItem : realmGet$incidences) {
                Long cacheItemIndexincidences = cache.get(incidencesItem);
                if (cacheItemIndexincidences == null) {
                    cacheItemIndexincidences = ticket_datamanager_IncidencyRealmProxy.insert(realm, incidencesItem, cache);
                }
                osList1.addRow(cacheItemIndexincidences);
            }
        }
        // Returns the index of the row created above.
        return rowIndex;
    }

    /**
     * Batch form of insert: the same per-object writes, but the table, pointer and column info are
     * resolved once for the whole iterator. Objects already in the cache are skipped, so an object
     * appearing twice is inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TrenBean.class);
        long tableNativePtr = table.getNativePtr();
        TrenBeanColumnInfo columnInfo = (TrenBeanColumnInfo) realm.getSchema().getColumnInfo(TrenBean.class);
        TrenBean object = null;
        while (objects.hasNext()) {
            object = (TrenBean) objects.next();
            // Skips objects already handled in this batch or by an earlier call sharing the same
            // cache.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects from a Realm at the same path are recorded with their existing row
            // index so later links can refer to them, and no new row is made.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object gets its own new row, cached before its lists are written so
            // links back to it reuse that row.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$trainCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainCode();
            if (realmGet$trainCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
            }
            String realmGet$trainDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainDesc();
            if (realmGet$trainDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
            }
            String realmGet$departureHour = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$departureHour();
            if (realmGet$departureHour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureHourIndex, rowIndex, realmGet$departureHour, false);
            }
            String realmGet$arrivalHour = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalHour();
            if (realmGet$arrivalHour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalHourIndex, rowIndex, realmGet$arrivalHour, false);
            }
            Number realmGet$availablesSeats = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$availablesSeats();
            // Null seat counts are skipped, matching the single-object insert.
            if (realmGet$availablesSeats != null)
                {
                Table.nativeSetLong(tableNativePtr, columnInfo.availablesSeatsIndex, rowIndex, realmGet$availablesSeats.longValue(), false);
            }
            String realmGet$classCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$classCode();
            if (realmGet$classCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
            }
            String realmGet$classDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$classDesc();
            if (realmGet$classDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
            }

            // The list handling matches the single insert: only a non-null list is written, with
            // cached or newly inserted items appended.
            RealmList<TextInformation> realmGet$arrayTextInformation = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrayTextInformation();
            if (realmGet$arrayTextInformation != null) {
                OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayTextInformationIndex);
                for (TextInformation arrayTextInformationItem : realmGet$arrayTextInformation) {
                    Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                    if (cacheItemIndexarrayTextInformation == null) {
                        cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insert(realm, arrayTextInformationItem, cache);
                    }
                    osList0.addRow(cacheItemIndexarrayTextInformation);
                }
            }
            String realmGet$placesNumber = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$placesNumber();
            if (realmGet$placesNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.placesNumberIndex, rowIndex, realmGet$placesNumber, false);
            }
            String realmGet$originTrainStationCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTrainStationCode();
            if (realmGet$originTrainStationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
            }
            String realmGet$originTrainStationDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTrainStationDesc();
            if (realmGet$originTrainStationDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescIndex, rowIndex, realmGet$originTrainStationDesc, false);
            }
            String realmGet$arrivalTrainStationCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
            if (realmGet$arrivalTrainStationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
            }
            String realmGet$arrivalTrainStationDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTrainStationDesc();
            if (realmGet$arrivalTrainStationDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescIndex, rowIndex, realmGet$arrivalTrainStationDesc, false);
            }
            String realmGet$originTravelDate = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTravelDate();
            if (realmGet$originTravelDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTravelDateIndex, rowIndex, realmGet$originTravelDate, false);
            }
            String realmGet$arrivalTravelDate = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTravelDate();
            if (realmGet$arrivalTravelDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTravelDateIndex, rowIndex, realmGet$arrivalTravelDate, false);
            }
            String realmGet$codeFare = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$codeFare();
            if (realmGet$codeFare != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeFareIndex, rowIndex, realmGet$codeFare, false);
            }
            String realmGet$descFare = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$descFare();
            if (realmGet$descFare != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descFareIndex, rowIndex, realmGet$descFare, false);
            }
            String realmGet$price = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$price();
            if (realmGet$price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
            }
            // Always written because the column is required and the getter returns a primitive.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isIdaYVueltaIndex, rowIndex, ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$isIdaYVuelta(), false);
            String realmGet$trainGroup = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainGroup();
            if (realmGet$trainGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainGroupIndex, rowIndex, realmGet$trainGroup, false);
            }
            Boolean realmGet$isAvailableForSale = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$isAvailableForSale();
            if (realmGet$isAvailableForSale != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAvailableForSaleIndex, rowIndex, realmGet$isAvailableForSale, false);
            }
            String realmGet$blocked = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$blocked();
            if (realmGet$blocked != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.blockedIndex, rowIndex, realmGet$blocked, false);
            }
            String realmGet$completed = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$completed();
            if (realmGet$completed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completedIndex, rowIndex, realmGet$completed, false);
            }
            String realmGet$travelException = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$travelException();
            if (realmGet$travelException != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travelExceptionIndex, rowIndex, realmGet$travelException, false);
            }
            String realmGet$messageOperatorLc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$messageOperatorLc();
            if (realmGet$messageOperatorLc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageOperatorLcIndex, rowIndex, realmGet$messageOperatorLc, false);
            }

            // Incidency links are appended the same way, inserting uncached items through the
            // Incidency helper.
            RealmList<Incidency> realmGet$incidences = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$incidences();
            if (realmGet$incidences != null) {
                OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.incidencesIndex);
                for (Incidency incidencesItem : realmGet$incidences) {
                    Long cacheItemIndexincidences = cache.get(incidencesItem);
                    if (cacheItemIndexincidences == null) {
                        cacheItemIndexincidences = ticket_datamanager_IncidencyRealmProxy.insert(realm, incidencesItem, cache);
                    }
                    osList1.addRow(cacheItemIndexincidences);
                }
            }
        }
    }

    /**
     * Writes one TrenBean as a new row, like insert, but every nullable column gets an explicit
     * value: null values are written with nativeSetNull instead of being skipped. Linked items go
     * through the insertOrUpdate helpers of their own types. No existing row is looked up here;
     * apart from the same-Realm early return, the method always creates a row.
     */
    public static long insertOrUpdate(Realm realm, TrenBean object, Map<RealmModel,Long> cache) {
        // A proxy already in a Realm at the same path returns its row index unchanged, without
        // refreshing any value.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TrenBean.class);
        long tableNativePtr = table.getNativePtr();
        TrenBeanColumnInfo columnInfo = (TrenBeanColumnInfo) realm.getSchema().getColumnInfo(TrenBean.class);
        // The table declares no primary key, so there is no existing row to look up; each call
        // that passes the check above creates a new row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$trainCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainCode();
        if (realmGet$trainCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
        } else {
            // Explicit nulls make the row match the object exactly, unlike insert, which leaves
            // such cells as created.
            Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, false);
        }
        String realmGet$trainDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainDesc();
        if (realmGet$trainDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainDescIndex, rowIndex, false);
        }
        String realmGet$departureHour = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$departureHour();
        if (realmGet$departureHour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureHourIndex, rowIndex, realmGet$departureHour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departureHourIndex, rowIndex, false);
        }
        String realmGet$arrivalHour = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalHour();
        if (realmGet$arrivalHour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalHourIndex, rowIndex, realmGet$arrivalHour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalHourIndex, rowIndex, false);
        }
        Number realmGet$availablesSeats = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$availablesSeats();
        if (realmGet$availablesSeats != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.availablesSeatsIndex, rowIndex, realmGet$availablesSeats.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availablesSeatsIndex, rowIndex, false);
        }
        String realmGet$classCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
        }
        String realmGet$classDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$classDesc();
        if (realmGet$classDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classDescIndex, rowIndex, false);
        }

        // The list is opened on the row just created, found by its index.
        long osListIndex = rowIndex;
        OsList osList0 = new OsList(table.getUncheckedRow(osListIndex), columnInfo.arrayTextInformationIndex);
        RealmList<TextInformation> arrayTextInformationList = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrayTextInformation();
        // A non-null list of the same length as the stored one is written element by element; a
        // null list or any length difference goes to the clearing branch instead.
        if (arrayTextInformationList != null && arrayTextInformationList.size() == osList0.size()) {
            // For lists of equal lengths, set each element directly
            int objects = arrayTextInformationList.size();
            for (int i = 0; i < objects; i++) {
                TextInformation arrayTextInformationItem = arrayTextInformationList.get(i);
                Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                if (cacheItemIndexarrayTextInformation == null) {
                    // Uncached items go through the TextInformation insertOrUpdate helper, which
                    // shares this cache.
                    cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, arrayTextInformationItem, cache);
                }
                // setRow replaces the link at position i, so the list keeps its length and takes
                // the source order.
                osList0.setRow(i, cacheItemIndexarrayTextInformation);
            }
        } else {
            // Otherwise we first clear out the existing list and add the new elements
            osList0.removeAll();
            // After removeAll a null source leaves the list empty; otherwise each item is appended
            // in order.
            if (arrayTextInformationList != null) {
                for (TextInformation arrayTextInformationItem : arrayTextInformationList) {
                    Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                    if (cacheItemIndexarrayTextInformation == null) {
                        cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, arrayTextInformationItem, cache);
                    }
                    osList0.addRow(cacheItemIndexarrayTextInformation);
                }
            }
        }

        String realmGet$placesNumber = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$placesNumber();
        if (realmGet$placesNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placesNumberIndex, rowIndex, realmGet$placesNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placesNumberIndex, rowIndex, false);
        }
        String realmGet$originTrainStationCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$originTrainStationDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTrainStationDesc();
        if (realmGet$originTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescIndex, rowIndex, realmGet$originTrainStationDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTrainStationDesc();
        if (realmGet$arrivalTrainStationDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescIndex, rowIndex, realmGet$arrivalTrainStationDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescIndex, rowIndex, false);
        }
        String realmGet$originTravelDate = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTravelDate();
        if (realmGet$originTravelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTravelDateIndex, rowIndex, realmGet$originTravelDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originTravelDateIndex, rowIndex, false);
        }
        String realmGet$arrivalTravelDate = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTravelDate();
        if (realmGet$arrivalTravelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTravelDateIndex, rowIndex, realmGet$arrivalTravelDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTravelDateIndex, rowIndex, false);
        }
        String realmGet$codeFare = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$codeFare();
        if (realmGet$codeFare != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeFareIndex, rowIndex, realmGet$codeFare, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeFareIndex, rowIndex, false);
        }
        String realmGet$descFare = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$descFare();
        if (realmGet$descFare != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descFareIndex, rowIndex, realmGet$descFare, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descFareIndex, rowIndex, false);
        }
        String realmGet$price = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        // Required boolean written unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isIdaYVueltaIndex, rowIndex, ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$isIdaYVuelta(), false);
        String realmGet$trainGroup = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainGroup();
        if (realmGet$trainGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainGroupIndex, rowIndex, realmGet$trainGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainGroupIndex, rowIndex, false);
        }
        // Nullable Boolean: null is written explicitly with nativeSetNull.
        Boolean realmGet$isAvailableForSale = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$isAvailableForSale();
        if (realmGet$isAvailableForSale != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAvailableForSaleIndex, rowIndex, realmGet$isAvailableForSale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAvailableForSaleIndex, rowIndex, false);
        }
        String realmGet$blocked = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$blocked();
        if (realmGet$blocked != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blockedIndex, rowIndex, realmGet$blocked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.blockedIndex, rowIndex, false);
        }
        String realmGet$completed = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$completed();
        if (realmGet$completed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completedIndex, rowIndex, realmGet$completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completedIndex, rowIndex, false);
        }
        String realmGet$travelException = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$travelException();
        if (realmGet$travelException != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelExceptionIndex, rowIndex, realmGet$travelException, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travelExceptionIndex, rowIndex, false);
        }
        String realmGet$messageOperatorLc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$messageOperatorLc();
        if (realmGet$messageOperatorLc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageOperatorLcIndex, rowIndex, realmGet$messageOperatorLc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageOperatorLcIndex, rowIndex, false);
        }

        // The Incidency list uses the same equal-length check and clearing branch as the
        // TextInformation list above.
        long osListIndex1 = rowIndex;
        OsList osList1 = new OsList(table.getUncheckedRow(osListIndex1), columnInfo.incidencesIndex);
        RealmList<Incidency> incidencesList = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$incidences();
        if (incidencesList != null && incidencesList.size() == osList1.size()) {
            // For lists of equal lengths, set each element directly
            int objects = incidencesList.size();
            for (int i = 0; i < objects; i++) {
                Incidency incidencesItem = incidencesList.get(i);
                Long cacheItemIndexincidences = cache.get(incidencesItem);
                if (cacheItemIndexincidences == null) {
                    // Uncached Incidency items are written by the Incidency insertOrUpdate helper
                    // with the same cache.
                    cacheItemIndexincidences = ticket_datamanager_IncidencyRealmProxy.insertOrUpdate(realm, incidencesItem, cache);
                }
                osList1.setRow(i, cacheItemIndexincidences);
            }
        } else {
            // Otherwise we first clear out the existing list and add the new elements
            osList1.removeAll();
            if (incidencesList != null) {
                for (Incidency incidencesItem : incidencesList) {
                    Long cacheItemIndexincidences = cache.get(incidencesItem);
                    if (cacheItemIndexincidences == null) {
                        cacheItemIndexincidences = ticket_datamanager_IncidencyRealmProxy.insertOrUpdate(realm, incidencesItem, cache);
                    }
                    osList1.addRow(cacheItemIndexincidences);
                }
            }
        }

        // Returns the index of the newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column info lookup, then for each object the
     * cache and same-Realm checks, a new row, explicit values or nulls for every column, and both
     * link lists written through the insertOrUpdate helpers of the linked types.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TrenBean.class);
        long tableNativePtr = table.getNativePtr();
        TrenBeanColumnInfo columnInfo = (TrenBeanColumnInfo) realm.getSchema().getColumnInfo(TrenBean.class);
        TrenBean object = null;
        while (objects.hasNext()) {
            object = (TrenBean) objects.next();
            // Objects already cached, from this batch or an earlier call, are skipped entirely.
            if(cache.containsKey(object)) {
                continue;
            }
            // Same-path managed objects are cached with their current row index and not rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Cached before its lists are written so any link back to this object within the batch
            // reuses this row.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$trainCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainCode();
            if (realmGet$trainCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, false);
            }
            String realmGet$trainDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainDesc();
            if (realmGet$trainDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainDescIndex, rowIndex, realmGet$trainDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trainDescIndex, rowIndex, false);
            }
            String realmGet$departureHour = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$departureHour();
            if (realmGet$departureHour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureHourIndex, rowIndex, realmGet$departureHour, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.departureHourIndex, rowIndex, false);
            }
            String realmGet$arrivalHour = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalHour();
            if (realmGet$arrivalHour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalHourIndex, rowIndex, realmGet$arrivalHour, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalHourIndex, rowIndex, false);
            }
            Number realmGet$availablesSeats = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$availablesSeats();
            if (realmGet$availablesSeats != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.availablesSeatsIndex, rowIndex, realmGet$availablesSeats.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.availablesSeatsIndex, rowIndex, false);
            }
            String realmGet$classCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$classCode();
            if (realmGet$classCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
            }
            String realmGet$classDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$classDesc();
            if (realmGet$classDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classDescIndex, rowIndex, realmGet$classDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.classDescIndex, rowIndex, false);
            }

            long osListIndex = rowIndex;
            OsList osList0 = new OsList(table.getUncheckedRow(osListIndex), columnInfo.arrayTextInformationIndex);
            RealmList<TextInformation> arrayTextInformationList = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrayTextInformation();
            // The count is named objectsCount because Java does not allow a local variable to
            // share the name of the iterator parameter objects.
            if (arrayTextInformationList != null && arrayTextInformationList.size() == osList0.size()) {
                // For lists of equal lengths, set each element directly
                int objectsCount = arrayTextInformationList.size();
                for (int i = 0; i < objectsCount; i++) {
                    TextInformation arrayTextInformationItem = arrayTextInformationList.get(i);
                    Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                    if (cacheItemIndexarrayTextInformation == null) {
                        cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, arrayTextInformationItem, cache);
                    }
                    osList0.setRow(i, cacheItemIndexarrayTextInformation);
                }
            } else {
                // Otherwise we first clear out the existing list and add the new elements
                osList0.removeAll();
                if (arrayTextInformationList != null) {
                    for (TextInformation arrayTextInformationItem : arrayTextInformationList) {
                        Long cacheItemIndexarrayTextInformation = cache.get(arrayTextInformationItem);
                        if (cacheItemIndexarrayTextInformation == null) {
                            cacheItemIndexarrayTextInformation = ticket_datamanager_TextInformationRealmProxy.insertOrUpdate(realm, arrayTextInformationItem, cache);
                        }
                        osList0.addRow(cacheItemIndexarrayTextInformation);
                    }
                }
            }

            String realmGet$placesNumber = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$placesNumber();
            if (realmGet$placesNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.placesNumberIndex, rowIndex, realmGet$placesNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.placesNumberIndex, rowIndex, false);
            }
            String realmGet$originTrainStationCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTrainStationCode();
            if (realmGet$originTrainStationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, false);
            }
            String realmGet$originTrainStationDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTrainStationDesc();
            if (realmGet$originTrainStationDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescIndex, rowIndex, realmGet$originTrainStationDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescIndex, rowIndex, false);
            }
            String realmGet$arrivalTrainStationCode = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
            if (realmGet$arrivalTrainStationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, false);
            }
            String realmGet$arrivalTrainStationDesc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTrainStationDesc();
            if (realmGet$arrivalTrainStationDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescIndex, rowIndex, realmGet$arrivalTrainStationDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescIndex, rowIndex, false);
            }
            String realmGet$originTravelDate = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$originTravelDate();
            if (realmGet$originTravelDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTravelDateIndex, rowIndex, realmGet$originTravelDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originTravelDateIndex, rowIndex, false);
            }
            String realmGet$arrivalTravelDate = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$arrivalTravelDate();
            if (realmGet$arrivalTravelDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTravelDateIndex, rowIndex, realmGet$arrivalTravelDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTravelDateIndex, rowIndex, false);
            }
            String realmGet$codeFare = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$codeFare();
            if (realmGet$codeFare != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeFareIndex, rowIndex, realmGet$codeFare, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeFareIndex, rowIndex, false);
            }
            String realmGet$descFare = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$descFare();
            if (realmGet$descFare != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descFareIndex, rowIndex, realmGet$descFare, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descFareIndex, rowIndex, false);
            }
            String realmGet$price = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$price();
            if (realmGet$price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isIdaYVueltaIndex, rowIndex, ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$isIdaYVuelta(), false);
            String realmGet$trainGroup = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$trainGroup();
            if (realmGet$trainGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainGroupIndex, rowIndex, realmGet$trainGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trainGroupIndex, rowIndex, false);
            }
            Boolean realmGet$isAvailableForSale = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$isAvailableForSale();
            if (realmGet$isAvailableForSale != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAvailableForSaleIndex, rowIndex, realmGet$isAvailableForSale, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isAvailableForSaleIndex, rowIndex, false);
            }
            String realmGet$blocked = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$blocked();
            if (realmGet$blocked != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.blockedIndex, rowIndex, realmGet$blocked, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.blockedIndex, rowIndex, false);
            }
            String realmGet$completed = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$completed();
            if (realmGet$completed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completedIndex, rowIndex, realmGet$completed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completedIndex, rowIndex, false);
            }
            String realmGet$travelException = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$travelException();
            if (realmGet$travelException != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travelExceptionIndex, rowIndex, realmGet$travelException, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.travelExceptionIndex, rowIndex, false);
            }
            String realmGet$messageOperatorLc = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$messageOperatorLc();
            if (realmGet$messageOperatorLc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageOperatorLcIndex, rowIndex, realmGet$messageOperatorLc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageOperatorLcIndex, rowIndex, false);
            }

            // Incidency links are written with the same equal-length check as the list above.
            long osListIndex1 = rowIndex;
            OsList osList1 = new OsList(table.getUncheckedRow(osListIndex1), columnInfo.incidencesIndex);
            RealmList<Incidency> incidencesList = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) object).realmGet$incidences();
            if (incidencesList != null && incidencesList.size() == osList1.size()) {
                // For lists of equal lengths, set each element directly
                int objectsCount = incidencesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Incidency incidencesItem = incidencesList.get(i);
                    Long cacheItemIndexincidences = cache.get(incidencesItem);
                    if (cacheItemIndexincidences == null) {
                        cacheItemIndexincidences = ticket_datamanager_IncidencyRealmProxy.insertOrUpdate(realm, incidencesItem, cache);
                    }
                    osList1.setRow(i, cacheItemIndexincidences);
                }
            } else {
                // Otherwise we first clear out the existing list and add the new elements
                osList1.removeAll();
                if (incidencesList != null) {
                    for (Incidency incidencesItem : incidencesList) {
                        Long cacheItemIndexincidences = cache.get(incidencesItem);
                        if (cacheItemIndexincidences == null) {
                            cacheItemIndexincidences = ticket_datamanager_IncidencyRealmProxy.insertOrUpdate(realm, incidencesItem, cache);
                        }
                        osList1.addRow(cacheItemIndexincidences);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged TrenBean holding the values of a managed one, copying links down to
     * maxDepth. Scalars are always copied; at maxDepth both lists become null, below it they are
     * rebuilt from detached copies of their items one level deeper. The cache maps each managed
     * object to its copy and the shallowest depth it was filled at.
     */
    public static TrenBean createDetachedCopy(TrenBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null object, there is nothing to copy and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache spans the whole detach operation, so an object reached several times yields
        // one shared unmanaged copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TrenBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TrenBean();
            // The new copy is cached before any field is filled, so a link that leads back here
            // returns this same instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it when it is now reached at a lower depth
            if (currentDepth >= cachedObject.minDepth) {
                // Reaching an object again at the same or a greater depth cannot add anything; for
                // example an object filled at depth 0 and met again at depth 2 is returned
                // unchanged.
                return (TrenBean)cachedObject.object;
            }
            unmanagedObject = (TrenBean)cachedObject.object;
            // When the object is met at a shallower depth, the same instance is refilled so links
            // that were cut off earlier are copied this time; for example an object first met at
            // depth 1 with maxDepth 1 has null lists, and meeting it at depth 0 fills them.
            cachedObject.minDepth = currentDepth;
        }
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$trainCode(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$trainCode());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$trainDesc(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$trainDesc());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$departureHour(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$departureHour());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$arrivalHour(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$arrivalHour());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$availablesSeats(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$availablesSeats());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$classCode(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$classCode());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$classDesc(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$classDesc());

        // Deep copy of arrayTextInformation
        if (currentDepth == maxDepth) {
            ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$arrayTextInformation(null);
        } else {
            // Reached only when currentDepth is below maxDepth; the managed list is read through
            // the getter of realmObject.
            RealmList<TextInformation> managedarrayTextInformationList = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$arrayTextInformation();
            // A fresh unmanaged list is set on the copy before it is filled, so items are added to
            // the list the copy already holds.
            RealmList<TextInformation> unmanagedarrayTextInformationList = new RealmList<TextInformation>();
            ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$arrayTextInformation(unmanagedarrayTextInformationList);
            // Items are copied one level deeper; with maxDepth 1 and this object at depth 0, each
            // TextInformation is detached at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedarrayTextInformationList.size();
            for (int i = 0; i < size; i++) {
                // Each item goes through the TextInformation helper with the shared cache, so an
                // item that is linked twice gets one copy.
                TextInformation item = ticket_datamanager_TextInformationRealmProxy.createDetachedCopy(managedarrayTextInformationList.get(i), nextDepth, maxDepth, cache);
                unmanagedarrayTextInformationList.add(item);
            }
        }

        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$placesNumber(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$placesNumber());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$originTrainStationCode(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$originTrainStationCode());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$originTrainStationDesc(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$originTrainStationDesc());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$arrivalTrainStationCode(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$arrivalTrainStationCode());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$arrivalTrainStationDesc(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$arrivalTrainStationDesc());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$originTravelDate(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$originTravelDate());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$arrivalTravelDate(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$arrivalTravelDate());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$codeFare(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$codeFare());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$descFare(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$descFare());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$price(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$price());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$isIdaYVuelta(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$isIdaYVuelta());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$trainGroup(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$trainGroup());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$isAvailableForSale(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$isAvailableForSale());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$blocked(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$blocked());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$completed(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$completed());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$travelException(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$travelException());
        ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$messageOperatorLc(((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$messageOperatorLc());

        // Deep copy of incidences
        if (currentDepth == maxDepth) {
            ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$incidences(null);
        } else {
            // Same deep copy for the Incidency list, one level deeper than this object.
            RealmList<Incidency> managedincidencesList = ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) realmObject).realmGet$incidences();
            RealmList<Incidency> unmanagedincidencesList = new RealmList<Incidency>();
            ((ticket_datamanager_trains_model_trains_TrenBeanRealmProxyInterface) unmanagedObject).realmSet$incidences(unmanagedincidencesList);
            int nextDepth = currentDepth + 1;
            int size = managedincidencesList.size();
            for (int i = 0; i < size; i++) {
                // The Incidency helper receives the same cache and depth limits as every other
                // object in this detach operation.
                Incidency item = ticket_datamanager_IncidencyRealmProxy.createDetachedCopy(managedincidencesList.get(i), nextDepth, maxDepth, cache);
                unmanagedincidencesList.add(item);
            }
        }

        // Returns the copy, which is also the value cached for realmObject.
        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to the given row. The thread-local object context is filled, the
     * constructor runs, and the context is cleared again, so the values reach only this one
     * construction.
     */
    private static ticket_datamanager_trains_model_trains_TrenBeanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is built
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values makes every setter called during construction return
        // without writing, so the row's stored values are kept; the empty list means no list field
        // is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TrenBean.class), false, Collections.<String>emptyList());
        // Construction reads the context just set, through realm$injectObjectContext, and finishes
        // by marking the proxy's construction done.
        ticket_datamanager_trains_model_trains_TrenBeanRealmProxy obj = new ticket_datamanager_trains_model_trains_TrenBeanRealmProxy();
        // Clearing right away keeps this row and Realm from being picked up by a later
        // construction on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Describes a valid proxy as TrenBean = proxy[ followed by one {name:value} entry per
     * property, separated by commas; lists show only their size, so a proxy with trainCode X1
     * starts TrenBean = proxy[{trainCode:X1},... and shows
     * {arrayTextInformation:RealmList<TextInformation>[3]} when three items are linked.
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object, such as one whose row was deleted, returns a fixed text without
        // touching any getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TrenBean = proxy[");
        stringBuilder.append("{trainCode:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // a null is printed as the text null.
        stringBuilder.append(realmGet$trainCode() != null ? realmGet$trainCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainDesc:");
        stringBuilder.append(realmGet$trainDesc() != null ? realmGet$trainDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departureHour:");
        stringBuilder.append(realmGet$departureHour() != null ? realmGet$departureHour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalHour:");
        stringBuilder.append(realmGet$arrivalHour() != null ? realmGet$arrivalHour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availablesSeats:");
        stringBuilder.append(realmGet$availablesSeats() != null ? realmGet$availablesSeats() : "null");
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
        // Only the list size is printed, so the item objects themselves are never read.
        stringBuilder.append("RealmList<TextInformation>[").append(realmGet$arrayTextInformation().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placesNumber:");
        stringBuilder.append(realmGet$placesNumber() != null ? realmGet$placesNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originTrainStationCode:");
        stringBuilder.append(realmGet$originTrainStationCode() != null ? realmGet$originTrainStationCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originTrainStationDesc:");
        stringBuilder.append(realmGet$originTrainStationDesc() != null ? realmGet$originTrainStationDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTrainStationCode:");
        stringBuilder.append(realmGet$arrivalTrainStationCode() != null ? realmGet$arrivalTrainStationCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTrainStationDesc:");
        stringBuilder.append(realmGet$arrivalTrainStationDesc() != null ? realmGet$arrivalTrainStationDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originTravelDate:");
        stringBuilder.append(realmGet$originTravelDate() != null ? realmGet$originTravelDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTravelDate:");
        stringBuilder.append(realmGet$arrivalTravelDate() != null ? realmGet$arrivalTravelDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codeFare:");
        stringBuilder.append(realmGet$codeFare() != null ? realmGet$codeFare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descFare:");
        stringBuilder.append(realmGet$descFare() != null ? realmGet$descFare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isIdaYVuelta:");
        // The required boolean is appended directly, with no null test.
        stringBuilder.append(realmGet$isIdaYVuelta());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainGroup:");
        stringBuilder.append(realmGet$trainGroup() != null ? realmGet$trainGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAvailableForSale:");
        stringBuilder.append(realmGet$isAvailableForSale() != null ? realmGet$isAvailableForSale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocked:");
        stringBuilder.append(realmGet$blocked() != null ? realmGet$blocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed() != null ? realmGet$completed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{travelException:");
        stringBuilder.append(realmGet$travelException() != null ? realmGet$travelException() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageOperatorLc:");
        stringBuilder.append(realmGet$messageOperatorLc() != null ? realmGet$messageOperatorLc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{incidences:");
        stringBuilder.append("RealmList<Incidency>[").append(realmGet$incidences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the binding state; callers such as copy, insert and the list setters read the Realm
     * and row from it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds each part in with a factor of 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5, and index 4294967297 gives
        // 4294967297 ^ 1, which becomes 0 when cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in a Realm file at
     * the same path; property values are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same class, so an unmanaged TrenBean is never equal to a proxy even
        // if its values match.
        if (obj == null || getClass() != obj.getClass()) return false;

        ticket_datamanager_trains_model_trains_TrenBeanRealmProxy aTrenBean = (ticket_datamanager_trains_model_trains_TrenBeanRealmProxy)obj;

        final String path = proxyState.getRealm$realm().getPath();
        final String otherPath = aTrenBean.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths match, a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTrenBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal path and table name still differ if the row indexes differ, so only the same row
        // counts as equal.
        if (proxyState.getRow$realm().getIndex() != aTrenBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
