/*
 * Drives the passbook form: it wires the toolbar back button and the generate button, watches four
 * text fields to restyle that button, and on click gathers the form into a NominativeData that it
 * hands to PassbookManager. bindView must run before initListeners or any other method, because
 * every method reads the lateinit activity. The FLOW intent extra chooses which data goes with the
 * form, and that data is read from the static managers that PassbookRouter fills before starting
 * the activity.
 */
package ticket.ui.passbook

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.ticket.R
import javax.inject.Inject
import ticket.app.dialog.LoadingManager
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.NominativeData
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.datamanager.passbook.PassbookManager
import ticket.datamanager.ticket.TicketInfoManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.accesibility.Accesibility

class PassbookPresenter @Inject constructor() {
    /**
     * Set only through bindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: PassbookActivity

    /**
     * One watcher is shared by all four watched fields, and each callback re-runs the full check,
     * so a keystroke in any field restyles the button from the current state of all of them. In
     * beforeTextChanged the field still holds the old text, but afterTextChanged runs next with
     * the new text, so the final style matches what was typed.
     */
    private val textWatcher = object : TextWatcher{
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

    fun bindView(activity: PassbookActivity){
        this.activity = activity
    }

    /**
     * Attaches the watcher to the name, first surname, document and email fields; the second
     * surname is not watched, which matches prepareButtonSelector treating it as optional. Each
     * TicketTextField wraps its input, so the lookup goes one level deeper by inner id, and the
     * document field uses a different inner view whose getEditText gives the input.
     */
    @SuppressLint("CutPasteId")
    fun buttonActivate(){
        activity.findViewById<TicketTextField>(R.id.passbookName).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)
        activity.findViewById<TicketTextField>(R.id.passbookSurname).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)
        activity.findViewById<TicketTextField>(R.id.passbookDocument).findViewById<EditText>(R.id.secondEditTextPicker).getEditText().addTextChangedListener(textWatcher)
        activity.findViewById<TicketTextField>(R.id.passbookEmail).findViewById<TextInputEditText>(R.id.editTextCompuest).addTextChangedListener(textWatcher)
    }

    /**
     * The back arrow and the generate button both act only when
     * DebounceOnClickListener.performClick returns true. The content description is built from the
     * button's current label. buttonActivate runs last, so the watchers are in place once the
     * screen is set up.
     */
    fun initListeners(){
        activity.findViewById<ToolBarCustom>(R.id.passbookToolbar).findViewById<AppCompatImageButton>(R.id.btnReturnToolBar).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                activity.onBackPressed()
            }
        }
        activity.findViewById<Button>(R.id.btn_generate_passbook).setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                onClick("btn_generate_passbook")
            }
        }
        Accesibility.setContentDescription(activity.findViewById<Button>(R.id.btn_generate_passbook),
            activity.findViewById<Button>(R.id.btn_generate_passbook).getText().toString(),
            activity.getString(com.garsanor.wsm.R.string.lblBoton))
        buttonActivate()
    }

    /**
     * Only the tag "btn_generate_passbook" does anything; any other tag, including null, falls
     * through. Inside it, a FLOW extra of "MULTIPASSES" or "TICKET" picks the branch, and a
     * missing or different value leaves the click with no effect, since getStringExtra returns
     * null when the extra is absent.
     */
    fun onClick(tag:String?){
        when(tag){
            "btn_generate_passbook" -> {
                when(activity.intent.getStringExtra("FLOW")){
                    "MULTIPASSES" -> {
                        // This is the formalization data stored by
                        // PassbookRouter.launchMultipasses, and it is passed along as it is, even
                        // if null.
                        val datos = MyMultipassesManager.myMultipassesLinked
                        val nominativeData = NominativeData()
                        // The texts are read at click time, so the second surname may be empty,
                        // and this method does not check the other four again.
                        nominativeData.name = activity.findViewById<TicketTextField>(R.id.passbookName).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString()
                        nominativeData.surname1 = activity.findViewById<TicketTextField>(R.id.passbookSurname).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString()
                        nominativeData.surname2 = activity.findViewById<TicketTextField>(R.id.passbookSecondSurname).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString()
                        nominativeData.numDoc = activity.findViewById<TicketTextField>(R.id.passbookDocument).findViewById<EditText>(R.id.secondEditTextPicker).getEditText().text.toString()
                        nominativeData.email = activity.findViewById<TicketTextField>(R.id.passbookEmail).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString()
                        // The loading indicator is turned on before the request; this method only
                        // shows it.
                        LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(com.garsanor.wsm.R.string.cargando))
                        PassbookManager.getPassbookWithoutNominative(activity,datos,nominativeData)
                    }
                    "TICKET" -> {
                        val ticketInfo = TicketInfoManager.ticketInfo
                        val nominativeData = NominativeData()
                        nominativeData.name = activity.findViewById<TicketTextField>(R.id.passbookName).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString()
                        nominativeData.surname1 = activity.findViewById<TicketTextField>(R.id.passbookSurname).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString()
                        nominativeData.surname2 = activity.findViewById<TicketTextField>(R.id.passbookSecondSurname).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString()
                        nominativeData.numDoc = activity.findViewById<TicketTextField>(R.id.passbookDocument).findViewById<EditText>(R.id.secondEditTextPicker).getEditText().text.toString()
                        nominativeData.email = activity.findViewById<TicketTextField>(R.id.passbookEmail).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString()
                        // ticketInfo must have been set to a non-null value by
                        // PassbookRouter.launch; if it is null, the !! throws NullPointerException
                        // before any loading is shown. The form data is written onto the shared
                        // object, so anything else reading TicketInfoManager.ticketInfo sees it.
                        ticketInfo!!.nominativeData = nominativeData
                        LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(com.garsanor.wsm.R.string.cargando))
                        PassbookManager.getPassbookWithoutNominative(activity,ticketInfo)
                    }
                }
            }
        }


    }

    @SuppressLint("CutPasteId")
    fun prepareButtonSelector(){
        if(!activity.findViewById<TicketTextField>(R.id.passbookName).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("")
            && !activity.findViewById<TicketTextField>(R.id.passbookSurname).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("")
            && !activity.findViewById<TicketTextField>(R.id.passbookDocument).findViewById<EditText>(R.id.secondEditTextPicker).getEditText().text.toString().contentEquals("")
            && !activity.findViewById<TicketTextField>(R.id.passbookEmail).findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString().contentEquals("")){


            activity.findViewById<Button>(R.id.btn_generate_passbook).styleButton(Listed.Buttons.PlainON.style)
        }else{
            activity.findViewById<Button>(R.id.btn_generate_passbook).styleButton(Listed.Buttons.PlainOFF.style)
        }
    }



}
