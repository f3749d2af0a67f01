/*
 * Adds nothing to RedeemClickListener; it only passes the manager and the dialog to that
 * constructor.
 */
package app.ads;

/**
 * On a trial, the redeem button earns more premium days the same way.
 */
public class TrialRedeemClickListener extends RedeemClickListener {

    public TrialRedeemClickListener(PremiumManager manager, PremiumDialog dialog) {
        super(manager, dialog);
    }
}
