/*
 * Wear-side listener service that answers a paired watch's message requests. Each incoming message
 * path is routed to a CallWear or WearServices call that sends back login state, locale,
 * punctuality, the ticket list or one ticket's detail. The Gson instance is created in onCreate,
 * so ticket-detail parsing depends on onCreate having run first. The sender's node id is kept in
 * nodeId on every message.
 */
package ticket

import android.annotation.SuppressLint
import android.content.Intent

import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.WearableListenerService
import com.google.gson.Gson
import com.garsanor.services.wear.model.BilleteCortoWear

import ticket.datamanager.user.UserRealmManager
import ticket.wear.CallWear
import ticket.wear.WearServices

@SuppressLint("Registered")
class GarsanorTicketAndroidWearService: WearableListenerService() {

    private val TAG = GarsanorTicketAndroidWearService::class.java.name
    private var gson : Gson? = null
    /**
     * Overwritten with the source node of each message, so it holds only the most recent sender.
     */
    private var nodeId:String? = null

    private fun getAllTicketList() = WearServices.getTicketList(this)

    /**
     * Parses the message payload as a BilleteCortoWear JSON object and requests its detail; if
     * Gson yields null, nothing is sent.
     */
    private fun getTicketsDetailFromSelected(data: ByteArray) {
        val json = String(data)
        // Would throw if called before onCreate had assigned gson.
        val selectedTicket = gson!!.fromJson(json, BilleteCortoWear::class.java)
        selectedTicket?.run {
            WearServices.getTicketDetail(this, this@GarsanorTicketAndroidWearService)
        }
    }

    private fun sendIfUserLogged() = CallWear.sendIfLoggedToWear(UserRealmManager.existsUser(null, false), this)

    private fun sendLocale() = CallWear.sendLocaleToWear(this)

    private fun sendPunctuality() = WearServices.getPunctuality(this)

    override fun onCreate() {
        super.onCreate()
        gson = Gson()
    }

    /**
     * Paths that match none of the branches are ignored, and a null path skips dispatch entirely.
     */
    override fun onMessageReceived(messageEvent: MessageEvent) {
        nodeId = messageEvent.sourceNodeId
        messageEvent.path?.let {
            when (it) {
                "/getUsuarioLogado" -> sendIfUserLogged()
                "/getPuntualidad" -> sendPunctuality()
                "/getLocale" -> sendLocale()
                "/getListadoBilletes" -> getAllTicketList()
                "/getDetalleBillete" -> {
                    // Only this path reads the payload bytes; the other requests carry no data.
                    val data = messageEvent.data
                    getTicketsDetailFromSelected(data)
                }
            }
        }
    }

    override fun onPeerConnected(peer: Node) {
        super.onPeerConnected(peer)
        val id = peer.id
        val name = peer.displayName
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to restart the service after it is killed; the restart
        // comes with a null intent.
        return START_STICKY
    }
}
