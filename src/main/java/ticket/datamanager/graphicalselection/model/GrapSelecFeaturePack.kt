/*
 * Keeps a list of GrapSelecFeatures as a ksoap2 KvmSerializable whose repeated elements are the
 * vector's entries, counted by its size. Unlike the other array wrappers here, it casts strictly
 * on write and rejects nulls on read.
 */
package ticket.datamanager.graphicalselection.model

import java.util.Hashtable
import java.util.Vector

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class GrapSelecFeaturePack : Vector<GrapSelecFeatures?>(), KvmSerializable {

  /**
   * Throws if the entry at that position is null, even though the vector's type admits null.
   */
  override fun getProperty(index: Int): Any =
    this[index]!!

  override fun getPropertyCount(): Int = this.size

  override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>?, info: PropertyInfo) {
    if (index == 0) {
      info.type = GrapSelecFeatures.TYPE
      info.name = NAME_ELEM0
      info.namespace = NAMESPACE
    }
  }

  override fun setProperty(index: Int, value: Any?) {
    // Throws on a null or non-GrapSelecFeatures value instead of storing it.
    this.add(value as GrapSelecFeatures)
  }

  override fun contains(elem: GrapSelecFeatures?): Boolean = super.contains(elem)

  override fun indexOf(elem: GrapSelecFeatures?): Int = super.indexOf(elem)

  override fun lastIndexOf(elem: GrapSelecFeatures?): Int = super.lastIndexOf(elem)

  override fun remove(elem: GrapSelecFeatures?): Boolean = super.remove(elem)

  companion object {

    const val NAMESPACE = "http://in.selecciongrafica.bean.wsm.garsanor.com"
    const val NAME = "GrapSelecFeaturePack"

    val TYPE = GrapSelecFeaturePack::class.java
    private const val serialVersionUID = 1L

    private const val NAME_ELEM0 = "grapSelecFeatures"

  }
}
