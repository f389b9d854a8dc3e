/*
 * Starts a punctuality lookup by showing a loading dialog and handing the request data to
 * PuntualityThread.
 */
package ticket.datamanager.puntuality

import android.app.Activity
import com.garsanor.wsm.R
import ticket.app.dialog.LoadingManager
import ticket.datamanager.puntuality.models.PunctualityTrainOutBean

object PuntualityManagerHelp {

	/**
	 * Puntero al bean de respuesta
	 */
	var puntualityTrains: PunctualityTrainOutBean? = null

	fun retrievePuntuality(activity: Activity, hashMap: HashMap<String, String>, validator: Boolean) {

		//Mostramos loading
		LoadingManager.defaultLoading(activity, true, activity.getString(R.string.cargando))

		// Runs after the dialog is shown, so the dialog is already visible during the lookup.
		PuntualityThread.puntualThread(activity, hashMap, validator)

	}

}
