/*
 * Declares the Java side of a native library loaded as "gsserverlib". Every method is a static
 * native call, and the class keeps no state of its own. The calls cover user and server account
 * sign-in and management, folder listing and paging, opening and reading files, and copy, move,
 * delete and rename tasks. They also cover a local file server, proxy and certificate settings,
 * and native logging. Slow work takes a progress object (OperationProgress, FileOperationProgress
 * or AuthProgress) as its last argument. Quick checks instead return a boolean and take a
 * SibErrorInfo.
 */
package com.evvitia.miravia.api;

import com.evvitia.filesystems.connections.FsRoot;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.browser.HomeFolderProperties;
import com.evvitia.filesystems.file.operations.FileOperationProgress;
import com.evvitia.filesystems.file.operations.FileOperationState;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.server.FileServerCallback;
import com.evvitia.filesystems.operations.FilesPage;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.partitions.document.DocumentFileSysResolver;
import com.evvitia.filesystems.user.account.UserAccount;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.miravia.core.filesystem.MiraViaAccount;
import com.evvitia.miravia.utils.network.proxy.ProxySettings;
import com.evvitia.lib_util.SibErrorInfo;

import java.util.List;

import org.videolan.libvlc.MediaList;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly. Callers use the
 * methods on the class, and the first such use runs the static block that loads the library.
 */
public abstract class GoodSyncLib {
    /**
     * Returns void, so any outcome other than a thrown exception can reach the caller only through
     * the OperationProgress. The same holds for the other void methods that take a progress
     * object.
     */
    public static native void ArchiveLogs(String logsDateString, String targetFolder, String comment, String email, String target, OperationProgress operationProgress);

    /**
     * Like the other boolean methods that take a SibErrorInfo, it returns its result directly and
     * is handed an error object that the caller owns and can inspect afterwards.
     */
    public static native boolean AuthorizeCurrentUserAccount(AuthProgress authProgress, SibErrorInfo sibErrorInfo);

    public static native void AddNewServerAccount(String str, AuthProgress authProgress);

    public static native void AskCloseMediaSource(long j);

    public static native void CacheFile(FsUrl fsUrl, FsUrl fsUrl2, OperationProgress operationProgress);

    public static native void CancelCurrentOAuth();

    public static native void CancelOperationProgress(long j);

    public static native boolean CheckCurrentUserAccount(SibErrorInfo sibErrorInfo);

    public static native boolean CheckDeviceName(String str, SibErrorInfo sibErrorInfo);

    public static native void CheckNewFilePath(FsUrl fsUrl, String str, OperationProgress operationProgress);

    public static native void CheckProxySettings(String str);

    public static native void CleanUpNativeOnStart(OperationProgress operationProgress);

    public static native void CloseFile(long j, boolean z);

    public static native long ComputeFolderDiskUsage(FsUrl fsUrl, OperationProgress operationProgress);

    public static native String CreateSupportTicket(String str, String str2, String str3, OperationProgress operationProgress);

    public static native void DeleteServerAccount(String str, OperationProgress operationProgress);

    public static native void DeleteUserAccount(OperationProgress operationProgress);

    public static native void DoBasicAuthOfFsAccount(String str, String str2, String str3, OperationProgress operationProgress);

    public static native void DoCustomAuthOfFsAccountGs(String str, AuthProgress authProgress);

    public static native boolean DownloadImageThumbnail(FsUrl fsUrl, String str, int i, int i2, OperationProgress operationProgress);

    public static native String EncryptString(String str, String str2);

    /**
     * Works on several items at once, passed as a String array beside a source FsUrl. It reports
     * through a FileOperationProgress rather than the plain OperationProgress, as do the other
     * Execute tasks.
     */
    public static native void ExecuteCopyMoveTask(FsUrl fsUrl, String[] strArr, FsUrl fsUrl2, boolean z, FileOperationProgress fileOperationProgress);

    public static native void ExecuteCreateFolderTask(FsUrl fsUrl, String str, FileOperationProgress fileOperationProgress);

    public static native void ExecuteDeleteFilesTask(FsUrl fsUrl, String[] strArr, FileOperationProgress fileOperationProgress);

    public static native void ExecuteRenameFileTask(FsUrl fsUrl, FsUrl fsUrl2, String str, FileOperationProgress fileOperationProgress);

    public static native String FetchFsOsDescription(FsUrl fsUrl, OperationProgress operationProgress);

    public static native FsUrl GetBookmarkedRootUrl(String str, String str2);

    public static native String GetBuildDateTime();

    /**
     * Returns nothing, so any accounts it reports can reach the caller only through the list
     * passed in. GetRemoteServerAccounts has the same shape.
     */
    public static native void GetCachedServerAccounts(List<MiraViaAccount> list);

    public static native UserAccount GetCurrentUserAccount();

    public static native String GetCurrentUserPassword();

    public static native FsFile GetFileInfo(FsUrl fsUrl, OperationProgress operationProgress);

