/*
 * Builds a signature request from the static TPVVConfiguration values, posts it as JSON to the
 * endpoint of the configured environment, and turns the reply into a SignatureOutcome. The
 * RequestValues argument is ignored, so the configuration must be set before the use case runs.
 * Success and every failure, including local JSON mapping errors, reach the inherited
 * useCaseCallback through one ResponseCallback, which wraps the result as either signature bytes
 * or an ErrorResponse.
 */
package com.lorlavan.tpvvinapplibrary.webviewPayment.signature;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.UseCase;
import com.lorlavan.tpvvinapplibrary.remote.ApiClient;
import com.lorlavan.tpvvinapplibrary.remote.ApiResponseListener;
import com.lorlavan.tpvvinapplibrary.remote.mapper.json.JsonRequestMapper;
import com.lorlavan.tpvvinapplibrary.webviewPayment.request.PaymentParams;
import com.lorlavan.tpvvinapplibrary.webviewPayment.request.SignRequest;
import com.lorlavan.tpvvinapplibrary.webviewPayment.response.SignResponse;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import static com.lorlavan.tpvvinapplibrary.TPVVConfiguration.*;

public final class SignatureFetcher extends UseCase {

    /**
     * Supplies the connection used for the post and is handed to ApiResponseListener, which feeds
     * the reply back to the callback.
     */
    private final ApiClient  client;

    public SignatureFetcher(ApiClient client) {
        this.client = client;
    }

    @Override
    public final void executeUseCase(final UseCase.RequestValues values) {
        final PaymentParams params = new PaymentParams();

        params.merchantCode = getFuc();
        params.operationType = getOperationType();
        params.terminal = getTerminal();
        // When no redirect URL is configured, a placeholder string is sent instead of null; the
        // same applies to urlKo.
        params.urlOk =  getUrlOK() != null ? getUrlOK() : "REDIR_URL_OK";
        params.urlKo = getUrlKO() != null ? getUrlKO() : "REDIR_URL_KO";
        params.amount = getAmount();
        params.currency = getCurrency();
        params.order = getOrder();
        // Always sent as the string "false", not a boolean.
        params.flag = "false";

        // Optional fields are copied only when configured; otherwise they keep whatever default
        // PaymentParams gives them.
        if (getLanguage() != null) {
            params.language = getLanguage();
        }

        if (getMerchantUrl() != null) {
            params.merchantUrl = getMerchantUrl();
        }

        if (getMerchantDescriptor() != null) {
            params.merchantDescriptor = getMerchantDescriptor();
        }

        if (getGroup() != null) {
            params.group = getGroup();
        }

        if (getIdentifier() != null) {
            params.identifier = getIdentifier();
        }

        if (getPaymentMethods() != null) {
            params.paymentMethods = getPaymentMethods();
        }

        if (getMerchantName() != null) {
            params.merchantName = getMerchantName();
        }

        if (getMerchantData() != null) {
            params.merchantData = getMerchantData();
        }

        if (getTitular() != null) {
            params.titular = getTitular();
        }

        if (getDescription() != null) {
            params.description = getDescription();
        }

        // Terminal and merchant code go both inside params and at the request's top level; bundle
        // carries the package name.
        final SignRequest request = new SignRequest();
        request.params = params;
        request.terminal = getTerminal();
        request.merchantCode = getFuc();
        request.bundle = getPackageName();

        final ApiClient.ResponseCallback responseCallback =
                new ApiClient.ResponseCallback() {
            @Override
            public final void onSuccess(Object object) {
                boolean success = false;
                // The listener is expected to deliver a SignResponse here; any other type would
                // throw ClassCastException at this cast.
                final SignResponse response = (SignResponse) object;

                final String code = response.code;
                // Only "0" counts as success. Any other code becomes an ErrorResponse
                // carrying the server's code and description.
                if ("0".equals(code)) {
                    success = true;
                }

                if (success) {
                    // The signature bytes come from the server's request data via toBytes.
                    final SignatureOutcome signatureOutcome = new SignatureOutcome(response.requestData.toBytes());
                    SignatureFetcher.this.useCaseCallback.onSuccess(signatureOutcome);
                } else {
                    final SignatureOutcome signatureOutcome = new SignatureOutcome(
                            new ErrorResponse(response.code, response.description));
                    SignatureFetcher.this.useCaseCallback.onError(signatureOutcome);
                }
            }

            @Override
            public final void onError(final Object object) {
                // Also reached directly from the mapping failures below, so the argument must
                // always be an ErrorResponse.
                final SignatureOutcome signatureOutcome = new SignatureOutcome((ErrorResponse) object);
                 SignatureFetcher.this.useCaseCallback.onError(signatureOutcome);
            }
        };

        JSONObject json = null;

        // map can fail with a JSON error or with encoding or digest errors; each becomes an
        // ErrorResponse with the same code but its own description, sent through onError, and the
        // return prevents any network call.
        try {
            json = new JsonRequestMapper<SignRequest>(SignRequest.class).map(request);
        } catch (JSONException e) {
            responseCallback.onError(new ErrorResponse("5548", "MAPPING_ERROR"));
            return;
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            responseCallback.onError(new ErrorResponse("5548", "ENCRYPTION_SIGNATURE_ERROR"));
            return;
        }

        String url;
        // Environment values "0" to "3" each select a different host for the same path; any other
        // value, including null, leaves an empty URL that is still passed to gatewayUrl.
        String environment = TPVVConfiguration.getEnvironment();

        // signature endpoint for the configured environment
        url = "3".equals(environment) ? "https://test.gateway.example:25443/sis/virtualControllerV2/generaFirmaPagoVirtual"
                : "2".equals(environment) ? "https://gateway.example/sis/virtualControllerV2/generaFirmaPagoVirtual"
                        : "1".equals(environment) ? "https://integration.gateway.example:25443/sis/virtualControllerV2/generaFirmaPagoVirtual"
                        : "0".equals(environment) ? "https://development.gateway.example:25443/sis/virtualControllerV2/generaFirmaPagoVirtual" : "";

        client.connection.post(TPVVConfiguration.gatewayUrl(url), json, new ApiResponseListener(client, responseCallback));
    }

    /**
     * Holds either signature bytes or an error, depending on the constructor used; the other field
     * stays null.
     */
    public static final class SignatureOutcome implements UseCase.ResponseValue {

        public byte[] signature;
        public ErrorResponse error;

        public SignatureOutcome(final byte[] signature) {
            this.signature = signature;
        }

        public SignatureOutcome(final ErrorResponse error) {
            this.error = error;
        }

    }

    /**
     * Empty request type: executeUseCase reads nothing from its values.
     */
    public static final class SignatureRequest implements UseCase.RequestValues {
    }

}
