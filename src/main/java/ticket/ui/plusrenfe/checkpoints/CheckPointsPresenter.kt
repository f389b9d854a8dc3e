/*
 * Drives the points-check form. bindView links the activity and the interactor, initListeners
 * attaches click handlers and text watchers, and the watchers restyle the submit button as the
 * fields change. onClick reads the card number, the document and the selected document type,
 * validates the document, shows a loading overlay and hands the values to the interactor. Views
 * are looked up again through activity on each use, so bindView must run after setContentView and
 * before any other method.
 */
package ticket.ui.plusrenfe.checkpoints

import android.text.Editable
import android.text.TextWatcher
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.ticket.R
import ticket.app.dialog.LoadingManager
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.Validations
import ticket.utilidades.accesibility.Accesibility
import javax.inject.Inject

class CheckPointsPresenter @Inject constructor() {

    /**
     * Set only by bindView; initListeners, prepareButtonSelector and onClick read it, so calling
     * them first throws UninitializedPropertyAccessException.
     */
    lateinit var activity: CheckPointsActivity

    @Inject lateinit var interactor: CheckPointsInteractor

    fun bindView(activity: CheckPointsActivity) {
        this.activity = activity
        interactor.presenter = this
    }

    fun initListeners() {
        // Return Button
        activity.findViewById<ToolBarCustom>(R.id.toolbarCheckPoints)
            .findViewById<AppCompatImageButton>(R.id.btnReturnToolBar)
            .setOnClickListener {
                if(DebounceOnClickListener.performClick(it)){
                    activity.onBackPressed()
                }
            }

        // Check points
        activity.findViewById<Button>(R.id.btn_check_points)
            .setOnClickListener {
                // The string key selects the branch in onClick; any other key does nothing there.
                if(DebounceOnClickListener.performClick(it)){ onClick("btn_check_points") }
            }

        // Registers the watchers after the click handlers; the button keeps the style the layout
        // gives it until the first text change.
        buttonActivate()

        // Accesibility elements
        Accesibility.setContentDescription(
            activity.findViewById(R.id.btn_check_points),
            activity.findViewById<Button>(R.id.btn_check_points).getText().toString(),
            activity.getString(com.garsanor.wsm.R.string.lblBoton)
        )
    }


    /**
     * All three callbacks rerun the same check, so each edit restyles the button three times; the
     * result depends only on the current text.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) { prepareButtonSelector() }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { prepareButtonSelector() }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { prepareButtonSelector() }
    }

    private fun buttonActivate(){
        activity.findViewById<TicketTextField>(R.id.plusGarsanorCardNumber)
            .
            findViewById<TextInputEditText>(R.id.editTextCompuest).
            addTextChangedListener(textWatcher)

        // The document field is the custom EditText wrapper, so its inner edit text receives the
        // watcher.
        activity.findViewById<TicketTextField>(R.id.plusGarsanorCardDocument)
            .
            findViewById<EditText>(R.id.secondEditTextPicker).
            getEditText().
            addTextChangedListener(textWatcher)
    }

    fun prepareButtonSelector() {
        // Example: card "123" with an empty document gives PlainOFF, and both fields non-empty
        // gives PlainON. onClick does not consult this style and checks its inputs itself.
        if (!activity.findViewById<TicketTextField>(R.id.plusGarsanorCardNumber)
                .findViewById<TextInputEditText>(R.id.editTextCompuest)
                .text?.toString().contentEquals("") &&
            !activity.findViewById<TicketTextField>(R.id.plusGarsanorCardDocument)
                .findViewById<EditText>(R.id.secondEditTextPicker).getEditText()?.text?.toString()
                .contentEquals("")
        ) {
            activity.findViewById<Button>(R.id.btn_check_points).styleButton(Listed.Buttons.PlainON.style)
        } else {
            activity.findViewById<Button>(R.id.btn_check_points).styleButton(Listed.Buttons.PlainOFF.style)
        }
    }

    fun onClick(view: String?) {

        when(view){
            "btn_check_points" -> {

                val cardNumber =
                    activity.findViewById<TicketTextField>(R.id.plusGarsanorCardNumber)
                        .
                        findViewById<TextInputEditText>(R.id.editTextCompuest).
                        text.toString()


                val document =
                    activity.findViewById<TicketTextField>(R.id.plusGarsanorCardDocument)
                        .
                        findViewById<EditText>(R.id.secondEditTextPicker).
                        getEditText().text.toString()

                // Reads the label the picker shows at its selected index. For example, value 1
                // with labels DNI, NIE, Pasaporte yields NIE; validation below matches this text
                // exactly.
                val documentType =
                    activity.findViewById<TicketTextField>(R.id.plusGarsanorCardDocument)
                        .
                        findViewById<NumberPicker>(R.id.pickerCustom).
                        displayedValues.get(
                            activity.
                                findViewById<TicketTextField>(R.id.plusGarsanorCardDocument).
                                findViewById<NumberPicker>(R.id.pickerCustom).value)

                // Spanish and English passport labels share one validator; an unlisted label
                // counts as invalid.
                val isValid = when(documentType){
                    "DNI" -> Validations.isValidDNI(document)
                    "NIE" -> Validations.isValidNIE(document)
                    "Pasaporte" -> Validations.isValidPassport(document)
                    "Passport" -> Validations.isValidPassport(document)
                    else -> false
                }

                if(!isValid){
                    SnackbarNotification.info(
                        activity,
                        activity.getString(com.garsanor.wsm.R.string.alertaDocumentoFormato)
                    )
                }
                else{
                    // Reached only after validation; a blank card number skips the request
                    // silently, with no message and no loading overlay.
                    if (cardNumber.isNotEmpty() && document.isNotEmpty()) {
                        // The overlay is shown before the request and is not dismissed in this
                        // class.
                        LoadingManager.defaultLoading(
                            activity = activity,
                            showSpinner = true,
                            loadingText = activity.applicationContext.getString(com.garsanor.wsm.R.string.cargando)
                        )
                        interactor.checkPoints(cardNumber,document)
                    }
                }
            }
        }

    }

}
