/*
 * Two-way lookup between paths relative to a document tree and document ids, kept in
 * ConcurrentHashMap instances that allow concurrent access. The constructor asks DocumentsContract
 * for the tree's root document id and stores it under the empty path in both maps.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.concurrent.ConcurrentHashMap;

public final class DocumentTreeIndex {

    public final Uri treeRootUri;

    public final ConcurrentHashMap pathToId;

    public final ConcurrentHashMap idToPath;

    public DocumentTreeIndex(Uri treeRootUri) {
        Intrinsics.checkNotNullParameter(treeRootUri, "treeRootUri");
        this.treeRootUri = treeRootUri;
        this.pathToId = new ConcurrentHashMap();
        this.idToPath = new ConcurrentHashMap();
        String treeDocumentId = DocumentsContract.getTreeDocumentId(treeRootUri);
        Intrinsics.checkNotNullExpressionValue(treeDocumentId, "getTreeDocumentId(...)");
        this.pathToId.put("", treeDocumentId);
        this.idToPath.put(treeDocumentId, "");
    }
}
