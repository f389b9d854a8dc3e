/*
 * Checks a loyalty card's points off the main thread and reports the result in the UI. plusThread
 * launches on the main dispatcher and first calls plusGarsanorTask, which runs the service call on
 * IO, stores the reply in the object-wide cardOutBean and returns Constants.OK or an error text.
 * If that reply already carries points they are shown in an alert. Otherwise calculatePoints is
 * called, and on success the two card input fields are cleared. Every failure ends as a snackbar
 * with the returned message.
 */
package ticket.datamanager.plusrenfe

import android.app.Activity
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.wsm.R
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.App
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.plusrenfe.model.TempoCardOutBean
import ticket.utilidades.AlertManager
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.WSMException

object PlusGarsanorThread : CoroutineScope {

    /**
     * Holds the latest reply from either service call. A failed call does not reset it, so a reply
     * from an earlier run can still be here; plusThread therefore checks the returned message as
     * well.
     */
    internal var cardOutBean: TempoCardOutBean? = null
    var exception: WSMException? = null
    /**
     * One Job is shared by every launch from this object. cancel() cancels it and puts a fresh
     * Job in its place, so coroutines launched afterwards still run.
     */
    private var job: Job = Job()

    /**
     * The main dispatcher lets plusThread touch views directly. Adding job lets cancel() stop
     * every launch at once.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Returns Constants.OK on success. On failure it returns the WSMException description, or else
     * any other exception's localized message, and falls back to the tryLater string when that
     * text is null.
     */
    internal suspend fun plusGarsanorTask(activity: Activity, cardInfo: HashMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            try {
                cardOutBean = PlusGarsanorService.checkPointsCard(PlusGarsanorService.buildTempoCardInBean(cardInfo))
            } catch (e: WSMException) {
                // The labelled return leaves only the withContext block, and its value becomes the
                // function's result.
                return@withContext e.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception) {
                return@withContext e.localizedMessage ?: activity.getString(R.string.tryLater)
            }

            return@withContext Constants.OK
        }
    }

    /**
     * Has the same result contract as plusGarsanorTask, but asks the service to calculate the
     * points and overwrites cardOutBean with that reply.
     */
    internal suspend fun calculatePoints(activity: Activity, cardInfo: HashMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            try {
                cardOutBean = PlusGarsanorService.calculatePoints(PlusGarsanorService.buildTempoCardInBean(cardInfo))
            } catch (e: WSMException) {
                return@withContext e.description ?: activity.getString(R.string.tryLater)
            } catch (e: Exception) {
                return@withContext e.localizedMessage ?: activity.getString(R.string.tryLater)
            }

            return@withContext Constants.OK
        }
    }

    fun cancel() {
        job.cancel()
        job = Job()
    }

    /**
     * The returned Job lets a caller cancel this run alone. cancel() stops all runs.
     */
    fun plusThread(activity: Activity, cardInfo: HashMap<String, String>): Job {
        return launch {
            var message = plusGarsanorTask(activity, cardInfo)
            LoadingManager.dismiss()
            // The comparison ignores case, so "ok" in any casing counts as success.
            if (cardOutBean != null && message.equals(Constants.OK, true)) {
                // The card already reports points: show them instead of calculating
                if (!cardOutBean!!.points.isNullOrEmpty()) {
                    // Builds the text "<card number label> <cardInfo cardNumber>", then a newline,
                    // then "<points label> <points>".
                    val dialogMessageFormat =
                        "${activity.resources.getString(R.string.linkPlusGarsanorAlertCardNumber)} " +
                                "${cardInfo["cardNumber"]}" +
                                "\n" +
                                "${activity.resources.getString(R.string.linkPlusGarsanorAlertPoints)}" +
                                " " + cardOutBean!!.points
                    AlertManager.showAlertWithFinish(activity,
                            title = App.context.getString(R.string.alertCheckPoints),
                            message = dialogMessageFormat,
                            positiveAction = { dialog, _ -> dialog.dismiss() })
                    LoadingManager.dismiss()
                } else {
                    // The same cardInfo is sent again, and the result replaces the reply that had
                    // no points.
                    message = calculatePoints(activity, cardInfo)
                    if (cardOutBean != null && message.equals(Constants.OK, true)) {
                        LoadingManager.dismiss()
                        // Puts the points between the two strings, with Constants.ESPACIO on each
                        // side.
                        val textoFeliz = activity.resources.getString(R.string.txtMensajePuntos) +
                                Constants.ESPACIO +
                                cardOutBean!!.points +
                                Constants.ESPACIO +
                                activity.resources.getString(R.string.txtPuntos)

                        AlertManager.showAlertWithFinish(activity,
                                title = activity.resources.getString(R.string.linkPlusGarsanorSuccess),
                                message = activity.resources.getString(R.string.msgFidelizaAlert) +
                                        "\n" +
                                        textoFeliz,
                                positiveAction = { dialog, _ -> dialog.dismiss() })
                        // This requires the activity's layout to contain both TicketTextField
                        // views. The inner editTextCompuest field of each is cleared so a new card
                        // can be entered.
                        val linkPlusGarsanorCardNumber: TicketTextField =
                            activity.findViewById(com.garsanor.ticket.R.id.linkPlusGarsanorCardNumber)
                        linkPlusGarsanorCardNumber.findViewById<TextInputEditText>(com.garsanor.ticket.R.id.editTextCompuest).setText("")
                        val linkPlusGarsanorTicketNumber: TicketTextField =
                            activity.findViewById(com.garsanor.ticket.R.id.linkPlusGarsanorTicketNumber)
                        linkPlusGarsanorTicketNumber.findViewById<TextInputEditText>(com.garsanor.ticket.R.id.editTextCompuest).setText("")
                    } else {
                        LoadingManager.dismiss()
                        SnackbarNotification.info(activity, message)
                    }
                }
            } else {
                // This branch is reached when the first call failed or left cardOutBean null, and
                // it shows whatever message came back.
                LoadingManager.dismiss()
                SnackbarNotification.info(activity, message)
            }

        }
    }
}
