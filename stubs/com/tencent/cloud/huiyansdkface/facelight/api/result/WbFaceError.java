// Stand-in for Tencent Cloud's face verification SDK, which no registry serves (see README.md).
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * Why a login or a verification failed, as a domain and a description.
 */
public class WbFaceError {

    private final String domain;
    private final String desc;

    public WbFaceError(String domain, String desc) {
        this.domain = domain;
        this.desc = desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getDesc() {
        return desc;
    }
}
