package io.realm;

public final class b_2 {
    public static String a(ProxyState state) {
        // The table name is read through the state's current row on each call, and nothing is
        // cached here.
        return state.getRow$realm().getTable().getName();
    }
}
