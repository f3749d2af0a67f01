/*
 * Turns a Base64 public key into an RSA PublicKey and checks a Base64 signature over the UTF-8
 * bytes of the signed data. A bad key is treated as a caller error and thrown; a bad signature is
 * logged and reported as false.
 */
package app.ads;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature: SHA1withRSA over the purchase JSON, against the app's Base64
 * X.509 RSA public key.
 */
public final class SignatureVerifier {

    private SignatureVerifier() {
    }

    /**
     * A key that is not Base64 or not an RSA key throws IOException; a signature that does not
     * match, or is not Base64, gives false.
     */
    public static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
        PublicKey key;
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which is why the catch
            // below takes it together with GeneralSecurityException.
            byte[] encoded = Base64.decode(base64PublicKey, Base64.DEFAULT);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            throw new IOException("Invalid key specification: " + e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The check is over the exact UTF-8 bytes of signedData, so any change in whitespace
            // or field order makes it fail.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            // An undecodable signature throws IllegalArgumentException here and ends up as false,
            // the same result as a signature that does not match.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            BillingLogger.warn("BillingClient", "Signature verification failed: " + e);
            return false;
        }
    }
}
