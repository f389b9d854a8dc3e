/*
 * Process-lifecycle observer that refetches stations each time the app moves to the foreground.
 */
package ticket.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import ticket.datamanager.stations.StationsManager

class AppLifecycleObserver : LifecycleObserver {

    val TAG = AppLifecycleObserver::class.java.name

    /**
     * Fires when the first activity of the process becomes visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        StationsManager.retrieveStations()
    }

    /**
     * Going to the background triggers no action.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
    }


}
