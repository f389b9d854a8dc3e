/*
 * Gson-mapped reply to the signature request: a status code, its description, and the request data
 * used on success.
 */
package com.lorlavan.tpvvinapplibrary.webviewPayment.response;

import com.google.gson.annotations.SerializedName;

public class SignResponse {

    @SerializedName("code")
    public String code;

    @SerializedName("desc")
    public String description;

    @SerializedName("datosPeticion")
    public PetitionData requestData;

}
