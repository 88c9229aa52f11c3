/*
 * Wraps request data in two layers: a new AES-128 key encrypts the payload, and RSA with the
 * constant key string encrypts that AES key, giving the map entries parameter_key and
 * parameter_data. decrypt reverses this by recovering the AES key with RSA and the same constant,
 * then AES-decrypting the data. Both methods print any exception and return null.
 */
package com.dordeno.huizedaojia.utils.security;

import com.dordeno.huizedaojia.utils.LogUtil;
import com.dordeno.huizedaojia.utils.security.aes.AesUtils;
import com.dordeno.huizedaojia.utils.security.rsa.RSA;

import java.util.HashMap;
import java.util.Map;

public class SecurityTools {

    /**
     * Used in every RSA call here, both for wrapping and for unwrapping the AES key.
     */
    private static final String key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5eX0fmUutu7sHGBdc1ZJ\n" +
            "t59H5AItukbttyAweMGUDBWzFH725OFPGL1OZrYmINyoh5bd+UQNllrLxF+pkf3W\n" +
            "RpwbOsuiu4fRAw1i8gR74g16jV0/pDX0K1p2OwjvsUVZRUMlhK1/8USbrqPYMoTr\n" +
            "FK68uU+2KYHtdHyfi3qgl7PbvbiS22AdW4Y2729tCuBg0bcKqsv8rKwXU9yf18dA\n" +
            "e/3CBgH7fZC1cTzUfZga3v41N92/Hl2jlsLGLN95z0odV8/mE0b0Ttg4lTe/adV8\n" +
            "Xk7OBBjflX90bc+2fWLrXyeeijR4e5ALQ1wgC8Mwx4GqccaORvAsZsp0kQ2EfPf4\n" +
            "GQIDAQAB";

    public static Map<String, String> encrypt(String aesData) {
        try {
            // A new key for each call, so each map carries its own key in parameter_key.
            String aesKey = AesUtils.getKeyAES_128();
            String parameter_data = AesUtils.aesEncrypt(aesData, aesKey);
            String parameter_key = RSA.encrypt(aesKey, key);

            Map<String, String> map = new HashMap<>();
            map.put("parameter_key", parameter_key);
            map.put("parameter_data", parameter_data);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(String parameter_key, String parameter_data) {
        try {
            // Logs the RSA-wrapped key as received, before it is decrypted.
            LogUtil.print("aesKey:" + parameter_key);
            String aesKey = RSA.decrypt(parameter_key, key);
            return AesUtils.aesDecrypt(parameter_data, aesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
