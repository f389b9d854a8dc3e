/*
 * Realm model that stores an ancillary's five string fields. convertAncillariesToBBDD copies them
 * from an AncillariesBean, and plain getters and setters expose them because the fields are
 * private. The class is open because Realm needs to subclass its model classes.
 */
package ticket.datamanager.realm

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import ticket.datamanager.ticket.model.AncillariesBean

@RealmClass
open class AncillariesBeanBBDD : RealmModel {
    /**
     * Price and sale date are kept as the same unparsed nullable strings as the source bean.
     */
    private var ancillaryId: String? = null
    private var ancillaryDescription: String? = null
    private var ancillaryPrice: String? = null
    private var ancillarySaleDate: String? = null
    private var ancillaryState: String? = null


    /**
     * Ignores the receiver's own fields and returns a new, unmanaged instance that holds a
     * field-by-field copy. Any instance can make the call, and nothing is persisted until the
     * result is handed to Realm.
     */
    fun convertAncillariesToBBDD(ancillaries: AncillariesBean): AncillariesBeanBBDD {
        val ancillariesBeanBBDD =  AncillariesBeanBBDD()
        ancillariesBeanBBDD.ancillaryId = ancillaries.ancillaryId
        ancillariesBeanBBDD.ancillaryDescription = ancillaries.ancillaryDescription
        ancillariesBeanBBDD.ancillaryPrice = ancillaries.ancillaryPrice
        ancillariesBeanBBDD.ancillarySaleDate = ancillaries.ancillarySaleDate
        ancillariesBeanBBDD.ancillaryState = ancillaries.ancillaryState

        return ancillariesBeanBBDD
    }

    fun getAncillaryDescription(): String? {
        return ancillaryDescription
    }

    fun getAncillaryId(): String? {
        return ancillaryId
    }

    fun getAncillaryPrice(): String? {
        return ancillaryPrice
    }

    fun getAncillarySaleDate(): String? {
        return ancillarySaleDate
    }

    fun getAncillaryState(): String? {
        return ancillaryState
    }

    fun setAncillaryDescription(ancillaryDescription: String?) {
        this.ancillaryDescription = ancillaryDescription
    }

    fun setAncillaryId(ancillaryId: String?) {
        this.ancillaryId = ancillaryId
    }

    fun setAncillaryPrice(ancillaryPrice: String?) {
        this.ancillaryPrice = ancillaryPrice
    }

    fun setAncillarySaleDate(ancillarySaleDate: String?) {
        this.ancillarySaleDate = ancillarySaleDate
    }

    fun setAncillaryState(ancillaryState: String?) {
        this.ancillaryState = ancillaryState
    }
}
