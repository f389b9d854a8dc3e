/*
 * Builds the single-field tab of the punctuality screen and keeps the activity's punctuality
 * button styled to match that field. onCreateView inflates the shared train-list layout, sets the
 * first field to text input, has the activity's presenter clear fields and then attaches a text
 * watcher to the first field's inner picker edit text. On each edit the watcher reads the field
 * back and sets the button to PlainON when it holds text or PlainOFF when empty. No state is kept
 * in the fragment: the field and the button are looked up again on every callback.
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
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity
import ticket.utilidades.Listed

/**
 * Single-field tab. The search button takes its style from whether the first field has text. The
 * host activity is read on use, not passed in, so the fragment manager can rebuild the fragment
 * with its no-argument constructor; through it the presenter and the button in the activity's
 * view tree are reached.
 */
class TicketTabFragment : Fragment() {
    /**
     * Resolved on every access, so it is valid only while the fragment is attached:
     * requireActivity throws IllegalStateException when detached, and the cast throws
     * ClassCastException if the host is any activity other than PunctualityActivity.
     */
    val activity: PunctualityActivity get() = requireActivity() as PunctualityActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The same layout is inflated by the train tab, which is why the first-field ids carry the
        // train prefix; attachToRoot is false because the fragment manager adds the returned view
        // itself.
        val root = inflater.inflate(com.garsanor.wsm.R.layout.fragment_list_train, container, false)

        root.findViewById<TicketTextField>(R.id.first_textfield_train).contentType(Listed.ContentType.Text.style)

        activity.presenter.cleanFields(root, 3)

        // Passing null removes any click listener on the first field's inner edit text, so a tap
        // starts no action here; the train tab puts click listeners on the other fields of this
        // layout.
        root.findViewById<TicketTextField>(R.id.first_textfield_train).editText.getEditText().setOnClickListener(null)
        // The watcher is bound to this root, so each callback reads the field of this fragment's
        // own view.
        root.findViewById<TicketTextField>(R.id.first_textfield_train).findViewById<EditText>(R.id.editTextPicker).getEditText().addTextChangedListener(ticketTabWatcher(root))

        return root
    }

    private fun stationTabWatcher(root: View): TextWatcher? {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).editText.text().length == 0) activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                else activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).editText.text().length == 0) activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                else activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
            }

            override fun afterTextChanged(s: Editable) {
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).editText.text().length == 0) activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                else activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
            }
        }
    }

    private fun ticketTabWatcher(root: View): TextWatcher? {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every callback recomputes the style from the field's current text, so the last
                // callback in an edit decides the final style. For example, typing "A" into an
                // empty field: beforeTextChanged sees length 0 and sets OFF, then onTextChanged
                // and afterTextChanged see length 1 and set ON. Deleting the last character does
                // the reverse and ends on OFF.
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0) activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                else activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
            }

            /**
             * Android calls this before the edit is applied, so it sees the old text; any style it
             * sets is overwritten by the two later callbacks.
             */
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0) activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                else activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
            }

            override fun afterTextChanged(s: Editable) {
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0) activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                else activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
            }
        }
    }

    private fun trainTabWatcher(root: View): TextWatcher? {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (root.findViewById<TicketTextField>(R.id.first_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0
                        && root.findViewById<TicketTextField>(R.id.second_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0
                        && root.findViewById<TicketTextField>(R.id.third_textfield_train).findViewById<EditText>(R.id.editTextPicker).text().length > 0) {
                    activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainON.style)
                } else {
                    activity.findViewById<Button>(R.id.btn_puntualidad).styleButton(Listed.Buttons.PlainOFF.style)
                }
            }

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
     * The arguments bundle is left unset, so this returns the same fragment the fragment manager
     * gets from the no-argument constructor when it rebuilds it.
     */
    companion object {
        @JvmStatic
        fun newInstance(): TicketTabFragment {
            return TicketTabFragment()
        }
    }
}
