/*
 * Holds one open document's name, write flag, input and output streams and a position; only name
 * and writable are final.
 */
package app.documents;

import java.io.InputStream;
import java.io.OutputStream;

public final class DocumentHandle {

    public final String name;

    public final boolean writable;
    public InputStream input;

    public long position;
    public OutputStream output;

    public DocumentHandle(String name, boolean writable) {
        this.name = name;
        this.writable = writable;
    }
}
