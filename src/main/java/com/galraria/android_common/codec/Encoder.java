package com.galraria.android_common.codec;

/**
 * Root encoding contract; the Object form accepts and returns whatever type the implementation
 * supports.
 */
public interface Encoder {

    /**
     * Encodes an "Object" and returns the encoded content as an Object. The Objects here may just be {@code byte[]} or
     * {@code String}s depending on the actual implementation used.
     *
     * @param source The object to encode
     * @return The encoded Object
     * @throws EncoderException Thrown if the Encoder encounters a failure condition during the encoding process.
     */
    Object encode(Object source) throws EncoderException;
}
