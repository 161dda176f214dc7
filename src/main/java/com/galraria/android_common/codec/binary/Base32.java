package com.galraria.android_common.codec.binary;

/**
 * Base32 of RFC 4648 with '=' padding.
 */
public class Base32 extends BaseNCodec {

    private static final String STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private static final String EXTENDED_HEX = "0123456789ABCDEFGHIJKLMNOPQRSTUV";

    /**
     * No line breaks; true selects the extended-hex alphabet.
     */
    public Base32(boolean useHex) {
        super(useHex ? EXTENDED_HEX : STANDARD, 0, CHUNK_SEPARATOR);
    }

    public Base32(int lineLength, byte[] lineSeparator) {
        super(STANDARD, lineLength, lineSeparator);
    }
}
