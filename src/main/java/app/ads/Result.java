package app.ads;

/**
 * What a ResultCallback receives.
 */
public class Result {
}
