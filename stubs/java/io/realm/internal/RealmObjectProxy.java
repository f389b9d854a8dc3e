// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java database): the in-memory Realm stores plain objects, so no class implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
