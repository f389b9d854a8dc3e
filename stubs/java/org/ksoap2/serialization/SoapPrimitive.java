// Stand-in for org.ksoap2.serialization.SoapPrimitive (ksoap2-android, not served): the text of a response
// element that no typed property claimed.
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
