/*
 * Builds a reusable button view: a MotionLayout that inflates a layout holding a text view and an
 * image view, then restyles those children by an integer style code. Construction inflates the
 * layout, reads a style code and a text from the XML attributes, and applies them through
 * styleButton and then textButton. The methods look up the child views by id on each call instead
 * of caching them, so all of them depend on the inflate in init having run first. The last style
 * code applied is kept in the styleButton field and returned by getStyle, while getButton and
 * getText expose the inner text view and its text.
 */
package ticket.components.button

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import com.garsanor.ticket.R
import ticket.utilidades.Listed
import java.util.Locale

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last code passed to styleButton, stored even when no branch matches it; after init
     * it holds the XML value, or -1 when the attribute is absent.
     */
    var styleButton: Int? = null

    init {
        // Inflates the layout with this view as parent, so the text and image views become
        // children here; every findViewById in this class relies on this having run.
        inflate(context, com.garsanor.wsm.R.layout.custom_buttom, this)
        // Passes 0 for defStyleAttr and defStyleRes, so values come only from the XML attrs and
        // the theme.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0)
        try {
            // Index 0 holds the button style, index 1 the button text
            styleButton(attributes.getInt(0, -1))
            // getString yields null when the text attribute is absent, and textButton accepts
            // null. Running this after styleButton means the text's content description replaces
            // the one that the PlainON or PlainOFF branch sets.
            textButton(attributes.getString(1))
        } finally {
            // Recycling in finally returns the typed array even if applying the style or text
            // throws.
            attributes.recycle()
        }
    }

    /**
     * Applies one style code by matching it against the Listed.Buttons entries in order; a code
     * that matches none changes only the field. Each branch sets only the properties it lists, so
     * anything it skips (background, typeface, alignment, padding, content description) keeps
     * whatever the layout or an earlier call left. For example, styling as RedButtonCancel and
     * then as Main leaves the text bold, and styling as LocalButtonTickets and then as any other
     * code keeps the 60 pixel left padding.
     */
    fun styleButton (typeButton: Int) {
        styleButton = typeButton
        when (typeButton) {
            Listed.Buttons.Main.style -> {
                // getDimension already converts the dimen to pixels for the screen density, so the
                // size is passed as COMPLEX_UNIT_PX. Passing it as sp would scale it twice: 16dp
                // at density 2 is 32px, and 32 read as sp would draw at about 64px.
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(ContextCompat.getColor(context, android.R.color.white))
                findViewById<TextView>(R.id.containerButtonText).textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                // Assigning a drawable to background replaces any background color, so this shape
                // alone decides what is drawn behind the text.
                findViewById<TextView>(R.id.containerButtonText).background =
                    ContextCompat.getDrawable(
                        context,
                        com.garsanor.wsm.R.drawable.shape_button_main
                    )
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                )
                    .visibility = View.GONE
            }
            Listed.Buttons.Secondary.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont)
                )
                // setBackgroundColor swaps in a plain color background, but the shape drawable
                // assigned a few lines below replaces it, so the shape is what shows.
                findViewById<TextView>(R.id.containerButtonText).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.white
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.main
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                findViewById<TextView>(R.id.containerButtonText).background =
                    ContextCompat.getDrawable(
                        context,
                        com.garsanor.wsm.R.drawable.shape_button_secondary
                    )
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                )
                    .visibility = View.GONE
            }
            Listed.Buttons.PlainON.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.main
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                // Copies the text present at this moment, so a later textButton call replaces this
                // description with the new text.
                findViewById<TextView>(R.id.containerButtonText).contentDescription = findViewById<TextView>(R.id.containerButtonText).text
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                )
                    .visibility = View.GONE
            }
            Listed.Buttons.PlainOFF.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.backgroundGrayLight
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.mainTextGray
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                // Uses a string resource instead of the text, lowercased with the device's default
                // locale. textButton also sets the description, so whichever of the two calls runs
                // last decides what is announced.
                findViewById<TextView>(R.id.containerButtonText).setContentDescription(context.getString(
                    com.garsanor.wsm.R.string.accesibilityButtonUnabled).lowercase(
                    Locale.getDefault()))
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                ).visibility = View.GONE
            }
            Listed.Buttons.Link.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.smallFont)
                )
                // A transparent color clears any shape or color left by a previous style, so only
                // the text is drawn.
                findViewById<TextView>(R.id.containerButtonText).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.mainTextGray
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                ).visibility = View.GONE
            }
            // Unlike Main and Secondary, this branch sets a color and no shape drawable, so any
            // rounded shape from a previous style is replaced by a flat color.
            Listed.Buttons.LargeLink.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.lb_playback_progress_secondary_color_no_theme
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.textColor
                    )
                )
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                ).visibility = View.GONE
            }
            Listed.Buttons.FeedBack.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.smallFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.white
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.main
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                findViewById<TextView>(R.id.containerButtonText).background =
                    ContextCompat.getDrawable(
                        context,
                        com.garsanor.wsm.R.drawable.shape_button_secondary
                    )
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                )
                    .visibility = View.GONE
            }
            // Uses largeFont, the biggest of the text sizes set in this method, over a translucent
            // background color.
            Listed.Buttons.Normal.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.largeFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.translucent_black
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.main
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                )
                    .visibility = View.GONE
            }
            // Sets no background and no text alignment, so both stay as the layout or a previous
            // style left them.
            Listed.Buttons.Simple.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.smallFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.white
                    )
                )
                // Bold set here, or in the cancel branches below, is never set back to normal by
                // other branches.
                findViewById<TextView>(R.id.containerButtonText).setTypeface(Typeface.DEFAULT_BOLD)
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                )
                    .visibility = View.GONE
            }
            Listed.Buttons.RedButtonCancel.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont)
                )
                // setBackgroundResource loads the drawable by id, with the same effect as
                // assigning ContextCompat.getDrawable to background.
                findViewById<TextView>(R.id.containerButtonText).setBackgroundResource(com.garsanor.wsm.R.drawable.shape_annulled)
                findViewById<TextView>(R.id.containerButtonText).setTypeface(Typeface.DEFAULT_BOLD)
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.white
                    )
                )
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                )
                    .visibility = View.GONE
            }
            Listed.Buttons.GreyButtonCancel.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setBackgroundResource(com.garsanor.wsm.R.drawable.rounded_button_grey)
                findViewById<TextView>(R.id.containerButtonText).setTypeface(Typeface.DEFAULT_BOLD)
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.white
                    )
                )
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                )
                    .visibility = View.GONE
            }
            Listed.Buttons.MainButtonCancel.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.mediumFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.white
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).setBackgroundResource(com.garsanor.wsm.R.drawable.round_background_main)
                findViewById<TextView>(R.id.containerButtonText).setTypeface(Typeface.DEFAULT_BOLD)
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(
                    R.id.imgButton
                )
                    .visibility = View.GONE
            }
            // The only branch that shows the image view; the other branches hide it.
            Listed.Buttons.LocalButtonTickets.style -> {
                findViewById<TextView>(R.id.containerButtonText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.garsanor.wsm.R.dimen.microFont)
                )
                findViewById<TextView>(R.id.containerButtonText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.garsanor.wsm.R.color.white
                    )
                )
                findViewById<TextView>(R.id.containerButtonText).setTypeface(Typeface.DEFAULT_BOLD)
                // setPadding takes raw pixels, so this 60 pixel left inset is not scaled by screen
                // density; it stays set when another style is applied later.
                findViewById<MotionLayout>(R.id.containerButton).findViewById<TextView>(R.id.containerButtonText).setPadding(60, 0, 0, 0)
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(R.id.imgButton).visibility = View.VISIBLE
                // The icon is set every time this style is applied, so a different image set
                // elsewhere on this view is replaced.
                findViewById<MotionLayout>(R.id.containerButton).findViewById<AppCompatImageView>(R.id.imgButton).setImageResource(com.garsanor.wsm.R.drawable.offline_check)
            }
        }
    }

    /**
     * Sets the content description and the visible text to the same value; with null, the
     * description is cleared and the text view shows empty text.
     */
    fun textButton (txtButton: String?) {
        findViewById<TextView>(R.id.containerButtonText).contentDescription = txtButton
        findViewById<TextView>(R.id.containerButtonText).text = txtButton
    }

    /**
     * Returns the same value as the styleButton field, which is the last code applied, matched or
     * not.
     */
    fun getStyle(): Int? {
        return styleButton
    }

    /**
     * Hands out the inner text view itself, so changes made through it bypass styleButton and are
     * not reflected in the stored style code.
     */
    fun getButton(): TextView {
        return findViewById(R.id.containerButtonText)
    }

    /**
     * Reads the text view's current text, including changes made through getButton, and gives an
     * empty string when no text is shown.
     */
    fun getText(): String {
        return findViewById<TextView>(R.id.containerButtonText).text.toString()
    }
}
