/*
 * Hosts the payment web view. onCreate wires a presenter to this view, then asks it to load the
 * gateway URL for the configured environment. The presenter calls back through the view methods to
 * toggle progress, reveal the page, load or post URLs, and raise a snackbar. Back presses,
 * including the snackbar action, go to the presenter, and close() is the path in this class that
 * finishes the activity.
 */
package com.lorlavan.tpvvinapplibrary.webviewPayment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.tpvvinapplibrary.R;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.UseCaseHandler;
import com.lorlavan.tpvvinapplibrary.remote.ApiClient;
import com.lorlavan.tpvvinapplibrary.remote.HttpConnection;
import com.lorlavan.tpvvinapplibrary.webviewPayment.signature.SignatureFetcher;
import com.lorlavan.tpvvinapplibrary.webviewPayment.data.signature.AnswerUrlReader;

public class WebViewPaymentActivity extends AppCompatActivity implements PaymentContract.View {
    private WebView webView;

    private PaymentContract.Presenter presenter;
    private ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so pressing back ends the screen only if the
        // presenter calls close().
        presenter.handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_payment);

        webView = findViewById(R.id.wv_webviewPayment);
        progressBar = findViewById(R.id.pb_progressbar);

        // One ApiClient over a new HttpConnection backs the signature fetcher.
        ApiClient apiClient = new ApiClient(new HttpConnection());
        presenter = new PaymentPresenter(
                this,
                new AnswerUrlReader(),
                new SignatureFetcher(apiClient),
                new UseCaseHandler()
        );
        // Must run after the presenter is assigned, because setUrl calls into it.
        setUrl();

        // Color.parseColor throws IllegalArgumentException on a malformed string, so any non-null
        // configured value must be a parsable color.
        if (TPVVConfiguration.getProgressBarColor() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor(TPVVConfiguration.getProgressBarColor()),
                    PorterDuff.Mode.MULTIPLY
            );
        }
    }

    @Override
    public final void close() {
        finish();
    }

    @Override
    public final void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public final void postUrl(TPVVWebViewClient.Interceptor interceptor, String url, byte[] payload) {
        // The client is set before posting so the interceptor is already in place for this load.
        setupWebView(interceptor);
        webView.postUrl(url, payload);
    }

    @Override
    public final void showSnackbar(String action, String message, int color) {
        // LENGTH_INDEFINITE keeps the message up until its action is tapped, which routes through
        // onBackPressed to the presenter.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(color)
                .setAction(action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public final void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    private void setupWebView(TPVVWebViewClient.Interceptor interceptor) {
        // These settings and a new client are reapplied on every postUrl call, replacing any
        // earlier client.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new TPVVWebViewClient(interceptor, this));
    }

    // Picks the payment endpoint for the configured environment code; unknown codes give an empty URL.
    private void setUrl() {
        String environment = TPVVConfiguration.getEnvironment();
        String paymentUrl;
        // Calling equals on the constant means a null environment does not throw and falls through
        // to the empty URL.
        if ("3".equals(environment)) {
            paymentUrl = "https://test.payments.example:25443/pay/realizarPago";
        } else if ("2".equals(environment)) {
            paymentUrl = "https://payments.example/pay/realizarPago";
        } else if ("1".equals(environment)) {
            paymentUrl = "https://integration.payments.example:25443/pay/realizarPago";
        } else if ("0".equals(environment)) {
            paymentUrl = "https://dev.payments.example:25443/pay/realizarPago";
        } else {
            paymentUrl = "";
        }
        // The chosen endpoint, empty or not, is passed through gatewayUrl before the presenter
        // loads it.
        this.presenter.loadPaymentUrl(TPVVConfiguration.gatewayUrl(paymentUrl));
    }
}
