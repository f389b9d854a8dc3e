/*
 * Realm-storable, Serializable traveller record that nests the MobilePhone and PersonalDocument
 * models; every field starts null.
 */
package com.garsanor.services.model.user

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class FrequentTraveller : Serializable, RealmModel {

    var email: String? = null

    var firstLastName: String? = null

    /**
     * MobilePhone is Serializable too, so serializing a traveller also serializes this phone.
     */
    var mobilePhone: MobilePhone? = null

    var name: String? = null

    var personalDocument: PersonalDocument? = null

    var secondLastName: String? = null
}
