package com.evvitia.filesystems.partitions.document

/**
 * Hands the engine the document file system (a folder the user granted through the system picker)
 * that serves a root name. Registered with the engine through PartitionsApi.registerResolver.
 */
interface DocumentFileSysResolver {
    fun getDocumentFileSys(rootName: String): DocumentFileSys?
}
