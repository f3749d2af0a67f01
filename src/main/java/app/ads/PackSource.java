package app.ads;

/**
 * Where a pack comes from; PackCompletionTask's second constructor keeps it as its packName.
 */
public interface PackSource {
}
