/*
 * Describes the price of one seat and its nominative-passenger settings for ksoap2 serialization,
 * which walks indexes 0 to 8 through getPropertyCount, getPropertyInfo and getProperty or
 * setProperty. Most indexes map one field each, but setProperty at index 6 appends to a lazily
 * created list instead of replacing a field. Indexes 6 and 8 are the only namespace-qualified
 * entries, and descViajero has no index, so serialization never touches it.
 */
package ticket.datamanager.price.models

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.NominativeData

class SeatPriceOutBean : KvmSerializable, Serializable {

    var fareCode: String? = null
    var price: String? = null
    var oldTicketPrice: String? = null
    var isNominative: String? = null
    var nominativeData: NominativeData? = null
    var isNominativeDataEdit: String? = null
    /**
     * Private and filled only through setProperty index 6; stays null until the first such call.
     */
    private var docTypeNominative: MutableList<DocTypeNominative?>? = null

    /**
     * Outside the indexed properties, so it is only set and read directly.
     */
    var descViajero: String? = null
    var generateRatesFeature: String? = null
    var nominativeDataRequired: NominativeDataRequired? = null

    /**
     * Index 6 returns the whole list, or null before any element was added; indexes outside 0 to 8
     * return null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> fareCode
            1 -> price
            2 -> oldTicketPrice
            3 -> isNominative
            4 -> nominativeData
            5 -> isNominativeDataEdit
            6 -> docTypeNominative
            7 -> generateRatesFeature
            8 -> nominativeDataRequired
            else -> null
        }
    }

    /**
     * Counts the nine indexed fields, leaving out descViajero.
     */
    override fun getPropertyCount(): Int {
        return 9
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = null
            }
            3 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }
            4 -> {
                info.type = NominativeData.TYPE
                info.name = NAME_ELEM4
                info.namespace = null
            }
            5 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM5
                info.namespace = null
            }
            6 -> {
                // The type given is the element type DocTypeNominative, not the list, matching
                // setProperty adding one item per call.
                info.type = DocTypeNominative.TYPE
                info.name = NAME_ELEM6
                info.namespace = NAMESPACE
            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = null
            }
            8 -> {
                info.type = NominativeDataRequired.TYPE
                info.name = NAME_ELEM8
                info.namespace = NAMESPACE
            }
        }
    }

    /**
     * Casts throw ClassCastException on a value of the wrong type at every index except 6.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> fareCode = value as String?
            1 -> price = value as String?
            2 -> oldTicketPrice = value as String?
            3 -> isNominative = value as String?
            4 -> nominativeData = value as NominativeData?
            5 -> isNominativeDataEdit = value as String?
            6 -> {
                // Repeated elements arrive one at a time and are collected into the list
                if (docTypeNominative == null) {
                    docTypeNominative = ArrayList()
                }
                // A value that is not a DocTypeNominative, null included, becomes a null entry, so
                // the list grows by one per call: a DocTypeNominative, a String and another
                // DocTypeNominative leave [first, null, third]. An existing list is appended to,
                // never reset.
                docTypeNominative!!.add(if (value is DocTypeNominative) value else null)
            }
            7 -> generateRatesFeature = value as String?
            8 -> nominativeDataRequired = value as NominativeDataRequired?
        }
    }

    companion object {

        val NAMESPACE = "http://out.precios.bean.wsm.garsanor.com"
        val NAME = "SeatPriceOutBean"

        private val NAME_ELEM0 = "fareCode"
        private val NAME_ELEM1 = "price"
        private val NAME_ELEM2 = "oldTicketPrice"
        private val NAME_ELEM3 = "isNominative"
        private val NAME_ELEM4 = "nominativeData"
        private val NAME_ELEM5 = "isNominativeDataEdit"
        private val NAME_ELEM6 = "docTypeNominative"
        private val NAME_ELEM7 = "generateRatesFeature"
        private val NAME_ELEM8 = "nominativeDataRequired"

        val TYPE = SeatPriceOutBean::class.java
    }

}
