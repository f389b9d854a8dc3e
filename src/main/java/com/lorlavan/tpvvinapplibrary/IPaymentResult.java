package com.lorlavan.tpvvinapplibrary;

/**
 * Receives the outcome of a payment: one call per payment.
 */
public interface IPaymentResult {

    void paymentResultOK(ResultResponse result);

    void paymentResultKO(ErrorResponse error);
}
