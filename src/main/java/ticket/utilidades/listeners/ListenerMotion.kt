package ticket.utilidades.listeners

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Transition listener of the menu cells and the splash. The action it is built with has already
 * run when it is added, so it receives only its Unit result and the transition callbacks do
 * nothing.
 */
class ListenerMotion(action: Unit) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
