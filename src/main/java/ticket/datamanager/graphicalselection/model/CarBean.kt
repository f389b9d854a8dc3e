/*
 * Carries one car's layout and seats through ksoap2's KvmSerializable contract, which reads and
 * writes each field by a fixed index from 0 to 8. getPropertyInfo names and types each index,
 * getProperty returns its value and setProperty stores a parsed one, so all three must keep the
 * same order. Seat and feature entries arrive one per call and are appended to lists created on
 * first use.
 */
package ticket.datamanager.graphicalselection.model

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.Feature

class CarBean : KvmSerializable, Serializable {

  var carCode: String? = null
  var groupCode: String? = null
  var classCode: String? = null
  var numSeatFree: Int = 0
  var rows: Int = 0
  var columns: Int = 0
  /**
   * Stays null until the first setProperty call at index 6 adds a SeatAuxBean.
   */
  var seatMatList: MutableList<SeatAuxBean>? = null
  var carNumber: String? = null
  var features: ArrayList<Feature?>? = null

  override fun getProperty(index: Int): Any? =
    when (index) {
      0 -> this.carCode
      1 -> this.groupCode
      2 -> this.classCode
      3 -> this.numSeatFree
      4 -> this.rows
      5 -> this.columns
      6 -> this.seatMatList
      7 -> this.carNumber
      8 -> this.features
      else -> ""
    }

  /**
   * Must match the indexes 0 to 8 handled by the three index methods.
   */
  override fun getPropertyCount(): Int = 9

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
      2 -> {
        info.type = PropertyInfo.STRING_CLASS
        info.name = NAME_ELEM2
        info.namespace = NAMESPACE
      }
      3 -> {
        info.type = PropertyInfo.INTEGER_CLASS
        info.name = NAME_ELEM3
        info.namespace = NAMESPACE
      }
      4 -> {
        info.type = PropertyInfo.INTEGER_CLASS
        info.name = NAME_ELEM4
        info.namespace = NAMESPACE
      }
      5 -> {
        info.type = PropertyInfo.INTEGER_CLASS
        info.name = NAME_ELEM5
        info.namespace = NAMESPACE
      }
      6 -> {
        // The element type rather than a list type, so each seatMat element is read as one
        // SeatAuxBean and handed to setProperty index 6.
        info.type = SeatAuxBean.TYPE
        info.name = NAME_ELEM6
        info.namespace = NAMESPACE
      }
      7 -> {
        info.type = PropertyInfo.STRING_CLASS
        info.name = NAME_ELEM7
        info.namespace = NAMESPACE
      }
      8 -> {
        info.type = Feature.TYPE
        info.name = NAME_ELEM8
        info.namespace = NAMESPACE
      }
    }
   }

  override fun setProperty(index: Int, value: Any?) {
    when (index) {
      0 -> carCode = value as String?
      1 -> groupCode = value as String?
      2 -> classCode = value as String?
      3 -> numSeatFree = value as Int
      4 -> rows = value as Int
      5 -> columns = value as Int
      // Appends rather than replaces, so three seatMat elements yield three entries, and a bean
      // parsed twice keeps the earlier ones too.
      6 -> {
        if (seatMatList == null) {
          seatMatList = mutableListOf()
        }
        seatMatList!!.add(value as SeatAuxBean)
       }
      7 -> carNumber = value as String?
      8 -> {
        if (features == null) {
          features = arrayListOf()
        }
        // The safe cast stores null for a value that is not a Feature instead of throwing.
        features!!.add(value as? Feature)
      }
    }
  }

  companion object {
    const val NAMESPACE = "http://out.selecciongrafica.bean.wsm.garsanor.com"
    const val NAME = "CarBean"

    val TYPE = CarBean::class.java
    /**
     * As a const in the companion this compiles to a static field on CarBean, where Java
     * serialization looks for it.
     */
    private const val serialVersionUID = 1L

    private const val NAME_ELEM0 = "carCode"
    private const val NAME_ELEM1 = "groupCode"
    private const val NAME_ELEM2 = "classCode"
    private const val NAME_ELEM3 = "numSeatFree"
    private const val NAME_ELEM4 = "rows"
    private const val NAME_ELEM5 = "columns"
    private const val NAME_ELEM6 = "seatMat"
    private const val NAME_ELEM7 = "carNumber"
    private const val NAME_ELEM8 = "features"
  }
}
