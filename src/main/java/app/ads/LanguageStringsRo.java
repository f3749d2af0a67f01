package app.ads;

/**
 * The strings of the language with code "ro" (LanguageUtils.languageCodes).
 */
public class LanguageStringsRo extends EncryptedStringTable {
}
