/*
 * Routes each per-class operation of a Realm database for eight model classes to the matching
 * proxy class, so the library's shared code can work with these models without knowing their
 * types. Each public method takes a model class, or derives one from an object, tests it against
 * the eight classes in a fixed chain of equals checks, and calls the same-named static method on
 * that class's proxy. Any other class ends in the exception from getMissingProxyClassException.
 * Object-taking methods recover the model class by stepping from a proxy instance up to its
 * superclass. Schema lookup, object creation, copying, inserting, JSON import and detaching all
 * share this one table of classes, so adding a model class means adding a branch to every chain
 * and an entry to both the class set and the schema map.
 */
package io.realm;

import android.util.JsonReader;

import com.garsanor.services.model.StationBean;
import com.garsanor.services.model.user.Card;
import com.garsanor.services.model.user.FrequentTraveller;
import com.garsanor.services.model.user.MobilePhone;
import com.garsanor.services.model.user.PersonalDocument;
import com.garsanor.services.model.user.UserBBDD;
import com.garsanor.services.realm.RealmStationsDateString;
import com.garsanor.services.realm.RealmString;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Annotated with RealmModule and extending RealmProxyMediator, so the Realm runtime can use an
 * instance as the dispatcher between model classes and their proxies; it holds no instance state,
 * and its only data is the static class set.
 */
