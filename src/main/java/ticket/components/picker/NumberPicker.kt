/*
 * A stepper that shows an integer in the number view, kept between MIN and MAX, with plus and
 * subtract buttons that move it by one. Each button is tinted the main colour while a step is
 * possible and grey at its limit. The text watcher calls check after every text change, so
 * setValue, setMax and setMin also recolour the buttons. onPlus and onSubtract replace the default
 * click listeners with ones that also run a callback before the step. The value lives only in the
 * view's text, so every read parses it with toInt.
 */
package ticket.components.picker

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garsanor.ticket.R
import kotlinx.android.synthetic.main.component_numberpicker.view.*

class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            check()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }
    // Both default to 0, so a picker without minValue and maxValue attributes stays at 0 until
    // setMin or setMax widens the range.
    private var MIN : Int = 0
    private var MAX : Int = 0

    init {
        inflate(context, com.garsanor.wsm.R.layout.component_numberpicker, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NumberPicker, 0, 0)
        try {
            MIN = typedArray.getInt(R.styleable.NumberPicker_minValue, 0)
            MAX = typedArray.getInt(R.styleable.NumberPicker_maxValue, 0)
            init()
            listeners()
            // MIN and MAX are read first so that setValue clamps against them; it runs after init,
            // which shows MIN, and after listeners, so the text watcher recolours the buttons.
            setValue(typedArray.getInt(R.styleable.NumberPicker_defaultValue, 0))
        } finally {
            typedArray.recycle()
        }
    }

    // The callback runs only when the value is not already MAX, and before the text is raised:
    // with MAX 5 and value 4 it runs while getValue still returns 4, then the value becomes 5.
    fun onPlus(actionOnPlus: () -> Unit){
        plus.setOnClickListener {
            plus(actionOnPlus)
        }
    }
    fun onSubtract(actionOnSubtract: () -> Unit){
        subtract.setOnClickListener {
            subtract(actionOnSubtract)
        }
    }

    // When MIN equals MAX, both buttons go grey.
    private fun check(){
        if(number.text.toString().toInt() != MAX){
            setPlusOn()
        }else{
            setPlusOff()
        }
        if(MIN == number.text.toString().toInt()){
            setSubtractOff()
        }else{
            setSubtractOn()
        }
    }

    // Runs before listeners() attaches the text watcher, so check has to be called directly here.
    private fun init() {
        number.text = MIN.toString()
        check()
    }

    private fun listeners() {
        subtract.setOnClickListener {
            subtract(null)
        }
        plus.setOnClickListener {
            plus(null)
        }
        number.addTextChangedListener(textWatcher)
    }

    // At the limit nothing changes: with MAX 3 and value 3 no callback runs, 4 fails value <= MAX
    // and the text stays 3.
    private fun plus(action:(() -> Unit)?) {
        if (number.text.toString().toInt() != MAX) {
            action?.invoke()
        }
        var value = number.text.toString().toInt()
        value++
        if(value <= MAX){
            number.text = value.toString()
        }
        if(number.text.toString().toInt() != MAX){
            setPlusOn()
        }else{
            setPlusOff()
        }
    }
    private fun setPlusOff(){
        plus.setColorFilter(ContextCompat.getColor(context, com.garsanor.wsm.R.color.backgroundGray))
    }

    private fun setPlusOn(){
        plus.setColorFilter(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
    }

    private fun setSubtractOff(){
        subtract.setColorFilter(ContextCompat.getColor(context, com.garsanor.wsm.R.color.backgroundGray))
    }

    private fun setSubtractOn(){
        subtract.setColorFilter(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
    }

    // Mirrors plus against MIN: with MIN 0 and value 1 the callback runs, the text becomes 0 and
    // subtract goes grey.
    private fun subtract(action: (() -> Unit)?) {
        if (number.text.toString().toInt() != MIN) {
            action?.invoke()
        }
        var value = number.text.toString().toInt()
        value--
        if(value >= MIN) number.text = value.toString()
        if(MIN == number.text.toString().toInt()){
            setSubtractOff()
        }else{
            setSubtractOn()
        }
    }

    fun getValue():Int{
        return number.text.toString().toInt()
    }

    fun setMax(max:Int){
        MAX = max
        // Lowers the shown value to the new limit, so value 7 with setMax(5) becomes 5, and the
        // watcher then greys plus.
        if(number.text.toString().toInt()>MAX){
            number.text = MAX.toString()
        }
    }

    fun setMin(min:Int){
        MIN = min
        if(number.text.toString().toInt()<MIN){
            number.text = MIN.toString()
        }
    }

    // Clamps to MIN first, then to MAX: with MIN 1 and MAX 10, 0 shows 1 and 12 shows 10. If MIN
    // exceeds MAX, the MAX check wins because it runs second.
    fun setValue(value:Int){
        var auxInt = value
        auxInt = if (auxInt>=MIN) auxInt else MIN
        auxInt = if (auxInt>MAX) MAX else auxInt
        number.text = auxInt.toString()
    }
}
