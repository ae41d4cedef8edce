package header;

import java.util.Arrays;

public final class HeaderBytes extends BytesHolder {
    public final byte[] data;

    /**
     * The superclass receives only the first 25 bytes; the whole array is kept here.
     */
    public HeaderBytes(final byte[] buf) {
        super(Arrays.copyOfRange(buf, 0, 25));
        data = buf;
    }

    @Override
    public byte[] getBytes() {
        return data;
    }
}
