/*
 * RSA helpers keyed only by a Base64 X.509 public key. publicKey strips line breaks and parses it;
 * encrypt and decrypt run the same PKCS#1 transformation in opposite directions, with Base64 text
 * in and out.
 */
package com.dordeno.huizedaojia.utils.security.rsa;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA（ECB/PKCS1Padding），公钥为 X.509 的 Base64，密文为 Base64
 */
public class RSA {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static String encrypt(String data, String publicKeyBase64) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey(publicKeyBase64));
        // PKCS#1 v1.5 padding limits one call to the key size in bytes minus 11. For a 2048-bit
        // key that is 245 bytes of UTF-8; longer data throws.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * 解密服务端用私钥加密的数据
     */
    public static String decrypt(String data, String publicKeyBase64) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, publicKey(publicKeyBase64));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static PublicKey publicKey(String base64) throws Exception {
        // Removing \n and \r lets Base64 that is wrapped across lines be passed in.
        byte[] der = Base64.decode(base64.replace("\n", "").replace("\r", ""), Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
