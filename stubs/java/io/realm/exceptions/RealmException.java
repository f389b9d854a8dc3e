// Stand-in for io.realm.exceptions.RealmException (Realm Java database).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
