/*
 * Backs the DocInformationBBDD model with a Realm table of six nullable string columns, mapping
 * each property's get and set onto one table row. The nested column-info type resolves each
 * column's index from the schema once. Each proxy instance reads those indexes, together with its
 * proxyState (realm, row and construction flags), on every access. Static helpers create rows from
 * a JSONObject or a JsonReader stream, copy unmanaged objects in through an OsObjectBuilder, write
 * rows directly through native table calls keyed by a cache map, and build detached copies back
 * out. A proxy only works after its context is taken from the thread-local object context, which
 * newProxyInstance fills before construction and clears after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ticket.datamanager.realm.DocInformationBBDD;

public class ticket_datamanager_realm_DocInformationBBDDRealmProxy extends DocInformationBBDD
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the six properties, looked up by name in the live schema
     * rather than assumed from declaration order, so accessors keep working if the stored column
     * order differs.
     */
    public static final class DocInformationBBDDColumnInfo extends ColumnInfo {
        public long cdgoTipoDocIndex;
        public long documentDescriptionIndex;
        public long cdgoDocumIndex;
        public long cdgoTipoOrgIndex;
        public long esAbonoNominativoIndex;
        public long adicionalIndex;
        /**
         * Largest column index reported by the schema; copy passes it to OsObjectBuilder so the
         * builder can address every column of the table.
         */
        public long maxColumnIndexValue;

        public DocInformationBBDDColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to the superclass matches the six addColumnDetails calls below; adding
            // a property means raising this count as well.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DocInformationBBDD");
            this.cdgoTipoDocIndex = addColumnDetails("cdgoTipoDoc", "cdgoTipoDoc", objectSchemaInfo);
            this.documentDescriptionIndex = addColumnDetails("documentDescription", "documentDescription", objectSchemaInfo);
            this.cdgoDocumIndex = addColumnDetails("cdgoDocum", "cdgoDocum", objectSchemaInfo);
            this.cdgoTipoOrgIndex = addColumnDetails("cdgoTipoOrg", "cdgoTipoOrg", objectSchemaInfo);
            this.esAbonoNominativoIndex = addColumnDetails("esAbonoNominativo", "esAbonoNominativo", objectSchemaInfo);
            this.adicionalIndex = addColumnDetails("adicional", "adicional", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the full table as the schema
            // sees it.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        public DocInformationBBDDColumnInfo(ColumnInfo src, boolean mutable) {
            // The superclass records whether this copy may be changed; the index fields themselves
            // are filled by copy(src, this) on the next line.
            super(src, mutable);
            // Without this call a copied info object would keep every index at 0 and all six
            // accessors would hit the same column.
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Produces an independent info object so a caller can hold a mutable or frozen
            // snapshot of the indexes without touching this one.
            return new DocInformationBBDDColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DocInformationBBDDColumnInfo src = (DocInformationBBDDColumnInfo) rawSrc;
            final DocInformationBBDDColumnInfo dst = (DocInformationBBDDColumnInfo) rawDst;
            dst.cdgoTipoDocIndex = src.cdgoTipoDocIndex;
            dst.documentDescriptionIndex = src.documentDescriptionIndex;
            dst.cdgoDocumIndex = src.cdgoDocumIndex;
            dst.cdgoTipoOrgIndex = src.cdgoTipoOrgIndex;
            dst.esAbonoNominativoIndex = src.esAbonoNominativoIndex;
            dst.adicionalIndex = src.adicionalIndex;
            // The maximum index travels with the per-column indexes so a copied info object can
            // still size an OsObjectBuilder.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the row this proxy wraps; set only by realm$injectObjectContext and read
     * by every getter and setter.
     */
    private DocInformationBBDDColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the accept-default-value flag and the construction state; stays
     * null until realm$injectObjectContext runs.
     */
    private ProxyState<DocInformationBBDD> proxyState;

    public ticket_datamanager_realm_DocInformationBBDDRealmProxy() {
        // proxyState must already be non-null when this line runs, meaning the context was
        // injected first from the thread-local that newProxyInstance prepares; from here on the
        // setters write straight to the row instead of taking the under-construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Repeated calls leave the first injected context in place, so one proxy never switches
        // rows or realms.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context must have been filled before this call (newProxyInstance does
        // it via objectContext.set); everything read below comes from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Casting to this class's own info type means the context must hold the column info for
        // DocInformationBBDD, not another model's.
        columnInfo = (DocInformationBBDDColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<DocInformationBBDD>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // are written as defaults or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$cdgoTipoDoc() {
        // Throws if the realm is closed or used from the wrong thread, before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null, because all six columns are nullable strings.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cdgoTipoDocIndex);
    }

    public void realmSet$cdgoTipoDoc(String value) {
        // While the object is still under construction, values are written through the table with
        // the default flag true, or dropped entirely when defaults are not accepted.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so any field assignment that runs while
            // such a proxy is being built is ignored and the stored row values stay untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The table-level setter with the trailing true marks the write as a default value
                // rather than an ordinary change of the row.
                row.getTable().setNull(columnInfo.cdgoTipoDocIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cdgoTipoDocIndex, row.getIndex(), value, true);
            }
            // Returns early so the validity check and normal row write below are skipped for
            // construction-time defaults.
            return;
        }
        // After construction every write goes through the live row, so the realm must still be
        // valid on this thread and, under Realm's rules, inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is stored as a real null, which the schema allows because the column is not
            // required.
            proxyState.getRow$realm().setNull(columnInfo.cdgoTipoDocIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cdgoTipoDocIndex, value);
        }
    }

    /**
     * Same pattern as cdgoTipoDoc: validity check, then a nullable string read at
     * documentDescriptionIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$documentDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.documentDescriptionIndex);
    }

    /**
     * Mirrors realmSet$cdgoTipoDoc for documentDescriptionIndex: default writes during
     * construction, checked row writes afterwards.
     */
    public void realmSet$documentDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.documentDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.documentDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.documentDescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.documentDescriptionIndex, value);
        }
    }

    /**
     * Reads the cdgoDocum column the same way; null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$cdgoDocum() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cdgoDocumIndex);
    }

    /**
     * Same two paths as the other setters, aimed at cdgoDocumIndex.
     */
    public void realmSet$cdgoDocum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cdgoDocumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cdgoDocumIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cdgoDocumIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cdgoDocumIndex, value);
        }
    }

    /**
     * Reads cdgoTipoOrg after the same validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$cdgoTipoOrg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cdgoTipoOrgIndex);
    }

    /**
     * Same two-path write as the other setters, for cdgoTipoOrgIndex.
     */
    public void realmSet$cdgoTipoOrg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cdgoTipoOrgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cdgoTipoOrgIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cdgoTipoOrgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cdgoTipoOrgIndex, value);
        }
    }

    /**
     * The column is stored as a string, so callers get the raw text, or null, with no boolean
     * conversion.
     */
    @SuppressWarnings("cast")
    public String realmGet$esAbonoNominativo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.esAbonoNominativoIndex);
    }

    /**
     * Writes esAbonoNominativo as plain text, or null, through the same construction-time and
     * live-row paths as the other setters.
     */
    public void realmSet$esAbonoNominativo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.esAbonoNominativoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.esAbonoNominativoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.esAbonoNominativoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.esAbonoNominativoIndex, value);
        }
    }

    /**
     * Reads adicional after the same validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$adicional() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.adicionalIndex);
    }

    /**
     * Last of the six setters; same behaviour, writing at adicionalIndex.
     */
    public void realmSet$adicional(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adicionalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adicionalIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adicionalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.adicionalIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 6 persisted properties and 0 computed ones, matching the six
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DocInformationBBDD", 6, 0);
        // The three false flags say the property is not a primary key, not indexed and not
        // required, so null values are allowed; the same holds for all six properties.
        builder.addPersistedProperty("cdgoTipoDoc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("documentDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cdgoDocum", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cdgoTipoOrg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("esAbonoNominativo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("adicional", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema; the result is what the static copy and
     * insert methods expect as their column info.
     */
    public static DocInformationBBDDColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DocInformationBBDDColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "DocInformationBBDD";
    }

    public static final class ClassNameHelper {
        /**
         * Table name used for this model inside the realm; it must stay equal to the name passed
         * to the schema builder and to the column-info lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "DocInformationBBDD";
    }

    @SuppressWarnings("cast")
    public static DocInformationBBDD createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclude list means no field of the new object is skipped.
        final List<String> excludeFields = Collections.<String> emptyList();
        // A new row is created at once in this realm, with acceptDefaultValue true, so the realm
        // must already be in a write transaction; the update argument is not consulted anywhere in
        // this method.
        DocInformationBBDD obj = realm.createObjectInternal(DocInformationBBDD.class, true, excludeFields);
        final ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface objProxy = (ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) obj;
        // Keys missing from the JSON leave the column untouched, while a key with JSON null writes
        // null; for example {"cdgoDocum":null} clears cdgoDocum but leaves the other five as
        // created.
        if (json.has("cdgoTipoDoc")) {
            if (json.isNull("cdgoTipoDoc")) {
                objProxy.realmSet$cdgoTipoDoc(null);
            } else {
                // getString coerces non-string JSON values to text, so a number such as 12 is
                // stored as "12".
                objProxy.realmSet$cdgoTipoDoc((String) json.getString("cdgoTipoDoc"));
            }
        }
        if (json.has("documentDescription")) {
            if (json.isNull("documentDescription")) {
                objProxy.realmSet$documentDescription(null);
            } else {
                objProxy.realmSet$documentDescription((String) json.getString("documentDescription"));
            }
        }
        if (json.has("cdgoDocum")) {
            if (json.isNull("cdgoDocum")) {
                objProxy.realmSet$cdgoDocum(null);
            } else {
                objProxy.realmSet$cdgoDocum((String) json.getString("cdgoDocum"));
            }
        }
        if (json.has("cdgoTipoOrg")) {
            if (json.isNull("cdgoTipoOrg")) {
                objProxy.realmSet$cdgoTipoOrg(null);
            } else {
                objProxy.realmSet$cdgoTipoOrg((String) json.getString("cdgoTipoOrg"));
            }
        }
        if (json.has("esAbonoNominativo")) {
            if (json.isNull("esAbonoNominativo")) {
                objProxy.realmSet$esAbonoNominativo(null);
            } else {
                objProxy.realmSet$esAbonoNominativo((String) json.getString("esAbonoNominativo"));
            }
        }
        if (json.has("adicional")) {
            if (json.isNull("adicional")) {
                objProxy.realmSet$adicional(null);
            } else {
                objProxy.realmSet$adicional((String) json.getString("adicional"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DocInformationBBDD createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Values are collected on an unmanaged instance first and only written to the realm by
        // copyToRealm at the end.
        final DocInformationBBDD obj = new DocInformationBBDD();
        final ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface objProxy = (ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) obj;
        // Expects the stream to be positioned at the start of a JSON object; any other token makes
        // beginObject throw IOException.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cdgoTipoDoc")) {
                // A JSON null has to be consumed with skipValue, because nextString would throw on
                // it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cdgoTipoDoc(null);
                } else {
                    // nextString also accepts numeric tokens and returns their text; other types
                    // such as booleans throw an IllegalStateException.
                    objProxy.realmSet$cdgoTipoDoc((String) reader.nextString());
                }
            } else if (name.equals("documentDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$documentDescription(null);
                } else {
                    objProxy.realmSet$documentDescription((String) reader.nextString());
                }
            } else if (name.equals("cdgoDocum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cdgoDocum(null);
                } else {
                    objProxy.realmSet$cdgoDocum((String) reader.nextString());
                }
            } else if (name.equals("cdgoTipoOrg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cdgoTipoOrg(null);
                } else {
                    objProxy.realmSet$cdgoTipoOrg((String) reader.nextString());
                }
            } else if (name.equals("esAbonoNominativo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$esAbonoNominativo(null);
                } else {
                    objProxy.realmSet$esAbonoNominativo((String) reader.nextString());
                }
            } else if (name.equals("adicional")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$adicional(null);
                } else {
                    objProxy.realmSet$adicional((String) reader.nextString());
                }
            } else {
                // Unknown keys, including nested objects or arrays, are skipped so they do not
                // break the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left right after this object, where a
        // surrounding array parser expects it.
        reader.endObject();
        // Copies the unmanaged object into the realm and returns the managed proxy, not the local
        // instance built above.
        return realm.copyToRealm(obj);
    }

    private static ticket_datamanager_realm_DocInformationBBDDRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The new proxy picks up its realm, row and column info from this thread-local context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The final false turns off default values, so field writes made while the proxy is being
        // built are ignored and cannot overwrite the row's stored data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DocInformationBBDD.class), false, Collections.<String>emptyList());
        ticket_datamanager_realm_DocInformationBBDDRealmProxy proxyObject = new ticket_datamanager_realm_DocInformationBBDDRealmProxy();
        // Clearing right after construction keeps the next object created on this thread from
        // picking up this realm and row.
        objectContext.clear();
        return proxyObject;
    }

    public static DocInformationBBDD copyOrUpdate(Realm realm, DocInformationBBDDColumnInfo columnInfo, DocInformationBBDD object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already a proxy may need no copy at all, depending on which realm owns
        // it.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Realm objects are bound to one thread, so a proxy from another thread's Realm is
                // rejected rather than read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm file on the same thread means the object is already stored there, so
                // it is returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this pass, so an object reached
        // twice is copied only once.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (DocInformationBBDD) realmObjectProxy;
        } else {
            // The update flag is passed along, but copy itself never reads it, so this path always
            // creates a new row.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static DocInformationBBDD copy(Realm realm, DocInformationBBDDColumnInfo columnInfo, DocInformationBBDD newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checking the cache again keeps callers that enter here directly from creating duplicate
        // rows for one object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DocInformationBBDD) cachedRealmObject;
        }

        Table table = realm.getTable(DocInformationBBDD.class);
        // The builder collects the column values first and creates the row in a single step, so no
        // partly filled row is left in the table.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.cdgoTipoDocIndex, newObject.realmGet$cdgoTipoDoc());
        // Null values are handed to the builder as they are, because every column accepts null.
        builder.addString(columnInfo.documentDescriptionIndex, newObject.realmGet$documentDescription());
        builder.addString(columnInfo.cdgoDocumIndex, newObject.realmGet$cdgoDocum());
        builder.addString(columnInfo.cdgoTipoOrgIndex, newObject.realmGet$cdgoTipoOrg());
        builder.addString(columnInfo.esAbonoNominativoIndex, newObject.realmGet$esAbonoNominativo());
        builder.addString(columnInfo.adicionalIndex, newObject.realmGet$adicional());

        // Create the underlying object and cache it
        UncheckedRow uncheckedRow = builder.createNewObject();
        // The new row is wrapped in a managed proxy whose context comes from newProxyInstance.
        ticket_datamanager_realm_DocInformationBBDDRealmProxy realmObjectCopy = newProxyInstance(realm, uncheckedRow);
        // Recording the copy under the source object lets later references to that object resolve
        // to this same proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row through native table calls without creating a proxy, and
     * returns the row index.
     */
    public static long insert(Realm realm, DocInformationBBDD object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a realm at the same path is not inserted again; its
            // current row index is returned instead.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DocInformationBBDD.class);
        long tableNativePtr = table.getNativePtr();
        DocInformationBBDDColumnInfo columnInfo = (DocInformationBBDDColumnInfo) realm.getSchema().getColumnInfo(DocInformationBBDD.class);
        // The row is created before the values are written, so a failure halfway leaves a row with
        // only some columns set.
        long rowIndex = OsObject.createRow(table);
        // Caching the row index before writing fields lets the bulk insert skip this object if it
        // shows up again.
        cache.put(object, rowIndex);
        String realmGet$cdgoTipoDoc = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoTipoDoc();
        // Null values are skipped, so the column keeps whatever value the new row starts with.
        if (realmGet$cdgoTipoDoc != null) {
            // The final false marks the write as a normal value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoDocIndex, rowIndex, realmGet$cdgoTipoDoc, false);
        }
        String realmGet$documentDescription = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$documentDescription();
        if (realmGet$documentDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDescriptionIndex, rowIndex, realmGet$documentDescription, false);
        }
        String realmGet$cdgoDocum = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoDocum();
        if (realmGet$cdgoDocum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoDocumIndex, rowIndex, realmGet$cdgoDocum, false);
        }
        String realmGet$cdgoTipoOrg = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoTipoOrg();
        if (realmGet$cdgoTipoOrg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoOrgIndex, rowIndex, realmGet$cdgoTipoOrg, false);
        }
        String realmGet$esAbonoNominativo = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$esAbonoNominativo();
        if (realmGet$esAbonoNominativo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.esAbonoNominativoIndex, rowIndex, realmGet$esAbonoNominativo, false);
        }
        String realmGet$adicional = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$adicional();
        if (realmGet$adicional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adicionalIndex, rowIndex, realmGet$adicional, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are looked up once
     * and reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DocInformationBBDD.class);
        long tableNativePtr = table.getNativePtr();
        DocInformationBBDDColumnInfo columnInfo = (DocInformationBBDDColumnInfo) realm.getSchema().getColumnInfo(DocInformationBBDD.class);
        DocInformationBBDD object = null;
        while (objects.hasNext()) {
            // Every element must be a DocInformationBBDD; any other RealmModel makes this cast
            // throw ClassCastException.
            object = (DocInformationBBDD) objects.next();
            // Objects already in the cache, such as duplicates earlier in the same iterator, are
            // not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this realm is mapped to its existing row instead
                        // of getting a new one.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // From here on each new object is handled exactly like the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$cdgoTipoDoc = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoTipoDoc();
                if (realmGet$cdgoTipoDoc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoDocIndex, rowIndex, realmGet$cdgoTipoDoc, false);
                }
                String realmGet$documentDescription = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$documentDescription();
                if (realmGet$documentDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.documentDescriptionIndex, rowIndex, realmGet$documentDescription, false);
                }
                String realmGet$cdgoDocum = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoDocum();
                if (realmGet$cdgoDocum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cdgoDocumIndex, rowIndex, realmGet$cdgoDocum, false);
                }
                String realmGet$cdgoTipoOrg = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoTipoOrg();
                if (realmGet$cdgoTipoOrg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoOrgIndex, rowIndex, realmGet$cdgoTipoOrg, false);
                }
                String realmGet$esAbonoNominativo = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$esAbonoNominativo();
                if (realmGet$esAbonoNominativo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.esAbonoNominativoIndex, rowIndex, realmGet$esAbonoNominativo, false);
                }
                String realmGet$adicional = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$adicional();
                if (realmGet$adicional != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adicionalIndex, rowIndex, realmGet$adicional, false);
                }
            }
        }
    }

    /**
     * Unlike insert, every column is written explicitly, with nulls set through nativeSetNull
     * instead of being skipped; a new row is still created for each unmanaged object.
     */
    public static long insertOrUpdate(Realm realm, DocInformationBBDD object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // As in insert, an object already managed by a realm at the same path is left alone
            // and its row index returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DocInformationBBDD.class);
        long tableNativePtr = table.getNativePtr();
        DocInformationBBDDColumnInfo columnInfo = (DocInformationBBDDColumnInfo) realm.getSchema().getColumnInfo(DocInformationBBDD.class);
        // No existing row is looked up here, so calling this twice with the same unmanaged object
        // yields two rows unless the caller reuses the cache.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$cdgoTipoDoc = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoTipoDoc();
        if (realmGet$cdgoTipoDoc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoDocIndex, rowIndex, realmGet$cdgoTipoDoc, false);
        } else {
            // Writing null explicitly sets the column to null rather than leaving it at the row's
            // starting value.
            Table.nativeSetNull(tableNativePtr, columnInfo.cdgoTipoDocIndex, rowIndex, false);
        }
        String realmGet$documentDescription = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$documentDescription();
        if (realmGet$documentDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDescriptionIndex, rowIndex, realmGet$documentDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentDescriptionIndex, rowIndex, false);
        }
        String realmGet$cdgoDocum = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoDocum();
        if (realmGet$cdgoDocum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoDocumIndex, rowIndex, realmGet$cdgoDocum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cdgoDocumIndex, rowIndex, false);
        }
        String realmGet$cdgoTipoOrg = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoTipoOrg();
        if (realmGet$cdgoTipoOrg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoOrgIndex, rowIndex, realmGet$cdgoTipoOrg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cdgoTipoOrgIndex, rowIndex, false);
        }
        String realmGet$esAbonoNominativo = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$esAbonoNominativo();
        if (realmGet$esAbonoNominativo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.esAbonoNominativoIndex, rowIndex, realmGet$esAbonoNominativo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.esAbonoNominativoIndex, rowIndex, false);
        }
        String realmGet$adicional = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$adicional();
        if (realmGet$adicional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adicionalIndex, rowIndex, realmGet$adicional, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adicionalIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate; the table and column info are fetched once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DocInformationBBDD.class);
        long tableNativePtr = table.getNativePtr();
        DocInformationBBDDColumnInfo columnInfo = (DocInformationBBDDColumnInfo) realm.getSchema().getColumnInfo(DocInformationBBDD.class);
        DocInformationBBDD object = null;
        while (objects.hasNext()) {
            object = (DocInformationBBDD) objects.next();
            // The cache check handles duplicates within one call, so an object listed twice gets
            // one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects from the same realm path are recorded with their
                        // existing row and not rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Each remaining object gets a fresh row with all six columns written, nulls
                // included.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$cdgoTipoDoc = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoTipoDoc();
                if (realmGet$cdgoTipoDoc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoDocIndex, rowIndex, realmGet$cdgoTipoDoc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cdgoTipoDocIndex, rowIndex, false);
                }
                String realmGet$documentDescription = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$documentDescription();
                if (realmGet$documentDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.documentDescriptionIndex, rowIndex, realmGet$documentDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.documentDescriptionIndex, rowIndex, false);
                }
                String realmGet$cdgoDocum = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoDocum();
                if (realmGet$cdgoDocum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cdgoDocumIndex, rowIndex, realmGet$cdgoDocum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cdgoDocumIndex, rowIndex, false);
                }
                String realmGet$cdgoTipoOrg = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$cdgoTipoOrg();
                if (realmGet$cdgoTipoOrg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoOrgIndex, rowIndex, realmGet$cdgoTipoOrg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cdgoTipoOrgIndex, rowIndex, false);
                }
                String realmGet$esAbonoNominativo = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$esAbonoNominativo();
                if (realmGet$esAbonoNominativo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.esAbonoNominativoIndex, rowIndex, realmGet$esAbonoNominativo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.esAbonoNominativoIndex, rowIndex, false);
                }
                String realmGet$adicional = ((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) object).realmGet$adicional();
                if (realmGet$adicional != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adicionalIndex, rowIndex, realmGet$adicional, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adicionalIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain unmanaged object holding the same six strings, usable without the realm; the
     * cache keeps the copy consistent across shared references.
     */
    public static DocInformationBBDD createDetachedCopy(DocInformationBBDD realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past the limit gives null; for example with maxDepth 0, a call at currentDepth 1
        // returns null, while depth 0 still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DocInformationBBDD unmanagedObject;
        // On first sight a new object is made and cached with the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new DocInformationBBDD();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example an object cached at depth 1 and reached again at depth 2 (2 >= 1)
                // returns the cached copy without rereading the fields.
                return (DocInformationBBDD)cachedObject.object;
            }
            unmanagedObject = (DocInformationBBDD)cachedObject.object;
            // Reached earlier than before, for example at depth 0 after depth 1, the cached copy
            // is reused, its recorded depth is lowered, and its fields are copied again below.
            cachedObject.minDepth = currentDepth;
        }
        // Each value is read from the managed object, so the source must still be valid on this
        // thread.
        unmanagedObject.realmSet$cdgoTipoDoc(((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) realmObject).realmGet$cdgoTipoDoc());
        unmanagedObject.realmSet$documentDescription(((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) realmObject).realmGet$documentDescription());
        unmanagedObject.realmSet$cdgoDocum(((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) realmObject).realmGet$cdgoDocum());
        unmanagedObject.realmSet$cdgoTipoOrg(((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) realmObject).realmGet$cdgoTipoOrg());
        unmanagedObject.realmSet$esAbonoNominativo(((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) realmObject).realmGet$esAbonoNominativo());
        unmanagedObject.realmSet$adicional(((ticket_datamanager_realm_DocInformationBBDDRealmProxyInterface) realmObject).realmGet$adicional());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm gives a fixed text instead of throwing on the first
        // field read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with cdgoTipoDoc "A" and every other field null prints as
        // DocInformationBBDD =
        // proxy[{cdgoTipoDoc:A},{documentDescription:null},{cdgoDocum:null},{cdgoTipoOrg:null},{esAbonoNominativo:null},{adicional:null}].
        StringBuilder stringBuilder = new StringBuilder("DocInformationBBDD = proxy[");
        stringBuilder.append("{cdgoTipoDoc:");
        stringBuilder.append(realmGet$cdgoTipoDoc() != null ? realmGet$cdgoTipoDoc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentDescription:");
        stringBuilder.append(realmGet$documentDescription() != null ? realmGet$documentDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cdgoDocum:");
        stringBuilder.append(realmGet$cdgoDocum() != null ? realmGet$cdgoDocum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cdgoTipoOrg:");
        stringBuilder.append(realmGet$cdgoTipoOrg() != null ? realmGet$cdgoTipoOrg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{esAbonoNominativo:");
        stringBuilder.append(realmGet$esAbonoNominativo() != null ? realmGet$esAbonoNominativo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adicional:");
        stringBuilder.append(realmGet$adicional() != null ? realmGet$adicional() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the realm and row state that copyOrUpdate, insert and insertOrUpdate inspect on
        // objects passed to them.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on the realm path, table name and row index, not on field values, so
        // editing a field does not change it.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for index 5 the high half is 0, so 5 ^ 0
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means only proxies of this exact class can compare equal; an unmanaged
        // DocInformationBBDD never equals one.
        if (o == null || getClass() != o.getClass()) return false;

        ticket_datamanager_realm_DocInformationBBDDRealmProxy aDocInformationBBDD = (ticket_datamanager_realm_DocInformationBBDDRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDocInformationBBDD.proxyState.getRealm$realm().getPath();
        // Two proxies from different realm files are different objects even when their rows look
        // the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDocInformationBBDD.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index mean the same stored object, whatever the field
        // values are.
        if (proxyState.getRow$realm().getIndex() != aDocInformationBBDD.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
