/*
 * Holds a user's profile, contact, payment and consent data as a plain serializable object, and
 * copies it field by field into a UserBBDD for Realm storage. The conversion reads its argument,
 * not the receiver, and UserBBDD.convertRealmObjectToUser performs the reverse mapping.
 */
package com.garsanor.services.model.user

import com.garsanor.services.utils.KeyOfuscator
import com.garsanor.services.utils.RSConst

import java.io.Serializable

open class User : Serializable {

    /**
     * Reads only from userToConvert, never from this instance. Phone and document are rebuilt as
     * new MobilePhone and PersonalDocument objects, so the result always has both set, even when
     * the source has them null; in that case their inner fields stay null.
     */
    fun convertToRealmObject(userToConvert: User): UserBBDD {
        val userBBDD = UserBBDD()
        userBBDD.email = userToConvert.email
        // Elements are appended to the RealmList that UserBBDD creates by default; a null source
        // list leaves that list empty.
        if (userToConvert.cards != null) {
            userBBDD.cards?.addAll(userToConvert.cards!!)
        }
        userBBDD.communicationAcceptance = userToConvert.communicationAcceptance
        if (userToConvert.frequentTravellers != null) {
            userBBDD.frequentTravellers?.addAll(userToConvert.frequentTravellers!!)
        }
        userBBDD.name = userToConvert.name
        val phone = MobilePhone()
        phone.countryCode = userToConvert.mobilePhone?.countryCode
        phone.nationalNumber = userToConvert.mobilePhone?.nationalNumber
        userBBDD.mobilePhone = phone
        userBBDD.password = userToConvert.password
        userBBDD.paymentCode = userToConvert.paymentCode
        // Without a payment code, the obfuscated default PIN is stored instead
        if (!userToConvert.paymentCode.isNullOrEmpty()) {
            userBBDD.paymentCode = userToConvert.paymentCode
        } else {
            userBBDD.paymentCode = KeyOfuscator.ofuscateKey(RSConst.PIN_DEFAULT)
        }
        userBBDD.paymentCodeActivated = userToConvert.paymentCodeActivated
        val document = PersonalDocument()
        document.number = userToConvert.personalDocument?.number
        document.type = userToConvert.personalDocument?.type
        userBBDD.personalDocument = document
        userBBDD.secondLastName = userToConvert.secondLastName
        userBBDD.terminalCode = userToConvert.terminalCode
        userBBDD.thirdPartyAcceptance = userToConvert.thirdPartyAcceptance
        userBBDD.token = userToConvert.token
        userBBDD.type = userToConvert.type
        userBBDD.username = userToConvert.username
        userBBDD.actNominativo = userToConvert.actNominativo
        userBBDD.firstLastName = userToConvert.firstLastName
        userBBDD.showCancelledTickets = userToConvert.showCancelledTickets
        userBBDD.psd2Activated = userToConvert.psd2Activated
        return userBBDD
    }

    var email:String? = null
    /**
     * Nullable but starts as an empty list; convertToRealmObject skips the copy only when it has
     * been set to null.
     */
    var cards:List<Card>? = emptyList()
    var communicationAcceptance:Boolean? = null
    var frequentTravellers:List<FrequentTraveller>? = emptyList()
    var name:String? = null
    var mobilePhone:MobilePhone? = null
    var password:String? = null
    var paymentCode:String? = null
    /**
     * Non-null with a false default, whereas communicationAcceptance stays null until it is set.
     */
    var paymentCodeActivated:Boolean = false
    var personalDocument:PersonalDocument? = null
    var psd2Activated:Boolean = false
    var secondLastName:String? = null
    var showCancelledTickets:Boolean = false
    var terminalCode:String? = null
    /**
     * UserBBDD keeps this as a nullable Boolean; reading it back turns null into false.
     */
    var thirdPartyAcceptance:Boolean = false
    var token:String? = null
    var type:String? = null
    var username:String? = null
    var firstLastName:String? = null
    var actNominativo:Int? = null

}
