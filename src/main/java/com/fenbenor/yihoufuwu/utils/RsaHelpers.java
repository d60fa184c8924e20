package com.fenbenor.yihoufuwu.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (assets/rsa_public.key, Base64 of X.509): requests are
 * encrypted with it, and the server's encrypted replies are decrypted with it.
 */
public class RsaHelpers {
    private static final String RSATYPE = "RSA/ECB/PKCS1Padding";
    private static final String KEY_ASSET = "rsa_public.key";

    /** The public key as Base64 text, or "" when the asset cannot be read. */
    public static String getAssetsData(Context context) {
        try {
            InputStream in = context.getAssets().open(KEY_ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8").trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static PublicKey getPublicKey(String key) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(base64Dec(key));
        return KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    public static String base64Enc(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Dec(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    /** Encrypts the text with the public key and answers it as Base64, or null when that fails. */
    public static String sPubEncrypt(String text, Context context) {
        try {
            Cipher cipher = Cipher.getInstance(RSATYPE);
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(getAssetsData(context)));
            return base64Enc(cipher.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Decrypts data that the server encrypted with its private key, block by block. */
    public static byte[] decryptByPublicKey(byte[] data, byte[] key) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
        Cipher cipher = Cipher.getInstance(RSATYPE);
        int block = ((java.security.interfaces.RSAPublicKey) publicKey).getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
