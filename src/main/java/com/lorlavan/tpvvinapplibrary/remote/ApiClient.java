package com.lorlavan.tpvvinapplibrary.remote;

import com.google.gson.Gson;
import com.lorlavan.tpvvinapplibrary.directPayment.response.GenericResponse;
import com.lorlavan.tpvvinapplibrary.webviewPayment.response.SignResponse;

/**
 * The gateway client: the connection requests go through, and the reading of each endpoint's
 * JSON answer.
 */
public class ApiClient {

    public final HttpConnection connection;

    public ApiClient(final HttpConnection connection) {
        this.connection = connection;
    }

    /**
     * The answer of the endpoint at url: a SignResponse from the signature endpoint, else the
     * payment's GenericResponse.
     */
    Object read(final String url, final String json) {
        return new Gson().fromJson(json, url.endsWith("/generaFirmaPagoVirtual") ? SignResponse.class : GenericResponse.class);
    }

    public interface ResponseCallback {

        void onSuccess(Object response);

        void onError(Object error);
    }
}
