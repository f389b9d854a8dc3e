package text;

// Appends a prefix, a separator character and a value to a StringBuilder.
public final class TextAppender {

    public static void appendParts(StringBuilder builder, String prefix, char separator, String value) {
        // The parts are appended in order with no checks. A null prefix or value appears as the
        // text "null".
        builder.append(prefix);
        builder.append(separator);
        builder.append(value);
    }
}
