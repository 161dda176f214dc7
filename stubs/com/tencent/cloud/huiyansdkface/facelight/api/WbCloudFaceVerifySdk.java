// Stand-in for Tencent Cloud's face verification SDK, which no registry serves (see README.md).
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.File;
import java.io.Serializable;

/**
 * The SDK's entry, which would drive the camera and Tencent's servers. Login checks the
 * "inputData" it is handed, then refuses the licence, which this stand-in cannot check. Tests
 * begin behind that check: the last login's listener and bundle stay in loginListener and params
 * until release. There is no camera, so a verification captures no face unless a test calls
 * setFaceCaptured. Listeners are told on the main thread once the caller has returned, as the SDK
 * does.
 */
public class WbCloudFaceVerifySdk {

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    public WbCloudFaceVerifyLoginListener loginListener;
    public Bundle params;
    private boolean willMode;
    private boolean faceCaptured;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public static class InputData implements Serializable {

        private final String[] fields;
        private final FaceVerifyStatus.Mode verifyMode;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.fields = new String[] {faceId, orderNo, appId, version, nonce, userId, sign, keyLicence};
            this.verifyMode = verifyMode;
        }
    }

    public void initSdk(Context context, Bundle params, WbCloudFaceVerifyLoginListener listener) {
        login(params, listener, false);
    }

    public void initWillSdk(Context context, Bundle params, WbCloudFaceVerifyLoginListener listener) {
        login(params, listener, true);
    }

    private void login(Bundle params, WbCloudFaceVerifyLoginListener listener, boolean willMode) {
        this.loginListener = listener;
        this.params = params;
        this.willMode = willMode;
        WbFaceError error = check((InputData) params.getSerializable("inputData"));
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoginFailed(error));
    }

    private static final String[] FIELD_NAMES = {"faceId", "orderNo", "appId", "version", "nonce", "userId", "sign", "keyLicence"};

    private static WbFaceError check(InputData data) {
        if (data == null) {
            return new WbFaceError("WBFaceErrorDomainParams", "inputData is missing");
        }
        for (int i = 0; i < FIELD_NAMES.length; i++) {
            if (data.fields[i] == null || data.fields[i].isEmpty()) {
                return new WbFaceError("WBFaceErrorDomainParams", FIELD_NAMES[i] + " is empty");
            }
        }
        if (data.verifyMode == null) {
            return new WbFaceError("WBFaceErrorDomainParams", "verifyMode is empty");
        }
        return new WbFaceError("WBFaceErrorDomainLicence", "licence refused: it cannot be checked here");
    }

    /**
     * Only a test may set a captured face; without one every verification fails.
     */
    public void setFaceCaptured(boolean faceCaptured) {
        this.faceCaptured = faceCaptured;
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result;
        if (!faceCaptured) {
            result = new WbFaceVerifyResult(new WbFaceError("WBFaceErrorDomainNativeProcess", "no camera here: no face was captured"), null);
        } else if (willMode) {
            // The will video is stored under the order it was made for.
            InputData data = (InputData) params.getSerializable("inputData");
            String video = new File(context.getCacheDir(), "will_" + data.fields[1] + ".mp4").getPath();
            result = new WbFaceVerifyResult(null, new WbFaceVerifyResult.WillResult(video));
        } else {
            result = new WbFaceVerifyResult(null, null);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(result));
    }

    public void release() {
        loginListener = null;
        params = null;
        faceCaptured = false;
    }
}
