/*
 * Writes Java values as JSON through android.util.JsonWriter, acting both as the field writer
 * given to object encoders and as the value writer given to value encoders. encodeValue chooses a
 * form from the runtime type and recurses into arrays, collections and maps. encodeField writes a
 * name, then delegates to encodeValue while applying the ignoreNulls rule. Object encoders and the
 * fallback run inside beginObject/endObject added here, so they write only fields, while value
 * encoders write a bare value. The encoder maps and the fallback are kept as the references the
 * caller passed in.
 */
package app.json.encoder;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import fields.FieldDescriptor;
import fields.FieldWriter;
import fields.ObjectEncoder;
import fields.ValueEncoder;
import fields.ValueWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements FieldWriter, ValueWriter {
    /**
     * Final and set to true, so the check in ensureActive passes for every instance of this class.
     */
    public final boolean active = true;
    public final boolean ignoreNulls;
    public final ObjectEncoder fallbackEncoder;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final JsonWriter writer;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override // fields.FieldWriter
    public final FieldWriter writeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        // Each field write puts the name and then the value. JsonWriter only accepts a name inside
        // an open object, which encodeValue opens before it calls an object encoder.
        String name = fieldDescriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // fields.FieldWriter
    public final FieldWriter writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // fields.FieldWriter
    public final FieldWriter writeDouble(FieldDescriptor fieldDescriptor, double value) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // fields.FieldWriter
    public final FieldWriter writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // fields.ValueWriter
    public final ValueWriter writeString(String value) throws IOException {
        ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override // fields.ValueWriter
    public final ValueWriter writeBooleanValue(boolean value) throws IOException {
        ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override // fields.FieldWriter
    public final FieldWriter writeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        // Object fields go through encodeField, so ignoreNulls can drop them; the primitive
        // writers above always write their field.
        encodeField(fieldDescriptor.name, value);
        return this;
    }

    public final JsonValueWriter encodeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // Checks run in a fixed order: null, Number, arrays, Collection, Map, registered object
        // encoder, value encoder, Enum, fallback. As a result, a Number, array, Collection or Map
        // is never handed to a registered encoder, even one registered for its exact class.
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        } else {
            Class<?> cls = value.getClass();
            if (cls.isArray()) {
                if (value instanceof byte[]) {
                    ensureActive();
                    // A byte[] becomes a single Base64 string rather than a JSON array of numbers.
                    jsonWriter.value(Base64.encodeToString((byte[]) value, 2));
                    return this;
                }
                jsonWriter.beginArray();
                if (value instanceof int[]) {
                    for (int i : (int[]) value) {
                        jsonWriter.value(i);
                    }
                } else if (value instanceof long[]) {
                    for (long l : (long[]) value) {
                        ensureActive();
                        jsonWriter.value(l);
                    }
                } else if (value instanceof double[]) {
                    for (double d : (double[]) value) {
                        jsonWriter.value(d);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean b : (boolean[]) value) {
                        jsonWriter.value(b);
                    }
                } else if (value instanceof Number[]) {
                    for (Object number : (Number[]) value) {
                        encodeValue(number);
                    }
                } else {
                    // Each element recurses through encodeValue, so nested arrays, collections and
                    // maps nest in the output as well.
                    for (Object element : (Object[]) value) {
                        encodeValue(element);
                    }
                }
                jsonWriter.endArray();
                return this;
            } else if (value instanceof Collection) {
                Collection collection = (Collection) value;
                jsonWriter.beginArray();
                for (Object item : collection) {
                    encodeValue(item);
                }
                jsonWriter.endArray();
                return this;
            } else if (value instanceof Map) {
                Map map = (Map) value;
                jsonWriter.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        // Keys must be Strings. For example, an Integer key 5 fails the cast and
                        // is rethrown as an EncodingException naming 5 and its class.
                        encodeField((String) key, entry.getValue());
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                // Lookups use the exact runtime class, so an encoder registered for a superclass
                // or interface does not match a subclass instance. For the same class, an object
                // encoder wins over a value encoder.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(value, this);
                    jsonWriter.endObject();
                    return this;
                }
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this);
                    return this;
                } else if (value instanceof Enum) {
                    // Enums implementing IntValuedEnum are written as their int and all others as
                    // name(). A registered encoder for the enum's class takes precedence, since
                    // the maps are checked first.
                    if (value instanceof IntValuedEnum) {
                        int intValue = ((IntValuedEnum) value).intValue();
                        ensureActive();
                        jsonWriter.value(intValue);
                        return this;
                    }
                    String name = ((Enum) value).name();
                    ensureActive();
                    jsonWriter.value(name);
                    return this;
                } else {
                    // With no encoder found, the fallback runs inside an already opened object.
                    // With JsonConfig's default fallback, it throws EncodingException after
                    // beginObject has been written.
                    jsonWriter.beginObject();
                    this.fallbackEncoder.encode(value, this);
                    jsonWriter.endObject();
                    return this;
                }
            }
        }
    }

    public final JsonValueWriter encodeField(String name, Object value) throws IOException {
        // With ignoreNulls set, a null value omits the whole entry, name included: ("x", null)
        // writes nothing, whereas without it the output is "x":null.
        boolean ignoreNulls = this.ignoreNulls;
        JsonWriter jsonWriter = this.writer;
        if (ignoreNulls) {
            if (value != null) {
                ensureActive();
                jsonWriter.name(name);
                encodeValue(value);
            }
            return this;
        }
        ensureActive();
        jsonWriter.name(name);
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        encodeValue(value);
        return this;
    }

    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
