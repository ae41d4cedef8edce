/*
 * Thin wrapper over two GoodSyncLib calls: one looks up the bookmarked root URL for an account key
 * and folder URL, the other tests and saves a root and then checks the progress object to decide
 * whether to raise its error.
 */
package app.miravia.accounts;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsAdapter;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.miravia.api.GoodSyncLib;

public final class GoodSyncRoots {
    public static FsUrl getBookmarkedRootUrl(String accountKey, String folderUrl) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        Intrinsics.checkNotNullParameter(folderUrl, "folderUrl");
        return GoodSyncLib.GetBookmarkedRootUrl(accountKey, folderUrl);
    }

    public static void testAndSaveRoot(FsUrl rootFolderUrl, String fileName, FsAdapter fsAdapterType,
                                       String accountKey, OperationProgress progress) {
        Intrinsics.checkNotNullParameter(rootFolderUrl, "rootFolderUrl");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(fsAdapterType, "fsAdapterType");
        Intrinsics.checkNotNullParameter(progress, "progress");
        // The adapter type is passed as its enum ordinal, so what the library receives depends on
        // FsAdapter's declaration order.
        GoodSyncLib.TestAndSaveAdaptedRoot(rootFolderUrl, fileName, fsAdapterType.ordinal(), accountKey, progress);
        Integer taskSpecificErrorType = progress.getTaskSpecificErrorType();
        // Only an error type of exactly 0 reaches throwOnError; null or any other value returns
        // without throwing.
        if (!(taskSpecificErrorType != null && taskSpecificErrorType == 0)) {
            return;
        }
        progress.throwOnError();
    }
}
