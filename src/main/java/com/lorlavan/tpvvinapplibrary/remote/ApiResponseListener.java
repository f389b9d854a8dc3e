/*
 * Parses a body with ApiClient.read and forwards the result, or a MAPPING_ERROR, to the callback;
 * connection errors pass through unchanged.
 */
package com.lorlavan.tpvvinapplibrary.remote;

import com.google.gson.JsonParseException;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;

/**
 * Turns what the connection got into the answer object, or an ErrorResponse, for the callback.
 */
public class ApiResponseListener {

    private final ApiClient client;
    private final ApiClient.ResponseCallback callback;

    public ApiResponseListener(final ApiClient client, final ApiClient.ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    void onResponse(final String url, final String json) {
        final Object response;
        try {
            // JsonSyntaxException extends JsonParseException, so malformed JSON is caught here. An
            // empty body makes Gson return null, which reaches onSuccess.
            response = client.read(url, json);
        } catch (JsonParseException e) {
            callback.onError(new ErrorResponse("5548", "MAPPING_ERROR"));
            return;
        }
        // Outside the try, so an exception from the callback is not turned into a mapping error.
        callback.onSuccess(response);
    }

    void onError(final ErrorResponse error) {
        callback.onError(error);
    }
}
