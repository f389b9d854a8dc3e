/*
 * Shared view helpers for tinting, dp and screen-size conversions, collapsing a view, keeping the
 * keyboard hidden, and loading SVG images. The object is its own coroutine scope on the main
 * dispatcher, tied to one replaceable Job. loadSvg launches in that scope, and cancel() stops the
 * coroutines already launched, then installs a fresh Job so later loads can still start.
 */
package ticket.utilidades.ui

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ticket.app.api.RESTManager
import kotlin.coroutines.CoroutineContext

object UiUtilities : CoroutineScope {

    /**
     * Parent of the coroutines launched from this object. It is replaced rather than reused after
     * cancel, because a cancelled Job cannot start new children.
     */
    private var job: Job = Job()
    /**
     * The getter runs on each access, so every launch picks up whichever Job is current.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job




    // change view color using srcin mask
    fun changeViewColor(activity: Activity,view:View,color:Int){
        // The color argument is a colour resource id resolved through the activity. SRC_IN keeps
        // the background's shape and alpha and replaces its colours with that colour.
        view.background.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(activity,color),
            PorterDuff.Mode.SRC_IN
        )
    }

    // converts dp to pixels
    fun convertDpToPixel(context: Context, dpToConvert: Float): Int {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // applyDimension multiplies by the display density, and toInt truncates: 10.5 dp at
        // density 1.5 gives 15.75, which is returned as 15.
        return TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpToConvert, metrics
            )
            .toInt()
    }

    // returns width in pixels of the screen
    fun getScreenWidth(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        // getMetrics fills the new DisplayMetrics in place, and the size is read from it
        // afterwards.
        activity.windowManager
            .defaultDisplay
            .getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    // returns height in pixels of the screen
    fun getScreenHeigth(activity: Activity):Int{
        val displayMetrics = DisplayMetrics()
        activity.windowManager
            .defaultDisplay
            .getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    // hides a view and collapses its height
    fun View.hide() {
        // Set visibility
        visibility = View.GONE
        // Get layout parameters
        val params = this.layoutParams
        // A zero height on top of GONE keeps the view collapsed even if its visibility is restored
        // later, until a height is set again.
        params.height = 0
        // Apply layout parameters
        layoutParams = params
    }

    // loads svg into an image view using url and coil verb
    fun AppCompatImageView.loadSvg(url: String,activity: Activity) {
        val imageView = this
        // Running in this object's scope lets cancel() stop a setup that has not yet run. The
        // loader and request are built on the main thread.
        launch(coroutineContext) {
            withContext(Dispatchers.Main) {
                // A new loader is built on each call. It takes its HTTP client from
                // RESTManager.getDefaultOkHttp() and registers an SVG decoder.
                val imageLoader = ImageLoader.Builder(activity)
                    .okHttpClient { RESTManager.getDefaultOkHttp().build() }
                    .componentRegistry {
                        add(SvgDecoder(this@loadSvg.context))
                    }
                    .build()
                // The second crossfade call sets a 500 ms duration, and the loaded image is
                // written into this image view.
                val request = ImageRequest.Builder(activity)
                    .crossfade(true)
                    .crossfade(500)
                    .data(url)
                    .target(imageView)
                    .build()
                // enqueue starts the load asynchronously and returns at once.
                imageLoader.enqueue(request)
            }
        }
    }

    // cancels all coroutines
    fun cancel(){
        job.cancel()
        job = Job()
    }

    // keeps the soft keyboard hidden
    fun notOpenKeyboard(window: Window) {
        // SOFT_INPUT_STATE_HIDDEN asks the system to keep the soft keyboard hidden when this
        // window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }
}
