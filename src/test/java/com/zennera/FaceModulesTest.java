package com.zennera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

import io.dcloud.feature.uniapp.UniAppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FaceModulesTest {

    private final UniAppHost host = new UniAppHost();

    private final WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();

    @Before
    public void clearSdk() {
        sdk.release();
    }

    private static JSONObject options() {
        JSONObject options = new JSONObject();
        for (String key : new String[] {"appid", "userId", "nonce", "orderNo", "licence", "sign", "faceId"}) {
            options.put(key, key + "-1");
        }
        return options;
    }

    /**
     * Tests begin behind the licence: they end the pending login themselves.
     */
    private void passLicence(boolean faceCaptured) {
        sdk.setFaceCaptured(faceCaptured);
        sdk.loginListener.onLoginSuccess();
        ShadowLooper.idleMainLooper();
    }

    private JSONObject payload(int index) {
        return (JSONObject) host.payloads.get(index);
    }

    @Test
    public void initFaceEchoesOptionsAndReportsTheRefusedLicence() throws Exception {
        host.call("Face", "initFace", options());
        host.call("FaceHy", "initFace", options());
        for (int i : new int[] {0, 2}) {
            assertEquals(options(), payload(i));
            assertEquals("openError", payload(i + 1).get("type"));
            assertEquals("拉起失败", payload(i + 1).get("msg"));
            assertTrue(payload(i + 1).getString("error").contains("licence"));
        }
    }

    @Test
    public void aFieldLeftEmptyIsAParameterError() throws Exception {
        JSONObject options = options();
        options.put("nonce", "");
        host.call("Face", "initFace", options);
        host.call("FaceHy", "initFace", options);
        assertEquals("传入参数有误nonce is empty", payload(1).get("msg"));
        assertEquals("传入参数有误", payload(3).get("msg"));
        assertEquals("nonce is empty", payload(3).get("error"));
    }

    @Test
    public void withoutACallbackNothingStarts() throws Exception {
        ((Face) host.module("Face")).initFace(options(), null);
        assertNull(sdk.loginListener);
    }

    @Test
    public void faceReportsTheVerificationBehindTheLicence() throws Exception {
        host.call("Face", "initFace", options());
        passLicence(false);
        assertEquals("faceError", payload(2).get("type"));
        assertTrue(((WbFaceError) payload(2).get("error")).getDesc().contains("no face"));
        assertNull("released", sdk.loginListener);

        host.call("Face", "initFace", options());
        passLicence(true);
        assertEquals("faceSuccess", payload(5).get("type"));
        assertNull("released", sdk.loginListener);
    }

    @Test
    public void faceHyOpensThenReportsTheWillVideo() throws Exception {
        host.call("FaceHy", "initFace", options());
        passLicence(false);
        assertEquals("openSuccess", payload(2).get("type"));
        assertEquals("faceError", payload(3).get("type"));

        host.call("FaceHy", "initFace", options());
        passLicence(true);
        assertEquals("openSuccess", payload(6).get("type"));
        assertEquals("faceSuccess", payload(7).get("type"));
        assertTrue(payload(7).getString("videoUrl").endsWith("orderNo-1.mp4"));
        assertNull("released", sdk.loginListener);
    }

    @Test
    public void nativePageRespondReachesEachModule() throws Exception {
        host.call("Face", "gotoNativePage");
        host.call("FaceHy", "gotoNativePage");
        assertEquals(2, ShadowLog.getLogsForTag("TestModule").size());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TestModule")) {
            assertEquals("原生页面返回----原生页面已关闭", item.msg);
        }
    }

    @Test
    public void testSyncFuncAnswersSuccess() throws Exception {
        assertEquals("{\"code\":\"success\"}", host.call("Face", "testSyncFunc").toString());
        assertEquals("{\"code\":\"success\"}", host.call("FaceHy", "testSyncFunc").toString());
    }
}
