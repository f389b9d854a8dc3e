/*
 * A composite form field built on ConstraintLayout inflates a layout with a title, a left title,
 * two text inputs, a number picker and a close button, then configures it from XML attributes. The
 * content type shows, hides and sizes those views and may fill the picker with telephone prefixes
 * or document kinds; the style restyles titles and inputs; the validation type picks the error
 * text. One text watcher is shared by both inputs and checks every edit against the validation
 * type, writing the error into the matching input's TextInputLayout, while picker changes either
 * update the telephone prefix or rerun the document check. The prefix, the validation type and the
 * error text are the state these paths share, so init sets them up before attaching the watcher
 * and setting the initial text.
 */
package ticket.components.ticketTextField

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garsanor.ticket.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.text.Charsets
import ticket.app.validations.FormValidations
import ticket.components.edittext.EditText
import ticket.components.textView.TextView
import ticket.datamanager.DocInformation
import ticket.utilidades.Listed
import ticket.utilidades.Listed.ContentType
import ticket.utilidades.Listed.StyleComponent
import ticket.utilidades.Listed.ValidationType
import ticket.utilidades.Validations
import ticket.utilidades.ui.UiUtilities

/** The inner input of an EditText component. */
private val EditText.editText: android.widget.EditText
    get() = getEditText()

