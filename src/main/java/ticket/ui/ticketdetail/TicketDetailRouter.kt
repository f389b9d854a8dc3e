/*
 * Stateless navigation helpers for the ticket detail screen. `launch` opens the detail activity
 * with the `type` extra it reads in `onCreate`. The other methods build intents for an external
 * app, the calendar, or hand off to other feature routers.
 */
package ticket.ui.ticketdetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import com.garsanor.wsm.R
import ticket.app.constants.Constants
import ticket.datamanager.model.TicketInfo
import ticket.ui.passbook.PassbookRouter
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorRouter
import ticket.ui.purchase.cancel.CancelRouter
import ticket.ui.purchase.change.ChangeRouter
import ticket.utilidades.FechasUtilidad

object TicketDetailRouter {

    /**
     * The "type" key must match the one read by `getIntExtra` in `TicketDetailActivity`.
     */
    fun launch(activity: Activity, type: Int) {
        val intent = Intent(activity, TicketDetailActivity::class.java)
        intent.putExtra("type", type)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    /**
     * This opens the activity named by the `Constants.ID_APP_ATENDO` identifiers and passes the
     * ticket's code, date and station codes as extras. Any exception falls back to the store app's
     * page for that package. If no activity handles that either, it opens the store's web page,
     * and that last attempt is not caught.
     */
    fun onClickAtendo(activity: Activity, info: TicketInfo?) {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                Constants.ID_APP_ATENDO,
                Constants.ID_APP_ATENDO_ACTIVITY
            )
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // This sits inside the `try`, so a null `info` throws here and also leads to the store
            // fallback.
            intent.putExtra("FORM_NUM_BILLETE", info!!.ticketCode)
            intent.putExtra("FORM_FECHA_VIAJE", info.arrivalDate)
            intent.putExtra("FORM_COD_ORIGEN", info.originTrainStationCode)
            intent.putExtra("FORM_COD_DESTINO", info.arrivalTrainStationCode)

            activity.startActivity(intent);
        } catch (ex: Exception) {
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "market://details?id="
                                    + Constants.ID_APP_ATENDO
                        )
                    )
                );
            } catch (ex1: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://play.google.com/store/apps/details?id="
                                    + Constants.ID_APP_ATENDO
                        )
                    )
                );
            }
        }
    }

    /**
     * This asks any calendar app to insert a timed event. The title is built from the arrival and
     * origin station descriptions. Start and end are parsed from date plus a space plus time with
     * `FORMATOFECHA10` and sent as epoch milliseconds.
     */
    fun onClickCalendar(activity: Activity, info: TicketInfo?) {
        val calIntent = Intent(Intent.ACTION_INSERT)
        calIntent.type = "vnd.android.cursor.item/event"
        calIntent.putExtra(
            CalendarContract.Events.TITLE, "Viaje a "
                    + info!!.arrivalTrainStationDescription + " "
                    + info.originTrainStationDescription
        )
        calIntent.putExtra(CalendarContract.Events.ALL_DAY, false)
        val dateIni = FechasUtilidad.string2Date(
            info.travelDate + " " + info.travelTime,
            FechasUtilidad.FORMATOFECHA10
        )
        val dateFin = FechasUtilidad.string2Date(
            info.arrivalDate +" " + info.arrivalTime,
            FechasUtilidad.FORMATOFECHA10
        )
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateIni.time)
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dateFin.time)
        activity.startActivity(calIntent)
    }

    fun onClickCancel(activity: Activity) {
        CancelRouter.goDetail(activity)
    }

    fun onClickChange(activity: Activity) {
        // The current activity is finished first and then used as the context to start the change
        // flow.
        activity.finish()
        ChangeRouter.launch(activity)
    }

    fun onClickLinkPlusGarsanor(activity: Activity, ticketNumber: String?) {
        LinkPlusGarsanorRouter.launchWithTicketNumber(activity, ticketNumber)
    }

    fun onClickPassbook(activity: Activity, info: TicketInfo?) {
        PassbookRouter.launch(activity ,info)
    }
}
