/*
 * Drives the web view payment. loadPaymentUrl runs SignatureFetcher through UseCaseHandler, so the
 * fetch runs on a worker thread and its result returns on the main thread; it then asks the view
 * to post the payment URL with the signature, passing this presenter as the page-load interceptor.
 * intercept ends the payment when a loaded URL starts with the OK or KO answer URL, and handleBack
 * reports a cancel or the stored signature failure. Both call TPVV.mCallback without a null check,
 * so it must be set before the payment starts.
 */
package com.lorlavan.tpvvinapplibrary.webviewPayment;

import android.graphics.Color;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.TPVV;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.UseCase;
import com.lorlavan.tpvvinapplibrary.UseCaseHandler;
import com.lorlavan.tpvvinapplibrary.webviewPayment.data.signature.AnswerUrlReader;
import com.lorlavan.tpvvinapplibrary.webviewPayment.signature.SignatureFetcher;

/**
 * Has the payment form signed, posts it to the payment page, and hands the page's answer (the OK or
 * KO URL it redirects to) to TPVV.mCallback, then closes the screen.
 */
public class PaymentPresenter implements PaymentContract.Presenter, TPVVWebViewClient.Interceptor {

    private final PaymentContract.View view;
    private final AnswerUrlReader answerUrlReader;
    private final SignatureFetcher signatureFetcher;
    private final UseCaseHandler useCaseHandler;
    // The signature request's failure, reported when the user leaves.
    private ErrorResponse error;

    public PaymentPresenter(PaymentContract.View view, AnswerUrlReader answerUrlReader, SignatureFetcher signatureFetcher, UseCaseHandler useCaseHandler) {
        this.view = view;
        this.answerUrlReader = answerUrlReader;
        this.signatureFetcher = signatureFetcher;
        this.useCaseHandler = useCaseHandler;
    }

    @Override
    public void loadPaymentUrl(final String urlPago) {
        view.showProgress();
        useCaseHandler.execute(signatureFetcher, new SignatureFetcher.SignatureRequest(), new UseCase.UseCaseCallback() {
            @Override
            public void onSuccess(Object response) {
                view.postUrl(PaymentPresenter.this, urlPago, ((SignatureFetcher.SignatureOutcome) response).signature);
            }

            @Override
            public void onError(Object response) {
                // The screen stays open showing the snackbar, so the payment ends at the user's
                // back press.
                error = ((SignatureFetcher.SignatureOutcome) response).error;
                view.hideProgress();
                view.showSnackbar("OK", error.getDesc(), Color.WHITE);
            }
        });
    }

    @Override
    public boolean intercept(String url) {
        // The OK URL is tested first, so if one answer URL is a prefix of the other, the OK branch
        // wins.
        if (isAnswer(url, TPVVConfiguration.getUrlOK())) {
            TPVV.mCallback.paymentResultOK(answerUrlReader.read(url));
        } else if (isAnswer(url, TPVVConfiguration.getUrlKO())) {
            // Reported as DirectPaymentService reports a denied payment.
            TPVV.mCallback.paymentResultKO(new ErrorResponse("78", answerUrlReader.read(url).getResponseCode()));
        } else {
            // Not an answer: false tells the caller this URL was not handled here.
            return false;
        }
        view.close();
        return true;
    }

    @Override
    public void handleBack() {
        TPVV.mCallback.paymentResultKO(error != null ? error : new ErrorResponse("5548", "OPERATION_CANCELED_BY_USER"));
        view.close();
    }

    private static boolean isAnswer(String url, String answerUrl) {
        // A prefix match, so an answer URL followed by a query string still counts; a null
        // configured URL never matches.
        return answerUrl != null && url.startsWith(answerUrl);
    }
}
