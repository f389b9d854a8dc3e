/*
 * Presenter for a screen where the user completes a multipass trip by choosing origin and
 * destination stations, a travel date and, for one discount rate code, a traveler. It reads and
 * writes the station codes and descriptions in MultipassesManager and the traveler, date and
 * selected multipass in FormaliceMultipassesManager. Those values act as state shared with the
 * rest of the flow. Clicks on the station fields go through FormaliceMultipassesRouter to a search
 * screen, and the date field opens a picker that stores the chosen Calendar. Every text change in
 * the three input fields re-runs prepareButtonSelector, which enables the continue button only
 * when all three are filled. bindView must run before any other method, because they all read the
 * lateinit activity.
 */
package ticket.ui.multipasses.formalice

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.ticket.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.multipasses.MultipassesManager
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager
import ticket.datamanager.stations.StationsManager
import ticket.ui.multipasses.formalice.adapter.MultipassTravelerAdapter
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility

/**
 * Acts as its own CoroutineScope so the date picker can be launched on the main thread and be tied
 * to one Job.
 */
class FormaliceMultipassesPresenter @Inject constructor() :CoroutineScope {

        /**
         * The Job is created once and never replaced, so once cancel() has run every later launch
         * in this scope starts cancelled.
         */
        private var job : Job = Job()
        /**
         * Main dispatcher plus the job, so coroutines touch views on the UI thread and end when
         * cancel() is called.
         */
        override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
        /**
         * Set only by bindView; every findViewById call below throws if it is read before bindView
         * has run.
         */
        lateinit var activity: FormaliceMultipassesActivity


        /**
         * Cancels the shared job, which also cancels any date-picker coroutine still pending.
         */
        fun cancel(){
                job.cancel()
                }

        /**
         * Field-injected, so it must be filled before bindView assigns this presenter back to it.
         */
        @Inject
        lateinit var interactor: FormaliceMultipassesInteractor

        /**
         * Binds the activity, links the interactor with this presenter and sets up the traveler field
         */


        fun bindView(activity: FormaliceMultipassesActivity){
                // Stored first, because checkColaborativo and setDefaultTraveler look up views
                // through it.
                this.activity = activity
                // Gives the interactor a way back to this presenter, for example after
                // retrieveStations.
                this.interactor.presenter = this
                checkColaborativo()
        }

