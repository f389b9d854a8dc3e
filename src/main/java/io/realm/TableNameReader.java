/*
 * Returns the table name of the Realm row that a ProxyState holds.
 */
package io.realm;

public final class TableNameReader {
    public static String getTableName(ProxyState state) {
        return state.getRow$realm().getTable().getName();
    }
}
