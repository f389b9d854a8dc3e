/*
 * Runs as the Samsung Accessory provider agent. It accepts watch connections and gives each
 * accepted socket this service as its Context, so GarsanorTicketTizenSocket can call WearServices.
 * The socket class passed to the superclass constructor is the type each connection's socket is
 * cast to. Binding returns a LocalBinder through which the running service instance can be
 * reached.
 */
package ticket;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAAuthenticationToken;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

public class GarsanorTizenProviderService extends SAAgent {
    public static final String TAG = "GarsanorTizenProvider";
    /**
     * The cast in onServiceConnectionResponse depends on connections using this socket class.
     */
    private static final Class<GarsanorTicketTizenSocket> SASOCKET_CLASS = GarsanorTicketTizenSocket.class;
    private final IBinder mBinder = new LocalBinder();
    private GarsanorTicketTizenSocket mConnectionHandler = null;

    public GarsanorTizenProviderService() {
        super("GarsanorTizenProvider", SASOCKET_CLASS);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Constructs an SA object and keeps no reference to it.
        new SA();
    }

    @Override
    public void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
        super.onError(peerAgent, errorMessage, errorCode);
    }

    @Override
    public void onAuthenticationResponse(SAPeerAgent peerAgent, SAAuthenticationToken authToken, int result) {
    }

    @Override
    public void onFindPeerAgentResponse(SAPeerAgent peerAgent, int result) {
    }

    @Override
    public void onServiceConnectionRequested(SAPeerAgent peerAgent) {
        // Every incoming connection request is accepted, with no check of the peer agent.
        acceptServiceConnectionRequest(peerAgent);
    }

    @Override
    public void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
        // On result 0, the socket replaces any earlier handler and receives this service as its
        // context; a null socket is ignored.
        if (result == 0) {
            if (socket != null) {
                Log.e("GarsanorTizenProvider", "onServiceConnectionResponse 3");
                this.mConnectionHandler = (GarsanorTicketTizenSocket) socket;
                this.mConnectionHandler.setContext(this);
                return;
            }
            return;
        }
        // Any other nonzero result is ignored; only 1029 is logged, as a connection that already
        // exists.
        if (result != 1029) {
            return;
        }
        Log.e("GarsanorTizenProvider", "onServiceConnectionResponse, CONNECTION_ALREADY_EXIST");
    }

    public class LocalBinder extends Binder {
        public LocalBinder() {
        }

        public GarsanorTizenProviderService getService() {
            return GarsanorTizenProviderService.this;
        }
    }
}
