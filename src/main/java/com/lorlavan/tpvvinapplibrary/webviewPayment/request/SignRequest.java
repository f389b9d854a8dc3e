/*
 * Gson-serialized body of the signature request. The constructor fixes the platform and app
 * version, which stay private; the remaining public fields are filled by the caller before
 * mapping.
 */
package com.lorlavan.tpvvinapplibrary.webviewPayment.request;

import com.google.gson.annotations.SerializedName;

public class SignRequest {

    @SerializedName("so")
    private String platform;

    @SerializedName("version")
    private String appVersion;

    @SerializedName("parametros")
    public PaymentParams params;

    @SerializedName("terminal")
    public String terminal;

    @SerializedName("fuc")
    public String merchantCode;

    @SerializedName("bundle")
    public String bundle;

    public SignRequest() {
        this.platform = "Android";
        this.appVersion = "2.0.6";
    }

}
