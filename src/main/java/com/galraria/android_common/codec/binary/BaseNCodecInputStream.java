package com.galraria.android_common.codec.binary;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Reads bytes through a BaseNCodec: what the wrapped stream gives comes out encoded or decoded.
 * One shared context keeps partial blocks between reads, so an instance serves one reader at a
 * time.
 */
public class BaseNCodecInputStream extends FilterInputStream {

    private final BaseNCodec baseNCodec;

    private final boolean doEncode;

    private final byte[] singleByte = new byte[1];

    private final byte[] buffer = new byte[8192];

    private final BaseNCodec.Context context = new BaseNCodec.Context();

    private boolean inputEnded;

    public BaseNCodecInputStream(InputStream in, BaseNCodec baseNCodec, boolean doEncode) {
        super(in);
        this.baseNCodec = baseNCodec;
        this.doEncode = doEncode;
    }

    @Override
    public int read() throws IOException {
        int c = read(singleByte, 0, 1);
        return c < 0 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int offset, int len) throws IOException {
        Objects.requireNonNull(b);
        if (offset < 0 || len < 0 || offset + len > b.length) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }
        // Feeds the codec until it has output; a read of -1 hands the end of input on, which
        // writes the final block.
        while (baseNCodec.available(context) == 0) {
            if (inputEnded) {
                return -1;
            }
            int c = in.read(buffer);
            inputEnded = c < 0;
            if (doEncode) {
                baseNCodec.encode(buffer, 0, c, context);
            } else {
                baseNCodec.decode(buffer, 0, c, context);
            }
        }
        return baseNCodec.readResults(b, offset, len, context);
    }
}
