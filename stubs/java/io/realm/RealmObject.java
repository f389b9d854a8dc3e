// Stand-in for io.realm.RealmObject (Realm Java database): base class of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