@RealmModule
class RealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the eight model classes this mediator handles; every dispatch chain below tests
     * exactly these classes, so the set and the chains must list the same members or
     * getModelClasses will report a class that the other methods reject.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 8 matches the number of classes added below; with HashSet's default
        // load factor of 0.75 the set resizes once while filling, which has no effect on its
        // contents.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(8);
        modelClasses.add(FrequentTraveller.class);
        modelClasses.add(Card.class);
        modelClasses.add(UserBBDD.class);
        modelClasses.add(PersonalDocument.class);
        modelClasses.add(MobilePhone.class);
        modelClasses.add(StationBean.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(RealmStationsDateString.class);
        // The unmodifiable view stops callers of getModelClasses from adding or removing classes,
        // since an attempt throws UnsupportedOperationException; the builder set is no longer
        // reachable once this assignment finishes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Takes no arguments and sets nothing, because the instance only carries behaviour.
     */
    public RealmModuleMediator() {}

    /**
     * Builds a fresh map on each call, pairing each of the eight model classes with the schema its
     * proxy expects, so a caller may change the returned map without affecting later results; this
     * differs from getModelClasses, which hands out one shared set.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 8 matches the eight puts below, and each value comes from the static
        // getExpectedObjectSchemaInfo of that class's proxy.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(8);
        infoMap.put(FrequentTraveller.class, com_garsanor_services_model_user_FrequentTravellerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Card.class, com_garsanor_services_model_user_CardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserBBDD.class, com_garsanor_services_model_user_UserBBDDRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PersonalDocument.class, com_garsanor_services_model_user_PersonalDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MobilePhone.class, com_garsanor_services_model_user_MobilePhoneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StationBean.class, com_garsanor_services_model_StationBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmString.class, com_garsanor_services_realm_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmStationsDateString.class, com_garsanor_services_realm_RealmStationsDateStringRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Validates the class argument first, then asks that class's proxy to build its column info
     * from the given schema info; for example, Card.class reaches the Card branch and returns the
     * column info the Card proxy builds from schemaInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(FrequentTraveller.class)) {
            return com_garsanor_services_model_user_FrequentTravellerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Card.class)) {
            return com_garsanor_services_model_user_CardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserBBDD.class)) {
            return com_garsanor_services_model_user_UserBBDDRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PersonalDocument.class)) {
            return com_garsanor_services_model_user_PersonalDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MobilePhone.class)) {
            return com_garsanor_services_model_user_MobilePhoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StationBean.class)) {
            return com_garsanor_services_model_StationBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return com_garsanor_services_realm_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmStationsDateString.class)) {
            return com_garsanor_services_realm_RealmStationsDateStringRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class that matched none of the eight equals checks; the base
            // class builds the exception and this method throws it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns fixed string literals rather than calling clazz.getSimpleName(), so renaming a model
     * class leaves the returned name unchanged until the matching literal here is edited as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(FrequentTraveller.class)) {
            return "FrequentTraveller";
        } else if (clazz.equals(Card.class)) {
            return "Card";
        } else if (clazz.equals(UserBBDD.class)) {
            return "UserBBDD";
        } else if (clazz.equals(PersonalDocument.class)) {
            return "PersonalDocument";
        } else if (clazz.equals(MobilePhone.class)) {
            return "MobilePhone";
        } else if (clazz.equals(StationBean.class)) {
            return "StationBean";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(RealmStationsDateString.class)) {
            return "RealmStationsDateString";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for a row by first loading the realm, row, column info,
     * default-value flag and excluded fields into the shared object context, then calling the
     * proxy's no-argument constructor, which receives none of these values directly.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context comes from BaseRealm.objectContext, a ThreadLocal in the Realm library, so
        // each thread fills and clears its own copy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs, so it is set even when the class turns
            // out to be invalid; the finally block below clears it in that case too.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // clazz.cast checks that the new proxy instance can be assigned to the requested model
            // class; each branch pairs a model class with its own proxy, so Card.class yields a
            // Card proxy.
            if (clazz.equals(FrequentTraveller.class)) {
                return clazz.cast(new com_garsanor_services_model_user_FrequentTravellerRealmProxy());
            } else if (clazz.equals(Card.class)) {
                return clazz.cast(new com_garsanor_services_model_user_CardRealmProxy());
            } else if (clazz.equals(UserBBDD.class)) {
                return clazz.cast(new com_garsanor_services_model_user_UserBBDDRealmProxy());
            } else if (clazz.equals(PersonalDocument.class)) {
                return clazz.cast(new com_garsanor_services_model_user_PersonalDocumentRealmProxy());
            } else if (clazz.equals(MobilePhone.class)) {
                return clazz.cast(new com_garsanor_services_model_user_MobilePhoneRealmProxy());
            } else if (clazz.equals(StationBean.class)) {
                return clazz.cast(new com_garsanor_services_model_StationBeanRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new com_garsanor_services_realm_RealmStringRealmProxy());
            } else if (clazz.equals(RealmStationsDateString.class)) {
                return clazz.cast(new com_garsanor_services_realm_RealmStationsDateStringRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on success and on every throw path, so values left from this call cannot be
            // picked up by a later object created on the same thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set instance on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm through its proxy and returns the proxy's result cast back
     * to the caller's type, passing the update flag, the identity cache and the import flags to
     * the proxy unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("SuspiciousMethodCalls")
        final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For a managed Card the runtime class is the Card proxy, so getSuperclass yields
        // Card.class; for a plain new Card() the object's own class is already Card.class; both
        // reach the Card branch.
        if (clazz.equals(FrequentTraveller.class)) {
            // Column info is fetched from the realm's schema and cast to the proxy's own
            // column-info type, which assumes the schema's entry for this class is of that
            // proxy-specific type; clazz.cast then checks the returned object against the model
            // class.
            return clazz.cast(com_garsanor_services_model_user_FrequentTravellerRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_FrequentTravellerRealmProxy.FrequentTravellerColumnInfo) realm.getSchema().getColumnInfo(FrequentTraveller.class), (FrequentTraveller) obj, update, cache, flags));
        } else if (clazz.equals(Card.class)) {
            return clazz.cast(com_garsanor_services_model_user_CardRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_CardRealmProxy.CardColumnInfo) realm.getSchema().getColumnInfo(Card.class), (Card) obj, update, cache, flags));
        } else if (clazz.equals(UserBBDD.class)) {
            return clazz.cast(com_garsanor_services_model_user_UserBBDDRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_UserBBDDRealmProxy.UserBBDDColumnInfo) realm.getSchema().getColumnInfo(UserBBDD.class), (UserBBDD) obj, update, cache, flags));
        } else if (clazz.equals(PersonalDocument.class)) {
            return clazz.cast(com_garsanor_services_model_user_PersonalDocumentRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_PersonalDocumentRealmProxy.PersonalDocumentColumnInfo) realm.getSchema().getColumnInfo(PersonalDocument.class), (PersonalDocument) obj, update, cache, flags));
        } else if (clazz.equals(MobilePhone.class)) {
            return clazz.cast(com_garsanor_services_model_user_MobilePhoneRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_user_MobilePhoneRealmProxy.MobilePhoneColumnInfo) realm.getSchema().getColumnInfo(MobilePhone.class), (MobilePhone) obj, update, cache, flags));
        } else if (clazz.equals(StationBean.class)) {
            return clazz.cast(com_garsanor_services_model_StationBeanRealmProxy.copyOrUpdate(realm, (com_garsanor_services_model_StationBeanRealmProxy.StationBeanColumnInfo) realm.getSchema().getColumnInfo(StationBean.class), (StationBean) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(com_garsanor_services_realm_RealmStringRealmProxy.copyOrUpdate(realm, (com_garsanor_services_realm_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(RealmStationsDateString.class)) {
            return clazz.cast(com_garsanor_services_realm_RealmStationsDateStringRealmProxy.copyOrUpdate(realm, (com_garsanor_services_realm_RealmStationsDateStringRealmProxy.RealmStationsDateStringColumnInfo) realm.getSchema().getColumnInfo(RealmStationsDateString.class), (RealmStationsDateString) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the realm through its proxy's static insert and returns nothing; the
     * cache map, which maps model objects to Long values, is passed on as given, so calls that
     * share one map also share whatever the proxy records in it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("SuspiciousMethodCalls")
        final Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Uses the same class recovery as copyOrUpdate: a proxy instance resolves to its
        // superclass, and any other object to its own class.
        if (clazz.equals(FrequentTraveller.class)) {
            com_garsanor_services_model_user_FrequentTravellerRealmProxy.insert(realm, (FrequentTraveller) object, cache);
        } else if (clazz.equals(Card.class)) {
            com_garsanor_services_model_user_CardRealmProxy.insert(realm, (Card) object, cache);
        } else if (clazz.equals(UserBBDD.class)) {
            com_garsanor_services_model_user_UserBBDDRealmProxy.insert(realm, (UserBBDD) object, cache);
        } else if (clazz.equals(PersonalDocument.class)) {
            com_garsanor_services_model_user_PersonalDocumentRealmProxy.insert(realm, (PersonalDocument) object, cache);
        } else if (clazz.equals(MobilePhone.class)) {
            com_garsanor_services_model_user_MobilePhoneRealmProxy.insert(realm, (MobilePhone) object, cache);
        } else if (clazz.equals(StationBean.class)) {
            com_garsanor_services_model_StationBeanRealmProxy.insert(realm, (StationBean) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            com_garsanor_services_realm_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(RealmStationsDateString.class)) {
            com_garsanor_services_realm_RealmStationsDateStringRealmProxy.insert(realm, (RealmStationsDateString) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one cache map for all elements; an empty collection skips
     * everything, so no proxy is called and nothing is thrown.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized from the element count, so 10 elements request an initial capacity of 10.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Only the first element decides the class, and the remaining elements go through that
        // same class's proxy, so the code treats every element as an instance of the first
        // element's model class.
        if (iterator.hasNext()) {
            //  We access the first object to figure out the correct class.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("SuspiciousMethodCalls")
            final Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is inserted on its own through the single-object insert, using the
            // same cache map that the bulk call below receives.
            if (clazz.equals(FrequentTraveller.class)) {
                com_garsanor_services_model_user_FrequentTravellerRealmProxy.insert(realm, (FrequentTraveller) object, cache);
            } else if (clazz.equals(Card.class)) {
                com_garsanor_services_model_user_CardRealmProxy.insert(realm, (Card) object, cache);
            } else if (clazz.equals(UserBBDD.class)) {
                com_garsanor_services_model_user_UserBBDDRealmProxy.insert(realm, (UserBBDD) object, cache);
            } else if (clazz.equals(PersonalDocument.class)) {
                com_garsanor_services_model_user_PersonalDocumentRealmProxy.insert(realm, (PersonalDocument) object, cache);
            } else if (clazz.equals(MobilePhone.class)) {
                com_garsanor_services_model_user_MobilePhoneRealmProxy.insert(realm, (MobilePhone) object, cache);
            } else if (clazz.equals(StationBean.class)) {
                com_garsanor_services_model_StationBeanRealmProxy.insert(realm, (StationBean) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                com_garsanor_services_realm_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmStationsDateString.class)) {
                com_garsanor_services_realm_RealmStationsDateStringRealmProxy.insert(realm, (RealmStationsDateString) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the proxy's bulk insert
            // starts at the second one, and a one-element collection skips this branch; for three
            // Cards, the first goes through the single insert and the Card proxy's iterator-based
            // insert receives the other two.
            if (iterator.hasNext()) {
                if (clazz.equals(FrequentTraveller.class)) {
                    com_garsanor_services_model_user_FrequentTravellerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Card.class)) {
                    com_garsanor_services_model_user_CardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserBBDD.class)) {
                    com_garsanor_services_model_user_UserBBDDRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PersonalDocument.class)) {
                    com_garsanor_services_model_user_PersonalDocumentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MobilePhone.class)) {
                    com_garsanor_services_model_user_MobilePhoneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StationBean.class)) {
                    com_garsanor_services_model_StationBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    com_garsanor_services_realm_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmStationsDateString.class)) {
                    com_garsanor_services_realm_RealmStationsDateStringRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Dispatches like the single-object insert but calls each proxy's insertOrUpdate, passing the
     * caller's cache map through unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("SuspiciousMethodCalls")
        final Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Class recovery matches the other object-taking methods, so a managed MobilePhone and a
        // plain one both reach the MobilePhone branch.
        if (clazz.equals(FrequentTraveller.class)) {
            com_garsanor_services_model_user_FrequentTravellerRealmProxy.insertOrUpdate(realm, (FrequentTraveller) obj, cache);
        } else if (clazz.equals(Card.class)) {
            com_garsanor_services_model_user_CardRealmProxy.insertOrUpdate(realm, (Card) obj, cache);
        } else if (clazz.equals(UserBBDD.class)) {
            com_garsanor_services_model_user_UserBBDDRealmProxy.insertOrUpdate(realm, (UserBBDD) obj, cache);
        } else if (clazz.equals(PersonalDocument.class)) {
            com_garsanor_services_model_user_PersonalDocumentRealmProxy.insertOrUpdate(realm, (PersonalDocument) obj, cache);
        } else if (clazz.equals(MobilePhone.class)) {
            com_garsanor_services_model_user_MobilePhoneRealmProxy.insertOrUpdate(realm, (MobilePhone) obj, cache);
        } else if (clazz.equals(StationBean.class)) {
            com_garsanor_services_model_StationBeanRealmProxy.insertOrUpdate(realm, (StationBean) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            com_garsanor_services_realm_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(RealmStationsDateString.class)) {
            com_garsanor_services_realm_RealmStationsDateStringRealmProxy.insertOrUpdate(realm, (RealmStationsDateString) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert: the first element fixes the class and is handled alone, then
     * the advanced iterator goes to that proxy's iterator-based insertOrUpdate; one cache map
     * sized from the element count serves both calls, and an empty collection does nothing.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  We access the first object to figure out the correct class.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("SuspiciousMethodCalls")
            final Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // For two UserBBDD objects, the first goes to insertOrUpdate as a single object and
            // the second reaches the iterator-based call below.
            if (clazz.equals(FrequentTraveller.class)) {
                com_garsanor_services_model_user_FrequentTravellerRealmProxy.insertOrUpdate(realm, (FrequentTraveller) object, cache);
            } else if (clazz.equals(Card.class)) {
                com_garsanor_services_model_user_CardRealmProxy.insertOrUpdate(realm, (Card) object, cache);
            } else if (clazz.equals(UserBBDD.class)) {
                com_garsanor_services_model_user_UserBBDDRealmProxy.insertOrUpdate(realm, (UserBBDD) object, cache);
            } else if (clazz.equals(PersonalDocument.class)) {
                com_garsanor_services_model_user_PersonalDocumentRealmProxy.insertOrUpdate(realm, (PersonalDocument) object, cache);
            } else if (clazz.equals(MobilePhone.class)) {
                com_garsanor_services_model_user_MobilePhoneRealmProxy.insertOrUpdate(realm, (MobilePhone) object, cache);
            } else if (clazz.equals(StationBean.class)) {
                com_garsanor_services_model_StationBeanRealmProxy.insertOrUpdate(realm, (StationBean) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                com_garsanor_services_realm_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmStationsDateString.class)) {
                com_garsanor_services_realm_RealmStationsDateStringRealmProxy.insertOrUpdate(realm, (RealmStationsDateString) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here, after the single-object call above.
            if (iterator.hasNext()) {
                if (clazz.equals(FrequentTraveller.class)) {
                    com_garsanor_services_model_user_FrequentTravellerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Card.class)) {
                    com_garsanor_services_model_user_CardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserBBDD.class)) {
                    com_garsanor_services_model_user_UserBBDDRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PersonalDocument.class)) {
                    com_garsanor_services_model_user_PersonalDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MobilePhone.class)) {
                    com_garsanor_services_model_user_MobilePhoneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StationBean.class)) {
                    com_garsanor_services_model_StationBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    com_garsanor_services_realm_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmStationsDateString.class)) {
                    com_garsanor_services_realm_RealmStationsDateStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Lets the proxy for the requested class build or update an object from the parsed JSON
     * object; a JSONException from the proxy propagates unchanged, and clazz.cast checks the
     * result before it is returned.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // As in the other class-taking methods, checkClass runs before the chain, so an invalid
        // argument is rejected before any proxy is touched.
        checkClass(clazz);

        if (clazz.equals(FrequentTraveller.class)) {
            return clazz.cast(com_garsanor_services_model_user_FrequentTravellerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Card.class)) {
            return clazz.cast(com_garsanor_services_model_user_CardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserBBDD.class)) {
            return clazz.cast(com_garsanor_services_model_user_UserBBDDRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PersonalDocument.class)) {
            return clazz.cast(com_garsanor_services_model_user_PersonalDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MobilePhone.class)) {
            return clazz.cast(com_garsanor_services_model_user_MobilePhoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StationBean.class)) {
            return clazz.cast(com_garsanor_services_model_StationBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(com_garsanor_services_realm_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStationsDateString.class)) {
            return clazz.cast(com_garsanor_services_realm_RealmStationsDateStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from the stream through the proxy for the requested class; the reader is
     * handed over as is, so its position after the call depends on that proxy, and an IOException
     * reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(FrequentTraveller.class)) {
            return clazz.cast(com_garsanor_services_model_user_FrequentTravellerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Card.class)) {
            return clazz.cast(com_garsanor_services_model_user_CardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserBBDD.class)) {
            return clazz.cast(com_garsanor_services_model_user_UserBBDDRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PersonalDocument.class)) {
            return clazz.cast(com_garsanor_services_model_user_PersonalDocumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MobilePhone.class)) {
            return clazz.cast(com_garsanor_services_model_user_MobilePhoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StationBean.class)) {
            return clazz.cast(com_garsanor_services_model_StationBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(com_garsanor_services_realm_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmStationsDateString.class)) {
            return clazz.cast(com_garsanor_services_realm_RealmStationsDateStringRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, down to maxDepth levels of references, and
     * shares the cache map with the proxy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The detached copy is made from a managed object, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike the other object-taking methods there is no instanceof check, so realmObject must
        // be a proxy instance; for a plain model object the superclass would be RealmObject or
        // Object, which matches none of the eight classes and ends in the missing-proxy exception.
        if (clazz.equals(FrequentTraveller.class)) {
            // The 0 passed before maxDepth is the starting depth, so with maxDepth 2 the copy
            // starts at depth 0 and the proxy's limit is depth 2.
            return clazz.cast(com_garsanor_services_model_user_FrequentTravellerRealmProxy.createDetachedCopy((FrequentTraveller) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Card.class)) {
            return clazz.cast(com_garsanor_services_model_user_CardRealmProxy.createDetachedCopy((Card) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserBBDD.class)) {
            return clazz.cast(com_garsanor_services_model_user_UserBBDDRealmProxy.createDetachedCopy((UserBBDD) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PersonalDocument.class)) {
            return clazz.cast(com_garsanor_services_model_user_PersonalDocumentRealmProxy.createDetachedCopy((PersonalDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MobilePhone.class)) {
            return clazz.cast(com_garsanor_services_model_user_MobilePhoneRealmProxy.createDetachedCopy((MobilePhone) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StationBean.class)) {
            return clazz.cast(com_garsanor_services_model_StationBeanRealmProxy.createDetachedCopy((StationBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(com_garsanor_services_realm_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmStationsDateString.class)) {
            return clazz.cast(com_garsanor_services_realm_RealmStationsDateStringRealmProxy.createDetachedCopy((RealmStationsDateString) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true, whatever the realm or class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
