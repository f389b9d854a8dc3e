package ticket.components.toolbar

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener of the toolbar: a downward fling calls onSwipeBottom, which does nothing unless
 * overridden.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // The gesture is followed only if the first touch is taken.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffY = e2.y - e1.y
            // Only a mostly vertical fling downwards that is long and fast enough counts.
            if (diffY < SWIPE_THRESHOLD || abs(diffY) <= abs(e2.x - e1.x) || abs(velocityY) < SWIPE_VELOCITY_THRESHOLD) return false
            onSwipeBottom()
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeBottom() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
