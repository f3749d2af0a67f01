package app.ads;

/**
 * The strings of the language with code "tr" (LanguageUtils.languageCodes).
 */
public class LanguageStringsTr extends EncryptedStringTable {
}
