/*
 * Stand-in (part of the ShadowGoodSyncLib stand-in for the native engine libgsserverlib, which can't
 * be had): the engine's user-account, device-name, proxy and log-archive calls. Sign-in is local: a
 * well-formed e-mail and a password sign in, nothing is checked against the maker's account server;
 * the account carries no licence, so the app's licence checks stay in force. Calls that need the
 * maker's servers (support ticket, account web page, account deletion, re-authorisation) answer
 * through the error path. Device name and proxy settings are kept in memory; ArchiveLogs zips the
 * app's log folders for real.
 */
package com.evvitia.miravia.api;

import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.user.account.UserAccount;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.lib_util.SibErrorInfo;
import com.evvitia.miravia.utils.network.proxy.ProxySettings;

final class UserAccountEngine {
    private UserAccountEngine() {
    }

    static volatile UserAccount currentAccount;
    static volatile String currentPassword = "";
    static volatile String deviceName = "";
    static volatile ProxySettings proxySettings = new ProxySettings("", 0, "", "");
    static final String SERVER_UNAVAILABLE = "The account server is not available";

    /** Field ids of the sign-in/up forms, as UserAccountManager.throwValidationError reads them. */
    private static int invalidField(String email, String password, String confirm, String userName, String device, SibErrorInfo info, boolean signUp) {
        int field = 0;
        String msg = "";
        if (email == null || !android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            field = 1; msg = "Valid e-mail or ID required";
        } else if (password == null || password.isEmpty()) {
            field = 2; msg = "Valid password required";
        } else if (signUp && !password.equals(confirm)) {
            field = 3; msg = "Passwords do not match";
        } else if (device == null || device.trim().isEmpty()) {
            field = 4; msg = "Valid device name required";
        } else if (signUp && (userName == null || userName.trim().isEmpty())) {
            field = 5; msg = "Valid user name required";
        }
        if (field != 0 && info != null) {
            info.sibErrorType = SibErrorInfo.SibErrorType.LOCAL_ERR.ordinal();
            info.setErrorMessage(msg);
        }
        return field;
    }

    private static boolean signInLocally(String email, String password, String device, SibErrorInfo info) {
        if (invalidField(email, password, password, "-", device, info, false) != 0) return false;
        deviceName = GetNormalizedDeviceName(device);
        currentAccount = new UserAccount(email.trim(), email.trim(), deviceName);
        currentPassword = password;
        return true;
    }

    static int ValidateCredentialsOnSignIn(String emailOrId, String password, String device, SibErrorInfo info) {
        return invalidField(emailOrId, password, password, "-", device, info, false);
    }

    static int ValidateCredentialsOnSignUp(String email, String password, String confirm, String userName, String device, SibErrorInfo info) {
        return invalidField(email, password, confirm, userName, device, info, true);
    }

    static boolean SignInUserAccount(String emailOrId, String password, String device, AuthProgress progress, SibErrorInfo info) {
        boolean ok = signInLocally(emailOrId, password, device, info);
        if (ok && progress != null) progress.onAuthCompleted();
        return ok;
    }

    static boolean SignUpUserAccount(String email, String password, String userName, String device, SibErrorInfo info) {
        return signInLocally(email, password, device, info);
    }

    static boolean CheckCurrentUserAccount(SibErrorInfo info) {
        if (currentAccount != null) return true;
        info.sibErrorType = SibErrorInfo.SibErrorType.AUTH_REJECT.ordinal();
        info.setErrorMessage("Not signed in");
        return false;
    }

    static UserAccount GetCurrentUserAccount() {
        return currentAccount;
    }

    static String GetCurrentUserPassword() {
        return currentPassword;
    }

    static void SignOutUserAccount() {
        currentAccount = null;
        currentPassword = "";
    }

