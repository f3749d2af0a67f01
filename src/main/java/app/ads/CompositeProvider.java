/*
 * Assembles an AssembledComponent from seven producers, one for each constructor parameter. Every
 * get call draws fresh values from five of them and passes the second and fourth through
 * LazyProviders.lazy, so those two are deferred. The second constructor stores the seven producers
 * as given. The first takes six sources and fills the seventh slot itself.
 */
package app.ads;

public class CompositeProvider implements Producer {
    public final Object firstProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object fourthProvider;
    public final Object fifthProvider;
    public final Object sixthProvider;
    public final Object cachedProvider;

    public CompositeProvider(
            ComponentSource first,
            ComponentSource second,
            ComponentSource third,
            ComponentSource fourth,
            ComponentSettings fifth,
            ComponentObserver sixth) {
        // The seventh slot is created here rather than passed in: it is a ProviderCache built with
        // 150 and a callback that holds this object.
        this.cachedProvider = ProviderCache.create(150, new CompositeProviderCallback(this));
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
    }

    // Constructor used when constructing the object with providers
    // after that, the CompositeProvider assembles the results.
    public CompositeProvider(
            Producer first,
            Producer second,
            Producer third,
            Producer fourth,
            Producer fifth,
            Producer sixth,
            Producer seventh) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
        this.cachedProvider = seventh;
    }

    @Override
    public Object get() {
        // Each field is cast to Producer, so the first constructor's sources must also be
        // Producers. Every result is cast to the matching AssembledComponent parameter type.
        return new AssembledComponent(
            (com.google.android.play.core.assetpacks.gLJKeof8gA15KYa) ((Producer) firstProvider).get(),
            LazyProviders.lazy((Producer) secondProvider),
            (PackDatabase) ((Producer) thirdProvider).get(),
            LazyProviders.lazy((Producer) fourthProvider),
            (ComponentOptions) ((Producer) fifthProvider).get(),
            (DefaultValueHolder) ((Producer) sixthProvider).get(),
            (com.google.android.play.core.assetpacks.t9SIR1x5ndQEkoRmy) ((Producer) cachedProvider).get());
    }
}
