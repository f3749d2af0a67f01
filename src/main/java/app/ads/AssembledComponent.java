/*
 * Bundles the parts CompositeProvider builds into one immutable object. Storage, database,
 * options, holder and pack state updates are held directly; service and executor are held as
 * Producers and give their values when asked.
 */
package app.ads;

/**
 * The asset pack component CompositeProvider assembles; service and executor are lazy.
 */
public final class AssembledComponent {
    public final com.google.android.play.core.assetpacks.gLJKeof8gA15KYa storage;
    public final Producer service;
    public final PackDatabase database;
    public final Producer executor;
    public final ComponentOptions options;
    public final DefaultValueHolder holder;
    /**
     * The pack state part, of the type CompositeProviderCallback creates for id 150.
     */
    public final com.google.android.play.core.assetpacks.t9SIR1x5ndQEkoRmy stateUpdates;

    public AssembledComponent(com.google.android.play.core.assetpacks.gLJKeof8gA15KYa storage,
            Producer service, PackDatabase database, Producer executor, ComponentOptions options,
            DefaultValueHolder holder, com.google.android.play.core.assetpacks.t9SIR1x5ndQEkoRmy stateUpdates) {
        this.storage = storage;
        this.service = service;
        this.database = database;
        this.executor = executor;
        this.options = options;
        this.holder = holder;
        this.stateUpdates = stateUpdates;
    }
}
