/*
 * Builds one string from a prefix, two numbers and a separator between them.
 */
package io.realm;

public final class NumberPairJoiner {
    public static String join(String prefix, int first, String sep, int second) {
        // For example, join("p", 3, ":", 7) gives "p3:7"; a null string appears as "null".
        return prefix + first + sep + second;
    }
}
