/*
 * Runnable posted so host work happens later; run acts only for action code 1, calling the host's
 * premium manager, and does nothing for any other code.
 */
package app.ads;

/**
 * Work on the main screen that runs a little after premium changes. Action 1 shows the premium
 * dialog, which now shows the premium view.
 */
public class DelayedHostAction implements Runnable {
    private final PremiumHost host;
    private final int action;

    public DelayedHostAction(PremiumHost host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 1) {
            host.premiumManager.showPremiumDialog();
        }
    }
}
