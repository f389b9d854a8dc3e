package ticket.utilidades.listeners

/**
 * A screen that moves between its tabs on a horizontal swipe.
 */
interface SwipeListener {
    fun onSwipeLeft()
    fun onSwipeRight()
}
