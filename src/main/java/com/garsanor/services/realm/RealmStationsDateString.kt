package com.garsanor.services.realm

import io.realm.RealmObject

open class RealmStationsDateString: RealmObject() {
    // stored in Realm under the field name "val"
    private var `val`: String? = null

    /**
     * Renaming the backing field changes the stored schema, which wipes existing data.
     */
    var value: String?
        get() = `val`
        set(value) {
            `val` = value
        }
}
