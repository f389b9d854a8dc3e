/*
 * Realm-storable, Serializable card record whose fields all start null; personalDocument
 * references another Realm model.
 */
package com.garsanor.services.model.user

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable

/**
 * The class is open so Realm can generate its proxy subclass.
 */
@RealmClass
open class Card: RealmModel, Serializable {

    var alias: String? = null

    var balance: String? = null

    var cardNumber: String? = null

    var expireDate: String? = null

    var personalDocument: PersonalDocument? = null

    var reference: String? = null

    var type: String? = null
}
