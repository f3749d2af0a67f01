package app.ads;

/**
 * The strings of the language with code "ru" (LanguageUtils.languageCodes).
 */
public class LanguageStringsRu extends EncryptedStringTable {
}
