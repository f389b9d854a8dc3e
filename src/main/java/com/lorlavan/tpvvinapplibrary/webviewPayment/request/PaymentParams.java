/*
 * Holds the payment's values as nineteen public String fields with no logic of its own, so every
 * value, including the amount, is text and any field may be null.
 */
package com.lorlavan.tpvvinapplibrary.webviewPayment.request;

/**
 * Gson parameters of the payment to sign, under their own names.
 */
@SuppressWarnings("SpellCheckingInspection")
public class PaymentParams {
    public String merchantCode;
    public String terminal;
    public String order;
    public String operationType;
    /**
     * A String, so this class checks no numeric range or format.
     */
    public String amount;
    public String currency;
    public String urlOk;
    public String urlKo;
    public String flag;
    public String language;
    public String merchantUrl;
    public String merchantDescriptor;
    public String group;
    public String identifier;
    public String paymentMethods;
    public String merchantName;
    public String merchantData;
    public String titular;
    public String description;
}
