/*
 * Both methods return a ValueWriter so string and boolean writes can be chained.
 */
package fields;

import java.io.IOException;

/** Writes single values. */
public interface ValueWriter {

    ValueWriter writeString(String string)
            throws IOException;

    ValueWriter writeBooleanValue(boolean b)
            throws IOException;
}
