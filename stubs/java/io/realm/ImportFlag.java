// Stand-in for io.realm.ImportFlag (Realm Java database): the app passes none.
package io.realm;

public enum ImportFlag {
}
