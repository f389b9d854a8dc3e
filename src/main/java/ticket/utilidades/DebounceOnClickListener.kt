/*
 * Drops clicks that come within 350 ms of the last accepted click or of startClickTimer. One
 * shared timestamp serves every view that calls it.
 */
package ticket.utilidades

import android.view.View

object DebounceOnClickListener {
    private const val CLICK_TIME_INTERVAL: Long = 350

    var mLastClickTime: Long = 0

    fun performClick(view: View): Boolean {
        // The view always ends enabled. With clicks at 1000 and 1200 ms, the gap is 200 < 350, so
        // the second returns false and the timestamp stays at 1000.
        view.isEnabled = false
        val currentClickTime = System.currentTimeMillis()
        val elapsedTime = currentClickTime - mLastClickTime

        if(elapsedTime < CLICK_TIME_INTERVAL){
            view.isEnabled = true
            return false
        }
        view.isEnabled = true

        mLastClickTime = currentClickTime
        return true
    }

    /**
     * Opens the window with no click, so performClick refuses calls for the next 350 ms.
     */
    fun startClickTimer() {
        mLastClickTime = System.currentTimeMillis()
    }
}
