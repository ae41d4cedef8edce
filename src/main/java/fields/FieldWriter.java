/*
 * Each method takes a descriptor plus one typed value and returns a FieldWriter, so calls can be
 * chained, and any of them may throw IOException.
 */
package fields;

import java.io.IOException;

/** Writes values of described fields. */
public interface FieldWriter {

    FieldWriter writeBoolean(FieldDescriptor field, boolean aBoolean)
            throws IOException;

    FieldWriter writeInt(FieldDescriptor field, int anInt)
            throws IOException;

    FieldWriter writeDouble(FieldDescriptor field, double aDouble)
            throws IOException;

    FieldWriter writeLong(FieldDescriptor field, long aLong)
            throws IOException;

    /**
     * Takes any reference value; the overloads above cover the primitive types.
     */
    FieldWriter writeObject(FieldDescriptor field, Object anObject)
            throws IOException;
}
