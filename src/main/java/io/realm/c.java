package io.realm;

public final class c {
    public static String a(String prefix, int a, String sep, int b) {
        // The parts are joined in order with no padding, so "r", 3, ":", 7 gives "r3:7".
        return prefix + a + sep + b;
    }
}
