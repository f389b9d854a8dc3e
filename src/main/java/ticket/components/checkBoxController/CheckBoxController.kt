/*
 * Compound view that inflates the checkbox layout into itself and, at construction, reads two XML
 * attributes: a label string and an integer style type. Both are handed to the inner textCheckBox
 * view through the two public setters, which callers can also use later.
 */
package ticket.components.checkBoxController

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsanor.ticket.R
import kotlinx.android.synthetic.main.controller_checkbox.view.*

class CheckBoxController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, com.garsanor.wsm.R.layout.controller_checkbox, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.componentCheckBox, 0, 0)
        try {
            // The label attribute is required: when it is absent getString returns null and !!
            // throws during inflation.
            textCheckBox(typedArray.getString(R.styleable.componentCheckBox_textTextViewCheckbox)!!)
            contentTypeCheckBox(typedArray.getInt(R.styleable.componentCheckBox_typeCheckBox,-1))
        }finally {
            // Recycling in finally returns the TypedArray even when applying an attribute throws.
            typedArray.recycle()
        }
    }

    fun contentTypeCheckBox(type:Int){
        textCheckBox.styleTextView(type)
    }

    fun textCheckBox(txttoput:String){
        textCheckBox.textToPut(txttoput)
    }
}
