/*
 * Serves ticket requests arriving on one accessory socket: each byte array is parsed as a JSON
 * object, dispatched on its request value, answered from a fresh TicketDataStore and, when the
 * answer is non-empty, written back as JSON on a new thread. The store is built from the context
 * given to setContext, so that call must come before requests arrive. Every reply object extends
 * CommonResponse, echoing the request name as response along with codError and the caller's from
 * value. REQUEST lists the request names the switch accepts and PARAMS the JSON keys it reads.
 */
package com.garsanor.wsm.wear.provider;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.garsanor.wsm.renfeticket.wear.bean.BilleteCortoWear;
import com.garsanor.wsm.renfeticket.wear.bean.DetallesBilleteWear;
import com.garsanor.wsm.renfeticket.wear.bean.EstacionPuntualidadWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoBilletesWear;
import com.garsanor.wsm.renfeticket.wear.bean.ListadoDetallesBilleteWear;
import com.garsanor.wsm.renfeticket.wear.bean.PuntualidadWear;
import com.garsanor.wsm.wear.data.source.TicketDataSource;
import com.garsanor.wsm.wear.data.store.TicketDataStore;
import com.samsung.android.sdk.accessory.SASocket;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GarsanorTicketProviderConnection extends SASocket {

    /**
     * Null until setContext runs; every onReceive builds its store from it.
     */
    private Context context;

    public GarsanorTicketProviderConnection() {
        super(GarsanorTicketProviderConnection.class.getName());
    }

    @Override
    public void onError(int channelId, String errorString, int error) {
        // Only logs; nothing is closed or retried.
        Log.e("GarsanorProviderConnection","Connection is not alive ERROR: " + errorString+"  "+error);
    }

    @Override
    public void onReceive(int channelId, byte[] data) {

        try {
            // Platform default charset; bytes that are not a JSON object throw JSONException,
            // caught below, and get no reply.
            JSONObject originalJsonObject = new JSONObject(new String(data));
            // An object without a request key is ignored without a reply.
            if(originalJsonObject.has(GarsanorTicketProviderConnection.PARAMS.REQUEST)) {
                // Stays empty unless a case fills it, and empty means no reply: unknown requests,
                // missing keys and null lookups all end that way.
                String dataToSend = "";

                // A new store and Gson per message, so nothing is shared between requests.
                TicketDataSource dataStore = new TicketDataStore(context);
                Gson gson = new Gson();

                String request = originalJsonObject.getString(GarsanorTicketProviderConnection.PARAMS.REQUEST);

                switch (request) {

                    case GarsanorTicketProviderConnection.REQUEST.LANGUAGE:
                        Locale locale = dataStore.getLocale();
                        // With no stored locale the language request goes unanswered; otherwise
                        // only the language code is sent, e.g. es for a Spanish locale.
                        if(locale!=null) {
                            dataToSend = locale.getLanguage();
                        }

                        break;

                    case GarsanorTicketProviderConnection.REQUEST.ALL_TICKETS: {

                        // from is optional here: {"request":"all_tickets"} is still answered, with
                        // from set to the empty string.
                        String from = "";

                        if (originalJsonObject.has(GarsanorTicketProviderConnection.PARAMS.FROM)){
                            from = originalJsonObject.getString(GarsanorTicketProviderConnection.PARAMS.FROM);
                        }

                        ListadoBilletesWear listadoBilletesWear = dataStore.getTickets();
                        dataToSend = gson.toJson(
                                new TicketsResponse(request, from,
                                        listadoBilletesWear.getListadoBilletes(),
                                        listadoBilletesWear.getCodError()), TicketsResponse.class);
                    }
                    break;

                    case GarsanorTicketProviderConnection.REQUEST.DETAIL_TICKET:
                    
                    {
                        // Here from is required too; if any of the three keys is missing nothing
                        // is sent.
                        if (originalJsonObject.has(GarsanorTicketProviderConnection.PARAMS.ID_TRIP) &&
                                originalJsonObject.has(GarsanorTicketProviderConnection.PARAMS.LOCALIZER) &&
                                originalJsonObject.has(GarsanorTicketProviderConnection.PARAMS.FROM)) {

                            String from = originalJsonObject.getString(GarsanorTicketProviderConnection.PARAMS.FROM);
                            String localizer = originalJsonObject.getString(GarsanorTicketProviderConnection.PARAMS.LOCALIZER);
                            String idTrip = originalJsonObject.getString(GarsanorTicketProviderConnection.PARAMS.ID_TRIP);

                            ListadoDetallesBilleteWear listadoDetallesBilleteWear = dataStore.getTicketDetail(localizer, idTrip);
                            // A null result from the store leaves dataToSend empty.
                            if (listadoDetallesBilleteWear != null) {
                                dataToSend = gson.toJson(new TicketDetailResponse(request, from,
                                        listadoDetallesBilleteWear.getListadoDetallesBillete(),
                                        localizer, idTrip, listadoDetallesBilleteWear.getCodError()),
                                        TicketDetailResponse.class);
                            }
                        }
                    }
                    break;

                    // Section requests are matched but never answered.
                    case GarsanorTicketProviderConnection.REQUEST.SECTION_BOARDING_PASS:
                    case GarsanorTicketProviderConnection.REQUEST.SECTION_LIVE:
                    case GarsanorTicketProviderConnection.REQUEST.SECTION_TICKETS:
                    case GarsanorTicketProviderConnection.REQUEST.SECTION_TIME_LEFT:
                        break;

                    case GarsanorTicketProviderConnection.REQUEST.LIVE_TRAIN:
                    
                        // All three codes are required; from is optional and defaults to the empty
                        // string.
                        if (originalJsonObject.has(GarsanorTicketProviderConnection.PARAMS.CODE_ARRIVAL) &&
                                originalJsonObject.has(GarsanorTicketProviderConnection.PARAMS.CODE_ORIGIN) &&
                                originalJsonObject.has(GarsanorTicketProviderConnection.PARAMS.CODE_TRAIN)) {

                            String from = "";
                            if (originalJsonObject.has(GarsanorTicketProviderConnection.PARAMS.FROM)) {
                                from = originalJsonObject.getString(GarsanorTicketProviderConnection.PARAMS.FROM);
                            }

                            String codeArrival = originalJsonObject.getString(GarsanorTicketProviderConnection.PARAMS.CODE_ARRIVAL);
                            String codeOrigin = originalJsonObject.getString(GarsanorTicketProviderConnection.PARAMS.CODE_ORIGIN);
                            String codeTrain = originalJsonObject.getString(GarsanorTicketProviderConnection.PARAMS.CODE_TRAIN);

                            // The store takes train, origin, arrival in that order, unlike the
                            // order the keys are read above.
                            PuntualidadWear puntualidadWear = dataStore.getPunctuality(codeTrain, codeOrigin, codeArrival);

                            dataToSend = gson.toJson(new LiveTrainResponse(request, from, puntualidadWear.getListadoEstaciones(),
                                    puntualidadWear.isCombinado(), puntualidadWear.getCodError()),
                                    LiveTrainResponse.class);
                        }
                    break;
                }

                //If there is data to send
                if ((dataToSend != null) && (!dataToSend.equals(""))) {
                    // Copied to a final local so the anonymous Runnable can capture it.
                    final String responseFinal = dataToSend;

                    // A new thread per reply, so onReceive returns without waiting on the write.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                // Always written with id 104, not the channelId the request came
                                // on; an IOException is only printed and that reply is lost.
                                send(104, responseFinal.getBytes());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        } catch (JSONException e) {
            // Malformed input ends here with nothing sent.
            e.printStackTrace();
        }
    }

    @Override
    protected void onServiceConnectionLost(int errorCode) {
        // Only logs; context and other state are left as they are.
        Log.e("GarsanorProviderConnection","onServiceConectionLost  for peer error code ="+errorCode);
    }

    /**
     * Gson writes these under their field names: response holds the request name, codError the
     * store's error code, from the caller's value.
     */
    private class CommonResponse {
        private String response;
        private int codError;
        private String from;

        public CommonResponse(String response, int codError, String from) {
            this.response = response;
            this.codError = codError;
            this.from = from;
        }
    }

    private class TicketsResponse extends CommonResponse{
        private List<BilleteCortoWear> listadoBilletes;
        /**
         * Parameters come as (response, from, list, codError) but reach CommonResponse as
         * (response, codError, from), a pattern each response type follows.
         */
        public TicketsResponse(String response, String from, List<BilleteCortoWear> listadoBilletes, int codError) {
            super(response, codError, from);
            this.listadoBilletes = listadoBilletes;
        }
    }

    /**
     * Reply to detail_ticket; localizer and idTrip repeat the request's values next to the detail
     * list.
     */
    private class TicketDetailResponse extends CommonResponse {
        private List<DetallesBilleteWear> detalleBillete;
        private String localizer;
        private String idTrip;

        public TicketDetailResponse(String response, String from, List<DetallesBilleteWear> detalleBillete, String localizer, String idTrip, int codError) {
            super(response, codError, from);
            this.detalleBillete = detalleBillete;
            this.localizer = localizer;
            this.idTrip = idTrip;
        }
    }

    /**
     * Reply to train_live with the station list and combined flag from the punctuality lookup.
     */
    private class LiveTrainResponse extends CommonResponse {
        private List<EstacionPuntualidadWear> listadoEstaciones;
        private boolean isCombinado;

        public LiveTrainResponse(String response, String from, List<EstacionPuntualidadWear> listadoEstaciones,
                                 boolean isCombinado, int codError) {
            super(response, codError, from);
            this.listadoEstaciones = listadoEstaciones;
            this.isCombinado = isCombinado;
        }
    }

    /**
     * Called by the Tizen provider service with the application context once a connection
     * succeeds.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Exact values the switch in onReceive compares against; interface fields are implicitly
     * public, static and final, so changing a value changes which requests match.
     */
    public interface REQUEST {
        public String LANGUAGE = "language";
        public String ALL_TICKETS = "all_tickets";
        public String DETAIL_TICKET = "detail_ticket";
        public String SECTION_BOARDING_PASS = "section_boarding_pass";
        public String SECTION_LIVE = "section_train_live";
        public String SECTION_TIME_LEFT = "section_time_left";
        public String SECTION_TICKETS = "section_tickets";
        public String LIVE_TRAIN = "train_live";
    }

    /**
     * JSON keys read from requests; the value under REQUEST picks the switch case.
     */
    public interface PARAMS {
        public String REQUEST = "request";
        public String FROM = "from";
        public String ID_TRIP = "idTrip";
        public String LOCALIZER = "localizer";
        public String CODE_ARRIVAL = "codeArrival";
        public String CODE_ORIGIN = "codeOrigin";
        public String CODE_TRAIN = "codeTrain";
    }
}
