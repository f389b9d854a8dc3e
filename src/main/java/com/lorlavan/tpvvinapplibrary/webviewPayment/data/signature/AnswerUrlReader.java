package com.lorlavan.tpvvinapplibrary.webviewPayment.data.signature;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorlavan.tpvvinapplibrary.ResultResponse;

/**
 * Reads the answer the payment page appends to the OK / KO URL, one query parameter per
 * ResultResponse field. Values stay as sent, URL-encoded (a date comes as dd%2FMM%2Fyyyy).
 */
public class AnswerUrlReader {

    public ResultResponse read(final String url) {
        final String query = Uri.parse(url).getEncodedQuery();
        final JsonObject fields = new JsonObject();
        if (query != null) {
            for (String parameter : query.split("&")) {
                final int separator = parameter.indexOf('=');
                if (separator > 0) {
                    fields.addProperty(parameter.substring(0, separator), parameter.substring(separator + 1));
                }
            }
        }
        return new Gson().fromJson(fields, ResultResponse.class);
    }
}
