/*
 * Adapts three DocumentFileSys operations to a single-argument Callback. The file system and path
 * are fixed at construction, and the operation is chosen by an integer kind: 0 removes a document,
 * 1 creates a file, and anything else creates a folder.
 */
package app.documents;

import callbacks.Callback;

import com.evvitia.filesystems.partitions.document.DocumentFileSys;

/**
 * Forwards the callback argument to the DocumentFileSys operation selected by {@code kind}.
 */
public final class DocumentFileSysCallback implements Callback {
    public final int kind;
    public final DocumentFileSys fileSys;
    public final String path;

    public DocumentFileSysCallback(DocumentFileSys fileSys, String path, int kind) {
        this.kind = kind;
        this.fileSys = fileSys;
        this.path = path;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        String path = this.path;
        DocumentFileSys fileSys = this.fileSys;
        // The argument is cast to String, so a non-String value fails here with ClassCastException
        // before any operation runs.
        String name = (String) value;
        switch (kind) {
            case 0:
                return DocumentFileSys.lambdaRemoveDocument(fileSys, path, name);
            case 1:
                return DocumentFileSys.lambdaCreateFile(fileSys, path, name);
            // Any kind other than 0 or 1, including negative values, selects folder creation.
            default:
                return DocumentFileSys.lambdaCreateFolder(fileSys, path, name);
        }
    }
}