@Suppress("DEPRECATION", "unused")
class TicketTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var cdgoTipoDoc: String? = null
    var cdgoTipoOrg: String? = null
    var codeCommercialClass: String? = null
    var codeControlClass: String? = null
    var required = false
    var docInformation: DocInformation? = null
    var fareDocuments: List<DocInformation>? = null
    var prefix: String? = null
    var code: String? = null
    var telephoneOrEmail = false
    var associateTraveler: String? = null
    // Message shown when the email, name or document check fails; setValidation sets it once from
    // the validation type and it stays null for any other type.
    private var errorText: String? = null
    // Read once in init from attribute index 10 with a default of -1, then compared against the
    // ValidationType codes by the watcher, the picker listener and setValidation.
    private var validationType = -1

    // Shared by both inputs, so it decides which input gets the error from validationType, not
    // from which input fired: telephone and document checks target the second input, email and
    // name checks target the first.
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Empty text clears the errors of both inputs, since the watcher cannot tell which one
        // changed; other text goes to the first matching validation branch, and any type that is
        // not telephone, document, email or NoCheck gets the name check.
        override fun afterTextChanged(s: Editable) {
            if (s.toString().isNotEmpty()) {
                if (validationType == ValidationType.Telephone.type) {
                    // A null prefix is treated as "+34" for both the check and the message.
                    Validations.phonePrefix = prefix ?: "+34"
                    // On failure the message comes from changeMessageTelephone rather than
                    // errorText, so it follows the current prefix and text; e.g. prefix "+33" with
                    // one digit typed shows the international format hint.
                    if (!Validations.isValidTelephone(
                            s.toString(), prefix ?: "+34"
                        )
                    ) findViewById<EditText>(R.id.secondEditTextPicker).findViewById<TextInputLayout>(
                        R.id.textInputLayout
                    )
                        .error = changeMessageTelephone(prefix ?: "+34")
                    else findViewById<EditText>(R.id.secondEditTextPicker).findViewById<TextInputLayout>(
                        R.id.textInputLayout
                    ).error = null
                } else if (validationType == ValidationType.Document.type) {
                    // The picker's current index, not the text, chooses between DNI, passport and
                    // NIE; checkDocument reads the typed text from the second input itself.
                    checkDocument(pickerValue)
                } else if (validationType == ValidationType.Email.type) {
                    // A failed email check shows errorText on the first input.
                    if (!Validations.esValidoEmail(s.toString())) {
                        findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputLayout>(
                            R.id.textInputLayout
                        )
                            .error = errorText
                    } else findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputLayout>(
                        R.id.textInputLayout
                    ).error = null
                } else if (validationType == ValidationType.NoCheck.type) {
                    //Para cualquier EditText, sin restricciones ni comprobaciones
                } else if (!Validations.isValidName(s.toString())) {
                    // Reached for the name type and for any validation code that none of the
                    // branches above matches.
                    findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputLayout>(R.id.textInputLayout)
                        .error = errorText
                } else findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputLayout>(
                    R.id.textInputLayout
                ).error = null
            } else {
                findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputLayout>(R.id.textInputLayout)
                    .error = null
                findViewById<EditText>(R.id.secondEditTextPicker).findViewById<TextInputLayout>(
                    R.id.textInputLayout
                ).error = null
            }
        }
    }

    // Attached to the first input only by contentType for the Number type, together with a
    // LengthFilter of 4; only afterTextChanged does any work.
    val maxFourDigits: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (!s.toString().isEmpty() && s.toString().length > 4) {
                findViewById<EditText>(R.id.editTextPicker).editText
                    .setText(s.toString().subSequence(0, 3))
            }
        }

        override fun beforeTextChanged(
            s: CharSequence, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence, start: Int, before: Int, count: Int
        ) {
        }
    }

    // Order matters: the layout is inflated first so every findViewById below finds its view,
    // contentType runs before applyStyle so the styled views are already shown or hidden, the
    // watcher is attached before setTextInField so the initial text is validated, and the typed
    // array is recycled in finally even if a step throws.
    init {
        inflate(context, com.garsanor.wsm.R.layout.pickerandedit, this)
        // Attributes are read by index within the TicketTextField styleable: 0 content type, 1 and
        // 2 hints, 5 style, 8 initial text, 9 title, 10 validation type.
        val attributes =
            getContext().theme.obtainStyledAttributes(attrs, R.styleable.TicketTextField, 0, 0)
        try {
            //custom attributes
            if (attributes.getString(1) != null) {
                // Hints are applied only when the attribute is present, so otherwise the hints
                // from the inflated layout stay.
                hintEditText(attributes.getString(1)!!)
            }
            if (attributes.getString(2) != null) {
                hintEditTextSec(attributes.getString(2)!!)
            }
            textTextView(attributes.getString(9)!!)
            contentType(attributes.getInt(0, -1))
            applyStyle(attributes.getInt(5, -1))
            // Stored before setValidation and before the listeners are attached, so the first
            // watcher or picker callback already sees it.
            validationType = attributes.getInt(10, -1)
            setValidation(validationType)
            // Both inputs get the same watcher instance.
            findViewById<EditText>(R.id.editTextPicker).editText
                .addTextChangedListener(textWatcher)
            findViewById<EditText>(R.id.secondEditTextPicker).editText
                .addTextChangedListener(textWatcher)
            findViewById<NumberPicker>(R.id.pickerCustom).setOnValueChangedListener(
                object : NumberPicker.OnValueChangeListener {
                    override fun onValueChange(
                        picker: NumberPicker, oldVal: Int, newVal: Int
                    ) {
                        // For telephone fields the selected entry becomes the prefix. Otherwise,
                        // changing the picker rechecks the second input against the newly selected
                        // index right away, without waiting for a text change.
                        if (validationType == ValidationType.Telephone.type) {
                            // displayedValues is the array usePicker installed and newVal lies
                            // between 0 and its size minus one, so it indexes it directly; e.g.
                            // entries "+34","+33" with newVal 1 make prefix "+33".
                            prefix = picker.displayedValues[newVal]
                        } else {
                            checkDocument(newVal)
                        }
                    }
                }
            )
            // A missing initial-text attribute becomes an empty string, which the watcher treats
            // as empty and uses to clear both errors.
            setTextInField(attributes.getString(8) ?: "")
        } finally {
            attributes.recycle()
        }
    }

    // These getters look the views up again on every call rather than keeping references.
    val nativeEditText: android.widget.EditText
        get() = findViewById<EditText>(R.id.editTextPicker).editText
    // Returns the project's EditText wrapper, while nativeEditText returns the Android input
    // inside it through the private editText extension.
    val editText: EditText
        get() = findViewById<EditText>(R.id.editTextPicker)
    // Index of the selected picker entry, from minValue 0 up to the last entry set by usePicker;
    // the watcher uses it to pick the document check.
    val pickerValue: Int
        get() = findViewById<NumberPicker>(R.id.pickerCustom).value
    // Prefers the top title, then the left title, then an empty string; textTextView writes the
    // same text to both, so the fallback matters only when one was set alone, e.g. through
    // textLeftTextView.
    val titleText: String?
        get() = if (!findViewById<TextView>(R.id.titlePicker)
                .getTextView().text.isNullOrEmpty()
        ) findViewById<TextView>(R.id.titlePicker).getTextView().text.toString() else if (!findViewById<TextView>(
                R.id.titleLeft
            ).getTextView().text.isNullOrEmpty()
        ) findViewById<TextView>(R.id.titleLeft)
            .getTextView().text.toString() else ""
    // The second input wins whenever it holds text, so for telephone and document layouts, where
    // the first input is hidden, this returns the typed number or document; otherwise it returns
    // the first input's text.
    val textFromEditText: String
        get() = if (findViewById<EditText>(R.id.secondEditTextPicker).text().isNotEmpty()) findViewById<EditText>(
            R.id.secondEditTextPicker
        ).text() else findViewById<EditText>(R.id.editTextPicker).text()

    fun hintEditText(txttohint: String) {
        findViewById<EditText>(R.id.editTextPicker).hintEditText(txttohint)
    }

    fun hintEditTextSec(txttohint: String) {
        findViewById<EditText>(R.id.secondEditTextPicker).hintEditText(txttohint)
    }

    // Writes only to the first input and fires the shared watcher, so the text is validated
    // straight away.
    fun setTextInField(text: String?) {
        findViewById<EditText>(R.id.editTextPicker).editText.setText(text)
    }

    fun textLeftTextView(txttoput: String) {
        findViewById<TextView>(R.id.titleLeft).textToPut(txttoput)
    }

    // Writes both titles because contentType decides which one is visible: LeftTitle shows
    // titleLeft and hides titlePicker, the other types show titlePicker.
    fun textTextView(txttoput: String) {
        findViewById<TextView>(R.id.titlePicker).textToPut(txttoput)
        findViewById<TextView>(R.id.titleLeft).textToPut(txttoput)
    }

    // Compares the code with each StyleComponent value; an unmatched code, including the -1
    // default, leaves the inflated styling untouched. Large restyles only the top title and first
    // input, and only Purple restyles the left title.
    fun applyStyle(applyStyle: Int) {
        if (applyStyle == StyleComponent.Large.style) {
            findViewById<TextView>(R.id.titlePicker).styleTextView(
                Listed.TextView.Title1.style
            )
            findViewById<EditText>(R.id.editTextPicker).styleEditText(
                Listed.EditText.Large.style
            )
        } else if (applyStyle == StyleComponent.Normal.style) {
            val editTextPicker = findViewById<EditText>(R.id.editTextPicker)

            // The height is changed in place on the first input's existing layout params, with 50
            // dp converted to pixels by UiUtilities for the current screen.
            val params = editTextPicker.getLayoutParams()
            params.height = UiUtilities.convertDpToPixel(context, 50f)

            findViewById<TextView>(R.id.titlePicker).styleTextView(
                Listed.TextView.Title2.style
            )
            findViewById<EditText>(R.id.editTextPicker).styleEditText(
                Listed.EditText.Normal.style
            )
            findViewById<EditText>(R.id.secondEditTextPicker).styleEditText(
                Listed.EditText.Normal.style
            )
        } else if (applyStyle == StyleComponent.Cell.style) {
            findViewById<TextView>(R.id.titlePicker).styleTextView(
                Listed.TextView.Title2Gray.style
            )
            findViewById<EditText>(R.id.editTextPicker).styleEditText(Listed.EditText.Cell.style)
            findViewById<EditText>(R.id.secondEditTextPicker).styleEditText(
                Listed.EditText.Cell.style
            )
        } else if (applyStyle == StyleComponent.CellTop.style) {
            findViewById<TextView>(R.id.titlePicker).styleTextView(
                Listed.TextView.Title2Gray.style
            )
            findViewById<EditText>(R.id.editTextPicker).styleEditText(Listed.EditText.Cell.style)
            findViewById<EditText>(R.id.secondEditTextPicker).styleEditText(
                Listed.EditText.Cell.style
            )
        } else if (applyStyle == StyleComponent.Purple.style) {
            findViewById<TextView>(R.id.titlePicker).styleTextView(
                Listed.TextView.RegularGrayBold.style
            )
            findViewById<TextView>(R.id.titleLeft).styleTextView(
                Listed.TextView.RegularGrayBold.style
            )

            findViewById<EditText>(R.id.editTextPicker).styleEditText(
                Listed.EditText.Purple.style
            )
            findViewById<EditText>(R.id.secondEditTextPicker).styleEditText(
                Listed.EditText.Purple.style
            )
        }
    }

    // Each branch sets the visibility of the inputs, titles and separator it uses and, for most
    // types, the ems width range of the first input; a code that matches no ContentType leaves the
    // inflated layout as is. Only the TelephoneNumber and Document branches call usePicker and so
    // make the picker visible.
    fun contentType(typecomp: Int) {
        if (typecomp == ContentType.Surname1.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 3
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 30
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.Surname2.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 30
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 3
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.NameFirst.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 30
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 3
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.MiddleName.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 30
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 3
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.Email.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 30
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 3
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.Username.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 40
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 3
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.Password.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 16
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 8
            EditText.setPasswordType(findViewById<EditText>(R.id.editTextPicker).editText)
            findViewById<EditText>(R.id.editTextPicker).editText.typeface = Typeface.DEFAULT
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
            // The accepted characters come from a string resource; setRawInputType below changes
            // the keyboard type without replacing this key listener, so both the character
            // restriction and the password keyboard apply.
            findViewById<EditText>(R.id.editTextPicker).editText
                .keyListener = DigitsKeyListener.getInstance(
                resources.getString(
                    com.garsanor.wsm.R.string.allowedRegisterNames
                )
            )
            findViewById<EditText>(R.id.editTextPicker).editText
                .setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        } else if (typecomp == ContentType.PasswordConfirmation.style) {
            // Unlike Password, both inputs are shown and masked, and no key listener limits the
            // characters.
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 4
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 4
            findViewById<EditText>(R.id.editTextPicker).editText.typeface = Typeface.DEFAULT
            EditText.setPasswordType(findViewById<EditText>(R.id.editTextPicker).editText)
            findViewById<EditText>(R.id.secondEditTextPicker).editText.typeface = Typeface.DEFAULT
            EditText.setPasswordType(findViewById<EditText>(R.id.secondEditTextPicker).editText)
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = VISIBLE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.CreditCardNumber.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 13
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 19
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.TelephoneNumber.style) {
            // Entry happens in the second input, made numeric, while the first input is hidden;
            // the picker gets the prefix list parsed by loadJSONFromAsset.
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 11
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 9
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = VISIBLE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
            findViewById<EditText>(R.id.editTextPicker).visibility = GONE
            findViewById<EditText>(R.id.secondEditTextPicker).editText
                .inputType = InputType.TYPE_CLASS_NUMBER
            usePicker(loadJSONFromAsset().toTypedArray())//Elementos picker
        } else if (typecomp == ContentType.Document.style) {
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
            findViewById<EditText>(R.id.editTextPicker).visibility = GONE
            // Only the first three array entries are kept, matching checkDocument's indexes 0, 1
            // and 2 for DNI, passport and NIE; the array must hold at least three entries or the
            // indexing throws.
            val elementosPicker = resources.getStringArray(com.garsanor.wsm.R.array.elementosTipoDocum)
            val elementosPickerDefinitivo = arrayOf(
                elementosPicker[0], elementosPicker[1], elementosPicker[2]
            )
            usePicker(elementosPickerDefinitivo)//Elementos picker
        } else if (typecomp == ContentType.Pin.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 4
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 4
            EditText.setNumberType(findViewById<EditText>(R.id.editTextPicker).editText)
            findViewById<EditText>(R.id.editTextPicker).editText.typeface = Typeface.DEFAULT
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.PinConfirmation.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 4
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 4
            EditText.setNumberType(findViewById<EditText>(R.id.editTextPicker).editText)
            findViewById<EditText>(R.id.editTextPicker).editText.typeface = Typeface.DEFAULT
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = VISIBLE
            EditText.setNumberType(findViewById<EditText>(R.id.secondEditTextPicker).editText)
            findViewById<EditText>(R.id.secondEditTextPicker).editText.typeface = Typeface.DEFAULT
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.Number.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 20
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 4
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
            // Numeric keyboard plus a 4-character LengthFilter; assigning filters replaces any
            // filters already on the input.
            findViewById<EditText>(R.id.editTextPicker).editText.inputType =
                InputType.TYPE_CLASS_NUMBER
            findViewById<EditText>(R.id.editTextPicker).editText
                .filters =
                arrayOf<InputFilter?>(InputFilter.LengthFilter(4))
            findViewById<EditText>(R.id.editTextPicker).editText
                .addTextChangedListener(maxFourDigits)
        } else if (typecomp == ContentType.Text.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 20
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 1
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.TextWithClose.style) {
            // This is the only branch that makes the close button visible.
            findViewById<AppCompatImageButton>(R.id.close_action).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 20
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 1
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.TicketNumber.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<TextView>(R.id.titlePicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 15
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 6
            findViewById<EditText>(R.id.editTextPicker).editText
                .inputType = InputType.TYPE_CLASS_NUMBER
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        } else if (typecomp == ContentType.Date.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 20
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 1
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
            // An inputType of 0 (TYPE_NULL) keeps the soft keyboard away, and the inner
            // TextInputEditText loses focus on touch, so the text changes only from code such as
            // setTextInField; NonEditable below applies the same two settings.
            findViewById<EditText>(R.id.editTextPicker).editText.inputType = 0
            findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputEditText>(R.id.editTextCompuest)
                .isFocusableInTouchMode = false
        } else if (typecomp == ContentType.NonEditable.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 20
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 1
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
            findViewById<EditText>(R.id.editTextPicker).editText.inputType = 0
            findViewById<EditText>(R.id.editTextPicker).findViewById<TextInputEditText>(R.id.editTextCompuest)
                .isFocusableInTouchMode = false
        } else if (typecomp == ContentType.LeftTitle.style) {
            findViewById<EditText>(R.id.editTextPicker).visibility = VISIBLE
            // Text input without suggestions, with the title moved to the left: titlePicker
            // hidden, titleLeft shown.
            findViewById<EditText>(R.id.editTextPicker).editText
                .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            findViewById<TextView>(R.id.titlePicker).visibility = GONE
            findViewById<TextView>(R.id.titleLeft).visibility = VISIBLE
            findViewById<EditText>(R.id.editTextPicker).editText.maxEms = 15
            findViewById<EditText>(R.id.editTextPicker).editText.minEms = 6
            findViewById<EditText>(R.id.secondEditTextPicker).visibility = GONE
            findViewById<ConstraintLayout>(R.id.separator).visibility = GONE
        }
    }

    // Fills the picker with the given entries using indexes 0 to size minus one, so each index
    // maps to one displayed string.
    private fun usePicker(arrayElements: Array<String>) {
        findViewById<ConstraintLayout>(R.id.picker).visibility = VISIBLE
        findViewById<NumberPicker>(R.id.pickerCustom).minValue = 0
        // Both callers pass at least one entry: split always returns at least one element, and the
        // document list has three.
        findViewById<NumberPicker>(R.id.pickerCustom).maxValue = arrayElements.size - 1
        findViewById<NumberPicker>(R.id.pickerCustom).displayedValues = arrayElements
        // Lists longer than three entries, so never the three-entry document list, start on index
        // 8. prefix is not updated by this, because the value listener is attached only after
        // contentType runs in init; it stays null until the user scrolls, and the watcher then
        // uses "+34".
        if (findViewById<NumberPicker>(R.id.pickerCustom).maxValue > 2) {
            findViewById<NumberPicker>(R.id.pickerCustom).value = 8
        }
    }

    // Builds the message shown when the telephone check fails: with at least two characters typed,
    // FormValidations.isPhoneValid supplies it from the text and prefix; with fewer, the hint is
    // chosen by prefix, the numeric one for "+34" and the international one for any other. E.g.
    // prefix "+34" and text "6" gives the numeric format hint. The watcher passes prefix ?: "+34",
    // the same value used in the isPhoneValid calls.
    private fun changeMessageTelephone(prefijo: String): String? {
        var message: String? = null
        if (prefijo.contentEquals("+34")) {
            message = if (!findViewById<EditText>(R.id.secondEditTextPicker).editText.text.toString()
                    .contentEquals("") && findViewById<EditText>(R.id.secondEditTextPicker).editText.text.toString().length >= 2
            ) {
                FormValidations.isPhoneValid(
                    findViewById<EditText>(R.id.secondEditTextPicker).editText.text.toString(),
                    context,
                    prefix ?: "+34"
                )
            } else {
                resources.getString(com.garsanor.wsm.R.string.alertaTelefonoFormatoNumerico)
            }
        } else {
            message = if (!findViewById<EditText>(R.id.secondEditTextPicker).editText.text.toString()
                    .contentEquals("") && findViewById<EditText>(R.id.secondEditTextPicker).editText.text.toString().length >= 2
            ) {
                FormValidations.isPhoneValid(
                    findViewById<EditText>(R.id.secondEditTextPicker).editText.text.toString(),
                    context,
                    prefix ?: "+34"
                )
            } else {
                resources.getString(com.garsanor.wsm.R.string.alertaTelefonoFormatoInternac)
            }
        }
        return message
    }

    // Runs once from init. Name, email and document map to fixed messages; telephone computes one
    // from the second input's text at that moment. Telephone failures in the watcher show
    // changeMessageTelephone's result instead of this value.
    private fun setValidation(validationType: Int) {
        if (validationType == ValidationType.Name.type) {
            errorText = resources.getString(com.garsanor.wsm.R.string.alertTextWrong)
        } else if (validationType == ValidationType.Email.type) {
            errorText = resources.getString(com.garsanor.wsm.R.string.alertaEmailFormato)
        } else if (validationType == ValidationType.Telephone.type) {
            errorText = if (!findViewById<EditText>(R.id.secondEditTextPicker).editText.text.toString()
                    .equals("") && findViewById<EditText>(R.id.secondEditTextPicker).editText.text.toString().length >= 2
            ) {
                FormValidations.isPhoneValid(
                    findViewById<EditText>(R.id.secondEditTextPicker).editText.text.toString(),
                    context,
                    prefix ?: "+34"
                )
            } else {
                // String?.equals returns false for a null prefix, so while prefix is still null,
                // as it is during init, this picks the international hint.
                if (prefix.equals("+34", ignoreCase = false)) {
                    resources.getString(com.garsanor.wsm.R.string.alertaTelefonoFormatoNumerico)
                } else {
                    resources.getString(com.garsanor.wsm.R.string.alertaTelefonoFormatoInternac)
                }
            }
        } else if (validationType == ValidationType.Document.type) {
            errorText = resources.getString(com.garsanor.wsm.R.string.alertaDocumentoFormato)
        }
    }

    // Maps the picker index to a check: 0 DNI, 1 passport, 2 NIE, and any other index counts as
    // invalid. It reads the second input itself, so both the watcher and the picker listener can
    // call it with just an index; e.g. scrolling to index 1 rechecks the same text as a passport
    // at once.
    private fun checkDocument(docSelected: Int) {
        val compruebaNoValido: Boolean = when (docSelected) {
            0 -> !Validations.isValidDNI(findViewById<EditText>(R.id.secondEditTextPicker).text())

            1 -> !Validations.isValidPassport(findViewById<EditText>(R.id.secondEditTextPicker).text())

            2 -> !Validations.isValidNIE(findViewById<EditText>(R.id.secondEditTextPicker).text())

            else -> true
        }
        // Invalid shows errorText, which for the document type is the document format message;
        // valid clears the error.
        if (compruebaNoValido) findViewById<EditText>(R.id.secondEditTextPicker).findViewById<TextInputLayout>(
            R.id.textInputLayout
        )
            .error = errorText
        else findViewById<EditText>(R.id.secondEditTextPicker).findViewById<TextInputLayout>(R.id.textInputLayout)
            .error = null
    }

    // Reads the raw prefijos resource as UTF-8 and turns its JSON text into a list of prefixes by
    // string replacement rather than a JSON parser.
    private fun loadJSONFromAsset(): List<String> {
        val reader =
            BufferedReader(InputStreamReader(resources.openRawResource(com.garsanor.wsm.R.raw.prefijos), Charsets.UTF_8))
        val sb = StringBuilder()
        try {
            // Lines are appended without separators, so the whole resource becomes one string.
            var line = reader.readLine()
            while (line != null) {
                sb.append(line)
                line = reader.readLine()
            }
        } finally {
            // Closed in finally so the stream is released even if reading throws.
            reader.close()
        }
        val json = sb.toString()
        // Drops everything up to the first "[" (the whole string is kept if there is none),
        // removes "]", tabs, the "CDGO_PREFIJO": key, quotes and braces, then splits on commas.
        // E.g. [{"CDGO_PREFIJO":"+34"},{"CDGO_PREFIJO":"+33"}] becomes "+34,+33" and then ["+34",
        // "+33"]. Spaces are not removed, so any spaces in the resource stay in the entries.
        return json.substringAfter("[").replace("]", "").replace("\t", "")
            .replace("\"CDGO_PREFIJO\":", "").replace("\"", "").replace("{", "").replace("}", "")
            .split(",")
    }
}
