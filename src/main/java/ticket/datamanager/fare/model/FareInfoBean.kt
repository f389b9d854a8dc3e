/*
 * Holds the data of one fare as a plain serializable bean, and sorts its documents into two groups
 * by whether cdgoTipoOrg is set. The two getters together return every document exactly once, each
 * group in a new list.
 */
package ticket.datamanager.fare.model

import java.io.Serializable

import ticket.datamanager.NominativeData
import ticket.datamanager.model.DocInfoBean

class FareInfoBean : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    var associatedTraveler: String? = null
    var codeCommercialClass: String? = null
    var codeControlClass: String? = null
    var documents: List<DocInfoBean>? = null
    var fareCode: String? = null
    var fareDescription: String? = null
    var generateRatesFeature: String? = null
    var isChildUnderFour = false
    var isNominative = false
    var nominativeData: NominativeData? = null
    var price: String? = null
    /**
     * Returns an empty list when documents is null; the result is typed List<Any>, so callers must
     * cast the elements back to DocInfoBean.
     */
    fun getDocumentsNotOrg(): List<Any> {
        val documents: MutableList<Any> = ArrayList()
        if (this.documents != null) {
            for (docInfo in this.documents!!) {
                if (docInfo.cdgoTipoOrg == null) {
                    documents.add(docInfo)
                }
            }
        }
        return documents
    }

    fun getDocumentsOrg(): List<Any> {
        val documents: MutableList<Any> = ArrayList()
        if (this.documents != null) {
            for (docInfo in this.documents!!) {
                if (docInfo.cdgoTipoOrg != null) {
                    documents.add(docInfo)
                }
            }
        }
        return documents
    }
}
