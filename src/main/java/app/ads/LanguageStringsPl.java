package app.ads;

/**
 * The strings of the language with code "pl" (LanguageUtils.languageCodes).
 */
public class LanguageStringsPl extends EncryptedStringTable {
}
