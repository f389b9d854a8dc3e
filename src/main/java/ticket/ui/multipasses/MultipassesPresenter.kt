/*
 * Handles multipass screen actions by mapping a clicked button id to a ticket type stored in the
 * shared PurchaseManager.type. It tracks an analytics state for three of the four ids and opens
 * the matching flow. bindView must run before onClick, since activity is lateinit.
 */
package ticket.ui.multipasses

import com.adobe.mobile.Analytics

import javax.inject.Inject

import ticket.app.constants.Constants
import ticket.datamanager.multipasses.annulment.AnnulationMultipassesManager
import ticket.ui.multipasses.data.MultipassesConfigModel
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.Listed
import ticket.utilidades.cellGenerator.CellButton

class MultipassesPresenter @Inject constructor() {

    lateinit var activity: MultipassesActivity

    @Inject
    lateinit var interactor: MultipassesInteractor

    fun bindView(activity: MultipassesActivity) {
        this.activity = activity
    }

    fun getButtonsModel(model: MultipassesConfigModel): ArrayList<CellButton> {
        return interactor.buildButtonsArray(model)
    }

    fun onClick(id: String?) {
        // A null or unknown id matches no branch and does nothing.
        when (id) {
            "linkSeasonTicket" -> {
                // Each branch writes PurchaseManager.type before starting its flow.
                PurchaseManager.type = Listed.TypeTicket.LinkMultipass.value
                MultipassesRouter.openLinkMultipasses(activity)
            }
            "myMultipasses" -> {
                PurchaseManager.type = Listed.TypeTicket.MyMultipasses.value
                Analytics.trackState(Constants.OMNITURE_VENTANA_CONSULTA_ABONOS, null)
                // The flow argument is a separate value from PurchaseManager.type: MyTickets here
                // and Formalice in the formalice branch.
                MultipassesRouter.openMyMultipasses(activity, Listed.TypeTicket.MyTickets.value)
            }
            "cancelSeassonTicket" -> {
                PurchaseManager.type = Listed.TypeTicket.CancelMultiPass.value
                Analytics.trackState(Constants.OMNITURE_VENTANA_DESFORMALIZAR_ABONOS, null)
                // This branch hands off to AnnulationMultipassesManager instead of
                // MultipassesRouter.
                AnnulationMultipassesManager.annulmentList(activity)
            }
            "formalice" -> {
                PurchaseManager.type = Listed.TypeTicket.FormaliceMultipass.value
                Analytics.trackState(Constants.OMNITURE_VENTANA_FORMALIZAR_ABONOS, null)
                MultipassesRouter.openMyMultipasses(activity, Listed.TypeTicket.Formalice.value)
            }
        }
    }
}
