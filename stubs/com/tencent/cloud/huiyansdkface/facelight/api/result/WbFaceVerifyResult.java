// Stand-in for Tencent Cloud's face verification SDK, which no registry serves (see README.md).
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * The end of one face verification, passing when it carries no error.
 */
public class WbFaceVerifyResult {

    private final WbFaceError error;
    private final WillResult willResult;

    public WbFaceVerifyResult(WbFaceError error, WillResult willResult) {
        this.error = error;
        this.willResult = willResult;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public WbFaceError getError() {
        return error;
    }

    /**
     * The will verification's part, or null for a run that initSdk started.
     */
    public WillResult getWillResult() {
        return willResult;
    }

    public static class WillResult {

        private final String videoPath;

        public WillResult(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getVideoPath() {
            return videoPath;
        }
    }
}
