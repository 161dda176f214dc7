package com.galraria.android_common.codec.binary;

/**
 * Base64 of RFC 4648 with '=' padding.
 */
public class Base64 extends BaseNCodec {

    private static final String STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    private static final String URL_SAFE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    /**
     * Lines of 76 characters, each ended by CRLF; true selects the URL-safe alphabet.
     */
    public Base64(boolean urlSafe) {
        super(urlSafe ? URL_SAFE : STANDARD, 76, CHUNK_SEPARATOR);
    }

    public Base64(int lineLength, byte[] lineSeparator) {
        super(STANDARD, lineLength, lineSeparator);
    }
}
