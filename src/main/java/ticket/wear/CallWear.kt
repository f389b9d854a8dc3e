/*
 * Publishes app state to a paired watch through the Wearable Data Layer. Each method writes one
 * data item under its own path, holding a payload plus a WEAR_MAP_TIMESTAMP taken from the current
 * time. Payloads are either a Boolean or Gson JSON of the given object. Because the timestamp
 * differs on every call, each put changes the item, so watch listeners are notified even when the
 * payload itself is unchanged.
 */
package ticket.wear

import android.content.Context

import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.garsanor.services.wear.model.ListadoBilletesWear
import com.garsanor.services.wear.model.ListadoDetallesBilleteWear
import com.garsanor.services.wear.model.PuntualidadWear

import java.util.Date
import java.util.Locale

import ticket.utilidades.LocaleUtils

object CallWear {

    // Send user's logged status to the watch
    fun sendIfLoggedToWear(isLogged: Boolean, context: Context) {
        // The path is the key the watch side reads, and a later put to the same path replaces the
        // previous item.
        val putDataRequest = PutDataMapRequest.create("/getUsuarioLogado")
        val putDataMap = putDataRequest.dataMap

        putDataMap.putBoolean("WEAR_MAP_USUARIO_LOGADO", isLogged)

        isLogged.toString()

        putDataMap.putLong("WEAR_MAP_TIMESTAMP", Date().time)

        // putDataItem is asynchronous, and the Task it returns is not awaited here.
        Wearable.getDataClient(context)
                .putDataItem(putDataRequest.asPutDataRequest())
    }

    // Send locale to the watch
    fun sendLocaleToWear(context: Context) {
        val putDataRequest = PutDataMapRequest.create("/getLocale")
        val putDataMap = putDataRequest.dataMap

        val gson = Gson()
        // Falls back to the device's default locale when LocaleUtils returns none. Gson's built-in
        // Locale adapter writes the locale as a string.
        putDataMap.putString("WEAR_MAP_LOCALE", gson.toJson(LocaleUtils.getLocale() ?: Locale.getDefault(),Locale::class.java))

        LocaleUtils.getLocale().toString()

        putDataMap.putLong("WEAR_MAP_TIMESTAMP", Date().time)

        Wearable.getDataClient(context)
                .putDataItem(putDataRequest.asPutDataRequest())
    }

    // Send tickets' list to the watch
    fun sendTicketListToWear(listaBilletes: ListadoBilletesWear?, context: Context) {
        val putDataRequest = PutDataMapRequest.create("/getListadoBilletes")
        val putDataMap = putDataRequest.dataMap

        val gson = Gson()
        // A null list is serialised by Gson as the text null, so the watch still receives the key,
        // holding that text.
        putDataMap.putString("WEAR_MAP_LISTADO_BILLETES", gson.toJson(listaBilletes, ListadoBilletesWear::class.java))

        listaBilletes?.listadoBilletes.toString()

        putDataMap.putLong("WEAR_MAP_TIMESTAMP", Date().time)

        Wearable.getDataClient(context)
                .putDataItem(putDataRequest.asPutDataRequest())
    }

    // Send tickets' detail list to the watch
    fun sendTicketDetailListToWear(ticketDetailList: ListadoDetallesBilleteWear?, context: Context) {
        val putDataRequest = PutDataMapRequest.create("/getDetalleBillete")
        val putDataMap = putDataRequest.dataMap

        val gson = Gson()
        // Follows the same contract as the ticket list: JSON of the given type, or the text null
        // when the argument is absent.
        putDataMap.putString("WEAR_MAP_DETALLE_BILLETE", gson.toJson(ticketDetailList, ListadoDetallesBilleteWear::class.java))

        ticketDetailList?.listadoDetallesBillete.toString()

        putDataMap.putLong("WEAR_MAP_TIMESTAMP", Date().time)

        Wearable.getDataClient(context)
                .putDataItem(putDataRequest.asPutDataRequest())
    }



    // Send punctuality to the watch
    fun sendPunctualityToWear(punctuality: PuntualidadWear?, context: Context) {
        val putDataRequest = PutDataMapRequest.create("/getPuntualidad")
        val putDataMap = putDataRequest.dataMap

        val gson = Gson()
        // Punctuality uses the same JSON contract under its own path and key, with the text null
        // when the argument is absent.
        putDataMap.putString("WEAR_MAP_PUNTUALIDAD", gson.toJson(punctuality, PuntualidadWear::class.java))

        punctuality.toString()

        putDataMap.putLong("WEAR_MAP_TIMESTAMP", Date().time)

        Wearable.getDataClient(context)
                .putDataItem(putDataRequest.asPutDataRequest())
    }
}
