package app.ads;

/**
 * The strings of the language with code "de" (LanguageUtils.languageCodes).
 */
public class LanguageStringsDe extends EncryptedStringTable {
}
