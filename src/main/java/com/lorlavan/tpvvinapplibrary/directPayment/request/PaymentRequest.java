/*
 * Gson model of the direct-payment request body: the app's package name, the payment details under
 * datosPeticion, and fixed version and platform tags.
 */
package com.lorlavan.tpvvinapplibrary.directPayment.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("SpellCheckingInspection")
public class PaymentRequest {
    @SerializedName("bundle")
    public String bundle;
    @SerializedName("datosPeticion")
    public PaymentDetails details;
    @SerializedName("version")
    private String version = "2.0.6";
    @SerializedName("so")
    private String so = "Android";
}
