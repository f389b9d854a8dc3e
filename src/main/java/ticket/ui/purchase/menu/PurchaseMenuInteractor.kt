/*
 * Copies the buttons of a PurchaseMenuModel, in order, into a new ArrayList for the menu adapter.
 */
package ticket.ui.purchase.menu

import javax.inject.Inject
import ticket.ui.purchase.menu.data.PurchaseMenuModel
import ticket.utilidades.cellGenerator.CellButton

class PurchaseMenuInteractor @Inject constructor() {
    lateinit var presenter: PurchaseMenuPresenter

    fun buildButtonsArray(model: PurchaseMenuModel): ArrayList<CellButton> {
        val data: ArrayList<CellButton> = arrayListOf()
        val size = model.buttons.size
        // Stops the do-while from reading index 0 of an empty list; three buttons give indices 0,
        // 1 and 2.
        if (size > 0) {
            var i = 0
            do {
                data.add(model.buttons[i++])
            } while (i < size)
        }
        return data
    }
}
