package app.documents;

import checks.NullChecks;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.network.metrics.MessageBuilder;

public final class DocumentRoot {

    public final String name;

    public final String rootPath;

    public final Uri persistedUri;

    public final DocumentFile document;

    /**
     * name and rootPath are checked for null; persistedUri and document are stored unchecked.
     */
    public DocumentRoot(String name, String rootPath, Uri persistedUri, DocumentFile document) {
        NullChecks.checkParameter("name", name);
        NullChecks.checkParameter("rootPath", rootPath);
        this.name = name;
        this.rootPath = rootPath;
        this.persistedUri = persistedUri;
        this.document = document;
    }

    /**
     * True only when the name is non-empty and the document is a directory. document must be
     * non-null.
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
        return NullChecks.areEqual(this.name, documentRoot.name) && NullChecks.areEqual(this.rootPath, documentRoot.rootPath) && NullChecks.areEqual(this.persistedUri, documentRoot.persistedUri) && NullChecks.areEqual(this.document, documentRoot.document);
    }

    /**
     * Combines document, persistedUri, name and rootPath, the same fields equals compares. Hashing
     * needs persistedUri and document to be non-null.
     */
    public final int hashCode() {
        return this.document.hashCode() + ((this.persistedUri.hashCode() + MessageBuilder.mixHash(this.name.hashCode() * 31, 31, this.rootPath)) * 31);
    }

    public final String toString() {
        return MessageBuilder.builderOf("DocumentRoot(name=", this.name, ", rootPath=", this.rootPath, ", persistedUri=").append(this.persistedUri).append(", document=").append(this.document).append(")").toString();
    }
}
