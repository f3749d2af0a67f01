// Stand-in for the key manager registry of Google Mobile Ads' internal copy of Tink: it keeps
// the registered key managers by class.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class omL74R1PyTXXaZoWY {
    private static final Map<Class<?>, Object> MANAGERS = new ConcurrentHashMap<>();

    private omL74R1PyTXXaZoWY() {
    }

    public static void O70n7ly7VLYg74(Object keyManager) throws GeneralSecurityException {
        MANAGERS.putIfAbsent(keyManager.getClass(), keyManager);
    }

    /**
     * Ignores newKeyAllowed, which Tink's registry uses to allow or forbid making new keys.
     */
    public static void yM2ollx(Object privateKeyManager, Object publicKeyManager, boolean newKeyAllowed) throws GeneralSecurityException {
        O70n7ly7VLYg74(privateKeyManager);
        O70n7ly7VLYg74(publicKeyManager);
    }
}
