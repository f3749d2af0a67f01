/*
 * Prebuilt BillingResult constants for outcomes the client decides on its own; each is built once
 * through result.
 */
package app.ads;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

/**
 * The fixed results the billing client reports without asking the service. IN_PROGRESS carries
 * DEVELOPER_ERROR, the code Play Billing gives a second connect while one is running.
 */
public final class BillingResponses {

    /**
     * Success carries an empty debug message.
     */
    public static final BillingResult OK = result(BillingResponseCode.OK, "");
    public static final BillingResult IN_PROGRESS = result(BillingResponseCode.DEVELOPER_ERROR,
            "Client is already in the process of connecting to billing service.");
    /**
     * Used whenever a service call throws, as AcknowledgeCallable does.
     */
    public static final BillingResult DISCONNECTED = result(BillingResponseCode.SERVICE_DISCONNECTED,
            "Service connection is disconnected.");
    public static final BillingResult SERVICE_UNAVAILABLE = result(BillingResponseCode.SERVICE_UNAVAILABLE,
            "Billing service unavailable on device.");
    /**
     * Shares its response code with IN_PROGRESS, so only the debug message tells the two apart.
     */
    public static final BillingResult DEVELOPER_ERROR = result(BillingResponseCode.DEVELOPER_ERROR,
            "Invalid purchase token.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = result(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support the feature.");

    private BillingResponses() {
    }

    /**
     * Package-private so classes in this package can also build results from the codes the service
     * returns, as AcknowledgeCallable does.
     */
    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
