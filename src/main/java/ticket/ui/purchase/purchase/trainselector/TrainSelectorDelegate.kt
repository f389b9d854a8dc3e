package ticket.ui.purchase.purchase.trainselector

import android.view.View
import ticket.datamanager.trains.model.rest.ClassTrainModel
import ticket.datamanager.trains.model.rest.FareModel

/**
 * Capturador de eventos plantillas trenes
 */
interface TrainSelectorDelegate {

    /**
     * Click en boton de precio
     * @param itemView : vista
     * @param classTrainItem : información del objeto tren
     */
    fun priceClick(itemView: View, classTrainItem: ClassTrainModel, trainPosition: Int, farePosition: Int = 0)

    /**
     * Mostrar condiciones de la tarifa
     * @param fareList : tarifa
     */
    fun showConditions(fareList: List<FareModel>)
}
