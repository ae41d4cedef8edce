/*
 * Value encoder that writes a String or a Boolean as a bare JSON value, as selected by variant.
 */
package app.json.encoder;

import fields.ValueEncoder;
import fields.ValueWriter;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    // 0: encodes a String; any other value: encodes a Boolean.
    public final int variant;

    public PrimitiveEncoder(int i) {
        this.variant = i;
    }

    @Override // fields.ValueEncoder
    public final void encode(Object input, Object context) throws IOException {
        switch (this.variant) {
            case 0:
                // The input must match the variant's type: a Boolean passed to variant 0 fails the
                // String cast with ClassCastException.
                String str = (String) input;
                ((ValueWriter) context).writeString(str);
                return;
            default:
                Boolean value = (Boolean) input;
                ((ValueWriter) context).writeBooleanValue(value.booleanValue());
                return;
        }
    }
}
