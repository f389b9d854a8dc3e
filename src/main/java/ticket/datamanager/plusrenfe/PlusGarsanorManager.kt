package ticket.datamanager.plusrenfe

import android.app.Activity

import com.garsanor.wsm.R

import helpers.SnackbarHelper

import ticket.app.dialog.LoadingManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

/**
 * Manager que controla la comprobacion de puntos de la tarjeta tempo
 *
 */
object PlusGarsanorManager {

    /**
     * Métodos para comprobar los puntos de la tarjeta TempoGarsanor+
     * @param activity actividad que invoca la comprobacion
     * @param cardInfo Informacion de la tarjeta Tempo:
     * <li>cardNumber -> Numero de tarjeta Tempo
     */
    fun checkPoints(activity: Activity, cardInfo: HashMap<String, String>) {
        // The request runs only when a connection is available. Otherwise no request will close
        // the loading indicator, so it is dismissed here before the snackbar is shown.
        if (UtilWebService.checkInternetConnection(activity)) {
            PlusGarsanorThread.plusThread(activity, cardInfo)
        } else {
            LoadingManager.dismiss()
            SnackbarHelper.show(activity, R.string.noInternet, "activity.getString(R.string.noInternet)", SnackbarNotification, activity )
        }
    }

    /**
     * Métodos para vincular la tarjeta TempoGarsanor+
     * @param activity actividad que invoca la vinculacion
     * @param cardInfo Informacion de la tarjeta Tempo:
     * <li>cardNumber -> Numero de tarjeta Tempo
     */
    fun linkPlusGarsanor(activity: Activity, cardInfo: HashMap<String, String>) {
        if (UtilWebService.checkInternetConnection(activity)) {
            // This is the same call checkPoints makes. Which operation is requested depends only
            // on the entries in cardInfo.
            PlusGarsanorThread.plusThread(activity, cardInfo)
        } else {
            LoadingManager.dismiss()
            SnackbarHelper.show(activity, R.string.noInternet, "activity.getString(R.string.noInternet)", SnackbarNotification, activity )
        }
    }
}
