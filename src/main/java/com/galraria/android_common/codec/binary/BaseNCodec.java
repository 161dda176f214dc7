package com.galraria.android_common.codec.binary;

import java.util.Arrays;

/**
 * Incremental RFC 4648 engine shared by Base64 and Base32: the subclasses only give the alphabet
 * and line layout. Input may arrive in any number of pieces; a Context keeps the bits of a partial
 * block and the output not yet read between calls, so one Context serves one stream.
 */
public class BaseNCodec {

    static final byte[] CHUNK_SEPARATOR = {'\r', '\n'};

    private static final byte PAD = '=';

    /**
     * State of one encoding or decoding run.
     */
    public static class Context {
        /** Input bits not yet written out, the newest in the low bits. */
        int bits;
        int bitCount;
        /** Characters written in the current block and in the current line. */
        int blockPos;
        int linePos;
        byte[] buffer = new byte[64];
        int pos;
        int readPos;
        boolean eof;
    }

    private final byte[] alphabet;
    private final byte[] decodeTable = new byte[256];
    private final int bitsPerChar;
    private final int charsPerBlock;
    private final int lineLength;
    private final byte[] lineSeparator;

    /**
     * @param alphabet      64 or 32 characters, which sets 6 or 5 bits a character
     * @param lineLength    characters a line, rounded down to whole blocks; 0 or less writes no lines
     * @param lineSeparator written after each line
     */
    protected BaseNCodec(String alphabet, int lineLength, byte[] lineSeparator) {
        this.alphabet = alphabet.getBytes();
        this.bitsPerChar = Integer.numberOfTrailingZeros(alphabet.length());
        int chars = 1;
        while (chars * bitsPerChar % 8 != 0) {
            chars++;
        }
        this.charsPerBlock = chars;
        this.lineLength = lineLength > 0 ? lineLength / chars * chars : 0;
        this.lineSeparator = lineSeparator;
        Arrays.fill(decodeTable, (byte) -1);
        for (int i = 0; i < this.alphabet.length; i++) {
            decodeTable[this.alphabet[i]] = (byte) i;
        }
    }

    /**
     * Encodes len bytes of in from offset. A len below 0 marks the end of input: the last partial
     * block is written with its padding. A separator follows each full line only.
     */
    void encode(byte[] in, int offset, int len, Context context) {
        if (context.eof) {
            return;
        }
        if (len < 0) {
            context.eof = true;
            if (context.bitCount > 0) {
                writeChar(alphabet[(context.bits << (bitsPerChar - context.bitCount)) & mask()], context);
            }
            while (context.blockPos != 0) {
                writeChar(PAD, context);
            }
            return;
        }
        for (int i = offset; i < offset + len; i++) {
            context.bits = (context.bits << 8) | (in[i] & 0xff);
            context.bitCount += 8;
            while (context.bitCount >= bitsPerChar) {
                context.bitCount -= bitsPerChar;
                writeChar(alphabet[(context.bits >> context.bitCount) & mask()], context);
            }
            context.bits &= (1 << context.bitCount) - 1;
        }
    }

    /**
     * Decodes len bytes of in from offset, skipping bytes outside the alphabet and stopping at the
     * first padding character. A len below 0 marks the end of input.
     */
    void decode(byte[] in, int offset, int len, Context context) {
        if (len < 0) {
            context.eof = true;
        }
        for (int i = offset; i < offset + len && !context.eof; i++) {
            if (in[i] == PAD) {
                context.eof = true;
            } else if (decodeTable[in[i] & 0xff] >= 0) {
                context.bits = (context.bits << bitsPerChar) | decodeTable[in[i] & 0xff];
                context.bitCount += bitsPerChar;
                if (context.bitCount >= 8) {
                    context.bitCount -= 8;
                    write((byte) (context.bits >> context.bitCount), context);
                    context.bits &= (1 << context.bitCount) - 1;
                }
            }
        }
    }

    int available(Context context) {
        return context.pos - context.readPos;
    }

    /**
     * Moves up to len bytes of output into b from offset and returns how many it moved.
     */
    int readResults(byte[] b, int offset, int len, Context context) {
        int count = Math.min(len, available(context));
        System.arraycopy(context.buffer, context.readPos, b, offset, count);
        context.readPos += count;
        if (context.readPos == context.pos) {
            context.readPos = 0;
            context.pos = 0;
        }
        return count;
    }

    private int mask() {
        return (1 << bitsPerChar) - 1;
    }

    private void writeChar(byte c, Context context) {
        write(c, context);
        context.blockPos = (context.blockPos + 1) % charsPerBlock;
        if (lineLength > 0 && ++context.linePos == lineLength) {
            for (byte b : lineSeparator) {
                write(b, context);
            }
            context.linePos = 0;
        }
    }

    private void write(byte b, Context context) {
        if (context.pos == context.buffer.length) {
            context.buffer = Arrays.copyOf(context.buffer, context.buffer.length * 2);
        }
        context.buffer[context.pos++] = b;
    }
}
