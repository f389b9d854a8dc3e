/*
 * Copies a model's buttons, in order, into a new list for the presenter.
 */
package ticket.ui.plusrenfe.menu

import javax.inject.Inject
import ticket.ui.plusrenfe.menu.data.PlusGarsanorModel
import ticket.utilidades.cellGenerator.CellButton

class PlusGarsanorInteractor @Inject constructor(){

    lateinit var presenter:PlusGarsanorPresenter

    /**
     * An empty buttons list gives an empty result; the size check only skips the loop.
     */
    fun buildButtonsArray(model:PlusGarsanorModel):ArrayList<CellButton>{
        val buttons = ArrayList<CellButton>()
        val sizeArray =  model.buttons.size
        if(sizeArray>0) {
            for (i in 0 until sizeArray) {
                buttons.add(model.buttons[i])
            }
        }
        return buttons
    }
}
