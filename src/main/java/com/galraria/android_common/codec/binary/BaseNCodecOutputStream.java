/*
 * Passes bytes written to it through a BaseNCodec, encoding or decoding according to doEncode, and
 * after each write sends whatever the codec has produced to the wrapped stream. The codec keeps
 * its partial state in context between calls. close makes the end-of-input call, so the last
 * pending output is written before the wrapped stream closes.
 */
package com.galraria.android_common.codec.binary;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class BaseNCodecOutputStream extends FilterOutputStream {

    private final BaseNCodec baseNCodec;

    private final boolean doEncode;

    /**
     * Reused by write(int) and as a placeholder array in close, so single-byte writes allocate
     * nothing.
     */
    private final byte[] singleByte = new byte[1];

    private final BaseNCodec.Context context = new BaseNCodec.Context();

    public BaseNCodecOutputStream(OutputStream out, BaseNCodec baseNCodec, boolean doEncode) {
        super(out);
        this.baseNCodec = baseNCodec;
        this.doEncode = doEncode;
    }

    @Override
    public void write(int i) throws IOException {
        singleByte[0] = (byte) i;
        write(singleByte, 0, 1);
    }

    @Override
    public void write(byte[] b, int offset, int len) throws IOException {
        Objects.requireNonNull(b);
        if (offset < 0 || len < 0) {
            throw new IndexOutOfBoundsException();
        } else if (offset > b.length || offset + len > b.length) {
            throw new IndexOutOfBoundsException();
        } else if (len > 0) {
            if (doEncode) {
                baseNCodec.encode(b, offset, len, context);
            } else {
                baseNCodec.decode(b, offset, len, context);
            }
            // Passing false means the wrapped stream is flushed only when flush() is called
            // explicitly.
            flush(false);
        }
    }

    private void flush(boolean propagate) throws IOException {
        final int available = baseNCodec.available(context);
        if (available > 0) {
            final byte[] buffer = new byte[available];
            final int c = baseNCodec.readResults(buffer, 0, available, context);
            if (c > 0) {
                out.write(buffer, 0, c);
            }
        }
        if (propagate) {
            out.flush();
        }
    }

    @Override
    public void flush() throws IOException {
        flush(true);
    }

    @Override
    public void close() throws IOException {
        if (doEncode) {
            // A length of -1 marks end of input so the codec can finish what it still holds, and
            // flush() then writes that out.
            baseNCodec.encode(singleByte, 0, -1, context);
        } else {
            baseNCodec.decode(singleByte, 0, -1, context);
        }
        flush();
        out.close();
    }
}
