/*
 * Wraps an inner android.widget.EditText, editTextCompuest, in a ConstraintLayout and configures
 * it from the editTextType and textToHint XML attributes when they are present. styleEditText
 * matches an integer against the Listed.EditText style values and sets colours, a background
 * drawable, width and text appearance. The string property editTextType is separate from that
 * integer and matters only to onKeyPreIme, which consumes the back key when it equals
 * "refreshPrices". The companion helpers change the input mode of any EditText passed to them.
 */
package ticket.components.edittext

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.garsanor.ticket.R
import kotlinx.android.synthetic.main.edittext.view.*
import ticket.app.App
import ticket.utilidades.Listed

class EditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, com.garsanor.wsm.R.layout.edittext, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EditText, 0, 0)
        try {
            // -1 is the default when the attribute is absent, so styling is applied only for an
            // explicit type.
            if(typedArray.getInt(R.styleable.EditText_editTextType,-1)!= -1){
                styleEditText(typedArray.getInt(R.styleable.EditText_editTextType, -1))
            }
            // Without a textToHint attribute the layout's own hint is left as it is.
            if(typedArray.getString(R.styleable.EditText_textToHint)!=null){
                hintEditText(typedArray.getString(R.styleable.EditText_textToHint)!!)
            }

        } finally {
            typedArray.recycle()
        }
    }

    /**
     * init never reads this, so it can only take effect once set after construction;
     * "refreshPrices" is the only value that changes behaviour.
     */
    var editTextType = ""

    fun hintEditText(txttoput: String){
        editTextCompuest.hint = txttoput
    }

    /**
     * Exposes the inner widget so callers can attach listeners to it or pass it to setNumberType
     * or setPasswordType.
     */
    fun getEditText():android.widget.EditText{
        return editTextCompuest
    }

    /**
     * TYPE_NULL keeps an input method from being offered for the field; code can still change its
     * text.
     */
    fun makeNonWritable(){
        editTextCompuest.inputType = InputType.TYPE_NULL
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is swallowed while the field is used for refreshing prices
        if (editTextType == "refreshPrices") {
            // For the back key super is skipped and true is returned; every other key goes to
            // super.
            if(event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return super.onKeyPreIme(keyCode, event);
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * An integer that matches none of the four Listed.EditText styles leaves the field unchanged.
     * In the Large, Normal and Purple branches, the drawable assigned to background replaces the
     * colour set on the line before.
     */
    fun styleEditText(typeTxt:Int){
        if(typeTxt == Listed.EditText.Large.style){
            editTextCompuest.setBackgroundColor(ContextCompat.getColor (context,com.garsanor.wsm.R.color.backgroundGray))
            editTextCompuest.background = ResourcesCompat.getDrawable(resources, com.garsanor.wsm.R.drawable.rounded_input, null)
            editTextCompuest.setTextColor(ContextCompat.getColor (context,com.garsanor.wsm.R.color.textColor))
            editTextCompuest.setEms(10)
            TextViewCompat.setTextAppearance(editTextCompuest,com.garsanor.wsm.R.style.NormalTheme)
        }else if(typeTxt == Listed.EditText.Normal.style){
            editTextCompuest.setBackgroundColor(ContextCompat.getColor (context,com.garsanor.wsm.R.color.backgroundGray))
            editTextCompuest.background = ResourcesCompat.getDrawable(resources, com.garsanor.wsm.R.drawable.rounded_input, null)
            editTextCompuest.setTextColor(ContextCompat.getColor (context,com.garsanor.wsm.R.color.textColor))
            editTextCompuest.setEms(10)
            TextViewCompat.setTextAppearance(editTextCompuest,com.garsanor.wsm.R.style.NormalTheme)
        }else if(typeTxt == Listed.EditText.Cell.style){
            editTextCompuest.setBackgroundColor(ContextCompat.getColor (context,com.garsanor.wsm.R.color.backgroundGray))
            editTextCompuest.setTextColor(ContextCompat.getColor (context,com.garsanor.wsm.R.color.mainTextGray))
            // Cell is the only style that changes the input type, masking the text as a password.
            editTextCompuest.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            editTextCompuest.setEms(10)
            TextViewCompat.setTextAppearance(editTextCompuest,com.garsanor.wsm.R.style.NormalTheme)
        }else if(typeTxt == Listed.EditText.Purple.style){
            editTextCompuest.setBackgroundColor(ContextCompat.getColor (context,com.garsanor.wsm.R.color.white))
            editTextCompuest.background = ResourcesCompat.getDrawable(resources, com.garsanor.wsm.R.drawable.rounded_purple_border, null)
            // setPaddingRelative takes pixels, so this padding does not scale with screen density.
            editTextCompuest.setPaddingRelative(20,20,20,20)
            editTextCompuest.setTextColor(ContextCompat.getColor (context,com.garsanor.wsm.R.color.main))
            TextViewCompat.setTextAppearance(editTextCompuest,com.garsanor.wsm.R.style.BoldTheme)
            editTextCompuest.setEms(10)
        }
    }

    fun text():String{
        return editTextCompuest.text.toString()
    }
    companion object{
        fun setNumberType(editText: android.widget.EditText) {
            // Replaces any existing filters with a single limit of 4 characters.
            editText.filters = arrayOf(InputFilter.LengthFilter(4))
            val digitsKeyListener = DigitsKeyListener.getInstance(App.context.getString(com.garsanor.wsm.R.string.allowedOnlyNumbers))
            editText.inputType = InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_CLASS_NUMBER
            editText.keyListener = digitsKeyListener
        }

        fun setPasswordType(editText: android.widget.EditText) {
            // Only the input type changes; a length filter or key listener set earlier by
            // setNumberType stays on the widget.
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }
}
