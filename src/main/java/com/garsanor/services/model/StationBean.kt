/*
 * Realm-persisted station with a code and short and long descriptions, all nullable.
 */
package com.garsanor.services.model

import io.realm.RealmObject

open class StationBean(): RealmObject() {

    companion object {
        private const val serialVersionUID = 1L
    }

    var code: String? = null
    var description: String? = null
    var descriptionLong: String? = null
}
