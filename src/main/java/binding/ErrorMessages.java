/*
 * Builds error text by plain concatenation; a null tag prints as "null".
 */
package binding;

/** Messages of the mapper's errors. */
public class ErrorMessages {
    /** The mapper's message for a root whose tag names another layout: the prefix and the tag. */
    public static String invalidTagMessage(String prefix, Object tag) {
        return prefix + tag;
    }
}
