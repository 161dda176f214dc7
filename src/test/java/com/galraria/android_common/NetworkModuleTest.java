package com.galraria.android_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.SM2;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.UniAppHost;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    private static final SM2 CLIENT = SmUtil.sm2();
    private static final SM2 SERVER = SmUtil.sm2();
    private static final byte[] SIGN_ID = "1234567812345678".getBytes();

    private final UniAppHost host = new UniAppHost();

    private static JSONObject options(String... pairs) {
        JSONObject options = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            options.put(pairs[i], pairs[i + 1]);
        }
        return options;
    }

    private static JSONObject keys() {
        return options("serverPrivateKey", SERVER.getDHex(), "serverPublicKey", HexUtil.encodeHexStr(SERVER.getQ(false)),
                "clientPrivateKey", CLIENT.getDHex(), "clientPublicKey", HexUtil.encodeHexStr(CLIENT.getQ(false)),
                "SignId", new String(SIGN_ID));
    }

    private static boolean signedByClient(String data, String sign) {
        return CLIENT.verify(data.getBytes(StandardCharsets.UTF_8), HexUtil.decodeHex(sign), SIGN_ID);
    }

    @Before
    public void config() throws Exception {
        host.call("NetworkModule", "config", keys());
    }

    @Test
    public void encryptDataIsForTheServerKey() throws Exception {
        String cipher = (String) host.call("NetworkModule", "encryptData", options("data", "hi"));
        assertEquals(cipher.toUpperCase(), cipher);
        assertEquals("hi", SERVER.decryptStr(cipher, KeyType.PrivateKey));
    }

    @Test
    public void decryptDataOpensWhatTheServerSent() throws Exception {
        String cipher = CLIENT.encryptHex("hi", KeyType.PublicKey);
        assertEquals("hi", host.call("NetworkModule", "decryptData", options("data", cipher)));
    }

    @Test
    public void signStrSignsWithTheClientKey() throws Exception {
        assertTrue(signedByClient("hi", (String) host.call("NetworkModule", "signStr", options("data", "hi"))));
    }

    @Test
    public void verifyChecksTheServerSignature() throws Exception {
        String sign = HexUtil.encodeHexStr(SERVER.sign("hi".getBytes(StandardCharsets.UTF_8), SIGN_ID));
        assertEquals("TRUE", host.call("NetworkModule", "verify", options("data", "hi", "sign", sign)));
        assertEquals("FALSE", host.call("NetworkModule", "verify", options("data", "ho", "sign", sign)));
        assertEquals("FALSE", host.call("NetworkModule", "verify", options("data", "hi", "sign", "not hex")));
    }

    @Test
    public void aKeyThatIsNeitherHexNorBase64ShowsAToast() throws Exception {
        JSONObject keys = keys();
        keys.put("clientPublicKey", "not a key!");
        host.call("NetworkModule", "config", keys);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signBuildsTheSortedFieldString() {
        Map<String, Object> map = new HashMap<>();
        map.put("B", 2);
        map.put("A", 1);
        map.put("C", 3);
        assertTrue(signedByClient("A=1&B=2", CipherUtils.sign(map, "C")));
        assertTrue(signedByClient("AGE=7&NAME=x", CipherUtils.sign((Object) new Person())));
        assertTrue(signedByClient("", CipherUtils.sign(new HashMap<>())));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        assertTrue(signedByClient("A=1&B=2", CipherUtils.sign(map, "C")));
    }

    static class Person {
        String name = "x";
        int age = 7;
    }
}
