package app.ads;

/**
 * The strings of the language with code "sl" (LanguageUtils.languageCodes).
 */
public class LanguageStringsSl extends EncryptedStringTable {
}
