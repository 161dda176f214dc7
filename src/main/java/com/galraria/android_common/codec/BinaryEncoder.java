package com.galraria.android_common.codec;

/**
 * Byte-array form of Encoder, for callers that already hold raw bytes.
 */
public interface BinaryEncoder extends Encoder {

    /**
     * Encodes a byte array and return the encoded data as a byte array.
     *
     * @param source Data to be encoded
     * @return A byte[] containing the encoded data
     * @throws EncoderException Thrown if the Encoder encounters a failure condition during the encode.
     */
    byte[] encode(byte[] source) throws EncoderException;
}
