package com.lorlavan.tpvvinapplibrary;

/**
 * Entry point of the library: the app sets mCallback before starting a payment.
 */
public final class TPVV {

    /**
     * Told the result of the payment in progress.
     */
    public static IPaymentResult mCallback;

    private TPVV() {
    }
}
