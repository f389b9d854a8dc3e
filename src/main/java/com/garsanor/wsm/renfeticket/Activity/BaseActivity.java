/*
 * Base for the watch screens: it owns the GoogleApiClient used for the Wearable Data API, connects
 * and adds this activity as data listener in onStart, and removes the listener and disconnects in
 * onStop. Subclasses override onConnected to send their request and onDataChanged to parse
 * replies, and call super so waitingForData is cleared. It also shows error text over the loading
 * view and can arm a 40 second timeout that posts a TimeoutRunnable.
 */
package com.garsanor.wsm.renfeticket.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.garsanor.wsm.R;
import com.garsanor.wsm.renfeticket.util.Utils;

public class BaseActivity extends Activity
        implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, DataApi.DataListener {

    /**
     * getClass gives the runtime subclass, so log lines carry the concrete screen's name.
     */
    private final String tag = getClass().getName();
    protected GoogleApiClient apiClient;
    protected LinearLayout loadingView;
    protected TextView errorText;
    /**
     * Set true by startTimeout and back to false by onDataChanged; being public, code outside the
     * class can read it.
     */
    public boolean waitingForData;
    /**
     * One Gson instance shared by every subclass for parsing and building JSON payloads.
     */
    protected Gson gson = new Gson();

    @Override
    protected void onCreate(@SuppressWarnings("UnusedParameters") Bundle savedBundleInstance) {

        super.onCreate(savedBundleInstance);

        // Built once in onCreate, so the same client is reused across each onStop/onStart pair.
        apiClient = Utils.createApiClient(BaseActivity.this);
        apiClient.registerConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        apiClient.registerConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
    }

    @Override
    protected void onStart() {

        super.onStart();

        //Nos conectamos al cliente
        apiClient.connect();
        //Añadimos a la DataApi un listener
        Wearable.DataApi.addListener(apiClient, this);
    }

    @Override
    protected void onStop() {

        //Si estamos conectados eliminamos el listener y nos desconectamos
        if (apiClient != null) {
            // The listener is removed while connected; disconnect always runs and drops any queued calls.
            if (apiClient.isConnected()) {
                Wearable.DataApi.removeListener(apiClient, this);
            }
            apiClient.disconnect();
        }

        // The listener and connection are released before the platform's own stop handling runs.
        super.onStop();
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        Log.d(tag, "onConnected");
    }

    @Override
    public void onConnectionSuspended(int cause) {

        Log.d(tag, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

        Log.d(tag, "onConnectionFailed");
        // Desplegamos al usuario un mensaje de que la conexión no ha ido bien.
        showMessage("onConnectionFailed");
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        waitingForData = false;
    }

    /**
     * Maps a numeric result code to a string resource and shows it: 2, 1 and 99 each have their
     * own message, and any other value, such as 0, gets the last one.
     */
    public void showConnectionError(int connectionResult) {
        if (connectionResult == 2) {
            showMessage(getString(R.string.avisoWatchUsuario));
        } else if (connectionResult == 1) {
            showMessage(getString(R.string.avisoWatchConexion));
        } else if (connectionResult == 99) {
            showMessage(getString(R.string.avisoErrorGenerico));
        } else {
            showMessage(getString(R.string.avisoWatchNoViajes));
        }
    }

    /**
     * Does nothing while errorText is null; loadingView is hidden only when errorText exists.
     */
    public void showMessage(String msg) {
        if (errorText != null) {
            errorText.setText(msg);
            errorText.setVisibility(View.VISIBLE);
            if(loadingView!=null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    public void startTimeout() {
        waitingForData = true;
        // A Handler made here binds to the calling thread's looper, so this must be called from a
        // thread that has one, normally the UI thread.
        Handler locationHandler = new Handler();
        // 40000 ms is 40 s; the runnable fires then whether or not data arrived, and the flag set
        // above is what records whether it did.
        locationHandler.postDelayed(new TimeoutRunnable(this), 40000L);
    }
}
