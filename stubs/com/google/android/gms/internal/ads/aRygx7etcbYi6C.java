// Stand-in for a config of Google Mobile Ads' internal copy of Tink: FL0hCGsQ registers its key
// manager.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class aRygx7etcbYi6C {
    public static void FL0hCGsQ() throws GeneralSecurityException {
        omL74R1PyTXXaZoWY.O70n7ly7VLYg74(new aRygx7etcbYi6C());
    }
}
