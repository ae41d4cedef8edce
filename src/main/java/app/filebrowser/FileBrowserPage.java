/*
 * Immutable value holding one page of a folder listing: the folder path, the file list and whether
 * this is the last page. Equality and hashing use all three fields, while toString reports only
 * the list size.
 */
package app.filebrowser;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class FileBrowserPage {
    public final List files;
    public final boolean lastPage;
    public final String path;

    /**
     * Only files is checked for null here. Callers must still pass a non-null path, because
     * hashCode calls path.hashCode().
     */
    public FileBrowserPage(String str, List list, boolean lastPage) {
        Intrinsics.checkNotNullParameter(list, "files");
        this.path = str;
        this.files = list;
        this.lastPage = lastPage;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FileBrowserPage)) {
            return false;
        }
        FileBrowserPage fileBrowserPage = (FileBrowserPage) obj;
        if (Intrinsics.areEqual(this.path, fileBrowserPage.path) && Intrinsics.areEqual(this.files, fileBrowserPage.files) && this.lastPage == fileBrowserPage.lastPage) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i;
        int hashCode = this.path.hashCode() * 31;
        int hashCode2 = (this.files.hashCode() + hashCode) * 31;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the result
        // is (path*31 + files)*31 + flag.
        if (this.lastPage) {
            i = 1231;
        } else {
            i = 1237;
        }
        return hashCode2 + i;
    }

    /**
     * Prints the number of files, not the files themselves.
     */
    public final String toString() {
        int size = this.files.size();
        return new StringBuilder("FileBrowserPage(path='").append(this.path).append("', lastPage=").append(this.lastPage).append(", size=").append(size).append(")").toString();
    }
}
