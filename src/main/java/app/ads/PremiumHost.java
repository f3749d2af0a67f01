/*
 * A fragment that inflates the main layout and wires the content host and the three ad views. It
 * installs the activity's toolbar with an options menu and listens to the navigation drawer.
 * onViewCreated makes the PremiumManager at most once per fragment instance, first checking for a
 * lapsed trial; onDestroy later disconnects that manager's billing connection. Every navigation
 * choice closes the drawer and reports the item as handled.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.sweettangerine.communism.R;

import common.ContentHost;
import daltavia.application.main.MainActivity;

/**
 * The main screen, "FRAG_MAIN_FRAGMENT": the sound's button and the ad bar. It sets up the toolbar
 * and its menu, handles the navigation menu, and owns the PremiumManager. pendingAction keeps the
 * toolbar action that a permission or settings result resumes.
 */
public class PremiumHost extends Fragment implements NavigationView.OnNavigationItemSelectedListener {
    public String pendingAction = "";
    public PremiumManager premiumManager;
    public ContentHost contentHost;
    public MainViews mainViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view isn't attached to container here; the fragment manager attaches the returned
        // view.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        contentHost = new ContentHost(this, view);
        mainViews = new MainViews(new MainViews.AdBar(view.findViewById(R.id.top_ad),
                view.findViewById(R.id.bottom_ad), view.findViewById(R.id.side_ad)));
        // The cast assumes the host is a MainActivity, whose binding supplies the toolbar and the
        // navigation view.
        MainActivity activity = (MainActivity) requireActivity();
        activity.setToolbar(activity.binding.toolbar);
        // Without this, onCreateOptionsMenu isn't called and the toolbar menu never appears.
        setHasOptionsMenu(true);
        activity.binding.navView.setNavigationItemSelectedListener(this);
        // Made once: a view rebuilt after the legal or offline screen keeps its billing client.
        if (premiumManager == null) {
            // A trial (premium not bought) whose days have passed ends here; the manager is then
            // made as for a user who isn't premium, with a billing client.
            SharedPreferences prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // Take isPremium true, no purchase flag, and a free_premium_date in the past (a
            // missing date reads as 0): that counts as an ended trial. A stored purchase flag of
            // true always keeps premium.
            boolean trialEnded = PremiumManager.isPremium && !prefs.getBoolean("is_premium_purchased", false)
                    && prefs.getLong("free_premium_date", 0) < System.currentTimeMillis();
            if (trialEnded) PremiumManager.isPremium = false;
            premiumManager = new PremiumManager(this);
            if (trialEnded) premiumManager.revokePremium();
        }
    }

    /**
     * Ends the billing client's connection: its purchase receiver and service go with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks cover a manager that was never made or has no connection; the cast assumes
        // the connection is a BillingClientImpl.
        if (premiumManager != null && premiumManager.billingHelper.connection != null) {
            ((BillingClientImpl) premiumManager.billingHelper.connection).connection.disconnect();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.toolbar_menu, menu);
    }

    /**
     * The sound's context menu offers the toolbar's actions and runs them the same way.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return requireActivity().onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) requireActivity();
        // An id not matched below does nothing, but the drawer still closes and the item counts as
        // handled.
        int id = item.getItemId();
        if (id == R.id.menuitem_premium) {
            premiumManager.showPremiumDialog();
        } else if (id == R.id.menuitem_language) {
            LanguageUtils.showLanguageDialog(activity);
        } else if (id == R.id.menuitem_theme) {
            ThemeChooser.show(activity);
        } else if (id == R.id.menuitem_legal) {
            activity.showLegalScreen("file:///android_asset/legal.html");
        }
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public ContentHost getContentHost() {
        return contentHost;
    }

    public MainViews getMainViews() {
        return mainViews;
    }

    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }
}
