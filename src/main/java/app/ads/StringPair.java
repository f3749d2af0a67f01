/*
 * Holds two strings in final fields, assigned in constructor argument order.
 */
package app.ads;

public class StringPair {
    public final String second;
    public final String first;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
