package app.ads;

import android.view.View;

/**
 * Closes the offer and starts the purchase through the billing client; the client reports its
 * result, and a verified purchase grants premium.
 */
public class BuyClickListener implements View.OnClickListener {
    private final PremiumManager manager;
    private final PremiumDialog dialog;

    public BuyClickListener(PremiumManager manager, PremiumDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        BillingClientImpl client = (BillingClientImpl) manager.billingHelper.connection;
        client.startConnection(new StartupTask(client));
    }
}
