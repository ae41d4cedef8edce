/*
 * Lets callers register a DocumentFileSysResolver with the partitions layer.
 */
package com.evvitia.filesystems.partitions

import com.evvitia.filesystems.partitions.document.DocumentFileSysResolver

interface PartitionsApi {
    fun registerResolver(resolver: DocumentFileSysResolver)
}
