/*
 * Holds shared state for the season-pass screens and two callbacks that take an Activity and a
 * purchase code. Both callbacks fill MyMultipassesManager.myMultipassesList before routing, so the
 * next screen finds its pass there. showDetailCallback works offline from Realm alone. Online, it
 * builds the list from MultipassDetailThread.multipassDetail and merges the first pass's travels
 * into Realm. getDetailCallback builds the same list and hands its first pass to the formalize
 * flow.
 */
package ticket.datamanager.multipasses

import android.app.Activity
import com.garsanor.wsm.R
import helpers.SnackbarHelper
import ticket.app.dialog.LoadingManager
import ticket.datamanager.model.AbonoBean
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesServices
import ticket.datamanager.multipasses.mymultipasses.threads.MultipassDetailThread
import ticket.ui.multipasses.detail.MultipassesDetailRouter
import ticket.ui.multipasses.mymultipasses.MyMultipassesRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService

object MultipassesManager {
    // Flujo de los abonos
    var flow = ""
    // Estaciones de origen y destino
    var origTrainStationCodeMultipass = ""
    var origTrainStationDescMultipass = ""
    var arrivTrainStationCodeMultipass = ""
    var arrivTrainStationDescMultipass = ""
    var PurchaseCodeMultiPass = ""

    /**
     * With no connection, only the stored copy is used. A missing pass closes the loading dialog
     * and shows the NoAbonos snackbar instead of opening the detail.
     */
    val showDetailCallback: (Activity, String) -> Unit = { activity: Activity, purchaseSeasonTicket: String ->
        if (!UtilWebService.checkInternetConnection(activity)) {
            val abono = MultiPassesRealmModel.getMultiPass(purchaseSeasonTicket)
            if (abono != null) {
                val myMultipassesList = arrayListOf<AbonoBean>()
                myMultipassesList.add(abono)
                MyMultipassesManager.myMultipassesList = myMultipassesList.toMutableList()
                MultipassesDetailRouter.launch(activity)
            } else {
                LoadingManager.dismiss()
                SnackbarHelper.showSnackbar(activity, R.string.NoAbonos, "activity.getString(R.string.NoAbonos)", SnackbarNotification, activity)
            }
        } else {
            // Online, the list comes from the last detail response held by MultipassDetailThread.
            MyMultipassesManager.myMultipassesList =
                MyMultipassesServices
                    .construirListAbonos(MultipassDetailThread.multipassDetail)

            if (MyMultipassesManager.myMultipassesList != null && !MyMultipassesManager.myMultipassesList!!.isEmpty()) {
                // Only the first pass's travels are merged into Realm, and the detail opens
                // whether or not the list is empty.
                MultiPassesRealmModel.addTravels(MyMultipassesManager.myMultipassesList!![0])
            }
            MultipassesDetailRouter.launch(activity)
        }
    }

    /**
     * The purchase code argument is ignored. The first entry of the rebuilt list must exist, or
     * the !! and index throw before routing.
     */
    val getDetailCallback: (Activity, String) -> Unit = { activityDetailMultiPass: Activity, _: String? ->

        MyMultipassesManager.myMultipassesList =
            MyMultipassesServices
                .construirListAbonos(MultipassDetailThread.multipassDetail)

        FormaliceMultipassesManager.setMultipassSelectedInformation(MyMultipassesManager.myMultipassesList!![0])

        MyMultipassesRouter.goFormalice(activityDetailMultiPass)

    }
}
