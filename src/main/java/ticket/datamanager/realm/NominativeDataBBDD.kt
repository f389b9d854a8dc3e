/*
 * Realm model that stores a person's nominative details: document type and number, name, two
 * surnames, email and telephone. A NominativeData is copied in through the conversion method and
 * read back through explicit getters and setters over private fields. The class is open so Realm
 * can subclass it.
 */
package ticket.datamanager.realm

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import ticket.datamanager.NominativeData

@RealmClass
open class NominativeDataBBDD : RealmModel {
    /**
     * All eight fields are nullable strings, so a missing second surname or telephone is simply
     * stored as null.
     */
    private var docType: String? = null
    private var docTypeDesc: String? = null
    private var email: String? = null
    private var name: String? = null
    private var numDoc: String? = null
    private var surname1: String? = null
    private var surname2: String? = null
    private var telephone: String? = null

    /**
     * Takes a nullable source and uses safe calls, so a null nominativeData gives a new instance
     * with all eight fields null instead of throwing. The receiver is left unchanged, and the
     * result is unmanaged until it is saved to Realm.
     */
    fun convertNominativeDataIntoNominativeDataBBDD(
        nominativeData: NominativeData?
    ): NominativeDataBBDD {
        val nominativeDataBBDD = NominativeDataBBDD()
        nominativeDataBBDD.docType = nominativeData?.docType
        nominativeDataBBDD.docTypeDesc = nominativeData?.docTypeDesc
        nominativeDataBBDD.email = nominativeData?.email
        nominativeDataBBDD.name = nominativeData?.name
        nominativeDataBBDD.numDoc = nominativeData?.numDoc
        nominativeDataBBDD.surname1 = nominativeData?.surname1
        nominativeDataBBDD.surname2 = nominativeData?.surname2
        nominativeDataBBDD.telephone = nominativeData?.telephone

        return nominativeDataBBDD
    }

    fun getDocType(): String? {
        return docType
    }

    fun getDocTypeDesc(): String? {
        return docTypeDesc
    }

    fun getEmail(): String? {
        return email
    }

    fun getName(): String? {
        return name
    }

    fun getNumDoc(): String? {
        return numDoc
    }

    fun getSurname1(): String? {
        return surname1
    }

    fun getSurname2(): String? {
        return surname2
    }

    fun getTelephone(): String? {
        return telephone
    }

    fun setDocType(docType: String?) {
        this.docType = docType
    }

    fun setDocTypeDesc(docTypeDesc: String?) {
        this.docTypeDesc = docTypeDesc
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setNumDoc(numDoc: String?) {
        this.numDoc = numDoc
    }

    fun setSurname1(surname1: String?) {
        this.surname1 = surname1
    }

    fun setSurname2(surname2: String?) {
        this.surname2 = surname2
    }

    fun setTelephone(telephone: String?) {
        this.telephone = telephone
    }
}
