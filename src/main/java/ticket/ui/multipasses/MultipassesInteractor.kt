/*
 * Copies the buttons of a MultipassesConfigModel, in order, into a new mutable ArrayList separate
 * from the model.
 */
package ticket.ui.multipasses

import javax.inject.Inject

import ticket.ui.multipasses.data.MultipassesConfigModel
import ticket.utilidades.cellGenerator.CellButton

class MultipassesInteractor @Inject constructor() {

    fun buildButtonsArray(model: MultipassesConfigModel): ArrayList<CellButton> {
        var buttonsResult = ArrayList<CellButton>()

        model.buttons.forEach { button -> buttonsResult.add(button) }

        return buttonsResult
    }
}
