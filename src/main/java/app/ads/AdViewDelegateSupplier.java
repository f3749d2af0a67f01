/*
 * Supplies one of three ad objects (a search ad, a native ad view delegate or a native ad view
 * holder delegate), chosen by which constructor ran and recorded in kind as 0, 1 or 2. The generic
 * fields context, container and extra hold different types for each kind, and every method casts
 * them back by switching on kind, so each field only makes sense together with the constructor
 * that set it. FL0hCGsQ reports a fallback and returns a locally built object. bHAVvVgH9Qvy2Uk5hY
 * asks a given provider to build the object from wrapped arguments. eZ4L5iim builds it itself,
 * through the loader's creators or a dynamically loaded module.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;

public final class AdViewDelegateSupplier extends com.google.android.gms.internal.ads.Bi8K03ImaS7 {
    /**
     * Picks the branch in every switch below. 0 is search and 1 is the native ad view delegate;
     * the default branch serves 2, the only other value any constructor sets.
     */
    public final int kind;
    /**
     * Shared loader whose creators and error reporter eZ4L5iim uses; a failed dynamite load
     * overwrites its errorReporter field.
     */
    public final DelegateLoader loader;
    /**
     * Holds a Context for kinds 0 and 1 but the anchor View for kind 2, so kind 2 code reaches its
     * Context through getContext().
     */
    public final Object context;
    /**
     * Holds the AdapterCreator for kind 0, the root FrameLayout for kind 1 and the paths HashMap
     * for kind 2.
     */
    public final Object container;
    /**
     * Holds the module id String for kind 0, the overlay FrameLayout for kind 1 and the action
     * HashMap for kind 2.
     */
    public final Object extra;

    // Constructor for the case where the loader method takes a Context as first argument, with two extra parameters.
    public AdViewDelegateSupplier(DelegateLoader loader, Context ctx, AdapterCreator data, String moduleId) {
        super();
        this.kind = 0;
        this.loader = loader;
        this.context = ctx;
        this.container = data;
        this.extra = moduleId;
    }

    // Constructor for the native ad view delegate path.
    public AdViewDelegateSupplier(DelegateLoader loader, FrameLayout root, FrameLayout overlay, Context activity) {
        super();
        this.kind = 1;
        this.loader = loader;
        // The activity is stored in context rather than container, so kinds 0 and 1 can both cast
        // context to Context.
        this.context = activity;
        this.container = root;
        this.extra = overlay;
    }

    // Constructor for the native ad view holder delegate path.
    public AdViewDelegateSupplier(DelegateLoader loader, View anchor, HashMap paths, HashMap actionMap) {
        super();
        this.kind = 2;
        this.loader = loader;
        this.context = anchor;
        this.container = paths;
        this.extra = actionMap;
    }

    @Override
    public final Object FL0hCGsQ() {
        // Each branch names its own delegate in the fallback report and returns a newly
        // constructed local object.
        switch (kind) {
            case 0:
                DelegateLoader.reportFallback((Context) context, "search");
                return new LocalSearchAd();
            case 1:
                DelegateLoader.reportFallback((Context) context, "native_ad_view_delegate");
                return new com.google.android.gms.internal.ads.ETKN9pfCs();
            default:
                DelegateLoader.reportFallback(((View) context).getContext(), "native_ad_view_holder_delegate");
                return new com.google.android.gms.internal.ads.XibFdYVTOMj();
        }
    }

    @Override
    public final Object bHAVvVgH9Qvy2Uk5hY(com.google.android.gms.internal.ads.rzV5XkTDQNtws3AnY provider)
            throws RemoteException {
        // Wraps the stored values in WrappedObject and passes them to the matching provider
        // method. Only kind 0 passes its AdapterCreator and String unwrapped, together with the
        // same fixed number that eZ4L5iim also passes.
        switch (kind) {
            case 0:
                Context ctx = (Context) context;
                return provider.zzi(
                    new WrappedObject(ctx),
                    (AdapterCreator) container,
                    (String) extra,
                    212910000);
            case 1:
                return provider.zze(
                    new WrappedObject((FrameLayout) container),
                    new WrappedObject((FrameLayout) extra));
            default:
                return provider.zzj(
                    new WrappedObject((View) context),
                    new WrappedObject((HashMap) container),
                    new WrappedObject((HashMap) extra));
        }
    }

    @Override
    public final Object eZ4L5iim() {
        switch (kind) {
            case 0: {
                // Kind 0 skips the flag check and hands everything to the loader's search creator,
                // with null and 3 as the last two arguments.
                return this.loader.searchCreator.create(
                    (Context) context, (AdapterCreator) container, (String) extra, null, 3);
            }
            case 1: {
                // Native ad view delegate load path, with remote/local fallback.
                Object result = null;
                Context ctx = (Context) context;
                // Flags are initialized with this Context before the registry is read on the
                // following lines.
                AdFlags.initialize(ctx);
                AdFlag flag = AdFlags.preferDynamiteLoading;
                // When the flag is true, the creator is loaded from the dynamite module on every
                // call; otherwise the loader's creator factory is used.
                if ((Boolean) FlagRegistry.instance.values.get(flag)) {
                    try {
                        WrappedObject wrappedCtx = new WrappedObject(ctx);
                        WrappedObject wrappedRoot = new WrappedObject((FrameLayout) container);
                        WrappedObject wrappedOverlay = new WrappedObject((FrameLayout) extra);
                        Context appCtx = (Context) context;
                        NativeAdViewDelegateCreator remoteCreator;
                        try {
                            DynamiteModule module;
                            try {
                                // PREFER_REMOTE selects the remotely installed module when one is
                                // available. Any load failure is rethrown as DynamiteLoadException
                                // so the outer catch can report it.
                                module = DynamiteModule.load(appCtx, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
                            } catch (Exception e) {
                                throw new DynamiteLoadException(e);
                            }
                            IBinder ibinder = module.instantiate(
                                "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl");
                            // A null binder leaves remoteCreator null. The cast and call below
                            // then throw NullPointerException, which the outer catch turns into a
                            // report and a null result.
                            if (ibinder == null) {
                                remoteCreator = null;
                            } else {
                                IInterface iface = ibinder.queryLocalInterface(
                                    "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
                                // queryLocalInterface returns an object only when the binder lives
                                // in this process; otherwise the binder is wrapped in a proxy.
                                if (iface instanceof NativeAdViewDelegateCreator) {
                                    remoteCreator = (NativeAdViewDelegateCreator) iface;
                                } else {
                                    remoteCreator = new com.google.android.gms.internal.ads.XwYwmVAGuc0GD2FAgLo(ibinder);
                                }
                            }
                        } catch (Exception e) {
                            // Every failure while instantiating, unchecked ones included, is
                            // folded into DynamiteLoadException.
                            throw new DynamiteLoadException(e);
                        }
                        // The returned value is what X5CYpApWlDGz produces from the creator's
                        // result, whereas the non-dynamite branch does its own interface lookup.
                        return com.google.android.gms.internal.ads.SNMPZdMzuyXotHI7BuT.X5CYpApWlDGz(
                            ((com.google.android.gms.internal.ads.XwYwmVAGuc0GD2FAgLo) remoteCreator)
                                .Jt66VrPQOGCo3tr7U0c(
                                    wrappedCtx,
                                    wrappedRoot,
                                    wrappedOverlay,
                                    212910000));
                    } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
                        // On failure, the loader's errorReporter is replaced with one built from
                        // this Context, the exception is reported under the broker method name,
                        // and the caller gets null.
                        this.loader.errorReporter = com.google.android.gms.internal.ads.DhFMLvgfNKzf.eZ4L5iim(ctx);
                        this.loader.errorReporter.report(e, "ClientApiBroker.createNativeAdViewDelegate");
                        return null;
                    }
                } else {
                    // Non-dynamite path. A null binder, or a caught RemoteException or
                    // CreatorUnavailableException, only logs a warning and leaves result null.
                    NativeAdViewDelegateCreatorLoader factory = this.loader.adViewDelegateCreator;
                    try {
                        WrappedObject wrappedCtx = new WrappedObject(ctx);
                        WrappedObject wrappedRoot = new WrappedObject((FrameLayout) container);
                        WrappedObject wrappedOverlay = new WrappedObject((FrameLayout) extra);
                        IBinder ibinder = ((com.google.android.gms.internal.ads.XwYwmVAGuc0GD2FAgLo) factory.getCreator(ctx))
                            .Jt66VrPQOGCo3tr7U0c(wrappedCtx, wrappedRoot, wrappedOverlay, 212910000);
                        if (ibinder != null) {
                            IInterface iface = ibinder.queryLocalInterface(
                                "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
                            // Makes the same choice between local object and proxy as above, this
                            // time for the delegate interface itself.
                            result = iface instanceof com.google.android.gms.internal.ads.POXHm8e6wFZk7vMm
                                ? (com.google.android.gms.internal.ads.POXHm8e6wFZk7vMm) iface
                                : new com.google.android.gms.internal.ads.Tf2xNYRceCR(ibinder);
                        }
                    } catch (RemoteException | CreatorUnavailableException e) {
                        AdLog.warn("Could not create remote NativeAdViewDelegate.", e);
                    }
                    return result;
                }
            }
            default: {
                // Native ad view holder delegate load path, with remote/local fallback.
                Object result = null;
                // Kind 2 mirrors kind 1 with a View anchor and two HashMaps. Every Context here
                // comes from view.getContext(), and the creator call takes no numeric argument.
                View view = (View) context;
                AdFlags.initialize(view.getContext());
                AdFlag flag = AdFlags.preferDynamiteLoading;
                if ((Boolean) FlagRegistry.instance.values.get(flag)) {
                    try {
                        WrappedObject wrappedView = new WrappedObject((View) context);
                        WrappedObject wrappedPaths = new WrappedObject((HashMap) container);
                        WrappedObject wrappedActions = new WrappedObject((HashMap) extra);
                        Context appCtx = ((View) context).getContext();
                        NativeAdViewHolderDelegateCreator remoteCreator;
                        try {
                            DynamiteModule module;
                            try {
                                module = DynamiteModule.load(appCtx, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
                            } catch (Exception e) {
                                throw new DynamiteLoadException(e);
                            }
                            IBinder ibinder = module.instantiate(
                                "com.google.android.gms.ads.ChimeraNativeAdViewHolderDelegateCreatorImpl");
                            if (ibinder == null) {
                                remoteCreator = null;
                            } else {
                                IInterface iface = ibinder.queryLocalInterface(
                                    "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
                                if (iface instanceof NativeAdViewHolderDelegateCreator) {
                                    remoteCreator = (NativeAdViewHolderDelegateCreator) iface;
                                } else {
                                    remoteCreator = new com.google.android.gms.internal.ads.bqL0fonmP1civ3c3we6(ibinder);
                                }
                            }
                        } catch (Exception e) {
                            throw new DynamiteLoadException(e);
                        }
                        return com.google.android.gms.internal.ads.cxJrkmyWqOrP.X5CYpApWlDGz(
                            ((com.google.android.gms.internal.ads.bqL0fonmP1civ3c3we6) remoteCreator)
                                .Jt66VrPQOGCo3tr7U0c(wrappedView, wrappedPaths, wrappedActions));
                    } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
                        // Reports the failure the same way as kind 1, under the holder delegate's
                        // broker name.
                        this.loader.errorReporter = com.google.android.gms.internal.ads.DhFMLvgfNKzf.eZ4L5iim(
                            ((View) context).getContext());
                        this.loader.errorReporter.report(e, "ClientApiBroker.createNativeAdViewHolderDelegate");
                        return null;
                    }
                } else {
                    // Same non-dynamite path as kind 1, using the holder delegate's factory and
                    // interface.
                    NativeAdViewHolderDelegateCreatorLoader factory = this.loader.adViewHolderDelegateCreator;
                    try {
                        WrappedObject wrappedView = new WrappedObject(view);
                        WrappedObject wrappedPaths = new WrappedObject((HashMap) container);
                        WrappedObject wrappedActions = new WrappedObject((HashMap) extra);
                        IBinder ibinder = ((com.google.android.gms.internal.ads.bqL0fonmP1civ3c3we6) factory.getCreator(view.getContext()))
                            .Jt66VrPQOGCo3tr7U0c(wrappedView, wrappedPaths, wrappedActions);
                        if (ibinder != null) {
                            IInterface iface = ibinder.queryLocalInterface(
                                "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
                            result = iface instanceof com.google.android.gms.internal.ads.hfgBPR96lBS
                                ? (com.google.android.gms.internal.ads.hfgBPR96lBS) iface
                                : new com.google.android.gms.internal.ads.xpRtMawI4ExrXU(ibinder);
                        }
                    } catch (RemoteException | CreatorUnavailableException e) {
                        AdLog.warn("Could not create remote NativeAdViewHolderDelegate.", e);
                    }
                    return result;
                }
            }
        }
    }
}
