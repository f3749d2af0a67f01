package app.ads;

/**
 * The strings of the language with code "pt" (LanguageUtils.languageCodes).
 */
public class LanguageStringsPt extends EncryptedStringTable {
}