    /**
     * Shows the traveler field with a default choice and a click that opens the traveler list only
     * when discountRateCode equals ABONO_COLABORATIVO. In every other case it still sets a default
     * traveler and then hides the field.
     */
    private fun checkColaborativo(){

        if(FormaliceMultipassesManager.discountRateCode == Constants.ABONO_COLABORATIVO){
            activity.findViewById<TicketTextField>(R.id.formalice_traveler).visibility = View.VISIBLE
            // Sets multipassTraveler and fills the field's text before the user can open the
            // selector.
            setDefaultTraveler()
            activity.findViewById<TicketTextField>(R.id.formalice_traveler).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                selectTraveler()
            }
        }else{
            // Here setDefaultTraveler takes its non-collaborative branch: first allowed traveler,
            // or null.
            setDefaultTraveler()
            activity.findViewById<TicketTextField>(R.id.formalice_traveler).visibility = View.GONE
            // Replaces any earlier listener with a no-op, set on the TicketTextField itself.
            activity.findViewById<TicketTextField>(R.id.formalice_traveler).setOnClickListener { }
        }
    }
        /**
         * Method that calls Interactor to fetch existing stations
         */
        fun loadStations(){
                // Stations are fetched only when at least one stored code still equals "00000".
                // When both codes hold other values, no request is made.
                if (MultipassesManager.origTrainStationCodeMultipass.contentEquals("00000") || MultipassesManager.arrivTrainStationCodeMultipass.contentEquals("00000")){
                        this.interactor.retrieveStations()
                }
        }

        /**
         * Fills the station fields from MultipassesManager when both station codes are set
         */

        fun setStations(){

                // Runs only when both codes differ from "00000", the exact opposite of the
                // loadStations condition. It copies the stored descriptions into the two station
                // fields.
                if (!MultipassesManager.origTrainStationCodeMultipass.contentEquals("00000") && !MultipassesManager.arrivTrainStationCodeMultipass.contentEquals("00000")) {
                        activity.findViewById<TicketTextField>(R.id.originFormaliceStation).findViewById<EditText>(R.id.editTextPicker).getEditText().setText(MultipassesManager.origTrainStationDescMultipass)
                        activity.findViewById<TicketTextField>(R.id.arrivalFormaliceStation).findViewById<EditText>(R.id.editTextPicker).getEditText().setText(MultipassesManager.arrivTrainStationDescMultipass)
                        MultipassesManager.origTrainStationCodeMultipass   = MultipassesManager.origTrainStationCodeMultipass
                        MultipassesManager.arrivTrainStationCodeMultipass = MultipassesManager.arrivTrainStationCodeMultipass
                }
        }

        /**
         * Sets the click listeners of the station and date fields, the toolbar and the station swap button
         */

        fun initListeners(){
            // When both codes are already set, the station fields get no-op listeners, so the
            // stations can only be swapped and not searched again.
            if (!MultipassesManager.origTrainStationCodeMultipass.contentEquals("00000") && !MultipassesManager.arrivTrainStationCodeMultipass.contentEquals("00000")) {
                activity.findViewById<TicketTextField>(R.id.originFormaliceStation).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener { }
                activity.findViewById<TicketTextField>(R.id.arrivalFormaliceStation).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener { }
            }else{
                activity.findViewById<TicketTextField>(R.id.originFormaliceStation).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                    // DebounceOnClickListener.performClick gates each handler below, so only a
                    // click it accepts opens a search, closes the screen or opens the picker.
                    if (DebounceOnClickListener.performClick(it)) {
                        searchEvent(Constants.ORIGIN_STATION)
                    }
                }
                activity.findViewById<TicketTextField>(R.id.arrivalFormaliceStation).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                    if (DebounceOnClickListener.performClick(it)) {
                        searchEvent(Constants.DESTINATION_STATION)
                    }
                }
            }

            activity.findViewById<ToolBarCustom>(R.id.formaliceToolbar).getToolBarButton().setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    activity.onBackPressed()
                }
            }

            activity.findViewById<TicketTextField>(R.id.formaliceDate).findViewById<EditText>(R.id.editTextPicker).getEditText().setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    activateDateWidget()
                }
            }

            // The swap button stays active in both branches above, even when the station fields
            // are locked.
            activity.findViewById<AppCompatImageButton>(R.id.change_formalice_stations).setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    changeStations()
                }
            }
        }

        /**
         * Method for Activating Buttons on Text present
         */
        fun buttonActivate(){

                // Each call adds the same watcher again, so calling it twice makes
                // prepareButtonSelector run twice per change.
                activity.findViewById<TicketTextField>(R.id.originFormaliceStation).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)
                activity.findViewById<TicketTextField>(R.id.arrivalFormaliceStation).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)
                activity.findViewById<TicketTextField>(R.id.formaliceDate).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)
        }

        /**
         * Method for widget prepare button
         */
        fun prepareButtonSelector(){

                // The button is enabled only when origin, destination and date all hold non-empty
                // text. For example, a filled origin and date with an empty destination leaves it
                // in PlainOFF with a no-op listener.
                if (!activity.findViewById<TicketTextField>(R.id.originFormaliceStation).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("")
                        && !activity.findViewById<TicketTextField>(R.id.arrivalFormaliceStation).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("")
                        && !activity.findViewById<TicketTextField>(R.id.formaliceDate).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("") ) {
                        activity.findViewById<Button>(R.id.formalice_button_continue).styleButton(Listed.Buttons.PlainON.style)
                        activity.findViewById<Button>(R.id.formalice_button_continue).setOnClickListener {
                                // Continuing passes false to getTrainCatalogue. Nothing else on
                                // this screen starts the catalogue request.
                                FormaliceMultipassesManager.getTrainCatalogue(activity, false)
                        }

                } else {
                        activity.findViewById<Button>(R.id.formalice_button_continue).styleButton(Listed.Buttons.PlainOFF.style)
                        // The old click listener is replaced, so a button shown as disabled cannot
                        // trigger the request from an earlier enabled state.
                        activity.findViewById<Button>(R.id.formalice_button_continue).setOnClickListener { }
                }
                // The accessibility description is rebuilt on every evaluation, so it follows the
                // button's current text.
                Accesibility.setContentDescription(
                    activity.findViewById<Button>(R.id.formalice_button_continue),
                    activity.findViewById<Button>(R.id.formalice_button_continue).getText(),
                    activity.getString(com.garsanor.wsm.R.string.lblBoton)
                )
        }

        /**
         * All three callbacks re-evaluate the button. Only onTextChanged and afterTextChanged see
         * the new text, so the last call decides the final state.
         */
        private val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        prepareButtonSelector()
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        prepareButtonSelector()
                }
                override fun afterTextChanged(s: Editable) {
                        prepareButtonSelector()
                }
        }
        /**
         * Opens the station search, or warns when the stations are not loaded yet
         */
        fun searchEvent(originOrDestination: String)
        {

                // Stations come from StationsManager.allStations. While it is null, both searches
                // are blocked and only an info snackbar is shown.
                if(StationsManager.allStations == null)
                {
                        SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.errStationsMyTickets))
                        return
                }
                // Any value other than ORIGIN_STATION or DESTINATION_STATION opens nothing.
                if (originOrDestination == Constants.ORIGIN_STATION) {
                        FormaliceMultipassesRouter.searchStations(activity, Constants.ORIGIN_STATION)
                }else if (originOrDestination == Constants.DESTINATION_STATION) {
                        FormaliceMultipassesRouter.searchStations(activity, Constants.DESTINATION_STATION)

                }
        }

    fun selectTraveler(){

        // The bottom sheet is shown even when no multipass is selected, and in that case it has no
        // adapter.
        var infoDialog = BottomSheetMenu.create(activity)

        if (FormaliceMultipassesManager.multipassSelected != null){
            // The adapter gets the allowed travelers together with the dialog and activity.
            infoDialog.findViewById<RecyclerView>(R.id.info_sheet_list)!!.adapter = MultipassTravelerAdapter(FormaliceMultipassesManager.multipassSelected?.travellersAllowed, infoDialog, activity)
        }
        infoDialog.show()
    }

    /**
     * The traveler label is built by string concatenation, hence the lint suppression.
     */
    @SuppressLint("SetTextI18n")
    private fun setDefaultTraveler(){

        if(FormaliceMultipassesManager.discountRateCode == Constants.ABONO_COLABORATIVO){

            // A traveler matches when name equals clientName and surname1 + " " + surname2 equals
            // clientSurname. For example, name "A" with surnames "B" and "C" matches clientName
            // "A" with clientSurname "B C". A null surname2 turns into the text "null" in that
            // comparison. The !! inside the lambda is reached only when multipassSelected is
            // non-null, because the ?. chain stops the find otherwise.
            var selectedTraveler = FormaliceMultipassesManager.multipassSelected?.travellersAllowed?.find { traveler ->
                traveler?.name == FormaliceMultipassesManager.multipassSelected!!.clientName
                        && traveler?.surname1 + " " + traveler?.surname2 == FormaliceMultipassesManager.multipassSelected!!.clientSurname }

            // When no traveler matches, the first allowed one is used. An empty list leaves no
            // traveler.
            if(selectedTraveler==null) selectedTraveler = FormaliceMultipassesManager.multipassSelected?.travellersAllowed?.firstOrNull()
            else selectedTraveler = FormaliceMultipassesManager.multipassSelected?.travellersAllowed?.find { traveler ->
                    traveler?.name == FormaliceMultipassesManager.multipassSelected!!.clientName
                            && traveler?.surname1 + " " + traveler?.surname2 == FormaliceMultipassesManager.multipassSelected!!.clientSurname }

            // The stored traveler is what the rest of the flow reads. The field shows only name
            // and first surname.
            FormaliceMultipassesManager.multipassTraveler = selectedTraveler
            activity.findViewById<TicketTextField>(R.id.formalice_traveler).findViewById<EditText>(R.id.editTextPicker).getEditText().setText(
                FormaliceMultipassesManager.multipassTraveler?.name
                    .toString() + " " + FormaliceMultipassesManager.multipassTraveler?.surname1)
        }else{
            // Outside the collaborative rate, the first allowed traveler is taken without matching
            // the client's name. An empty or null list clears multipassTraveler.
            var noTravellersAllowed = FormaliceMultipassesManager.multipassSelected?.travellersAllowed.isNullOrEmpty()
            if (!noTravellersAllowed)
                FormaliceMultipassesManager.multipassTraveler = FormaliceMultipassesManager.multipassSelected?.travellersAllowed?.get(0)
            else
                FormaliceMultipassesManager.multipassTraveler = null
        }
    }

        /**
         * Change stations variables and text into their widgets.
         */
        fun changeStations(){

                // Descriptions are read from the widgets, but codes are read from
                // MultipassesManager, so both must already agree for the swap to stay consistent.
                val origin = activity.findViewById<TicketTextField>(R.id.originFormaliceStation).findViewById<EditText>(R.id.editTextPicker).text()
                val arrivalCode = MultipassesManager.origTrainStationCodeMultipass
                val originCode = MultipassesManager.arrivTrainStationCodeMultipass

                val destination = activity.findViewById<TicketTextField>(R.id.arrivalFormaliceStation).findViewById<EditText>(R.id.editTextPicker).text()

                // Writing to the inner TextInputEditText fires the text watchers, so the continue
                // button is re-evaluated after the swap.
                activity.findViewById<TicketTextField>(R.id.arrivalFormaliceStation).findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputEditText>(R.id.editTextCompuest).setText(origin)
                activity.findViewById<TicketTextField>(R.id.originFormaliceStation).findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputEditText>(R.id.editTextCompuest).setText(destination)

                // Example: origin code X with text "P" and arrival code Y with text "Q" become
                // origin Y/"Q" and arrival X/"P".
                MultipassesManager.origTrainStationCodeMultipass = originCode
                MultipassesManager.origTrainStationDescMultipass = destination
                MultipassesManager.arrivTrainStationCodeMultipass = arrivalCode
                MultipassesManager.arrivTrainStationDescMultipass = origin
        }

        /**
         * Method for activating date selection widget
         */
        fun activateDateWidget()
        {
                // Runs on the main dispatcher of this scope, so the dialog is not shown after
                // cancel().
                launch(coroutineContext) {

                        withContext(Dispatchers.Main) {

                                // The picker opens on today's date, and minDate below blocks any
                                // earlier day.
                                val rebuildDateDatePicker = Calendar.getInstance()
                                val rebuildYear = rebuildDateDatePicker.get(Calendar.YEAR)
                                val rebuildMonth = rebuildDateDatePicker.get(Calendar.MONTH)
                                val rebuildDay = rebuildDateDatePicker.get(Calendar.DAY_OF_MONTH)

                                val datePickerDialog = DatePickerDialog(
                                        activity,

                                        com.garsanor.wsm.R.style.MyDatePickerDialogTheme,
                                        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                                                val travelDateMultiDatePicker = Calendar.getInstance()
                                                // Calendar.set(year, month, day) keeps the current
                                                // time of day. Example: at 15:30, picking tomorrow
                                                // gives tomorrow at 15:30 before the next check.
                                                travelDateMultiDatePicker[year, monthOfYear] = dayOfMonth


                                                // A future day is moved to 00:00, while seconds and
                                                // milliseconds keep the current values. Today
                                                // usually keeps the current time, because this
                                                // Calendar was created just before Date().
                                                if (travelDateMultiDatePicker.time > Date())
                                                {
                                                        travelDateMultiDatePicker[year, monthOfYear, dayOfMonth, 0] = 0

                                                }
                                                // The chosen Calendar is stored for the next steps.
                                                // The field is also filled, which fires the watchers
                                                // and may enable the continue button.
                                                FormaliceMultipassesManager.travelDateSelected = travelDateMultiDatePicker
                                                activity.findViewById<TicketTextField>(R.id.formaliceDate).findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputEditText>(R.id.editTextCompuest).setText(FechasUtilidad.updateDateInView(travelDateMultiDatePicker, false))
                                        },
                                        rebuildYear,
                                        rebuildMonth,
                                        rebuildDay
                                )
                                // minDate is the current instant, so the picker refuses any day
                                // before today.
                                datePickerDialog.datePicker.minDate = Date().time
                                datePickerDialog.show()
                        }
                }
        }

}
