/*
 * Part of the API stand-in (see ApiServer): the server side of the app's RSA exchange. The app
 * encrypts "sign" fields with the public key in its assets; the stand-in decrypts them with the
 * matching private key (stubs/server/rsa_private.key, PKCS#8) and encrypts the PIN replies with it,
 * as the app decrypts those with the public key.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public final class Rsa {
    private static final String TYPE = "RSA/ECB/PKCS1Padding";
    private final PrivateKey key;

    Rsa(File privateKey) {
        try {
            byte[] der = Base64.getMimeDecoder().decode(Files.readAllBytes(privateKey.toPath()));
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts a Base64 field that the app encrypted with the public key. */
    public String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance(TYPE);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** Encrypts a reply with the private key, in blocks of 117 bytes, as Base64. */
    public String encrypt(String text) throws Exception {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < plain.length; i += 117) {
            Cipher cipher = Cipher.getInstance(TYPE);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            out.write(cipher.doFinal(plain, i, Math.min(117, plain.length - i)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
