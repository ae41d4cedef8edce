/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.evvitia.miravia.filesystems.roots;

public interface FsRootsListener {
}
