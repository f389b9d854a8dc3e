/*
 * Lets a list of PassengerPassbookInfo entries be carried as a SOAP array through ksoap2 by being
 * a Vector and a KvmSerializable at once. Each element is exposed as one property, and
 * getPropertyInfo describes it by the element's type, name and namespace. When a response is
 * parsed, setProperty appends each incoming value, so entries keep the order in which they arrive.
 * The remaining overrides forward to Vector.
 */
package ticket.datamanager.passbook.model

import java.util.Hashtable
import java.util.Vector

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class PassengerPassbookInfoPack : Vector<PassengerPassbookInfo>(), KvmSerializable {

    companion object {
        val NAMESPACE = "http://in.passbook.bean.wsm.garsanor.com"
        val NAME = "PassengerPassbookInfoPack"
        val TYPE = PassengerPassbookInfoPack::class.java
        private const val serialVersionUID = 1L
        private val NAME_ELEM0 = "passengerPassbookInfo"
    }

    /**
     * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun getProperty(index: Int): Any = get(index)

    override fun getPropertyCount(): Int = size

    /**
     * Only index 0 fills in type, name and namespace; for any other index, info keeps whatever it
     * already held.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PassengerPassbookInfo.TYPE
                info.name = NAME_ELEM0
                info.namespace = PassengerPassbookInfo.NAMESPACE
            }
        }
    }


    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): PassengerPassbookInfo {
        return super.removeAt(index)
    }

    /**
     * The index is ignored and the value is appended to the end, so three calls build a
     * three-element list in call order; a null value, or one that is not a PassengerPassbookInfo,
     * makes the cast throw.
     */
    override fun setProperty(index: Int, value: Any?) {
        add(value as PassengerPassbookInfo)
    }

    override fun contains(element: PassengerPassbookInfo): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PassengerPassbookInfo): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PassengerPassbookInfo): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PassengerPassbookInfo): Boolean {
        return super.remove(element)
    }

}
