/*
 * Sends a JSON POST with HttpURLConnection and reports through the listener: the UTF-8 body on
 * status 200, the status and its message on any other status, and CONNECTION_ERROR on an
 * IOException.
 */
package com.lorlavan.tpvvinapplibrary.remote;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Posts a JSON body to the gateway on the calling thread and hands the answer to the listener.
 */
public class HttpConnection {

    /**
     * Milliseconds, applied to connecting and to each wait on a read; it is not a limit on the
     * whole request.
     */
    private static final int TIMEOUT = 30000;

    public void post(final String url, final JSONObject body, final ApiResponseListener listener) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // A null body is written as the text null.
                out.write(String.valueOf(body).getBytes(StandardCharsets.UTF_8));
            }
            final int status = connection.getResponseCode();
            // Only 200 counts: a 201 or 204 also goes to onError.
            if (status != HttpURLConnection.HTTP_OK) {
                listener.onError(new ErrorResponse(String.valueOf(status), connection.getResponseMessage()));
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                final ByteArrayOutputStream answer = new ByteArrayOutputStream();
                final byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
                // Decoding the whole collected body at once keeps intact any multi-byte characters
                // that straddle two 4096-byte reads.
                listener.onResponse(url, answer.toString("UTF-8"));
            }
        } catch (IOException e) {
            // Timeouts and bad URLs are IOExceptions too, so all of them end up as this one error.
            listener.onError(new ErrorResponse("5548", "CONNECTION_ERROR"));
        }
    }
}
