/*
 * Presenter for a travel search form. It binds to a TravelSelectorActivity, wires click, text and
 * picker listeners on the form's views, and sends each event as a string tag through onClick. Form
 * state lives in the shared PurchaseManager object: this presenter reads it to fill fields and
 * writes it when stations are swapped, the round-trip box changes or the search is submitted. The
 * interactor saves and loads that state and fetches trains. bindView must run before any method
 * that touches views, and date dialogs run as coroutines on the main dispatcher under a Job that
 * cancel() ends.
 */
package ticket.ui.purchase.purchase.travelselector

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.NumberPicker

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton

import com.google.android.material.textfield.TextInputEditText
import com.garsanor.ticket.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.picker.Picker
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.stations.StationsManager
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility

class TravelSelectorPresenter @Inject constructor() : CoroutineScope {
    /**
     * Parent of every coroutine launched here. cancel() cancels it and nothing replaces it, so
     * coroutines launched afterwards start already cancelled.
     */
    private var job: Job = Job()

    /**
     * Rebuilt on each read from the main dispatcher plus the current job, so launched coroutines
     * run on the UI thread as children of job.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    @Inject lateinit var interactor: TravelSelectorInteractor
    /**
     * Set only by bindView. Because it is lateinit, any view access before bindView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: TravelSelectorActivity

    fun cancel() {
        job.cancel()
    }

    /**
     * Método inicial de la actividad.
     */
    fun bindView(activity: TravelSelectorActivity) {
        this.activity = activity
        // Gives the interactor a reference back to this presenter so that it can call it once its
        // work is done.
        this.interactor.presenter = this
    }

