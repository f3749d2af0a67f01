package app.ads;

/**
 * The strings of the language with code "nl" (LanguageUtils.languageCodes).
 */
public class LanguageStringsNl extends EncryptedStringTable {
}
