/*
 * Carries the one value AcknowledgeCallable sends to the service.
 */
package app.ads;

/**
 * What an acknowledge request sends: the purchase token.
 */
public class AcknowledgeParams {

    public String token;
}
