/*
 * Builds the three-field train tab of the punctuality screen on the same layout as the ticket tab.
 * The first field takes typed text. The second and third are not editable, and tapping them routes
 * to station search for the origin and the destination. A watcher on the first field turns the
 * activity's punctuality button to PlainON only when all three fields hold text, otherwise
 * PlainOFF.
 */
package ticket.ui.puntualidad.listpuntualidad.tabs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garsanor.ticket.R
import ticket.app.constants.Constants
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity
import ticket.ui.puntualidad.listpuntualidad.PunctualityRouter
import ticket.utilidades.Listed

/**
 * Train tab with three fields. The first is typed, and the second and third are filled through
 * station search. The button turns on only when all three hold text. The host activity is read on
 * use, not passed in, so the fragment manager can rebuild the fragment with its no-argument
 * constructor.
 */
class TrainTabFragment : Fragment() {
    /**
     * Throws IllegalStateException when the fragment is detached and ClassCastException under any
     * host other than PunctualityActivity, so it is read only while the view is alive.
     */
    val activity: PunctualityActivity get() = requireActivity() as PunctualityActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(com.garsanor.wsm.R.layout.fragment_list_train, container, false)

        root.findViewById<TicketTextField>(R.id.first_textfield_train).contentType(Listed.ContentType.Text.style)
        // Non-editable fields are filled only by the station search started from the click
        // listeners below.
        root.findViewById<TicketTextField>(R.id.second_textfield_train).contentType(Listed.ContentType.NonEditable.style)
        root.findViewById<TicketTextField>(R.id.third_textfield_train).contentType(Listed.ContentType.NonEditable.style)

        // Called before any listener is attached, so clearing the fields neither starts a search
        // nor restyles the button.
        activity.presenter.cleanFields(root, 2)

        // The station constant tells the search which of the two fields the chosen station is
        // meant for.
        root.findViewById<TicketTextField>(R.id.third_textfield_train).editText.getEditText().setOnClickListener {
            PunctualityRouter.searchStations(activity, Constants.DESTINATION_STATION)
        }
        root.findViewById<TicketTextField>(R.id.second_textfield_train).editText.getEditText().setOnClickListener {
            PunctualityRouter.searchStations(activity, Constants.ORIGIN_STATION)
        }
        // The check runs only on edits to the first field; a station filled into the second or
        // third field does not trigger this watcher.
        root.findViewById<TicketTextField>(R.id.first_textfield_train).findViewById<EditText>(R.id.editTextPicker).getEditText().addTextChangedListener(trainTabWatcher(root))

        return root
    }

    private fun trainTabWatcher(root: View): TextWatcher? {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The && chain short-circuits at the first empty field. For example, with "123"
                // typed in the first field, an origin set and no destination, the third length is
                // 0 and the button is set to PlainOFF.
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0
                        && root.findViewById<TicketTextField>(R.id.second_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0
                        && root.findViewById<TicketTextField>(R.id.third_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0) {
                    activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                } else {
                    activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                }
            }

            /**
             * This sees the text as it was before the edit, and onTextChanged and afterTextChanged
             * then overwrite the style with the result for the new text.
             */
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0
                        && root.findViewById<TicketTextField>(R.id.second_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0
                        && root.findViewById<TicketTextField>(R.id.third_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0) {
                    activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                } else {
                    activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0
                        && root.findViewById<TicketTextField>(R.id.second_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0
                        && root.findViewById<TicketTextField>(R.id.third_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0) {
                    activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                } else {
                    activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                }
            }
        }
    }

    /**
     * No arguments are put on the fragment, so both tabs are created the same way the fragment
     * manager rebuilds them.
     */
    companion object {
        @JvmStatic
        fun newInstance(): TrainTabFragment {
            return TrainTabFragment()
        }
    }
}
