/*
 * Runs a direct card payment for the UI and reports the outcome to the listener in the static
 * TPVV.mCallback, which must be set before startPayment or cancel is called. startPayment calls
 * onStart, wraps the three card fields in a ServiceRequest and hands it with DirectPaymentService
 * to the UseCaseHandler. The service's reply comes back through an anonymous UseCaseCallback. That
 * callback gives the listener either a ResultResponse or an ErrorResponse, and only then calls
 * onFinish. The callback field only tracks the UI lifecycle (start and finish); payment results
 * never go through it.
 */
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

public final class DirectPaymentHandler implements DirectPaymentContract.PaymentActions {

    /**
     * Receives only onStart and onFinish; payment data goes to TPVV.mCallback instead.
     */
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
        // Fires before the request is built or sent, so the UI is told the flow has begun even
        // when the service later fails at mapping or transport.
        callback.onStart();

        final DirectPaymentService.ServiceRequest request = new DirectPaymentService.ServiceRequest(
                new CardData(cardNumber, expiryDate, cvv));
        // DirectPaymentService reports every outcome as a ServiceResult, which is why both
        // branches below can cast the Object argument to it without checking.
        connector.execute(service, request, new UseCase.UseCaseCallback() {
            @Override
            public void onSuccess(final Object result) {
                // On this path the ServiceResult was built from ResponseDetails, so response is
                // set and error is null.
                final DirectPaymentService.ServiceResult serviceResult = (DirectPaymentService.ServiceResult) result;

                final IPaymentResult mCallback = TPVV.mCallback;
                final ResultResponse mResultResponse = new ResultResponse();

                //noinspection ConstantConditions
                ResponseDetails details = serviceResult.response;

                // Copies each gateway field into a new ResultResponse so the listener receives the
                // library's public result type rather than the wire model; a field added to
                // ResponseDetails is not passed on unless a setter call is added here.
                mResultResponse.setResponseCode(details.responseCode);
                mResultResponse.setAmount(details.amount);
                mResultResponse.setCurrency(details.currency);
                mResultResponse.setOrder(details.order);
                mResultResponse.setSignature(details.signature);
                mResultResponse.setMerchantCode(details.merchantCode);
                mResultResponse.setTerminal(details.terminal);
                mResultResponse.setAuthorisationCode(details.authorisationCode);
                mResultResponse.setTransactionType(details.transactionType);
                mResultResponse.setSecurePayment(details.securePayment);
                mResultResponse.setLanguage(details.language);
                mResultResponse.setCardNumber(details.cardNumber);
                mResultResponse.setCardType(details.cardType);
                mResultResponse.setCardCountry(details.cardCountry);
                mResultResponse.setDate(details.date);
                mResultResponse.setHour(details.hour);
                mResultResponse.setIdentifier(details.identifier);
                mResultResponse.setMerchantData(details.merchantData);
                mResultResponse.setExpiryDate(details.expiryDate);
                mResultResponse.setCardBrand(details.cardBrand);

                // The listener is told before onFinish, so the UI flow is still open while the
                // result is handled.
                mCallback.paymentResultOK(mResultResponse);
                callback.onFinish();
            }

            @Override
            public void onError(final Object result) {
                // Here the ServiceResult came from the ErrorResponse constructor, so error holds
                // the code and text and response is null.
                final DirectPaymentService.ServiceResult serviceResult = (DirectPaymentService.ServiceResult) result;
                //noinspection ConstantConditions
                TPVV.mCallback.paymentResultKO(serviceResult.error);
                callback.onFinish();
            }
        });
    }

    @Override
    public void cancel() {
        // Reports a fixed cancellation error pair to the listener and closes the UI flow; nothing
        // here touches the connector or service.
        TPVV.mCallback.paymentResultKO(new ErrorResponse("5548", "OPERATION_CANCELED_BY_USER"));
        callback.onFinish();
    }
}
