package ticket.datamanager.model

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import ticket.datamanager.TextInformation
import java.io.Serializable

/**
 * Realm-persisted model; the class stays open because Realm subclasses model classes. Every field
 * is nullable text with no parsing or validation. The derived flags check for null only, so an
 * empty string counts as present: cardNumber = "" makes isCreditCard true. isPMR holds when either
 * pmrCode or pmrTelephone is set.
 */
@RealmClass
open class FormalizacionBean : Serializable, RealmModel {

    /**
     * Nombre del cliente.
     */
    var clientName: String? = null

    /**
     * Apellidos del cliente.
     */
    var clientSurname: String? = null

    /**
     * Identificador del cliente.
     */
    var clientIdCode: String? = null

    /**
     * Nombre de la estación de origen.
     */
    var origTrainStationDesc: String? = null

    /**
     * Nombre de la estación destino.
     */
    var arrivTrainStationDesc: String? = null

    /**
     * Fecha de viaje.
     */
    var travelDate: String? = null

    /**
     * Fecha de llegada.
     */
    var arrivalDate: String? = null

    /**
     * Andén.
     */
    var anden: String? = null

    /**
     * Clase de billete.
     */
    var classCode: String? = null

    /**
     * Clase de billete descripción.
     */
    var classDesc: String? = null

    /**
     * Tipo de descuento.
     */
    var discountRateCode: String? = null

    /**
     * Tipo de descuento.
     */
    var discountRateDesc: String? = null

    /**
     * Tipo de tren.
     */
    var trainCode: String? = null

    /**
     * Descripción del tipo de tren.
     */
    var trainDesc: String? = null

    /**
     * Descripción del menú.
     */
    var menuDesc: String? = null

    /**
     * Mensaje de Cercanías.
     */
    var messageCercanias: String? = null

    /**
     * PMR.
     */
    var pmrCode: String? = null

    /**
     * Número de teléfono PMR.
     */
    var pmrTelephone: String? = null

    /**
     * Número de coche.
     */
    var coachNumber: String? = null

    /**
     * Número de asiento.
     */
    var seatCode: String? = null

    /**
     * Código de estación de origen
     */
    var origTrainStationCode: String? = null

    /**
     * Código de estación de destino
     */
    var arrivTrainStationCode: String? = null

    /**
     * Error en ANY
     */
    var anyWarning: String? = null

    var indTraveller: String? = null

    /**
     * Información de advertencia.
     */
    var textInformation: RealmList<TextInformation>? = null

    var linkedTicket: String? = null

    /**
     * Mensaje de advertencia.
     */
    var warningText: String? = null

    /**
     * Código que identifica el billete.
     */
    var ticketCode: String? = null

    /**
     * Fecha de venta del billete.
     */
    var sellingDate: String? = null

    /**
     * Número de tarjeta de crédito.
     */
    var cardNumber: String? = null

    /**
     * Código de compra del billete.
     */
    var purchaseTicketCode: String? = null

    /**
     * Código del terminal en el que se ha comprado el billete.
     */
    var terminalCode: String? = null

    /**
     * Lista de documentos asociados.
     */
    var documents: RealmList<DocInfoBean>? = null

    /**
     * URL para acceder al passbook.
     */
    var urlPassbook: String? = null

    /**
     * URL para el servlet del passbook.
     */
    var servletPassbook: String? = null

    /**
     * Indica si tiene forma de pago de tarjeta de crédito.
     *
     * @return Verdadero si la forma de pago incluye tarjeta de crédito, falso en caso contrario.
     */
    val isCreditCard: Boolean
        get() = this.cardNumber != null

    /**
     * Indica si incluye menú.
     *
     * @return Verdadero si incluye menú, falso en caso contrario.
     */
    val isMenu: Boolean
        get() = this.menuDesc != null

    /**
     * Indica si el billete incluye Cercanías.
     *
     * @return Verdadero si hay mensaje de Cercanías, falso en caso contrario.
     */
    val isIncludedCercanias: Boolean
        get() = this.messageCercanias != null

    /**
     * Indica si es para Personas con movilidad reducida.
     *
     * @return True si es para PMR
     */
    val isPMR: Boolean
        get() = pmrCode != null || this.pmrTelephone != null

    /**
     * Short route label built as origin, " >> ", arrival, for example "A >> B". StringBuilder
     * writes a null description as the text "null", so a bean without stations gives "null >>
     * null".
     */
    override fun toString(): String {
        val routeLabel = StringBuilder()
        routeLabel.append(origTrainStationDesc)
        routeLabel.append(" >> ")
        routeLabel.append(arrivTrainStationDesc)
        return routeLabel.toString()
    }

    /**
     * Fixes the Java serialization version. Streams written with another value are rejected when
     * read back.
     */
    companion object {

        /**
         * Id de la clase.
         */
        private val serialVersionUID = 1L
    }

}
