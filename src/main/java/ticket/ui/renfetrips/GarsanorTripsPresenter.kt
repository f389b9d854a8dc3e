/*
 * Turns the config into rows through the interactor and maps a tapped row id to an analytics state
 * and an external link. bindView must run first, since opening a link reads the bound activity.
 */
package ticket.ui.renfetrips

import com.adobe.mobile.Analytics
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.constants.Constants
import ticket.ui.base.BasePresenter
import ticket.ui.renfetrips.data.GarsanorTripsConfigModel
import ticket.utilidades.cellGenerator.CellButton

class GarsanorTripsPresenter @Inject constructor() : BasePresenter<GarsanorTripsInteractor>() {

    /**
     * Set by bindView. Calling onClick before that throws.
     */
    lateinit var activity: GarsanorTripsActivity

    fun bindView(activity: GarsanorTripsActivity) {
        this.activity = activity
    }

    fun getButtonsModel(model: GarsanorTripsConfigModel): ArrayList<CellButton> {
        return interactor.buildButtonsArray(model)
    }

    /**
     * Each row is tracked, then its link opens. Unknown or null ids do nothing.
     */
    fun onClick(id: String?) {
        // Ids must match exactly, case included.
        when (id) {
            "menuItemRVCoches" -> openLink(Constants.OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_COCHE, R.string.urlRVCoche)
            "menuItemRVHoteles" -> openLink(Constants.OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_HOTELES, R.string.urlRVHoteles)
            "menuItemRVTrenHotel" -> openLink(Constants.OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_TREN_MAS_HOTEL, R.string.urlRVTrenMasHotel)
            "menuItemRVOcio" -> openLink(Constants.OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_OCIO, R.string.urlRVOcio)
            "menuItemRVViajes" -> openLink(Constants.OMNITURE_VENTANA_ENLACE_GARSANOR_VIAJES_VIAJES, R.string.urlRVViajes)
        }
    }

    /**
     * state is the tracked page name and url is a string resource id resolved through the
     * activity; tracking comes first, so it is recorded even when starting the viewer throws.
     */
    private fun openLink(state: String, url: Int) {
        Analytics.trackState(state, null)
        GarsanorTripsRouter.openLink(activity, activity.getString(url))
    }
}
