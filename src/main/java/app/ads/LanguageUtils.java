/*
 * Keeps parallel tables of languages, namely flag drawable, code, display name, translator credit
 * and string table, all indexed by one static languageIndex. applyLocale sets that index from a
 * language code and returns a context configured for the locale. getCurrentLanguage returns the
 * string table at the index, which showLanguageDialog uses for its title, button and list text.
 * The dialog lists all languages in a RecyclerView and hands item clicks to a StoreTask that gets
 * the app's prefs and the dialog.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sweettangerine.communism.R;

import java.util.Locale;

public abstract class LanguageUtils {

    /**
     * All five arrays hold 17 entries, and entry i of each describes the same language, so a
     * language must be added at the same position in every array.
     */
    public static final int[] flagResIds = {R.drawable.flag_en, R.drawable.flag_az,
            R.drawable.flag_bs, R.drawable.flag_de, R.drawable.flag_es,
            R.drawable.flag_fr, R.drawable.flag_it, R.drawable.flag_hu,
            R.drawable.flag_nl, R.drawable.flag_pl, R.drawable.flag_pt,
            R.drawable.flag_ro, R.drawable.flag_sl, R.drawable.flag_tr,
            R.drawable.flag_fi, R.drawable.flag_ru, R.drawable.flag_zh};
    public static final String[] languageCodes = {"en", "az", "bs", "de", "es", "fr", "it", "hu", "nl", "pl", "pt", "ro", "sl", "tr", "fi", "ru", "zh"};
    public static final String[] languageNames = {"English", "Azerbaijani", "Bosnian", "Deutsch", "Español", "Français", "Italiano", "Magyar", "Nederlands", "Polski", "Português", "Română", "Slovenščina", "Turkish", "Suomi", "Русский", "繁体中文"};
    /**
     * Index 0 (English) has a null translator credit; the names go to LanguageAdapter together
     * with the display names and flags.
     */
    public static final String[] translatorNames = {null, "Jane Doe", "John Roe", "Max Mustermann", "Juan Perez", "Jean Dupont", "Mario Rossi & Paolo Verdi", "Janos Kovacs", "Jan Jansen",
            "Jan Kowalski", "Joao Silva", "Ion Popescu", "Janez Novak", "Ali Yilmaz", "Matti Meikalainen", "Ivan Ivanov", "简体中文"};
    public static final EncryptedStringTable[] languageInfos = {
            new EncryptedStringTable(), new LanguageStringsAz(), new LanguageStringsBs(), new LanguageStringsDe(), new LanguageStringsEs(), new LanguageStringsFr(), new ConsentFlagRegistry(),
            new LanguageStringsHu(), new LanguageStringsNl(), new LanguageStringsPl(), new LanguageStringsPt(), new LanguageStringsRo(), new LanguageStringsSl(),
            new LanguageStringsTr(), new LanguageStringsFi(), new LanguageStringsRu(), new LanguageStringsZh()};

    /**
     * Shared static index into the arrays above; it stays 0 (English) until applyLocale matches
     * another code.
     */
    public static int languageIndex = 0;

    public static EncryptedStringTable getCurrentLanguage() {
        return languageInfos[languageIndex];
    }

    /**
     * Matches languageCode exactly and case-sensitively against languageCodes, so it must not be
     * null. For example, "de" sets index 3, while "DE" or "xx" falls back to 0 and English
     * strings. The Locale is still built from the given code, so an unmatched code gets its own
     * locale tag while the strings come from index 0.
     */
    public static Context applyLocale(String languageCode, Context context) {
        boolean found = false;
        for (int i = 0; i < languageCodes.length; ++i) {
            if (languageCode.equals(languageCodes[i])) {
                languageIndex = i;
                found = true;
                break;
            }
        }
        if (!found) languageIndex = 0;
        Configuration configuration = new Configuration();
        configuration.setLocale(Locale.forLanguageTag(languageCode));
        return context.createConfigurationContext(configuration);
    }

    /**
     * Builds a themed dialog with the language icon and with its title and positive button taken
     * from the current string table. It places a vertical, divided list of all languages inside,
     * then shows the dialog.
     */
    public static void showLanguageDialog(BaseActivity activity) {

        PremiumDialog.PremiumDialogBuilder builder = new PremiumDialog.PremiumDialogBuilder(activity, ThemeHelper.themes[ThemeHelper.currentTheme]);
        Drawable iconDrawable = ResourceHelper.getDrawable(activity, R.drawable.language_icon);
        builder.params.icon = iconDrawable;
        DrawableTinter.tint(iconDrawable);
        builder.params.title = app.ads.LanguageUtils.getCurrentLanguage().stringValue74;
        builder.setButton(app.ads.LanguageUtils.getCurrentLanguage().stringValue67, DialogButtonType.POSITIVE);
        DialogLanguageBinding binding = BindingFactory.inflate(activity.getLayoutInflater(),
                R.layout.dialog_language, null, false);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        binding.root.setLayoutParams(params);
        builder.params.view = binding.root;
        // The dialog is created before the adapter is wired, so the StoreTask built below can
        // receive it and act on it when a language is picked.
        PremiumDialog dialog = builder.create();

        RecyclerView recyclerView = binding.recyclerView;
        app.ads.LanguageAdapter adapter = new app.ads.LanguageAdapter(languageNames, translatorNames, flagResIds, app.ads.LanguageUtils.getCurrentLanguage().dialogTitle);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, RecyclerView.VERTICAL));
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The StoreTask gets the app-wide "prefs" file, the dialog and the activity, so a chosen
        // language can be stored and applied from the click.
        adapter.onItemClickListener = new StoreTask(prefs, dialog, activity);

        dialog.show();
    }
}
