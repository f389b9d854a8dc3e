/*
 * Drives the screen for linking an existing ticket: it wires click and text listeners on the
 * activity's fields, opens a date picker or the station search, and hands the typed ticket number,
 * plus the date and station codes kept in LinkTicketManager, to the interactor. bindView must run
 * first, because it sets the lateinit activity and gives the interactor a back-reference to this
 * presenter. Coroutines run on the main thread under one Job, and after cancel that Job stays
 * cancelled, so later launches do nothing. A shared TextWatcher restyles the link button whenever
 * a watched field changes.
 */
package ticket.ui.linkticket

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatImageButton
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
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.stations.StationsManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility

class LinkTicketPresenter @Inject constructor() : CoroutineScope {

    /**
     * The Job is never replaced, so cancel() ends every coroutine this presenter can start for the
     * rest of its life.
     */
    private var job : Job = Job()
    override val coroutineContext : CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var activity : LinkTicketActivity
    @Inject lateinit var interactor : LinkTicketInteractor

    /**
     * This must come before every other call, since it registers this presenter on the interactor
     * so the interactor's results can come back here.
     */
    fun bindView(activity : LinkTicketActivity){

        this.activity = activity
        interactor.presenter = this

    }

    fun cancel(){
        job.cancel()
    }

    /**
     * Today's date is shown in the field and the current instant is stored as travelDate, so a
     * user who never opens the picker links with today's date.
     */
    fun initDateOrigin() {
        activity.findViewById<TicketTextField>(R.id.linkTicketDate)
            .findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .setText(FechasUtilidad.getEntireDateString())

        LinkTicketManager.travelDate = Calendar.getInstance()
    }

