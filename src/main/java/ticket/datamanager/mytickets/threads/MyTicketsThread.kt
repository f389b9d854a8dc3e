/*
 * Loads the user's tickets off the main thread, then back on the main thread either opens the
 * ticket screen or refreshes the current one. getTickets launches in this object's scope and calls
 * getTicketsTask on the IO dispatcher. That task stores the list in the shared
 * MyTicketsManager.allTickets and returns Constants.OK or an error message. The launcher then
 * dismisses the loading dialog and reads allTickets back, so the task must finish before that
 * field is read.
 */
package ticket.datamanager.mytickets.threads

import android.app.Activity
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.ViajeConstructor
import ticket.datamanager.mytickets.MyTicketsManager
import ticket.datamanager.mytickets.MyTicketsServices
import ticket.datamanager.mytickets.TicketsRealmManager
import ticket.datamanager.mytickets.model.TravelInformationInBean
import ticket.ui.mytickets.TicketsActivity
import ticket.ui.mytickets.TicketsRouter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

/**
 * All launches share one job on the main dispatcher, so cancel() stops every pending load and
 * later launches run on a fresh job.
 */
object MyTicketsThread: CoroutineScope {
    var exception: WSMException? = null
    private var job: Job = Job()

    /**
     * With a connection, tickets come from the web service; without one, they come from the local
     * Realm store, and the result is reported only as a status string.
     */
    suspend fun getTicketsTask(activity: Activity): String {
        return withContext(Dispatchers.IO) {
            val viaje: TravelInformationInBean? = ViajeConstructor.construirViajeInBean(null)
            viaje!!.flow =
                    Constants.FLUJO_VENTA

            try {
                if (UtilWebService.checkInternetConnection(activity)) {
                    MyTicketsManager.allTickets = MyTicketsServices.getViajeFromWs(viaje)
                } else {
                    MyTicketsManager.allTickets = TicketsRealmManager.getTickets()?.toList()
                }
                return@withContext Constants.OK
            } catch (wsme: WSMException) {
                // NO_TICKETS_ERROR counts as success: allTickets is cleared and OK is returned, so
                // the caller goes on with a null list rather than an error.
                return@withContext if (wsme.code == Constants.NO_TICKETS_ERROR) {
                    MyTicketsManager.allTickets = null
                    Constants.OK
                } else {
                    wsme.description ?: activity.getString(R.string.stError07)
                }
            } catch (e: Exception) {
                return@withContext e.localizedMessage ?: activity.getString(R.string.tryLater)
            }
        }
    }

    fun cancel() {
        job.cancel()
        // A cancelled job can't start new children, so it is replaced; otherwise every later
        // launch would be cancelled at once.
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    /**
     * Without refresh, the router opens even when allTickets is null. With refresh, the presenter
     * reloads only on a non-null list, and the activity must be a TicketsActivity or the cast
     * fails. Any result other than OK, compared ignoring case, is shown as the snackbar text.
     */
    fun getTickets(activity: Activity, refresh: Boolean) = launch {
        val result = getTicketsTask(activity)

        LoadingManager.dismiss()
        if (result.equals(Constants.OK, ignoreCase = true)) {
            if (!refresh)
                TicketsRouter.launch(activity, MyTicketsManager.allTickets)
            else if (MyTicketsManager.allTickets != null && refresh) {
                (activity as TicketsActivity).presenter.loadTickets(MyTicketsManager.allTickets!!)
            }
        } else {
            SnackbarNotification.info(activity, result)
        }
    }


}