    /** Keyed digest: the same text and key give the same result; no key (no account) gives "". */
    static String EncryptString(String text, String key) {
        if (text == null || key == null || key.isEmpty()) return "";
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            return "";
        }
    }

    /** Device names: trimmed, runs of characters other than letters, digits, '-' and '_' become one '-'. */
    static String GetNormalizedDeviceName(String name) {
        if (name == null) return "";
        return name.trim().replaceAll("[^\\p{L}\\p{N}_-]+", "-").replaceAll("^-+|-+$", "");
    }

    static boolean CheckDeviceName(String name, SibErrorInfo info) {
        if (!GetNormalizedDeviceName(name).isEmpty()) return true;
        info.sibErrorType = SibErrorInfo.SibErrorType.LOCAL_ERR.ordinal();
        info.setErrorMessage("Valid device name required");
        return false;
    }

    static boolean UpdateDeviceName(String name, SibErrorInfo info) {
        if (!CheckDeviceName(name, info)) return false;
        deviceName = GetNormalizedDeviceName(name);
        if (currentAccount != null) currentAccount = new UserAccount(currentAccount.getUserId(), currentAccount.getEmail(), deviceName);
        return true;
    }

    private static boolean serverUnavailable(SibErrorInfo info) {
        info.sibErrorType = SibErrorInfo.SibErrorType.CONNECTIVITY.ordinal();
        info.setErrorMessage(SERVER_UNAVAILABLE);
        return false;
    }

    static boolean AuthorizeCurrentUserAccount(AuthProgress progress, SibErrorInfo info) {
        return serverUnavailable(info);
    }

    static String GetManageUrl(SibErrorInfo info) {
        serverUnavailable(info);
        return "";
    }

    static String CreateSupportTicket(String logsArchivePath, String subject, String message, OperationProgress progress) {
        progress.onError(SibErrorInfo.SibErrorType.CONNECTIVITY.ordinal(), SERVER_UNAVAILABLE, 0);
        return SERVER_UNAVAILABLE;
    }

    static void DeleteUserAccount(OperationProgress progress) {
        progress.onError(SibErrorInfo.SibErrorType.CONNECTIVITY.ordinal(), SERVER_UNAVAILABLE, 0);
    }

    static ProxySettings GetProxySettings() {
        return proxySettings;
    }

    static boolean SetProxySettings(ProxySettings settings, SibErrorInfo info) {
        proxySettings = settings;
        return true;
    }

    /** No proxy set passes; else the proxy must accept a connection on host:port. */
    static boolean TestProxySettings(ProxySettings settings, SibErrorInfo info) {
        if (settings.getHost().isEmpty()) return true;
        try (java.net.Socket socket = new java.net.Socket()) {
            socket.connect(new java.net.InetSocketAddress(settings.getHost(), settings.getPort()), 3000);
            return true;
        } catch (java.io.IOException | IllegalArgumentException e) {
            info.sibErrorType = SibErrorInfo.SibErrorType.CONNECTIVITY.ordinal();
            info.setErrorMessage("Cannot connect to the proxy " + settings.getHost() + ":" + settings.getPort());
            return false;
        }
    }

    static void CheckProxySettings(String systemProxyHost) {
    }

    static boolean SetRootCaCerts(String[] certs, boolean reset, SibErrorInfo info) {
        return true;
    }

    /** Zips the files of the given folders (empty names are skipped) into target. */
    static void ArchiveLogs(String rootsDir, String archiveRoot, String appLogsDir, String systemLogsDir, String target, OperationProgress progress) {
        java.io.File out = new java.io.File(target);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(out))) {
            for (String dir : new String[] {rootsDir, archiveRoot, appLogsDir, systemLogsDir}) {
                java.io.File[] files = dir == null || dir.isEmpty() ? null : new java.io.File(dir).listFiles();
                if (files == null) continue;
                for (java.io.File f : files) {
                    if (!f.isFile() || f.equals(out)) continue;
                    zip.putNextEntry(new java.util.zip.ZipEntry(new java.io.File(dir).getName() + "/" + f.getName()));
                    java.nio.file.Files.copy(f.toPath(), zip);
                    zip.closeEntry();
                }
            }
        } catch (java.io.IOException e) {
            progress.onError(SibErrorInfo.SibErrorType.LOCAL_ERR.ordinal(), String.valueOf(e.getMessage()), 0);
        }
    }
}
