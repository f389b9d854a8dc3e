/*
 * Carries the result of a user-cards SOAP response through ksoap2's KvmSerializable contract,
 * mapping indices 0 to 6 to an error code, an error description, a card list and four boolean
 * flags. The ksoap2 parser asks getPropertyCount, then calls getPropertyInfo for each index to
 * learn the element name, type and namespace, and passes each parsed value to setProperty.
 * getProperty serves the same indices when the object is read back or serialized. The index
 * numbers in these three methods and the NAME_ELEM constants must stay aligned.
 */
package ticket.datamanager.user.model

import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class GetUserCardsOutBean : KvmSerializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    /**
     * Created on the first setProperty(2, …) call, so it stays null when the response holds no
     * card elements. It can also hold null entries.
     */
    var userCards: MutableList<CardUserBean?>? = null
    var isActPagoLorlaVan: Boolean = false
    var isActCardPin: Boolean = false
    var existsCardPin: Boolean = false
    var isActRegCardPin: Boolean = false

    override fun getProperty(index: Int): Any? = when (index) {
        0 -> errorCode
        1 -> errorDescription
        2 -> userCards
        3 -> isActPagoLorlaVan
        4 -> isActCardPin
        5 -> existsCardPin
        6 -> isActRegCardPin
        else -> ""
    }

    /**
     * Must equal the number of handled indices; a larger count without new branches leaves the
     * extra indices with empty PropertyInfo.
     */
    override fun getPropertyCount(): Int = 7

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // The two error fields carry no namespace, while every element from index 2 on
                // uses NAMESPACE.
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                // The type is the element class, not a list type, so each repeated userCards
                // element arrives as its own setProperty call.
                info.type = CardUserBean.TYPE
                info.name = NAME_ELEM2
                info.namespace = NAMESPACE
            }
            3 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }
            4 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }
            5 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM5
                info.namespace = NAMESPACE
            }
            6 -> {
                info.type = PropertyInfo.BOOLEAN_CLASS
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            else -> {
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // A null value is accepted and simply clears the field.
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // Each call appends one card to the list
                if (userCards == null) {
                    userCards = ArrayList()
                }
                // Because of as?, a value that is not a CardUserBean is appended as null rather
                // than skipped.
                userCards?.add(value as? CardUserBean)
            }
            3 -> {
                // A null value becomes false; the same rule holds for indices 4 to 6.
                isActPagoLorlaVan = (value as Boolean?) ?: false
            }
            4 -> {
                isActCardPin = (value as Boolean?) ?: false
            }
            5 -> {
                existsCardPin = (value as Boolean?) ?: false
            }
            6 -> {
                isActRegCardPin = (value as Boolean?) ?: false
            }
            else -> {
            }
        }
    }


    companion object {

        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "userCards"
        private const val NAME_ELEM3 = "actPagoLorlaVan"
        private const val NAME_ELEM4 = "actCardPin"
        private const val NAME_ELEM5 = "existsCardPin"
        private const val NAME_ELEM6 = "actRegCardPin"

        const val NAME = "GetUserCardsOutBean"
        const val NAMESPACE = "http://out.tarjetasusuario.bean.wsm.garsanor.com"
        val TYPE = GetUserCardsOutBean::class.java
    }
}
