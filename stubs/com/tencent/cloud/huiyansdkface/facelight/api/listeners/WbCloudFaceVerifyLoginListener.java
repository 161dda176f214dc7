// Stand-in for Tencent Cloud's face verification SDK, which no registry serves (see README.md).
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

/**
 * Told how the SDK's login ended.
 */
public interface WbCloudFaceVerifyLoginListener {

    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
