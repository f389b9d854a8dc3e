/*
 * Each public field becomes one JSON key with the same spelling, so renaming a field renames what
 * the gateway receives, and a field left null is dropped by Gson's default settings. urlOk and
 * urlKo differ in case from TPVVConfiguration's urlOK and urlKO, and directPayment has no
 * TPVVConfiguration counterpart.
 */
package com.lorlavan.tpvvinapplibrary.directPayment.request;

/**
 * Gson body of the payment: the card and the TPVVConfiguration values, under their own names.
 */
@SuppressWarnings("SpellCheckingInspection")
public class PaymentDetails {
    public String fuc;
    public String terminal;
    public String order;
    public String operationType;
    public String amount;
    public String currency;
    public String identifier;
    public String cardNumber;
    public String expiryDate;
    public String cvv;
    public String description;
    public String group;
    public String directPayment;
    public String accountType;
    public String merchantUrl;
    public String urlOk;
    public String urlKo;
    public String language;
    public String paymentMethods;
    public String merchantName;
    public String titular;
    public String merchantDescriptor;
    public String module;
    public String merchantData;
    public String prepaidCard;
    public String partialPayment;
    public String sumTotal;
    public String shippingAddressPyp;
    public String taxReference;
}
