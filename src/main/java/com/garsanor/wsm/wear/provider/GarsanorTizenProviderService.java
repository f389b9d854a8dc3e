/*
 * Samsung Accessory agent that accepts every incoming service connection and gives each connected
 * socket the application context it needs to answer ticket requests. onCreate initializes the
 * accessory SDK and stops the service when that throws. In-process clients bind through
 * LocalBinder to get the service instance.
 */
package com.garsanor.wsm.wear.provider;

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

    /**
     * Holds only the latest successful socket; a new connection replaces the reference.
     */
    private GarsanorTicketProviderConnection connection = null;
    private final IBinder binder = new LocalBinder();
    /**
     * Registered with SAAgent in the constructor; the cast in onServiceConnectionResponse relies
     * on sockets being this class.
     */
    private static final Class<GarsanorTicketProviderConnection> connectionClass = GarsanorTicketProviderConnection.class;

    @Override
    public void onCreate() {
        super.onCreate();
        SA mAccessory = new SA();
        try {
            mAccessory.initialize(this);
        } catch (Exception e) {
            Log.e("GarsanorTizenProvider", "Cannot initialize Accessory package.");
            e.printStackTrace();
            stopSelf();
        }
    }

    public GarsanorTizenProviderService() {
        super("GarsanorTizenProvider", connectionClass);
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        // The same binder every time, so each bound client reaches this one instance.
        return binder;
    }
    
    public class LocalBinder extends Binder {
        public GarsanorTizenProviderService getService() {
            return GarsanorTizenProviderService.this;
        }
    }

    @Override
    protected void onFindPeerAgentResponse(SAPeerAgent arg0, int arg1) {
        Log.d("GarsanorTizenProvider"
                , "onFindPeerAgentResponse  arg1 =" + arg1);
    }

    @Override
    protected void onAuthenticationResponse(SAPeerAgent peerAgent, SAAuthenticationToken authToken, int errorCode) {

    }

    @Override
    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
        super.onError(peerAgent, errorMessage, errorCode);
    }

    @Override
    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {

        // Only success with a non-null socket is kept; CONNECTION_ALREADY_EXIST is just logged and
        // other results are ignored.
        if (result == CONNECTION_SUCCESS) {

            if (socket != null) {
                Log.e("GarsanorTizenProvider", "onServiceConnectionResponse"
                        + " 3");
                connection = (GarsanorTicketProviderConnection) socket;
                // Without this the connection's context stays null when onReceive builds its
                // store.
                connection.setContext(getApplicationContext());
            }
        } else if (result == CONNECTION_ALREADY_EXIST) {
            Log.e("GarsanorTizenProvider",
                    "onServiceConnectionResponse, CONNECTION_ALREADY_EXIST");
        }
    }

    @Override
    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
        // Every requesting peer is accepted.
        acceptServiceConnectionRequest(peerAgent);
    }

}
