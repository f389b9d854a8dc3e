/*
 * Realm-storable, Serializable phone number split into a country code and a national number, both
 * nullable strings.
 */
package com.garsanor.services.model.user

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class MobilePhone: RealmModel, Serializable {

    var countryCode: String? = null

    var nationalNumber: String? = null
}
