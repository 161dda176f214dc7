package com.galraria.android_common.codec;

/**
 * Byte-array form of Decoder. Implementations throw DecoderException for bad input rather than
 * returning null.
 */
public interface BinaryDecoder extends Decoder {

    /**
     * Decodes a byte array and returns the results as a byte array.
     *
     * @param source A byte array which has been encoded with the appropriate encoder
     * @return a byte array that contains decoded content
     * @throws DecoderException A decoder exception can be thrown for any number of reasons. Some good candidates are that
     *                          the parameter passed to this method is null, a character is not in the alphabet for that decoder, or
     *                          the remaining characters fail an integrity check. Hopefully, a decoder class will define these
     *                          exceptions better.
     */
    byte[] decode(byte[] source) throws DecoderException;
}
