package com.galraria.android_common.codec;

/**
 * String form of Encoder, keeping text in and text out.
 */
public interface StringEncoder extends Encoder {

    /**
     * Encode a String and return a String.
     *
     * @param source The String to encode
     * @return the encoded String
     * @throws EncoderException thrown if there is an error condition during the encoding process.
     */
    String encode(String source) throws EncoderException;
}
