/*
 * Maps the five nullable string fields of AncillariesBeanBBDD onto one Realm table. It does this
 * through a proxy subclass whose getters and setters read and write a database row in place of
 * Java fields. The static methods move objects into the table in several ways: copy and
 * copyOrUpdate build a row with OsObjectBuilder, insert and insertOrUpdate write column by column
 * through the native table pointer, and the two JSON readers parse a JSONObject or a JsonReader
 * stream. createDetachedCopy copies a managed row back into a plain object. Every path finds its
 * columns through AncillariesBeanBBDDColumnInfo, whose column indexes are looked up by the
 * property names declared in createExpectedObjectSchemaInfo.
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
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ticket.datamanager.realm.AncillariesBeanBBDD;

/**
 * A managed view of one AncillariesBeanBBDD row: each overridden realmGet$/realmSet$ method goes
 * to the row held in proxyState rather than to a field inherited from the bean.
 */
public class ticket_datamanager_realm_AncillariesBeanBBDDRealmProxy extends AncillariesBeanBBDD
        implements RealmObjectProxy {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this table, taken from the thread's object context in
     * realm$injectObjectContext; every getter and setter indexes the row with it.
     */
    private AncillariesBeanBBDDColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row, the default-value flag and the excluded fields; the
     * null check in realm$injectObjectContext uses it as the marker that the proxy is already
     * bound.
     */
    private ProxyState<AncillariesBeanBBDD> proxyState;

    /**
     * Expects realm$injectObjectContext to have set proxyState before this body runs;
     * setConstructionFinished then ends the phase in which the setters treat writes as default
     * values.
     */
    public ticket_datamanager_realm_AncillariesBeanBBDDRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row from an object that is not yet in this Realm. It copies the five strings
     * into an OsObjectBuilder and then wraps the new row in a proxy.
     */
    public static AncillariesBeanBBDD copy(Realm realm,
                                           AncillariesBeanBBDDColumnInfo columnInfo,
                                           AncillariesBeanBBDD newObject,
                                           boolean update,
                                           Map<RealmModel, RealmObjectProxy> cache,
                                           Set<ImportFlag> flags) {

        // The cache maps source objects to proxies already made during the same copy pass, so an
        // object reached twice yields one row, not two.
        RealmObjectProxy cachedObject = cache.get(newObject);
        if (cachedObject != null) {
            return (AncillariesBeanBBDD) cachedObject;
        }

        Table table = realm.getTable(AncillariesBeanBBDD.class);
        // maxColumnIndexValue sizes the builder so that every column index taken from columnInfo
        // fits.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ancillaryIdIndex,
                newObject.realmGet$ancillaryId());
        builder.addString(columnInfo.ancillaryDescriptionIndex,
                newObject.realmGet$ancillaryDescription());
        builder.addString(columnInfo.ancillaryStateIndex,
                newObject.realmGet$ancillaryState());
        builder.addString(columnInfo.ancillaryPriceIndex,
                newObject.realmGet$ancillaryPrice());
        builder.addString(columnInfo.ancillarySaleDateIndex,
                newObject.realmGet$ancillarySaleDate());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // The proxy has to be created after the row exists, because newProxyInstance binds it to
        // that row.
        ticket_datamanager_realm_AncillariesBeanBBDDRealmProxy realmObjectCopy =
                newProxyInstance(realm, row);
        // The source object is cached only after its row is built, so later lookups during the
        // same pass get this proxy back.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns an object managed by this Realm. A proxy that already belongs to the same Realm file
     * comes back as it is. A proxy from another thread is rejected. Anything else goes through the
     * cache or copy.
     */
    public static AncillariesBeanBBDD copyOrUpdate(Realm realm,
                                                   AncillariesBeanBBDDColumnInfo columnInfo,
                                                   AncillariesBeanBBDD object,
                                                   boolean update,
                                                   Map<RealmModel, RealmObjectProxy> cache,
                                                   Set<ImportFlag> flags) {
        // Unmanaged beans are not RealmObjectProxy instances, so they skip these checks and fall
        // through to the cache lookup and copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects are tied to the thread of their Realm, so a proxy owned by
                // another thread throws IllegalArgumentException before any row is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is made
                // and no new row appears.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in this pass returns its existing proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AncillariesBeanBBDD) cachedRealmObject;
        }
        // Reached for unmanaged objects and for proxies from a different Realm file on the same
        // thread. In both cases the values are read through the getters and written to a new row.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * The column indexes come from the live schema, so they follow whatever layout the opened file
     * has.
     */
    public static AncillariesBeanBBDDColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AncillariesBeanBBDDColumnInfo(schemaInfo);
    }

    /**
     * Copies a managed row into a plain AncillariesBeanBBDD. The cache keeps one copy per source
     * object, together with the shallowest depth at which that object was reached.
     */
    public static AncillariesBeanBBDD createDetachedCopy(AncillariesBeanBBDD realmObject,
                                                         int currentDepth,
                                                         int maxDepth,
                                                         Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth limit: with maxDepth 0, a call at depth 0 is copied and a call at depth 1 returns
        // null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached and use the cached object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AncillariesBeanBBDD unmanagedObject;
        // First visit: the empty copy is cached before its fields are filled, at the current
        // depth.
        if (cachedObject == null) {
            unmanagedObject = new AncillariesBeanBBDD();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AncillariesBeanBBDD) cachedObject.object;
            }
            // The object was cached at a deeper level and is now reached at a shallower one. For
            // example, minDepth 3 and currentDepth 1 reuse the same instance, lower minDepth to 1
            // and fill the fields again. Reaching it again at depth 4 would return the cached copy
            // untouched.
            unmanagedObject = (AncillariesBeanBBDD) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Copy object's fields into the detached copy.
        unmanagedObject.realmSet$ancillaryId(realmObject.realmGet$ancillaryId());
        // Every field is read from the managed row, so each line checks that the Realm is valid
        // and can throw if it is not.
        unmanagedObject.realmSet$ancillaryDescription(realmObject.realmGet$ancillaryDescription());
        unmanagedObject.realmSet$ancillaryState(realmObject.realmGet$ancillaryState());
        unmanagedObject.realmSet$ancillaryPrice(realmObject.realmGet$ancillaryPrice());
        unmanagedObject.realmSet$ancillarySaleDate(realmObject.realmGet$ancillarySaleDate());

        // The copy has no row behind it, so later changes to it stay out of the database until it
        // is copied in again.
        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class name has to match the names used in ColumnInfo, getSimpleClassName and
        // ClassNameHelper. The builder is given room for five persisted properties and zero
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AncillariesBeanBBDD", 5, 0);
        // The three false flags mark the property as not a primary key, not indexed and not
        // required, which is why each field may hold null.
        builder.addPersistedProperty("ancillaryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ancillaryDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ancillaryState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ancillaryPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ancillarySaleDate", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Creates one new managed row and then sets only the keys present in the JSON; a missing key
     * leaves that column as the new row has it. The update flag plays no part here.
     */
    public static AncillariesBeanBBDD createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // true lets default values be accepted while the row is created, and the empty list
        // excludes no fields.
        AncillariesBeanBBDD obj = realm.createObjectInternal(AncillariesBeanBBDD.class, true, excludeFields);

        // Three cases per key: absent means no change, JSON null stores null, and any other value
        // is written from getString.
        if (json.has("ancillaryId")) {
            if (json.isNull("ancillaryId")) {
                obj.realmSet$ancillaryId(null);
            } else {
                obj.realmSet$ancillaryId((String) json.getString("ancillaryId"));
            }
        }
        if (json.has("ancillaryDescription")) {
            if (json.isNull("ancillaryDescription")) {
                obj.realmSet$ancillaryDescription(null);
            } else {
                obj.realmSet$ancillaryDescription((String) json.getString("ancillaryDescription"));
            }
        }
        if (json.has("ancillaryState")) {
            if (json.isNull("ancillaryState")) {
                obj.realmSet$ancillaryState(null);
            } else {
                obj.realmSet$ancillaryState((String) json.getString("ancillaryState"));
            }
        }
        if (json.has("ancillaryPrice")) {
            if (json.isNull("ancillaryPrice")) {
                obj.realmSet$ancillaryPrice(null);
            } else {
                obj.realmSet$ancillaryPrice((String) json.getString("ancillaryPrice"));
            }
        }
        if (json.has("ancillarySaleDate")) {
            if (json.isNull("ancillarySaleDate")) {
                obj.realmSet$ancillarySaleDate(null);
            } else {
                obj.realmSet$ancillarySaleDate((String) json.getString("ancillarySaleDate"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged bean, then copies that bean into the
     * Realm as a single new row.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static AncillariesBeanBBDD createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The values are gathered in a plain bean first, so a stream that fails halfway throws
        // before anything reaches the Realm.
        AncillariesBeanBBDD obj = new AncillariesBeanBBDD();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ancillaryId")) {
                // peek looks at the next token without consuming it. The reader can then tell a
                // JSON null apart from a real value before calling nextString.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ancillaryId((String) reader.nextString());
                } else {
                    // The null token still has to be consumed, or the next nextName call would
                    // find it in the way.
                    reader.skipValue();
                    obj.realmSet$ancillaryId(null);
                }
            } else if (name.equals("ancillaryDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ancillaryDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$ancillaryDescription(null);
                }
            } else if (name.equals("ancillaryState")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ancillaryState((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$ancillaryState(null);
                }
            } else if (name.equals("ancillaryPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ancillaryPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$ancillaryPrice(null);
                }
            } else if (name.equals("ancillarySaleDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ancillarySaleDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$ancillarySaleDate(null);
                }
            } else {
                // Unknown keys are skipped, value and all, so extra JSON properties are ignored
                // rather than causing a failure.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm returns the managed proxy, not the plain bean built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the schema this proxy expects, which is compared with the schema actually stored in
     * the file.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one object as a new row through the native table pointer and returns the row index.
     * Null fields are skipped, so those columns keep whatever the new row already holds.
     */
    public static long insert(Realm realm, AncillariesBeanBBDD object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not inserted again; its
        // existing row index is returned and the cache is left unchanged.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are fetched once per call and reused for all five
        // column writes.
        Table table = realm.getTable(AncillariesBeanBBDD.class);
        long tableNativePtr = table.getNativePtr();
        AncillariesBeanBBDDColumnInfo columnInfo = (AncillariesBeanBBDDColumnInfo) realm.getSchema().getColumnInfo(AncillariesBeanBBDD.class);
        // The row is created empty first, and each column is then set by its index.
        long rowIndex = OsObject.createRow(table);
        // The cache records the new row index before the fields are written, so later lookups in
        // the same batch can find this object.
        cache.put(object, rowIndex);
        String realmGet$ancillaryId = object.realmGet$ancillaryId();
        // The final false passed to nativeSetString marks the value as not being a default.
        if (realmGet$ancillaryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillaryIdIndex, rowIndex, realmGet$ancillaryId, false);
        }
        String realmGet$ancillaryDescription = object.realmGet$ancillaryDescription();
        if (realmGet$ancillaryDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillaryDescriptionIndex, rowIndex, realmGet$ancillaryDescription, false);
        }
        String realmGet$ancillaryState = object.realmGet$ancillaryState();
        if (realmGet$ancillaryState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillaryStateIndex, rowIndex, realmGet$ancillaryState, false);
        }
        String realmGet$ancillaryPrice = object.realmGet$ancillaryPrice();
        if (realmGet$ancillaryPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillaryPriceIndex, rowIndex, realmGet$ancillaryPrice, false);
        }
        String realmGet$ancillarySaleDate = object.realmGet$ancillarySaleDate();
        if (realmGet$ancillarySaleDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillarySaleDateIndex, rowIndex, realmGet$ancillarySaleDate, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, but a null field is written as an explicit null instead of being skipped. With
     * no primary key in this schema, it still adds a new row each time rather than finding an
     * existing one.
     */
    public static long insertOrUpdate(Realm realm, AncillariesBeanBBDD object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AncillariesBeanBBDD.class);
        long tableNativePtr = table.getNativePtr();
        AncillariesBeanBBDDColumnInfo columnInfo = (AncillariesBeanBBDDColumnInfo) realm.getSchema().getColumnInfo(AncillariesBeanBBDD.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$ancillaryId = object.realmGet$ancillaryId();
        if (realmGet$ancillaryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillaryIdIndex, rowIndex, realmGet$ancillaryId, false);
        } else {
            // The explicit null makes every column of the new row match the object, null fields
            // included.
            Table.nativeSetNull(tableNativePtr, columnInfo.ancillaryIdIndex, rowIndex, false);
        }
        String realmGet$ancillaryDescription = object.realmGet$ancillaryDescription();
        if (realmGet$ancillaryDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillaryDescriptionIndex, rowIndex, realmGet$ancillaryDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ancillaryDescriptionIndex, rowIndex, false);
        }
        String realmGet$ancillaryState = object.realmGet$ancillaryState();
        if (realmGet$ancillaryState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillaryStateIndex, rowIndex, realmGet$ancillaryState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ancillaryStateIndex, rowIndex, false);
        }
        String realmGet$ancillaryPrice = object.realmGet$ancillaryPrice();
        if (realmGet$ancillaryPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillaryPriceIndex, rowIndex, realmGet$ancillaryPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ancillaryPriceIndex, rowIndex, false);
        }
        String realmGet$ancillarySaleDate = object.realmGet$ancillarySaleDate();
        if (realmGet$ancillarySaleDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ancillarySaleDateIndex, rowIndex, realmGet$ancillarySaleDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ancillarySaleDateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds a proxy bound to an existing row by storing the Realm, row and column info in the
     * thread's object context, where realm$injectObjectContext reads them.
     */
    private static ticket_datamanager_realm_AncillariesBeanBBDDRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false means setter calls made while the proxy is under construction
        // are ignored and do not overwrite the row's values.
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(AncillariesBeanBBDD.class),
                false, Collections.<String>emptyList());
        ticket_datamanager_realm_AncillariesBeanBBDDRealmProxy obj = new ticket_datamanager_realm_AncillariesBeanBBDDRealmProxy();
        // The context is cleared right after construction, so the next proxy built on this thread
        // cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Two proxies are equal when they point at the same Realm path, table name and row index. The
     * field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ticket_datamanager_realm_AncillariesBeanBBDDRealmProxy aAncillariesBeanBBDD = (ticket_datamanager_realm_AncillariesBeanBBDDRealmProxy)o;

        // Both Realm paths are compared with a null-tolerant check; two null paths count as a
        // match.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAncillariesBeanBBDD.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAncillariesBeanBBDD.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and same table, so the row index alone decides.
        return this.proxyState.getRow$realm().getIndex() == aAncillariesBeanBBDD.proxyState.getRow$realm().getIndex();
    }

    /**
     * Hashes the same three values equals compares, so equal proxies get equal hashes. With null
     * path, null table name and row 5 it gives 17*31=527, 527*31=16337, 16337*31+5=506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half; an index
        // below 2^32 such as 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Binds this proxy to the Realm, row, column info and flags that newProxyInstance put into the
     * thread's object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has its state keeps it, so calling this again cannot rebind it to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info is taken from the context, not looked up again, so it matches the row set in
        // the same context.
        this.columnInfo = (AncillariesBeanBBDDColumnInfo) objectContext.getColumnInfo();

        this.proxyState = new ProxyState<AncillariesBeanBBDD>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * The getters check the Realm's validity before reading and then fetch the string at this
     * column of the backing row, which may be null.
     */
    @Override
    public String realmGet$ancillaryDescription() {
        // checkIfValid runs before the row is touched, so a read on an unusable Realm fails here
        // and not inside the row access.
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.ancillaryDescriptionIndex);
    }

    @Override
    public String realmGet$ancillaryId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.ancillaryIdIndex);
    }

    @Override
    public String realmGet$ancillaryPrice() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.ancillaryPriceIndex);
    }

    @Override
    public String realmGet$ancillarySaleDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.ancillarySaleDateIndex);
    }

    @Override
    public String realmGet$ancillaryState() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.ancillaryStateIndex);
    }

    /**
     * Exposes the internal state that the static methods use to find a proxy's Realm and row
     * index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Each setter has two modes. While the proxy is under construction, writes count as default
     * values. After that, a write checks the Realm and stores the value or null in the row.
     */
    @Override
    public void realmSet$ancillaryDescription(String value) {
        // This branch runs only between proxy creation and setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as with proxies from newProxyInstance, a write
            // during construction is dropped without effect.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the table by row index, with the final true flag marking the value
            // as a default.
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ancillaryDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ancillaryDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction, the Realm is checked first, so a write on an unusable Realm throws
        // before the row changes.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.ancillaryDescriptionIndex);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.ancillaryDescriptionIndex, value);
        }
    }

    /**
     * Same two-mode write as the other setters, applied to the ancillaryId column.
     */
    @Override
    public void realmSet$ancillaryId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ancillaryIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ancillaryIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.ancillaryIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.ancillaryIdIndex, value);
        }
    }

    /**
     * Same two-mode write as the other setters, applied to the ancillaryPrice column.
     */
    @Override
    public void realmSet$ancillaryPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ancillaryPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ancillaryPriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.ancillaryPriceIndex);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.ancillaryPriceIndex, value);
        }
    }

    /**
     * Same two-mode write as the other setters, applied to the ancillarySaleDate column.
     */
    @Override
    public void realmSet$ancillarySaleDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ancillarySaleDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ancillarySaleDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.ancillarySaleDateIndex);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.ancillarySaleDateIndex, value);
        }
    }

    /**
     * Same two-mode write as the other setters, applied to the ancillaryState column.
     */
    @Override
    public void realmSet$ancillaryState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ancillaryStateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ancillaryStateIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.ancillaryStateIndex);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.ancillaryStateIndex, value);
        }
    }

    /**
     * Prints every field in declaration order, for example AncillariesBeanBBDD =
     * proxy[{ancillaryId:A1},{ancillaryDescription:null},...], with a null field shown as the text
     * null.
     */
    @Override
    public String toString() {
        // The validity check comes first, because the getters below would throw on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AncillariesBeanBBDD = proxy[");
        stringBuilder.append("{ancillaryId:");
        // Each getter is called twice, once for the null test and once for the value, so each
        // non-null field is read from the row two times.
        stringBuilder.append(realmGet$ancillaryId() != null ? realmGet$ancillaryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ancillaryDescription:");
        stringBuilder.append(realmGet$ancillaryDescription() != null ? realmGet$ancillaryDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ancillaryState:");
        stringBuilder.append(realmGet$ancillaryState() != null ? realmGet$ancillaryState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ancillaryPrice:");
        stringBuilder.append(realmGet$ancillaryPrice() != null ? realmGet$ancillaryPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ancillarySaleDate:");
        stringBuilder.append(realmGet$ancillarySaleDate() != null ? realmGet$ancillarySaleDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The batch form of insert: it walks the iterator and writes one new row per object, skipping
     * null fields. Row indexes are recorded in the cache and nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AncillariesBeanBBDD.class);
        long tableNativePtr = table.getNativePtr();
        AncillariesBeanBBDDColumnInfo columnInfo = (AncillariesBeanBBDDColumnInfo) realm.getSchema().getColumnInfo(AncillariesBeanBBDD.class);
        // The variable is declared outside the loop and reassigned for each element; the cast
        // throws if an element is not an AncillariesBeanBBDD.
        AncillariesBeanBBDD object = null;
        while (objects.hasNext()) {
            object = (AncillariesBeanBBDD) objects.next();
            // Objects already in the cache were handled earlier in the batch, so a duplicate in
            // the iterator adds no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object managed by the same Realm file is recorded with its existing row index and
            // gets no new row.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // The row index is cached before the fields are written, the same order insert uses
            // for a single object.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            // The fields are read through the proxy interface type, which works for plain beans
            // and proxies alike.
            String realmGet$ancillaryId = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillaryId();
            if (realmGet$ancillaryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillaryIdIndex, rowIndex, realmGet$ancillaryId, false);
            }
            String realmGet$ancillaryDescription = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillaryDescription();
            if (realmGet$ancillaryDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillaryDescriptionIndex, rowIndex, realmGet$ancillaryDescription, false);
            }
            String realmGet$ancillaryState = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillaryState();
            if (realmGet$ancillaryState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillaryStateIndex, rowIndex, realmGet$ancillaryState, false);
            }
            String realmGet$ancillaryPrice = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillaryPrice();
            if (realmGet$ancillaryPrice != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillaryPriceIndex, rowIndex, realmGet$ancillaryPrice, false);
            }
            String realmGet$ancillarySaleDate = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillarySaleDate();
            if (realmGet$ancillarySaleDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillarySaleDateIndex, rowIndex, realmGet$ancillarySaleDate, false);
            }
        }
    }

    /**
     * The batch form of insertOrUpdate: the same skipping rules as the batch insert, but null
     * fields are written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AncillariesBeanBBDD.class);
        long tableNativePtr = table.getNativePtr();
        AncillariesBeanBBDDColumnInfo columnInfo = (AncillariesBeanBBDDColumnInfo) realm.getSchema().getColumnInfo(AncillariesBeanBBDD.class);
        AncillariesBeanBBDD object = null;
        while (objects.hasNext()) {
            object = (AncillariesBeanBBDD) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$ancillaryId = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillaryId();
            if (realmGet$ancillaryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillaryIdIndex, rowIndex, realmGet$ancillaryId, false);
            } else {
                // Writes null instead of skipping the column, so the stored row matches the object
                // even when this field is null.
                Table.nativeSetNull(tableNativePtr, columnInfo.ancillaryIdIndex, rowIndex, false);
            }
            String realmGet$ancillaryDescription = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillaryDescription();
            if (realmGet$ancillaryDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillaryDescriptionIndex, rowIndex, realmGet$ancillaryDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ancillaryDescriptionIndex, rowIndex, false);
            }
            String realmGet$ancillaryState = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillaryState();
            if (realmGet$ancillaryState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillaryStateIndex, rowIndex, realmGet$ancillaryState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ancillaryStateIndex, rowIndex, false);
            }
            String realmGet$ancillaryPrice = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillaryPrice();
            if (realmGet$ancillaryPrice != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillaryPriceIndex, rowIndex, realmGet$ancillaryPrice, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ancillaryPriceIndex, rowIndex, false);
            }
            String realmGet$ancillarySaleDate = ((ticket_datamanager_realm_AncillariesBeanBBDDRealmProxyInterface) object).realmGet$ancillarySaleDate();
            if (realmGet$ancillarySaleDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ancillarySaleDateIndex, rowIndex, realmGet$ancillarySaleDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ancillarySaleDateIndex, rowIndex, false);
            }
        }
    }

    /**
     * Must match the name given to the schema builder and ColumnInfo, or the lookups by name would
     * not find this class.
     */
    public static String getSimpleClassName() {
        return "AncillariesBeanBBDD";
    }

    /**
     * Keeps the internal class name available as a compile-time constant; it must stay equal to
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AncillariesBeanBBDD";
    }

    /**
     * Caches the column index of each property so the proxy and static methods never have to look
     * columns up by name at access time.
     */
    public static final class AncillariesBeanBBDDColumnInfo extends ColumnInfo {
        public long ancillaryIdIndex;
        public long ancillaryDescriptionIndex;
        public long ancillaryStateIndex;
        public long ancillaryPriceIndex;
        public long ancillarySaleDateIndex;
        /**
         * The highest column index in the stored schema; copy uses it to size the OsObjectBuilder.
         */
        public long maxColumnIndexValue;

        /**
         * Resolves each property name to its column index in the object schema named
         * AncillariesBeanBBDD.
         */
        public AncillariesBeanBBDDColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the number of columns registered below, one for each persisted property.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AncillariesBeanBBDD");
            this.ancillaryIdIndex = addColumnDetails("ancillaryId", "ancillaryId", objectSchemaInfo);
            this.ancillaryDescriptionIndex = addColumnDetails("ancillaryDescription", "ancillaryDescription", objectSchemaInfo);
            this.ancillaryStateIndex = addColumnDetails("ancillaryState", "ancillaryState", objectSchemaInfo);
            this.ancillaryPriceIndex = addColumnDetails("ancillaryPrice", "ancillaryPrice", objectSchemaInfo);
            this.ancillarySaleDateIndex = addColumnDetails("ancillarySaleDate", "ancillarySaleDate", objectSchemaInfo);
            // Read after the five columns are added and taken from the stored schema, so it
            // reflects the table's actual layout.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info: the base class receives the source and flag, then
         * copy fills in the index fields.
         */
        public AncillariesBeanBBDDColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a fresh copy through the copy constructor above.
         */
        @Override
        public final ColumnInfo copy(boolean immutable) {
            return new AncillariesBeanBBDDColumnInfo(this, immutable);
        }

        /**
         * Both arguments must be AncillariesBeanBBDDColumnInfo, or the casts throw
         * ClassCastException. All six index values are copied from src to dst.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AncillariesBeanBBDDColumnInfo src = (AncillariesBeanBBDDColumnInfo) rawSrc;
            final AncillariesBeanBBDDColumnInfo dst = (AncillariesBeanBBDDColumnInfo) rawDst;
            dst.ancillaryIdIndex = src.ancillaryIdIndex;
            dst.ancillaryDescriptionIndex = src.ancillaryDescriptionIndex;
            dst.ancillaryStateIndex = src.ancillaryStateIndex;
            dst.ancillaryPriceIndex = src.ancillaryPriceIndex;
            dst.ancillarySaleDateIndex = src.ancillarySaleDateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
