// Stand-in for io.realm.RealmList (Realm Java database): a plain list held in model fields.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
