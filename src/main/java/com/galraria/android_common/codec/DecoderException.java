package com.galraria.android_common.codec;

/**
 * Thrown by a Decoder when its input can't be decoded, such as text with a character outside the
 * alphabet.
 */
public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }
}
