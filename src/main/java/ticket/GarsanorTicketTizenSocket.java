/*
 * Serves one Samsung Accessory socket connection. Each incoming byte message is parsed as JSON,
 * its "request" value is mapped to a small code, and any answer is written back as bytes on
 * channel 104. A language request is answered at once with the default locale's language. Ticket
 * list, ticket detail and live-train requests call WearServices with the Context set through
 * setContext, and the callback replies with a Gson-serialized response object. Every answer passes
 * through reply, which drops empty strings, so requests that produce nothing send nothing back.
 */
package ticket;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.garsanor.services.wear.model.BilleteCortoWear;
import com.garsanor.services.wear.model.DetallesBilleteWear;
import com.garsanor.services.wear.model.EstacionPuntualidadWear;
import com.samsung.android.sdk.accessory.SASocket;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import ticket.datamanager.model.TicketInfo;
import ticket.wear.WearServices;

public class GarsanorTicketTizenSocket extends SASocket {
    /**
     * Every reply, immediate or from a callback, is sent on this channel.
     */
    public static final int CHANNEL_ID = 104;
    public static final String TAG = "GarsanorProviderConnection";
    /**
     * Set by the provider service once the connection is accepted, and passed unchanged to every
     * WearServices call; it stays null until setContext runs.
     */
    private Context context = null;

    public GarsanorTicketTizenSocket(String name) {
        super(name);
    }

    @Override
    public void onError(int channelId, String errorMessage, int errorCode) {
        // Logs a fixed message only; channelId, errorMessage and errorCode are not recorded, and
        // the connection is left as it is.
        Log.e("GarsanorTizenShocketError", "onServiceConnectiononError, error");
    }

