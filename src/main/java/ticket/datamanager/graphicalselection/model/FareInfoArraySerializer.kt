/*
 * Holds a list of FareInfoGrap entries as a ksoap2 KvmSerializable, each vector element being one
 * repeated fareInfo property. The property count is the size, getProperty reads by position, and
 * setProperty ignores its index and appends.
 */
package ticket.datamanager.graphicalselection.model

import java.util.Hashtable
import java.util.Vector

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class FareInfoArraySerializer : Vector<FareInfoGrap?>(), KvmSerializable {

  private val TAG = "FareInfoArraySerializer"

  override fun getProperty(index: Int): Any? =
    this[index]

  override fun getPropertyCount(): Int = this.size

  /**
   * Describes index 0 only, using FareInfoGrap's type and namespace rather than this class's own
   * NAMESPACE.
   */
  override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
    if (index == 0) {
      info.type = FareInfoGrap.TYPE
      info.name = NAME_ELEM0
      info.namespace = FareInfoGrap.NAMESPACE
    }
  }

  override fun setProperty(index: Int, value: Any?) {
    // The safe cast appends null for any value that is not a FareInfoGrap.
    this.add(value as? FareInfoGrap)
  }

  override fun contains(elem: FareInfoGrap?): Boolean = super.contains(elem)
  override fun indexOf(elem: FareInfoGrap?): Int = super.indexOf(elem)

  override fun lastIndexOf(elem: FareInfoGrap?): Int = super.lastIndexOf(elem)
  override fun remove(elem: FareInfoGrap?): Boolean = super.remove(elem)

  companion object {

    const val NAMESPACE = "http://in.selecciongrafica.bean.wsm.garsanor.com"
    const val NAME = "FareInfoPack"

    val TYPE = FareInfoArraySerializer::class.java
    private const val serialVersionUID = 1L

    private const val NAME_ELEM0 = "fareInfo"

  }
}
