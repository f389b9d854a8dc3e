/*
 * Defines the contract between the payment screen and its presenter: the presenter drives the view
 * through these calls, and the view hands back presses to the presenter.
 */
package com.lorlavan.tpvvinapplibrary.webviewPayment;

import com.lorlavan.tpvvinapplibrary.BaseView;

public interface PaymentContract {

    interface View extends BaseView {

        @Override
        void close();

        /**
         * The activity installs the interceptor on its web view client before posting this body.
         */
        void postUrl(TPVVWebViewClient.Interceptor interceptor, String url, byte[] payload);

        void loadUrl(String url);

        void showSnackbar(String action, String message, int color);

        void hideProgress();

        void showProgress();

        void showWebView();
    }

    interface Presenter {
        void loadPaymentUrl(String urlPago);

        void handleBack();
    }
}
