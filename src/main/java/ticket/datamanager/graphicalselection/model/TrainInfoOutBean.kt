/*
 * Maps a train's SOAP response to ksoap2's indexed property interface. ksoap2 reads
 * getPropertyCount and getPropertyInfo to learn each slot's element name, type and namespace,
 * calls setProperty to fill fields while parsing, and calls getProperty to read them back. Indices
 * 0 to 5 must match across all four methods.
 */
package ticket.datamanager.graphicalselection.model

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

import ticket.datamanager.beans.VersionApplData

class TrainInfoOutBean : KvmSerializable, Serializable {

    var errorCode: String? = null
    var errorDescription: String? = null
    var trainCode: String? = null
    var mostCarSeats: String? = null
    /**
     * Grows by one entry for each cars element, in the order they arrive, so a reply with three
     * cars gives a list of three.
     */
    var carsList: MutableList<CarBean?>? = null
    var versionApplData: VersionApplData? = null

    override fun getProperty(index: Int): Any? {
        when (index) {
            0 -> return errorCode
            1 -> return errorDescription
            2 -> return trainCode
            3 -> return mostCarSeats
            4 -> return carsList
            5 -> return versionApplData
        }

        // Any index outside 0 to 5 returns an empty string rather than null.
        return ""
    }

    /**
     * Must equal the number of cases handled in getProperty, getPropertyInfo and setProperty.
     */
    override fun getPropertyCount(): Int {
        return 6
    }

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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE
            }

            4 -> {
                // Declares the type of a single car rather than a list, because each repeated cars
                // element comes through its own setProperty call.
                info.type = CarBean.TYPE
                info.name = NAME_ELEM4
                info.namespace = NAMESPACE
            }

            5 -> {
                info.type = VersionApplData.TYPE
                info.name = NAME_ELEM5
                // Unlike the other slots, this one uses the namespace of VersionApplData.
                info.namespace = VersionApplData.NAMESPACE
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            // This cast is unchecked, so a non-string value throws ClassCastException.
            0 -> errorCode = value as String?
            1 -> errorDescription = value as String?
            2 -> trainCode = value as String?
            3 -> mostCarSeats = value as String?
            4 -> {

                // The list is created on the first car, so a reply with no cars leaves it null
                // rather than empty.
                if (carsList == null)
                    carsList = ArrayList<CarBean?>()

                // Values that are not a CarBean are stored as null
                val carBean = value as? CarBean
                carsList!!.add(carBean)
            }

            5 -> versionApplData = value as VersionApplData?
        }
    }

    companion object {
        val TYPE = TrainInfoOutBean::class.java
        const val NAME = "TrainInfoOutBean"
        const val NAMESPACE = "http://out.selecciongrafica.bean.wsm.garsanor.com"

        private const val NAME_ELEM0 = "errorCode"
        private const val NAME_ELEM1 = "errorDescription"
        private const val NAME_ELEM2 = "trainCode"
        private const val NAME_ELEM3 = "mostCarSeats"
        private const val NAME_ELEM4 = "cars"
        private const val NAME_ELEM5 = "versionApplData"

        private const val serialVersionUID = 1L
    }
}
