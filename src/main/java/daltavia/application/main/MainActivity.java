/*
 * Hosts the app's main screen. It picks a theme, inflates the layout and adds the main fragment
 * under the tag FRAG_MAIN_FRAGMENT. When the device is offline and the user is not premium, it
 * covers that fragment with a back-stacked screen named no_internet, which connectivityReceiver
 * pops on reconnect. Toolbar actions run directly for premium users and otherwise open a promo
 * dialog. Each action first stores its name in the main fragment's pendingAction, so
 * onRequestPermissionsResult and onActivityResult can resume it after a permission prompt or the
 * write-settings screen.
 */
package daltavia.application.main;

import ringtone.maker.app.application.main.sound.SoundPlayer;
import ringtone.maker.app.application.main.util.NetworkChangeReceiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.multidex.MultiDex;

import com.google.android.gms.common.internal.Preconditions;
import com.ironsource.mediationsdk.IronSource;
import com.sweettangerine.communism.R;

import java.util.Locale;
import java.util.Objects;

import common.AppDialogFragment;
import common.BackgroundCheckListener;
import app.ads.BaseActivity;
import app.ads.BindingFactory;
import app.ads.ColorUtils;
import common.ConnectivityHelper;
import common.ConsentClient;
import common.ConsentLoader;
import common.ContentHost;
import app.ads.DrawableTinter;
import app.ads.DrawerFragment;
import app.ads.EncryptedStringTable;
import common.FilePaths;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.ads.FragmentManagerCompat;
import common.FragmentTransaction;
import app.ads.LanguageUtils;
import common.LegalFragment;
import app.ads.LocalBroadcastHelper;
import common.MainBinding;
import common.NetworkState;
import common.PopBackStackOp;
import app.ads.PremiumDialog;
import app.ads.PremiumHost;
import app.ads.PremiumManager;
import common.RatingDialogFragment;
import app.ads.ResourceHelper;
import common.SoundActions;
import common.StringHelper;
import common.Strings;
import app.ads.ThemeHelper;
import common.TimerConfirmListener;
import common.TimerHelper;
import common.TimerItemListener;
import app.ads.TimerListBinding;

public class MainActivity extends BaseActivity {

    /**
     * View binding for activity_main; set in onCreate and cleared in onDestroy, so it must not be
     * used after destruction.
     */
    public MainBinding binding;

    /**
     * Created in onCreate and torn down in onDestroy, which reads its connectivity manager,
     * callback and owning activity.
     */
    public NetworkChangeReceiver networkReceiver;

    /**
     * Set at the start of onCreate and used to build the local broadcast action that
     * connectivityReceiver listens on.
     */
    public static String packageName;

    /**
     * Read from the launching intent's instrumentedTest extra. When true it forces theme 0 and
     * suppresses both the offline screen and nothing else in the startup flow.
     */
    public static boolean instrumentedTest;

