package com.lorlavan.tpvvinapplibrary.directPayment;

import android.content.Context;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.IPaymentResult;
import com.lorlavan.tpvvinapplibrary.ResultResponse;
import com.lorlavan.tpvvinapplibrary.TPVV;
import com.lorlavan.tpvvinapplibrary.UseCase;
import com.lorlavan.tpvvinapplibrary.UseCaseHandler;
import com.lorlavan.tpvvinapplibrary.directPayment.response.ResponseDetails;
import com.lorlavan.tpvvinapplibrary.directPayment.service.DirectPaymentService;
import com.lorlavan.tpvvinapplibrary.directPayment.domain.CardData;

/**
 * Connects the payment screen to DirectPaymentService. Each path reports one result to
 * TPVV.mCallback and then calls callback.onFinish().
 */
public final class DirectPaymentHandler implements DirectPaymentContract.PaymentActions {

    public final DirectPaymentContract.PaymentCallback callback;
    private final UseCaseHandler connector;
    private final DirectPaymentService service;
    private final Context context;

    public DirectPaymentHandler(final UseCaseHandler connector, final DirectPaymentContract.PaymentCallback callback, final DirectPaymentService service, final Context context) {
        this.connector = connector;
        this.callback = callback;
        this.service = service;
        this.context = context;
    }

    @Override
    public void startPayment(final String cardNumber, final String expiryDate, final String cvv) {
        // onStart fires before the request is built or executed, so the screen is notified first
        // on every start.
        callback.onStart();

        final DirectPaymentService.ServiceRequest request = new DirectPaymentService.ServiceRequest(
                new CardData(cardNumber, expiryDate, cvv));
        connector.execute(service, request, new UseCase.UseCaseCallback() {
            @Override
            public void onSuccess(final Object result) {
                final DirectPaymentService.ServiceResult serviceResult = (DirectPaymentService.ServiceResult) result;

                // TPVV.mCallback is read when the result arrives, so the listener registered at
                // that moment is the one notified.
                final IPaymentResult mCallback = TPVV.mCallback;
                final ResultResponse mResultResponse = new ResultResponse();

                //noinspection ConstantConditions
                ResponseDetails r = serviceResult.response;

                // Each ResponseDetails field is copied by hand. A field added there is not passed
                // on until a setter call is added here.
                mResultResponse.setResponseCode(r.responseCode);
                mResultResponse.setAmount(r.amount);
                mResultResponse.setCurrency(r.currency);
                mResultResponse.setOrder(r.order);
                mResultResponse.setSignature(r.signature);
                mResultResponse.setMerchantCode(r.merchantCode);
                mResultResponse.setTerminal(r.terminal);
                mResultResponse.setAuthorisationCode(r.authorisationCode);
                mResultResponse.setTransactionType(r.transactionType);
                mResultResponse.setSecurePayment(r.securePayment);
                mResultResponse.setLanguage(r.language);
                mResultResponse.setCardNumber(r.cardNumber);
                mResultResponse.setCardType(r.cardType);
                mResultResponse.setCardCountry(r.cardCountry);
                mResultResponse.setDate(r.date);
                mResultResponse.setHour(r.hour);
                mResultResponse.setIdentifier(r.identifier);
                mResultResponse.setMerchantData(r.merchantData);
                mResultResponse.setExpiryDate(r.expiryDate);
                mResultResponse.setCardBrand(r.cardBrand);

                // The listener gets the result before the screen is told the flow has finished.
                mCallback.paymentResultOK(mResultResponse);
                callback.onFinish();
            }

            @Override
            public void onError(final Object result) {
                // On this path the service fills only serviceResult.error, and response stays
                // null.
                final DirectPaymentService.ServiceResult serviceResult = (DirectPaymentService.ServiceResult) result;
                //noinspection ConstantConditions
                TPVV.mCallback.paymentResultKO(serviceResult.error);
                callback.onFinish();
            }
        });
    }

    @Override
    public void cancel() {
        // A user cancel goes to the same paymentResultKO listener as a failed payment, with a
        // fixed code and message.
        TPVV.mCallback.paymentResultKO(new ErrorResponse("5548", "OPERATION_CANCELED_BY_USER"));
        callback.onFinish();
    }
}
