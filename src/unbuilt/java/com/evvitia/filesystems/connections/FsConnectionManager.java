package com.evvitia.filesystems.connections;

import F7.k_2;

import T7.f_2;

import api.FsApi;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.api.GoodSyncLib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FsConnectionManager {
    public final FsApi api;
    public final PartitionsManager partitions;
    /**
     * Static, so a type added here stays marked for every FsConnectionManager instance, not just
     * the one that added it.
     */
    public static final CopyOnWriteArraySet handledTypes = new CopyOnWriteArraySet();

    public FsConnectionManager(FsApi api, PartitionsManager partitions) {
        this.api = api;
        this.partitions = partitions;
    }

    /**
     * Only SMBD and AFPD are acted on; any other type returns without doing anything.
     */
    public final void connectLanType(FsType fsType, OperationProgress progress) {
        f_2.e("fsType", fsType);
        if (LifecycleUtilsKt.isAnyOf(fsType, new FsType[]{FsType.SMBD, FsType.AFPD})) {
            CopyOnWriteArraySet copyOnWriteArraySet = handledTypes;
            if (copyOnWriteArraySet.contains(fsType)) {
                return;
            }
            // The type is marked before discovery stops and listing runs, so a listing that throws
            // still leaves it marked and later calls skip it.
            copyOnWriteArraySet.add(fsType);
            GoodSyncLib.StopLanDiscovery();
            listAccountRoots(fsType.accountId, false, progress);
        }
    }

    public final List listAccountRoots(String accountId, boolean refresh, OperationProgress operationProgress) {
        f_2.e("accountId", accountId);
        f_2.e("progress", operationProgress);
        this.api.getClass();
        FsRoot[] roots = GoodSyncLib.ListAccountRoots(accountId, refresh, operationProgress);
        // Errors reported through the progress object surface here as exceptions, before the roots
        // are used.
        operationProgress.throwOnError();
        f_2.b(roots);
        return k_2.V(roots);
    }
}
