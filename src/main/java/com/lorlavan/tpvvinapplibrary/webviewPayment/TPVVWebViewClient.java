package com.lorlavan.tpvvinapplibrary.webviewPayment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the payment page once loaded, and lets the interceptor take the URLs it answers with.
 */
public class TPVVWebViewClient extends WebViewClient {

    private final Interceptor interceptor;
    private final WebViewPaymentActivity activity;

    public TPVVWebViewClient(Interceptor interceptor, WebViewPaymentActivity activity) {
        this.interceptor = interceptor;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return interceptor.intercept(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
        activity.showWebView();
    }

    public interface Interceptor {

        /**
         * True when url is the payment's answer, taken here instead of loaded.
         */
        boolean intercept(String url);
    }
}
