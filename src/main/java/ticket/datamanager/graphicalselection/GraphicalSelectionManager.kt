package ticket.datamanager.graphicalselection

import android.app.Activity
import com.garsanor.wsm.R
import helpers.SnackbarHelper
import ticket.app.dialog.LoadingManager
import ticket.datamanager.graphicalselection.model.GrapSelecOutBean
import ticket.datamanager.graphicalselection.model.TrainInfoOutBean
import ticket.datamanager.graphicalselection.threads.GraphicalSelectionCheckThread
import ticket.datamanager.graphicalselection.threads.GraphicalSelectionThread
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

/**
 * Clase que se encarga de administrar las peticiones de los timos de trenes.
 */
object GraphicalSelectionManager {
    // Viajes de ida en caso de seleccioanar plazas.
    var graphicalSelectionGo: TrainInfoOutBean = TrainInfoOutBean()
    // Viajes de vuleta en caso de seleccioanar plazas.
    var graphicalSelectionReturn: TrainInfoOutBean = TrainInfoOutBean()
    // Check si notifica esta habilitado el grafico de plazas.
    var checkGraphicalSelection: GrapSelecOutBean? = null

    /**
     * Carga en un hilo la llamada al webservice que comprueba si la selección gráfica de plazas está disponible.
     */
    fun retrieveCheckGraphicalSelect(activity: Activity) {
        if (UtilWebService.checkInternetConnection(activity)){
            GraphicalSelectionCheckThread.getGraphicalSelection(activity, UserRealmManager.getUser())
        } else {
            // Without a connection no request is made. This method shows no loading dialog itself,
            // so dismissing here closes any dialog the caller opened before the user gets the
            // no-internet snackbar.
            LoadingManager.dismiss()
            SnackbarHelper.showStringSnackbar(
                activity,
                R.string.noInternet,
                "activity.getString(R.string.noInternet)",
                SnackbarNotification,
                activity
            )
        }
    }

    /**
     * Carga en un hilo la llamada al webservice que trae la selección gráfica de plazas.
     */
    fun retrieveGraphicalSelection(activity: Activity, isReturn:Boolean) {
        if (UtilWebService.checkInternetConnection(activity)) {
            // The loading dialog is opened before the thread starts, so it is visible while the
            // request runs in GraphicalSelectionThread. This method returns without waiting for
            // the result.
            LoadingManager.defaultLoading(
                activity,
                true,
                activity.applicationContext.getString(R.string.cargando)
            )
            GraphicalSelectionThread.getGraphicalSelection(
                activity,
                UserRealmManager.getUser(),
                isReturn
            )
        } else {
            // With no connection the request is skipped. The loading dialog is closed and a
            // no-internet snackbar is shown instead.
            LoadingManager.dismiss()
            SnackbarHelper.showStringSnackbar(
                activity,
                R.string.noInternet,
                "activity.getString(R.string.noInternet)",
                SnackbarNotification,
                activity
            )
        }
    }
}
