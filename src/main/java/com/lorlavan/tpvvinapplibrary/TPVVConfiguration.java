/*
 * Holds the payment request as process-wide static fields. The app fills them through the setters
 * and the payment flows read them through the getters, so one configuration is shared by every
 * screen and thread, and a value stays until a setter replaces it. The class has no reset.
 * gatewayUrl rewrites endpoint URLs from a system property read on every call.
 */
package com.lorlavan.tpvvinapplibrary;

/**
 * The payment the app asks for, set before a payment starts: environment ("0" development,
 * "1" integration, "2" production, "3" test), merchant (fuc, terminal), order, amount, currency,
 * operation type, card identifier ("REQUIRED" asks for a new one) and the OK / KO redirect URLs.
 * The optional fields of the payment request are read, but the app sets none: they stay null.
 */
public final class TPVVConfiguration {

    /**
     * Plain statics with no locking; values written before a payment thread is started are visible
     * to that thread.
     */
    private static String environment;
    private static String fuc;
    private static String terminal;
    private static String order;
    private static String amount;
    private static String currency;
    private static String operationType;
    private static String identifier;
    private static String group;
    private static String description;
    private static String language;
    private static String titular;
    private static String merchantName;
    private static String merchantUrl;
    private static String merchantData;
    private static String merchantDescriptor;
    private static String paymentMethods;
    private static String urlOK;
    private static String urlKO;
    private static String accountType;
    private static String module;
    private static String prepaidCard;
    private static String partialPayment;
    private static String sumTotal;
    private static String shippingAddressPyp;
    private static String taxReference;
    private static String packageName;
    private static String progressBarColor;

    private TPVVConfiguration() {
    }

    /**
     * The url of a gateway endpoint, with its scheme, host and port replaced by the system property
     * garsanor.gateway.host (e.g. http://127.0.0.1:8080) when that is set; else the url unchanged.
     */
    public static String gatewayUrl(String url) {
        // Read on each call, so the override can be switched at run time, unlike RSConst's base
        // URL.
        String host = System.getProperty("garsanor.gateway.host");
        int path = url.indexOf('/', url.indexOf("://") + 3);
        // With the host set, the result is host + /sis/rest/x, so the host must carry its scheme
        // and no trailing slash. url must not be null, as indexOf runs before the host check.
        return host == null || path < 0 ? url : host + url.substring(path);
    }

    /**
     * environment is kept as given; nothing here checks it against the four values listed above.
     */
    public static String getEnvironment() { return environment; }
    public static void setEnvironment(String environment) { TPVVConfiguration.environment = environment; }

    public static String getFuc() { return fuc; }
    public static void setFuc(String fuc) { TPVVConfiguration.fuc = fuc; }

    public static String getTerminal() { return terminal; }
    public static void setTerminal(String terminal) { TPVVConfiguration.terminal = terminal; }

    public static String getOrder() { return order; }
    public static void setOrder(String order) { TPVVConfiguration.order = order; }

    public static String getAmount() { return amount; }
    public static void setAmount(String amount) { TPVVConfiguration.amount = amount; }

    public static String getCurrency() { return currency; }
    public static void setCurrency(String currency) { TPVVConfiguration.currency = currency; }

    public static String getOperationType() { return operationType; }
    public static void setOperationType(String operationType) { TPVVConfiguration.operationType = operationType; }

    public static String getIdentifier() { return identifier; }
    public static void setIdentifier(String identifier) { TPVVConfiguration.identifier = identifier; }

    public static String getGroup() { return group; }
    public static void setGroup(String group) { TPVVConfiguration.group = group; }

    public static String getDescription() { return description; }

    public static String getLanguage() { return language; }

    public static String getTitular() { return titular; }

    public static String getMerchantName() { return merchantName; }

    public static String getMerchantUrl() { return merchantUrl; }

    public static String getMerchantData() { return merchantData; }

    public static String getMerchantDescriptor() { return merchantDescriptor; }

    public static String getPaymentMethods() { return paymentMethods; }

    /**
     * PaymentPresenter treats any loaded page whose URL starts with this value as the OK answer;
     * if it is left null, no page matches.
     */
    public static String getUrlOK() { return urlOK; }
    public static void setUrlOK(String urlOK) { TPVVConfiguration.urlOK = urlOK; }

    /**
     * The same prefix rule applies to the KO answer, which is tested after the OK URL.
     */
    public static String getUrlKO() { return urlKO; }
    public static void setUrlKO(String urlKO) { TPVVConfiguration.urlKO = urlKO; }

    public static String getAccountType() { return accountType; }

    public static String getModule() { return module; }

    public static String getPrepaidCard() { return prepaidCard; }

    public static String getPartialPayment() { return partialPayment; }

    public static String getSumTotal() { return sumTotal; }

    public static String getShippingAddressPyp() { return shippingAddressPyp; }

    public static String getTaxReference() { return taxReference; }

    public static String getPackageName() { return packageName; }
    public static void setPackageName(String packageName) { TPVVConfiguration.packageName = packageName; }

    public static String getProgressBarColor() { return progressBarColor; }
}
