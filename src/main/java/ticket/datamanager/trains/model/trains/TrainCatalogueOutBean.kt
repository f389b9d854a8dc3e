/*
 * Holds the response of the train catalogue query as a ksoap2 KvmSerializable: an error code, an
 * error description and a list of TrainData entries. Indexes 0 to 2 are shared by getProperty,
 * getPropertyInfo and setProperty. The list grows by one entry per arrayTrainDataNew element,
 * because setProperty at index 2 appends rather than replaces.
 */
package ticket.datamanager.trains.model.trains

import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class TrainCatalogueOutBean : KvmSerializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    /**
     * Stays null until the first train entry arrives or the setter runs, so a response without
     * entries leaves it null.
     */
    private var arrayTrainData: ArrayList<TrainData>? = null

    /**
     * Returns the stored list itself, so later appends through setProperty are visible to the
     * caller.
     */
    fun getArrayTrainData(): List<TrainData>? {
        return arrayTrainData
    }

    fun setArrayTrainData(datas: ArrayList<TrainData>) {
        arrayTrainData = datas
    }

    /**
     * An index outside 0 to 2 yields an empty string rather than null.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> errorCode
            1 -> errorDescription
            2 -> arrayTrainData
            else -> ""
        }
    }

    override fun getPropertyCount(): Int = 3

    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                // The error fields use no namespace, while train entries are qualified with
                // TrainData.NAMESPACE.
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = TrainData.TYPE
                info.name = NAME_ELEM2
                info.namespace = TrainData.NAMESPACE
            }
        }

    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> {
                // Created on first use; three arrayTrainDataNew elements mean three calls here and
                // a list of size 3.
                if (arrayTrainData == null) {
                    arrayTrainData = ArrayList()
                }
                arrayTrainData!!.add(value as TrainData)
            }
        }
    }

    companion object {
        val NAMESPACE = "http://out.trenes.bean.wsm.garsanor.com"
        val NAME = "TrainCatalogueNewOutBean"
        val TYPE: Class<TrainCatalogueOutBean> = TrainCatalogueOutBean::class.java

        private val NAME_ELEM0 = "errorCode"
        private val NAME_ELEM1 = "errorDescription"
        /**
         * The element name differs from the property name arrayTrainData.
         */
        private val NAME_ELEM2 = "arrayTrainDataNew"
    }

}
