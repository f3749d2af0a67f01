/*
 * Enum of dialog button kinds; POSITIVE is its only constant.
 */
package app.ads;

/**
 * The kinds of dialog button.
 */
public enum DialogButtonType {
    POSITIVE
}
