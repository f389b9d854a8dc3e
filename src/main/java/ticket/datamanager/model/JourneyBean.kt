package ticket.datamanager.model

import java.io.Serializable

/**
 * Plain serializable journey holder. It is not a Realm model, so Realm does not persist it. Unlike
 * FormalizacionBean, date and time are kept in separate strings, and none of them are validated.
 */
class JourneyBean : Serializable {

    /**
     * Descripción de la estación de origen.
     */
    var originTrainStationDescription: String? = null

    /**
     * Descripción de la estación de llegada.
     */
    var arrivalTrainStationDescription: String? = null

    /**
     * Codigo de la estación de salida.
     */
    var originTrainStationCode: String? = null

    /**
     * Codigo de la estación de llegada.
     */
    var arrivalTrainStationCode: String? = null

    /**
     * Fecha de viaje.
     */
    var travelDate: String? = null

    /**
     * Hora de viaje.
     */
    var travelTime: String? = null

    /**
     * Fecha de llegada.
     */
    var arrivalDate: String? = null

    /**
     * Hora de llegada.
     */
    var arrivalTime: String? = null

    /**
     * Codigo del tren.
     */
    var trainCode: String? = null

    /**
     * Descripción del tren.
     */
    var trainDescription: String? = null

    /**
     * Codigo de clase de billete.
     */
    var classCode: String? = null

    /**
     * Descripción de clase de billete.
     */
    var classDescription: String? = null

    /**
     * Número de coche.
     */
    var coachNumber: String? = null

    /**
     * Número de asiento.
     */
    var seatCode: String? = null

    /**
     * Fixes the serialization version. Changing it makes previously serialized JourneyBean data
     * fail to deserialize.
     */
    companion object {
        /**
         * Id de la clase.
         */
        private val serialVersionUID = 1L
    }
}
