/*
 * Reaches the main fragment's PremiumManager through the drawer fragment's host activity, which
 * must be a MainActivity, and shows the premium dialog.
 */
package app.ads;

import android.view.View;

import daltavia.application.main.MainActivity;

/**
 * The header's pro button: opens the premium dialog of the main screen.
 */
public class ProButtonClickListener implements View.OnClickListener {
    private final DrawerFragment fragment;

    public ProButtonClickListener(DrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getHostActivity()).getMainFragment().premiumManager.showPremiumDialog();
    }
}
