/*
 * Immutable value describing a document root: a display name, a root path string, the persisted
 * Uri and its DocumentFile. Equality, hash and text form all use these four fields, so two roots
 * match only when every field matches.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;


public final class DocumentRoot {

    public final String name;

    public final String rootPath;

    public final Uri persistedUri;

    public final DocumentFile document;

    public DocumentRoot(String name, String rootPath, Uri persistedUri, DocumentFile document) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(rootPath, "rootPath");
        this.name = name;
        this.rootPath = rootPath;
        this.persistedUri = persistedUri;
        this.document = document;
    }

    /**
     * True only for a non-empty name on a document that reports itself as a directory. The name
     * check runs first, so an empty name never queries the document.
     */
    public final boolean isNamedFolder() {
        return this.name.length() > 0 && this.document.isDirectory();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentRoot)) {
            return false;
        }
        DocumentRoot documentRoot = (DocumentRoot) obj;
        return Intrinsics.areEqual(this.name, documentRoot.name) && Intrinsics.areEqual(this.rootPath, documentRoot.rootPath) && Intrinsics.areEqual(this.persistedUri, documentRoot.persistedUri) && Intrinsics.areEqual(this.document, documentRoot.document);
    }

    /**
     * Combines the four field hashes with multiplier 31 in the order name, rootPath, persistedUri,
     * document, which are the same fields that equals compares.
     */
    public final int hashCode() {
        return this.document.hashCode() + ((this.persistedUri.hashCode() + (this.name.hashCode() * 31 + this.rootPath.hashCode()) * 31) * 31);
    }

    public final String toString() {
        return new StringBuilder("DocumentRoot(name=").append(this.name).append(", rootPath=").append(this.rootPath).append(", persistedUri=").append(this.persistedUri).append(", document=").append(this.document).append(")").toString();
    }
}
