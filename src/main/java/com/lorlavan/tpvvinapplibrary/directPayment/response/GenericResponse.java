/*
 * Gson model of the gateway's reply. It holds a top-level code and description, plus payment
 * details when present. DirectPaymentService treats code "0" with non-null details as a processed
 * call.
 */
package com.lorlavan.tpvvinapplibrary.directPayment.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"SpellCheckingInspection", "CanBeFinal"})
public class GenericResponse {
    @SerializedName("code")
    public String code;
    @SerializedName("desc")
    public String description;
    @SerializedName("datosRespuesta")
    public ResponseDetails responseData;

    @Override
    public String toString() {
        return "GenericResponseDP{" +
                "code='" + code + '\'' +
                ", desc='" + description + '\'' +
                ", datosRespuesta=" + responseData +
                '}';
    }
}