    /**
     * Each listener is guarded by DebounceOnClickListener.performClick, so a tap it rejects does
     * nothing. This needs bindView to have run, and it ends by attaching the text watcher that
     * keeps the button style current.
     */
    fun initListeners(){

        //ToolbarButton
        activity.findViewById<ToolBarCustom>(R.id.linkTicketsToolbar)
            .findViewById<AppCompatImageButton>(R.id.btnReturnToolBar)
            .setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    activity.onBackPressed()
                }
            }

        //CalendarEditText

        activity.findViewById<TicketTextField>(R.id.linkTicketDate)
            .findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    onClick("linkTicketDate")
                }
            }

        //Station

        activity.findViewById<TicketTextField>(R.id.originStation)
            .findViewById<EditText>(R.id.editTextPicker)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    onClick("originStation")
                }
            }

        activity.findViewById<TicketTextField>(R.id.arrivalStation)
            .findViewById<EditText>(R.id.editTextPicker)
            .getEditText()
            .setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    onClick("destinationStation")
                }
            }


        //Button
        activity.findViewById<Button>(R.id.btn_link_ticket)
            .setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    onClick("btn_link_ticket")
                }
            }
        // The button's content description is built from its own text plus a button label, for
        // accessibility.
        activity.findViewById<Button>(R.id.btn_link_ticket).let {

            Accesibility.setContentDescription(it,it.getText(),activity.getString(com.garsanor.wsm.R.string.lblBoton))

        }

        buttonActivate()


    }

    /**
     * This only delegates to the interactor, and searchEvent will not open station search until
     * StationsManager.allStations is non-null.
     */
    fun loadStations(){
        interactor.retrieveStations()
    }

    /**
     * Maps a click key to its action, and a null or unknown key falls through and does nothing.
     */
    fun onClick(click : String?){

        when (click){
            "destinationStation" -> searchEvent(Constants.DESTINATION_STATION)

            "originStation" -> searchEvent(Constants.ORIGIN_STATION)

            "btn_link_ticket" -> {
                // Values are read as they are at tap time, whatever style the button has. The date
                // and station codes come from LinkTicketManager, and initDateOrigin and the date
                // picker write the date.
                val ticketNumber = activity.findViewById<TicketTextField>(R.id.ticketNumber)
                    .findViewById<TextInputEditText>(R.id.editTextCompuest)
                    .text.toString()
                val travelDate = LinkTicketManager.travelDate
                val originCode = LinkTicketManager.originStationCode
                val destinationCode = LinkTicketManager.destinationStationCode

                interactor.linkTicket(ticketNumber, travelDate, originCode, destinationCode)

            }
            "linkTicketDate" -> {

                activateDateWidget(false)
            }

        }
    }


    /**
     * isReturn only changes the text made by FechasUtilidad.updateDateInView, and the stored date
     * ignores it.
     */
    private fun activateDateWidget(isReturn:Boolean){

        launch(coroutineContext) {
            withContext(Dispatchers.Main){


                // The picker opens on today's date.
                val calendar = Calendar.getInstance()

                val year = calendar.get(Calendar.YEAR)
                val monthOfYear = calendar.get(Calendar.MONTH)
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

                // DatePicker months start at zero like Calendar.MONTH, so they pass straight
                // through: picking 5 March gives monthOfYear 2, which Calendar reads as March.
                val dpd = DatePickerDialog(activity, com.garsanor.wsm.R.style.MyDatePickerDialogTheme, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    val selectedDate = Calendar.getInstance()

                    // set(year, month, day) keeps the time of day from getInstance, so travelDate
                    // holds the picked date at the present clock time.
                    selectedDate.set(year, monthOfYear, dayOfMonth)
                    LinkTicketManager.travelDate = selectedDate

                    val field = activity.findViewById<TicketTextField>(R.id.linkTicketDate)
                        .findViewById<EditText>(R.id.editTextPicker)
                        .findViewById<TextInputEditText>(R.id.editTextCompuest)

                    field.setText(
                        FechasUtilidad.updateDateInView(
                            selectedDate,
                            isReturn
                        )
                    )

                }, year, monthOfYear, dayOfMonth)

                val now = Date()
                // Earlier days are disabled, so the picker can't set travelDate before today.
                dpd.datePicker.minDate = now.time

                dpd.show()
            }
        }

    }


    /**
     * One watcher is shared by all four fields. Each of its three callbacks re-runs
     * prepareButtonSelector, so a single edit restyles the button three times.
     */
    private val textWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable) {
            prepareButtonSelector()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = prepareButtonSelector()

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = prepareButtonSelector()

    }



    /**
     * This runs once, from initListeners, and each further call would attach the same watcher
     * again to every field.
     */
    private fun buttonActivate(){

        activity.findViewById<TicketTextField>(R.id.ticketNumber)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .addTextChangedListener(textWatcher)

        activity.findViewById<TicketTextField>(R.id.originStation)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .addTextChangedListener(textWatcher)
        activity.findViewById<TicketTextField>(R.id.arrivalStation)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .addTextChangedListener(textWatcher)

        activity.findViewById<TicketTextField>(R.id.linkTicketDate)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .addTextChangedListener(textWatcher)

    }

    /**
     * The button gets the OFF style if the origin, arrival or date text is empty, and the ON style
     * only when all three hold text. For example, origin and date filled but arrival blank gives
     * OFF, and a field holding only spaces counts as filled.
     */
    fun prepareButtonSelector() {
        val originEmpty = activity.findViewById<TicketTextField>(R.id.originStation)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .text.toString().contentEquals("")


        val arrivalEmpty = activity.findViewById<TicketTextField>(R.id.arrivalStation)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .text.toString().contentEquals("")

        val dateEmpty = activity.findViewById<TicketTextField>(R.id.linkTicketDate)
            .findViewById<TextInputEditText>(R.id.editTextCompuest)
            .text.toString().contentEquals("")

        if ( originEmpty || arrivalEmpty || dateEmpty ){
            activity.findViewById<Button>(R.id.btn_link_ticket).styleButton(Listed.Buttons.PlainOFF.style)
        }else{
            activity.findViewById<Button>(R.id.btn_link_ticket).styleButton(Listed.Buttons.PlainON.style)
        }
    }


    /**
     * If stations are not loaded, a snackbar with the error text is shown instead, and a
     * stationType other than the two constants does nothing.
     */
    private fun searchEvent(stationType:String){
        if (StationsManager.allStations != null){
            when (stationType) {
                Constants.ORIGIN_STATION -> LinkTicketRouter.searchStations(activity, Constants.ORIGIN_STATION)
                Constants.DESTINATION_STATION -> LinkTicketRouter.searchStations(activity, Constants.DESTINATION_STATION)
            }

        }else{
            SnackbarNotification.info(activity,activity.getString(com.garsanor.wsm.R.string.errStationsMyTickets))
        }
    }


}
