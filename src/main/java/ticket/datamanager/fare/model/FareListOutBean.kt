/*
 * Maps a fare-list response for ksoap2 serialization by exposing six fields through index-based
 * accessors. getPropertyCount, getPropertyInfo, getProperty and setProperty all use the same index
 * order, 0 to 5, so a serializer can describe, read and fill each element by position. Indexes 2
 * and 3 do not replace their field: each call appends one FareJourney to a list created on first
 * use, so repeated elements build up a list. The other indexes replace their field on each call.
 */
package ticket.datamanager.fare.model

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
 * Classe auxiliar FareListOutBean complejo
 */
class FareListOutBean : KvmSerializable, Serializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    /**
     * Null until setProperty receives index 2 at least once.
     */
    var outwardJourneyFare: List<FareJourney>? = null
    var returnJourneyFare: List<FareJourney>? = null
    var totalPrice: String? = null
    var changeDataPrice: ChangeDataPrice? = null

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return this.errorCode
            1 -> return this.errorDescription
            2 -> return this.outwardJourneyFare
            3 -> return this.returnJourneyFare
            4 -> return this.totalPrice
            5 -> return this.changeDataPrice
        }
        // Indexes outside 0..5 yield an empty string rather than null.
        return ""
    }

    override fun getPropertyCount(): Int {
        // Must match the index branches in the accessors, since a serializer walks indexes 0 until
        // this count.
        return 6
    }

    override fun getPropertyInfo(
        index: Int,
        arg1: Hashtable<*, *>?,
        info: PropertyInfo
    ) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // The string elements carry no namespace, while the complex elements at 2, 3 and 5
                // carry the response namespace.
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                // Declared as the single FareJourney class, so each repeated element is passed to
                // setProperty index 2 and appended.
                info.type = FareJourney.TYPE
                info.name = NAME_ELEM2
                info.namespace = "http://out.tarifas.bean.wsm.garsanor.com"
            }
            3 -> {
                info.type = FareJourney.TYPE
                info.name = NAME_ELEM3
                info.namespace = "http://out.tarifas.bean.wsm.garsanor.com"
            }
            4 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM4
                info.namespace = null
            }
            5 -> {
                info.type = ChangeDataPrice.TYPE
                info.name = NAME_ELEM5
                info.namespace = "http://out.tarifas.bean.wsm.garsanor.com"
            }
        }
    }

    /**
     * Needed for the cast of the read-only List to MutableList when appending.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // A non-String value throws ClassCastException here, while indexes 2, 3 and 5 use safe
            // casts.
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // Two outward elements give one list of size two, and a non-FareJourney value is
                // appended as null.
                if (outwardJourneyFare==null)
                    outwardJourneyFare = ArrayList()
                (outwardJourneyFare!! as MutableList<FareJourney?>).add(value as? FareJourney)
            }
            3 -> {
                if (returnJourneyFare==null)
                    returnJourneyFare = ArrayList()
                (returnJourneyFare!! as MutableList<FareJourney?>).add(value as? FareJourney)
            }
            4 -> totalPrice = value as String?
            5 -> changeDataPrice= value as? ChangeDataPrice
        }
    }

    companion object {
        const val NAME = "FareListOutBean"
        const val NAMESPACE = "http://out.tarifas.bean.wsm.garsanor.com"
        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "outwardJourneyFare"
        private const val NAME_ELEM3 = "returnJourneyFare"
        private const val NAME_ELEM4 = "totalPrice"
        private const val NAME_ELEM5 = "changeDataPrice"
        /**
         * Version stamp for Java serialization of this bean.
         */
        private const val serialVersionUID = 1L
        val TYPE = FareListOutBean::class.java
    }
}
