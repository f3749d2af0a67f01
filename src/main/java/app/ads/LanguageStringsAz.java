package app.ads;

/**
 * The strings of the language with code "az" (LanguageUtils.languageCodes).
 */
public class LanguageStringsAz extends EncryptedStringTable {
}
