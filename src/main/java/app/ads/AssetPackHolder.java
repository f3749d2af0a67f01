/*
 * Keeps a reference to one asset pack storage object so it can be passed on as a single value.
 */
package app.ads;

/**
 * Holds the asset pack storage a producer gave.
 */
public final class AssetPackHolder {
    public final com.google.android.play.core.assetpacks.gLJKeof8gA15KYa storage;

    public AssetPackHolder(com.google.android.play.core.assetpacks.gLJKeof8gA15KYa storage) {
        this.storage = storage;
    }
}
