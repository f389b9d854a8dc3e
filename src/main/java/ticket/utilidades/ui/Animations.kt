/*
 * Loads the bottom_up or bottom_down animation resource from the view's own context and starts it
 * on that view.
 */
package ticket.utilidades.ui

import android.view.View
import android.view.animation.AnimationUtils

import com.garsanor.wsm.R

object Animations {
    // animation slide up
    fun slideUp(view: View){
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_up)
        view.startAnimation(animation)
    }

    // animation slide down
    fun slideDown(view: View){
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_down)
        view.startAnimation(animation)
    }
}
