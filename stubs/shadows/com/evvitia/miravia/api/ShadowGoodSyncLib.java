package com.evvitia.miravia.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import com.evvitia.filesystems.accounts.FsType;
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
import com.evvitia.lib_util.SibErrorInfo;
import com.evvitia.lib_util.SibErrorInfo.SibErrorType;
import com.evvitia.miravia.core.filesystem.MiraViaAccount;
import com.evvitia.miravia.utils.network.proxy.ProxySettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.MediaList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the native engine behind GoodSyncLib (libgsserverlib, which can't be had): a
 * Robolectric shadow registered in robolectric.properties that replaces the static initializer and
 * every native. Local files (file:// urls) get real work on java.io.File; what the app hands the
 * engine to keep (proxy, device name, local roots, accounts) is kept in static fields; sign-in is
 * local (a well-formed e-mail and a password; no licence is reported, so licence checks stay in
 * force); remote file systems, the maker's servers and the built-in file server answer through the
 * error path (SibErrorInfo, OperationProgress.onError) that the callers handle.
 */
@Implements(GoodSyncLib.class)
public class ShadowGoodSyncLib {
    private static final String LOCAL_PREFIX = FsType.LOCAL_UNIX.getScheme();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String REMOTE_UNAVAILABLE = "Remote file systems are not available in this build";
    private static final String SERVER_UNAVAILABLE = "The service is not available in this build";

    // kept state (reset())
    static File logFile;
    static int logLevel = 3;
    static ProxySettings proxySettings = new ProxySettings("", 0, "", "");
    static FsUrl[] localRoots = new FsUrl[0];
    static UserAccount userAccount;
    static String userPassword = "";
    static final List<MiraViaAccount> serverAccounts = new ArrayList<>(primaryAccounts());
    static final Map<Long, RandomAccessFile> openFiles = new ConcurrentHashMap<>();
    static final Map<Long, FileOperationState> operationStates = new ConcurrentHashMap<>();
    static final AtomicLong handles = new AtomicLong();

    /** Back to a fresh engine (tests). */
    public static void reset() {
        logFile = null;
        logLevel = 3;
        proxySettings = new ProxySettings("", 0, "", "");
        localRoots = new FsUrl[0];
        userAccount = null;
        userPassword = "";
        serverAccounts.clear();
        serverAccounts.addAll(primaryAccounts());
        fsAccountForms.clear();
        FileServerEngine.StopFileServer();
        for (RandomAccessFile file : openFiles.values()) {
            closeQuietly(file);
        }
        openFiles.clear();
        operationStates.clear();
    }

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    // ---- helpers ----

    /** The java.io.File of a local url, else null (remote, document or unknown scheme). */
    static File localFile(FsUrl url) {
        if (url == null || !url.getFullUrl().startsWith(LOCAL_PREFIX)) {
            return null;
        }
        return new File(url.getFullUrl().substring(LOCAL_PREFIX.length()));
    }

    static void fail(OperationProgress progress, SibErrorType type, String message) {
        if (progress != null) {
            progress.onError(type.ordinal(), message, 0);
        }
    }

    static void failTask(OperationProgress progress, SibErrorType type, String message, int taskError) {
        progress.onError(type.ordinal(), message, taskError);
    }

    static boolean fail(SibErrorInfo info, SibErrorType type, String message) {
        if (info != null) {
            info.sibErrorType = type.ordinal();
            info.setErrorMessage(message);
        }
        return false;
    }

    static boolean stopped(OperationProgress progress) {
        if (progress != null && progress.isCancelled()) {
            fail(progress, SibErrorType.STOPPED_BY_USER, "Canceled by User");
            return true;
        }
        return false;
    }

    /** The local file of url, or null after reporting why there is none. */
    static File requireLocal(FsUrl url, OperationProgress progress) {
        File file = localFile(url);
        if (file == null) {
            fail(progress, SibErrorType.CONNECTIVITY, REMOTE_UNAVAILABLE);
        }
        return file;
    }

    /** The mime type the engine gives folders (FileBookmark.FOLDER_MIME_TYPE). */
    static final String FOLDER_MIME_TYPE = "vnd.android.document/directory";

    static String mimeTypeOf(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime == null ? "" : mime;
    }

    static FsFile toFsFile(File file, FsUrl url) {
        String name = file.getName();
        long attributes = file.getParentFile() != null && !file.getParentFile().canWrite()
                ? FsFile.ATTR_NO_MOVE_DELETE : 0;
        if (!file.canRead()) {
            attributes |= FsFile.ATTR_NO_COPY;
        }
        if (!file.canWrite()) {
            attributes |= FsFile.ATTR_READONLY;
        }
        long created = file.lastModified() / 1000;
        try {
            created = Files.readAttributes(file.toPath(), java.nio.file.attribute.BasicFileAttributes.class)
                    .creationTime().toMillis() / 1000;
        } catch (IOException ignored) {
        }
        return new FsFile(name, name, file.isDirectory(), Files.isSymbolicLink(file.toPath()), name.startsWith("."),
                file.isDirectory() ? 0 : file.length(), file.lastModified() / 1000, created, attributes, true, url,
                file.isDirectory() ? FOLDER_MIME_TYPE : mimeTypeOf(name));
    }

    static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    static boolean deleteRecursively(File file) {
        File[] children = file.isDirectory() && !Files.isSymbolicLink(file.toPath()) ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    static final class CopyJob {
        final OperationProgress progress;
        final long total;
        long done;

        CopyJob(OperationProgress progress, long total) {
            this.progress = progress;
            this.total = total;
        }

        void report(String path) {
            int percent = total == 0 ? 100 : (int) (done * 100 / total);
            operationStates.put(progress.getId(), new FileOperationState(path, total, done, 0, 0, percent));
        }
    }

    static boolean copy(File source, File target, CopyJob job) throws IOException {
        if (stopped(job.progress)) {
            return false;
        }
        job.report(source.getPath());
        if (source.isDirectory()) {
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("Cannot create folder " + target);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!copy(child, new File(target, child.getName()), job)) {
                        return false;
                    }
                }
            }
            return true;
        }
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                if (stopped(job.progress)) {
                    return false;
                }
                out.write(buffer, 0, read);
                job.done += read;
            }
        }
        target.setLastModified(source.lastModified());
        job.report(source.getPath());
        return true;
    }

    static void closeQuietly(RandomAccessFile file) {
        try {
            file.close();
        } catch (IOException ignored) {
        }
    }

    /** 0 when the name can be a file name, else the task error of OperationProgress (1 empty, 2 bad symbols). */
    static int nameError(String name) {
        if (name == null || name.trim().isEmpty()) {
            return 1;
        }
        if (name.contains("/") || name.contains("\0") || name.equals(".") || name.equals("..")) {
            return 2;
        }
        return 0;
    }

    static void zipInto(ZipOutputStream zip, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    zipInto(zip, child, entryName + "/" + child.getName());
                }
            }
            return;
        }
        zip.putNextEntry(new ZipEntry(entryName));
        Files.copy(file.toPath(), zip);
        zip.closeEntry();
    }

    // ---- start, logging, network, settings ----

    @Implementation
    protected static void InitNativeLibrary() {
    }

    @Implementation
    protected static void InitGoodSync(String clientProfile, String serverProfile, String androidId, int sdk) {
        new File(clientProfile).mkdirs();
        new File(serverProfile).mkdirs();
    }

    @Implementation
    protected static String GetSibLibVersion() {
        return "engine stand-in";
    }

    @Implementation
    protected static String GetBuildDateTime() {
        return "";
    }

    @Implementation
    protected static void InitNativeLogger(String logsFolder, String logsPrefix) {
        File folder = new File(logsFolder);
        folder.mkdirs();
        logFile = new File(folder, logsPrefix + ".log");
    }

    @Implementation
    protected static void SetNativeFilteringLogLevel(int level) {
        logLevel = level;
    }

    @Implementation
    protected static void LogMessageToNative(int level, String message) {
        if (logFile == null || level > logLevel) {
            return;
        }
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(message + "\n");
        } catch (IOException ignored) {
        }
    }

    @Implementation
    protected static void ArchiveLogs(String root1, String root2, String root3, String root4, String target,
            OperationProgress progress) {
        File targetFile = new File(target);
        targetFile.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(targetFile))) {
            for (String root : new String[]{root1, root2, root3, root4}) {
                File folder = root == null || root.isEmpty() ? null : new File(root);
                if (folder != null && folder.exists() && !folder.getAbsolutePath().equals(targetFile.getParent())) {
                    zipInto(zip, folder, folder.getName());
                }
            }
        } catch (IOException e) {
            fail(progress, SibErrorType.LOCAL_ERR, String.valueOf(e.getMessage()));
        }
    }

    @Implementation
    protected static ProxySettings GetProxySettings() {
        return proxySettings;
    }

    @Implementation
    protected static boolean SetProxySettings(ProxySettings settings, SibErrorInfo info) {
        if (settings.getPort() < 0 || settings.getPort() > 65535) {
            return fail(info, SibErrorType.LOCAL_ERR, "Wrong port: " + settings.getPort());
        }
        proxySettings = settings;
        return true;
    }

    @Implementation
    protected static void CheckProxySettings(String systemProxyHost) {
        // the engine's own connections use the kept settings; nothing to check without a network
    }

    @Implementation
    protected static boolean TestProxySettings(ProxySettings settings, SibErrorInfo info) {
        if (settings.getHost().isEmpty()) {
            return true;
        }
        // no request goes through it here: the proxy must accept a connection on host:port
        try (java.net.Socket socket = new java.net.Socket()) {
            socket.connect(new java.net.InetSocketAddress(settings.getHost(), settings.getPort()), 3000);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return fail(info, SibErrorType.CONNECTIVITY, "Cannot connect through the proxy " + settings.getHost());
        }
    }

    @Implementation
    protected static boolean SetRootCaCerts(String[] certs, boolean useSystem, SibErrorInfo info) {
        return true;
    }

    @Implementation
    protected static void SetCertificatePaths(String first, String second, String third) {
    }

    @Implementation
    protected static void LoadCertificates(String first, String second, String third, OperationProgress progress) {
        for (String path : new String[]{first, second, third}) {
            if (path != null && !path.isEmpty() && !new File(path).exists()) {
                fail(progress, SibErrorType.LOCAL_ERR, "Certificate not found: " + path);
                return;
            }
        }
    }

    @Implementation
    protected static void OnNetworkStateChanged() {
    }

    @Implementation
    protected static void SetDocumentFileSysResolver(DocumentFileSysResolver resolver) {
    }

    @Implementation
    protected static void UpdateLocalRoots(FsUrl[] roots) {
        localRoots = roots;
    }

    @Implementation
    protected static String EncryptString(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.isEmpty() ? new byte[1] : key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- user account (local sign-in; the maker's servers answer through the error path) ----

    @Implementation
    protected static String GetNormalizedDeviceName(String name) {
        String normalized = name.trim().replaceAll("\\s+", "-").replaceAll("[^A-Za-z0-9._-]", "");
        return normalized.isEmpty() ? "Android" : normalized;
    }

    @Implementation
    protected static int ValidateCredentialsOnSignIn(String email, String password, String deviceName, SibErrorInfo info) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            fail(info, SibErrorType.AUTH_REJECT, "Enter a valid e-mail");
            return 1;
        }
        if (password == null || password.isEmpty()) {
            fail(info, SibErrorType.AUTH_REJECT, "Enter the password");
            return 2;
        }
        if (deviceName == null || deviceName.trim().isEmpty()) {
            fail(info, SibErrorType.AUTH_REJECT, "Enter the device name");
            return 4;
        }
        return 0;
    }

    @Implementation
    protected static int ValidateCredentialsOnSignUp(String email, String password, String confirmPassword,
            String userName, String deviceName, SibErrorInfo info) {
        int field = ValidateCredentialsOnSignIn(email, password, deviceName, info);
        if (field != 0) {
            return field;
        }
        if (!password.equals(confirmPassword)) {
            fail(info, SibErrorType.AUTH_REJECT, "The passwords don't match");
            return 3;
        }
        if (userName == null || userName.trim().isEmpty()) {
            fail(info, SibErrorType.AUTH_REJECT, "Enter the user name");
            return 5;
        }
        return 0;
    }

    @Implementation
    protected static boolean SignInUserAccount(String email, String password, String deviceName, AuthProgress progress,
            SibErrorInfo info) {
        if (ValidateCredentialsOnSignIn(email, password, deviceName, info) != 0) {
            return false;
        }
        userAccount = new UserAccount(email, email, GetNormalizedDeviceName(deviceName));
        userPassword = password;
        if (progress != null) {
            progress.onAuthCompleted();
        }
        return true;
    }

    @Implementation
    protected static boolean SignUpUserAccount(String email, String password, String userName, String deviceName,
            SibErrorInfo info) {
        return SignInUserAccount(email, password, deviceName, null, info);
    }

    @Implementation
    protected static void SignOutUserAccount() {
        userAccount = null;
        userPassword = "";
    }

    @Implementation
    protected static UserAccount GetCurrentUserAccount() {
        return userAccount;
    }

    @Implementation
    protected static String GetCurrentUserPassword() {
        return userPassword;
    }

    @Implementation
    protected static boolean CheckCurrentUserAccount(SibErrorInfo info) {
        return userAccount != null || fail(info, SibErrorType.AUTH_REJECT, "Not signed in");
    }

    /** A device name is free unless empty after normalising (no other devices are known here). */
    @Implementation
    protected static boolean CheckDeviceName(String deviceName, SibErrorInfo info) {
        return !deviceName.trim().isEmpty() || fail(info, SibErrorType.AUTH_REJECT, "Enter the device name");
    }

    @Implementation
    protected static boolean AuthorizeCurrentUserAccount(AuthProgress progress, SibErrorInfo info) {
        return fail(info, SibErrorType.CONNECTIVITY, SERVER_UNAVAILABLE);
    }

    @Implementation
    protected static boolean UpdateDeviceName(String deviceName, SibErrorInfo info) {
        if (userAccount == null) {
            return fail(info, SibErrorType.AUTH_REJECT, "Not signed in");
        }
        userAccount = new UserAccount(userAccount.getUserId(), userAccount.getEmail(), GetNormalizedDeviceName(deviceName));
        return true;
    }

    @Implementation
    protected static void DeleteUserAccount(OperationProgress progress) {
        fail(progress, SibErrorType.CONNECTIVITY, SERVER_UNAVAILABLE);
    }

    @Implementation
    protected static String GetManageUrl(SibErrorInfo info) {
        fail(info, SibErrorType.CONNECTIVITY, SERVER_UNAVAILABLE);
        return "";
    }

    @Implementation
    protected static String CreateSupportTicket(String subject, String message, String logsPath, OperationProgress progress) {
        fail(progress, SibErrorType.CONNECTIVITY, SERVER_UNAVAILABLE);
        return null;
    }

    @Implementation
    protected static void ShareFolder(String folderUrl, boolean readOnly, String email, boolean z2, boolean z3,
            OperationProgress progress) {
        fail(progress, SibErrorType.CONNECTIVITY, SERVER_UNAVAILABLE);
    }

    @Implementation
    protected static void RequestGsStorage(OperationProgress progress) {
        fail(progress, SibErrorType.CONNECTIVITY, SERVER_UNAVAILABLE);
    }

    // ---- server accounts (kept in memory; adding or authorising one needs its remote server) ----

    /** The engine's own accounts, there from the start: the LAN servers (SMB, AFP), whose url is their bare scheme. */
    static List<MiraViaAccount> primaryAccounts() {
        List<MiraViaAccount> list = new ArrayList<>();
        for (FsType type : new FsType[]{FsType.SMBD, FsType.AFPD}) {
            String id = type.getScheme();
            list.add(new MiraViaAccount("", true, new FsUrl(id, id, "", "Local network", id, "", 0, false)));
        }
        return list;
    }

    @Implementation
    protected static void GetCachedServerAccounts(List<MiraViaAccount> list) {
        list.addAll(serverAccounts);
    }

    @Implementation
    protected static void GetRemoteServerAccounts(List<MiraViaAccount> list, OperationProgress progress) {
        list.addAll(serverAccounts);
    }

    @Implementation
    protected static MiraViaAccount ResolveFsAccount(String accountId, OperationProgress progress) {
        for (MiraViaAccount account : serverAccounts) {
            if (account.getAccountId().equals(accountId)) {
                return account;
            }
        }
        fail(progress, SibErrorType.LOCAL_ERR, "No account " + accountId);
        return null;
    }

    /** The account form data kept by TestFsAccount(save), by account id. */
    static final Map<String, Object> fsAccountForms = new ConcurrentHashMap<>();

    /** URL schemes of the edit-form types, in FsAccountType order (the engine gets its ordinal). */
    private static final String[] FORM_SCHEMES = {"gstps://", "gstore://", "smb://", "afpd://", "sftp://", "ftp://", "mega://",
            "http://", "s3s://", "pcloud://", "icloud://", "iphotos://", "backblaze://", "azurefiles://", "azures://", "gcs://"};

    @Implementation
    protected static Object GetFsAccountById(String accountId, int type) {
        return fsAccountForms.get(accountId);
    }

    /** A string property of a form parcel (getUserId, getServerAddress...), "" when it has none. */
    static String formText(Object form, String getter) {
        try {
            Object value = form.getClass().getMethod(getter).invoke(form);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /** Whether a form parcel has the given text property at all. */
    static boolean hasText(Object form, String getter) {
        try {
            form.getClass().getMethod(getter);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** The form parcel with its account id (the first constructor argument of every form data class) replaced. */
    static Object withAccountId(Object form, String accountId) {
        try {
            List<Object> args = new ArrayList<>();
            for (int i = 1; ; i++) {
                try {
                    args.add(form.getClass().getMethod("component" + i).invoke(form));
                } catch (NoSuchMethodException end) {
                    break;
                }
            }
            args.set(0, accountId);
            for (java.lang.reflect.Constructor<?> constructor : form.getClass().getConstructors()) {
                if (constructor.getParameterCount() == args.size()) {
                    return constructor.newInstance(args.toArray());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return form;
    }

    @Implementation
    protected static void AddNewServerAccount(String account, AuthProgress progress) {
        fail(progress, SibErrorType.CONNECTIVITY, REMOTE_UNAVAILABLE);
    }

    /**
     * A test needs the remote server, so it answers through the error path. Saving keeps the form data (as
     * the engine keeps what the app hands it) and lists the account: a new one gets an id from its type,
     * user and server, an existing one keeps its id and name.
     */
    @Implementation
    protected static void TestFsAccount(int type, Object account, boolean save, AuthProgress progress) {
        if (!save) {
            fail(progress, SibErrorType.CONNECTIVITY, REMOTE_UNAVAILABLE);
            return;
        }
        String scheme = FORM_SCHEMES[type];
        String user = formText(account, "getUserId");
        String server = formText(account, "getServerAddress");
        String accountId = formText(account, "getAccountId");
        // The engine's own field check: a form with a server address field needs one (or, AFP/SMB, a share name).
        if (server.isEmpty() && formText(account, "getShareName").isEmpty() && hasText(account, "getServerAddress")) {
            fail(progress, SibErrorType.LOCAL_ERR, "Server address is empty");
            return;
        }
        String name = server.isEmpty() ? user : user.isEmpty() ? server : user + "@" + server;
        if (accountId.isEmpty()) {
            accountId = scheme + name;
            for (int n = 2; fsAccountForms.containsKey(accountId); n++) {
                accountId = scheme + name + "#" + n;
            }
        }
        String id = accountId;
        fsAccountForms.put(id, withAccountId(account, id));
        MiraViaAccount kept = null;
        for (MiraViaAccount a : serverAccounts) {
            if (a.getAccountId().equals(id)) {
                kept = a;
            }
        }
        if (kept == null) {
            serverAccounts.add(new MiraViaAccount(user, true, new FsUrl(id, id, "", name, id, "", 0, false)));
        }
    }

    @Implementation
    protected static void DeleteServerAccount(String accountId, OperationProgress progress) {
        serverAccounts.removeIf(account -> account.getAccountId().equals(accountId));
        fsAccountForms.remove(accountId);
    }

    @Implementation
    protected static void RenameServerAccount(String accountId, String name, OperationProgress progress) {
        for (int i = 0; i < serverAccounts.size(); i++) {
            MiraViaAccount account = serverAccounts.get(i);
            if (account.getAccountId().equals(accountId)) {
                FsUrl url = account.getUrl();
                serverAccounts.set(i, new MiraViaAccount(account.getUserId(), account.getShouldListRoots(),
                        new FsUrl(url.getFullUrl(), url.getRootUrl(), url.getPath(), name, url.getAccountId(),
                                url.getRootName(), url.getRootId(), url.getSpecialRoot())));
                return;
            }
        }
        fail(progress, SibErrorType.LOCAL_ERR, "No account " + accountId);
    }

    @Implementation
    protected static void DoBasicAuthOfFsAccount(String accountId, String user, String password, OperationProgress progress) {
        fail(progress, SibErrorType.CONNECTIVITY, REMOTE_UNAVAILABLE);
    }

    @Implementation
    protected static void DoCustomAuthOfFsAccountGs(String accountId, AuthProgress progress) {
        fail(progress, SibErrorType.CONNECTIVITY, REMOTE_UNAVAILABLE);
    }

    @Implementation
    protected static void CancelCurrentOAuth() {
    }

    @Implementation
    protected static void StopLanDiscovery() {
    }

    @Implementation
    protected static FsRoot[] ListAccountRoots(String accountId, boolean refresh, OperationProgress progress) {
        List<FsRoot> roots = new ArrayList<>();
        for (FsUrl root : localRoots) {
            if (root.getAccountId().equals(accountId)) {
                roots.add(new FsRoot(root, "", !new File(root.getFullUrl().substring(LOCAL_PREFIX.length())).exists()));
            }
        }
        if (roots.isEmpty()) {
            fail(progress, SibErrorType.CONNECTIVITY, REMOTE_UNAVAILABLE);
        }
        return roots.toArray(new FsRoot[0]);
    }

    @Implementation
    protected static String FetchFsOsDescription(FsUrl url, OperationProgress progress) {
        fail(progress, SibErrorType.CONNECTIVITY, REMOTE_UNAVAILABLE);
        return "";
    }

    // ---- urls ----

    @Implementation
    protected static String NormalizePath(String path) {
        boolean absolute = path.startsWith("/");
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/+")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
                continue;
            }
            parts.add(part);
        }
        return (absolute ? "/" : "") + String.join("/", parts);
    }

    /** The url of fullUrl under the kept local root that holds it, else null. */
    @Implementation
    protected static FsUrl ResolveFsUrl(String fullUrl, String accountId) {
        FsUrl best = null;
        for (FsUrl root : localRoots) {
            String rootFull = root.getFullUrl();
            if ((fullUrl.equals(rootFull) || fullUrl.startsWith(rootFull + "/"))
                    && (best == null || rootFull.length() > best.getFullUrl().length())) {
                best = root;
            }
        }
        return best == null ? null : best.createFileUrl(fullUrl.substring(best.getFullUrl().length()));
    }

    /** The adapted (encrypted or compressed) root kept for a folder: the stand-in keeps none. */
    @Implementation
    protected static FsUrl GetBookmarkedRootUrl(String accountId, String folderUrl) {
        return null;
    }

    // ---- encrypted / compressed folder adapters (the engine's own formats) ----

    @Implementation
    protected static FsUrl SaveEncryptedRoot(FsUrl url, String password, boolean encryptNames, OperationProgress progress) {
        fail(progress, SibErrorType.LOCAL_ERR, "Encrypted folders are not available in this build");
        return null;
    }

    @Implementation
    protected static void SaveCompressedRoot(FsUrl url, int method, String password, boolean z, boolean z2,
            OperationProgress progress) {
        fail(progress, SibErrorType.LOCAL_ERR, "Compressed folders are not available in this build");
    }

    @Implementation
    protected static void TestAndSaveAdaptedRoot(FsUrl url, String password, int method, String name, OperationProgress progress) {
        fail(progress, SibErrorType.LOCAL_ERR, "Encrypted folders are not available in this build");
    }

    // ---- local files ----

    @Implementation
    protected static FsFile[] ListFilesInFolder(FsUrl folderUrl, OperationProgress progress) {
        File folder = requireLocal(folderUrl, progress);
        if (folder == null) {
            return new FsFile[0];
        }
        File[] children = folder.listFiles();
        if (children == null) {
            fail(progress, folder.exists() ? SibErrorType.ACCESS_DENIED : SibErrorType.LOCAL_ERR,
                    (folder.exists() ? "Access denied: " : "Folder not found: ") + folder.getPath());
            return new FsFile[0];
        }
        FsFile[] files = new FsFile[children.length];
        for (int i = 0; i < children.length; i++) {
            files[i] = toFsFile(children[i], folderUrl.createChild(children[i].getName()));
        }
        return files;
    }

    /** Entries a page when the caller asks for paged listing. */
    static final int FILES_PAGE_SIZE = 100;

    /**
     * Pages of a local folder in name order. The first page (connection id -1) starts at entry 0;
     * a later page's token is the offset of its first entry; an empty token marks the last page.
     * Unpaged, the first page holds the whole folder.
     */
    @Implementation
    protected static FilesPage LoadNextFilesPage(FilesPage page, boolean paged, OperationProgress progress) {
        int offset = 0;
        if (page.getConnectionId() != -1) {
            try {
                offset = Integer.parseInt(page.getToken());
            } catch (NumberFormatException e) {
                fail(progress, SibErrorType.BAD_PAGE_TOKEN, "Bad page token " + page.getToken());
                return new FilesPage(page.getFolderUrl(), page.getConnectionId(), "", new FsFile[0]);
            }
        }
        FsFile[] all = ListFilesInFolder(page.getFolderUrl(), progress);
        Arrays.sort(all, (first, second) -> first.getRealName().compareTo(second.getRealName()));
        int end = paged ? Math.min(all.length, offset + FILES_PAGE_SIZE) : all.length;
        FsFile[] files = Arrays.copyOfRange(all, Math.min(offset, end), end);
        return new FilesPage(page.getFolderUrl(), 1, end < all.length ? String.valueOf(end) : "", files);
    }

    @Implementation
    protected static FsFile GetFileInfo(FsUrl url, OperationProgress progress) {
        File file = requireLocal(url, progress);
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            fail(progress, SibErrorType.LOCAL_ERR, "File not found: " + file.getPath());
            return null;
        }
        return toFsFile(file, url);
    }

    @Implementation
    protected static HomeFolderProperties GetHomeFolderProperties(FsUrl url, OperationProgress progress) {
        if (requireLocal(url, progress) == null) {
            return null;
        }
        return new HomeFolderProperties(url.getAccountId(), url.getPath().isEmpty(), false, true);
    }

    @Implementation
    protected static long ComputeFolderDiskUsage(FsUrl url, OperationProgress progress) {
        File file = requireLocal(url, progress);
        return file == null ? 0 : sizeOf(file);
    }

    @Implementation
    protected static void CheckNewFilePath(FsUrl newFileUrl, String name, OperationProgress progress) {
        // The url is the new file's own, its folder's child of that name, as the app's callers build it.
        File file = requireLocal(newFileUrl, progress);
        if (file == null) {
            return;
        }
        int error = nameError(name);
        if (error != 0) {
            failTask(progress, SibErrorType.LOCAL_ERR, "Wrong file name: " + name, error);
        } else if (file.exists()) {
            failTask(progress, SibErrorType.EXIST, "Already exists: " + name, 3);
        }
    }

    @Implementation
    protected static void ExecuteCreateFolderTask(FsUrl newFolderUrl, String name, FileOperationProgress progress) {
        // The url is the new folder's own (GsOperationsApi.createFolder, FileTasksManager), and so is
        // the one its name is checked with.
        int error = nameError(name);
        if (error != 0) {
            failTask(progress, SibErrorType.LOCAL_ERR, "Wrong file name: " + name, error);
            return;
        }
        CheckNewFilePath(newFolderUrl, name, progress);
        if (progress.getErrorType() != null) {
            return;
        }
        File folder = localFile(newFolderUrl);
        if (!folder.mkdirs()) {
            fail(progress, SibErrorType.ACCESS_DENIED, "Cannot create folder " + folder.getPath());
        }
    }

    @Implementation
    protected static void ExecuteRenameFileTask(FsUrl fileUrl, FsUrl newFileUrl, String newName, FileOperationProgress progress) {
        File file = requireLocal(fileUrl, progress);
        if (file == null) {
            return;
        }
        CheckNewFilePath(newFileUrl, newName, progress);
        if (progress.getErrorType() != null) {
            return;
        }
        if (!file.exists()) {
            fail(progress, SibErrorType.LOCAL_ERR, "File not found: " + file.getPath());
        } else if (!file.renameTo(new File(file.getParentFile(), newName))) {
            fail(progress, SibErrorType.ACCESS_DENIED, "Cannot rename " + file.getPath());
        }
    }

    @Implementation
    protected static void ExecuteDeleteFilesTask(FsUrl rootUrl, String[] paths, FileOperationProgress progress) {
        for (String path : paths) {
            if (stopped(progress)) {
                return;
            }
            File file = requireLocal(rootUrl.createFileUrl(path), progress);
            if (file == null) {
                return;
            }
            progress.setCurrentFilePath(file.getPath());
            if (file.exists() && !deleteRecursively(file)) {
                fail(progress, SibErrorType.ACCESS_DENIED, "Cannot delete " + file.getPath());
                return;
            }
        }
    }

    /**
     * Copies (or moves) the items at sourcePaths under sourceRootUrl into targetFolderUrl. An item
     * that exists at the target asks the progress (askOverwrite answers OverwriteConflict.Action codes:
     * 3 skip, 4 take newer, 5 overwrite, 6 copy under the name the user chose, 8-10 the same for all
     * items that follow, else fail).
     */
    @Implementation
    protected static void ExecuteCopyMoveTask(FsUrl sourceRootUrl, String[] sourcePaths, FsUrl targetFolderUrl, boolean move,
            FileOperationProgress progress) {
        File targetFolder = requireLocal(targetFolderUrl, progress);
        if (targetFolder == null) {
            return;
        }
        List<File> sources = new ArrayList<>();
        Map<File, String> pathOf = new java.util.HashMap<>();
        long total = 0;
        for (String path : sourcePaths) {
            File source = requireLocal(sourceRootUrl.createFileUrl(path), progress);
            if (source == null) {
                return;
            }
            if (!source.exists()) {
                fail(progress, SibErrorType.LOCAL_ERR, "File not found: " + source.getPath());
                return;
            }
            sources.add(source);
            pathOf.put(source, path);
            total += sizeOf(source);
        }
        if (targetFolder.getUsableSpace() > 0 && !move && total > targetFolder.getUsableSpace()) {
            fail(progress, SibErrorType.DISK_FULL, "Not enough space in " + targetFolder.getPath());
            return;
        }
        CopyJob job = new CopyJob(progress, total);
        int sticky = 0;
        try {
            for (File source : sources) {
                File target = new File(targetFolder, source.getName());
                if (target.getAbsolutePath().startsWith(source.getAbsolutePath() + File.separator)) {
                    fail(progress, SibErrorType.LOCAL_ERR, "Cannot copy a folder into itself: " + source.getPath());
                    return;
                }
                if (target.getAbsoluteFile().equals(source.getAbsoluteFile())) {
                    if (move) {
                        continue;
                    }
                } else if (target.exists()) {
                    int answer = sticky != 0 ? sticky : progress.askOverwrite(
                            sourceRootUrl.createFileUrl(pathOf.get(source)).getFullUrl(), source.length(),
                            source.lastModified() / 1000, targetFolderUrl.createChild(source.getName()).getFullUrl(),
                            target.length(), target.lastModified() / 1000);
                    if (stopped(progress)) {
                        return;
                    }
                    if (answer == 8 || answer == 9 || answer == 10) {
                        sticky = answer; // the "all" answers hold for the items that follow
                        answer -= 5;
                    }
                    if (answer == 4) { // take newer
                        answer = source.lastModified() > target.lastModified() ? 5 : 3;
                    }
                    if (answer == 3) {
                        continue;
                    } else if (answer == 5) {
                        deleteRecursively(target);
                    } else if (answer == 6) {
                        String newName = progress.getLastNewCopyName();
                        target = new File(targetFolder, newName.isEmpty() ? "Copy of " + source.getName() : newName);
                    } else {
                        fail(progress, SibErrorType.EXIST, "Already exists: " + target.getPath());
                        return;
                    }
                }
                if (target.getAbsoluteFile().equals(source.getAbsoluteFile())) {
                    target = new File(targetFolder, "Copy of " + source.getName());
                }
                if (move && source.renameTo(target)) {
                    job.done += sizeOf(target);
                    job.report(target.getPath());
                    continue;
                }
                if (!copy(source, target, job)) {
                    return;
                }
                if (move && !deleteRecursively(source)) {
                    fail(progress, SibErrorType.ACCESS_DENIED, "Cannot delete " + source.getPath());
                    return;
                }
            }
        } catch (IOException e) {
            fail(progress, SibErrorType.LOCAL_ERR, String.valueOf(e.getMessage()));
        }
    }

    @Implementation
    protected static FileOperationState GetFileOperationState(long operationId) {
        return operationStates.get(operationId);
    }

    @Implementation
    protected static void CancelOperationProgress(long operationId) {
        // each task watches its progress's cancelled flag, which OperationProgress.cancel sets
    }

    @Implementation
    protected static void CacheFile(FsUrl sourceUrl, FsUrl targetUrl, OperationProgress progress) {
        File source = requireLocal(sourceUrl, progress);
        File target = source == null ? null : requireLocal(targetUrl, progress);
        if (target == null) {
            return;
        }
        try {
            target.getParentFile().mkdirs();
            copy(source, target, new CopyJob(progress, sizeOf(source)));
        } catch (IOException e) {
            fail(progress, SibErrorType.LOCAL_ERR, String.valueOf(e.getMessage()));
        }
    }

    @Implementation
    protected static boolean DownloadImageThumbnail(FsUrl url, String targetPath, int width, int height,
            OperationProgress progress) {
        File source = requireLocal(url, progress);
        if (source == null) {
            return false;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            fail(progress, SibErrorType.LOCAL_ERR, "Not an image: " + source.getPath());
            return false;
        }
        try (OutputStream out = new FileOutputStream(targetPath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            fail(progress, SibErrorType.LOCAL_ERR, String.valueOf(e.getMessage()));
            return false;
        }
    }

    @Implementation
    protected static long OpenFile(FsUrl url, OperationProgress progress) {
        File file = requireLocal(url, progress);
        if (file == null) {
            return 0;
        }
        try {
            long handle = handles.incrementAndGet();
            openFiles.put(handle, new RandomAccessFile(file, "r"));
            return handle;
        } catch (IOException e) {
            fail(progress, SibErrorType.LOCAL_ERR, String.valueOf(e.getMessage()));
            return 0;
        }
    }

    @Implementation
    protected static int ReadFile(long handle, long offset, int length, byte[] buffer, int bufferOffset, SibErrorInfo info) {
        RandomAccessFile file = openFiles.get(handle);
        if (file == null) {
            fail(info, SibErrorType.LOCAL_ERR, "File is not open");
            return -1;
        }
        try {
            synchronized (file) {
                file.seek(offset);
                return file.read(buffer, bufferOffset, length);
            }
        } catch (IOException e) {
            fail(info, SibErrorType.LOCAL_ERR, String.valueOf(e.getMessage()));
            return -1;
        }
    }

    @Implementation
    protected static void CloseFile(long handle, boolean cancelled) {
        RandomAccessFile file = openFiles.remove(handle);
        if (file != null) {
            closeQuietly(file);
        }
    }

    @Implementation
    protected static boolean IsSomeFileOpened() {
        return !openFiles.isEmpty();
    }

    // ---- media source of the player (libVLC reads through the engine) ----

    @Implementation
    protected static long InitMediaSource(MediaList mediaList, FsUrl url, long handle) {
        return 0;
    }

    @Implementation
    protected static void AskCloseMediaSource(long source) {
    }

    // ---- built-in file server (holds its state; serving needs the engine): FileServerEngine ----

    @Implementation
    protected static boolean StartFileServer(FileServerCallback callback, String[] names, String[] urls, SibErrorInfo info) {
        return FileServerEngine.StartFileServer(callback, names, urls, info);
    }

    @Implementation
    protected static void StopFileServer() {
        FileServerEngine.StopFileServer();
    }

    @Implementation
    protected static boolean IsFileServerRunning() {
        return FileServerEngine.IsFileServerRunning();
    }

    @Implementation
    protected static int GetServerPort() {
        return FileServerEngine.GetServerPort();
    }
}
