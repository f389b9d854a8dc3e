/*
 * Maps the DocInformation model onto a Realm table of six nullable string columns, and moves
 * values between Java objects, JSON and that table. DocInformationColumnInfo resolves each
 * column's index from the schema once. The proxy's getters and setters then read and write the
 * bound row through those indices, guarded by the ProxyState that realm$injectObjectContext fills
 * from a thread-local context. The static copy, copyOrUpdate, insert and insertOrUpdate paths turn
 * unmanaged objects into rows, using caller-supplied maps so that an object met twice in one
 * operation yields one row. createDetachedCopy goes the other way, and the two JSON entry points
 * build objects from a stream or from a JSONObject.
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

import ticket.datamanager.DocInformation;

/**
 * Subclasses the model so that every field access goes through the row held in proxyState rather
 * than through Java fields; equality and hashing follow the row's identity, not the stored values.
 */
public class ticket_datamanager_DocInformationRealmProxy extends DocInformation
        implements RealmObjectProxy {

    /**
     * Holds the table column index for each of the six fields, looked up by persisted name so the
     * proxy does not depend on the physical column order.
     */
    public static final class DocInformationColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the table; copy hands it to OsObjectBuilder to size the builder.
         */
        public long maxColumnIndexValue;
        public long cdgoTipoDocIndex;
        public long documentDescriptionIndex;
        public long cdgoDocumIndex;
        public long cdgoTipoOrgIndex;
        public long esAbonoNominativoIndex;
        public long adicionalIndex;

        /**
         * Looks up each column by its persisted name in the DocInformation object schema; the 6
         * passed to the base class matches the number of addColumnDetails calls that follow.
         */
        public DocInformationColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DocInformation");
            this.cdgoTipoDocIndex = addColumnDetails("cdgoTipoDoc", "cdgoTipoDoc", objectSchemaInfo);
            this.documentDescriptionIndex = addColumnDetails("documentDescription", "documentDescription", objectSchemaInfo);
            this.cdgoDocumIndex = addColumnDetails("cdgoDocum", "cdgoDocum", objectSchemaInfo);
            this.cdgoTipoOrgIndex = addColumnDetails("cdgoTipoOrg", "cdgoTipoOrg", objectSchemaInfo);
            this.esAbonoNominativoIndex = addColumnDetails("esAbonoNominativo", "esAbonoNominativo", objectSchemaInfo);
            this.adicionalIndex = addColumnDetails("adicional", "adicional", objectSchemaInfo);
            // Read only after the columns are registered, from the same object schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class handles its own state and the mutable flag, then copy
         * transfers every index field from src.
         */
        public DocInformationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DocInformationColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this class, so passing a ColumnInfo of another model throws
         * ClassCastException; every index, including maxColumnIndexValue, is copied, which leaves
         * dst in step with src.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DocInformationColumnInfo src = (DocInformationColumnInfo) rawSrc;
            final DocInformationColumnInfo dst = (DocInformationColumnInfo) rawDst;
            dst.cdgoTipoDocIndex = src.cdgoTipoDocIndex;
            dst.documentDescriptionIndex = src.documentDescriptionIndex;
            dst.cdgoDocumIndex = src.cdgoDocumIndex;
            dst.cdgoTipoOrgIndex = src.cdgoTipoOrgIndex;
            dst.esAbonoNominativoIndex = src.esAbonoNominativoIndex;
            dst.adicionalIndex = src.adicionalIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this field and proxyState stay null until realm$injectObjectContext runs, and every
     * accessor dereferences them, so a proxy must be created while the object context is set, as
     * newProxyInstance does.
     */
    private DocInformationColumnInfo columnInfo;
    private ProxyState<DocInformation> proxyState;

    /**
     * The body assumes proxyState is already non-null; realm$injectObjectContext is the only
     * method shown that assigns it, so it has to have run before this line, while the thread-local
     * context still holds a realm and row.
     */
    public ticket_datamanager_DocInformationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and the construction flags from the thread-local context into
     * this proxy. The null check makes repeated calls a no-op, so a proxy keeps the row it was
     * first bound to even if the context later changes.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding DocInformationColumnInfo, which newProxyInstance
        // supplies by passing the schema's column info for DocInformation.
        columnInfo = (DocInformationColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<DocInformation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the Realm is still usable on this thread, then reads the
     * string at the index resolved by columnInfo; a null column comes back as Java null.
     */
    @Override
    public String realmGet$cdgoTipoDoc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cdgoTipoDocIndex);
    }

    /**
     * Each setter has two paths. While the object is under construction, the write happens only if
     * default values are accepted; it goes through the Table, with the trailing true marking it as
     * a default value, and is otherwise silently dropped. After construction, the Realm is checked
     * and the value, or a null, is written straight to the row.
     */
    @Override
    public void realmSet$cdgoTipoDoc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is routed to setNull rather than setString; the schema declares the column
            // nullable, so storing null is valid.
            if (value == null) {
                row.getTable().setNull(columnInfo.cdgoTipoDocIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cdgoTipoDocIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction, checkIfValid runs before the write, so a closed Realm or a wrong
        // thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cdgoTipoDocIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cdgoTipoDocIndex, value);
    }

    @Override
    public String realmGet$documentDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.documentDescriptionIndex);
    }

    /**
     * Same two-path write as realmSet$cdgoTipoDoc, applied to the documentDescription column.
     */
    @Override
    public void realmSet$documentDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.documentDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.documentDescriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.documentDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.documentDescriptionIndex, value);
    }

    @Override
    public String realmGet$cdgoDocum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cdgoDocumIndex);
    }

    /**
     * Same two-path write as realmSet$cdgoTipoDoc, applied to the cdgoDocum column.
     */
    @Override
    public void realmSet$cdgoDocum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cdgoDocumIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cdgoDocumIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cdgoDocumIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cdgoDocumIndex, value);
    }

    @Override
    public String realmGet$cdgoTipoOrg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cdgoTipoOrgIndex);
    }

    /**
     * Same two-path write as realmSet$cdgoTipoDoc, applied to the cdgoTipoOrg column.
     */
    @Override
    public void realmSet$cdgoTipoOrg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cdgoTipoOrgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cdgoTipoOrgIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cdgoTipoOrgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cdgoTipoOrgIndex, value);
    }

    @Override
    public String realmGet$esAbonoNominativo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.esAbonoNominativoIndex);
    }

    /**
     * Same two-path write as realmSet$cdgoTipoDoc, applied to the esAbonoNominativo column.
     */
    @Override
    public void realmSet$esAbonoNominativo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.esAbonoNominativoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.esAbonoNominativoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.esAbonoNominativoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.esAbonoNominativoIndex, value);
    }

    @Override
    public String realmGet$adicional() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.adicionalIndex);
    }

    /**
     * Same two-path write as realmSet$cdgoTipoDoc, applied to the adicional column.
     */
    @Override
    public void realmSet$adicional(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adicionalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.adicionalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adicionalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adicionalIndex, value);
    }

    /**
     * Returns an unmanaged DocInformation holding the current values of realmObject, or null when
     * realmObject is null or currentDepth exceeds maxDepth. For example, with maxDepth 0 a call at
     * depth 0 copies and a call at depth 1 returns null. The cache maps each source object to its
     * copy and to the shallowest depth it was filled at, so the same source always yields the same
     * unmanaged instance.
     */
    @SuppressWarnings("ConstantConditions")
    public static DocInformation createDetachedCopy(DocInformation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final DocInformation standaloneObject;
        // First visit: create the copy and record it at this depth before filling it.
        if (cachedObject == null) {
            standaloneObject = new DocInformation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        } else {
            // Already copied at this depth or shallower, so it is reused as is. If the source is
            // now reached at a shallower depth, say 1 after an earlier 2, the same instance is
            // refilled and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (DocInformation) cachedObject.object;
            }
            standaloneObject = (DocInformation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // When realmObject is a proxy, each of its getters checks Realm validity, so this must run
        // on the Realm's thread while the Realm is open.
        standaloneObject.realmSet$cdgoTipoDoc(realmObject.realmGet$cdgoTipoDoc());
        standaloneObject.realmSet$documentDescription(realmObject.realmGet$documentDescription());
        standaloneObject.realmSet$cdgoDocum(realmObject.realmGet$cdgoDocum());
        standaloneObject.realmSet$cdgoTipoOrg(realmObject.realmGet$cdgoTipoOrg());
        standaloneObject.realmSet$esAbonoNominativo(realmObject.realmGet$esAbonoNominativo());
        standaloneObject.realmSet$adicional(realmObject.realmGet$adicional());
        return standaloneObject;
    }

    /**
     * Prints each field as {name:value} in schema order, with null shown as the text null, for
     * example DocInformation = proxy[{cdgoTipoDoc:A},{documentDescription:null},...]. A deleted
     * object or closed Realm yields Invalid object instead of throwing. A non-null field is read
     * twice, once for the check and once for the append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DocInformation = proxy[");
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

    /**
     * Exposes the ProxyState so that static helpers such as copyOrUpdate and insert can tell
     * whether an object is managed and by which Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its values: Realm path, table name and row index,
     * combined with the 17/31 scheme so that the result agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high half into its low half; index 5
        // stays 5, while 4294967297 (high half 1, low half 1) folds to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and point at the same row index
     * of the same table, in the Realm at the same path. Field values are never compared, and
     * because getClass must match, an unmanaged DocInformation never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ticket_datamanager_DocInformationRealmProxy aDocInformation = (ticket_datamanager_DocInformationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDocInformation.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDocInformation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the path and table name match, since an index alone says nothing
        // across tables.
        if (proxyState.getRow$realm().getIndex() != aDocInformation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Declares the schema this class expects: six string properties, each passed false for primary
     * key, indexed and required, so every column is nullable and none is a key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DocInformation", 6, 0);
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
     * Resolves column indices against a concrete schema at runtime, unlike the expected schema
     * info, which is fixed when the class loads.
     */
    public static DocInformationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DocInformationColumnInfo(schemaInfo);
    }

    /**
     * Returns the same literal that the schema builder and DocInformationColumnInfo use; all of
     * these must stay identical for the name-based lookups to agree.
     */
    public static String getSimpleClassName() {
        return "DocInformation";
    }

    /**
     * Exposes that same name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DocInformation";
    }

    /**
     * Reads one JSON object from the stream into an unmanaged DocInformation, then copies it into
     * the Realm and returns the managed copy, so it has to be called inside a write transaction.
     * Keys are matched exactly; a key that appears twice keeps its last value.
     */
    @TargetApi(11)
    public static DocInformation createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final DocInformation obj = new DocInformation();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cdgoTipoDoc")) {
                // A JSON null must still be consumed with skipValue to advance the reader before
                // the field is set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$cdgoTipoDoc(null);
                } else {
                    // nextString also accepts a number token and returns its text, so a value of
                    // 12 is stored as the string 12.
                    obj.realmSet$cdgoTipoDoc(reader.nextString());
                }
            } else if (name.equals("documentDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$documentDescription(null);
                } else {
                    obj.realmSet$documentDescription(reader.nextString());
                }
            } else if (name.equals("cdgoDocum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$cdgoDocum(null);
                } else {
                    obj.realmSet$cdgoDocum(reader.nextString());
                }
            } else if (name.equals("cdgoTipoOrg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$cdgoTipoOrg(null);
                } else {
                    obj.realmSet$cdgoTipoOrg(reader.nextString());
                }
            } else if (name.equals("esAbonoNominativo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$esAbonoNominativo(null);
                } else {
                    obj.realmSet$esAbonoNominativo(reader.nextString());
                }
            } else if (name.equals("adicional")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$adicional(null);
                } else {
                    obj.realmSet$adicional(reader.nextString());
                }
            } else {
                // Values of any other key, including nested objects or arrays, are skipped whole
                // so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the reader must be positioned at this object's end once
        // hasNext turns false.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a managed row first, through createObjectInternal with default values accepted, then
     * fills only the keys present in json, so every call adds a new row. A missing key leaves the
     * column as the new row has it, a JSON null sets null, and any other value is read with
     * getString.
     */
    public static DocInformation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final DocInformation obj = realm.createObjectInternal(DocInformation.class, true, Collections.emptyList());
        if (json.has("cdgoTipoDoc")) {
            if (json.isNull("cdgoTipoDoc")) {
                obj.realmSet$cdgoTipoDoc(null);
            } else {
                obj.realmSet$cdgoTipoDoc(json.getString("cdgoTipoDoc"));
            }
        }
        if (json.has("documentDescription")) {
            if (json.isNull("documentDescription")) {
                obj.realmSet$documentDescription(null);
            } else {
                obj.realmSet$documentDescription(json.getString("documentDescription"));
            }
        }
        if (json.has("cdgoDocum")) {
            if (json.isNull("cdgoDocum")) {
                obj.realmSet$cdgoDocum(null);
            } else {
                obj.realmSet$cdgoDocum(json.getString("cdgoDocum"));
            }
        }
        if (json.has("cdgoTipoOrg")) {
            if (json.isNull("cdgoTipoOrg")) {
                obj.realmSet$cdgoTipoOrg(null);
            } else {
                obj.realmSet$cdgoTipoOrg(json.getString("cdgoTipoOrg"));
            }
        }
        if (json.has("esAbonoNominativo")) {
            if (json.isNull("esAbonoNominativo")) {
                obj.realmSet$esAbonoNominativo(null);
            } else {
                obj.realmSet$esAbonoNominativo(json.getString("esAbonoNominativo"));
            }
        }
        if (json.has("adicional")) {
            if (json.isNull("adicional")) {
                obj.realmSet$adicional(null);
            } else {
                obj.realmSet$adicional(json.getString("adicional"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed DocInformation for object in this Realm. A proxy already managed by a
     * Realm at the same path is returned unchanged, and one whose Realm belongs to another thread
     * is rejected with IllegalArgumentException. Otherwise, including for unmanaged objects and
     * proxies with no Realm, the cache is consulted, and only an object not yet copied in this
     * operation goes on to copy.
     */
    public static DocInformation copyOrUpdate(Realm realm, DocInformationColumnInfo columnInfo, DocInformation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so even a proxy of the same file
                // opened on another thread throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DocInformation) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Collects the six values into an OsObjectBuilder and creates the row in one step with
     * createNewObject. It then wraps the row in a new proxy and caches that proxy under the source
     * object, so later references to the same source in this operation return it instead of a
     * second row.
     */
    public static DocInformation copy(Realm realm, DocInformationColumnInfo columnInfo, DocInformation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DocInformation) cachedRealmObject;
        } else {
            // The table comes from the Realm while the column indices come from the columnInfo
            // argument; both must describe the same schema for values to land in the right
            // columns.
            final Table table = realm.getTable(DocInformation.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Values are read from newObject in schema order; when newObject is a proxy of another
            // Realm, each read checks that Realm's validity.
            builder.addString(columnInfo.cdgoTipoDocIndex, newObject.realmGet$cdgoTipoDoc());
            builder.addString(columnInfo.documentDescriptionIndex, newObject.realmGet$documentDescription());
            builder.addString(columnInfo.cdgoDocumIndex, newObject.realmGet$cdgoDocum());
            builder.addString(columnInfo.cdgoTipoOrgIndex, newObject.realmGet$cdgoTipoOrg());
            builder.addString(columnInfo.esAbonoNominativoIndex, newObject.realmGet$esAbonoNominativo());
            builder.addString(columnInfo.adicionalIndex, newObject.realmGet$adicional());

            // createNewObject inserts the row; newProxyInstance only binds a proxy to it.
            ticket_datamanager_DocInformationRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    private static ticket_datamanager_DocInformationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The constructor picks up realm, row and column info from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false and the empty list mean default values are not accepted and no fields are
        // excluded, so the new proxy's setters drop any write made while it is still under
        // construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DocInformation.class), false, Collections.emptyList());
        ticket_datamanager_DocInformationRealmProxy obj = new ticket_datamanager_DocInformationRealmProxy();
        // Cleared straight after construction, so a later proxy built on this thread cannot pick
        // up this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Writes object as a new row and returns its key, without creating a proxy. An object already
     * managed by a Realm at the same path returns its existing row index instead, and nothing is
     * written.
     */
    public static long insert(Realm realm, DocInformation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DocInformation.class);
        long tableNativePtr = table.getNativePtr();
        DocInformationColumnInfo columnInfo = (DocInformationColumnInfo) realm.getSchema().getColumnInfo(DocInformation.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, mapping the source object to its row
        // for the rest of the operation.
        cache.put(object, objKey);
        String realmGet$cdgoTipoDoc = object.realmGet$cdgoTipoDoc();
        // A null field is skipped rather than written, leaving whatever value the freshly created
        // row starts with.
        if (realmGet$cdgoTipoDoc != null) {
            // The trailing false is the default-value flag, so this is recorded as an ordinary
            // write.
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoDocIndex, objKey, realmGet$cdgoTipoDoc, false);
        }
        String realmGet$documentDescription = object.realmGet$documentDescription();
        if (realmGet$documentDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDescriptionIndex, objKey, realmGet$documentDescription, false);
        }
        String realmGet$cdgoDocum = object.realmGet$cdgoDocum();
        if (realmGet$cdgoDocum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoDocumIndex, objKey, realmGet$cdgoDocum, false);
        }
        String realmGet$cdgoTipoOrg = object.realmGet$cdgoTipoOrg();
        if (realmGet$cdgoTipoOrg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoOrgIndex, objKey, realmGet$cdgoTipoOrg, false);
        }
        String realmGet$esAbonoNominativo = object.realmGet$esAbonoNominativo();
        if (realmGet$esAbonoNominativo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.esAbonoNominativoIndex, objKey, realmGet$esAbonoNominativo, false);
        }
        String realmGet$adicional = object.realmGet$adicional();
        if (realmGet$adicional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adicionalIndex, objKey, realmGet$adicional, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for all
     * objects. Each element is cast to DocInformation, so an element of another model type throws
     * ClassCastException. Nothing is returned; the cache collects the row key for every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DocInformation.class);
        long tableNativePtr = table.getNativePtr();
        DocInformationColumnInfo columnInfo = (DocInformationColumnInfo) realm.getSchema().getColumnInfo(DocInformation.class);
        DocInformation object = null;
        while (objects.hasNext()) {
            object = (DocInformation) objects.next();
            // An object seen earlier in this batch, or in an earlier call sharing the cache, is
            // not inserted again, so duplicates in the iterator give one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Already managed in a Realm at the same path: record its existing row index instead
            // of creating a row.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$cdgoTipoDoc = object.realmGet$cdgoTipoDoc();
            if (realmGet$cdgoTipoDoc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoDocIndex, objKey, realmGet$cdgoTipoDoc, false);
            }
            String realmGet$documentDescription = object.realmGet$documentDescription();
            if (realmGet$documentDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.documentDescriptionIndex, objKey, realmGet$documentDescription, false);
            }
            String realmGet$cdgoDocum = object.realmGet$cdgoDocum();
            if (realmGet$cdgoDocum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cdgoDocumIndex, objKey, realmGet$cdgoDocum, false);
            }
            String realmGet$cdgoTipoOrg = object.realmGet$cdgoTipoOrg();
            if (realmGet$cdgoTipoOrg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoOrgIndex, objKey, realmGet$cdgoTipoOrg, false);
            }
            String realmGet$esAbonoNominativo = object.realmGet$esAbonoNominativo();
            if (realmGet$esAbonoNominativo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.esAbonoNominativoIndex, objKey, realmGet$esAbonoNominativo, false);
            }
            String realmGet$adicional = object.realmGet$adicional();
            if (realmGet$adicional != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adicionalIndex, objKey, realmGet$adicional, false);
            }
        }
    }

    /**
     * Like insert, but every field is written, with nulls stored explicitly through nativeSetNull.
     * The schema declares no primary key, so no existing row is looked up, and each unmanaged
     * object gets a new row.
     */
    public static long insertOrUpdate(Realm realm, DocInformation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DocInformation.class);
        long tableNativePtr = table.getNativePtr();
        DocInformationColumnInfo columnInfo = (DocInformationColumnInfo) realm.getSchema().getColumnInfo(DocInformation.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$cdgoTipoDoc = object.realmGet$cdgoTipoDoc();
        if (realmGet$cdgoTipoDoc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoDocIndex, objKey, realmGet$cdgoTipoDoc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cdgoTipoDocIndex, objKey, false);
        }
        String realmGet$documentDescription = object.realmGet$documentDescription();
        if (realmGet$documentDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDescriptionIndex, objKey, realmGet$documentDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentDescriptionIndex, objKey, false);
        }
        String realmGet$cdgoDocum = object.realmGet$cdgoDocum();
        if (realmGet$cdgoDocum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoDocumIndex, objKey, realmGet$cdgoDocum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cdgoDocumIndex, objKey, false);
        }
        String realmGet$cdgoTipoOrg = object.realmGet$cdgoTipoOrg();
        if (realmGet$cdgoTipoOrg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoOrgIndex, objKey, realmGet$cdgoTipoOrg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cdgoTipoOrgIndex, objKey, false);
        }
        String realmGet$esAbonoNominativo = object.realmGet$esAbonoNominativo();
        if (realmGet$esAbonoNominativo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.esAbonoNominativoIndex, objKey, realmGet$esAbonoNominativo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.esAbonoNominativoIndex, objKey, false);
        }
        String realmGet$adicional = object.realmGet$adicional();
        if (realmGet$adicional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adicionalIndex, objKey, realmGet$adicional, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adicionalIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object cache and managed-object checks as
     * the batch insert; the only difference is that null fields are written as nulls instead of
     * being skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DocInformation.class);
        long tableNativePtr = table.getNativePtr();
        DocInformationColumnInfo columnInfo = (DocInformationColumnInfo) realm.getSchema().getColumnInfo(DocInformation.class);
        DocInformation object = null;
        while (objects.hasNext()) {
            object = (DocInformation) objects.next();
            // Duplicates in the iterator map to the first row created for them.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$cdgoTipoDoc = object.realmGet$cdgoTipoDoc();
            if (realmGet$cdgoTipoDoc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoDocIndex, objKey, realmGet$cdgoTipoDoc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cdgoTipoDocIndex, objKey, false);
            }
            String realmGet$documentDescription = object.realmGet$documentDescription();
            if (realmGet$documentDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.documentDescriptionIndex, objKey, realmGet$documentDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.documentDescriptionIndex, objKey, false);
            }
            String realmGet$cdgoDocum = object.realmGet$cdgoDocum();
            if (realmGet$cdgoDocum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cdgoDocumIndex, objKey, realmGet$cdgoDocum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cdgoDocumIndex, objKey, false);
            }
            String realmGet$cdgoTipoOrg = object.realmGet$cdgoTipoOrg();
            if (realmGet$cdgoTipoOrg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cdgoTipoOrgIndex, objKey, realmGet$cdgoTipoOrg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cdgoTipoOrgIndex, objKey, false);
            }
            String realmGet$esAbonoNominativo = object.realmGet$esAbonoNominativo();
            if (realmGet$esAbonoNominativo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.esAbonoNominativoIndex, objKey, realmGet$esAbonoNominativo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.esAbonoNominativoIndex, objKey, false);
            }
            String realmGet$adicional = object.realmGet$adicional();
            if (realmGet$adicional != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adicionalIndex, objKey, realmGet$adicional, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.adicionalIndex, objKey, false);
            }
        }
    }
}
