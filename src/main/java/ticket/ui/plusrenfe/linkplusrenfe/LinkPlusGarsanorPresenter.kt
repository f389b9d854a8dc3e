/*
 * Drives the link screen, and bindView must run before its other methods. initListeners wires the
 * back and submit buttons and watches both text fields, so the submit button style follows whether
 * both are filled. Submitting shows a loading dialog and hands both numbers to the interactor.
 * setCardNumber prefills the card field from the stored user cards.
 */
package ticket.ui.plusrenfe.linkplusrenfe

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.ticket.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_link_plus_garsanor.*
import ticket.app.dialog.LoadingManager
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed

class LinkPlusGarsanorPresenter @Inject constructor() {

    public lateinit var activity: LinkPlusGarsanorActivity

    @Inject
    public lateinit var interactor: LinkPlusGarsanorInteractor


    public fun bindView(activity: LinkPlusGarsanorActivity){
        this.activity=activity
        // The interactor reads the activity through this reference, so this link has to be in
        // place before any request.
        interactor.presenter=this
    }

    public fun initListeners(){
        activity.toolbarLinkPlusGarsanor.findViewById<AppCompatImageButton>(R.id.btnReturnToolBar)
                .setOnClickListener {
                    // The action runs only when performClick returns true.
                    if(DebounceOnClickListener.performClick(it))
                        activity.onBackPressed()
                }
        activity.btn_check_points.setOnClickListener {
            if(DebounceOnClickListener.performClick(it)) {
                onClick("btn_link_plus_garsanor")
            }
        }
        buttonActivate()
    }
    private fun buttonActivate(){
        activity.linkPlusGarsanorCardNumber.findViewById<TextInputEditText>(R.id.editTextCompuest)
                .addTextChangedListener(textWatcher)
        activity.linkPlusGarsanorTicketNumber.findViewById<TextInputEditText>(R.id.editTextCompuest)
                .addTextChangedListener(textWatcher)
    }

    public fun onClick(action: String?) {

        if(action.equals("btn_link_plus_garsanor")){

            var cardNumber: String? = activity.linkPlusGarsanorCardNumber.findViewById<TextInputEditText>(
                    R.id.editTextCompuest
            ).text.toString()

            var ticketNumber: String? = activity.linkPlusGarsanorTicketNumber.findViewById<TextInputEditText>(
                    R.id.editTextCompuest
            ).text.toString()
            // Both texts come from toString, so they are never null. An empty field means no
            // loading dialog and no request.
            if(cardNumber!!.isNotEmpty() && ticketNumber!!.isNotEmpty()){
                var msg = activity.applicationContext.getString(com.garsanor.wsm.R.string.cargando)
                LoadingManager.defaultLoading(activity, true, msg)
                interactor.linkPlusGarsanor(cardNumber, ticketNumber)
            }
        }
    }



    fun prepareButtonSelector(){
        // The style is PlainON only when both fields hold text; for example, card "123" with an
        // empty ticket gives PlainOFF.
        if(activity.linkPlusGarsanorCardNumber.findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString() != ""
                && activity.linkPlusGarsanorTicketNumber.findViewById<TextInputEditText>(R.id.editTextCompuest).text.toString() != "")
            activity.btn_check_points.styleButton(Listed.Buttons.PlainON.style)
        else
            activity.btn_check_points.styleButton(Listed.Buttons.PlainOFF.style)

    }

    /**
     * Every callback restyles the button. afterTextChanged runs last and sees the edited text, so
     * the final style matches the fields.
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


    public fun setCardNumber(){

        // The field is prefilled only when a user exists. If several cards match, each match
        // overwrites the field, so the last one in the list stays.
        if(UserRealmManager.existsUser(activity, false)) {
            if(! UserRealmManager.getUserCards().isEmpty()){
                for (card in UserRealmManager.getUserCards()){
                    // The alias compare ignores case via Locale.ROOT, so "Mi Tarjeta" matches. A
                    // null alias never matches, and a null cardNumber writes an empty string.
                    if(card.type == "11" && card.alias ?.lowercase(Locale.ROOT) == "mi tarjeta"){
                        activity.linkPlusGarsanorCardNumber.setTextInField(card.cardNumber ?: "")
                    }
                }
            }
        }
    }
}
