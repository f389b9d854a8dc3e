/*
 * Holds puntuality selections process-wide; PunctualityInteractor.cleanFields reads the
 * descriptions to refill the form.
 */
package ticket.ui.puntualidad.listpuntualidad

import android.view.View

object PunctualityManager {
    var origStationDesc: String? = null
    var origStationDescTrain: String? = null
    var arrivStationDescTrain: String? = null
    var view: View? = null
    var origStationCode: String? = null
    var arrivStationCode: String? = null
    var stationCode: String? = null
    var ticketCode: String? = null

    /**
     * Position 0 clears the station description; any other position clears both train
     * descriptions. Codes stay set.
     */
    fun emptyValuesAdapter(position: Int) {
        if (position == 0) {
            origStationDesc = null
        } else {
            origStationDescTrain = null
            arrivStationDescTrain = null
        }
    }
}
