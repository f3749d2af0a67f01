/*
 * Handles a click on the header's templates button by reaching the main fragment's premiumManager
 * through the host activity.
 */
package app.ads;

import android.view.View;

import daltavia.application.main.MainActivity;

/**
 * The header's templates button: templates are a premium feature, so it shows the promo dialog.
 */
public class TemplatesClickListener implements View.OnClickListener {
    private final DrawerFragment fragment;

    public TemplatesClickListener(DrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getHostActivity()).getMainFragment().premiumManager.showPromoDialog(null, "templates");
    }
}
