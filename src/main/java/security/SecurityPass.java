/*
 * Loads the native library "keys" when the class is first initialized and exposes five native
 * methods that return strings from it.
 */
package security;

public class SecurityPass {
    static {
        System.loadLibrary("keys");
    }

    public native String getEncryptorRealm();

    public native String getNativeKey1();

    public native String getNativeKey2();

    public native String getNativeKey3();

    public native String getNativeKey4();
}
