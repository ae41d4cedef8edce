/*
 * Lists the roots of a filesystem account through GoodSyncLib. For the SMBD and AFPD LAN types,
 * connectLanType also runs a setup step that stops LAN discovery and lists that type's roots. The
 * static handledTypes set is shared by every instance, so once one manager adds a LAN type, later
 * connectLanType calls for that type return early on all managers.
 */
package com.evvitia.filesystems.connections;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.api.GoodSyncLib;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FsConnectionManager {
    public final FsConnectionsApi api;
    public final PartitionsManager partitions;
    public static final CopyOnWriteArraySet handledTypes = new CopyOnWriteArraySet();

    public FsConnectionManager(FsConnectionsApi api, PartitionsManager partitions) {
        this.api = api;
        this.partitions = partitions;
    }

    public final void connectLanType(FsType fsType, OperationProgress progress) {
        Intrinsics.checkNotNullParameter(fsType, "fsType");
        if (LifecycleUtilsKt.isAnyOf(fsType, new FsType[]{FsType.SMBD, FsType.AFPD})) {
            CopyOnWriteArraySet copyOnWriteArraySet = handledTypes;
            if (copyOnWriteArraySet.contains(fsType)) {
                return;
            }
            copyOnWriteArraySet.add(fsType);
            GoodSyncLib.StopLanDiscovery();
            // The type's scheme is passed as the account id, refresh is off, and the returned list
            // is dropped.
            listAccountRoots(fsType.getScheme(), false, progress);
        }
    }

    public final List listAccountRoots(String accountId, boolean refresh, OperationProgress operationProgress) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(operationProgress, "progress");
        this.api.getClass();
        FsRoot[] roots = GoodSyncLib.ListAccountRoots(accountId, refresh, operationProgress);
        // This runs before the null check, so an error recorded on progress is thrown ahead of any
        // failure on a null result.
        operationProgress.throwOnError();
        Intrinsics.checkNotNull(roots);
        return ArraysKt.toList(roots);
    }
}
