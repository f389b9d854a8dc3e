/*
 * Sends one direct card payment to the gateway and turns the reply into a ServiceResult. The
 * payment fields are read from the static TPVVConfiguration when executeUseCase runs, so that
 * configuration must be filled in first. The request is mapped to JSON and posted to the endpoint
 * chosen by the environment setting. Mapping failures, transport errors, gateway rejections and
 * approvals all reach the caller through useCaseCallback from UseCase. Each outcome arrives as a
 * ServiceResult holding either ResponseDetails or an ErrorResponse.
 */
package com.lorlavan.tpvvinapplibrary.directPayment.service;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.UseCase;
import com.lorlavan.tpvvinapplibrary.directPayment.request.PaymentDetails;
import com.lorlavan.tpvvinapplibrary.directPayment.request.PaymentRequest;
import com.lorlavan.tpvvinapplibrary.directPayment.response.GenericResponse;
import com.lorlavan.tpvvinapplibrary.directPayment.response.ResponseDetails;
import com.lorlavan.tpvvinapplibrary.directPayment.domain.CardData;
import com.lorlavan.tpvvinapplibrary.remote.ApiClient;
import com.lorlavan.tpvvinapplibrary.remote.ApiResponseListener;
import com.lorlavan.tpvvinapplibrary.remote.HttpConnection;
import com.lorlavan.tpvvinapplibrary.remote.mapper.json.JsonRequestMapper;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DirectPaymentService extends UseCase {

    private final ApiClient httpClient;

    public DirectPaymentService(final ApiClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void executeUseCase(final UseCase.RequestValues request) {
        // The caller must pass a ServiceRequest; DirectPaymentHandler does.
        final DirectPaymentService.ServiceRequest directPayRequest = (DirectPaymentService.ServiceRequest) request;
        final ApiClient client = this.httpClient;
        final CardData cardData = directPayRequest.cardData;
        final PaymentRequest paymentRequest = new PaymentRequest();
        final PaymentDetails details = new PaymentDetails();

        // Card data is only sent when no identifier is configured or a new one is requested
        if (TPVVConfiguration.getIdentifier() != null && TPVVConfiguration.getIdentifier().equals("REQUIRED")
                || TPVVConfiguration.getIdentifier() == null) {
            // The null test guards the equals call. With any identifier other than "REQUIRED", the
            // three card fields stay null and only the identifier set below identifies the card.
            details.cardNumber = cardData.cardNumber;
            details.cvv = cardData.cvv;
            details.expiryDate = cardData.expiryDate;
        }
        details.fuc = TPVVConfiguration.getFuc();
        details.terminal = TPVVConfiguration.getTerminal();
        details.order = TPVVConfiguration.getOrder();
        details.operationType = TPVVConfiguration.getOperationType();
        details.amount = TPVVConfiguration.getAmount();
        details.identifier = TPVVConfiguration.getIdentifier();
        details.description = TPVVConfiguration.getDescription();
        details.group = TPVVConfiguration.getGroup();
        details.currency = TPVVConfiguration.getCurrency();
        // Always sends the string "true", whatever the configuration holds.
        details.directPayment = "true";
        details.accountType = TPVVConfiguration.getAccountType();
        details.merchantUrl = TPVVConfiguration.getMerchantUrl();
        details.urlOk = TPVVConfiguration.getUrlOK();
        details.urlKo = TPVVConfiguration.getUrlKO();
        details.language = TPVVConfiguration.getLanguage();
        details.paymentMethods = TPVVConfiguration.getPaymentMethods();
        details.merchantName = TPVVConfiguration.getMerchantName();
        details.titular = TPVVConfiguration.getTitular();
        details.merchantDescriptor = TPVVConfiguration.getMerchantDescriptor();
        details.module = TPVVConfiguration.getModule();
        details.merchantData = TPVVConfiguration.getMerchantData();
        details.prepaidCard = TPVVConfiguration.getPrepaidCard();
        details.partialPayment = TPVVConfiguration.getPartialPayment();
        details.sumTotal = TPVVConfiguration.getSumTotal();
        details.shippingAddressPyp = TPVVConfiguration.getShippingAddressPyp();
        details.taxReference = TPVVConfiguration.getTaxReference();
        paymentRequest.details = details;
        // The app's package name goes out as the bundle field alongside the details.
        paymentRequest.bundle = TPVVConfiguration.getPackageName();

        // Turns a parsed gateway reply or a transport error into a ServiceResult for
        // useCaseCallback.
        final ApiClient.ResponseCallback responseCallback = new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(final Object response) {
                final GenericResponse genericResponse = (GenericResponse) response;

                // Success needs every one of these conditions: code "0", details present,
                // responseCode parsing to 0..99, and a non-empty authorisation code. For example,
                // responseCode "0099" parses to 99 and passes, while "0100" parses to 100 and
                // fails.
                if ("0".equals(genericResponse.code) && genericResponse.responseData != null &&
                        DirectPaymentService.isValidCode(genericResponse.responseData.responseCode) &&
                        !genericResponse.responseData.authorisationCode.isEmpty()) {

                    final DirectPaymentService.ServiceResult cardPaymentServiceResult = new DirectPaymentService.ServiceResult(genericResponse.responseData);
                    useCaseCallback.onSuccess(cardPaymentServiceResult);

                } else {
                    // With code "0" and details present, a statusCode that is null or outside
                    // 0..99 yields error code "78" carrying responseCode as its text. Every other
                    // non-success case reports the gateway's own code and description.
                    if ("0".equals(genericResponse.code) && genericResponse.responseData != null &&
                            !DirectPaymentService.isValidCode(genericResponse.responseData.statusCode)) {
                        final DirectPaymentService.ServiceResult cardPaymentServiceResult = new DirectPaymentService.ServiceResult(new ErrorResponse("78", genericResponse.responseData.responseCode));
                        useCaseCallback.onError(cardPaymentServiceResult);
                    } else {
                        final DirectPaymentService.ServiceResult cardPaymentServiceResult = new DirectPaymentService.ServiceResult(new ErrorResponse(genericResponse.code, genericResponse.description));
                        useCaseCallback.onError(cardPaymentServiceResult);
                    }
                }
            }

            @Override
            public void onError(final Object error) {
                // The transport layer must hand over an ErrorResponse here, or the cast throws.
                final DirectPaymentService.ServiceResult cardPaymentServiceResult = new DirectPaymentService.ServiceResult(((ErrorResponse) error));
                useCaseCallback.onError(cardPaymentServiceResult);
            }
        };

        // Mapping failures go through the same responseCallback with a fixed error pair, and the
        // return stops before any network call.
        JSONObject object = null;
        try {
            object = new JsonRequestMapper<>(PaymentRequest.class).map(paymentRequest);
        } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException e) {
            responseCallback.onError(new ErrorResponse("5548", "MAPPING_ERROR"));
            return;
        }

        final HttpConnection connection = client.connection;
        // Environment values "0" to "3" each pick their own endpoint, and the choice then passes
        // through TPVVConfiguration.gatewayUrl before the post.
        String environment = TPVVConfiguration.getEnvironment();
        // Endpoint for the configured environment
        connection.post(TPVVConfiguration.gatewayUrl("3".equals(environment) ? "https://test.gateway.example:25443/sis/virtualControllerV2/pagoVirtual"
                : "2".equals(environment) ? "https://gateway.example/sis/virtualControllerV2/pagoVirtual"
                : "1".equals(environment) ? "https://integration.gateway.example:25443/sis/virtualControllerV2/pagoVirtual"
                : "0".equals(environment) ? "https://development.gateway.example:25443/sis/virtualControllerV2/pagoVirtual" : ""), object,
                new ApiResponseListener(client, responseCallback));
    }

    /**
     * Returns true only when value parses to an integer from 0 to 99 inclusive, and false for
     * null. For example, "0099" gives true and "101" gives false. It never returns a null Boolean,
     * so callers can unbox it directly.
     */
    public static Boolean isValidCode(String value) {

        if (value != null) {
            int code = Integer.parseInt(value);
            if (code >= 0 && code <= 99) {
                return true;
            }
        }

        return false;
    }

    public static final class ServiceRequest implements UseCase.RequestValues {
        public CardData cardData;

        public ServiceRequest(final CardData cardData) {
            this.cardData = cardData;
        }
    }

    /**
     * Only one of error and response is set, depending on which constructor built it. The handler
     * reads whichever field matches the callback that fired.
     */
    public static final class ServiceResult implements UseCase.ResponseValue {
        public ErrorResponse error;
        public ResponseDetails response;


        public ServiceResult(final ResponseDetails response) {
            this.response = response;
        }

        public ServiceResult(final ErrorResponse error) {
            this.error = error;
        }
    }
}
