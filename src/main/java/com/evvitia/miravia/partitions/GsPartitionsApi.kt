/*
 * Connects the partitions layer to the native library: each resolver passed to registerResolver
 * goes straight to GoodSyncLib, through one injected instance shared by the whole app.
 */
package com.evvitia.miravia.partitions

import com.evvitia.filesystems.partitions.PartitionsApi
import com.evvitia.filesystems.partitions.document.DocumentFileSysResolver
import com.evvitia.miravia.api.GoodSyncLib
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsPartitionsApi
@Inject constructor() : PartitionsApi {

    override fun registerResolver(resolver: DocumentFileSysResolver) {
        GoodSyncLib.SetDocumentFileSysResolver(resolver)
    }

}
