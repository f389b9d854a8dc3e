/*
 * Inflates resourceId with a LayoutInflater from the parent's context, passing root and
 * attachToRoot through.
 */
package ticket.ui.ancillary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object LayoutInflateHelper {
    fun inflateView(parent: ViewGroup, name: String, resourceId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        return LayoutInflater.from(parent.context).inflate(resourceId, root, attachToRoot)
    }
}
