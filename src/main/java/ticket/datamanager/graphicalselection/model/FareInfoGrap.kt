/*
 * Carries one fare's code and description through ksoap2's KvmSerializable contract, mapping index
 * 0 to the code and 1 to the description in all three index methods. Both are strings in the same
 * namespace.
 */
package ticket.datamanager.graphicalselection.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class FareInfoGrap : KvmSerializable, Serializable {

  var fareCode: String? = null
  var fareDescription: String? = null

  override fun getProperty(index: Int): Any? =
    when (index) {
      0 -> this.fareCode
      1 -> this.fareDescription
      else -> ""
    }

  override fun getPropertyCount(): Int = 2

  override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
    when (index) {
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
    }
   }

  /**
   * Indexes other than 0 and 1 are ignored; a non-null value that is not a String throws.
   */
  override fun setProperty(index: Int, value: Any?) {
    when (index) {
      0 -> fareCode = value as String?
      1 -> fareDescription = value as String?
    }
  }

  companion object {
    const val NAMESPACE = "http://in.selecciongrafica.bean.wsm.garsanor.com"
    const val NAME = "FareInfoGrap"
    val TYPE = FareInfoGrap::class.java
    /**
     * Being a companion const, this becomes a static field on FareInfoGrap, where Java
     * serialization reads it.
     */
    private const val serialVersionUID = 1L

    private const val NAME_ELEM0 = "fareCode"
    private const val NAME_ELEM1 = "fareDescription"
  }
}
