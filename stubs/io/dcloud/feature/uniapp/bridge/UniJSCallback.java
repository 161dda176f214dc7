// Stand-in for the uni-app runtime, which no registry serves (see README.md).
package io.dcloud.feature.uniapp.bridge;

/**
 * The uni-app runtime's JS callback, which the runtime hands to a module method that
 * takes one.
 */
public interface UniJSCallback {

    /**
     * Sends data to the JS callback and keeps it usable for further calls.
     */
    void invokeAndKeepAlive(Object data);
}
