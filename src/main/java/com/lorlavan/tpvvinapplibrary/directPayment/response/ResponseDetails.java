/*
 * Gson fills each public field from the JSON key of the same name and leaves absent keys null.
 * Every value stays a string, so the 0..99 range test on responseCode needs it parsed as a number
 * first.
 */
package com.lorlavan.tpvvinapplibrary.directPayment.response;

/**
 * Gson answer of an operation: responseCode 0..99 with an authorisation code is an authorised payment.
 */
@SuppressWarnings("SpellCheckingInspection")
public class ResponseDetails {
    public String responseCode;
    public String statusCode;
    public String amount;
    public String currency;
    public String order;
    public String signature;
    public String merchantCode;
    public String terminal;
    public String authorisationCode;
    public String transactionType;
    public String securePayment;
    public String language;
    public String cardNumber;
    public String cardType;
    public String cardCountry;
    public String date;
    public String hour;
    public String identifier;
    public String merchantData;
    public String expiryDate;
    public String cardBrand;
}
