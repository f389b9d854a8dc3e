/*
 * Holds the fields of an authorised payment answer as plain strings and renders them as JSON in
 * toString. In the web view flow, AnswerUrlReader.read produces it and PaymentPresenter hands it
 * to IPaymentResult.paymentResultOK. Seven fields have a setter but no getter; they are still kept
 * and appear in the toString JSON, since Gson reads the fields themselves.
 */
package com.lorlavan.tpvvinapplibrary;

import com.google.gson.Gson;

/**
 * The answer of an authorised payment, as the gateway gives it.
 */
public class ResultResponse {

    /**
     * Every value stays a string as received: amount, date and hour are not parsed, so any
     * arithmetic or formatting needs its own conversion.
     */
    private String amount;
    private String authorisationCode;
    private String cardBrand;
    private String cardCountry;
    private String cardNumber;
    private String cardType;
    private String currency;
    private String date;
    private String expiryDate;
    private String hour;
    private String identifier;
    private String language;
    private String merchantCode;
    private String merchantData;
    private String order;
    private String responseCode;
    private String securePayment;
    private String signature;
    private String terminal;
    private String transactionType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getCardCountry() {
        return cardCountry;
    }

    public void setCardCountry(String cardCountry) {
        this.cardCountry = cardCountry;
    }

    /**
     * cardNumber is whatever the answer carries; this class neither masks nor checks it.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setMerchantData(String merchantData) {
        this.merchantData = merchantData;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * The gateway's response code as text. PaymentPresenter also reads it from a KO answer to
     * build the ErrorResponse description.
     */
    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setSecurePayment(String securePayment) {
        this.securePayment = securePayment;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * The answer as JSON.
     */
    @Override
    public String toString() {
        // Uses a new Gson per call with default settings. Each field name is a JSON key, so
        // renaming a field renames the key, and fields still null are left out: an answer with
        // only amount and order set prints just those two keys.
        return new Gson().toJson(this);
    }
}
