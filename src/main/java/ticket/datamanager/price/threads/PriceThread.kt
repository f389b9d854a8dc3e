/*
 * Fetches ticket prices off the main thread and then reacts on it. getPrices launches a coroutine
 * on the main dispatcher and waits for priceTask. priceTask switches to IO, calls the web service
 * and stores the result in PriceManager.prices. It returns either Constants.OK or a message to
 * show. Every launch shares one job, so cancel stops all pending requests and gives later calls a
 * fresh job.
 */
package ticket.datamanager.price.threads

import android.app.Activity
import com.garsanor.services.model.user.User
import com.garsanor.wsm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.price.PriceManager
import ticket.datamanager.price.PriceServices
import ticket.datamanager.user.UserRealmManager
import ticket.ui.purchase.change.ChangeActivity
import ticket.ui.purchase.purchase.trainselector.TrainSelectorRouter
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException
import kotlin.coroutines.CoroutineContext

object PriceThread : CoroutineScope {

    /**
     * Parent of every coroutine started here. It is replaced rather than reused after cancel.
     */
    private var job: Job = Job()

    /**
     * Combining Main with job makes launch bodies run on the main thread and tie them to the
     * shared job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun getPrices(activity: Activity, user: User, type: Int): Job {

        return launch {

            // Suspends here while the IO work runs, so the lines below run only after the request
            // finishes.
            val status = priceTask(activity, user, type)

            // Dismissed before branching, so the loading dialog closes on both success and
            // failure.
            LoadingManager.dismiss()

            if (status.equals(Constants.OK, true)) {

                var change = false

                if (type == Listed.TypeTicket.Change.value) {
                    // Callers passing the Change type must pass a ChangeActivity, or this cast
                    // throws.
                    change = true
                    (activity as ChangeActivity).convertManager()
                }

                TrainSelectorRouter
                    .openRaltaVio(activity, change)

            } else {
                // On failure, status holds the user-facing error text built by priceTask.
                SnackbarNotification.info(activity, status)
            }


        }

    }

    private suspend fun priceTask(activity: Activity, user: User, type: Int): String {

        return withContext(Dispatchers.IO) {

            // The request bean is built before the try, so any exception thrown while building it
            // is not turned into a message.
            val inBean = if (type == Listed.TypeTicket.Change.value)
                PriceServices.purchaseBuildPricesInChange(user, false, false, activity)
            else
                PriceServices.purchaseBuildPricesIn(user, false, false, UserRealmManager.isNominative(activity))

            try {

                // The result is stored in shared state and overwrites any earlier prices.
                PriceManager.prices = PriceServices.getPriceFromWS(inBean)

                if (PriceManager.prices == null) {
                    return@withContext activity.getString(R.string.tryLater)
                }

            } catch (e: WSMException) {
                // A service error shows its own description and falls back to the generic retry
                // text when it has none.
                return@withContext e.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception) {
                return@withContext e.localizedMessage ?: activity.getString(R.string.priceError)
            }

            return@withContext Constants.OK

        }

    }

    fun cancel() {
        job.cancel()
        // A cancelled Job would cancel any new child at once, so a fresh one is needed for later
        // getPrices calls.
        job = Job()
    }

}
