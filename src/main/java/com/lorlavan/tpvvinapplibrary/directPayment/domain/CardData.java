/*
 * Keeps the typed card number, expiry date and CVV in final fields set once by the constructor,
 * with no checks or formatting.
 */
package com.lorlavan.tpvvinapplibrary.directPayment.domain;

/**
 * The card the user typed in.
 */
public final class CardData {

    public final String cardNumber;
    public final String expiryDate;
    public final String cvv;

    public CardData(final String cardNumber, final String expiryDate, final String cvv) {
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
    }
}
