/*
 * Realm model that stores one document's six string attributes, copied from a DocInformation. The
 * conversion method builds a new instance, and the private fields are reached only through the
 * explicit getters and setters. The class is open so Realm can subclass it.
 */
package ticket.datamanager.realm

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import ticket.datamanager.DocInformation

@RealmClass
open class DocInformationBBDD : RealmModel {
    /**
     * Every field is nullable and holds the source value unchanged, including esAbonoNominativo,
     * which stays a string and is not turned into a boolean.
     */
    private var adicional: String? = null
    private var cdgoDocum: String? = null
    private var cdgoTipoDoc: String? = null
    private var cdgoTipoOrg: String? = null
    private var documentDescription: String? = null
    private var esAbonoNominativo: String? = null

    /**
     * Builds a separate instance from doc and does not touch the receiver. doc is non-null, so
     * every field is copied directly; the result is unmanaged until it is stored in Realm.
     */
    fun convertDocInformationIntoDocInformationBBDD(doc: DocInformation): DocInformationBBDD {
        val docInformationBBDD = DocInformationBBDD()
        docInformationBBDD.adicional = doc.adicional
        docInformationBBDD.cdgoDocum = doc.cdgoDocum
        docInformationBBDD.cdgoTipoDoc = doc.cdgoTipoDoc
        docInformationBBDD.cdgoTipoOrg = doc.cdgoTipoOrg
        docInformationBBDD.documentDescription = doc.documentDescription
        docInformationBBDD.esAbonoNominativo = doc.esAbonoNominativo

        return docInformationBBDD
    }

    fun getAdicional(): String? {
        return adicional
    }

    fun getCdgoDocum(): String? {
        return cdgoDocum
    }

    fun getCdgoTipoDoc(): String? {
        return cdgoTipoDoc
    }

    fun getCdgoTipoOrg(): String? {
        return cdgoTipoOrg
    }

    fun getDocumentDescription(): String? {
        return documentDescription
    }

    fun getEsAbonoNominativo(): String? {
        return esAbonoNominativo
    }

    fun setAdicional(adicional: String?) {
        this.adicional = adicional
    }

    fun setCdgoDocum(cdgoDocum: String?) {
        this.cdgoDocum = cdgoDocum
    }

    fun setCdgoTipoDoc(cdgoTipoDoc: String?) {
        this.cdgoTipoDoc = cdgoTipoDoc
    }

    fun setCdgoTipoOrg(cdgoTipoOrg: String?) {
        this.cdgoTipoOrg = cdgoTipoOrg
    }

    fun setDocumentDescription(documentDescription: String?) {
        this.documentDescription = documentDescription
    }

    fun setEsAbonoNominativo(esAbonoNominativo: String?) {
        this.esAbonoNominativo = esAbonoNominativo
    }
}
