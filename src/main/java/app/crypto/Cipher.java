package app.crypto;

import android.util.Base64;
import app.crypto.base.CipherBase;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts values with a key derived from a password. The same value and password always give
 * the same result, so derived seeds can be rebuilt.
 */
public final class Cipher implements CipherBase {
    public final String baseValue;

    public Cipher(String baseValue) {
        this.baseValue = baseValue;
    }

    @Override
    public final String baseValue() {
        return baseValue;
    }

    public final String encrypt(String value, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
            byte[] out = aes.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
