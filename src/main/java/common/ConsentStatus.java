/*
 * ConsentLoader stores these by ordinal, so reordering or inserting constants changes what stored
 * values mean.
 */
package common;

/**
 * The user's ad consent.
 */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
