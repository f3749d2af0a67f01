package app.ads;

/**
 * The strings of the language with code "hu" (LanguageUtils.languageCodes).
 */
public class LanguageStringsHu extends EncryptedStringTable {
}
