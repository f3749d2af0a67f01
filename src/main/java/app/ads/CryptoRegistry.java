/*
 * Runs one-time setup in a static initializer when the class first loads. It constructs several
 * registration objects, stores the result of CssXLyCgbl6wJX.TqIQJmi3PknWVidmwMbS() as
 * DEFAULT_CONFIG, and registers further objects through omL74R1PyTXXaZoWY.
 */
package app.ads;

import com.google.android.gms.internal.ads.CssXLyCgbl6wJX;
import com.google.android.gms.internal.ads.Y2DaXVlYNywpA;
import com.google.android.gms.internal.ads.aRygx7etcbYi6C;
import com.google.android.gms.internal.ads.bWTUWKub;
import com.google.android.gms.internal.ads.cBYaERt;
import com.google.android.gms.internal.ads.omL74R1PyTXXaZoWY;
import com.google.android.gms.internal.ads.s2J2LWu;

import java.security.GeneralSecurityException;

public abstract class CryptoRegistry {
    @Deprecated
    public static final CssXLyCgbl6wJX DEFAULT_CONFIG;

    static {
        new cBYaERt();
        new Y2DaXVlYNywpA();
        DEFAULT_CONFIG = CssXLyCgbl6wJX.TqIQJmi3PknWVidmwMbS();
        int i = CssXLyCgbl6wJX.FL0hCGsQ;
        try {
            omL74R1PyTXXaZoWY.O70n7ly7VLYg74(new bWTUWKub());
            omL74R1PyTXXaZoWY.O70n7ly7VLYg74(new s2J2LWu());
            aRygx7etcbYi6C.FL0hCGsQ();
            // The paired registration is skipped whenever KeyRegistrationPolicy reports restricted
            // mode.
            if (!KeyRegistrationPolicy.isRestricted()) {
                omL74R1PyTXXaZoWY.yM2ollx(new Y2DaXVlYNywpA(), new cBYaERt(), true);
            }
        } catch (GeneralSecurityException e) {
            // Wrapping the exception makes class loading fail, and the JVM then throws
            // NoClassDefFoundError on later uses of this class.
            throw new ExceptionInInitializerError(e);
        }
    }
}
