/*
 * Shows a summary of the chosen multipass trip (date, stations, arrival time) and lets the user go
 * on to formalize it. On creation it clears any earlier seat choice, fills the texts from the
 * shared multipass manager and wires up the buttons. Continue first sends the user to graphical
 * seat selection when the checkbox is visible and ticked and no seats are chosen. Otherwise it
 * sets the purchase type and hands off to the manager.
 */
package ticket.ui.multipasses.formalice.summary

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.garsanor.ticket.R

import ticket.components.button.Button
import ticket.components.textView.TextView
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.graphicalselection.GraphicalSelectionManager
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.AppCompat
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import java.util.Locale

class FormaliceSummaryActivity : AppCompat() {
    /**
     * Set to this in onCreate before setInformation and initListeners read it.
     */
    lateinit var activity: FormaliceSummaryActivity


    fun initListeners() {
        activity.findViewById<ToolBarCustom>(R.id.formaliceSummaryToolbar).getToolBarButton().setOnClickListener {
            activity.onBackPressed()
        }
        GraphicalSelectionManager.retrieveCheckGraphicalSelect(activity)
        activity.findViewById<Button>(R.id.formalice_button_continue).setOnClickListener {
            if (activity.findViewById<AppCompatCheckBox>(R.id.checkGraphicSelectionMultipass).isChecked && activity.findViewById<AppCompatCheckBox>(R.id.checkGraphicSelectionMultipass).visibility == View.VISIBLE) {
                // Returning here skips formalizing, so with no seats chosen the user picks them
                // graphically first.
                if (PurchaseManager.selectedGoSeats.isNullOrEmpty()){
                    // Stored as text and set to a single place.
                    PurchaseManager.placesNumber = "1"
                    GraphicalSelectionManager.retrieveGraphicalSelection(activity, false)
                    return@setOnClickListener
                }
            }

            PurchaseManager.type = Listed.TypeTicket.FormaliceMultipass.value

            FormaliceMultipassesManager.formalice(activity)
        }
    }

    private fun setInformation() {
        // The !! calls throw if the manager has no travel date or train yet, so both must be set
        // before this screen opens.
        activity.findViewById<TextView>(R.id.date_formalice).textToPut(FechasUtilidad.getFullStringFromCalendar(FormaliceMultipassesManager.travelDateSelected!!))
        activity.findViewById<AppCompatTextView>(R.id.origin_formalice_origin_station).text = FormaliceMultipassesManager.trainSelected?.getOriginTrainStationDesc()!!
        activity.findViewById<AppCompatTextView>(R.id.origin_formalice_arrival_station).text = FormaliceMultipassesManager.trainSelected?.getArrivalTrainStationDesc()!!
        // Dots become colons, so "10.30" shows as "10:30".
        activity.findViewById<TextView>(R.id.origin_formalice_arrival_hour).textToPut(FormaliceMultipassesManager.trainSelected?.getArrivalHour()!!.replace(".", ":"))

        // Gives the whole block one spoken description made of each label followed by its shown
        // value. The text is lowercased and any remaining dots are turned into colons.
        findViewById<ConstraintLayout>(R.id.constraint_summary_formalice).contentDescription = (activity.getString(com.garsanor.wsm.R.string.date) + " " + activity.findViewById<TextView>(R.id.date_formalice).getTextView().text + " " +
                activity.getString(com.garsanor.wsm.R.string.txtOrigen) + " " + activity.findViewById<AppCompatTextView>(R.id.origin_formalice_origin_station).text + " " +
                activity.getString(com.garsanor.wsm.R.string.txtDestino) + " " + activity.findViewById<AppCompatTextView>(R.id.origin_formalice_arrival_station).text + " " +
                activity.getString(com.garsanor.wsm.R.string.accessArrivalTime) + " " + activity.findViewById<TextView>(R.id.origin_formalice_arrival_hour).getTextView().text).lowercase(Locale.getDefault())
                .replace(".", ":")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.garsanor.wsm.R.layout.activity_formalice_summary)

        activity = this

        // Cleared so the continue handler treats seats as not yet chosen and goes through
        // graphical selection when the checkbox asks for it.
        PurchaseManager.selectedGoSeats = null

        setInformation()
        initListeners()
    }

    override fun onPause() {
        super.onPause()
        // The slide transition is applied only when the screen is closing, not on an ordinary
        // pause.
        if (isFinishing){
            overridePendingTransition(com.garsanor.wsm.R.animator.left_to_right, com.garsanor.wsm.R.animator.right_to_left)
        }
    }

    /**
     * Shows or hides the checkbox. While it is hidden, continue ignores whether it is ticked.
     */
    fun showGraphicalSelection(show: Boolean) {
        if (show) {
            findViewById<AppCompatCheckBox>(R.id.checkGraphicSelectionMultipass).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatCheckBox>(R.id.checkGraphicSelectionMultipass).visibility = View.GONE
        }
    }
}
