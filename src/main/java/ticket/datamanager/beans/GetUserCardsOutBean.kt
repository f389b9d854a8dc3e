/*
 * Holds the reply of a SOAP call that returns a user's cards, as a ksoap2 KvmSerializable bean.
 * The ksoap2 serializer first calls getPropertyCount. For each index from 0 to 6, it then asks
 * getPropertyInfo for the element's name, type and namespace, and moves the value with getProperty
 * or setProperty. All three methods and the count share one index order, so adding or moving an
 * element means changing each of them together.
 */
package ticket.datamanager.beans

import java.util.ArrayList
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class GetUserCardsOutBean : KvmSerializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    /**
     * Stays null until a card arrives through setProperty index 2 or a list is given to
     * setUserCards, so callers of getUserCards must handle null rather than expect an empty list.
     */
    private var userCards: MutableList<CardUserBean>? = null
    var isActPagoLorlaVan: Boolean = false
    var isActCardPin: Boolean = false
    var existsCardPin: Boolean = false
    var isActRegCardPin: Boolean = false

    companion object {
        val NAME = "GetUserCardsOutBean"
        /**
         * The card list and the four flags use this namespace; the two error fields are declared
         * with a null namespace.
         */
        val NAMESPACE = "http://out.tarjetasusuario.bean.wsm.garsanor.com"
        val TYPE = GetUserCardsOutBean::class.java

        // Properties Bean
        private val NAME_ELEM0 = "errorCode"
        private val NAME_ELEM1 = "errorDescription"
        private val NAME_ELEM2 = "userCards"
        private val NAME_ELEM3 = "actPagoLorlaVan"
        private val NAME_ELEM4 = "actCardPin"
        private val NAME_ELEM5 = "existsCardPin"
        private val NAME_ELEM6 = "actRegCardPin"
    }

    fun getUserCards(): MutableList<CardUserBean>? {
        return userCards
    }

    /**
     * Keeps the given list object itself, so cards parsed later through setProperty index 2 are
     * appended into the caller's list.
     */
    fun setUserCards(userCards: MutableList<CardUserBean>) {
        this.userCards = userCards
    }

    /**
     * Uses the same index order as getPropertyInfo; any index outside 0 to 6 returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            2 -> return userCards
            3 -> return isActPagoLorlaVan
            4 -> return isActCardPin
            5 -> return existsCardPin
            6 -> return isActRegCardPin
        }
        return null
    }

    override fun getPropertyCount(): Int {
        // Must match the indexes handled by getProperty, getPropertyInfo and setProperty, which
        // are 0 through 6.
        return 7
    }

    override fun getPropertyInfo(index: Int, hashtable: Hashtable<*, *>, propertyInfo: PropertyInfo) {
        when (index) {
            0 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM0
                propertyInfo.namespace = null
            }
            1 -> {
                propertyInfo.type = PropertyInfo.STRING_CLASS
                propertyInfo.name = NAME_ELEM1
                propertyInfo.namespace = null
            }
            2 -> {
                // Declares the type of a single card, not of a list: each repeated userCards
                // element is read as one CardUserBean and passed to setProperty on its own.
                propertyInfo.type = CardUserBean.TYPE
                propertyInfo.name = NAME_ELEM2
                propertyInfo.namespace = NAMESPACE
            }
            3 -> {
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS
                propertyInfo.name = NAME_ELEM3
                propertyInfo.namespace = NAMESPACE
            }
            4 -> {
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS
                propertyInfo.name = NAME_ELEM4
                propertyInfo.namespace = NAMESPACE
            }
            5 -> {
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS
                propertyInfo.name = NAME_ELEM5
                propertyInfo.namespace = NAMESPACE
            }
            6 -> {
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS
                propertyInfo.name = NAME_ELEM6
                propertyInfo.namespace = NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // Each call adds one card instead of replacing the field, so three userCards
                // elements give a list of size 3; the list is created when the first card arrives.
                if (userCards == null) {
                    userCards = ArrayList()
                }
                userCards!!.add(value as CardUserBean)
            }
            // A null flag becomes false instead of failing the assignment to a non-null Boolean; a
            // value that is not a Boolean still makes the cast throw.
            3 -> isActPagoLorlaVan = (value as Boolean?) ?: false
            4 -> isActCardPin = (value as Boolean?) ?: false
            5 -> existsCardPin = (value as Boolean?) ?: false
            6 -> isActRegCardPin = (value as Boolean?) ?: false
        }
    }

}
