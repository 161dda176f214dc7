package com.galraria.android_common.codec;

/**
 * Root decoding contract; callers of the Object form must expect a DecoderException when the
 * argument has the wrong type.
 */
public interface Decoder {

    /**
     * Decodes an "encoded" Object and returns a "decoded" Object. Note that the implementation of this interface will try to cast
     * the Object parameter to the specific type expected by a particular Decoder implementation. If a {@link ClassCastException}
     * occurs, this decode method will throw a DecoderException.
     *
     * @param source the object to decode
     * @return a 'decoded" object
     * @throws DecoderException a decoder exception can be thrown for any number of reasons. Some good candidates are that the
     *                          parameter passed to this method is null, a character is not in the alphabet for that decoder, or the
     *                          remaining characters fail an integrity check. Hopefully, a decoder class will define these exceptions
     *                          better.
     */
    Object decode(Object source) throws DecoderException;
}
