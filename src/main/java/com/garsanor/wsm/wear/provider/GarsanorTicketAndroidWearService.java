/*
 * Answers incoming wearable messages by publishing ticket data from TicketDataStore as Gson JSON
 * in data maps. onCreate must run first, since every send method reads the store and the Gson
 * instance it creates. Each message with a payload builds a new GoogleApiClient, registering
 * MessageConnectionCallbacks with that event and ConnectionFailureListener, and keeps it in
 * apiClient for the send methods. Every published map pairs one payload key with
 * WEAR_MAP_TIMESTAMP.
 */
package com.garsanor.wsm.wear.provider;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;
import com.garsanor.wsm.renfeticket.wear.bean.BilleteCortoWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoBilletesWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoDetallesBilleteWear;
import com.garsanor.wsm.renfeticket.wear.bean.PuntualidadWear;
import com.garsanor.wsm.wear.data.store.TicketDataStore;

import java.util.Date;
import java.util.Locale;

public class GarsanorTicketAndroidWearService extends WearableListenerService {

    private String lastPath;
    private Gson gson;
    /**
     * Replaced by each message with a payload; sends use whichever client was stored last.
     */
    private GoogleApiClient apiClient;
    private final String logTag = getClass().getName();
    private TicketDataStore ticketStore;

    @Override
    public void onCreate() {
        super.onCreate();
        ticketStore = new TicketDataStore(getApplicationContext());
        gson = new Gson();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has Android recreate the service after its process is killed; the intent is
        // not used.
        return START_STICKY;
    }

    /*Este metodo se ejecutará siempre que se establezca una conexión con el dispositivo. */
    @Override
    public void a(Node node) {
        super.a(node);
        String id = node.a();
        String name = node.b();
        Log.d(logTag, "Conectado con dispositivo: " + name + " & ID:" + id);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        lastPath = messageEvent.c();
        // A message with a null payload builds no client and gets nothing back.
        if (messageEvent != null && messageEvent.a() != null) {
            Log.d(logTag, "Mensaje recibido: " + messageEvent.a());
            //Message listener
            apiClient = new GoogleApiClient.Builder(this).
                    a(new MessageConnectionCallbacks(this, messageEvent)).
                    a(new ConnectionFailureListener(this)).
                    a(Wearable.l).b();
            // This call only starts connecting and this method sends nothing, so any reply depends
            // on the callbacks registered above.
            apiClient.b();
        }
    }

    /**
     * Publishes the full ticket list under WEAR_MAP_LISTADO_BILLETES; apiClient must already be
     * set by onMessageReceived.
     */
    final void sendAllTickets() {
        PutDataMapRequest dataMapRequest = PutDataMapRequest.a("/getListadoBilletes");
        DataMap dataMap = dataMapRequest.a();
        ListadoBilletesWear listadoBilletes = ticketStore.getTickets();
        dataMap.a("WEAR_MAP_LISTADO_BILLETES", gson.toJson(listadoBilletes, ListadoBilletesWear.class));
        // Epoch milliseconds change on every call, so two sends of the same ticket list still
        // carry different map contents.
        dataMap.a("WEAR_MAP_TIMESTAMP", new Date().getTime());
        Wearable.a.a(apiClient, dataMapRequest.b());
    }

    private void sendTicketDetail(byte[] data) {
        // Uses the platform default charset; the bytes must hold a JSON BilleteCortoWear whose
        // localizer code and trip id drive the lookup.
        String dataStr = new String(data);
        BilleteCortoWear billeteCorto = gson.fromJson(dataStr, BilleteCortoWear.class);
        // Gson yields null for an empty payload, and then nothing is published.
        if (billeteCorto != null) {
            PutDataMapRequest dataMapRequest = PutDataMapRequest.a("/getDetalleBillete");
            DataMap dataMap = dataMapRequest.a();
            ListadoDetallesBilleteWear listadoDetalles = ticketStore.getTicketDetail(billeteCorto.getCodLocalizador(), billeteCorto.getIdViaje());
            dataMap.a("WEAR_MAP_DETALLE_BILLETE",
                    gson.toJson(listadoDetalles, ListadoDetallesBilleteWear.class));
            dataMap.a("WEAR_MAP_TIMESTAMP", new Date().getTime());
            Wearable.a.a(apiClient, dataMapRequest.b());
        }
    }

    private void sendTrainPunctuality(byte[] data) {

        String dataStr = new String(data);
        BilleteCortoWear billeteCorto = gson.fromJson(dataStr, BilleteCortoWear.class);

        if (billeteCorto != null) {

            // The train and station codes needed for punctuality live in the ticket detail, so the
            // detail is fetched first.
            ListadoDetallesBilleteWear listadoDetallesBillete = ticketStore.getTicketDetail(billeteCorto.getCodLocalizador(), billeteCorto.getIdViaje());
            // A null detail or an empty list publishes nothing.
            if (listadoDetallesBillete != null && listadoDetallesBillete.getListadoDetallesBillete() != null
                    && !listadoDetallesBillete.getListadoDetallesBillete().isEmpty()) {

                PutDataMapRequest dataMapRequest = PutDataMapRequest.a("/getPuntualidad");
                DataMap dataMap = dataMapRequest.a();

                // Only entry 0 is used: for a two-leg ticket, the second leg's train, origin and
                // destination are never queried.
                PuntualidadWear puntualidadWear =
                        ticketStore.getPunctuality(listadoDetallesBillete.getListadoDetallesBillete().get(0).getCodTren(),
                                listadoDetallesBillete.getListadoDetallesBillete().get(0).getCodOrigen(),
                                listadoDetallesBillete.getListadoDetallesBillete().get(0).getCodDestino());

                dataMap.a("WEAR_MAP_PUNTUALIDAD",
                        gson.toJson(puntualidadWear, PuntualidadWear.class));
                dataMap.a("WEAR_MAP_TIMESTAMP", new Date().getTime());
                Wearable.a.a(apiClient, dataMapRequest.b());
            }
        }
    }

    /**
     * Publishes the value of getLoggedUser() as is, without JSON encoding.
     */
    final void sendLoggedUser() {
        PutDataMapRequest dataMapRequest = PutDataMapRequest.a("/getUsuarioLogado");
        DataMap dataMap = dataMapRequest.a();
        dataMap.a("WEAR_MAP_USUARIO_LOGADO", ticketStore.getLoggedUser());
        dataMap.a("WEAR_MAP_TIMESTAMP", new Date().getTime());
        Wearable.a.a(apiClient, dataMapRequest.b());
    }

    /**
     * The Locale goes through Gson and is stored under WEAR_MAP_DETALLE_BILLETE, the same key the
     * detail map uses.
     */
    final void sendLocale() {
        PutDataMapRequest dataMapRequest = PutDataMapRequest.a("/getLocale");
        DataMap dataMap = dataMapRequest.a();
        Locale locale = ticketStore.getLocale();
        dataMap.a("WEAR_MAP_DETALLE_BILLETE", gson.toJson(locale, Locale.class));
        dataMap.a("WEAR_MAP_TIMESTAMP", new Date().getTime());
        Wearable.a.a(apiClient, dataMapRequest.b());
    }
}
