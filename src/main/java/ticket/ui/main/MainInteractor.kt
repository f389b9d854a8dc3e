/*
 * Copies the buttons of a MainConfigModel into a new list, in order, and owns a
 * CompositeDisposable that dispose ends.
 */
package ticket.ui.main

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ticket.ui.base.BaseInteractor
import ticket.ui.main.data.MainConfigModel
import ticket.utilidades.cellGenerator.CellButton

class MainInteractor @Inject constructor() : BaseInteractor() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * An empty model returns an empty list, since the size check skips the do-while loop.
     */
    fun buildButtonsArray(model: MainConfigModel): ArrayList<CellButton> {
        val btnArray = ArrayList<CellButton>()
        var index = 0
        val size = model.buttons.size
        if (size > 0) {
            do {
                btnArray.add(model.buttons[index])
                index++
            } while (index < size)
        }
        return btnArray

    }

    fun dispose() {
        // After dispose, the CompositeDisposable disposes at once any Disposable added to it.
        compositeDisposable.dispose()
    }
}
