/*
 * Wraps an InputStream so that bytes read through it are Base64-decoded by default, or encoded
 * when doEncode is true. The last constructor also sets the codec's line length and separator.
 */
package com.galraria.android_common.codec.binary;

import java.io.InputStream;

public class Base64InputStream extends BaseNCodecInputStream {

    public Base64InputStream(InputStream in) {
        this(in, false);
    }

    public Base64InputStream(InputStream in, boolean doEncode) {
        super(in, new Base64(false), doEncode);
    }

    public Base64InputStream(InputStream in, boolean doEncode, int lineLength, byte[] lineSeparator) {
        super(in, new Base64(lineLength, lineSeparator), doEncode);
    }
}
