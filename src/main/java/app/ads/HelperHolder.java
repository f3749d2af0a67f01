/*
 * Immutable holder that passes one BillingHelper reference along.
 */
package app.ads;

/**
 * Carries the BillingHelper whose purchases the billing client reports to.
 */
public class HelperHolder {

    public final BillingHelper helper;

    public HelperHolder(BillingHelper helper) {
        this.helper = helper;
    }
}
