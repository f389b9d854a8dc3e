package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Returns the row index of a Realm object proxy.
 */
public final class RowIndexReader {
    public static long getRowIndex(RealmObjectProxy proxy) {
        // The index is read through the proxy state on each call, and nothing is cached here.
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
    }
}
