/*
 * Defines the Realm entity that persists a user, keyed by email, and converts a stored entity back
 * into a plain User. Every constructor parameter has a default, so Kotlin also emits the
 * no-argument constructor Realm needs to create instances. Fields mirror User, with lists held as
 * RealmList and thirdPartyAcceptance nullable.
 */
package com.garsanor.services.model.user

import com.garsanor.services.utils.KeyOfuscator
import com.garsanor.services.utils.RSConst

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserBBDD(
    @PrimaryKey
    var email:String? = null,
    var cards:RealmList<Card>? = RealmList<Card>(),
    var communicationAcceptance:Boolean? = null,
    var firstLastName:String? = null,
    var frequentTravellers:RealmList<FrequentTraveller>? = RealmList<FrequentTraveller>(),
    var name:String? = null,
    var mobilePhone:MobilePhone? = null,
    var password:String? = null,
    var paymentCode:String? = null,
    var paymentCodeActivated:Boolean = false,
    var personalDocument:PersonalDocument? = null,
    var secondLastName:String? = null,
    var thirdPartyAcceptance:Boolean? = null,
    var terminalCode:String? = null,
    var token:String? = null,
    var type:String? = null,
    var username:String? = null,
    var actNominativo:Int? = null,
    var showCancelledTickets:Boolean = false,
    var psd2Activated:Boolean = false
) : RealmObject() {

    /**
     * Reads only its argument, not this instance. cards and frequentTravellers must be non-null
     * here, since the !! operators throw NullPointerException otherwise. toList copies their
     * elements into new Kotlin lists, so later changes to the RealmList do not alter the returned
     * User's lists.
     */
    fun convertRealmObjectToUser(userbbdd : UserBBDD) : User{
        val user = User()
        user.email = userbbdd.email
        user.cards = userbbdd.cards!!.toList()
        user.communicationAcceptance = userbbdd.communicationAcceptance
        user.frequentTravellers = userbbdd.frequentTravellers!!.toList()
        user.name = userbbdd.name
        // A new MobilePhone is built even when the stored one is null, leaving its fields null;
        // the personal document below follows the same rule.
        val phone = MobilePhone()
        phone.countryCode = userbbdd.mobilePhone?.countryCode
        phone.nationalNumber = userbbdd.mobilePhone?.nationalNumber
        user.mobilePhone = phone
        user.password = userbbdd.password
        // Without a payment code, the obfuscated default PIN is used instead
        if (!userbbdd.paymentCode.isNullOrEmpty()) {
            user.paymentCode = userbbdd.paymentCode
        } else {
            user.paymentCode = KeyOfuscator.ofuscateKey(RSConst.PIN_DEFAULT)
        }
        user.paymentCodeActivated = userbbdd.paymentCodeActivated
        val document = PersonalDocument()
        document.type = userbbdd.personalDocument?.type
        document.number = userbbdd.personalDocument?.number
        user.personalDocument = document
        user.secondLastName = userbbdd.secondLastName
        user.terminalCode = userbbdd.terminalCode
        // The entity allows null here but User does not, so a missing value reads back as false.
        user.thirdPartyAcceptance = userbbdd.thirdPartyAcceptance ?: false
        user.token = userbbdd.token
        user.type = userbbdd.type
        user.username = userbbdd.username
        user.actNominativo = userbbdd.actNominativo
        user.firstLastName = userbbdd.firstLastName
        user.showCancelledTickets = userbbdd.showCancelledTickets
        user.psd2Activated = userbbdd.psd2Activated
        return user
    }
}
