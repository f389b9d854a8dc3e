/*
 * Fills in and resets the puntuality search form for the selected tab, reading earlier chosen
 * station descriptions from the shared PunctualityManager object and switching the search button
 * between PlainON and PlainOFF depending on whether the required fields hold text. The interactor
 * is its own coroutine scope on the main dispatcher, so cleanFields work is queued onto the UI
 * thread rather than run inline. The presenter must be assigned before retrieveStations is called,
 * and cancel ends the scope for good because its job is never replaced.
 */
package ticket.ui.puntualidad.listpuntualidad

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.wsm.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.stations.StationsManager
import ticket.utilidades.Listed
import com.garsanor.ticket.R as TicketR

/**
 * Injected with no arguments; the presenter is supplied afterwards through the lateinit property.
 */
class PunctualityInteractor @Inject constructor() : CoroutineScope {

    /**
     * Parent job of every coroutine this scope launches; since it is never recreated, any launch
     * after cancel starts already cancelled and its block does not run.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Cancelling the job drops cleanFields updates that were queued on the main dispatcher but
     * have not yet run.
     */
    fun cancel() {
        job.cancel()
    }

    /**
     * Must be assigned before retrieveStations, which reads its activity; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: PunctualityPresenter

    /**
     * Hands the presenter's activity to StationsManager, which does the loading; nothing is
     * returned here.
     */
    fun retrieveStations() {
        StationsManager.retrieveStations(presenter.activity)
    }

    // Resets the fields shown for the selected tab (1: station, 2: train, 3: ticket) and updates the search button style
    fun cleanFields(root: View, position: Int, listPuntualidadActivity: PunctualityActivity) {
        // The block is dispatched on Dispatchers.Main, so the view changes run after cleanFields
        // returns, not synchronously.
        launch {
            withContext(Dispatchers.Main) {
                // Any position other than 1, 2 or 3 matches no branch and leaves the views and the
                // button untouched.
                if (position == 1) {
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_station).visibility = View.VISIBLE
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_station).textTextView(listPuntualidadActivity.getString(R.string.title_estacion_puntualidad))
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_station).hintEditText(listPuntualidadActivity.getString(R.string.title_estacion_puntualidad))
                    // Restores the stored station description; a null in PunctualityManager
                    // becomes an empty field, e.g. origStationDesc = null leaves it blank and the
                    // check below picks PlainOFF.
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_station).findViewById<EditText>(TicketR.id.editTextPicker).getEditText().setText(PunctualityManager.origStationDesc ?: "")
                    // The button style follows the text just written, so PlainON only when the
                    // stored station description was non-empty.
                    if (root.findViewById<TicketTextField>(TicketR.id.first_textfield_station).findViewById<EditText>(TicketR.id.editTextPicker).getEditText().text.toString().isEmpty()) {
                        listPuntualidadActivity.findViewById<Button>(TicketR.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                    } else {
                        listPuntualidadActivity.findViewById<Button>(TicketR.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                    }
                } else if (position == 2) {
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).visibility = View.VISIBLE
                    // Clears any click listener left on this field, which the ticket tab reuses as
                    // well.
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).setOnClickListener(null)
                    root.findViewById<TicketTextField>(TicketR.id.second_textfield_train).visibility = View.VISIBLE
                    root.findViewById<TicketTextField>(TicketR.id.third_textfield_train).visibility = View.VISIBLE

                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).textTextView(listPuntualidadActivity.getString(R.string.codTren))
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).hintEditText(listPuntualidadActivity.getString(R.string.codTren))
                    root.findViewById<TicketTextField>(TicketR.id.second_textfield_train).textTextView(listPuntualidadActivity.getString(R.string.cabeceraEstacionOrigen))
                    root.findViewById<TicketTextField>(TicketR.id.second_textfield_train).hintEditText(listPuntualidadActivity.getString(R.string.cabeceraEstacionOrigen))
                    root.findViewById<TicketTextField>(TicketR.id.third_textfield_train).textTextView(listPuntualidadActivity.getString(R.string.estacion_destino_puntualidad))
                    root.findViewById<TicketTextField>(TicketR.id.third_textfield_train).hintEditText(listPuntualidadActivity.getString(R.string.estacion_destino_puntualidad))

                    // Switches the first field to the text content type and empties its picker
                    // EditText, so no earlier train code is carried over.
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).contentType(Listed.ContentType.Text.style)
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).findViewById<EditText>(TicketR.id.editTextPicker).getEditText().setText("")

                    // Origin and destination are refilled from PunctualityManager, with null again
                    // turned into an empty string.
                    root.findViewById<TicketTextField>(TicketR.id.second_textfield_train).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).setText(PunctualityManager.origStationDescTrain ?: "")
                    root.findViewById<TicketTextField>(TicketR.id.third_textfield_train).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).setText(PunctualityManager.arrivStationDescTrain ?: "")

                    // All three train fields must be non-empty for PlainON; a single blank one,
                    // e.g. an unset arrivStationDescTrain, gives PlainOFF.
                    if (root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text!!.isNotEmpty() && root.findViewById<TicketTextField>(TicketR.id.second_textfield_train).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text!!.isNotEmpty() && root.findViewById<TicketTextField>(TicketR.id.third_textfield_train).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text!!.isNotEmpty()) {
                        listPuntualidadActivity.findViewById<Button>(TicketR.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                    } else {
                        listPuntualidadActivity.findViewById<Button>(TicketR.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                    }
                } else if (position == 3) {
                    // The ticket tab reuses first_textfield_train as its only visible field and
                    // hides the other two.
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).visibility = View.VISIBLE
                    root.findViewById<TicketTextField>(TicketR.id.second_textfield_train).visibility = View.GONE
                    root.findViewById<TicketTextField>(TicketR.id.third_textfield_train).visibility = View.GONE

                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).setOnClickListener(null)
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).textTextView(listPuntualidadActivity.getString(R.string.introdCodTicket))
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).hintEditText(listPuntualidadActivity.getString(R.string.introdCodTicket))

                    // All three fields are emptied, the hidden ones included.
                    root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).setText("")
                    root.findViewById<TicketTextField>(TicketR.id.second_textfield_train).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).setText("")
                    root.findViewById<TicketTextField>(TicketR.id.third_textfield_train).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).setText("")

                    // The check reads the first field right after it was emptied above, so unless
                    // something else writes to it the button gets PlainOFF.
                    if (root.findViewById<TicketTextField>(TicketR.id.first_textfield_train).findViewById<TextInputEditText>(TicketR.id.editTextCompuest).text!!.isNotEmpty()) {
                        listPuntualidadActivity.findViewById<Button>(TicketR.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                    } else {
                        listPuntualidadActivity.findViewById<Button>(TicketR.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                    }
                }
            }
        }
    }
}