    @Override
    public void onReceive(int channelId, byte[] data) {
        // Tickets, detail and live train are answered later, from the same fetches as for the
        // Wear OS watch, so response stays empty for them here.
        String response = "";
        try {
            // Decodes the bytes with the platform default charset; malformed JSON throws
            // JSONException, which is caught below, so no reply is sent.
            JSONObject json = new JSONObject(new String(data));
            // A message without a request key is ignored entirely, including the final reply call.
            if (json.has(PARAMS.REQUEST)) {
                Gson gson = new Gson();
                String request = json.getString(PARAMS.REQUEST);
                // 65535 marks an unrecognised request. For it, and for the section requests coded
                // 0 to 3, no branch below sets a response or starts a fetch, so nothing is sent
                // back.
                char requestCode = 65535;
                switch (request) {
                    case REQUEST.LIVE_TRAIN:
                        requestCode = 7;
                        break;
                    case REQUEST.LANGUAGE:
                        requestCode = 4;
                        break;
                    case REQUEST.SECTION_BOARDING_PASS:
                        requestCode = 1;
                        break;
                    case REQUEST.SECTION_TIME_LEFT:
                        requestCode = 2;
                        break;
                    case REQUEST.SECTION_TICKETS:
                        requestCode = 0;
                        break;
                    case REQUEST.SECTION_LIVE:
                        requestCode = 3;
                        break;
                    case REQUEST.ALL_TICKETS:
                        requestCode = 5;
                        break;
                    case REQUEST.DETAIL_TICKET:
                        requestCode = 6;
                        break;
                    default:
                        break;
                }
                String language = null;
                // Example: with a Spanish default locale, getLanguage gives "es", so those two
                // bytes are sent as the reply.
                if (requestCode == 4) {
                    Locale locale = Locale.getDefault();
                    if (locale != null) {
                        language = locale.getLanguage();
                    }
                    response = language != null ? language : "";
                } else if (requestCode != 5) {
                    if (requestCode != 6) {
                        // All three codes must be present; if any is missing, the message falls to
                        // the else branch and gets no reply. The from value is optional and
                        // defaults to an empty string.
                        if (requestCode == 7 && json.has(PARAMS.CODE_ARRIVAL) && json.has(PARAMS.CODE_ORIGIN) && json.has(PARAMS.CODE_TRAIN)) {
                            String from = json.has(PARAMS.FROM) ? json.getString(PARAMS.FROM) : "";
                            TicketInfo ticketInfo = new TicketInfo();
                            ticketInfo.setTrainCode(json.getString(PARAMS.CODE_TRAIN));
                            ticketInfo.setOriginTrainStationCode(json.getString(PARAMS.CODE_ORIGIN));
                            ticketInfo.setArrivalTrainStationCode(json.getString(PARAMS.CODE_ARRIVAL));
                            // When WearServices invokes the callback, it sends a LiveTrainResponse
                            // whose response field echoes the request name "train_live".
                            WearServices.INSTANCE.getPunctuality(context, ticketInfo, puntualidadWear -> {
                                reply(gson.toJson(new LiveTrainResponse(request, from, puntualidadWear.getListadoEstaciones(), puntualidadWear.isCombinado(), puntualidadWear.getCodError()), LiveTrainResponse.class));
                                return Unit.INSTANCE;
                            });
                        } else {
                            response = "";
                        }
                    } else if (json.has(PARAMS.ID_TRIP) && json.has(PARAMS.LOCALIZER) && json.has(PARAMS.FROM)) {
                        String from = json.getString(PARAMS.FROM);
                        String localizer = json.getString(PARAMS.LOCALIZER);
                        String idTrip = json.getString(PARAMS.ID_TRIP);
                        // Only the localizer and trip id are filled in on the object passed to the
                        // detail fetch; both values are also echoed back in the response.
                        BilleteCortoWear billeteCortoWear = new BilleteCortoWear();
                        billeteCortoWear.setCodLocalizador(localizer);
                        billeteCortoWear.setIdViaje(idTrip);
                        WearServices.INSTANCE.getTicketDetail(billeteCortoWear, context, listadoDetallesBilleteWear -> {
                            reply(gson.toJson(new TicketDetailResponse(request, from, listadoDetallesBilleteWear.getListadoDetallesBillete(), localizer, idTrip, listadoDetallesBilleteWear.getCodError()), TicketDetailResponse.class));
                            return Unit.INSTANCE;
                        });
                    } else {
                        response = "";
                    }
                } else {
                    // all_tickets takes no other parameters; from is echoed back, or left empty
                    // when absent.
                    String from = json.has(PARAMS.FROM) ? json.getString(PARAMS.FROM) : "";
                    WearServices.INSTANCE.getTicketList(context, listadoBilletesWear -> {
                        reply(gson.toJson(new TicketsResponse(request, from, listadoBilletesWear.getListadoBilletes(), listadoBilletesWear.getCodError()), TicketsResponse.class));
                        return Unit.INSTANCE;
                    });
                }
                // Runs for every message with a request key. For the three fetch branches,
                // response is still empty here, so this call sends nothing and only their
                // callbacks reply.
                reply(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty answer is not sent; any other goes on channel 104 from a new thread.
     */
    private void reply(String response) {
        // Both null and empty strings return early, before any thread is created.
        if (response == null || response.equals("")) {
            return;
        }
        // Each call starts its own thread, so onReceive and the WearServices callbacks return
        // without waiting for send; replies started close together have no fixed order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getBytes uses the platform default charset; an IOException from send is
                    // printed and that reply is lost.
                    GarsanorTicketTizenSocket.this.send(CHANNEL_ID, response.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onServiceConnectionLost(int reason) {
        // Only logs; the stored context and the socket object are left unchanged.
        Log.e("GarsanorTizenShocket", "onServiceConnectionLost, Connection Lost");
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Values accepted in the request field; the four section values are recognised but lead to no
     * reply.
     */
    public interface REQUEST {
        public static final String ALL_TICKETS = "all_tickets";
        public static final String DETAIL_TICKET = "detail_ticket";
        public static final String LANGUAGE = "language";
        public static final String LIVE_TRAIN = "train_live";
        public static final String SECTION_BOARDING_PASS = "section_boarding_pass";
        public static final String SECTION_LIVE = "section_train_live";
        public static final String SECTION_TICKETS = "section_tickets";
        public static final String SECTION_TIME_LEFT = "section_time_left";
    }

    /**
     * JSON keys read from incoming messages; only request is needed to pick a branch.
     */
    public interface PARAMS {
        public static final String CODE_ARRIVAL = "codeArrival";
        public static final String CODE_ORIGIN = "codeOrigin";
        public static final String CODE_TRAIN = "codeTrain";
        public static final String FROM = "from";
        public static final String ID_TRIP = "idTrip";
        public static final String LOCALIZER = "localizer";
        public static final String REQUEST = "request";
    }

    /**
     * Base of the JSON replies. Gson writes these private fields by name, so response carries the
     * echoed request name, codError the fetch's error code, and from the caller's from value.
     */
    public class CommonResponse {
        private String response;
        private int codError;
        private String from;

        public CommonResponse(String response, int codError, String from) {
            this.response = response;
            this.codError = codError;
            this.from = from;
        }
    }

    public class TicketsResponse extends CommonResponse {
        private List<BilleteCortoWear> listadoBilletes;

        public TicketsResponse(String response, String from, List<BilleteCortoWear> list, int codError) {
            super(response, codError, from);
            this.listadoBilletes = list;
        }
    }

    /**
     * Serialized with the inherited fields plus detalleBillete, localizer and idTrip, the last two
     * copied from the request.
     */
    public class TicketDetailResponse extends CommonResponse {
        private List<DetallesBilleteWear> detalleBillete;
        private String localizer;
        private String idTrip;

        public TicketDetailResponse(String response, String from, List<DetallesBilleteWear> list, String localizer, String idTrip, int codError) {
            super(response, codError, from);
            this.detalleBillete = list;
            this.localizer = localizer;
            this.idTrip = idTrip;
        }
    }

    public class LiveTrainResponse extends CommonResponse {
        private List<EstacionPuntualidadWear> listadoEstaciones;
        private boolean isCombinado;

        public LiveTrainResponse(String response, String from, List<EstacionPuntualidadWear> list, boolean combinado, int codError) {
            super(response, codError, from);
            this.listadoEstaciones = list;
            this.isCombinado = combinado;
        }
    }
}
