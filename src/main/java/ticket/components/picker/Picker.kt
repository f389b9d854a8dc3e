/*
 * Builds a compound view of a title label and a NumberPicker limited to the digits 0 to 9, and
 * reports the chosen digit as an Int. Construction inflates the layout, then runs pickerConf,
 * applystyle and setValuePicker in that order, so the range and labels exist before any value is
 * set. That order also lets the XML value replace the 1 that the Normal style selects. Colors
 * reach private NumberPicker fields by reflection: the divider always, the wheel text only below
 * API 29. Child views are looked up by id on each call, never held in fields.
 */
package ticket.components.picker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garsanor.ticket.R
import ticket.utilidades.Listed

class Picker  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init{
        ViewGroup.inflate(context, com.garsanor.wsm.R.layout.picker, this)

        // Attributes are read by raw position within the TicketTextField styleable (5, 4 and 9
        // below), so reordering that styleable changes what each call reads; an absent int comes
        // back as -1 and an absent string as null.
        val arr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TicketTextField,
            0, 0
        )

        try {
            pickerConf()
            applystyle(arr.getInt(5, -1))
            setValuePicker(arr.getInt(4, -1))
            label(arr.getString(9))
        } finally {
            // Runs even when the reflection in pickerConf throws, so the TypedArray is always
            // released.
            arr.recycle()
        }

    }


    // Tints the picker's private selection divider through reflection
    @SuppressLint("SoonBlockedPrivateApi")
    private fun changeDividerColor(picker:NumberPicker, color:Int) {
        // Scans the declared fields by name and stops at the first match; when no field has that
        // name the picker keeps its own divider, and any of the caught exceptions is only printed.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    val colorDrawable = ColorDrawable(color)
                    pf[picker] = colorDrawable
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    fun applystyle(applystyle: Int) {
        if (applystyle == Listed.StyleComponent.Normal.style) {
            style(Listed.EditText.Normal.style)
        }
    }

    /**
     * The value is an index into displayedValues; with the labels pickerConf installs, index 7
     * holds "7" and parses to 7, while a non-numeric label would make toInt throw.
     */
    fun getValuePicker(): Int = findViewById<NumberPicker>(R.id.picker_component).displayedValues[findViewById<NumberPicker>(R.id.picker_component).value].toInt()

    fun label(title: String?) {
        findViewById<AppCompatTextView>(R.id.labelTitlePicker).text = title
    }

    fun pickerConf(){
        val values = Array(10) { i -> "it = $i"  }
        var counter = 0
        // Overwrites every placeholder, so index i ends as the text of i, from "0" to "9".
        while (counter <= 0x9){
            values[counter] = "$counter"
            counter++
        }
        findViewById<NumberPicker>(R.id.picker_component).displayedValues = values
        findViewById<NumberPicker>(R.id.picker_component).minValue = 0x0
        findViewById<NumberPicker>(R.id.picker_component).maxValue = 0x9

        // Stops scrolling at 0 and 9 instead of cycling; set after the range because NumberPicker
        // may recompute wrapping when min or max changes.
        findViewById<NumberPicker>(R.id.picker_component).wrapSelectorWheel = false

        // Before API 29 the wheel text color is only reachable through the private paint
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            // A missing field throws NoSuchFieldException, which this method does not catch, so it
            // leaves init through its finally block.
            val selectorWheelPaintField = findViewById<NumberPicker>(R.id.picker_component).javaClass.getDeclaredField("mSelectorWheelPaint")
            selectorWheelPaintField.isAccessible = true
            (selectorWheelPaintField.get(findViewById<NumberPicker>(R.id.picker_component)) as Paint).color = ContextCompat.getColor(context, com.garsanor.wsm.R.color.main)
        }else{
            findViewById<NumberPicker>(R.id.picker_component).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
        }
    }

    fun setValuePicker(value: Int) {
        findViewById<NumberPicker>(R.id.picker_component).value = value
    }

    fun style(typeTxt: Int) {
        if (typeTxt == Listed.EditText.Normal.style) {
            findViewById<NumberPicker>(R.id.picker_component).visibility = View.VISIBLE
            // Selects index 1, shown as "1"; in init the later setValuePicker call replaces it.
            findViewById<NumberPicker>(R.id.picker_component).value = 0x1
            findViewById<NumberPicker>(R.id.picker_component).dividerDrawable
            findViewById<AppCompatTextView>(R.id.labelTitlePicker).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
            changeDividerColor(findViewById(R.id.picker_component), ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
            // getDimension already returns pixels for the current density, so the px unit keeps
            // the size from being scaled twice.
            findViewById<AppCompatTextView>(R.id.labelTitlePicker).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        }
    }

}
