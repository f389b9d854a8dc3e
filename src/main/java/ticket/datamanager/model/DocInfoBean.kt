/*
 * Defines a Realm model describing a document type and whether it is a nominative season ticket,
 * filled by copying from a DocInformation.
 */
package ticket.datamanager.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable
import ticket.datamanager.DocInformation

@Suppress("unused")
@RealmClass
open class DocInfoBean : Serializable, RealmModel {

    var cdgoDocum: String? = null

    var cdgoTipoDoc: String? = null

    var cdgoTipoOrg: String? = null

    var documentDescription: String? = null

    var esAbonoNominativo: String? = null

    /**
     * Realm needs a no-argument constructor to instantiate objects it reads back.
     */
    @Suppress("unused")
    constructor() {
    }

    /**
     * Copies all five fields; a null argument throws NullPointerException at the first access.
     */
    constructor(docInfo: DocInformation?) {
        this.cdgoTipoDoc = docInfo!!.cdgoTipoDoc
        this.documentDescription = docInfo.documentDescription
        this.cdgoDocum = docInfo.cdgoDocum
        this.cdgoTipoOrg = docInfo.cdgoTipoOrg
        this.esAbonoNominativo = docInfo.esAbonoNominativo
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
