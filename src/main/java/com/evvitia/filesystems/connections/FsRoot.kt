package com.evvitia.filesystems.connections

/**
 * A root of an account as the engine lists it (a share, a drive, a device folder): its url, the
 * server's comment on it and whether it is offline now.
 */
data class FsRoot(
    val url: FsUrl,
    val comment: String,
    val offline: Boolean
) {
    /** The kind of machine a root lives on, told by the comment. */
    enum class Platform { Windows, MacOS, SharedFolder, Android, iOS, Linux, Unknown, Unavailable, AndroidTV }
}
