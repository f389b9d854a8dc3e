package coil.target

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.MainThread

/**
 * A [Target] backed by a [View].
 */
interface ViewTarget<T : View> : Target {

    /** The view that will display the result image. */
    val view: T

    @MainThread
    override fun onStart(placeholder: Drawable?) = super.onStart(placeholder)

    @MainThread
    override fun onError(error: Drawable?) = super.onError(error)

    @MainThread
    override fun onSuccess(result: Drawable) = super.onSuccess(result)
}
