// Stand-in for com.samsung.android.sdk.accessory.SAAgent (Samsung Accessory SDK, not served): the phone-side
// service a watch connects to. Accepting a peer opens one socket of the agent's socket class for it.
package com.samsung.android.sdk.accessory;

import android.app.Service;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SAAgent extends Service {
    private static final int CONNECTION_SUCCESS = 0;
    private static final int CONNECTION_ALREADY_EXIST = 1029;

    private final String name;
    private final Class<? extends SASocket> socketClass;
    private final Map<SAPeerAgent, SASocket> sockets = new ConcurrentHashMap<>();

    protected SAAgent(String name, Class<? extends SASocket> socketClass) {
        this.name = name;
        this.socketClass = socketClass;
    }

    protected void onFindPeerAgentResponse(SAPeerAgent peerAgent, int result) {
    }

    protected void onAuthenticationResponse(SAPeerAgent peerAgent, SAAuthenticationToken authToken, int result) {
    }

    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
        Log.e(name, errorMessage + " (" + errorCode + ")");
    }

    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
    }

    /** Opens a socket for the peer and answers through onServiceConnectionResponse. */
    protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
        // Sockets stay in this map for the agent's whole life, so a peer that asks again, even
        // after losing its connection, gets CONNECTION_ALREADY_EXIST; the SDK lets such a peer
        // reconnect.
        if (sockets.containsKey(peerAgent)) {
            onServiceConnectionResponse(peerAgent, null, CONNECTION_ALREADY_EXIST);
            return;
        }
        SASocket socket;
        try {
            socket = socketClass.getConstructor(String.class).newInstance(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot open a " + socketClass.getName(), e);
        }
        sockets.put(peerAgent, socket);
        onServiceConnectionResponse(peerAgent, socket, CONNECTION_SUCCESS);
    }
}
