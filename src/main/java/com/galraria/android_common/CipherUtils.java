/*
 * Signs, verifies, encrypts and decrypts with SM2 through Hutool, keeping all state in static
 * fields. Callers set the key strings and SignId, then call initSM2, which builds two SM2 objects:
 * client encrypts and verifies, and server decrypts and signs. Maps and plain objects are signed
 * by flattening them into a key-sorted "key=value&..." string, which sign(String) then signs.
 */
package com.galraria.android_common;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.SM2;

import com.galraria.android_common.codec.DecoderException;
import com.galraria.android_common.codec.binary.Hex;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CipherUtils {

    /**
     * Both stay null until initSM2 runs, so any crypto method called before then throws
     * NullPointerException.
     */
    private static SM2 client;
    private static SM2 server;

    /**
     * A setter changes only the stored string; client and server keep their old keys until initSM2
     * is called again.
     */
    private static String clientPrivateKey = "";
    private static String clientPublicKey = "";
    private static String serverPrivateKey = "";
	private static String serverPublicKey = "";
	private static String SignId = "";

	public static void initSM2()
	{
		client = new SM2(clientPrivateKey, clientPublicKey);
		server = new SM2(serverPrivateKey, serverPublicKey);
	}

    /**
     * @return the clientPrivateKey
     */
    public static String getClientPrivateKey() {
        return clientPrivateKey;
    }

    /**
     * @return the clientPublicKey
     */
    public static String getClientPublicKey() {
        return clientPublicKey;
    }

    /**
     * @return the serverPrivateKey
     */
    public static String getServerPrivateKey() {
        return serverPrivateKey;
    }

    /**
     * @return the serverPublicKey
     */
    public static String getServerPublicKey() {
        return serverPublicKey;
    }

	/**
	 * @return the SignId
	 */
	public static String getSignId() {
		return SignId;
	}

    /**
     * @param clientPrivateKey the clientPrivateKey to set
     */
    public static void setClientPrivateKey(String clientPrivateKey) {
        CipherUtils.clientPrivateKey = clientPrivateKey;
    }

    /**
     * @param clientPublicKey the clientPublicKey to set
     */
    public static void setClientPublicKey(String clientPublicKey) {
        CipherUtils.clientPublicKey = clientPublicKey;
    }

    /**
     * @param serverPrivateKey the serverPrivateKey to set
     */
    public static void setServerPrivateKey(String serverPrivateKey) {
        CipherUtils.serverPrivateKey = serverPrivateKey;
    }

    /**
     * @param serverPublicKey the serverPublicKey to set
     */
    public static void setServerPublicKey(String serverPublicKey) {
        CipherUtils.serverPublicKey = serverPublicKey;
    }

	public static void setSignId(String signId)
	{
		CipherUtils.SignId = signId;
	}

    public static String encrypt(String data) {
        // Uses the client pair's public key, and the ciphertext bytes are returned as uppercase
        // hex.
        byte[] encryptedBytes = client.encrypt(data, KeyType.PublicKey);
        return Hex.encodeHexString(encryptedBytes).toUpperCase();
    }

    public static String decrypt(String data) {
        // Turns the plaintext bytes into a String with the platform default charset.
        return new String(server.decrypt(data, KeyType.PrivateKey));
    }

    /**
     * Keys must be mutually comparable for the TreeMap and must be Strings for the cast below, or
     * a ClassCastException is thrown. Null values are written as "null". Example: {b=2, a=1, c=3}
     * with exclude "c" gives "a=1&b=2". Because substring returns a String, the result goes to
     * sign(String) and not back through sign(Object).
     */
    public static String signData(Map map, String... exclude) {
        StringBuffer signBuffer = new StringBuffer();

        // sorted by key so the signed string is stable
        Map<Object, Object> params = new TreeMap<>(map);
        for (Map.Entry<Object, Object> e : params.entrySet()) {
			// Empty keys and any key named in exclude are left out of the signed string.
			if (ObjectUtil.isNotNull(e.getKey())&&ObjectUtil.isNotEmpty(e.getKey())&&!Arrays.asList(exclude).contains(e.getKey())) {
				signBuffer.append((String) e.getKey());
				signBuffer.append("=");
				signBuffer.append(String.valueOf(e.getValue()));
				signBuffer.append("&");
			}

		}
        // Drops the trailing "&" left by the last entry; nothing to sign signs "".
        return sign(signBuffer.substring(0, Math.max(signBuffer.length() - 1, 0)));
    }

    /**
     * Any object that is not a Map first becomes a map of its declared fields through obj2Map, so
     * its keys are the uppercased field names.
     */
    public static String sign(Object obj) {

        if (obj instanceof Map) {
            return signData((Map) obj);
        } else {
            return signData(obj2Map(obj));
        }
    }

    public static String sign(Object obj, String... exclude) {

        if (obj instanceof Map) {
            return signData((Map) obj, exclude);
        } else {
            return signData(obj2Map(obj), exclude);
        }
    }

    public static String sign(String str) {
        // Signs with the server pair's private key. SignId's bytes, in the platform default
        // charset, are the SM2 user ID, and verify must use the same one.
        byte[] signBytes = server.sign(str.getBytes(StandardCharsets.UTF_8), SignId.getBytes());
        return Hex.encodeHexString(signBytes).toUpperCase();
    }

    public static boolean verify(String str, String sign) {
        // A signature that is not valid hex returns false instead of throwing. Verification uses
        // the client pair's public key and the same SignId.
        try {
			return client.verify(str.getBytes(StandardCharsets.UTF_8), Hex.decodeHex(sign.toCharArray()), SignId.getBytes());
		} catch (DecoderException e) {
			return false;
		}
    }

    /**
     * Reads only the fields declared by the object's own class, static ones included but not
     * inherited ones. Names are uppercased and null values are kept as entries. A field that
     * cannot be read is printed and skipped.
     */
    private static Map<String, Object> obj2Map(Object obj) {
        Map<String, Object> map = new HashMap<String, Object>();

        Field[] fields = obj.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            String name = fields[i].getName().toUpperCase();
            boolean wasAccessible = fields[i].isAccessible();
            fields[i].setAccessible(true);
            try {
                Object value = fields[i].get(obj);
                if (value != null) {
                    map.put(name, value);
                } else {
                    map.put(name, null);
                }
                // Restores the field's earlier accessibility, but only when the read succeeded.
                fields[i].setAccessible(wasAccessible);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        return map;
    }

}
