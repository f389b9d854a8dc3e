// Stand-in for io.realm.Realm (Realm Java database): an in-memory store of the app's model objects, one per
// configuration name, shared by every instance in the JVM. Instances are per thread and counted as the real ones are.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    /** Configuration name -> model class -> stored objects in insertion order. Guards itself. */
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();

    /** The instances open on the current thread, by configuration name. */
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);

    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Thread thread = Thread.currentThread();
    private int openCount;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // This only sets a flag. Realm.init also installs a default configuration, while here
        // getDefaultInstance throws until setDefaultConfiguration has been called.
        initialized = true;
    }

    static synchronized void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = OPEN.get().get(configuration.name);
        if (realm == null) {
            realm = new Realm(configuration);
            OPEN.get().put(configuration.name, realm);
        }
        realm.openCount++;
        return realm;
    }

    public static Object getDefaultModule() {
        return new DefaultModule();
    }

    /** Drops every object stored under the configuration's name. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // The store is dropped even while instances of it are open, whereas Realm refuses then and
        // throws IllegalStateException.
        synchronized (STORES) {
            STORES.remove(configuration.name);
        }
        return true;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.name);
        }
        // The transaction is only a per-instance flag, so transactions on different threads run
        // side by side, where Realm's write lock makes a second thread wait in beginTransaction.
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        // Nothing is published at commit, because writes reached the shared store when they were
        // made; other threads therefore see them before the commit, unlike with Realm.
        inTransaction = false;
    }

    /**
     * The thread's instance closes when every getDefaultInstance has been matched by a close. A transaction still
     * open then ends with it; what it wrote stays, as writes go straight to the store.
     */
    public void close() {
        checkThread();
        if (openCount > 0 && --openCount == 0) {
            // Realm cancels a transaction that is still open at close and discards its writes;
            // here those writes stay.
            inTransaction = false;
            OPEN.get().remove(configuration.name);
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (STORES) {
            STORES.remove(configuration.name);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object; one with the same @PrimaryKey value is replaced, else the copy is appended. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        for (RealmModel object : objects) {
            store(object);
        }
    }

    /** As insertOrUpdate, and gives back the stored object. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return store(object);
    }

    /** A deep copy, detached from the store; unmanaged objects are copied alike. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        // Realm throws IllegalArgumentException for an object it does not manage, whereas here any
        // object is copied.
        return copy(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E object : realmObjects) {
            result.add(copy(object, copies));
        }
        return result;
    }

    /** A snapshot of the objects stored for the class. */
    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> clazz) {
        checkOpen();
        synchronized (STORES) {
            // The list is new, but its items are the stored objects themselves, so setting their
            // fields changes the store at once without a transaction, where a managed Realm object
            // throws outside one.
            return new ArrayList<>((List<E>) table(clazz));
        }
    }

    /** Removes these very objects from the store. */
    void delete(Collection<?> objects) {
        checkInTransaction();
        synchronized (STORES) {
            for (Object object : objects) {
                Iterator<Object> rows = table(object.getClass()).iterator();
                while (rows.hasNext()) {
                    if (rows.next() == object) {
                        rows.remove();
                        break;
                    }
                }
            }
        }
    }

    private <E extends RealmModel> E store(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        E copy = copy(object, new IdentityHashMap<>());
        Field primaryKey = primaryKey(object.getClass());
        synchronized (STORES) {
            List<Object> rows = table(object.getClass());
            // An object of a class without @PrimaryKey is simply appended, whereas Realm's
            // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
            if (primaryKey != null) {
                Object key = read(primaryKey, copy);
                for (int i = 0; i < rows.size(); i++) {
                    if (Objects.equals(read(primaryKey, rows.get(i)), key)) {
                        rows.set(i, copy);
                        return copy;
                    }
                }
            }
            rows.add(copy);
        }
        return copy;
    }

    /** Call while holding STORES. */
    private List<Object> table(Class<?> clazz) {
        return STORES.computeIfAbsent(configuration.name, name -> new HashMap<>())
                .computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private void checkThread() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    private void checkOpen() {
        checkThread();
        if (openCount == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Copies model objects field by field and RealmLists item by item (a null RealmList as an empty one); other values are shared. */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T value, Map<Object, Object> copies) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(copy(item, copies));
            }
            return (T) list;
        }
        if (!(value instanceof RealmModel)) {
            return value;
        }
        Object done = copies.get(value);
        if (done != null) {
            return (T) done;
        }
        try {
            Constructor<?> constructor = value.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object result = constructor.newInstance();
            copies.put(value, result);
            for (Class<?> c = value.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        Object item = field.get(value);
                        // A RealmList field of a stored object is never null: an empty list stands for none.
                        field.set(result, item == null && field.getType() == RealmList.class ? new RealmList<>() : copy(item, copies));
                    }
                }
            }
            return (T) result;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not copy an object of " + value.getClass().getName(), e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object row) {
        try {
            field.setAccessible(true);
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read field " + field.getName(), e);
        }
    }

    @io.realm.annotations.RealmModule(allClasses = true)
    private static final class DefaultModule {
    }
}
