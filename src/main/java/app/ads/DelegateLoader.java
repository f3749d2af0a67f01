/*
 * Groups three remote creators, each made once per loader and used for a different ad view
 * delegate kind, with an error reporter that is set from outside.
 */
package app.ads;

import android.content.Context;

/**
 * Holds the creators that ad view delegates are loaded through, and the reporter that the last
 * failed remote load was reported with.
 */
public final class DelegateLoader {
    public final RemoteAdCreator searchCreator = new RemoteAdCreator();
    public final NativeAdViewDelegateCreatorLoader adViewDelegateCreator = new NativeAdViewDelegateCreatorLoader();
    public final NativeAdViewHolderDelegateCreatorLoader adViewHolderDelegateCreator = new NativeAdViewHolderDelegateCreatorLoader();
    public ErrorReporter errorReporter;

    /**
     * Reports that the local object of the given flow was used in place of a remote one.
     */
    public static void reportFallback(Context context, String flow) {
        // Only logs the flow and the package name through AdLog; nothing is returned or rethrown.
        AdLog.info("no_ads_fallback: " + flow + " in " + context.getPackageName());
    }
}
