// Stand-in for Tencent Cloud's face verification SDK, which no registry serves (see README.md).
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

/**
 * Told how a face verification ended.
 */
public interface WbCloudFaceVerifyResultListener {

    void onFinish(WbFaceVerifyResult result);
}
