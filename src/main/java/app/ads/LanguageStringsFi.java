package app.ads;

/**
 * The strings of the language with code "fi" (LanguageUtils.languageCodes).
 */
public class LanguageStringsFi extends EncryptedStringTable {
}
