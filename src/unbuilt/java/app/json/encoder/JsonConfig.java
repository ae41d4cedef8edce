/*
 * Collects the encoders used for JSON output. Value encoders for String, Boolean and Date are set
 * by default, object encoders come through registerEncoder, and the fallback throws for types that
 * have no encoder.
 */
package app.json.encoder;

import config.EncoderConfig;

import fields.ObjectEncoder;

import java.util.Date;
import java.util.HashMap;

public final class JsonConfig implements EncoderConfig {
    /**
     * Shared default fallback; variant 0 makes encode throw EncodingException.
     */
    public static final MapEntryEncoder throwingEncoder = new MapEntryEncoder(0);
    public static final PrimitiveEncoder stringEncoder = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder booleanEncoder = new PrimitiveEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoder = throwingEncoder;
    public boolean ignoreNulls = false;

    public JsonConfig() {
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    @Override // config.EncoderConfig
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        // Registering a class removes any value encoder for it, leaving that class only in
        // objectEncoders. Returning this allows registrations to be chained.
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
