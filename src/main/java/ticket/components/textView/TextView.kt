/*
 * Wraps one inner text view, id textViewComp, in a LinearLayout and styles it from integer codes
 * defined in Listed.TextView. When the XML style attribute is present, init applies the style,
 * then the text, then a length limit; without it the inflated defaults stay and the text attribute
 * is ignored. styleTextView maps most codes to a color resource and a pixel size, some adding bold
 * or a text appearance; textToPut sets the text and a lowercased content description; getTextView
 * hands the inner view to callers. Styles only add to what is already set, so a second
 * styleTextView call does not clear a typeface or appearance from the first.
 */
package ticket.components.textView

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.garsanor.ticket.R
import java.util.Locale
import ticket.utilidades.Listed

/**
 * Named like the platform widget, so inside this file the platform class is always written as
 * android.widget.TextView; code importing both must qualify one of them.
 */
class TextView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates the layout into this LinearLayout, attaching its views as children so
        // findViewById below can reach textViewComp.
        inflate(context, com.garsanor.wsm.R.layout.textview, this)

        // Index 0 holds the style code and index 1 the maximum length, both read by raw position
        // within the TextView styleable; the text is read through its generated index constant.
        val arr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextView,
            0, 0
        )

        try {
            // -1 is what getInt returns for an absent attribute, so only a view declaring a style
            // code gets text and a length limit; a declared code that matches no branch still goes
            // on to both.
            if(arr.getInt(0, -1) != -1) {
                styleTextView(arr.getInt(0, -1))
                // When a style is declared the text attribute is required: a missing one makes !!
                // throw NullPointerException, after which finally still recycles the array.
                textToPut(arr.getString (R.styleable.TextView_textTextView)!!)
                setMaxLength(arr.getInt(1,-1), findViewById(R.id.textViewComp))
            }
        } finally {
            arr.recycle()
        }

    }

    /**
     * Replaces the whole filter array with a single LengthFilter, so any filter the view carried
     * before is dropped; with size 5, text such as "Hello world" set afterwards through setText is
     * cut to "Hello".
     */
    private fun setMaxLength(size: Int, textView: android.widget.TextView) {
        // Zero or negative sizes, including the -1 default for an absent attribute, leave the
        // existing filters untouched.
        if(size  > 0)
            textView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(size))
    }

    /**
     * Returns the inner view, the same one every style and text method changes, so callers can set
     * listeners or properties this class does not cover.
     */
    fun getTextView(): android.widget.TextView = findViewById(R.id.textViewComp)

    fun styleTextView(typeTxt: Int) {
        // Compares against each Listed.TextView code in turn and runs only the first match; a code
        // matching none changes nothing. Sizes come from dimens through getDimension, which
        // already yields pixels, hence COMPLEX_UNIT_PX. The Error branch sets only the size, so
        // the color from the layout or an earlier call stays.
        if (typeTxt == Listed.TextView.Title.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainTextGray))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.big_font))
        } else if (typeTxt == Listed.TextView.Title1.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.largeFont))
        } else if (typeTxt == Listed.TextView.TitleBold.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.largeFont))
            // A null typeface with BOLD selects the default family in its bold style.
            findViewById<android.widget.TextView>(R.id.textViewComp).setTypeface(null, Typeface.BOLD)
            // Runs after the color and size above, so any text color, size or typeface defined in
            // BoldTheme replaces them, while what it leaves undefined keeps the earlier values.
            TextViewCompat.setTextAppearance(
                findViewById<android.widget.TextView>(R.id.textViewComp),
                com.garsanor.wsm.R.style.BoldTheme
            )
        } else if (typeTxt == Listed.TextView.TitleBold2.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
            // Same order as in TitleBold: BoldTheme is applied last and wins over the color and
            // size just set wherever it defines them, but no explicit bold typeface is set here.
            TextViewCompat.setTextAppearance(
                findViewById<android.widget.TextView>(R.id.textViewComp),
                com.garsanor.wsm.R.style.BoldTheme
            )
        } else if (typeTxt == Listed.TextView.Title2.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainLight))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.Title2Gray.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainTextGray))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.Text.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.textColor))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.TextGray.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainTextGray))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.TextBold.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.textColor))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
            // TextBold differs from Text only by this appearance, applied after the color and
            // size.
            TextViewCompat.setTextAppearance(
                findViewById<android.widget.TextView>(R.id.textViewComp),
                com.garsanor.wsm.R.style.BoldTheme
            )
        } else if (typeTxt == Listed.TextView.TextBoldWhite.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.white))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
            // The white color holds only where BoldTheme defines no text color of its own.
            TextViewCompat.setTextAppearance(
                findViewById<android.widget.TextView>(R.id.textViewComp),
                com.garsanor.wsm.R.style.BoldTheme
            )
        } else if (typeTxt == Listed.TextView.Regular.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainTextGray))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.SmallMain.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.smallFont))
        } else if (typeTxt == Listed.TextView.RegularMain.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.SemiboldMain.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.sizeFont10))
            // A null typeface with BOLD_ITALIC asks the default family for that style; the
            // platform fakes bold or slant where the font has no such face.
            findViewById<android.widget.TextView>(R.id.textViewComp).setTypeface(null, Typeface.BOLD_ITALIC)
        } else if (typeTxt == Listed.TextView.RegularLight.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainTextLightGray))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.RegularBlack.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.textColor))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.Small.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainTextLightGray))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.smallFont))
        } else if (typeTxt == Listed.TextView.SmallGray.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainTextGray))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.smallFont))
        } else if (typeTxt == Listed.TextView.RegularGrayBold.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainTextGray))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
            // RegularGrayBold is the Regular branch plus this appearance, so the two differ only
            // in what BoldTheme sets.
            TextViewCompat.setTextAppearance(
                findViewById<android.widget.TextView>(R.id.textViewComp),
                com.garsanor.wsm.R.style.BoldTheme
            )
        } else if (typeTxt == Listed.TextView.Micro.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.mainTextGray))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.microFont))
        } else if (typeTxt == Listed.TextView.Error.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.Link.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.link))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
        } else if (typeTxt == Listed.TextView.MainTitle.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.main))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont))
            // MainTitle matches RegularMain plus BoldTheme, applied last as in the other bold
            // branches.
            TextViewCompat.setTextAppearance(
                findViewById<android.widget.TextView>(R.id.textViewComp),
                com.garsanor.wsm.R.style.BoldTheme
            )
        } else if (typeTxt == Listed.TextView.BottombarDisabled.style) {
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextColor(ContextCompat.getColor(context, com.garsanor.wsm.R.color.bottombar_disabled))
            (findViewById<android.widget.TextView>(R.id.textViewComp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.garsanor.wsm.R.dimen.smallFont))
        }
    }

    /**
     * Sets the visible text and a lowercased copy as the accessibility content description.
     */
    fun textToPut(txttoput: String) {
        // Any LengthFilter from setMaxLength applies here, so long text may be shortened while the
        // description below keeps the full string.
        findViewById<android.widget.TextView>(R.id.textViewComp).text = txttoput
        // Lowercasing uses the device locale, so results vary by language; under a Turkish locale
        // "TITLE" becomes "tıtle" with a dotless i.
        findViewById<android.widget.TextView>(R.id.textViewComp).contentDescription = txttoput.lowercase(Locale.getDefault())
    }
}
