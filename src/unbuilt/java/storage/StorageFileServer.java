/*
 * File server manager that keeps its on/off state in AppPreferences and decides which partitions
 * to serve. getServablePartitions filters the partitions from PartitionsManager by availability,
 * by writability and by a writable-only preference. It then names each remaining partition and
 * wraps it in a ServablePartition. Most dependencies go straight to FileServerManager; this class
 * keeps appFolders, the disk component, the partitions manager and the preferences for itself.
 */
package storage;

import android.app.Application;

import app.documents2.DiskComponent;
import app.media.AlarmHelper;
import app.media.StorageMountReceiver;
import network.NetworkManager;
import app.network.metrics.MessageBuilder;
import app.partition.Partition;
import app.permission.StoragePermissions;
import app.preferences.AppPreferences;
import app.util.CommonUtils;

import com.evvitia.filesystems.file.server.FileServerManager;
import com.evvitia.filesystems.partitions.PartitionType;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.util.android.MediaScanner;

import app.server.state.ServablePartition;

import app.di.AppFolders;

import java.util.ArrayList;

import kotlincollections.CollectionExtensionsKt;

import kotlinjvm.Intrinsics;

import logging.Logger;

public final class StorageFileServer extends FileServerManager {
    public boolean stateFlag;
    public final AppFolders appFolders;
    public final DiskComponent unixPartitionsManager;
    public final PartitionsManager partitionsManager2;
    public final AppPreferences preferences;

    public StorageFileServer(FileServerApi api, NetworkManager networkManager, AlarmHelper alarmManager, StorageMountReceiver storageStateReceiver, StoragePermissions permissionsManager, Logger logger, MediaScanner mediaScanner, UserAccountManager userAccountStorage, Application application, AppFolders appFolders, DiskComponent unixPartitionsManager, PartitionsManager partitionsManager, AppPreferences preferences) {
        super(api, networkManager, alarmManager, storageStateReceiver, permissionsManager, logger, mediaScanner, userAccountStorage, partitionsManager, application);
        Intrinsics.e("api", api);
        Intrinsics.e("networkManager", networkManager);
        Intrinsics.e("alarmManager", alarmManager);
        Intrinsics.e("storageStateReceiver", storageStateReceiver);
        Intrinsics.e("permissionsManager", permissionsManager);
        Intrinsics.e("logger", logger);
        Intrinsics.e("mediaScanner", mediaScanner);
        Intrinsics.e("userAccountStorage", userAccountStorage);
        Intrinsics.e("appFolders", appFolders);
        Intrinsics.e("unixPartitionsManager", unixPartitionsManager);
        Intrinsics.e("partitionsManager", partitionsManager);
        Intrinsics.e("preferences", preferences);
        this.appFolders = appFolders;
        this.unixPartitionsManager = unixPartitionsManager;
        this.partitionsManager2 = partitionsManager;
        this.preferences = preferences;
    }

    @Override
    public final boolean getSavedServerState() {
        // The on/off state is the preference at propertyRefs[47]; getValue and setValue take the
        // owner and a property reference, the Kotlin delegated-property shape.
        return ((Boolean) this.preferences.serverStatePreference.getValue(this.preferences, AppPreferences.propertyRefs[47])).booleanValue();
    }

    @Override
    public final void setSavedServerState(boolean value) {
        this.preferences.serverStatePreference.setValue(this.preferences, AppPreferences.propertyRefs[47], value);
    }

    @Override
    public final ArrayList getServablePartitions() {
        // Both switches are read once per call: read-only allowance from the disk component,
        // writable-only from the preference at propertyRefs[33].
        boolean allowReadOnly = ((Boolean) this.unixPartitionsManager.readOnlyAllowed.getValue()).booleanValue();
        boolean writableOnly = ((Boolean) this.preferences.writableOnlyPreference.getValue(this.preferences, AppPreferences.propertyRefs[33])).booleanValue();
        Iterable<Partition> iterable = (Iterable) this.partitionsManager2.getPartitions2();
        ArrayList<Partition> eligible = new ArrayList<>();
        for (Partition next : iterable) {
            Partition partition = next;
            // A partition is kept only if it is available and either writable or read-only is
            // allowed; with writable-only on, it must also be a WRITABLE_FOLDER.
            if (partition.isAvailable && (partition.isWritable || allowReadOnly)) {
                if (!writableOnly || partition.type == PartitionType.WRITABLE_FOLDER) {
                    eligible.add(next);
                }
            }
        }
        // Pre-sized to the eligible count.
        ArrayList result = new ArrayList(CollectionExtensionsKt.collectionSizeOrDefault(eligible, 10));
        // Regular partitions are numbered from 1, writable folders from 5
        int i = 5;
        int i2 = 1;
        for (Partition entry : eligible) {
            // The two counters advance separately: for eligible partitions SD, folder, SD, the
            // numbers used are 1, 5, 2.
            String str = entry.type != PartitionType.WRITABLE_FOLDER ? MessageBuilder.suffixNumber(i2, "SDCard") : MessageBuilder.suffixNumber(i, "SDCard_A");
            if (entry.type != PartitionType.WRITABLE_FOLDER) {
                i2++;
            } else {
                i++;
            }
            // Fields passed: the generated name; that name with the type title in parentheses; the
            // label, or the name when the label is empty; the path joined after w or r by
            // concatTwo; and the writable flag.
            result.add(new ServablePartition(str, str + " (" + entry.type.title + ")", entry.label.length() == 0 ? entry.name : entry.label, CommonUtils.concatTwo(entry.isWritable ? "w" : "r", entry.path), entry.isWritable));
        }
        return result;
    }
}
