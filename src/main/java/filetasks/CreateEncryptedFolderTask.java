/*
 * Adds a key, an encryption type and a flag to a folder-creation task; the parent URL and folder
 * name go unchanged to CreateFolderTask, which builds the target file.
 */
package filetasks;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.encryption.FileEncryptionType;

public final class CreateEncryptedFolderTask extends CreateFolderTask {
    public final String key;
    public final FileEncryptionType encryptionType;
    public final boolean encrypted;

    public CreateEncryptedFolderTask(FsUrl parentUrl, String newFolderName, String key, FileEncryptionType encryptionType, boolean encrypted) {
        super(parentUrl, newFolderName);
        this.key = key;
        this.encryptionType = encryptionType;
        this.encrypted = encrypted;
    }
}