    public static boolean skipPendingShow;

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);

        // Read before anything else in onCreate, because the theme and offline-screen steps below
        // branch on it.
        instrumentedTest = getIntent().getBooleanExtra("instrumentedTest", false);
        packageName = getApplicationContext().getPackageName();

        int i;
        // -1 means no saved theme choice. In that case the system night mode picks the index:
        // night off gives 0, night on gives 5.
        ThemeHelper.currentTheme = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("theme", -1);
        if (ThemeHelper.currentTheme == -1) {
            switch ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
                case Configuration.UI_MODE_NIGHT_NO:
                    ThemeHelper.currentTheme = 0;
                    break;

                case Configuration.UI_MODE_NIGHT_YES:
                    ThemeHelper.currentTheme = 5;
                    break;
            }
        }

        // Covers an undefined night mode, which matches neither case above, so the index always
        // ends in the range 0 to 5 of the six-entry tables.
        if (ThemeHelper.currentTheme == -1) {
            ThemeHelper.currentTheme = 0;
        }

        // The theme must be set before the layout is inflated, so the views pick up its
        // attributes.
        setTheme(ThemeHelper.themes[ThemeHelper.currentTheme]);

        // Six entries, one per theme index, so foregroundColors.get(currentTheme) gives the colour
        // for the active theme; the background table below follows the same order.
        int[] colorArray = new int[]{
                R.color.theme_light_fore,
                R.color.white,
                R.color.white,
                R.color.white,
                R.color.white,
                R.color.white
        };

        for (i = 0; i < 6; i++) {
            ThemeHelper.foregroundColors.add(ColorUtils.getColor(this, colorArray[i]));
        }

        colorArray = new int[]{
                R.color.theme_light_placeholder,
                R.color.theme_nightblue_back,
                R.color.theme_bluegrey_back,
                R.color.theme_dark_back,
                R.color.theme_darkdark_back,
                R.color.theme_black_back
        };

        for (i = 0; i < 6; i++) {
            ThemeHelper.backgroundColors.add(ColorUtils.getColor(this, colorArray[i]));
        }

        if (instrumentedTest) {
            ThemeHelper.applyTheme(0, this);
        }

        // Inflating the layout and calling setContentView must happen after setTheme and the
        // colour tables are filled.
        binding = BindingFactory.inflate(this, R.layout.activity_main);
        setContentView(binding.root);

        // With test mode forced off, the check below always runs, and the premium flag comes from
        // the stored removedAds preference.
        PremiumManager.testMode = false;

        SharedPreferences sharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        if (!PremiumManager.testMode) {
            PremiumManager.isPremium = sharedPreferences.getBoolean("removedAds", false);
        }

        // Registers for the action packageName + ".CONNECTIVITY_CHANGE" on the local broadcaster.
        // onDestroy unregisters the same receiver object.
        LocalBroadcastHelper.getInstance(getApplicationContext()).registerReceiver(connectivityReceiver, new IntentFilter(StringHelper.append(new StringBuilder(), packageName, ".CONNECTIVITY_CHANGE")));

        ConsentClient.ConsentListener listener = new ConsentClient.ConsentListener() {
        };

        // checkMainThread throws if onCreate is somehow not on the UI thread, before the consent
        // load starts. The listener overrides nothing, so the load runs with default callbacks.
        Preconditions.checkNotNull(this, "Context must not be null");
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkMainThread("Must be called on the UI thread");

        new ConsentLoader(this, listener).execute(new Void[0]);

        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // The main fragment is added only when no fragment with its tag exists, so a fragment
        // already present is not added twice.
        if (getMainFragment() == null) {
            PremiumHost mainFragment = new PremiumHost();

            FragmentTransaction transaction = new FragmentTransaction(getFragmentManagerCompat());

            transaction.add(R.id.activity_main_parent_layout, mainFragment, "FRAG_MAIN_FRAGMENT", FragmentTransaction.OP_ADD);

            transaction.commit();
        }

        networkReceiver = new NetworkChangeReceiver(this);

        // The offline screen is shown only when all three conditions hold. An online start, a
        // premium user or an instrumented test keeps the main fragment visible.
        if (!NetworkChangeReceiver.isNetworkConnected(getApplicationContext()) && !PremiumManager.isPremium && !instrumentedTest) {
            DrawerFragment fragment = new DrawerFragment();

            FragmentTransaction transaction = new FragmentTransaction(getFragmentManagerCompat());

            transaction.replace(R.id.activity_main_parent_layout, fragment);

            // The transaction throws here if it forbids back-stack entries. Otherwise it is pushed
            // under the name no_internet, which connectivityReceiver later pops by name.
            if (!transaction.allowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.addToBackStack = true;
            transaction.backStackName = "no_internet";

            transaction.commit();

            // The drawer is locked closed while the offline screen covers the content. Popping it
            // in onBackPressed or onOptionsItemSelected unlocks it again.
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        sharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Launches are counted only after a consent status has been stored and while
        // dont_show_rate is false.
        if (sharedPreferences.getInt("consent_status", -1) != -1) {
            if (!sharedPreferences.getBoolean("dont_show_rate", false)) {
                // Example: a stored count of 4 becomes 5, which passes the check below, so the
                // rating dialog is offered from the fifth counted launch on, and only when online.
                long launches = 1 + sharedPreferences.getLong("launch_count", 0);
                editor.putLong("launch_count", launches).apply();

                if (NetworkChangeReceiver.isNetworkConnected(getApplicationContext())) {
                    if (launches > 4) {
                        AppDialogFragment ratingDialog = new RatingDialogFragment();

                        FragmentManagerCompat fragmentManager = getFragmentManagerCompat();

                        // The tag lookup prevents stacking a second rating dialog if one with the
                        // tag dialog_experience is already attached.
                        if (fragmentManager.findFragmentByTag("dialog_experience") == null) {
                            fragmentManager = getFragmentManagerCompat();

                            ratingDialog.dismissed = false;
                            ratingDialog.shownByMe = true;

                            FragmentTransaction transaction = new FragmentTransaction(fragmentManager);

                            transaction.add(0, ratingDialog, "dialog_experience", FragmentTransaction.OP_ADD);

                            // Container id 0 attaches the dialog without placing it in any layout
                            // view.
                            transaction.commit(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the content area with the legal screen and passes location in its arguments. It is
     * pushed on the back stack as legal and the drawer is locked; back navigation pops it and
     * unlocks the drawer.
     */
    public void showLegalScreen(String location) {
        Fragment fragment = new LegalFragment();

        Bundle bundle = new Bundle();
        bundle.putString("location", location);

        fragment.setArguments(bundle);

        FragmentTransaction transaction = new FragmentTransaction(getFragmentManagerCompat());

        transaction.replace(R.id.activity_main_parent_layout, fragment);

        if (!transaction.allowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack = true;
        transaction.backStackName = "legal";

        transaction.commit();

        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Runs before onCreate. On API 21 and above, the base context is wrapped with the locale
     * stored under locale, falling back to the device language; on older versions the context is
     * passed unchanged.
     */
    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences prefs = base.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            super.attachBaseContext(base);
        } else {
            String lang = prefs.getString("locale", Locale.getDefault().getLanguage());

            super.attachBaseContext(LanguageUtils.applyLocale(lang, base));
        }

        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true);

        // MultiDex.install and getFilesDir need an attached base context, so both run only after
        // super.attachBaseContext.
        MultiDex.install(this);

        FilePaths.filesDirPath = getFilesDir().getAbsolutePath();
    }

    /**
     * Forwards resume to the IronSource SDK; onPause forwards the matching pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * Request code 200 is the write-settings screen opened from onRequestPermissionsResult. The
     * pending action is run once the app may write system settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PremiumHost mainFragment = getMainFragment();
        Objects.requireNonNull(mainFragment);

        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {

                SoundActions.setAsSound(mainFragment.requireContext(), mainFragment.pendingAction);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (Settings.System.canWrite(mainFragment.requireActivity().getApplicationContext())) {

                    SoundActions.setAsSound(mainFragment.requireContext(), mainFragment.pendingAction);
                } else {
                    Toast.makeText(mainFragment.requireActivity(), LanguageUtils.getCurrentLanguage().permissionDeniedMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }

        // The superclass is called for every request code, including 200, so fragments still
        // receive their results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When the user leaves the app and background play is off, the release_sound broadcast is sent
     * to stop playback.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        if (!prefs.getBoolean("playInBackground", false)) {
            sendBroadcast(new Intent("release_sound"));
        }
    }

    /**
     * Checks run in order: pop the back stack, else close an open drawer, else leave. Leaving
     * sends the app home when background play is on and SoundPlayer.activeSounds > 0, so sounds
     * keep playing; otherwise it calls AppExitHelper.finishApp.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        PremiumHost mainFragment = getMainFragment();

        if (getFragmentManagerCompat().getBackStackEntryCount() > 0) {
            getFragmentManagerCompat().popBackStack();

            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            // Throws before leaving if the main fragment has no content host.
            Objects.requireNonNull(mainFragment.getContentHost());

            if (prefs.getBoolean("playInBackground", false) && SoundPlayer.activeSounds > 0) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                AppExitHelper.finishApp();
            }
        }
    }

    /**
     * Context menus are built by the main fragment's content host rather than by the activity.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View sender, ContextMenu.ContextMenuInfo menuInfo) {
        getMainFragment().getContentHost().onCreateContextMenu(menu, sender, menuInfo);
    }

    /**
     * While any screen is on the back stack, every menu item only pops the top entry and unlocks
     * the drawer. Always returns true, so the item counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getFragmentManagerCompat().getBackStackEntryCount() > 0) {
            FragmentManagerCompat fragmentManager = getFragmentManagerCompat();
            // A null name with flags 0 pops just the topmost entry.
            fragmentManager.enqueueAction(new PopBackStackOp(fragmentManager, null, -1, 0), false);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            ContentHost host = getMainFragment().getContentHost();

            PremiumHost mainFragment = host.getPremiumHost();

            switch (item.getItemId()) {
                case R.id.toolbar_menu_savesound:
                    // pendingAction is stored before any permission check, so a later permission
                    // or settings callback knows which action to resume.
                    mainFragment.pendingAction = "save_sound";

                    if (PremiumManager.isPremium) {
                        // Storage permission suffices to save. The three set-as-sound actions
                        // below ask for both.
                        if (SoundActions.hasPermissions(host.getPremiumHost(), "storage")) {
                            SoundActions.saveSound(host.getContext());
                        }
                    } else {
                        mainFragment.premiumManager.showPromoDialog(null, "save_sound");
                    }
                    break;
                case R.id.toolbar_menu_sharesound:
                    mainFragment.pendingAction = "share_sound";

                    if (PremiumManager.isPremium) {
                        SoundActions.shareSound(host.getContext());
                    } else {
                        mainFragment.premiumManager.showPromoDialog(null, "share_sound");
                    }
                    break;
                case R.id.toolbar_menu_alarm:
                    mainFragment.pendingAction = "alarm";

                    if (PremiumManager.isPremium) {
                        if (SoundActions.hasPermissions(host.getPremiumHost(), "both")) {
                            SoundActions.setAsSound(host.getContext(), mainFragment.pendingAction);
                        }
                    } else {
                        // The promo tags for the set-as-sound actions use the form tone:<kind>,
                        // while save and share use the action name itself.
                        mainFragment.premiumManager.showPromoDialog(null, "tone:alarm");
                    }
                    break;
                case R.id.toolbar_menu_ringtone:
                    mainFragment.pendingAction = "ringtone";

                    if (PremiumManager.isPremium) {
                        if (SoundActions.hasPermissions(host.getPremiumHost(), "both")) {
                            SoundActions.setAsSound(host.getContext(), mainFragment.pendingAction);
                        }
                    } else {
                        mainFragment.premiumManager.showPromoDialog(null, "tone:ringtone");
                    }
                    break;
                case R.id.toolbar_menu_notification:
                    mainFragment.pendingAction = "notification";

                    if (PremiumManager.isPremium) {
                        if (SoundActions.hasPermissions(host.getPremiumHost(), "both")) {
                            SoundActions.setAsSound(host.getContext(), mainFragment.pendingAction);
                        }
                    } else {
                        mainFragment.premiumManager.showPromoDialog(null, "tone:notification");
                    }
                    break;
                case R.id.toolbar_menu_timer:
                    // Builds the timer dialog. The stored playInBackground value is loaded into
                    // the helper first, so the checkbox below reflects it.
                    TimerHelper timerHelper = host.timerHelper;

                    SharedPreferences sharedPreferences = timerHelper.activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    timerHelper.playInBackground = sharedPreferences.getBoolean("playInBackground", false);

                    PremiumDialog.PremiumDialogBuilder builder = new PremiumDialog.PremiumDialogBuilder(timerHelper.activity, ThemeHelper.dialogThemes[ThemeHelper.currentTheme]);

                    Drawable d = ResourceHelper.getDrawable(timerHelper.activity, R.drawable.timer_icon);

                    builder.params.icon = d;

                    // The drawable is tinted after being set as the icon; the builder holds the
                    // same object, so it shows the tint.
                    DrawableTinter.tint(d);

                    builder.params.title = StringHelper.append(new StringBuilder(), LanguageUtils.getCurrentLanguage().timerTitle, ":");

                    builder.setPositiveButton(LanguageUtils.getCurrentLanguage().timerConfirmLabel, new TimerConfirmListener(timerHelper));

                    EncryptedStringTable strings = LanguageUtils.getCurrentLanguage();

                    // This local binding shadows the activity's binding field for the rest of this
                    // case.
                    TimerListBinding binding = BindingFactory.inflate(timerHelper.activity.getLayoutInflater(), R.layout.timer_list, null, false);
                    binding.table = strings;
                    synchronized (binding) {
                        // Marks the binding dirty and requests a rebind, so the timer layout shows
                        // text from the current language table.
                        binding.dirtyFlags |= 1L;
                    }
                    binding.notifyPropertyChanged(3);
                    binding.requestRebind();
                    View v = binding.root;

                    builder.setView(v);

                    // The dialog is created before the list and checkbox listeners are attached,
                    // because both listeners receive it.
                    PremiumDialog alertDialog = builder.create();

                    ListView listView = v.findViewById(R.id.timer_list);

                    listView.setAdapter(new ArrayAdapter<>(timerHelper.activity, android.R.layout.simple_list_item_single_choice, TimerHelper.timerLabels));
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                    listView.setOnItemClickListener(new TimerItemListener(timerHelper, d, timerHelper.selectedIndex, listView, alertDialog));

                    CheckBox checkBox = v.findViewById(R.id.timerBackgroundCheckbox);
                    checkBox.setChecked(timerHelper.playInBackground);
                    checkBox.setOnClickListener(new BackgroundCheckListener(timerHelper, checkBox, alertDialog, sharedPreferences));

                    // Preselects the helper's current timer choice in the single-choice list.
                    listView.setItemChecked(timerHelper.selectedIndex, true);

                    alertDialog.show();

                    break;
            }
        }

        return true;
    }

    /**
     * Unregistration mirrors setup. The network callback is removed only on API 21 and above, then
     * the broadcast receiver from its activity, then the local connectivityReceiver.
     */
    @Override
    public void onDestroy() {
        NetworkChangeReceiver networkReceiver = this.networkReceiver;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            networkReceiver.connectivityManager.unregisterNetworkCallback(networkReceiver.networkCallback);
        }

        networkReceiver.activity.unregisterReceiver(networkReceiver);

        LocalBroadcastHelper.getInstance(getApplicationContext()).unregisterReceiver(connectivityReceiver);

        binding = null;

        super.onDestroy();
    }

    /**
     * Empty grantResults are treated as a denial. Request 0: a grant runs save or set-as-sound,
     * depending on pendingAction.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PremiumHost mainFragment = getMainFragment();
        Objects.requireNonNull(mainFragment);

        switch (requestCode) {
            case 0:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (mainFragment.pendingAction.equals("save_sound")) {

                        SoundActions.saveSound(mainFragment.requireContext());
                    } else {

                        SoundActions.setAsSound(mainFragment.requireContext(), mainFragment.pendingAction);
                    }
                } else {
                    Toast.makeText(mainFragment.requireActivity(), LanguageUtils.getCurrentLanguage().permissionDeniedMessage, Toast.LENGTH_SHORT).show();
                }
                break;

            // Request 1: after a grant, the action runs only if writing system settings is
            // allowed. Otherwise the write-settings screen for this package opens with request
            // code 200, and onActivityResult resumes from there. save_sound is never run on this
            // path.
            case 1:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (Settings.System.canWrite(mainFragment.requireContext())) {
                        if (!mainFragment.pendingAction.equals("save_sound")) {

                            SoundActions.setAsSound(mainFragment.requireContext(), mainFragment.pendingAction);
                        }
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse(Strings.builderOf("package:").append(mainFragment.requireContext().getPackageName()).toString()));
                        mainFragment.getActivity().startActivityForResult(intent, 200);
                    }
                } else {
                    Toast.makeText(mainFragment.requireActivity(), LanguageUtils.getCurrentLanguage().permissionDeniedMessage, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * Returns null if no fragment carries the tag, for example before onCreate adds it.
     */
    public PremiumHost getMainFragment() {
        return (PremiumHost) getFragmentManagerCompat().findFragmentByTag("FRAG_MAIN_FRAGMENT");
    }

    /**
     * On a connected broadcast, the offline screen is removed and ConnectivityHelper is notified
     * when NetworkState.status is not -1. Disconnect broadcasts do nothing here.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkChangeReceiver.isConnected) {
                if (DrawerFragment.isDrawerLocked) {
                    // The pop is skipped while finishing, after destruction, or once state is
                    // saved.
                    if (!isFinishing() && !isDestroyed() && !getFragmentManagerCompat().isStateSaved()) {
                        getFragmentManagerCompat().popBackStack();
                    }
                } else {
                    // Only the offline screen is popped; a legal screen on the back stack stays.
                    if (!isFinishing() && !getFragmentManagerCompat().isStateSaved()) {
                        // POP_BACK_STACK_INCLUSIVE pops entries down to and including the one
                        // named no_internet.
                        getFragmentManagerCompat().enqueueAction(new PopBackStackOp(getFragmentManagerCompat(), "no_internet", -1, FragmentManager.POP_BACK_STACK_INCLUSIVE), false);
                    }
                }

                Fragment fragment = getMainFragment();

                if (NetworkState.status != -1) {
                    ConnectivityHelper.onConnectivityChanged((MainActivity) fragment.getActivity());
                }
            }
        }
    };

}
