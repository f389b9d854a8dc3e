/*
 * Builds the station tab of the punctuality screen. It shows a read-only station field that opens
 * the station search when tapped. A watcher turns the activity's btn_puntualidad on or off as that
 * field gains or loses text. onCreateView inflates the layout, clears its fields through the
 * presenter with 1 and attaches the watcher. onSearchClick hands off to PunctualityRouter with the
 * origin station constant.
 */
package ticket.ui.puntualidad.listpuntualidad.tabs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garsanor.wsm.R

import ticket.app.constants.Constants
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity
import ticket.ui.puntualidad.listpuntualidad.PunctualityRouter
import ticket.utilidades.Listed

/**
 * The presenter and btn_puntualidad are reached through the host activity. It is read on use, not
 * passed in, so the fragment manager can rebuild the fragment with its no-argument constructor.
 */
class StationTabFragment : Fragment()
{
    /**
     * requireActivity throws when the fragment is not attached, and the cast throws if the host is
     * another activity. Read this only while the fragment is attached to a PunctualityActivity.
     */
    val activity: PunctualityActivity get() = requireActivity() as PunctualityActivity

    companion object {


        /**
         * Takes no arguments, so the fragment carries no Bundle state of its own.
         */
        @JvmStatic
        fun newInstance(): StationTabFragment {
            return StationTabFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root: View = inflater.inflate(R.layout.fragment_list_station, container, false)

        val first_textfield_station = root.findViewById(
            com.garsanor.ticket.R.id.first_textfield_station
        ) as TicketTextField

        // With the non-editable style, the station is chosen through the search opened on tap
        // rather than typed in.
        first_textfield_station.contentType(Listed.ContentType.NonEditable.style)

        (first_textfield_station.editText.getEditText()).setOnClickListener { view ->
            onSearchClick(view)
        }

        // Runs before the watcher is attached, so any text change made while clearing reaches no
        // watcher and leaves the button style untouched.
        activity.presenter.cleanFields(root, 1)

        val stationTextWatcher: TextWatcher = stationTabWatcher(root)

        // The watcher goes on the inner editTextPicker's EditText, found inside the station field.
        first_textfield_station.findViewById<EditText>(com.garsanor.ticket.R.id.editTextPicker)
            .getEditText().addTextChangedListener(stationTextWatcher)


        return root
    }


    /**
     * All three callbacks apply one rule and read the field's current text through root rather
     * than the callback arguments. Empty text styles btn_puntualidad PlainOFF, and any text styles
     * it PlainON. In beforeTextChanged the text is still the old value. afterTextChanged therefore
     * sets the final state: clearing "abc" ends with PlainOFF.
     */
    private fun stationTabWatcher(root: View): TextWatcher {
        return  object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


                // The button is looked up through the activity on every call, so each change costs
                // two view searches.
                if ((root.findViewById(com.garsanor.ticket.R.id.first_textfield_station) as TicketTextField).editText.text().length == 0)
                        activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                else
                    activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if ((root.findViewById(com.garsanor.ticket.R.id.first_textfield_station) as TicketTextField).editText.text().length == 0)
                    activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                else
                    activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
            }

            override fun afterTextChanged(s: Editable) {


                if ((root.findViewById(com.garsanor.ticket.R.id.first_textfield_station) as TicketTextField).editText.text().length == 0)
                    activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                else
                    activity.findViewById<Button>(com.garsanor.ticket.R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
            }
        }
    }
    fun onSearchClick(view: View){

        PunctualityRouter.searchStations(activity, Constants.ORIGIN_STATION)

    }


}
