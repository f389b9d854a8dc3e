/*
 * Carries the fields of one card-payment request as strings and nullable Booleans, and lets ksoap2
 * marshal them by index through KvmSerializable. The serializer reads getPropertyCount, then for
 * each index from 0 to 21 pairs getPropertyInfo, which gives the element name, the String or
 * Boolean type and the shared NAMESPACE, with getProperty or setProperty, which move the value.
 * The type that getPropertyInfo reports for an index must match the cast that setProperty applies
 * at that index, or incoming values fail at the cast. The class is also Serializable, so the same
 * object can go through Java serialization.
 */
package ticket.datamanager.booking.model

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Java serialization covers every field below, including card, expiration, secTarjeta and both XML
 * strings.
 */
class PeticionLorlavanServBean : KvmSerializable, Serializable {

     var amount : String? = null
     var autorizationNumber: String? = null
     var card: String? = null
     var cardCountry: String? = null
     var comercio : String? = null
     var contactlessOperation: Boolean? = null
     var currency : String? = null
     var emvOperation: Boolean? = null
     var dccTransaction: Boolean? = null
     var operationDate : String? = null
     var order : String? = null
     var referenciaTarjeta : String?  = null
     var expiration : String? = null
     var pinAuthenticated: Boolean? = null
     var reciboSoloCliente: Boolean? = null
     var recordarTarjeta: Boolean? = null
     var responseCode : String? = null
     var secTarjeta : String? = null
     var taxfree: Boolean? = null
     var terminal : String? = null
     var xmlRespuesta : String? = null
     var xmlPeticion : String? = null


    /**
     * This must equal the number of branches in each index table, so that indexes 0 to 21 are
     * visited. Adding a field means raising this count and adding a branch in getProperty,
     * setProperty and getPropertyInfo, plus a new NAME_ELEM constant.
     */
    override fun getPropertyCount(): Int {
        return 22
    }

    override fun getProperty(index: Int) : Any? {
        // An index outside 0 to 21 returns this empty string rather than null. Here the index
        // order matches the field declaration order, so inserting a field in the middle shifts
        // every later index in all three tables.
        var result : Any? = ""
        when(index){
        0 -> result = amount
        1 -> result = autorizationNumber
        2 -> result = card
        3 -> result = cardCountry
        4 -> result = comercio
        5 -> result = contactlessOperation
        6 -> result = currency
        7 -> result = emvOperation
        8 -> result = dccTransaction
        9 -> result = operationDate
        10 -> result = order
        11 -> result = referenciaTarjeta
        12 -> result = expiration
        13 -> result = pinAuthenticated
        14 -> result = reciboSoloCliente
        15 -> result = recordarTarjeta
        16 -> result = responseCode
        17 -> result = secTarjeta
        18 -> result = taxfree
        19 -> result = terminal
        20 -> result = xmlRespuesta
        21 -> result = xmlPeticion
        }
        return result
    }

