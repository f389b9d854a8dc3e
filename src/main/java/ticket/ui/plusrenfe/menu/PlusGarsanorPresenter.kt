/*
 * Links the menu activity to its interactor and router: bindView stores the activity,
 * getButtonsModel delegates list building, and onClick picks a route by cell identifier.
 */
package ticket.ui.plusrenfe.menu

import javax.inject.Inject
import ticket.ui.plusrenfe.menu.data.PlusGarsanorModel
import ticket.utilidades.cellGenerator.CellButton

class PlusGarsanorPresenter @Inject constructor() {

    @Inject
    lateinit var interactor: PlusGarsanorInteractor

    lateinit var plusrenfeActivity: PlusGarsanorActivity

    fun bindView(activity: PlusGarsanorActivity){
        plusrenfeActivity = activity
        interactor.presenter = this
    }

    fun getButtonsModel(model:PlusGarsanorModel):ArrayList<CellButton>{
        return interactor.buildButtonsArray(model)
    }

    /**
     * Needs bindView first, as plusrenfeActivity is lateinit; null or any other identifier does
     * nothing.
     */
    fun onClick(from: String?){
        when(from){
            "plusGarsanorFidelizar"->{
                PlusGarsanorRouter.onClickLinkPlusGarsanor(plusrenfeActivity)
            }
            "plusGarsanorCheckBalance"->{
                PlusGarsanorRouter.onClickCheckPoints(plusrenfeActivity)
            }
        }
    }


}
