package ticket.datamanager.trains.model.trains

import com.garsanor.services.model.StationBean
import java.io.Serializable
import ticket.app.constants.Constants
import ticket.datamanager.ClassInfo
import ticket.datamanager.Incidency

/** Información de un tren, incluye todas las clases de un tipo concreto de tren. */
class TrainInfoBean : Serializable {
    /** Estación de origen.  */
    var originStation: StationBean ?= null
        set(originStation) {
            field = originStation
        }

    /** Estación de destino.  */
    var arrivalStation: StationBean ?= null
        set(arrivalStation) {
            field = arrivalStation
        }

    /**
     * Código del tren.
     *
     * @return código del tren
     */
    /**
     * Código del tren.
     *
     * @param codeTrain
     * código del tren
     */
    var codeTrain: String ?= null
        set(codetrain) {
            field = codetrain
        }

    /** Descripción del tren.  */
    var trainDesc: String ?= null
        set(trainDesc) {
            field = trainDesc
        }

    /**
     * @param originHour
     * hora de origen
     */
    /**
     * @return hora de origen
     */
    var originHour: String ?= null

    /**
     * @param arrivalHour
     * hora de destino
     */
    /**
     * @return hora de destino
     */
    var arrivalHour: String ?= null

    /**
     * @return clases del tren
     */
    /**
     * @param classTicket
     * clases del tren
     */
    var classTicket: List<ClassInfo> ?= null

    /**
     * @return código del operador
     */
    /**
     * @param operatorCode
     * código del operador
     */
    var operatorCode: String ?= null

    /**
     * @return código del producto
     */
    /**
     * @param productCode
     * código del producto
     */
    var productCode: String ?= null

    /**
     * @return grupo
     */
    /**
     * Establece el grupo del tren
     */
    var trainGroupCode: String ?= null

    /**
     * @return booleano que me indica si mostrar más clases o no
     */
    var isShowMoreClass: Boolean = false
        set(showMoreClass) {
            field = showMoreClass
        }

    /** Indicador de tren bloqueado, se compara con [Constants.CADENA_SI]. */
    var blocked: String ?= null

    /** Indicador de tren completo, se compara con [Constants.CADENA_SI]. */
    var completed: String ?= null

    /** Indicador de excepción de viaje, se compara con [Constants.CADENA_SI]. */
    var travelException: String ?= null

    /**
     * @return booleano que me indica si está disponible para la venta o no
     */
    /**
     * @param availableForSale
     * booleano que me indica si está disponible para la venta o no
     */
    var availableForSale: Boolean ?= null

    /** Array de características.  */
    var features: ArrayList<String> ?= null

    /** Contendrá el mensaje del operador LC */
    var messageOperatorLc: String ?= null

    /** Array de incidencias */
    var incidences: List<Incidency>? = null
        set(incidences) {
            field = incidences
        }

    /**
     * The result stays nullable, so null (no value received) is kept distinct from false. Callers
     * must handle all three states.
     */
    fun isAvailableForSale(): Boolean? {
        return availableForSale
    }

    /**
     * The flag is a string, not a Boolean. Only an exact match with Constants.CADENA_SI is true,
     * and null reads as false.
     */
    fun isBlocked(): Boolean {
        return if (blocked != null) {
            blocked == Constants.CADENA_SI
        } else false
    }

    /**
     * Same rule as isBlocked: only Constants.CADENA_SI is true.
     */
    fun isCompleted(): Boolean {
        return if (completed != null) {
            completed == Constants.CADENA_SI
        } else false
    }

    /**
     * Same rule as isBlocked: only Constants.CADENA_SI is true.
     */
    fun isTravelException(): Boolean {
        return if (travelException != null) {
            travelException == Constants.CADENA_SI
        } else false
    }

    companion object {
        /**
         * A fixed value keeps earlier serialized instances readable after compatible changes.
         * Incompatible field changes need a new value.
         */
        private const val serialVersionUID = 1L
    }
}
