/*
 * Generic marker interface with no members.
 */
package com.evvitia.filesystems.util.async

interface ResolvableResult<T>
