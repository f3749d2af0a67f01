package app.ads;

/**
 * The strings of the language with code "zh" (LanguageUtils.languageCodes).
 */
public class LanguageStringsZh extends EncryptedStringTable {
}
