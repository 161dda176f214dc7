// Stand-in for Tencent Cloud's face verification SDK, which no registry serves (see README.md).
package com.tencent.cloud.huiyansdkface.facelight.process;

/**
 * The verification modes that the modules ask for.
 */
public class FaceVerifyStatus {

    public enum Mode {
        GRADE
    }
}
