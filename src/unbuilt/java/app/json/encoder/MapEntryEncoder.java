/*
 * Object encoder with two behaviours chosen by variant. It either writes a map entry as two fields
 * through a FieldWriter, or rejects the input with an EncodingException naming the input's
 * canonical class.
 */
package app.json.encoder;

import com.google.firebase.encoders.EncodingException;

import descriptors.MapEntryFields;

import fields.FieldWriter;
import fields.ObjectEncoder;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    // 1: writes a map entry as its key and value; any other value: no encoder is available.
    public final int variant;

    public MapEntryEncoder(int i) {
        this.variant = i;
    }

    @Override // fields.ObjectEncoder
    public final void encode(Object input, Object context) throws IOException {
        switch (this.variant) {
            case 0:
                // Variant 0 and any value other than 1 share this failure; building the message
                // calls getClass on input, so input must be non-null.
                throw new EncodingException("Couldn't find encoder for type " + input.getClass().getCanonicalName());
            case 1:
                // The key is written before the value, under the MapEntryFields KEY and VALUE
                // descriptors. The context must be a FieldWriter, or the cast fails.
                Map.Entry entry = (Map.Entry) input;
                FieldWriter objectEncoderContext = (FieldWriter) context;
                objectEncoderContext.writeObject(MapEntryFields.KEY, entry.getKey());
                objectEncoderContext.writeObject(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + input.getClass().getCanonicalName());
        }
    }
}
