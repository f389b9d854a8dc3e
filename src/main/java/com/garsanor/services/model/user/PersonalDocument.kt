/*
 * Realm-storable, Serializable identity document with a number and a type, referenced by Card and
 * FrequentTraveller.
 */
package com.garsanor.services.model.user

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class PersonalDocument: RealmModel, Serializable {

    var number: String? = null

    var type: String? = null
}
