package ticket.utilidades.listeners

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Tells the activity, a SwipeListener, of horizontal flings on the view. The touches still reach
 * the view, so it keeps scrolling and taps.
 */
class SwipeGestureListener(activity: Activity) : View.OnTouchListener {

    private val swipeListener = activity as SwipeListener

    private val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            // Only a mostly horizontal fling that is long and fast enough counts.
            if (abs(diffX) <= abs(e2.y - e1.y) || abs(diffX) < SWIPE_THRESHOLD || abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) return false
            if (diffX < 0) swipeListener.onSwipeLeft() else swipeListener.onSwipeRight()
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return false
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
