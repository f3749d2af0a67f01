package app.ads;

/**
 * The strings of the language with code "bs" (LanguageUtils.languageCodes).
 */
public class LanguageStringsBs extends EncryptedStringTable {
}
