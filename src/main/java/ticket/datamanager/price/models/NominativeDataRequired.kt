/*
 * Maps seven integer values to and from SOAP through ksoap2's index-based contract, all without a
 * namespace. The index order differs from the field declaration order: indices 4, 5 and 6 are
 * numDoc, telephoneOrEmail and surname2. setProperty, getProperty, getPropertyInfo and the
 * NAME_ELEM constants all follow that index order, so a new or reordered element must be changed
 * in all four places together.
 */
package ticket.datamanager.price.models

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class NominativeDataRequired : KvmSerializable, Serializable {

    /**
     * All seven fields default to 0 until setProperty assigns them.
     */
    var email: Int = 0
    var telephone: Int = 0
    var name: Int = 0
    var surname1: Int = 0
    var surname2: Int = 0
    var numDoc: Int = 0
    var telephoneOrEmail: Int = 0

    /**
     * Each value is cast to a non-null Int, so a null or non-Int value throws, and indices outside
     * 0 to 6 are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> email = value as Int
            1 -> telephone = value as Int
            2 -> name = value as Int
            3 -> surname1 = value as Int
            // Index 4 is numDoc, not surname2, matching NAME_ELEM4 in getPropertyInfo.
            4 -> numDoc = value as Int
            5 -> telephoneOrEmail = value as Int
            6 -> surname2 = value as Int
        }
    }

    /**
     * Must stay equal to the seven indices handled in each when block.
     */
    override fun getPropertyCount(): Int {
        return 7
    }

    /**
     * Returns boxed Int values, and any index other than 0 to 6 returns null.
     */
    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return email
            1 -> return telephone
            2 -> return name
            3 -> return surname1
            4 -> return numDoc
            5 -> return telephoneOrEmail
            6 -> return surname2
        }
        return null
    }

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {

        when (index) {
            0 -> {
                // All seven elements are INTEGER_CLASS with a null namespace, so they are written as
                // unqualified integers.
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM2
                info.namespace = null
            }
            3 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM3
                info.namespace = null
            }
            4 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM4
                info.namespace = null
            }
            5 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM5
                info.namespace = null
            }
            // Index 6 carries surname2 as the last element, even though that field is declared
            // fifth.
            6 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM6
                info.namespace = null
            }
        }
    }

    companion object {
        /**
         * Each constant's number is the property index it names, not the field's declaration
         * position.
         */
        private val NAME_ELEM0 = "email"
        private val NAME_ELEM1 = "telephone"
        private val NAME_ELEM2 = "name"
        private val NAME_ELEM3 = "surname1"
        private val NAME_ELEM4 = "numDoc"
        private val NAME_ELEM5 = "telephoneOrEmail"
        private val NAME_ELEM6 = "surname2"

        val NAMESPACE = "http://nominativo.bean.wsm.rail.example"
        val NAME = "NominativeDataRequired"

        val TYPE = NominativeDataRequired::class.java
    }
}
