/*
 * Wraps RSA public-key encryption: createPublicKey builds a key from hex modulus and exponent
 * strings, and encrypt uses that key with PKCS#1 v1.5 padding and returns Base64 text. Both
 * methods catch every exception, log it at debug level and return null, so callers must check for
 * null.
 */
package com.landelio.android.websdk.crypto;

import android.util.Base64;

import com.landelio.android.websdk.log.Logger;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public abstract class RsaUtils {
    public static String encrypt(byte[] inputBytes, PublicKey pubKey) {

        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);

            byte[] cipherBytes = cipher.doFinal(inputBytes);
            // NO_WRAP keeps the Base64 output on one line with no line breaks or trailing newline.
            String s = Base64.encodeToString(cipherBytes, Base64.NO_WRAP);

            return s;
        }catch (Exception ex) {
            Logger.debug(ex.toString());
        }

        return null;
    }
    public static PublicKey createPublicKey(String modelHex, String pubExHex) {

        PublicKey pubKey = null;
        try {
            BigInteger m = new BigInteger(modelHex, 16);
            BigInteger e = new BigInteger(pubExHex, 16);

            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(m, e);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            pubKey = keyFactory.generatePublic(keySpec);
        } catch (Exception ex) {
            Logger.debug(ex.toString());
        }

        return pubKey;
    }
}
