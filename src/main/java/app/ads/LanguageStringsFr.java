package app.ads;

/**
 * The strings of the language with code "fr" (LanguageUtils.languageCodes).
 */
public class LanguageStringsFr extends EncryptedStringTable {
}
