package ticket.ui.renfetrips

import javax.inject.Inject
import ticket.ui.base.BaseInteractor
import ticket.ui.renfetrips.data.GarsanorTripsConfigModel
import ticket.utilidades.cellGenerator.CellButton

class GarsanorTripsInteractor @Inject constructor() : BaseInteractor() {

    /**
     * Returns a new list holding the config's buttons in their original order.
     */
    fun buildButtonsArray(model: GarsanorTripsConfigModel): ArrayList<CellButton> {
        return ArrayList(model.buttons)
    }
}
