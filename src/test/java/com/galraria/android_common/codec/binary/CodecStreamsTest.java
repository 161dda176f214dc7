package com.galraria.android_common.codec.binary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galraria.android_common.codec.DecoderException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class CodecStreamsTest {

    private static byte[] write(Function<OutputStream, OutputStream> codec, byte[] data) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try (OutputStream out = codec.apply(result)) {
            out.write(data);
        }
        return result.toByteArray();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            result.write(b);
        }
        return result.toByteArray();
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    @Test
    public void streamsGiveBackAnyBytes() throws IOException {
        Random random = new Random(1);
        for (int length = 0; length < 300; length++) {
            byte[] data = new byte[length];
            random.nextBytes(data);
            byte[] base64 = write(Base64OutputStream::new, data);
            assertArrayEquals(data, read(new Base64InputStream(new ByteArrayInputStream(base64))));
            byte[] base32 = write(Base32OutputStream::new, data);
            assertArrayEquals(data, read(new Base32InputStream(new ByteArrayInputStream(base32))));
        }
    }

    @Test
    public void base64FollowsRfc4648() throws IOException {
        assertEquals("Zm9vYmFy", text(write(Base64OutputStream::new, "foobar".getBytes())));
        assertEquals("Zm8=", text(write(Base64OutputStream::new, "fo".getBytes())));
        String lines = text(write(Base64OutputStream::new, new byte[100]));
        assertEquals(76, lines.indexOf("\r\n"));
        assertEquals(76, lines.lastIndexOf("\r\n"));
        assertEquals("Zm9vYmFy", text(read(new Base64InputStream(new ByteArrayInputStream("foobar".getBytes()), true))));
        assertEquals("foobar", text(read(new Base64InputStream(new ByteArrayInputStream("Zm9v\r\nYmFy\r\n".getBytes())))));
    }

    @Test
    public void base32FollowsRfc4648() throws IOException {
        assertEquals("MZXW6YTBOI======", text(write(Base32OutputStream::new, "foobar".getBytes())));
        // A line of 20 is rounded down to two blocks of 8.
        assertEquals("MZXW6YTBOJTG633C|MFZA====", text(write(out -> new Base32OutputStream(out, true, 20, "|".getBytes()), "foobarfoobar".getBytes())));
    }

    @Test
    public void hexDecodesEitherCaseAndRejectsTheRest() throws DecoderException {
        assertArrayEquals(new byte[] {(byte) 0xab, (byte) 0xcd}, Hex.decodeHex("aBCd".toCharArray()));
        assertEquals("abcd", Hex.encodeHexString(new byte[] {(byte) 0xab, (byte) 0xcd}));
        for (String bad : new String[] {"abc", "zz"}) {
            try {
                Hex.decodeHex(bad.toCharArray());
                fail(bad);
            } catch (DecoderException expected) {
                // the caller answers false
            }
        }
    }
}