    /**
     * Indexes 5, 7, 8, 13, 14, 15 and 18 cast to Boolean?, and all others cast to String?. A value
     * of the wrong runtime type throws ClassCastException. For example, the string "true" passed
     * at index 5 fails, so a value must already be a Boolean or null when it arrives. An unknown
     * index is ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when(index){
        0 -> amount = value as String?
        1 -> autorizationNumber = value as String?
        2 -> card = value as String?
        3 -> cardCountry = value as String?
        4 -> comercio = value as String?
        5 -> contactlessOperation = value as Boolean?
        6 -> currency = value as String?
        7 -> emvOperation = value as Boolean?
        8 -> dccTransaction = value as Boolean?
        9 -> operationDate = value as String?
        10 -> order = value as String?
        11 -> referenciaTarjeta = value as String?
        12 -> expiration = value as String?
        13 -> pinAuthenticated = value as Boolean?
        14 -> reciboSoloCliente = value as Boolean?
        15 -> recordarTarjeta = value as Boolean?
        16 -> responseCode = value as String?
        17 -> secTarjeta = value as String?
        18 -> taxfree = value as Boolean?
        19 -> terminal = value as String?
        20 -> xmlRespuesta = value as String?
        21 -> xmlPeticion = value as String?
        }
    }

    /**
     * Unlike the namespace-free elements of the booking result, every element here is placed in
     * NAMESPACE. An unknown index leaves info unchanged.
     */
    override fun getPropertyInfo(index: Int, props: Hashtable<*, *>?, info: PropertyInfo) {
        when(index){
        0 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM0
            info.namespace = NAMESPACE
        }
        1 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM1
            info.namespace = NAMESPACE
        }
        2 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM2
            info.namespace = NAMESPACE
        }
        3 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM3
            info.namespace = NAMESPACE
        }
        4 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM4
            info.namespace = NAMESPACE
        }
        5 -> {
            // This is the first of the seven BOOLEAN_CLASS slots (5, 7, 8, 13, 14, 15, 18). Each
            // one must stay paired with a Boolean? cast in setProperty at the same index.
            info.type = PropertyInfo.BOOLEAN_CLASS
            info.name = NAME_ELEM5
            info.namespace = NAMESPACE
        }
        6 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM6
            info.namespace = NAMESPACE
        }
        7 -> {
            info.type = PropertyInfo.BOOLEAN_CLASS
            info.name = NAME_ELEM7
            info.namespace = NAMESPACE
        }
        8 -> {
            info.type = PropertyInfo.BOOLEAN_CLASS
            info.name = NAME_ELEM8
            info.namespace = NAMESPACE
        }
        9 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM9
            info.namespace = NAMESPACE
        }
        10 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM10
            info.namespace = NAMESPACE
        }
        11 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM11
            info.namespace = NAMESPACE
        }
        12 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM12
            info.namespace = NAMESPACE
        }
        13 -> {
            info.type = PropertyInfo.BOOLEAN_CLASS
            info.name = NAME_ELEM13
            info.namespace = NAMESPACE
        }
        14 -> {
            info.type = PropertyInfo.BOOLEAN_CLASS
            info.name = NAME_ELEM14
            info.namespace = NAMESPACE
        }
        15 -> {
            info.type = PropertyInfo.BOOLEAN_CLASS
            info.name = NAME_ELEM15
            info.namespace = NAMESPACE
        }
        16 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM16
            info.namespace = NAMESPACE
        }
        17 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM17
            info.namespace = NAMESPACE
        }
        18 -> {
            info.type = PropertyInfo.BOOLEAN_CLASS
            info.name = NAME_ELEM18
            info.namespace = NAMESPACE
        }
        19 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM19
            info.namespace = NAMESPACE
        }
        20 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM20
            info.namespace = NAMESPACE
        }
        21 -> {
            info.type = PropertyInfo.STRING_CLASS
            info.name = NAME_ELEM21
            info.namespace = NAMESPACE
        }
        }
    }

    companion object{
        /**
         * getPropertyInfo applies this value to each of the 22 elements, and callers can read it
         * together with NAME.
         */
        const val NAMESPACE = "http://in.reservaplaza.bean.wsm.operator.example"
        const val NAME = "PeticionLorlavanServBean"

        /**
         * Each constant supplies the element name for the index in its suffix, so NAME_ELEM10
         * names index 10, which is the order field.
         */
        private const val NAME_ELEM0 = "amount"
        private const val NAME_ELEM1 = "autorizationNumber"
        private const val NAME_ELEM2 = "card"
        private const val NAME_ELEM3 = "cardCountry"
        private const val NAME_ELEM4 = "comercio"
        private const val NAME_ELEM5 = "contactlessOperation"
        private const val NAME_ELEM6 = "currency"
        private const val NAME_ELEM7 = "emvOperation"
        private const val NAME_ELEM8 = "dccTransaction"
        private const val NAME_ELEM9 = "operationDate"
        private const val NAME_ELEM10 = "order"
        private const val NAME_ELEM11 = "referenciaTarjeta"
        private const val NAME_ELEM12 = "expiration"
        private const val NAME_ELEM13 = "pinAuthenticated"
        private const val NAME_ELEM14 = "reciboSoloCliente"
        private const val NAME_ELEM15 = "recordarTarjeta"
        private const val NAME_ELEM16 = "responseCode"
        private const val NAME_ELEM17 = "secTarjeta"
        private const val NAME_ELEM18 = "taxfree"
        private const val NAME_ELEM19 = "terminal"
        private const val NAME_ELEM20 = "xmlRespuesta"
        private const val NAME_ELEM21 = "xmlPeticion"

        var TYPE = PeticionLorlavanServBean::class.java
    }
}
