package app.ads;

import android.view.View;

import com.ironsource.mediationsdk.IronSource;

/**
 * Free premium: closes the offer and lets the offerwall's credits add premium days.
 */
public class RedeemClickListener implements View.OnClickListener {
    private final PremiumManager manager;
    private final PremiumDialog dialog;

    public RedeemClickListener(PremiumManager manager, PremiumDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        IronSource.setOfferwallListener(new OfferwallHolder((BaseActivity) manager.host.getActivity()));
    }
}
