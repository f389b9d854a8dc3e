package coil.transition

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.MainThread
import coil.annotation.ExperimentalCoilApi
import coil.target.Target

/**
 * A [Target] that is capable of displaying a [Transition].
 */
@ExperimentalCoilApi
interface TransitionTarget : Target {

    /** The view that will display the result image. */
    val view: View

    /** The current drawable set on the view. */
    val drawable: Drawable?

    @MainThread
    override fun onStart(placeholder: Drawable?) = super.onStart(placeholder)

    @MainThread
    override fun onError(error: Drawable?) = super.onError(error)

    /**
     * Callers must deliver the success drawable on the main thread.
     */
    @MainThread
    override fun onSuccess(result: Drawable) = super.onSuccess(result)
}
