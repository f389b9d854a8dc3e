/*
 * Wraps a list of DocInformation entries as a ksoap2 KvmSerializable, so each element of the
 * vector is one repeated property. The count is the current size, reads go by position, and every
 * parsed value is appended regardless of its index.
 */
package ticket.datamanager.graphicalselection.model

import java.util.Hashtable
import java.util.Vector

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.DocInformation

class DocumentArraySerializer : Vector<DocInformation?>(), KvmSerializable {

  private val TAG = "DocumentArraySerializer"

  override fun getProperty(index: Int): Any? =
    this[index]

  override fun getPropertyCount(): Int = this.size

  /**
   * Only index 0 is described, with the element type and DocInformation's namespace; other indexes
   * leave info as passed in.
   */
  override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
    if (index == 0) {
      info.type = DocInformation.TYPE
      info.name = NAME_ELEM0
      info.namespace = DocInformation.NAMESPACE
    }
  }

  override fun setProperty(index: Int, value: Any?) {
    // A value that is not a DocInformation is stored as null.
    this.add(value as? DocInformation)
  }

  override fun contains(elem: DocInformation?): Boolean = super.contains(elem)
  override fun indexOf(elem: DocInformation?): Int = super.indexOf(elem)

  override fun lastIndexOf(elem: DocInformation?): Int = super.lastIndexOf(elem)
  override fun remove(elem: DocInformation?): Boolean = super.remove(elem)

  companion object {

    const val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
    const val NAME = "DocInformationAux"

    val TYPE = DocumentArraySerializer::class.java
    private const val serialVersionUID = 1L

    private const val NAME_ELEM0 = "documents"

  }
}
