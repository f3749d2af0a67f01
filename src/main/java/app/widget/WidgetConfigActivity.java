/*
 * Hosts the widget configuration screen. It applies the saved language before the activity's
 * resources are set up, then picks a theme, inflates the layout and adds a WidgetConfigFragment
 * that holds the settings UI. Locale and theme both come from the "prefs" shared preferences.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.multidex.MultiDex;

import com.sweettangerine.communism.R;

import java.util.Locale;

import app.ads.BindingFactory;
import app.ads.BaseActivity;
import common.FragmentTransaction;
import app.ads.LanguageUtils;
import app.ads.ThemeHelper;
import common.WidgetConfigBinding;
import common.WidgetConfigFragment;

public class WidgetConfigActivity extends BaseActivity {

    @Override
    public void attachBaseContext(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // attachBaseContext runs before onCreate, so the stored "locale" must be applied here for
        // resources to use it. On Lollipop and later the context is wrapped with that locale,
        // falling back to the device language; on earlier versions it is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.attachBaseContext(LanguageUtils.applyLocale(sharedPreferences.getString("locale",
                    Locale.getDefault().getLanguage()), context));
        } else {
            super.attachBaseContext(context);
        }
        // Lets compat vector drawables load from resources on older platforms.
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true);
        MultiDex.install(this);
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int themeIndex = 0;
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // -1 marks that no theme has been saved yet.
        int storedTheme = sharedPreferences.getInt("theme", -1);
        if (storedTheme == -1) {
            // No stored theme: pick the default from the system night mode
            int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Night mode off or undefined leaves theme 0; night mode on picks theme 5.
            if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    themeIndex = 5;
                } else {
                    themeIndex = 0;
                }
            }
        } else {
            themeIndex = storedTheme;
        }
        // When themeIndex was derived, "theme" is absent, so this yields either the stored theme
        // or the night-mode default. The value indexes ThemeHelper.themes and must be in range.
        // setTheme has to run before setContentView so the inflated views pick up the theme.
        setTheme(ThemeHelper.themes[sharedPreferences.getInt("theme", themeIndex)]);
        WidgetConfigBinding binding = BindingFactory.inflate(this,
                R.layout.activity_widget_config);
        setContentView(binding.root);
        // After recreation, such as a rotation, the fragment manager restores the tagged fragment,
        // so this check stops a second copy from being added.
        if ((WidgetConfigFragment) getSupportFragmentManager().findFragmentByTag("FRAG_MAIN_CONTENT_WIDGET") == null) {
            WidgetConfigFragment fragment = new WidgetConfigFragment();
            FragmentTransaction transaction = new FragmentTransaction(getFragmentManagerCompat());
            transaction.add(R.id.widget_frame_layout, fragment, "FRAG_MAIN_CONTENT_WIDGET", FragmentTransaction.OP_ADD);
            transaction.commit();
        }
        // The title text comes from the current language object, not from string resources.
        binding.toolbar.setTitle(LanguageUtils.getCurrentLanguage().widgetTitle);
    }
}
