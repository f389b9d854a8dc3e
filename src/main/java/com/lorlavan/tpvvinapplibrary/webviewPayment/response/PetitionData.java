package com.lorlavan.tpvvinapplibrary.webviewPayment.response;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The signed payment form the gateway gives back, posted as is to the payment page.
 */
public class PetitionData {

    public String order;
    public String amount;
    public String currency;
    public String merchantCode;
    public String terminal;
    public String urlOk;
    public String urlKo;
    public String signature;

    /**
     * The form as a URL-encoded POST body, one parameter per field set.
     */
    public byte[] toBytes() {
        final Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
            form.appendQueryParameter(field.getKey(), field.getValue().getAsString());
        }
        return form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8);
    }
}
