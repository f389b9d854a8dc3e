/*
 * Maps the JourneyInfoBBDD model onto a Realm table of sixteen nullable string columns, so that
 * managed objects read and write a native row instead of Java fields. JourneyInfoBBDDColumnInfo
 * resolves each property name to a column key against the schema. Each proxy holds that column
 * info and a ProxyState naming its Realm and row, both taken from the thread-local object context
 * in realm$injectObjectContext. Static helpers bring data in: JSON objects and streams, copy and
 * copyOrUpdate through OsObjectBuilder, and insert and insertOrUpdate through the native table
 * pointer, with a cache so one source object gives one row. createDetachedCopy copies values back
 * out into unmanaged objects, and equals and hashCode identify a proxy by Realm path, table name
 * and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ticket.datamanager.model.JourneyInfoBBDD;

/**
 * Subclasses the model so a managed instance can be used wherever a JourneyInfoBBDD is expected.
 * Every persisted accessor is overridden to go through proxyState's row instead of the inherited
 * fields. newProxyInstance constructs instances after filling the thread-local context that the
 * injector reads.
 */
@SuppressWarnings("all")
public class ticket_datamanager_model_JourneyInfoBBDDRealmProxy extends ticket.datamanager.model.JourneyInfoBBDD
    implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property, resolved by name against the schema, so
     * accessors pass a ready key to the row instead of looking up a column by string on every read
     * or write. Proxies receive it through the object context or through
     * realm.getSchema().getColumnInfo. The key fields are written only in the constructors and in
     * copy.
     */
    public static final class JourneyInfoBBDDColumnInfo extends ColumnInfo {
        /**
         * Column key for arrivalDate. Like the other fifteen keys, it holds whatever the schema
         * returns, not a position that can be inferred from declaration order.
         */
        public long arrivalDateIndex;
        public long arrivalTimeIndex;
        public long arrivalTrainStationCodeIndex;
        public long arrivalTrainStationDescriptionIndex;
        public long classCodeIndex;
        public long classDescriptionIndex;
        public long coachNumberIndex;
        public long originTrainStationCodeIndex;
        public long originTrainStationDescriptionIndex;
        public long seatCodeIndex;
        public long trainCodeIndex;
        public long trainDescriptionIndex;
        public long travelDateIndex;
        public long travelTimeIndex;
        public long origTrainStationShortDescIndex;
        public long arrivalTrainStationShortDescIndex;
        /**
         * Highest column key of the table as reported by the schema. copy passes it to
         * OsObjectBuilder together with the table.
         */
        public long maxColumnIndexValue;

        /**
         * Looks up the JourneyInfoBBDD schema and records a key for each of the sixteen
         * properties. super(16) matches the sixteen addColumnDetails calls below. Adding a
         * property means changing this count, the builder count in createExpectedObjectSchemaInfo,
         * both copy paths and the key field list together.
         */
        public JourneyInfoBBDDColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            // This name, INTERNAL_CLASS_NAME, getSimpleClassName and the builder name in
            // createExpectedObjectSchemaInfo are the same string and have to stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JourneyInfoBBDD");
            // addColumnDetails takes the Java field name and the internal column name, identical
            // here, registers the pair with the base class and returns the key that the getters
            // and setters pass to the row.
            this.arrivalDateIndex = addColumnDetails("arrivalDate", "arrivalDate", objectSchemaInfo);
            this.arrivalTimeIndex = addColumnDetails("arrivalTime", "arrivalTime", objectSchemaInfo);
            this.arrivalTrainStationCodeIndex = addColumnDetails("arrivalTrainStationCode", "arrivalTrainStationCode", objectSchemaInfo);
            this.arrivalTrainStationDescriptionIndex = addColumnDetails("arrivalTrainStationDescription", "arrivalTrainStationDescription", objectSchemaInfo);
            this.classCodeIndex = addColumnDetails("classCode", "classCode", objectSchemaInfo);
            this.classDescriptionIndex = addColumnDetails("classDescription", "classDescription", objectSchemaInfo);
            this.coachNumberIndex = addColumnDetails("coachNumber", "coachNumber", objectSchemaInfo);
            this.originTrainStationCodeIndex = addColumnDetails("originTrainStationCode", "originTrainStationCode", objectSchemaInfo);
            this.originTrainStationDescriptionIndex = addColumnDetails("originTrainStationDescription", "originTrainStationDescription", objectSchemaInfo);
            this.seatCodeIndex = addColumnDetails("seatCode", "seatCode", objectSchemaInfo);
            this.trainCodeIndex = addColumnDetails("trainCode", "trainCode", objectSchemaInfo);
            this.trainDescriptionIndex = addColumnDetails("trainDescription", "trainDescription", objectSchemaInfo);
            this.travelDateIndex = addColumnDetails("travelDate", "travelDate", objectSchemaInfo);
            this.travelTimeIndex = addColumnDetails("travelTime", "travelTime", objectSchemaInfo);
            this.origTrainStationShortDescIndex = addColumnDetails("origTrainStationShortDesc", "origTrainStationShortDesc", objectSchemaInfo);
            this.arrivalTrainStationShortDescIndex = addColumnDetails("arrivalTrainStationShortDesc", "arrivalTrainStationShortDesc", objectSchemaInfo);
            // Read after all sixteen columns are registered. It reflects the schema's highest
            // column key rather than being the count sixteen.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Clones another column info with a chosen mutability. super(src, mutable) handles the
         * base state, and copy(src, this) then fills this subclass's sixteen keys and
         * maxColumnIndexValue. Both steps are needed for a complete clone.
         */
        public JourneyInfoBBDDColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Cloning entry point. It delegates to the copy constructor, which in turn calls the
         * two-argument copy, so all field transfer stays in one place.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new JourneyInfoBBDDColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be JourneyInfoBBDDColumnInfo, or the casts throw ClassCastException.
         * Every key field and maxColumnIndexValue is copied. A key field added to the class but
         * not copied here would stay at Java's default of 0 in every clone.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JourneyInfoBBDDColumnInfo src = (JourneyInfoBBDDColumnInfo) rawSrc;
            final JourneyInfoBBDDColumnInfo dst = (JourneyInfoBBDDColumnInfo) rawDst;
            dst.arrivalDateIndex = src.arrivalDateIndex;
            dst.arrivalTimeIndex = src.arrivalTimeIndex;
            dst.arrivalTrainStationCodeIndex = src.arrivalTrainStationCodeIndex;
            dst.arrivalTrainStationDescriptionIndex = src.arrivalTrainStationDescriptionIndex;
            dst.classCodeIndex = src.classCodeIndex;
            dst.classDescriptionIndex = src.classDescriptionIndex;
            dst.coachNumberIndex = src.coachNumberIndex;
            dst.originTrainStationCodeIndex = src.originTrainStationCodeIndex;
            dst.originTrainStationDescriptionIndex = src.originTrainStationDescriptionIndex;
            dst.seatCodeIndex = src.seatCodeIndex;
            dst.trainCodeIndex = src.trainCodeIndex;
            dst.trainDescriptionIndex = src.trainDescriptionIndex;
            dst.travelDateIndex = src.travelDateIndex;
            dst.travelTimeIndex = src.travelTimeIndex;
            dst.origTrainStationShortDescIndex = src.origTrainStationShortDescIndex;
            dst.arrivalTrainStationShortDescIndex = src.arrivalTrainStationShortDescIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Exposes the internal class name as a constant. It equals the name used for the schema
     * lookup, the schema builder and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JourneyInfoBBDD";
    }

    /**
     * Built once when the class is initialized, so every getExpectedObjectSchemaInfo call returns
     * this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the object context. Every getter and setter reads
     * its column key from here, so injection has to run before any accessor is used.
     */
    private JourneyInfoBBDDColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its row, the construction flag, the default-acceptance flag
     * and the excluded fields. It stays null until realm$injectObjectContext runs, and the
     * injector checks that null to avoid replacing an existing state.
     */
    private ProxyState<ticket.datamanager.model.JourneyInfoBBDD> proxyState;

    /**
     * Marks construction as finished. From then on the setters skip the under-construction branch
     * and write through the live row after a validity check. proxyState has to exist when this
     * line runs, which ties construction to realm$injectObjectContext having read a filled
     * context.
     */
    public ticket_datamanager_model_JourneyInfoBBDDRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy: column info, Realm, row, whether
     * default writes are accepted, and the excluded fields. The early return when proxyState is
     * already set makes repeated calls harmless and keeps the first context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. It carries whatever the code constructing this proxy on the
        // current thread stored with objectContext.set, as newProxyInstance does just before
        // calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JourneyInfoBBDDColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ticket.datamanager.model.JourneyInfoBBDD>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads arrivalDate from the native row with the key held in columnInfo. A null column comes
     * back as null. The suppression covers the explicit String cast.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalDate() {
        // Validating the Realm before touching the row makes a read on a closed Realm, or from
        // another thread, fail with an exception instead of reaching a native row that is no
        // longer usable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalDateIndex);
    }

    /**
     * Writes arrivalDate in one of two ways. While the proxy is still under construction, a write
     * reaches the table as a default-value write, and only if the context accepted defaults;
     * otherwise it is dropped. After construction, the write goes straight to the row after a
     * validity check, and as a managed write it needs an open write transaction.
     */
    @Override
    public void realmSet$arrivalDate(String value) {
        // Setter calls made before setConstructionFinished land here. This branch skips the
        // validity check and writes through the table with the row's index instead of through the
        // row itself.
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as newProxyInstance does,
            // the value is ignored. The row keeps what copy's builder or an earlier write already
            // stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, unlike the plain row
                // setNull used once construction has finished.
                row.getTable().setNull(columnInfo.arrivalDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a null column rather than rejected. The STRING properties declared in
        // createExpectedObjectSchemaInfo are not required, so every column accepts null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalDateIndex, value);
    }

    /**
     * arrivalTime uses the same guarded read as arrivalDate, with its own key. The value is plain
     * text, so no time parsing or format check happens on read.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTimeIndex);
    }

    /**
     * Stores any string verbatim in arrivalTime, including one that is not a valid time. Writes
     * during construction follow the default-acceptance rule described for arrivalDate.
     */
    @Override
    public void realmSet$arrivalTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalTimeIndex, value);
    }

    /**
     * Returns the stored arrivalTrainStationCode, or null when the column is null, after the Realm
     * validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationCodeIndex);
    }

    /**
     * Construction-time writes of arrivalTrainStationCode are dropped unless defaults are
     * accepted. Later writes need a valid Realm and, as managed writes, an open transaction.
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationCodeIndex, value);
    }

    /**
     * Reads arrivalTrainStationDescription through arrivalTrainStationDescriptionIndex. Because
     * every column is a nullable string, null here means only that no value was stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalTrainStationDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationDescriptionIndex);
    }

    /**
     * Same two-branch write as the other setters, aimed at arrivalTrainStationDescriptionIndex.
     * Null clears the column in both branches.
     */
    @Override
    public void realmSet$arrivalTrainStationDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTrainStationDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalTrainStationDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationDescriptionIndex, value);
    }

    /**
     * Returns classCode as stored text. Nothing here maps or validates codes; the column holds
     * exactly what the last write or import put there.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$classCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classCodeIndex);
    }

    /**
     * Writes classCode. In the post-construction branch, the validity check runs before the null
     * test, so even a null write on a closed Realm throws.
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classCodeIndex, value);
    }

    /**
     * Reads classDescription with the usual validity guard. A closed or wrong-thread Realm makes
     * this throw rather than return null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$classDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classDescriptionIndex);
    }

    /**
     * Writes classDescription. The early return under construction means a value set while
     * defaults are refused has no effect on the row.
     */
    @Override
    public void realmSet$classDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classDescriptionIndex, value);
    }

    /**
     * coachNumber is a string column even though numeric input is likely. Both JSON import paths
     * turn a number such as 7 into the text "7" before it reaches this column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$coachNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coachNumberIndex);
    }

    /**
     * Writes coachNumber as text. No numeric conversion happens here, so the value is stored
     * exactly as given.
     */
    @Override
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.coachNumberIndex, value);
    }

    /**
     * Reads originTrainStationCode by its own key. This key and arrivalTrainStationCodeIndex are
     * separate columns, even though the values may look alike.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$originTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationCodeIndex);
    }

    /**
     * Writes originTrainStationCode using the two branches shown for arrivalDate. Null is accepted
     * in both.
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originTrainStationCodeIndex, value);
    }

    /**
     * Reads originTrainStationDescription after the validity check. It returns null when nothing
     * was stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$originTrainStationDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationDescriptionIndex);
    }

    /**
     * Writes originTrainStationDescription. Under construction with defaults refused, the call
     * returns before the row is touched at all.
     */
    @Override
    public void realmSet$originTrainStationDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originTrainStationDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.originTrainStationDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originTrainStationDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originTrainStationDescriptionIndex, value);
    }

    /**
     * Reads seatCode as text through seatCodeIndex, with the same validity guard as the other
     * getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$seatCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seatCodeIndex);
    }

    /**
     * Writes seatCode. In the managed branch, setString and setNull go through the row rather than
     * the table and row index.
     */
    @Override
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seatCodeIndex, value);
    }

    /**
     * Returns trainCode from the row. The value is whatever string was last written, with no
     * lookup of train data.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$trainCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainCodeIndex);
    }

    /**
     * Writes trainCode, stored verbatim. Null clears the column.
     */
    @Override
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trainCodeIndex, value);
    }

    /**
     * Reads trainDescription through its own column key after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$trainDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainDescriptionIndex);
    }

    /**
     * Writes trainDescription. The construction-time branch marks its writes as defaults with the
     * trailing true flag.
     */
    @Override
    public void realmSet$trainDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trainDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.trainDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trainDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trainDescriptionIndex, value);
    }

    /**
     * travelDate is kept as text, so no date parsing happens on read. Comparison or sorting on
     * this column would be by string, not by date.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$travelDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travelDateIndex);
    }

    /**
     * Writes travelDate verbatim. Any string, including one that is not a date, is accepted.
     */
    @Override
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.travelDateIndex, value);
    }

    /**
     * travelTime is text, like the other time fields. It is returned exactly as stored, or null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$travelTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travelTimeIndex);
    }

    /**
     * Writes travelTime verbatim through the same two-branch scheme as the other setters.
     */
    @Override
    public void realmSet$travelTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.travelTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.travelTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.travelTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.travelTimeIndex, value);
    }

    /**
     * Reads origTrainStationShortDesc, which is separate from originTrainStationDescription and
     * has its own column key.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$origTrainStationShortDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.origTrainStationShortDescIndex);
    }

    /**
     * Writes origTrainStationShortDesc. The field and column names both use this spelling, and the
     * JSON keys use it too.
     */
    @Override
    public void realmSet$origTrainStationShortDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.origTrainStationShortDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.origTrainStationShortDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.origTrainStationShortDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.origTrainStationShortDescIndex, value);
    }

    /**
     * Reads arrivalTrainStationShortDesc, the last of the sixteen columns in the declaration order
     * used across the class.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$arrivalTrainStationShortDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationShortDescIndex);
    }

    /**
     * Writes arrivalTrainStationShortDesc with the same construction and null handling as every
     * other setter.
     */
    @Override
    public void realmSet$arrivalTrainStationShortDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalTrainStationShortDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalTrainStationShortDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationShortDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationShortDescIndex, value);
    }

    /**
     * Describes the table this proxy expects: the class name, sixteen persisted properties and no
     * computed ones. Each addPersistedProperty call declares a STRING column that is neither
     * primary key, indexed nor required, which is why null is allowed everywhere and why no column
     * identifies an existing row.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 16 must equal the number of addPersistedProperty calls below, and 0 is the number of
        // computed properties, of which there are none.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JourneyInfoBBDD", 16, 0);
        builder.addPersistedProperty("arrivalDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("coachNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originTrainStationDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("seatCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("trainCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("trainDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("travelDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("travelTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("origTrainStationShortDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationShortDesc", RealmFieldType.STRING, false, false, false);
        // build produces the immutable description that is cached in expectedObjectSchemaInfo when
        // the class is initialized.
        return builder.build();
    }

    /**
     * Returns the single cached schema built in the static initializer. No new object is created
     * per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info whose keys come from the schemaInfo passed in, so the result
     * matches that schema.
     */
    public static JourneyInfoBBDDColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JourneyInfoBBDDColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name as ClassNameHelper.INTERNAL_CLASS_NAME and the schema lookup.
     */
    public static String getSimpleClassName() {
        return "JourneyInfoBBDD";
    }

    /**
     * Creates a managed row first, then applies each known key of the JSON object through the
     * proxy setters. An absent key leaves the column as created, a key mapped to JSON null stores
     * null, and anything else is read with getString. Keys not named below are ignored. Example:
     * {"seatCode": null, "trainCode": "X"} sets seatCode to null and trainCode to "X" and leaves
     * the other fourteen columns untouched.
     */
    public static JourneyInfoBBDD createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument lets construction-time default writes through, and the empty list
        // excludes no fields. The returned object is already managed, so every setter below writes
        // to the Realm and needs an open write transaction.
        JourneyInfoBBDD obj = realm.createObjectInternal(JourneyInfoBBDD.class, true, Collections.<String>emptyList());
        // has separates a missing key from a present one, and isNull then separates an explicit
        // JSON null from a real value, so the three cases get different treatment.
        if (json.has("arrivalDate")) {
            if (json.isNull("arrivalDate")) {
                obj.realmSet$arrivalDate(null);
            } else {
                // getString coerces non-string values to text, so a number or boolean in the JSON
                // is stored in its string form.
                obj.realmSet$arrivalDate(json.getString("arrivalDate"));
            }
        }
        // Same has, then isNull, then getString sequence for arrivalTime. Each key is handled
        // independently, so the order of keys in the JSON does not matter.
        if (json.has("arrivalTime")) {
            if (json.isNull("arrivalTime")) {
                obj.realmSet$arrivalTime(null);
            } else {
                obj.realmSet$arrivalTime(json.getString("arrivalTime"));
            }
        }
        if (json.has("arrivalTrainStationCode")) {
            if (json.isNull("arrivalTrainStationCode")) {
                obj.realmSet$arrivalTrainStationCode(null);
            } else {
                obj.realmSet$arrivalTrainStationCode(json.getString("arrivalTrainStationCode"));
            }
        }
        if (json.has("arrivalTrainStationDescription")) {
            if (json.isNull("arrivalTrainStationDescription")) {
                obj.realmSet$arrivalTrainStationDescription(null);
            } else {
                obj.realmSet$arrivalTrainStationDescription(json.getString("arrivalTrainStationDescription"));
            }
        }
        if (json.has("classCode")) {
            if (json.isNull("classCode")) {
                obj.realmSet$classCode(null);
            } else {
                obj.realmSet$classCode(json.getString("classCode"));
            }
        }
        if (json.has("classDescription")) {
            if (json.isNull("classDescription")) {
                obj.realmSet$classDescription(null);
            } else {
                obj.realmSet$classDescription(json.getString("classDescription"));
            }
        }
        // A numeric coachNumber in the JSON, such as 12, is stored as the text "12" because
        // getString coerces it and the column is a string.
        if (json.has("coachNumber")) {
            if (json.isNull("coachNumber")) {
                obj.realmSet$coachNumber(null);
            } else {
                obj.realmSet$coachNumber(json.getString("coachNumber"));
            }
        }
        if (json.has("originTrainStationCode")) {
            if (json.isNull("originTrainStationCode")) {
                obj.realmSet$originTrainStationCode(null);
            } else {
                obj.realmSet$originTrainStationCode(json.getString("originTrainStationCode"));
            }
        }
        if (json.has("originTrainStationDescription")) {
            if (json.isNull("originTrainStationDescription")) {
                obj.realmSet$originTrainStationDescription(null);
            } else {
                obj.realmSet$originTrainStationDescription(json.getString("originTrainStationDescription"));
            }
        }
        if (json.has("seatCode")) {
            if (json.isNull("seatCode")) {
                obj.realmSet$seatCode(null);
            } else {
                obj.realmSet$seatCode(json.getString("seatCode"));
            }
        }
        if (json.has("trainCode")) {
            if (json.isNull("trainCode")) {
                obj.realmSet$trainCode(null);
            } else {
                obj.realmSet$trainCode(json.getString("trainCode"));
            }
        }
        if (json.has("trainDescription")) {
            if (json.isNull("trainDescription")) {
                obj.realmSet$trainDescription(null);
            } else {
                obj.realmSet$trainDescription(json.getString("trainDescription"));
            }
        }
        if (json.has("travelDate")) {
            if (json.isNull("travelDate")) {
                obj.realmSet$travelDate(null);
            } else {
                obj.realmSet$travelDate(json.getString("travelDate"));
            }
        }
        if (json.has("travelTime")) {
            if (json.isNull("travelTime")) {
                obj.realmSet$travelTime(null);
            } else {
                obj.realmSet$travelTime(json.getString("travelTime"));
            }
        }
        if (json.has("origTrainStationShortDesc")) {
            if (json.isNull("origTrainStationShortDesc")) {
                obj.realmSet$origTrainStationShortDesc(null);
            } else {
                obj.realmSet$origTrainStationShortDesc(json.getString("origTrainStationShortDesc"));
            }
        }
        // Last of the sixteen key checks. After it, every property has either been set from the
        // JSON or left as created.
        if (json.has("arrivalTrainStationShortDesc")) {
            if (json.isNull("arrivalTrainStationShortDesc")) {
                obj.realmSet$arrivalTrainStationShortDesc(null);
            } else {
                obj.realmSet$arrivalTrainStationShortDesc(json.getString("arrivalTrainStationShortDesc"));
            }
        }
        // Returns the managed proxy created at the start, now holding the imported values.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged JourneyInfoBBDD, then copies it into
     * the Realm in one step. Names are matched exactly and with case. Any other name has its value
     * skipped, including nested objects or arrays. A repeated name overwrites the earlier value,
     * because the last setter call wins: "trainCode":"A" followed by "trainCode":"B" stores "B".
     */
    @TargetApi(11)
    public static JourneyInfoBBDD createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Filling a plain model object first means the setters here only set Java fields. Nothing
        // is written to the Realm until copyToRealm.
        final JourneyInfoBBDD obj = new JourneyInfoBBDD();
        // The reader must be positioned at the start of an object; Android's JsonReader throws
        // IllegalStateException if the next token is something else.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("arrivalDate")) {
                // peek lets a JSON null be consumed with skipValue first. nextString on a null
                // token would throw, so the null case has to be checked before reading.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$arrivalDate(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$arrivalDate(null);
                }
            } else if (name.equals("arrivalTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$arrivalTime(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$arrivalTime(null);
                }
            } else if (name.equals("arrivalTrainStationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$arrivalTrainStationCode(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$arrivalTrainStationCode(null);
                }
            } else if (name.equals("arrivalTrainStationDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$arrivalTrainStationDescription(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$arrivalTrainStationDescription(null);
                }
            } else if (name.equals("classCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$classCode(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$classCode(null);
                }
            } else if (name.equals("classDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$classDescription(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$classDescription(null);
                }
            } else if (name.equals("coachNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns numbers in their text form, so a coach number
                    // written as 7 in the stream arrives as "7".
                    obj.realmSet$coachNumber(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$coachNumber(null);
                }
            } else if (name.equals("originTrainStationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$originTrainStationCode(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$originTrainStationCode(null);
                }
            } else if (name.equals("originTrainStationDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$originTrainStationDescription(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$originTrainStationDescription(null);
                }
            } else if (name.equals("seatCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$seatCode(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$seatCode(null);
                }
            } else if (name.equals("trainCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$trainCode(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$trainCode(null);
                }
            } else if (name.equals("trainDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$trainDescription(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$trainDescription(null);
                }
            } else if (name.equals("travelDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$travelDate(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$travelDate(null);
                }
            } else if (name.equals("travelTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$travelTime(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$travelTime(null);
                }
            } else if (name.equals("origTrainStationShortDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$origTrainStationShortDesc(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$origTrainStationShortDesc(null);
                }
            } else if (name.equals("arrivalTrainStationShortDesc")) {
                // The last known name. Any name after the if-else chain falls through to the final
                // skip.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$arrivalTrainStationShortDesc(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$arrivalTrainStationShortDesc(null);
                }
            } else {
                // Unknown names have their value skipped whole, so extra fields in the input never
                // break the import or misalign the reader.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. The reader then sits just after this object, so a caller can
        // continue reading the surrounding JSON.
        reader.endObject();
        // copyToRealm writes the collected values into a new row and returns the managed proxy. It
        // needs an open write transaction on this Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object in realm. An object already managed by a Realm at the
     * same path is returned unchanged, one from a Realm on another thread is rejected, and one
     * already copied in this pass comes back from the cache. Anything else goes to copy. Example:
     * calling it twice with the same unmanaged object and the same cache gives one row and the
     * same proxy both times.
     */
    public static JourneyInfoBBDD copyOrUpdate(Realm realm, JourneyInfoBBDDColumnInfo columnInfo, JourneyInfoBBDD object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so even a Realm on the same file but
                // opened on another thread is refused with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so it is returned
                // without creating a row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same operation, so a
        // repeated reference produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (JourneyInfoBBDD) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from all sixteen values of newObject and wraps it in a proxy. Values are
     * collected in OsObjectBuilder and written when createNewObject runs. The proxy is then cached
     * under the source object, so later calls with that source reuse it.
     */
    public static JourneyInfoBBDD copy(Realm realm, JourneyInfoBBDDColumnInfo columnInfo, JourneyInfoBBDD newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy can be called directly, without going through
        // copyOrUpdate's lookup.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (JourneyInfoBBDD) cachedRealmObject;
        }

        // The builder is tied to this Realm's table and receives the import flags chosen by the
        // caller.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(JourneyInfoBBDD.class), columnInfo.maxColumnIndexValue, flags);
        // Values are read through the model's accessors, so newObject can be an unmanaged instance
        // or a proxy from another Realm file. Null values are handed to addString as they are.
        builder.addString(columnInfo.arrivalDateIndex, newObject.realmGet$arrivalDate());
        builder.addString(columnInfo.arrivalTimeIndex, newObject.realmGet$arrivalTime());
        builder.addString(columnInfo.arrivalTrainStationCodeIndex, newObject.realmGet$arrivalTrainStationCode());
        builder.addString(columnInfo.arrivalTrainStationDescriptionIndex, newObject.realmGet$arrivalTrainStationDescription());
        builder.addString(columnInfo.classCodeIndex, newObject.realmGet$classCode());
        builder.addString(columnInfo.classDescriptionIndex, newObject.realmGet$classDescription());
        builder.addString(columnInfo.coachNumberIndex, newObject.realmGet$coachNumber());
        builder.addString(columnInfo.originTrainStationCodeIndex, newObject.realmGet$originTrainStationCode());
        builder.addString(columnInfo.originTrainStationDescriptionIndex, newObject.realmGet$originTrainStationDescription());
        builder.addString(columnInfo.seatCodeIndex, newObject.realmGet$seatCode());
        builder.addString(columnInfo.trainCodeIndex, newObject.realmGet$trainCode());
        builder.addString(columnInfo.trainDescriptionIndex, newObject.realmGet$trainDescription());
        builder.addString(columnInfo.travelDateIndex, newObject.realmGet$travelDate());
        builder.addString(columnInfo.travelTimeIndex, newObject.realmGet$travelTime());
        builder.addString(columnInfo.origTrainStationShortDescIndex, newObject.realmGet$origTrainStationShortDesc());
        // The sixteenth value. Every persisted property is staged before the row is created, so
        // the row never exists partly filled.
        builder.addString(columnInfo.arrivalTrainStationShortDescIndex, newObject.realmGet$arrivalTrainStationShortDesc());

        // createNewObject inserts the row with all staged values at once and returns it for
        // wrapping.
        Row row = builder.createNewObject();
        // The proxy is constructed with defaults refused, because newProxyInstance passes false
        // for acceptDefaultValue, so nothing during its construction overwrites the values just
        // stored.
        JourneyInfoBBDD realmObject = newProxyInstance(realm, row);
        // Caching after creation makes a second reference to newObject in the same operation
        // return this proxy instead of a duplicate row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        return realmObject;
    }

    /**
     * Adds object as a new row by writing through the native table pointer, without creating a
     * proxy, and returns the new row's key. A proxy already managed by a Realm at the same path is
     * not copied; its existing row index is returned instead. Null fields are skipped, so those
     * columns keep whatever value the new row was created with.
     */
    public static long insert(Realm realm, JourneyInfoBBDD object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Both checks are needed: an unmanaged proxy has no Realm, and a proxy from a
            // different file still has to be copied.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(JourneyInfoBBDD.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from this Realm's schema, so they match the table that createRow writes
        // into.
        JourneyInfoBBDDColumnInfo columnInfo = (JourneyInfoBBDDColumnInfo) realm.getSchema().getColumnInfo(JourneyInfoBBDD.class);
        // createRow returns the key of an empty row, which the nativeSetString calls below then
        // fill.
        long objKey = OsObject.createRow(table);
        // The object is cached before its fields are written, so a later lookup of the same object
        // during this insert maps to this key.
        cache.put(object, objKey);
        // The cast requires object to implement
        // ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface. Each field is read once
        // into a local and written only when non-null.
        String realmGet$arrivalDate = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            // The trailing false is the default-value flag, left off for these direct writes.
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, objKey, realmGet$arrivalDate, false);
        }
        String realmGet$arrivalTime = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTime();
        if (realmGet$arrivalTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, objKey, realmGet$arrivalTime, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, objKey, realmGet$arrivalTrainStationCode, false);
        }
        String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
        if (realmGet$arrivalTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, objKey, realmGet$arrivalTrainStationDescription, false);
        }
        String realmGet$classCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, objKey, realmGet$classCode, false);
        }
        String realmGet$classDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$classDescription();
        if (realmGet$classDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescriptionIndex, objKey, realmGet$classDescription, false);
        }
        String realmGet$coachNumber = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$coachNumber();
        if (realmGet$coachNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, objKey, realmGet$coachNumber, false);
        }
        String realmGet$originTrainStationCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, objKey, realmGet$originTrainStationCode, false);
        }
        String realmGet$originTrainStationDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationDescription();
        if (realmGet$originTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, objKey, realmGet$originTrainStationDescription, false);
        }
        String realmGet$seatCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$seatCode();
        if (realmGet$seatCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, objKey, realmGet$seatCode, false);
        }
        String realmGet$trainCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$trainCode();
        if (realmGet$trainCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, objKey, realmGet$trainCode, false);
        }
        String realmGet$trainDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$trainDescription();
        if (realmGet$trainDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainDescriptionIndex, objKey, realmGet$trainDescription, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, objKey, realmGet$travelDate, false);
        }
        String realmGet$travelTime = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$travelTime();
        if (realmGet$travelTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelTimeIndex, objKey, realmGet$travelTime, false);
        }
        String realmGet$origTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
        if (realmGet$origTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, objKey, realmGet$origTrainStationShortDesc, false);
        }
        // Last field. Like the fifteen before it, it is written only when non-null.
        String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
        if (realmGet$arrivalTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, objKey, realmGet$arrivalTrainStationShortDesc, false);
        }
        // Returns the same key that was stored in the cache for object.
        return objKey;
    }

    /**
     * Inserts many objects with one table, pointer and column-info lookup shared by the whole
     * loop. Objects already in the cache are skipped, so duplicates produce one row, and proxies
     * already in this Realm's file are recorded with their existing row index instead of being
     * copied. Example: an iterator yielding A, B, A creates two rows and leaves two entries in the
     * cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(JourneyInfoBBDD.class);
        long tableNativePtr = table.getNativePtr();
        JourneyInfoBBDDColumnInfo columnInfo = (JourneyInfoBBDDColumnInfo) realm.getSchema().getColumnInfo(JourneyInfoBBDD.class);
        JourneyInfoBBDD object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only JourneyInfoBBDD objects; any other element
            // throws ClassCastException.
            object = (JourneyInfoBBDD) objects.next();
            // This skip is what makes a duplicate in one call, or an object already handled by an
            // earlier call that shares this cache, cost no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing index means later lookups in the cache find managed
                    // objects too, without writing them again.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // From here each object goes through the same steps as the single-object insert: a new
            // row, a cache entry, then non-null strings only.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // Reading into a local first means each getter is called once per field, even though
            // the value is used twice.
            String realmGet$arrivalDate = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalDate();
            if (realmGet$arrivalDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, objKey, realmGet$arrivalDate, false);
            }
            String realmGet$arrivalTime = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTime();
            if (realmGet$arrivalTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, objKey, realmGet$arrivalTime, false);
            }
            String realmGet$arrivalTrainStationCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
            if (realmGet$arrivalTrainStationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, objKey, realmGet$arrivalTrainStationCode, false);
            }
            String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
            if (realmGet$arrivalTrainStationDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, objKey, realmGet$arrivalTrainStationDescription, false);
            }
            String realmGet$classCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$classCode();
            if (realmGet$classCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, objKey, realmGet$classCode, false);
            }
            String realmGet$classDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$classDescription();
            if (realmGet$classDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classDescriptionIndex, objKey, realmGet$classDescription, false);
            }
            String realmGet$coachNumber = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$coachNumber();
            if (realmGet$coachNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, objKey, realmGet$coachNumber, false);
            }
            String realmGet$originTrainStationCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationCode();
            if (realmGet$originTrainStationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, objKey, realmGet$originTrainStationCode, false);
            }
            String realmGet$originTrainStationDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationDescription();
            if (realmGet$originTrainStationDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, objKey, realmGet$originTrainStationDescription, false);
            }
            String realmGet$seatCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$seatCode();
            if (realmGet$seatCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, objKey, realmGet$seatCode, false);
            }
            String realmGet$trainCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$trainCode();
            if (realmGet$trainCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, objKey, realmGet$trainCode, false);
            }
            String realmGet$trainDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$trainDescription();
            if (realmGet$trainDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainDescriptionIndex, objKey, realmGet$trainDescription, false);
            }
            String realmGet$travelDate = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$travelDate();
            if (realmGet$travelDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, objKey, realmGet$travelDate, false);
            }
            String realmGet$travelTime = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$travelTime();
            if (realmGet$travelTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travelTimeIndex, objKey, realmGet$travelTime, false);
            }
            String realmGet$origTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
            if (realmGet$origTrainStationShortDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, objKey, realmGet$origTrainStationShortDesc, false);
            }
            String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
            if (realmGet$arrivalTrainStationShortDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, objKey, realmGet$arrivalTrainStationShortDesc, false);
            }
        }
    }

    /**
     * Works like insert but writes null explicitly for every null field, so each of the sixteen
     * columns holds exactly the object's value. The schema declares no primary key, so there is no
     * existing row to match. Unmanaged input always gets a new row, and only same-file proxies are
     * returned by their current index.
     */
    public static long insertOrUpdate(Realm realm, JourneyInfoBBDD object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(JourneyInfoBBDD.class);
        long tableNativePtr = table.getNativePtr();
        JourneyInfoBBDDColumnInfo columnInfo = (JourneyInfoBBDDColumnInfo) realm.getSchema().getColumnInfo(JourneyInfoBBDD.class);
        // A fresh row is created even under the update name. Two distinct unmanaged objects with
        // equal data therefore give two rows.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$arrivalDate = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, objKey, realmGet$arrivalDate, false);
        } else {
            // An explicit null, unlike insert's skip, always writes the column, so the stored
            // value is null rather than whatever the row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, objKey, false);
        }
        String realmGet$arrivalTime = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTime();
        if (realmGet$arrivalTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, objKey, realmGet$arrivalTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTimeIndex, objKey, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, objKey, realmGet$arrivalTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, objKey, false);
        }
        String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
        if (realmGet$arrivalTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, objKey, realmGet$arrivalTrainStationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, objKey, false);
        }
        String realmGet$classCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$classCode();
        if (realmGet$classCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, objKey, realmGet$classCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, objKey, false);
        }
        String realmGet$classDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$classDescription();
        if (realmGet$classDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classDescriptionIndex, objKey, realmGet$classDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classDescriptionIndex, objKey, false);
        }
        String realmGet$coachNumber = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$coachNumber();
        if (realmGet$coachNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, objKey, realmGet$coachNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coachNumberIndex, objKey, false);
        }
        String realmGet$originTrainStationCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, objKey, realmGet$originTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, objKey, false);
        }
        String realmGet$originTrainStationDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationDescription();
        if (realmGet$originTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, objKey, realmGet$originTrainStationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, objKey, false);
        }
        String realmGet$seatCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$seatCode();
        if (realmGet$seatCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, objKey, realmGet$seatCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seatCodeIndex, objKey, false);
        }
        String realmGet$trainCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$trainCode();
        if (realmGet$trainCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, objKey, realmGet$trainCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, objKey, false);
        }
        String realmGet$trainDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$trainDescription();
        if (realmGet$trainDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainDescriptionIndex, objKey, realmGet$trainDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainDescriptionIndex, objKey, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, objKey, realmGet$travelDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, objKey, false);
        }
        String realmGet$travelTime = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$travelTime();
        if (realmGet$travelTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelTimeIndex, objKey, realmGet$travelTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travelTimeIndex, objKey, false);
        }
        String realmGet$origTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
        if (realmGet$origTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, objKey, realmGet$origTrainStationShortDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationShortDescIndex, objKey, false);
        }
        String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
        if (realmGet$arrivalTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, objKey, realmGet$arrivalTrainStationShortDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, objKey, false);
        }
        // Returns the new row's key, the same value just cached for object.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It shares the table and column info across objects, skips
     * objects already in the cache, records same-file proxies by their row index, and writes every
     * null field as an explicit null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(JourneyInfoBBDD.class);
        long tableNativePtr = table.getNativePtr();
        JourneyInfoBBDDColumnInfo columnInfo = (JourneyInfoBBDDColumnInfo) realm.getSchema().getColumnInfo(JourneyInfoBBDD.class);
        JourneyInfoBBDD object = null;
        while (objects.hasNext()) {
            object = (JourneyInfoBBDD) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // Each remaining object gets its own new row, cached before its columns are set.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // As in the single-object form, both branches write the column, so no field of the new
            // row is left unset.
            String realmGet$arrivalDate = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalDate();
            if (realmGet$arrivalDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, objKey, realmGet$arrivalDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, objKey, false);
            }
            String realmGet$arrivalTime = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTime();
            if (realmGet$arrivalTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, objKey, realmGet$arrivalTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTimeIndex, objKey, false);
            }
            String realmGet$arrivalTrainStationCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
            if (realmGet$arrivalTrainStationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, objKey, realmGet$arrivalTrainStationCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, objKey, false);
            }
            String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
            if (realmGet$arrivalTrainStationDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, objKey, realmGet$arrivalTrainStationDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, objKey, false);
            }
            String realmGet$classCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$classCode();
            if (realmGet$classCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, objKey, realmGet$classCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, objKey, false);
            }
            String realmGet$classDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$classDescription();
            if (realmGet$classDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classDescriptionIndex, objKey, realmGet$classDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.classDescriptionIndex, objKey, false);
            }
            String realmGet$coachNumber = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$coachNumber();
            if (realmGet$coachNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, objKey, realmGet$coachNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.coachNumberIndex, objKey, false);
            }
            String realmGet$originTrainStationCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationCode();
            if (realmGet$originTrainStationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, objKey, realmGet$originTrainStationCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, objKey, false);
            }
            String realmGet$originTrainStationDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationDescription();
            if (realmGet$originTrainStationDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, objKey, realmGet$originTrainStationDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, objKey, false);
            }
            String realmGet$seatCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$seatCode();
            if (realmGet$seatCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, objKey, realmGet$seatCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seatCodeIndex, objKey, false);
            }
            String realmGet$trainCode = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$trainCode();
            if (realmGet$trainCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, objKey, realmGet$trainCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, objKey, false);
            }
            String realmGet$trainDescription = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$trainDescription();
            if (realmGet$trainDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trainDescriptionIndex, objKey, realmGet$trainDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trainDescriptionIndex, objKey, false);
            }
            String realmGet$travelDate = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$travelDate();
            if (realmGet$travelDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, objKey, realmGet$travelDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, objKey, false);
            }
            String realmGet$travelTime = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$travelTime();
            if (realmGet$travelTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travelTimeIndex, objKey, realmGet$travelTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.travelTimeIndex, objKey, false);
            }
            String realmGet$origTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
            if (realmGet$origTrainStationShortDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, objKey, realmGet$origTrainStationShortDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationShortDescIndex, objKey, false);
            }
            String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
            if (realmGet$arrivalTrainStationShortDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, objKey, realmGet$arrivalTrainStationShortDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, objKey, false);
            }
        }
    }

    /**
     * Produces an unmanaged JourneyInfoBBDD holding the sixteen string values of realmObject. It
     * returns null for null input or when currentDepth exceeds maxDepth. An object already copied
     * at the same or a shallower depth is returned as is. Example with maxDepth 0: a call at depth
     * 0 copies, and a call at depth 1 returns null.
     */
    public static JourneyInfoBBDD createDetachedCopy(JourneyInfoBBDD realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null realmObject, or a depth past maxDepth, returns null before the cache is touched.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        JourneyInfoBBDD unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new JourneyInfoBBDD();
            // The new object is cached before its fields are filled, recording the depth at which
            // it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an entry with minDepth 2 reached again at depth 3 is returned as
                // cached; reached at depth 1, it falls through, is refilled below, and minDepth
                // becomes 1.
                return (JourneyInfoBBDD)cachedObject.object;
            }
            // The cached instance is reused and refilled rather than replaced, so references to it
            // that were already handed out stay the same object.
            unmanagedObject = (JourneyInfoBBDD)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$arrivalDate(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$arrivalDate());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$arrivalTime(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$arrivalTime());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$arrivalTrainStationCode(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$arrivalTrainStationCode());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$arrivalTrainStationDescription(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$arrivalTrainStationDescription());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$classCode(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$classCode());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$classDescription(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$classDescription());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$coachNumber(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$coachNumber());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$originTrainStationCode(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$originTrainStationCode());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$originTrainStationDescription(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$originTrainStationDescription());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$seatCode(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$seatCode());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$trainCode(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$trainCode());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$trainDescription(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$trainDescription());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$travelDate(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$travelDate());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$travelTime(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$travelTime());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$origTrainStationShortDesc(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$origTrainStationShortDesc());
        ((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) unmanagedObject).realmSet$arrivalTrainStationShortDesc(((ticket_datamanager_model_JourneyInfoBBDDRealmProxyInterface) realmObject).realmGet$arrivalTrainStationShortDesc());
        // Every field was copied by value through the getters, so later changes to the row do not
        // reach the returned object.
        return unmanagedObject;
    }

    /**
     * Constructs a proxy bound to row. The thread-local context is filled first because
     * realm$injectObjectContext reads it while the proxy is being constructed. It is cleared
     * afterwards so a later construction on this thread cannot pick up this row. Defaults are
     * refused and no fields are excluded.
     */
    private static ticket_datamanager_model_JourneyInfoBBDDRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false is acceptDefaultValue, which makes setter calls during construction no-ops for
        // this proxy, and the empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(JourneyInfoBBDD.class), false, Collections.<String>emptyList());
        ticket_datamanager_model_JourneyInfoBBDDRealmProxy obj = new ticket_datamanager_model_JourneyInfoBBDDRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Exposes the state that copyOrUpdate, insert and insertOrUpdate inspect to decide whether an
     * object already belongs to a Realm and which row it uses.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index, whatever their
     * field contents. An unmanaged JourneyInfoBBDD never equals a proxy, because the classes
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class comparison means a plain model instance or a subclass is never equal, even
        // with identical data.
        if (this.getClass() != o.getClass()) return false;

        ticket_datamanager_model_JourneyInfoBBDDRealmProxy aJourneyInfoBBDD = (ticket_datamanager_model_JourneyInfoBBDDRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aJourneyInfoBBDD.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = RealmTableHelper.getTableName(proxyState);
        String otherTableName = RealmTableHelper.getTableName(aJourneyInfoBBDD.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last. Identical values in different rows still make the proxies
        // unequal.
        if (proxyState.getRow$realm().getIndex() != aJourneyInfoBBDD.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three parts that equals compares, so equal proxies get equal hashes.
     * Worked example: with path hash p, table-name hash t and row index 5, the first step gives 31
     * * 17 + p = 527 + p, and the result is 31 * (31 * (527 + p) + t) + 5, since 5 ^ (5 >>> 32) is
     * 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = RealmTableHelper.getTableName(proxyState);
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half
        // before the cast. Example: index 4294967297, which is 2^32 + 1, XORed with its high half
        // 1 gives 2^32, whose low 32 bits are 0, so it adds 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" for a deleted proxy or one whose Realm is closed, instead of
     * letting the getters throw. Otherwise it lists every field in declaration order, each inside
     * braces.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output begins JourneyInfoBBDD = proxy[{arrivalDate:null},{arrivalTime: and ends
        // with ], and a null field prints the word null.
        StringBuilder stringBuilder = new StringBuilder("JourneyInfoBBDD = proxy[");
        stringBuilder.append("{arrivalDate:");
        // Each getter runs twice per field, once for the null test and once for the value, so
        // every field is read from the row two times.
        stringBuilder.append(realmGet$arrivalDate() != null ? realmGet$arrivalDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTime:");
        stringBuilder.append(realmGet$arrivalTime() != null ? realmGet$arrivalTime() : "null");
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
        stringBuilder.append("{classCode:");
        stringBuilder.append(realmGet$classCode() != null ? realmGet$classCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classDescription:");
        stringBuilder.append(realmGet$classDescription() != null ? realmGet$classDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coachNumber:");
        stringBuilder.append(realmGet$coachNumber() != null ? realmGet$coachNumber() : "null");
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
        stringBuilder.append("{seatCode:");
        stringBuilder.append(realmGet$seatCode() != null ? realmGet$seatCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainCode:");
        stringBuilder.append(realmGet$trainCode() != null ? realmGet$trainCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainDescription:");
        stringBuilder.append(realmGet$trainDescription() != null ? realmGet$trainDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{travelDate:");
        stringBuilder.append(realmGet$travelDate() != null ? realmGet$travelDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{travelTime:");
        stringBuilder.append(realmGet$travelTime() != null ? realmGet$travelTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origTrainStationShortDesc:");
        stringBuilder.append(realmGet$origTrainStationShortDesc() != null ? realmGet$origTrainStationShortDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTrainStationShortDesc:");
        stringBuilder.append(realmGet$arrivalTrainStationShortDesc() != null ? realmGet$arrivalTrainStationShortDesc() : "null");
        stringBuilder.append("}");
        // Only the closing bracket follows the last field; the comma appends above come between
        // fields, so there is no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
