/*
 * Builds the app's partitions manager from the preference-aware unix manager, a document manager
 * that may be null, the storage state receiver and the logger, all supplied by injection.
 */
package com.evvitia.miravia.partitions

import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.partitions.document.DocumentPartitionsManager
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.log.AppLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsPartitionsManager
@Inject constructor(
    unixPartitionsManager: GsUnixPartitionsManager,
    documentPartitionsManager: DocumentPartitionsManager?,
    storageStateReceiver: StorageStateReceiver,
    logger: AppLogger
) : PartitionsManager(unixPartitionsManager, documentPartitionsManager, storageStateReceiver, logger)
