/*
 * Navigation for the multipasses screens. It forwards to the formalise and link routers and asks
 * MyMultipassesManager to fetch passes. It also starts MyMultipassesActivity with its flow extra
 * and opens a calendar insert screen for a trip.
 */
package ticket.ui.multipasses.mymultipasses

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import com.garsanor.wsm.R
import ticket.datamanager.model.FormalizacionBean
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.ui.multipasses.formalice.FormaliceMultipassesRouter
import ticket.ui.multipasses.link.LinkMultipassesRouter
import ticket.utilidades.FechasUtilidad

object MyMultipassesRouter {

    fun goFormalice(activity: Activity) {
        FormaliceMultipassesRouter.launch(activity)
    }

    fun goMyMultipasses(activity: Activity, flow: Int) {
        MyMultipassesManager.getMyMultipasses(activity, false, flow)
    }

    fun goLinkMultipasses(activity: Activity) {
        LinkMultipassesRouter.launch(activity)
    }

    fun launch(context: Activity, flow: Int) {
        val intent = Intent(context, MyMultipassesActivity::class.java)
        // The key must match the one MyMultipassesActivity reads, where a missing value defaults
        // to 0.
        intent.putExtra("flow", flow)
        context.startActivity(intent)
        context.overridePendingTransition(R.animator.enter, R.animator.exit)
    }

    /*** Boton calendario
     * @param activity -> Contexto
     * @param bean -> Datos ticket formalizado, reserva (inicio/fin viaje)*
     * Abre el calendario para guardar el viaje
     */
    fun onClickCalendar(activity: Activity, bean: FormalizacionBean?) {
        // An insert intent with the calendar event MIME type lets a calendar app prefill a new
        // event from the extras.
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = "vnd.android.cursor.item/event"
        // A null bean throws here, before any intent is started.
        intent.putExtra(CalendarContract.Events.TITLE, "Viaje a ${bean!!.arrivTrainStationDesc} ${bean.origTrainStationDesc}")
        intent.putExtra(CalendarContract.Events.ALL_DAY, false)
        // Both dates are read through toString and FORMATOFECHA7, and their millisecond values
        // become the event's begin and end times.
        val startTime = FechasUtilidad.string2Date(bean.travelDate.toString(), FechasUtilidad.FORMATOFECHA7)
        val endTime = FechasUtilidad.string2Date(bean.arrivalDate.toString(), FechasUtilidad.FORMATOFECHA7)
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.time)
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.time)
        activity.startActivity(intent)
    }
}