    /**
     * Writes the display text from FechasUtilidad.getEntireDateString into the outbound field. It
     * then stores the same current moment in PurchaseManager as a date in FORMATOFECHA1 and an
     * hour in FORMATOFECHA4. Locale.US keeps the stored strings independent of the device locale.
     */
    fun initDateOrigin() {
        val calendar: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(FechasUtilidad.FORMATOFECHA1, Locale.US)
        activity.findViewById<TicketTextField>(R.id.goDate).findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest).setText(FechasUtilidad.getEntireDateString())
        PurchaseManager.goDate = sdf.format(calendar.time)
        PurchaseManager.goHour = SimpleDateFormat(FechasUtilidad.FORMATOFECHA4, Locale.US).format(calendar.time)
    }

    fun initForm() {

        // Asks the interactor to retrieve the saved form before PurchaseManager is read below.
        this.retrieveForm()

        // The destination is copied only inside this check on the origin. A null or empty origin
        // description leaves both fields untouched, even if a destination description is stored.
        if (PurchaseManager.originStationDescription != null && PurchaseManager.originStationDescription?.length != 0) {
            activity.findViewById<TicketTextField>(R.id.originStation).findViewById<EditText>(R.id.editTextPicker)
                .getEditText().setText(PurchaseManager.originStationDescription)
            activity.findViewById<TicketTextField>(R.id.destinationStation).findViewById<EditText>(R.id.editTextPicker)
                .getEditText().setText(PurchaseManager.destinationStationDescription)
        }


        // The under-four picker is visible only for nominative users. saveForm relies on the GONE
        // state to force that count to "0".
        if (UserRealmManager.isNominative(activity)) {
            activity.findViewById<Picker>(R.id.youngChildsPicker).visibility = View.VISIBLE
        }else{
            activity.findViewById<Picker>(R.id.youngChildsPicker).visibility = View.GONE
        }
    }

    /**
     * Back, swap, date and station taps act only when DebounceOnClickListener.performClick returns
     * true. The round-trip checkbox and the adults picker skip that check. The method ends with
     * buttonActivate, so edits to the four text fields keep the submit button's style current.
     */
    fun initListeners() {
        val tool_bar_custom= activity.findViewById<ToolBarCustom>(R.id.travelSelectorToolbar)
        tool_bar_custom.findViewById<AppCompatImageButton>(R.id.btnReturnToolBar).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                activity.onBackPressed()
            }
        }
        activity.findViewById<AppCompatImageButton>(R.id.changeStations).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                onClick("changeStations")
            }
        }
        activity.findViewById<AppCompatCheckBox>(R.id.checkGoReturn).setOnClickListener {
            onClick("checkGoReturn")
        }
        activity.findViewById<TicketTextField>(R.id.goDate).findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest).setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    onClick("goDate")
                }
            }
        activity.findViewById<TicketTextField>(R.id.returnDate).findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest).setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    onClick("returnDate")
                }
            }
        activity.findViewById<TicketTextField>(R.id.originStation).findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest).setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    onClick("originStation")
                }
            }
        activity.findViewById<TicketTextField>(R.id.destinationStation).findViewById<EditText>(R.id.editTextPicker)
            .getEditText().setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    onClick("destinationStation")
                }
            }
        // The submit button is never disabled. A tap is instead ignored while its style equals
        // PlainOFF, which prepareButtonSelector sets whenever the form is incomplete.
        activity.findViewById<Button>(R.id.btn_travel_selector).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                // Il bottone deve essere cliccabile
                if (activity.findViewById<Button>(R.id.btn_travel_selector).styleButton != Listed.Buttons.PlainOFF.style) {
                    onClick("btn_travel_selector")
                }
            }
        }
        // Builds the accessibility description from the button's own text plus a label string, so
        // screen readers announce it as a button.
        Accesibility.setContentDescription(activity.findViewById<Button>(R.id.btn_travel_selector), activity.findViewById<Button>(R.id.btn_travel_selector).getText(), activity.getString(com.garsanor.wsm.R.string.lblBoton))

        // Only the adults picker re-evaluates the button. That fits, since the children pickers
        // play no part in the completeness check.
        activity.findViewById<Picker>(R.id.adultsPicker).findViewById<NumberPicker>(R.id.picker_component)
            .setOnValueChangedListener { _, _, _ -> onClick("movePicker") }

        buttonActivate()


    }

    /**
     * Sets PlainON only when the origin, destination and outbound date fields all contain text and
     * the adults picker is above zero. When the round-trip box is checked, the return date must
     * also be filled. Example: stations and date filled with 0 adults gives PlainOFF; 1 adult
     * gives PlainON. The style alone gates the submit handler.
     */
    fun prepareButtonSelector() {
        if (!activity.findViewById<AppCompatCheckBox>(R.id.checkGoReturn).isChecked) {
            if (activity.findViewById<TicketTextField>(R.id.originStation).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("") ||
                activity.findViewById<TicketTextField>(R.id.destinationStation).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("") ||
                activity.findViewById<TicketTextField>(R.id.goDate).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("") ||
                activity.findViewById<Picker>(R.id.adultsPicker).getValuePicker() <= 0
            ) {
                activity.findViewById<Button>(R.id.btn_travel_selector).styleButton(Listed.Buttons.PlainOFF.style)
            } else {
                activity.findViewById<Button>(R.id.btn_travel_selector).styleButton(Listed.Buttons.PlainON.style)
            }
        } else {
            if (activity.findViewById<TicketTextField>(R.id.originStation).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("") ||
                activity.findViewById<TicketTextField>(R.id.destinationStation).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("") ||
                activity.findViewById<TicketTextField>(R.id.goDate).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("") ||
                activity.findViewById<TicketTextField>(R.id.returnDate).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("") ||
                activity.findViewById<Picker>(R.id.adultsPicker).getValuePicker() <= 0
            ) {
                activity.findViewById<Button>(R.id.btn_travel_selector).styleButton(Listed.Buttons.PlainOFF.style)
            } else {
                activity.findViewById<Button>(R.id.btn_travel_selector).styleButton(Listed.Buttons.PlainON.style)
            }
        }
    }

    /**
     * With round trip checked, it shows the return field. If that field is empty, it copies the
     * outbound text into it and sets PurchaseManager.returnDate to goDate, so the displayed and
     * stored values start out equal. Unchecking uses INVISIBLE, which keeps the layout space and
     * leaves the typed text in place. prepareButtonSelector ignores that text while the box is
     * unchecked.
     */
    fun checkValidate() {
        if (activity.findViewById<AppCompatCheckBox>(R.id.checkGoReturn).isChecked) {
            activity.findViewById<TicketTextField>(R.id.returnDate).visibility = View.VISIBLE
            if (activity.findViewById<TicketTextField>(R.id.returnDate).findViewById<EditText>(R.id.editTextPicker)
                    .findViewById<TextInputEditText>(R.id.editTextCompuest).text!!.isEmpty()) {
                activity.findViewById<TicketTextField>(R.id.returnDate).findViewById<EditText>(R.id.editTextPicker)
                    .findViewById<TextInputEditText>(R.id.editTextCompuest).setText(
                        activity.findViewById<TicketTextField>(R.id.goDate).findViewById<EditText>(R.id.editTextPicker)
                            .findViewById<TextInputEditText>(R.id.editTextCompuest).text)
                PurchaseManager.returnDate = PurchaseManager.goDate
            }
        } else {
            activity.findViewById<TicketTextField>(R.id.returnDate).visibility = View.INVISIBLE
        }
    }

    /**
     * Reads both names and both codes before writing anything, because writing first would
     * overwrite one side before it is saved. Setting the texts fires textWatcher, so the button
     * style is re-evaluated after the swap.
     */
    private fun changeStations() {

        val nameGoStation = activity.findViewById<TicketTextField>(R.id.originStation).findViewById<EditText>(R.id.editTextPicker).text()
        val codeGoStation = PurchaseManager.originStationCode
        val codeReturnStation = PurchaseManager.destinationStationCode
        val nameReturnStation = activity.findViewById<TicketTextField>(R.id.destinationStation).findViewById<EditText>(R.id.editTextPicker).text()

        activity.findViewById<TicketTextField>(R.id.destinationStation).findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest).setText(nameGoStation)
        activity.findViewById<TicketTextField>(R.id.originStation).findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest).setText(nameReturnStation)
        PurchaseManager.destinationStationCode = codeGoStation
        PurchaseManager.destinationStationDescription = nameGoStation
        PurchaseManager.originStationCode = codeReturnStation
        PurchaseManager.originStationDescription = nameReturnStation
    }

    /**
     * Opens the station search through the router only when StationsManager.allStations has
     * entries, and shows an info snackbar otherwise. An id matching neither constant does nothing.
     */
    fun searchEvent(id: String) {

        if(!StationsManager.allStations.isNullOrEmpty()){
            if (id == Constants.ORIGIN_STATION) {
                TravelSelectorRouter.searchStations(activity,Constants.ORIGIN_STATION)
            }
            else if(id == Constants.DESTINATION_STATION) {
                TravelSelectorRouter.searchStations(activity,Constants.DESTINATION_STATION)
            }
        }else{
            SnackbarNotification.info(activity,activity.getString(com.garsanor.wsm.R.string.errStationsMyTickets))
        }


    }


    /**
     * Copies the picker counts into PurchaseManager as strings. placesNumber counts adults plus
     * children and leaves out the under-four count. Example: 2 adults, 1 child and 1 under four
     * give placesNumber "3" and numberChildsUnderFour "1". A one-way trip also clears
     * fareCodeReturnSelected. interactor.saveForm runs last, after every field is written.
     */
    private fun saveForm() {

        PurchaseManager.adults =  activity.findViewById<Picker>(R.id.adultsPicker).getValuePicker().toString()
        PurchaseManager.placesNumber = (activity.findViewById<Picker>(R.id.adultsPicker).getValuePicker() + activity.findViewById<Picker>(R.id.childsPicker).getValuePicker()).toString()
        PurchaseManager.children =  activity.findViewById<Picker>(R.id.childsPicker).getValuePicker().toString()
        PurchaseManager.numberChildsUnderFour = activity.findViewById<Picker>(R.id.youngChildsPicker).getValuePicker().toString()
        PurchaseManager.goAndReturnChecked = activity.findViewById<AppCompatCheckBox>(R.id.checkGoReturn).isChecked
        if(!activity.findViewById<AppCompatCheckBox>(R.id.checkGoReturn).isChecked) {
            PurchaseManager.fareCodeReturnSelected = null
        }

        // A hidden picker still holds a value, so this overrides whatever was read above.
        if(activity.findViewById<Picker>(R.id.youngChildsPicker).visibility == View.GONE){
            PurchaseManager.numberChildsUnderFour = "0"
        }
        // Station descriptions are taken from the visible fields, so names set by changeStations
        // or loadGarsanorHorariosInfo end up in PurchaseManager here.
        PurchaseManager.originStationDescription = activity.findViewById<TicketTextField>(R.id.originStation).textFromEditText
        PurchaseManager.destinationStationDescription = activity.findViewById<TicketTextField>(R.id.destinationStation).textFromEditText

        interactor.saveForm()
    }

    fun loadStations() {
        interactor.retrieveStations()
    }

    /**
     * Activación del calendario
     */
    fun activateDateWidget(isReturn: Boolean) {
        openDateTimeDialog(isReturn)
    }

    /**
     * Launched in this scope, so it runs on the main thread and is skipped once job is cancelled.
     * The dialog opens on today's date. Its listener parameters shadow the outer year, month and
     * day values.
     */
    private fun openDateTimeDialog(isReturn: Boolean) = launch(coroutineContext)   {

        withContext(Dispatchers.Main) {
            ////////////////////////////////////////////////////////////////////////////////////////////////////
            //  Creamos la lógica del selector de fecha
            //
            ////////////////////////////////////////////////////////////////////////////////////////////////////

            // Para iniciar el Picker necesitamos el año, mes y día del MES actual
            val calendar = Calendar.getInstance()
            var year = calendar.get(Calendar.YEAR)
            var month = calendar.get(Calendar.MONTH)
            var day = calendar.get(Calendar.DAY_OF_MONTH)


            val datePickerDialog: DatePickerDialog = DatePickerDialog(
                activity,
                com.garsanor.wsm.R.style.MyDatePickerDialogTheme,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val fechaformulario: Calendar = Calendar.getInstance()
                    // set with three fields keeps the current hour, minute and seconds from
                    // getInstance.
                    fechaformulario.set(year, monthOfYear, dayOfMonth)
                    // Eliminamos las horas y minutos para tomar como mínima fecha el inicio del día
                    if (fechaformulario.time.compareTo(Date()) > 0) {
                        fechaformulario.set(year, monthOfYear, dayOfMonth, 0,0)
                    }
                    // The isReturn flag chooses both the target field and the flag passed to
                    // updateDateInView. The text change then fires textWatcher.
                    if (isReturn) {
                        activity.findViewById<TicketTextField>(R.id.returnDate).findViewById<EditText>(R.id.editTextPicker)
                            .findViewById<TextInputEditText>(R.id.editTextCompuest).setText(FechasUtilidad.updateDateInView(fechaformulario, true))
                    } else {
                        activity.findViewById<TicketTextField>(R.id.goDate).findViewById<EditText>(R.id.editTextPicker)
                            .findViewById<TextInputEditText>(R.id.editTextCompuest).setText(FechasUtilidad.updateDateInView(fechaformulario, false))
                    }
                }, year, month, day
            )
            if (isReturn) {
                // The return picker cannot go earlier than the outbound date, which is parsed from
                // PurchaseManager.goDate with FORMATOFECHA2.
                datePickerDialog.datePicker.minDate = FechasUtilidad.string2Date(PurchaseManager.goDate, FechasUtilidad.FORMATOFECHA2).time
            } else {
                // The outbound picker starts at the current moment, so past days cannot be chosen.
                datePickerDialog.datePicker.minDate = Date().time
            }

            datePickerDialog.show()
        }
    }

    fun retrieveForm() {
        interactor.retrieveForm()
    }



    /**
     * Dispatches on the tags used in initListeners. A null or unknown tag matches no branch and
     * does nothing.
     */
    fun onClick(tag: String?) {


        when (tag) {
            "btn_travel_selector" ->  {
                // The form is saved before the loading indicator appears and retrieveTrains runs,
                // so the interactor works from the current PurchaseManager values.
                this.saveForm()

                LoadingManager.defaultLoading( activity, true,   activity.applicationContext.getString(com.garsanor.wsm.R.string.cargando))
                interactor.retrieveTrains() }
            "checkGoReturn" -> {
                // The style is computed before checkValidate fills an empty return date. Filling
                // that date fires textWatcher, which recomputes the style with the new text.
                prepareButtonSelector()
                checkValidate()
                // The round-trip flag is stored immediately, not only when the form is submitted.
                PurchaseManager.goAndReturnChecked = activity.findViewById<AppCompatCheckBox>(R.id.checkGoReturn).isChecked
            }
            "movePicker" -> prepareButtonSelector()
            "changeStations" -> changeStations()
            "originStation" -> searchEvent(Constants.ORIGIN_STATION)
            "destinationStation" -> searchEvent(Constants.DESTINATION_STATION)
            "goDate" -> activateDateWidget(false)
            "returnDate" -> activateDateWidget(true)
        }
    }

    /**
     * Attaches the same watcher to all four fields. Each call adds it again, so calling this twice
     * would run prepareButtonSelector twice per callback.
     */
    fun buttonActivate() {
        activity.findViewById<TicketTextField>(R.id.originStation).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)
        activity.findViewById<TicketTextField>(R.id.destinationStation).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)
        activity.findViewById<TicketTextField>(R.id.goDate).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)
        activity.findViewById<TicketTextField>(R.id.returnDate).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)

    }

    /**
     * The property is initialised during construction, before any method can run, so
     * buttonActivate never sees it null. All three callbacks recompute the style.
     * beforeTextChanged still sees the old text, but the two later callbacks see the new text, so
     * the final style reflects the edit.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            prepareButtonSelector()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            prepareButtonSelector()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            prepareButtonSelector()
        }

    }

    /**
     * Prefills the origin, destination and outbound date from outside values. The codes go
     * straight into PurchaseManager, but the descriptions go only into the views until saveForm
     * copies them. A null date is passed to string2Date as an empty string in FORMATOFECHA5.
     */
    fun loadGarsanorHorariosInfo(originStationDesc: String?, originStationCode: String?, destinationStationDesc: String?, destinationStationCode: String?, date:String?) {

        activity.findViewById<TicketTextField>(R.id.originStation).findViewById<EditText>(R.id.editTextPicker).getEditText().setText(originStationDesc)
        PurchaseManager.originStationCode = originStationCode
        activity.findViewById<TicketTextField>(R.id.destinationStation).findViewById<EditText>(R.id.editTextPicker).getEditText().setText(destinationStationDesc)
        PurchaseManager.destinationStationCode = destinationStationCode
        val calendar = Calendar.getInstance()
        calendar.time = FechasUtilidad.string2Date(date ?: "", FechasUtilidad.FORMATOFECHA5)
        activity.findViewById<TicketTextField>(R.id.goDate).findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest).setText(FechasUtilidad.updateDateInView(calendar,false ))

    }
}
