/*
 * Wraps an InputStream so that bytes read through it are Base32-decoded by default, or encoded
 * when doEncode is true. The last constructor also sets the codec's line length and separator.
 */
package com.galraria.android_common.codec.binary;

import java.io.InputStream;

public class Base32InputStream extends BaseNCodecInputStream {

    public Base32InputStream(InputStream in) {
        this(in, false);
    }

    public Base32InputStream(InputStream in, boolean doEncode) {
        super(in, new Base32(false), doEncode);
    }

    public Base32InputStream(InputStream in, boolean doEncode, int lineLength, byte[] lineSeparator) {
        super(in, new Base32(lineLength, lineSeparator), doEncode);
    }
}
