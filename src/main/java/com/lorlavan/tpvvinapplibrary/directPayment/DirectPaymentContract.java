package com.lorlavan.tpvvinapplibrary.directPayment;

/**
 * What the direct payment screen asks for, and what it is told back.
 */
public interface DirectPaymentContract {

    interface PaymentActions {

        void startPayment(String cardNumber, String expiryDate, String cvv);

        void cancel();
    }

    interface PaymentCallback {

        void onStart();

        void onFinish();
    }
}
