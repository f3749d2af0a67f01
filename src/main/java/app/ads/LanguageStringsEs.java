package app.ads;

/**
 * The strings of the language with code "es" (LanguageUtils.languageCodes).
 */
public class LanguageStringsEs extends EncryptedStringTable {
}
