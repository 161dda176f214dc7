package com.galraria.android_common.codec;

/**
 * Thrown by an Encoder when its input can't be encoded.
 */
public class EncoderException extends Exception {

    public EncoderException(String message) {
        super(message);
    }
}