    public static native FileOperationState GetFileOperationState(long j);

    /**
     * Returns a bare Object, so callers must cast the result. TestFsAccount likewise takes an
     * Object alongside an int.
     */
    public static native Object GetFsAccountById(String str, int i);

    public static native HomeFolderProperties GetHomeFolderProperties(FsUrl fsUrl, OperationProgress operationProgress);

    public static native String GetManageUrl(SibErrorInfo sibErrorInfo);

    public static native String GetNormalizedDeviceName(String str);

    public static native ProxySettings GetProxySettings();

    public static native void GetRemoteServerAccounts(List<MiraViaAccount> list, OperationProgress operationProgress);

    public static native int GetServerPort();

    public static native String GetSibLibVersion();

    public static native void InitGoodSync(String str, String str2, String str3, int i);

    public static native long InitMediaSource(MediaList mediaList, FsUrl fsUrl, long j);

    public static native void InitNativeLibrary();

    public static native void InitNativeLogger(String str, String str2);

    public static native boolean IsFileServerRunning();

    public static native boolean IsSomeFileOpened();

    public static native FsRoot[] ListAccountRoots(String str, boolean z, OperationProgress operationProgress);

    public static native FsFile[] ListFilesInFolder(FsUrl fsUrl, OperationProgress operationProgress);

    public static native void LoadCertificates(String str, String str2, String str3, OperationProgress operationProgress);

    public static native FilesPage LoadNextFilesPage(FilesPage filesPage, boolean z, OperationProgress operationProgress);

    public static native void LogMessageToNative(int i, String str);

    public static native String NormalizePath(String str);

    public static native void OnNetworkStateChanged();

    /**
     * Returns a long, the same type that ReadFile and CloseFile take as their first argument.
     */
    public static native long OpenFile(FsUrl fsUrl, OperationProgress operationProgress);

    public static native int ReadFile(long j, long j2, int i, byte[] bArr, int i2, SibErrorInfo sibErrorInfo);

    public static native void RenameServerAccount(String str, String str2, OperationProgress operationProgress);

    public static native void RequestGsStorage(OperationProgress operationProgress);

    public static native MiraViaAccount ResolveFsAccount(String str, OperationProgress operationProgress);

    public static native FsUrl ResolveFsUrl(String str, String str2);

    public static native void SaveCompressedRoot(FsUrl fsUrl, int i, String str, boolean z, boolean z2, OperationProgress operationProgress);

    public static native FsUrl SaveEncryptedRoot(FsUrl fsUrl, String str, boolean z, OperationProgress operationProgress);

    public static native void SetCertificatePaths(String str, String str2, String str3);

    public static native void SetDocumentFileSysResolver(DocumentFileSysResolver documentFileSysResolver);

    public static native void SetNativeFilteringLogLevel(int i);

    /**
     * SetProxySettings and TestProxySettings take the same ProxySettings type and both return a
     * boolean with a SibErrorInfo.
     */
    public static native boolean SetProxySettings(ProxySettings proxySettings, SibErrorInfo sibErrorInfo);

    public static native boolean SetRootCaCerts(String[] strArr, boolean z, SibErrorInfo sibErrorInfo);

    public static native void ShareFolder(String str, boolean z, String str2, boolean z2, boolean z3, OperationProgress operationProgress);

    public static native boolean SignInUserAccount(String str, String str2, String str3, AuthProgress authProgress, SibErrorInfo sibErrorInfo);

    public static native void SignOutUserAccount();

    public static native boolean SignUpUserAccount(String str, String str2, String str3, String str4, SibErrorInfo sibErrorInfo);

    public static native boolean StartFileServer(FileServerCallback fileServerCallback, String[] strArr, String[] strArr2, SibErrorInfo sibErrorInfo);

    public static native void StopFileServer();

    public static native void StopLanDiscovery();

    public static native void TestAndSaveAdaptedRoot(FsUrl fsUrl, String str, int i, String str2, OperationProgress operationProgress);

    public static native void TestFsAccount(int i, Object obj, boolean z, AuthProgress authProgress);

    public static native boolean TestProxySettings(ProxySettings proxySettings, SibErrorInfo sibErrorInfo);

    public static native boolean UpdateDeviceName(String str, SibErrorInfo sibErrorInfo);

    public static native void UpdateLocalRoots(FsUrl[] fsUrlArr);

    /**
     * Unlike SignInUserAccount and SignUpUserAccount, which return a boolean, this method and
     * ValidateCredentialsOnSignUp return an int result.
     */
    public static native int ValidateCredentialsOnSignIn(String str, String str2, String str3, SibErrorInfo sibErrorInfo);

    public static native int ValidateCredentialsOnSignUp(String str, String str2, String str3, String str4, String str5, SibErrorInfo sibErrorInfo);

    static {
        // Runs once when the class is initialised, before any native method can be called. If the
        // library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and class
        // initialisation fails, so every method here becomes unusable.
        System.loadLibrary("gsserverlib");
    }
}
