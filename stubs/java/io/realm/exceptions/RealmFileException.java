// Stand-in for io.realm.exceptions.RealmFileException (Realm Java database): the in-memory Realm has no file, so nothing throws it.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
}
