/*
 * Value holder for a list of local URLs to share; equality and hashing defer to the list, so two
 * requests match when their lists hold equal elements in the same order.
 */
package filetasks;

import java.util.ArrayList;

public final class ShareFilesRequest implements TaskData {
    public final ArrayList localUrls;

    public ShareFilesRequest(ArrayList localUrls) {
        this.localUrls = localUrls;
    }

    public final boolean equals(Object obj) {
        if (this == obj || ((obj instanceof ShareFilesRequest) && this.localUrls.equals(((ShareFilesRequest) obj).localUrls))) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.localUrls.hashCode();
    }

    public final String toString() {
        return "ShareFilesRequest(localUrls=" + this.localUrls + ")";
    }
}
